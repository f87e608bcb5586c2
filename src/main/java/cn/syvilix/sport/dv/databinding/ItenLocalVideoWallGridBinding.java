/*
 * Binds iten_local_video_wall_grid, a grid cell whose RelativeLayout root holds two ImageViews, a
 * video thumbnail and an edit-mode marker. inflate creates the cell and passes it to bind, which
 * looks the two images up by id in order and builds the instance, or throws naming the first id it
 * could not find.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view Binding for iten_local_video_wall_grid.xml.
 */
public final class ItenLocalVideoWallGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView localVideoThumbnailGrid;

  /**
   * Declared as an ImageView, so the view with this id must be an ImageView or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView localVideoWallGridEdit;

  private ItenLocalVideoWallGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView localVideoThumbnailGrid, @NonNull ImageView localVideoWallGridEdit) {
    this.rootView = rootView;
    this.localVideoThumbnailGrid = localVideoThumbnailGrid;
    this.localVideoWallGridEdit = localVideoWallGridEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach.
   */
  @NonNull
  public static ItenLocalVideoWallGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItenLocalVideoWallGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iten_local_video_wall_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItenLocalVideoWallGridBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name a missing view.
    int id;
    missingId: {
      id = R.id.local_video_thumbnail_grid;
      ImageView localVideoThumbnailGrid = ViewBindings.findChildViewById(rootView, id);
      if (localVideoThumbnailGrid == null) {
        break missingId;
      }

      // Reached only when the thumbnail was found, so a failure here names
      // local_video_wall_grid_edit.
      id = R.id.local_video_wall_grid_edit;
      ImageView localVideoWallGridEdit = ViewBindings.findChildViewById(rootView, id);
      if (localVideoWallGridEdit == null) {
        break missingId;
      }

      return new ItenLocalVideoWallGridBinding((RelativeLayout) rootView, localVideoThumbnailGrid,
          localVideoWallGridEdit);
    }
    // Reads the name from the root's Resources, the ones that inflated this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
