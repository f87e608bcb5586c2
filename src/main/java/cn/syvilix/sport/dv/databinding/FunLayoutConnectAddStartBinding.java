/*
 * Inflates or wraps the fun_layout_connect_add_start layout, whose root is a ConstraintLayout.
 * bind collects two RelativeLayout containers, a LinearLayout, a MatchHeightImageViewForDevices
 * and two image views by id. It sets addStartViews to the root itself, so addStartViews and
 * getRoot are the same view. Lookups run in a fixed order, and the first missing id ends bind with
 * a NullPointerException naming it; when all of them exist, every field is non-null.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.sth.MatchHeightImageViewForDevices;

public final class FunLayoutConnectAddStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addByManual;

  @NonNull
  public final RelativeLayout addByScanQrcode;

  @NonNull
  public final ConstraintLayout addStartViews;

  @NonNull
  public final LinearLayout addViews;

  /**
   * The generic lookup result is cast to this type on assignment, so a child with this id of
   * another class throws ClassCastException.
   */
  @NonNull
  public final MatchHeightImageViewForDevices cameraDefault;

  @NonNull
  public final ImageView goSettingBtnImg;

  @NonNull
  public final ImageView scanBtnImg;

  private FunLayoutConnectAddStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addByManual, @NonNull RelativeLayout addByScanQrcode,
      @NonNull ConstraintLayout addStartViews, @NonNull LinearLayout addViews,
      @NonNull MatchHeightImageViewForDevices cameraDefault, @NonNull ImageView goSettingBtnImg,
      @NonNull ImageView scanBtnImg) {
    this.rootView = rootView;
    this.addByManual = addByManual;
    this.addByScanQrcode = addByScanQrcode;
    this.addStartViews = addStartViews;
    this.addViews = addViews;
    this.cameraDefault = cameraDefault;
    this.goSettingBtnImg = goSettingBtnImg;
    this.scanBtnImg = scanBtnImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunLayoutConnectAddStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunLayoutConnectAddStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, if any, provides layout params only; the attach
    // flag is applied in the next step.
    View root = inflater.inflate(R.layout.fun_layout_connect_add_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunLayoutConnectAddStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is add_by_manual, add_by_scan_qrcode, add_views, camera_default,
      // go_setting_btn_img, scan_btn_img; the first null stops the search and is the one reported.
      id = R.id.add_by_manual;
      RelativeLayout addByManual = ViewBindings.findChildViewById(rootView, id);
      if (addByManual == null) {
        break missingId;
      }

      id = R.id.add_by_scan_qrcode;
      RelativeLayout addByScanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (addByScanQrcode == null) {
        break missingId;
      }

      // The root cast sits between the second and third lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only after both RelativeLayout containers are
      // found.
      ConstraintLayout addStartViews = (ConstraintLayout) rootView;

      id = R.id.add_views;
      LinearLayout addViews = ViewBindings.findChildViewById(rootView, id);
      if (addViews == null) {
        break missingId;
      }

      id = R.id.camera_default;
      MatchHeightImageViewForDevices cameraDefault = ViewBindings.findChildViewById(rootView, id);
      if (cameraDefault == null) {
        break missingId;
      }

      id = R.id.go_setting_btn_img;
      ImageView goSettingBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (goSettingBtnImg == null) {
        break missingId;
      }

      id = R.id.scan_btn_img;
      ImageView scanBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (scanBtnImg == null) {
        break missingId;
      }

      return new FunLayoutConnectAddStartBinding((ConstraintLayout) rootView, addByManual,
          addByScanQrcode, addStartViews, addViews, cameraDefault, goSettingBtnImg, scanBtnImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
