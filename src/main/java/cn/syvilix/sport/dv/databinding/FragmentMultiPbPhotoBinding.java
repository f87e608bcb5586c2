/*
 * Inflates or binds the fragment_multi_pb_photo layout and exposes four of its views: a
 * sticky-header grid, a list view, a frame layout and a no-content text view. Both static inflate
 * overloads pass the new tree to bind. bind resolves the ids one by one under the root and only
 * then calls the private constructor, so a binding never exists with a null field. getRoot returns
 * the LinearLayout root that bind was given.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

/**
 * A view Binding object can inflate xml layout file into related View.
 *
 * <p>Generated from the fragment_multi_pb_photo layout file.
 *
 */
@SuppressWarnings("ALL")
public final class FragmentMultiPbPhotoBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot for the ViewBinding contract; it is typed as
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StickyGridHeadersGridView multiPbPhotoGridView;

  @NonNull
  public final FrameLayout multiPbPhotoListLayout;

  @NonNull
  public final ListView multiPbPhotoListView;

  @NonNull
  public final TextView noContentTxv;

  private FragmentMultiPbPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull StickyGridHeadersGridView multiPbPhotoGridView,
      @NonNull FrameLayout multiPbPhotoListLayout, @NonNull ListView multiPbPhotoListView,
      @NonNull TextView noContentTxv) {
    this.rootView = rootView;
    this.multiPbPhotoGridView = multiPbPhotoGridView;
    this.multiPbPhotoListLayout = multiPbPhotoListLayout;
    this.multiPbPhotoListView = multiPbPhotoListView;
    this.noContentTxv = noContentTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiPbPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment, so the returned root is left
    // detached and has no XML layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiPbPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_pb_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiPbPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookup order is fixed. If both the grid and the text view are missing, only the grid's
      // id reaches the exception, because the block is left at the first null.
      id = R.id.multi_pb_photo_grid_view;
      StickyGridHeadersGridView multiPbPhotoGridView = ViewBindings.findChildViewById(rootView, id);
      if (multiPbPhotoGridView == null) {
        break missingId;
      }

      id = R.id.multi_pb_photo_list_layout;
      FrameLayout multiPbPhotoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiPbPhotoListLayout == null) {
        break missingId;
      }

      id = R.id.multi_pb_photo_list_view;
      ListView multiPbPhotoListView = ViewBindings.findChildViewById(rootView, id);
      if (multiPbPhotoListView == null) {
        break missingId;
      }

      id = R.id.no_content_txv;
      TextView noContentTxv = ViewBindings.findChildViewById(rootView, id);
      if (noContentTxv == null) {
        break missingId;
      }

      return new FragmentMultiPbPhotoBinding((LinearLayout) rootView, multiPbPhotoGridView,
          multiPbPhotoListLayout, multiPbPhotoListView, noContentTxv);
    }
    // Reached only after a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
