/*
 * Binds the item_local_photo_wall_grid layout, holding its checkbox and three image views,
 * including is_panorama and video_sign. Callers reach it through inflate, which inflates,
 * optionally attaches and then binds, or through bind on an existing row. bind checks each child
 * in declaration order and constructs the object only after all four are found. The first absent
 * child ends the lookup with a NullPointerException naming it.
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

public final class ItemLocalPhotoWallGridBinding implements ViewBinding {
  /**
   * The row root. bind requires it to be a RelativeLayout because of the cast in its final step.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView isPanorama;

  /**
   * The only field not typed as an ImageView. The lookup takes its type from the CheckBox
   * variable, so a view with this id of another class fails with ClassCastException.
   */
  @NonNull
  public final CheckBox localPhotoWallGridEdit;

  @NonNull
  public final ImageView localPhotoWallGridItem;

  @NonNull
  public final ImageView videoSign;

  private ItemLocalPhotoWallGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView isPanorama, @NonNull CheckBox localPhotoWallGridEdit,
      @NonNull ImageView localPhotoWallGridItem, @NonNull ImageView videoSign) {
    this.rootView = rootView;
    this.isPanorama = isPanorama;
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
  public static ItemLocalPhotoWallGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the two-argument path below then binds
    // the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalPhotoWallGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_photo_wall_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalPhotoWallGridBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // With both is_panorama and video_sign absent, the message names is_panorama, since it is
      // looked up first.
      id = R.id.is_panorama;
      ImageView isPanorama = ViewBindings.findChildViewById(rootView, id);
      if (isPanorama == null) {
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

      id = R.id.video_sign;
      ImageView videoSign = ViewBindings.findChildViewById(rootView, id);
      if (videoSign == null) {
        break missingId;
      }

      return new ItemLocalPhotoWallGridBinding((RelativeLayout) rootView, isPanorama,
          localPhotoWallGridEdit, localPhotoWallGridItem, videoSign);
    }
    // Yields, for example, cn.syvilix.sport.dv:id/video_sign for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
