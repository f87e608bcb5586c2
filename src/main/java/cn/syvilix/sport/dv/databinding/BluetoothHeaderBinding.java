/*
 * Binds the bluetooth_header layout, a RelativeLayout root holding one TextView, and exposes that
 * TextView as btHeader. Both inflate paths go through bind, which throws if the view with id
 * bt_header is absent.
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

public final class BluetoothHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btHeader;

  private BluetoothHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView btHeader) {
    this.rootView = rootView;
    this.btHeader = btHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. The parent, if any, only
    // supplies layout parameters until it is attached below.
    View root = inflater.inflate(R.layout.bluetooth_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labeled block either returns the binding or falls through to the
    // error path with id set to bt_header.
    missingId: {
      id = R.id.bt_header;
      TextView btHeader = ViewBindings.findChildViewById(rootView, id);
      if (btHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new BluetoothHeaderBinding((RelativeLayout) rootView, btHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
