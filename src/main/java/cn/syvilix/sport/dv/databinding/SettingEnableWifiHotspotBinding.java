/*
 * Binds the setting_enable_wifi_hotspot layout, giving typed access to its two text fields for the
 * hotspot password and SSID inside a LinearLayout root. Inflation and binding form one chain:
 * inflate creates the view tree and bind resolves both fields, throwing if either is missing.
 * Callers read or set the entered text through the wifiPassword and wifiSsid fields once the
 * instance exists.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class SettingEnableWifiHotspotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText wifiPassword;

  @NonNull
  public final EditText wifiSsid;

  private SettingEnableWifiHotspotBinding(@NonNull LinearLayout rootView,
      @NonNull EditText wifiPassword, @NonNull EditText wifiSsid) {
    this.rootView = rootView;
    this.wifiPassword = wifiPassword;
    this.wifiSsid = wifiSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingEnableWifiHotspotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingEnableWifiHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachment is left false here; attaching happens
    // afterwards only when requested, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.setting_enable_wifi_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingEnableWifiHotspotBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // wifi_password is checked before wifi_ssid, so a layout missing both reports wifi_password.
    missingId: {
      id = R.id.wifi_password;
      EditText wifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiPassword == null) {
        break missingId;
      }

      id = R.id.wifi_ssid;
      EditText wifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsid == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point; the cast of the root throws ClassCastException
      // if it is not a LinearLayout.
      return new SettingEnableWifiHotspotBinding((LinearLayout) rootView, wifiPassword, wifiSsid);
    }
    // getResourceName turns the failing numeric id into a readable name; it can itself throw if
    // the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
