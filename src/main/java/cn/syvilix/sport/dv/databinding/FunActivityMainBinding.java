/*
 * Binds the fun_activity_main layout: a ViewPager plus an included tab area that is bound again
 * through FunLayoutTabBinding. Inflation ends in bind, which finds both ids in order, wraps the
 * tab view in its own binding and builds the instance. A missing id produces a
 * NullPointerException that names it.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.syvilix.sport.dv.R;

/**
 * A view binding for the resource layout/fun_activity_main.xml.
 *
 * Use {@link #getRoot()} to access the Android root view.
 */
public final class FunActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final ViewPager ViewPagerLayout;

  /**
   * A nested binding rather than a plain view: callers reach the tab area's children through it.
   */
  @Nullable
  public final FunLayoutTabBinding tabViews;

  private FunActivityMainBinding(@NonNull RelativeLayout rootView,
      @Nullable ViewPager ViewPagerLayout, @Nullable FunLayoutTabBinding tabViews) {
    this.rootView = rootView;
    this.ViewPagerLayout = ViewPagerLayout;
    this.tabViews = tabViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fun_activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ViewPagerLayout;
      ViewPager ViewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ViewPagerLayout == null) {
        break missingId;
      }

      id = R.id.tab_views;
      // Looked up as a plain View because it is only handed on to FunLayoutTabBinding.bind.
      View tabViews = ViewBindings.findChildViewById(rootView, id);
      if (tabViews == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, and no
      // FunActivityMainBinding is built.
      FunLayoutTabBinding binding_tabViews = FunLayoutTabBinding.bind(tabViews);

      return new FunActivityMainBinding((RelativeLayout) rootView, ViewPagerLayout,
          binding_tabViews);
    }
    // Resolves whichever of the two ids failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
