/*
 * Wraps the fragment_multi_pb layout. inflate produces the view tree, and bind looks up the
 * no-content text view and the recycler view by id, then passes them with the LinearLayout root to
 * the private constructor. Callers reach the children through the public final fields and the root
 * through getRoot.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view Binding object can inflate xml layout file into related View.
 *
 * <p>Generated from the fragment_multi_pb layout file.
 *
 */
@SuppressWarnings("ALL")
public final class FragmentMultiPbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noContentTxv;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMultiPbBinding(@NonNull LinearLayout rootView, @NonNull TextView noContentTxv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noContentTxv = noContentTxv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiPbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiPbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params, and attachment is always
    // false at this call. The addView below does the attaching, and it throws NullPointerException
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_multi_pb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiPbBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.no_content_txv;
      TextView noContentTxv = ViewBindings.findChildViewById(rootView, id);
      if (noContentTxv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMultiPbBinding((LinearLayout) rootView, noContentTxv, recyclerView);
    }
    // getResourceName turns the failing id into package:type/name form, so a missing recycler view
    // is reported as the app package followed by ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
