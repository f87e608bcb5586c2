/*
 * Gives typed access to the views of the frag_about layout: its LinearLayout root and five
 * children reached by id. Both inflate methods build the view tree and pass it to bind. bind looks
 * up every required child and calls the private constructor only when all five are found, so a
 * returned binding never holds a null field.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FragAboutBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind supplies it after casting to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final RelativeLayout photoResViews;

  @NonNull
  public final RelativeLayout previewViews;

  @NonNull
  public final TextView version;

  @NonNull
  public final RelativeLayout whiteBalanceViews;

  private FragAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoView,
      @NonNull RelativeLayout photoResViews, @NonNull RelativeLayout previewViews,
      @NonNull TextView version, @NonNull RelativeLayout whiteBalanceViews) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.photoResViews = photoResViews;
    this.previewViews = previewViews;
    this.version = version;
    this.whiteBalanceViews = whiteBalanceViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout parameters and the view is added by hand below.
    View root = inflater.inflate(R.layout.frag_about, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code. id still holds the
    // id of the failed lookup, so if logo_view is found but photo_res_views is not, the exception
    // names photo_res_views.
    missingId: {
      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.photo_res_views;
      RelativeLayout photoResViews = ViewBindings.findChildViewById(rootView, id);
      if (photoResViews == null) {
        break missingId;
      }

      id = R.id.preview_views;
      RelativeLayout previewViews = ViewBindings.findChildViewById(rootView, id);
      if (previewViews == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.white_balance_views;
      RelativeLayout whiteBalanceViews = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceViews == null) {
        break missingId;
      }

      return new FragAboutBinding((LinearLayout) rootView, logoView, photoResViews, previewViews,
          version, whiteBalanceViews);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
