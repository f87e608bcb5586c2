/*
 * Wraps the list-row layout item_pb_recyclerview_list so callers reach its nine child views
 * through typed final fields instead of repeated lookups. A binding comes either from inflate,
 * which inflates the layout and then calls bind, or from bind on a view inflated elsewhere. bind
 * looks up each required child in a fixed order and stops at the first absent one, throwing with
 * that view's resource name. Otherwise it passes every view to the private constructor, and the
 * instance keeps references to views that stay in the inflated hierarchy.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view Binding for item_pb_recyclerview_list.xml.
 */
public final class ItemPbRecyclerviewListBinding implements ViewBinding {
  /**
   * The layout's outermost view, cast to LinearLayout in bind and exposed only through getRoot.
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

  @NonNull
  public final CheckBox localPhotoWallListEdit;

  @NonNull
  public final TextView localVideoDuration;

  @NonNull
  public final FrameLayout thumbnailLayout;

  @NonNull
  public final ImageView videoSign;

  /**
   * Private, so instances come only through bind, which has already checked that none of the
   * arguments is null.
   */
  private ItemPbRecyclerviewListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView isPanorama, @NonNull TextView localPhotoDate,
      @NonNull TextView localPhotoName, @NonNull TextView localPhotoSize,
      @NonNull ImageView localPhotoThumbnailList, @NonNull CheckBox localPhotoWallListEdit,
      @NonNull TextView localVideoDuration, @NonNull FrameLayout thumbnailLayout,
      @NonNull ImageView videoSign) {
    this.rootView = rootView;
    this.isPanorama = isPanorama;
    this.localPhotoDate = localPhotoDate;
    this.localPhotoName = localPhotoName;
    this.localPhotoSize = localPhotoSize;
    this.localPhotoThumbnailList = localPhotoThumbnailList;
    this.localPhotoWallListEdit = localPhotoWallListEdit;
    this.localVideoDuration = localVideoDuration;
    this.thumbnailLayout = thumbnailLayout;
    this.videoSign = videoSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are created for the root and it is not attached
   * anywhere.
   */
  @NonNull
  public static ItemPbRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPbRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new row rather than parent, while a non-null parent
    // still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_pb_recyclerview_list, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first absent child, so a layout that drops or renames
   * an id fails when the row is bound, not when a field is first used.
   */
  @NonNull
  public static ItemPbRecyclerviewListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name a missing view.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw with id
    // still set to the failed lookup; for example, if local_photo_size is absent, the first three
    // lookups succeed and the message names local_photo_size.
    missingId: {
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

      id = R.id.local_photo_wall_list_edit;
      CheckBox localPhotoWallListEdit = ViewBindings.findChildViewById(rootView, id);
      if (localPhotoWallListEdit == null) {
        break missingId;
      }

      id = R.id.local_video_duration;
      TextView localVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (localVideoDuration == null) {
        break missingId;
      }

      id = R.id.thumbnail_layout;
      FrameLayout thumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLayout == null) {
        break missingId;
      }

      id = R.id.video_sign;
      ImageView videoSign = ViewBindings.findChildViewById(rootView, id);
      if (videoSign == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if a root of another type is
      // passed in.
      return new ItemPbRecyclerviewListBinding((LinearLayout) rootView, isPanorama, localPhotoDate,
          localPhotoName, localPhotoSize, localPhotoThumbnailList, localPhotoWallListEdit,
          localVideoDuration, thumbnailLayout, videoSign);
    }
    // getResourceName turns the integer id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
