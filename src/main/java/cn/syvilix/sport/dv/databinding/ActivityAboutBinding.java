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

/**
 * The type Activity about binding.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Binds the views of activity_about, whose root must be a LinearLayout. Every field is required
   * and is non-null once bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  /**
   * The App version.
   */
  public final TextView appVersion;

  @NonNull
  /**
   * The App version label.
   */
  public final TextView appVersionLabel;

  @NonNull
  /**
   * The App version views.
   */
  public final RelativeLayout appVersionViews;

  @NonNull
  /**
   * The Fw version.
   */
  public final TextView fwVersion;

  @NonNull
  /**
   * The Fw version label.
   */
  public final TextView fwVersionLabel;

  @NonNull
  /**
   * The Fw version views.
   */
  public final RelativeLayout fwVersionViews;

  @NonNull
  /**
   * The Logo view.
   */
  public final ImageView logoView;

  @NonNull
  /**
   * The Product name.
   */
  public final TextView productName;

  @NonNull
  /**
   * The Product name label.
   */
  public final TextView productNameLabel;

  @NonNull
  /**
   * The Product name views.
   */
  public final RelativeLayout productNameViews;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull TextView appVersionLabel, @NonNull RelativeLayout appVersionViews,
      @NonNull TextView fwVersion, @NonNull TextView fwVersionLabel,
      @NonNull RelativeLayout fwVersionViews, @NonNull ImageView logoView,
      @NonNull TextView productName, @NonNull TextView productNameLabel,
      @NonNull RelativeLayout productNameViews) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.appVersionLabel = appVersionLabel;
    this.appVersionViews = appVersionViews;
    this.fwVersion = fwVersion;
    this.fwVersionLabel = fwVersionLabel;
    this.fwVersionViews = fwVersionViews;
    this.logoView = logoView;
    this.productName = productName;
    this.productNameLabel = productNameLabel;
    this.productNameViews = productNameViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root are not applied, since there is no
   * parent to build params from.
   */
  @NonNull
  /**
   * Inflate activity about binding.
   *
   * @param inflater the inflater
   * @return the activity about binding
   */
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  /**
   * Inflate activity about binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity about binding
   */
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root, which bind needs;
    // inflating with attach set would return the parent instead. A true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view among the root's descendants in field order and stops at the first one
   * missing, which is the only one reported. For example, with logo_view and product_name both
   * absent, the error names logo_view.
   */
  @NonNull
  /**
   * Bind activity about binding.
   *
   * @param rootView the root view
   * @return the activity about binding
   */
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.app_version_label;
      TextView appVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLabel == null) {
        break missingId;
      }

      id = R.id.app_version_views;
      RelativeLayout appVersionViews = ViewBindings.findChildViewById(rootView, id);
      if (appVersionViews == null) {
        break missingId;
      }

      id = R.id.fw_version;
      TextView fwVersion = ViewBindings.findChildViewById(rootView, id);
      if (fwVersion == null) {
        break missingId;
      }

      id = R.id.fw_version_label;
      TextView fwVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (fwVersionLabel == null) {
        break missingId;
      }

      id = R.id.fw_version_views;
      RelativeLayout fwVersionViews = ViewBindings.findChildViewById(rootView, id);
      if (fwVersionViews == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_name_label;
      TextView productNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (productNameLabel == null) {
        break missingId;
      }

      id = R.id.product_name_views;
      RelativeLayout productNameViews = ViewBindings.findChildViewById(rootView, id);
      if (productNameViews == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, appVersion, appVersionLabel,
          appVersionViews, fwVersion, fwVersionLabel, fwVersionViews, logoView, productName,
          productNameLabel, productNameViews);
    }
    // id always holds the view that was not found, so the name resolves. It comes back in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
