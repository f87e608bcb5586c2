/*
 * Binds the settings screen's layout, giving typed access to seventeen child views that pair
 * RelativeLayout rows with the TextViews that show their values. The single-argument inflate
 * forwards to the three-argument one, which inflates detached, attaches to the parent on request
 * and passes the root to bind. bind resolves each ID in turn and constructs the object only when
 * none is missing; otherwise it throws an exception naming the first absent ID. All fields are
 * final and set once, so they always refer to views of the tree given to bind.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FunActivitySettingsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final RelativeLayout cameraInfoViews;

  @NonNull
  public final RelativeLayout cameraSettingsViews;

  @NonNull
  public final TextView exposureValueV;

  @NonNull
  public final RelativeLayout exposureValueViews;

  @NonNull
  public final TextView firmwareValue;

  @NonNull
  public final RelativeLayout firmwareViews;

  @NonNull
  public final RelativeLayout formatViews;

  @NonNull
  public final TextView photoResValue;

  @NonNull
  public final RelativeLayout photoResViews;

  @NonNull
  public final TextView sdCardInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleViews;

  @NonNull
  public final TextView whiteBalanceValue;

  @NonNull
  public final RelativeLayout whiteBalanceViews;

  @NonNull
  public final TextView wifiNameValue;

  @NonNull
  public final RelativeLayout wifiNameViews;

  /**
   * Private, so every instance is made by bind after all seventeen views were found; the order of
   * parameters matches the order of the lookups.
   */
  private FunActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull RelativeLayout cameraInfoViews, @NonNull RelativeLayout cameraSettingsViews,
      @NonNull TextView exposureValueV, @NonNull RelativeLayout exposureValueViews,
      @NonNull TextView firmwareValue, @NonNull RelativeLayout firmwareViews,
      @NonNull RelativeLayout formatViews, @NonNull TextView photoResValue,
      @NonNull RelativeLayout photoResViews, @NonNull TextView sdCardInfo, @NonNull TextView title,
      @NonNull RelativeLayout titleViews, @NonNull TextView whiteBalanceValue,
      @NonNull RelativeLayout whiteBalanceViews, @NonNull TextView wifiNameValue,
      @NonNull RelativeLayout wifiNameViews) {
    this.rootView = rootView;
    this.back = back;
    this.cameraInfoViews = cameraInfoViews;
    this.cameraSettingsViews = cameraSettingsViews;
    this.exposureValueV = exposureValueV;
    this.exposureValueViews = exposureValueViews;
    this.firmwareValue = firmwareValue;
    this.firmwareViews = firmwareViews;
    this.formatViews = formatViews;
    this.photoResValue = photoResValue;
    this.photoResViews = photoResViews;
    this.sdCardInfo = sdCardInfo;
    this.title = title;
    this.titleViews = titleViews;
    this.whiteBalanceValue = whiteBalanceValue;
    this.whiteBalanceViews = whiteBalanceViews;
    this.wifiNameValue = wifiNameValue;
    this.wifiNameViews = wifiNameViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; attaching, when requested, is done separately
    // on the next lines.
    View root = inflater.inflate(R.layout.fun_activity_settings, parent, false);
    if (attachToParent) {
      // parent receives the root as its last child before bind runs, so the binding describes a
      // view already in place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, then breaks out on null; code after the block
    // therefore knows exactly which ID failed. With back present but camera_info_views missing,
    // the loop stops at the second lookup and never checks the other fifteen.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.camera_info_views;
      RelativeLayout cameraInfoViews = ViewBindings.findChildViewById(rootView, id);
      if (cameraInfoViews == null) {
        break missingId;
      }

      id = R.id.camera_settings_views;
      RelativeLayout cameraSettingsViews = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingsViews == null) {
        break missingId;
      }

      id = R.id.exposure_value_v;
      TextView exposureValueV = ViewBindings.findChildViewById(rootView, id);
      if (exposureValueV == null) {
        break missingId;
      }

      id = R.id.exposure_value_views;
      RelativeLayout exposureValueViews = ViewBindings.findChildViewById(rootView, id);
      if (exposureValueViews == null) {
        break missingId;
      }

      id = R.id.firmware_value;
      TextView firmwareValue = ViewBindings.findChildViewById(rootView, id);
      if (firmwareValue == null) {
        break missingId;
      }

      id = R.id.firmware_views;
      RelativeLayout firmwareViews = ViewBindings.findChildViewById(rootView, id);
      if (firmwareViews == null) {
        break missingId;
      }

      id = R.id.format_views;
      RelativeLayout formatViews = ViewBindings.findChildViewById(rootView, id);
      if (formatViews == null) {
        break missingId;
      }

      id = R.id.photo_res_value;
      TextView photoResValue = ViewBindings.findChildViewById(rootView, id);
      if (photoResValue == null) {
        break missingId;
      }

      id = R.id.photo_res_views;
      RelativeLayout photoResViews = ViewBindings.findChildViewById(rootView, id);
      if (photoResViews == null) {
        break missingId;
      }

      id = R.id.sd_card_info;
      TextView sdCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (sdCardInfo == null) {
        break missingId;
      }

      // title and title_views are separate IDs, each needing its own view; a layout with only one
      // of them fails at the missing one.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_views;
      RelativeLayout titleViews = ViewBindings.findChildViewById(rootView, id);
      if (titleViews == null) {
        break missingId;
      }

      id = R.id.white_balance_value;
      TextView whiteBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceValue == null) {
        break missingId;
      }

      id = R.id.white_balance_views;
      RelativeLayout whiteBalanceViews = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceViews == null) {
        break missingId;
      }

      id = R.id.wifi_name_value;
      TextView wifiNameValue = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameValue == null) {
        break missingId;
      }

      id = R.id.wifi_name_views;
      RelativeLayout wifiNameViews = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameViews == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FunActivitySettingsBinding((RelativeLayout) rootView, back, cameraInfoViews,
          cameraSettingsViews, exposureValueV, exposureValueViews, firmwareValue, firmwareViews,
          formatViews, photoResValue, photoResViews, sdCardInfo, title, titleViews, whiteBalanceValue,
          whiteBalanceViews, wifiNameValue, wifiNameViews);
    }
    // Only reachable through a break; the int ID is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
