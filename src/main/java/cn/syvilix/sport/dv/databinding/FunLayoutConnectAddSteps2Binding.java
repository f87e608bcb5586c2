/*
 * Inflates or wraps the fun_layout_connect_add_steps_2 layout, exposing a wifi image, the
 * open_wifi_check text view and the start_connect button, plus connectAddSteps2. connectAddSteps2
 * is the root ConstraintLayout itself and so equals what getRoot returns. bind searches the three
 * children in order and, on the first absent one, throws a NullPointerException carrying its
 * resource name.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FunLayoutConnectAddSteps2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because it skips the id lookup, this field can never be the one named in the missing-view
   * message.
   */
  @NonNull
  public final ConstraintLayout connectAddSteps2;

  @NonNull
  public final ImageView connectDeviceWifi;

  @NonNull
  public final TextView openWifiCheck;

  @NonNull
  public final Button startConnect;

  private FunLayoutConnectAddSteps2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout connectAddSteps2, @NonNull ImageView connectDeviceWifi,
      @NonNull TextView openWifiCheck, @NonNull Button startConnect) {
    this.rootView = rootView;
    this.connectAddSteps2 = connectAddSteps2;
    this.connectDeviceWifi = connectDeviceWifi;
    this.openWifiCheck = openWifiCheck;
    this.startConnect = startConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunLayoutConnectAddSteps2Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attaching, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunLayoutConnectAddSteps2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_layout_connect_add_steps_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunLayoutConnectAddSteps2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any child is searched.
      ConstraintLayout connectAddSteps2 = (ConstraintLayout) rootView;

      // id is assigned only inside this block, and every break follows an assignment, so the
      // message always has an id to name.
      id = R.id.connect_device_wifi;
      ImageView connectDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceWifi == null) {
        break missingId;
      }

      id = R.id.open_wifi_check;
      TextView openWifiCheck = ViewBindings.findChildViewById(rootView, id);
      if (openWifiCheck == null) {
        break missingId;
      }

      id = R.id.start_connect;
      Button startConnect = ViewBindings.findChildViewById(rootView, id);
      if (startConnect == null) {
        break missingId;
      }

      return new FunLayoutConnectAddSteps2Binding((ConstraintLayout) rootView, connectAddSteps2,
          connectDeviceWifi, openWifiCheck, startConnect);
    }
    // The reported id is the one from the last lookup tried, for example R.id.start_connect when
    // only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
