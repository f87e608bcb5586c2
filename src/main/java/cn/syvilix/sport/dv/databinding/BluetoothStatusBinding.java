/*
 * Binds the bluetooth_status layout: a RelativeLayout root with three TextViews, bluetoothConnect,
 * bluetoothMac and bluetoothName. inflate creates the root and optionally attaches it, then bind
 * resolves each child by id. The binding exists only when all three are present. Otherwise, a
 * NullPointerException names the first missing id.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class BluetoothStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bluetoothConnect;

  @NonNull
  public final TextView bluetoothMac;

  @NonNull
  public final TextView bluetoothName;

  private BluetoothStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bluetoothConnect, @NonNull TextView bluetoothMac,
      @NonNull TextView bluetoothName) {
    this.rootView = rootView;
    this.bluetoothConnect = bluetoothConnect;
    this.bluetoothMac = bluetoothMac;
    this.bluetoothName = bluetoothName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which is what bind must receive.
    // Attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.bluetooth_status, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bluetooth_connect, bluetooth_mac, then bluetooth_name. If only bluetooth_name is
    // missing, the first two succeed and the message names bluetooth_name.
    missingId: {
      id = R.id.bluetooth_connect;
      TextView bluetoothConnect = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothConnect == null) {
        break missingId;
      }

      id = R.id.bluetooth_mac;
      TextView bluetoothMac = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothMac == null) {
        break missingId;
      }

      id = R.id.bluetooth_name;
      TextView bluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new BluetoothStatusBinding((RelativeLayout) rootView, bluetoothConnect, bluetoothMac,
          bluetoothName);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
