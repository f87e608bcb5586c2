/*
 * Binds the camera_name_password_set layout: a LinearLayout root with two EditTexts, cameraName
 * and wifiPassword. Inflation always ends in bind. It requires both views by id and throws, naming
 * the first absent one, so a returned binding has both.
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

public final class CameraNamePasswordSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cameraName;

  @NonNull
  public final EditText wifiPassword;

  private CameraNamePasswordSetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cameraName, @NonNull EditText wifiPassword) {
    this.rootView = rootView;
    this.cameraName = cameraName;
    this.wifiPassword = wifiPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraNamePasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraNamePasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root for bind, with the parent only
    // shaping layout parameters.
    View root = inflater.inflate(R.layout.camera_name_password_set, parent, false);
    // A null parent with attachToParent true throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraNamePasswordSetBinding bind(@NonNull View rootView) {
    int id;
    // camera_name is looked up before wifi_password, so if both are missing the message names
    // camera_name.
    missingId: {
      id = R.id.camera_name;
      EditText cameraName = ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      id = R.id.wifi_password;
      EditText wifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiPassword == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; anything else throws ClassCastException.
      return new CameraNamePasswordSetBinding((LinearLayout) rootView, cameraName, wifiPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
