/*
 * Binds the item_pb_recyclerview_grid layout: a file_type image, a checkbox, a main image and a
 * video_sign image under a RelativeLayout root. inflate produces the layout without attaching it
 * during inflation, adds it to parent when asked, and passes it on to bind. bind can also be used
 * on an existing tree. It looks the four children up in order and returns a binding only when all
 * are found; otherwise a NullPointerException names the first missing id.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class ItemPbRecyclerviewGridBinding implements ViewBinding {
  /**
   * The cast in bind makes a RelativeLayout root a precondition; another root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fileType;

  /**
   * This field and the next use the same ids as the local photo grid row. The lookup still
   * searches only under the root passed to bind.
   */
  @NonNull
  public final CheckBox localPhotoWallGridEdit;

  @NonNull
  public final ImageView localPhotoWallGridItem;

  @NonNull
  public final ImageView videoSign;

  private ItemPbRecyclerviewGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fileType, @NonNull CheckBox localPhotoWallGridEdit,
      @NonNull ImageView localPhotoWallGridItem, @NonNull ImageView videoSign) {
    this.rootView = rootView;
    this.fileType = fileType;
    this.localPhotoWallGridEdit = localPhotoWallGridEdit;
    this.localPhotoWallGridItem = localPhotoWallGridItem;
    this.videoSign = videoSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPbRecyclerviewGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPbRecyclerviewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pb_recyclerview_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPbRecyclerviewGridBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so a missing file_type is reported even when other children are also
      // missing.
      id = R.id.file_type;
      ImageView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.local_photo_wall_grid_edit;
      CheckBox localPhotoWallGridEdit = ViewBindings.findChildViewById(rootView, id);
      if (localPhotoWallGridEdit == null) {
        break missingId;
      }

      id = R.id.local_photo_wall_grid_item;
      ImageView localPhotoWallGridItem = ViewBindings.findChildViewById(rootView, id);
      if (localPhotoWallGridItem == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all four lookups returned non-null
      // views.
      id = R.id.video_sign;
      ImageView videoSign = ViewBindings.findChildViewById(rootView, id);
      if (videoSign == null) {
        break missingId;
      }

      return new ItemPbRecyclerviewGridBinding((RelativeLayout) rootView, fileType,
          localPhotoWallGridEdit, localPhotoWallGridItem, videoSign);
    }
    // Yields, for example, cn.syvilix.sport.dv:id/file_type for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
