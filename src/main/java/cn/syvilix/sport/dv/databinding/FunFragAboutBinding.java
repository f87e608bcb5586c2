/*
 * Binds the fun_frag_about layout, exposing a RelativeLayout root, three RelativeLayout sections
 * and a MatchHeightImageViewForUserCenter as final fields. inflate creates the tree and passes its
 * root to bind; bind may also be called directly on a root inflated elsewhere. bind resolves the
 * four children by ID and either returns a complete binding or throws naming the first missing
 * one.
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

import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.sth.MatchHeightImageViewForUserCenter;

/**
 * A view binding for resource: fun_frag_about
 */
@SuppressWarnings("unused")
public final class FunFragAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboutViews;

  @NonNull
  public final RelativeLayout appSettingsViews;

  @NonNull
  public final RelativeLayout feedbackViews;

  @NonNull
  public final MatchHeightImageViewForUserCenter logoView;

  /**
   * Private; bind guarantees each argument is non-null before calling it.
   */
  private FunFragAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aboutViews, @NonNull RelativeLayout appSettingsViews,
      @NonNull RelativeLayout feedbackViews, @NonNull MatchHeightImageViewForUserCenter logoView) {
    this.rootView = rootView;
    this.aboutViews = aboutViews;
    this.appSettingsViews = appSettingsViews;
    this.feedbackViews = feedbackViews;
    this.logoView = logoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunFragAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent only supplies layout params and may be null.
   */
  @NonNull
  public static FunFragAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is the layout root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.fun_frag_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunFragAboutBinding bind(@NonNull View rootView) {
    int id;
    // The search order is about_views, app_settings_views, feedback_views, logo_view; a null at
    // any step skips to the throw below.
    missingId: {
      id = R.id.about_views;
      RelativeLayout aboutViews = ViewBindings.findChildViewById(rootView, id);
      if (aboutViews == null) {
        break missingId;
      }

      id = R.id.app_settings_views;
      RelativeLayout appSettingsViews = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsViews == null) {
        break missingId;
      }

      id = R.id.feedback_views;
      RelativeLayout feedbackViews = ViewBindings.findChildViewById(rootView, id);
      if (feedbackViews == null) {
        break missingId;
      }

      id = R.id.logo_view;
      // The assignment requires the view under logo_view to be a
      // MatchHeightImageViewForUserCenter; another type throws ClassCastException.
      MatchHeightImageViewForUserCenter logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      return new FunFragAboutBinding((RelativeLayout) rootView, aboutViews, appSettingsViews,
          feedbackViews, logoView);
    }
    // Example: with feedback_views missing, the first two lookups pass and the message names
    // feedback_views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
