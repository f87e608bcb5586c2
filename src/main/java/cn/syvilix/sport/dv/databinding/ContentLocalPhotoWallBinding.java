package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

/**
 * A view binding class for the layout named {@code content_local_photo_wall}.
 */
public final class ContentLocalPhotoWallBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with the ID {@code R.id.local_photo_wall_grid_view}.
   */
  @NonNull
  public final StickyGridHeadersGridView localPhotoWallGridView;

  /**
   * The view with the ID {@code R.id.local_photo_wall_list_layout}.
   */
  @NonNull
  public final FrameLayout localPhotoWallListLayout;

  /**
   * The view with the ID local_photo_wall_list_view.
   */
  @NonNull
  public final ListView localPhotoWallListView;

  @NonNull
  public final TextView noContentTxv;

  /**
   * Only bind calls this, once all four views are found, so no field is ever null.
   */
  private ContentLocalPhotoWallBinding(@NonNull RelativeLayout rootView,
      @NonNull StickyGridHeadersGridView localPhotoWallGridView,
      @NonNull FrameLayout localPhotoWallListLayout, @NonNull ListView localPhotoWallListView,
      @NonNull TextView noContentTxv) {
    this.rootView = rootView;
    this.localPhotoWallGridView = localPhotoWallGridView;
    this.localPhotoWallListLayout = localPhotoWallListLayout;
    this.localPhotoWallListView = localPhotoWallListView;
    this.noContentTxv = noContentTxv;
  }

  /**
   * Returns the root layout view.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the xml layout file {@code content_local_photo_wall} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The ContentLocalPhotoWallBinding.
   */
  @NonNull
  public static ContentLocalPhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the xml layout file {@code content_local_photo_wall} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent If {@code addToParent} is true, this view will be the parent.
   * @param addToParent True to attach the *root layout* to parent.
   * @return The ContentLocalPhotoWallBinding.
   */
  @NonNull
  public static ContentLocalPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // The parent is passed only to build layout params; attaching waits for the flag below.
    View root = inflater.inflate(R.layout.content_local_photo_wall, parent, false);
    // The parent must be non-null when addToParent is true, or addView throws.
    if (addToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new ContentLocalPhotoWallBinding.
   *
   * @return The ContentLocalPhotoWallBinding for the given view.
   */
  @NonNull
  public static ContentLocalPhotoWallBinding bind(@NonNull View rootView) {
    // id holds the ID of the view currently looked up, so a missing one can be reported
    int id = R.id.local_photo_wall_grid_view;
    // Lookups run in this fixed order and stop at the first miss, so only the first missing ID is
    // reported even if later ones are missing too.
    StickyGridHeadersGridView localPhotoWallGridView = ViewBindings.findChildViewById(rootView, id);
    if (localPhotoWallGridView != null) {
      id = R.id.local_photo_wall_list_layout;
      FrameLayout localPhotoWallListLayout = ViewBindings.findChildViewById(rootView, id);
      if (localPhotoWallListLayout != null) {
        id = R.id.local_photo_wall_list_view;
        ListView localPhotoWallListView = ViewBindings.findChildViewById(rootView, id);
        if (localPhotoWallListView != null) {
          id = R.id.no_content_txv;
          TextView noContentTxv = ViewBindings.findChildViewById(rootView, id);
          if (noContentTxv != null) {
            // The root must be a RelativeLayout, or this cast throws a ClassCastException.
            return new ContentLocalPhotoWallBinding((RelativeLayout) rootView, localPhotoWallGridView,
                localPhotoWallListLayout, localPhotoWallListView, noContentTxv);
          }
        }
      }
    }
    // This is reached only after a failed lookup. If the grid view and list layout are found but
    // the list view is not, id is local_photo_wall_list_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
