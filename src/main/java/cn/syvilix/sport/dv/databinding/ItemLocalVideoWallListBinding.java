/*
 * Binds the item_local_video_wall_list row, holding its date, name and size text views, a
 * thumbnail and an edit image, and a nested binding for the included header. Both inflate
 * overloads lead to bind, which finds each child in a fixed order and builds the object only after
 * all of them, the header included, are resolved. The header subtree is bound through
 * ItemLocalPhotoWallListHeaderBinding, the same class the photo list row uses. Both rows therefore
 * rely on that header layout keeping a RelativeLayout root with a photo_wall_header text view.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class ItemLocalVideoWallListBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout; a different root type throws ClassCastException
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView localVideoDate;

  @NonNull
  public final TextView localVideoName;

  @NonNull
  public final TextView localVideoSize;

  @NonNull
  public final ImageView localVideoThumbnailList;

  /**
   * A binding rather than a view, so callers reach the header text through its photoWallHeader
   * field.
   */
  @NonNull
  public final ItemLocalPhotoWallListHeaderBinding localVideoWallHeaderLayout;

  @NonNull
  public final ImageView localVideoWallListEdit;

  private ItemLocalVideoWallListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView localVideoDate, @NonNull TextView localVideoName,
      @NonNull TextView localVideoSize, @NonNull ImageView localVideoThumbnailList,
      @NonNull ItemLocalPhotoWallListHeaderBinding localVideoWallHeaderLayout,
      @NonNull ImageView localVideoWallListEdit) {
    this.rootView = rootView;
    this.localVideoDate = localVideoDate;
    this.localVideoName = localVideoName;
    this.localVideoSize = localVideoSize;
    this.localVideoThumbnailList = localVideoThumbnailList;
    this.localVideoWallHeaderLayout = localVideoWallHeaderLayout;
    this.localVideoWallListEdit = localVideoWallListEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalVideoWallListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and the root's layout_ attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalVideoWallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_video_wall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalVideoWallListBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // When local_video_name and local_video_size are both absent, id is local_video_name on
      // leaving the block, since it is checked first.
      id = R.id.local_video_date;
      TextView localVideoDate = ViewBindings.findChildViewById(rootView, id);
      if (localVideoDate == null) {
        break missingId;
      }

      id = R.id.local_video_name;
      TextView localVideoName = ViewBindings.findChildViewById(rootView, id);
      if (localVideoName == null) {
        break missingId;
      }

      id = R.id.local_video_size;
      TextView localVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (localVideoSize == null) {
        break missingId;
      }

      id = R.id.local_video_thumbnail_list;
      ImageView localVideoThumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (localVideoThumbnailList == null) {
        break missingId;
      }

      id = R.id.local_video_wall_header_layout;
      // Only presence is tested here, as a plain View; its child is checked by the nested bind on
      // the next line.
      View localVideoWallHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (localVideoWallHeaderLayout == null) {
        break missingId;
      }
      // This call can throw before local_video_wall_list_edit is looked up, naming
      // photo_wall_header from the header layout instead of a view of this row.
      ItemLocalPhotoWallListHeaderBinding binding__localVideoWallHeaderLayout = ItemLocalPhotoWallListHeaderBinding.bind(localVideoWallHeaderLayout);

      id = R.id.local_video_wall_list_edit;
      ImageView localVideoWallListEdit = ViewBindings.findChildViewById(rootView, id);
      if (localVideoWallListEdit == null) {
        break missingId;
      }

      return new ItemLocalVideoWallListBinding((RelativeLayout) rootView, localVideoDate,
          localVideoName, localVideoSize, localVideoThumbnailList, binding__localVideoWallHeaderLayout,
          localVideoWallListEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
