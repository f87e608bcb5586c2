package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.syvilix.sport.dv.R;

/**
 * A view binding class for the layout named {@code content_local_multi_pb}.
 */
public final class ContentLocalMultiPbBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with the ID {@code R.id.vPager}.
   */
  @NonNull
  public final ViewPager vPager;

  /**
   * Only bind calls this, and only after vPager is found, so neither field is ever null.
   */
  private ContentLocalMultiPbBinding(@NonNull LinearLayout rootView, @NonNull ViewPager vPager) {
    this.rootView = rootView;
    this.vPager = vPager;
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
   * Inflate the xml layout file {@code content_local_multi_pb} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The ContentLocalMultiPbBinding.
   */
  @NonNull
  public static ContentLocalMultiPbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the xml layout file {@code content_local_multi_pb} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent If {@code addToParent} is true, this view will be the parent.
   * @param addToParent True to attach the *root layout* to parent.
   * @return The ContentLocalMultiPbBinding.
   */
  @NonNull
  public static ContentLocalMultiPbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // The parent is passed only to build the root's layout params; attachToRoot stays false so
    // that attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.content_local_multi_pb, parent, false);
    // The parent must be non-null when addToParent is true, or addView throws a
    // NullPointerException.
    if (addToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new ContentLocalMultiPbBinding.
   *
   * @return The ContentLocalMultiPbBinding for the given view.
   */
  @NonNull
  public static ContentLocalMultiPbBinding bind(@NonNull View rootView) {
    // Null means the inflated view holds no vPager; the message then names that ID in
    // package:type/entry form.
    ViewPager vPager = ViewBindings.findChildViewById(rootView, R.id.vPager);
    if (vPager == null) {
      String missingId = rootView.getResources().getResourceName(R.id.vPager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws a ClassCastException.
    return new ContentLocalMultiPbBinding((LinearLayout) rootView, vPager);
  }
}
