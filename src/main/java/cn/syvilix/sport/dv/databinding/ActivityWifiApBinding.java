/*
 * Binds the activity_wifi_ap layout, whose LinearLayout root holds two Buttons, two EditTexts, a
 * RadioGroup, three RadioButtons and a TextView. The inflate overloads funnel into bind. It checks
 * all nine children by id in a fixed order and throws on the first one missing, so a returned
 * binding never has a null field. Callers reach the views through the public final fields and the
 * root through getRoot.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class ActivityWifiApBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStartWifiap;

  @NonNull
  public final Button btStopWifiap;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSsid;

  @NonNull
  public final RadioButton rdNo;

  @NonNull
  public final RadioButton rdWpa;

  @NonNull
  public final RadioButton rdWpa2;

  @NonNull
  public final RadioGroup rgSecurity;

  @NonNull
  public final TextView tvState;

  private ActivityWifiApBinding(@NonNull LinearLayout rootView, @NonNull Button btStartWifiap,
      @NonNull Button btStopWifiap, @NonNull EditText etPassword, @NonNull EditText etSsid,
      @NonNull RadioButton rdNo, @NonNull RadioButton rdWpa, @NonNull RadioButton rdWpa2,
      @NonNull RadioGroup rgSecurity, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btStartWifiap = btStartWifiap;
    this.btStopWifiap = btStopWifiap;
    this.etPassword = etPassword;
    this.etSsid = etSsid;
    this.rdNo = rdNo;
    this.rdWpa = rdWpa;
    this.rdWpa2 = rdWpa2;
    this.rgSecurity = rgSecurity;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiApBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without container layout parameters and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. Attaching happens
    // separately below and needs a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_wifi_ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiApBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, leaving id set to that view's id for
    // the error message. For example, if only rd_wpa is absent, the first five lookups succeed,
    // the sixth fails, and the exception names rd_wpa.
    missingId: {
      id = R.id.bt_start_wifiap;
      Button btStartWifiap = ViewBindings.findChildViewById(rootView, id);
      if (btStartWifiap == null) {
        break missingId;
      }

      id = R.id.bt_stop_wifiap;
      Button btStopWifiap = ViewBindings.findChildViewById(rootView, id);
      if (btStopWifiap == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_ssid;
      EditText etSsid = ViewBindings.findChildViewById(rootView, id);
      if (etSsid == null) {
        break missingId;
      }

      id = R.id.rd_no;
      RadioButton rdNo = ViewBindings.findChildViewById(rootView, id);
      if (rdNo == null) {
        break missingId;
      }

      id = R.id.rd_wpa;
      RadioButton rdWpa = ViewBindings.findChildViewById(rootView, id);
      if (rdWpa == null) {
        break missingId;
      }

      id = R.id.rd_wpa2;
      RadioButton rdWpa2 = ViewBindings.findChildViewById(rootView, id);
      if (rdWpa2 == null) {
        break missingId;
      }

      id = R.id.rg_security;
      RadioGroup rgSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rgSecurity == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Built only after all nine lookups pass. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityWifiApBinding((LinearLayout) rootView, btStartWifiap, btStopWifiap,
          etPassword, etSsid, rdNo, rdWpa, rdWpa2, rgSecurity, tvState);
    }
    // Resolves the numeric id to its resource name so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
