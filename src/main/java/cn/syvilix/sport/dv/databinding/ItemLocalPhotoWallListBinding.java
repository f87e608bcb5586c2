/*
 * Binds the item_local_photo_wall_list row: eight direct child views plus a nested header binding
 * for the included header layout. inflate builds the row and passes it to bind, which looks each
 * child up in a fixed order and constructs the object only when every one is present. At the
 * header view, bind hands that subtree to ItemLocalPhotoWallListHeaderBinding.bind, so the
 * header's own required view is checked as part of binding this row. Any missing view ends in a
 * NullPointerException carrying the resource name of the first one not found.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class ItemLocalPhotoWallListBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to LinearLayout, so the row layout must
   * keep that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isPanorama;

  @NonNull
  public final TextView localPhotoDate;

  @NonNull
  public final TextView localPhotoName;

  @NonNull
  public final TextView localPhotoSize;

  @NonNull
  public final ImageView localPhotoThumbnailList;

  /**
   * Holds a binding, not a view. Its getRoot gives the header's RelativeLayout, and its
   * photoWallHeader field gives the text inside it.
   */
  @NonNull
  public final ItemLocalPhotoWallListHeaderBinding localPhotoWallHeaderLayout;

  @NonNull
  public final ImageView localPhotoWallListEdit;

  @NonNull
  public final TextView localVideoDuration;

  @NonNull
  public final ImageView videoSign;

  private ItemLocalPhotoWallListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView isPanorama, @NonNull TextView localPhotoDate,
      @NonNull TextView localPhotoName, @NonNull TextView localPhotoSize,
      @NonNull ImageView localPhotoThumbnailList,
      @NonNull ItemLocalPhotoWallListHeaderBinding localPhotoWallHeaderLayout,
      @NonNull ImageView localPhotoWallListEdit, @NonNull TextView localVideoDuration,
      @NonNull ImageView videoSign) {
    this.rootView = rootView;
    this.isPanorama = isPanorama;
    this.localPhotoDate = localPhotoDate;
    this.localPhotoName = localPhotoName;
    this.localPhotoSize = localPhotoSize;
    this.localPhotoThumbnailList = localPhotoThumbnailList;
    this.localPhotoWallHeaderLayout = localPhotoWallHeaderLayout;
    this.localPhotoWallListEdit = localPhotoWallListEdit;
    this.localVideoDuration = localVideoDuration;
    this.videoSign = videoSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalPhotoWallListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalPhotoWallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_photo_wall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalPhotoWallListBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error. If is_panorama is present but local_photo_size and video_sign
      // are both missing, id is local_photo_size when the block is left.
      id = R.id.is_panorama;
      ImageView isPanorama = ViewBindings.findChildViewById(rootView, id);
      if (isPanorama == null) {
        break missingId;
      }

      id = R.id.local_photo_date;
      TextView localPhotoDate = ViewBindings.findChildViewById(rootView, id);
      if (localPhotoDate == null) {
        break missingId;
      }

      id = R.id.local_photo_name;
      TextView localPhotoName = ViewBindings.findChildViewById(rootView, id);
      if (localPhotoName == null) {
        break missingId;
      }

      id = R.id.local_photo_size;
      TextView localPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (localPhotoSize == null) {
        break missingId;
      }

      id = R.id.local_photo_thumbnail_list;
      ImageView localPhotoThumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (localPhotoThumbnailList == null) {
        break missingId;
      }

      id = R.id.local_photo_wall_header_layout;
      // Typed as View because only its presence is checked here. Its children are resolved by the
      // nested bind on the next line.
      View localPhotoWallHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (localPhotoWallHeaderLayout == null) {
        break missingId;
      }
      // If the header's photo_wall_header text view is absent, this nested call throws with that
      // id before local_photo_wall_list_edit and later views are checked. Its cast also requires
      // the header root to be a RelativeLayout.
      ItemLocalPhotoWallListHeaderBinding binding__localPhotoWallHeaderLayout = ItemLocalPhotoWallListHeaderBinding.bind(localPhotoWallHeaderLayout);

      id = R.id.local_photo_wall_list_edit;
      ImageView localPhotoWallListEdit = ViewBindings.findChildViewById(rootView, id);
      if (localPhotoWallListEdit == null) {
        break missingId;
      }

      id = R.id.local_video_duration;
      TextView localVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (localVideoDuration == null) {
        break missingId;
      }

      id = R.id.video_sign;
      ImageView videoSign = ViewBindings.findChildViewById(rootView, id);
      if (videoSign == null) {
        break missingId;
      }

      return new ItemLocalPhotoWallListBinding((LinearLayout) rootView, isPanorama, localPhotoDate,
          localPhotoName, localPhotoSize, localPhotoThumbnailList, binding__localPhotoWallHeaderLayout,
          localPhotoWallListEdit, localVideoDuration, videoSign);
    }
    // Gives the full resource name, such as cn.syvilix.sport.dv:id/local_video_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
