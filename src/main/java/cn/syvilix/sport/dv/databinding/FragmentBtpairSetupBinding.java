/*
 * Binds the fragment_btpair_setup layout, holding a LinearLayout root and seven children: an
 * ImageButton, a Button, two EditTexts, two TextViews and a RelativeLayout. A caller uses inflate,
 * or calls bind on an existing view, and both paths reach bind. bind looks up the seven ids in a
 * fixed order and creates the binding only if none is missing; otherwise it throws and names the
 * first missing id.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FragmentBtpairSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button btWifisetup;

  /**
   * Receives the view with R.id.bt_wifisetup_camera_password, which must be an EditText or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText btWifisetupCameraPassword;

  @NonNull
  public final EditText btWifisetupCameraSsid;

  @NonNull
  public final TextView skipTxv;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  private FragmentBtpairSetupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backBtn, @NonNull Button btWifisetup,
      @NonNull EditText btWifisetupCameraPassword, @NonNull EditText btWifisetupCameraSsid,
      @NonNull TextView skipTxv, @NonNull TextView title, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btWifisetup = btWifisetup;
    this.btWifisetupCameraPassword = btWifisetupCameraPassword;
    this.btWifisetupCameraSsid = btWifisetupCameraSsid;
    this.skipTxv = skipTxv;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBtpairSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBtpairSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_btpair_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBtpairSetupBinding bind(@NonNull View rootView) {
    int id;
    // The password field is looked up before the ssid field, so when both are absent the message
    // names bt_wifisetup_camera_password.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bt_wifisetup;
      Button btWifisetup = ViewBindings.findChildViewById(rootView, id);
      if (btWifisetup == null) {
        break missingId;
      }

      id = R.id.bt_wifisetup_camera_password;
      EditText btWifisetupCameraPassword = ViewBindings.findChildViewById(rootView, id);
      if (btWifisetupCameraPassword == null) {
        break missingId;
      }

      id = R.id.bt_wifisetup_camera_ssid;
      EditText btWifisetupCameraSsid = ViewBindings.findChildViewById(rootView, id);
      if (btWifisetupCameraSsid == null) {
        break missingId;
      }

      id = R.id.skip_txv;
      TextView skipTxv = ViewBindings.findChildViewById(rootView, id);
      if (skipTxv == null) {
        break missingId;
      }

      // title and toolbar_layout are checked last and are reached only after the earlier five
      // lookups succeed.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor, where the password comes before the ssid. Both
      // are EditTexts, so swapping them would still compile and bind the wrong fields.
      return new FragmentBtpairSetupBinding((LinearLayout) rootView, backBtn, btWifisetup,
          btWifisetupCameraPassword, btWifisetupCameraSsid, skipTxv, title, toolbarLayout);
    }
    // The exception message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
