package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.syvilix.sport.dv.R;

/**
 * A view binding class for the layout named {@code content_multi_pb}.
 */
public final class ContentMultiPbBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the root, because no child views are looked up.
   */
  private ContentMultiPbBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the root layout view.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the xml layout file {@code content_multi_pb} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The ContentMultiPbBinding.
   */
  @NonNull
  public static ContentMultiPbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the xml layout file {@code content_multi_pb} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent If {@code addToParent} is true, this view will be the parent.
   * @param addToParent True to attach the *root layout* to parent.
   * @return The ContentMultiPbBinding.
   */
  @NonNull
  public static ContentMultiPbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // The parent is passed only to build layout params; attaching waits for the flag below.
    View root = inflater.inflate(R.layout.content_multi_pb, parent, false);
    if (addToParent) {
      // The parent must be non-null when addToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new {@code ContentMultiPbBinding}.
   *
   * @return The ContentMultiPbBinding for the given view.
   */
  @NonNull
  public static ContentMultiPbBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout is accepted, since nothing inside it is checked; any other root type throws
    // a ClassCastException.
    return new ContentMultiPbBinding((LinearLayout) rootView);
  }
}
