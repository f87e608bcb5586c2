/*
 * Inflates or binds the fragment_multi_pb_video layout and holds its sticky-header grid, list
 * view, frame layout and no-content text view. Both inflate overloads hand the new tree to bind.
 * bind looks up each id under the root in a fixed order and builds the instance through the
 * private constructor only when all four views are found. The root is kept as a RelativeLayout and
 * returned by getRoot.
 */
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
 * A view Binding object can inflate xml layout file into related View.
 *
 * <p>Generated from the fragment_multi_pb_video layout file.
 *
 */
@SuppressWarnings("ALL")
public final class FragmentMultiPbVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The type comes from the stickygridheaders library. bind assigns it without an explicit cast
   * because ViewBindings.findChildViewById is generic in its return type.
   */
  @NonNull
  public final StickyGridHeadersGridView multiPbVideoGridView;

  @NonNull
  public final FrameLayout multiPbVideoListLayout;

  @NonNull
  public final ListView multiPbVideoListView;

  @NonNull
  public final TextView noContentTxv;

  private FragmentMultiPbVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull StickyGridHeadersGridView multiPbVideoGridView,
      @NonNull FrameLayout multiPbVideoListLayout, @NonNull ListView multiPbVideoListView,
      @NonNull TextView noContentTxv) {
    this.rootView = rootView;
    this.multiPbVideoGridView = multiPbVideoGridView;
    this.multiPbVideoListLayout = multiPbVideoListLayout;
    this.multiPbVideoListView = multiPbVideoListView;
    this.noContentTxv = noContentTxv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiPbVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiPbVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing false keeps inflate returning the
    // layout root rather than the parent, so bind always receives the view it expects.
    View root = inflater.inflate(R.layout.fragment_multi_pb_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiPbVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.multi_pb_video_grid_view;
      StickyGridHeadersGridView multiPbVideoGridView = ViewBindings.findChildViewById(rootView, id);
      if (multiPbVideoGridView == null) {
        break missingId;
      }

      id = R.id.multi_pb_video_list_layout;
      FrameLayout multiPbVideoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiPbVideoListLayout == null) {
        break missingId;
      }

      id = R.id.multi_pb_video_list_view;
      ListView multiPbVideoListView = ViewBindings.findChildViewById(rootView, id);
      if (multiPbVideoListView == null) {
        break missingId;
      }

      // R.id.no_content_txv is the same constant used in the photo and multi_pb bindings, because
      // an id name maps to one value across the app's layouts.
      id = R.id.no_content_txv;
      TextView noContentTxv = ViewBindings.findChildViewById(rootView, id);
      if (noContentTxv == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the root is not a
      // RelativeLayout.
      return new FragmentMultiPbVideoBinding((RelativeLayout) rootView, multiPbVideoGridView,
          multiPbVideoListLayout, multiPbVideoListView, noContentTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
