/*
 * Binds the camer_mode_switch_layout layout, whose LinearLayout root holds three RadioButtons:
 * captureRadio, timeLapseRadio and videoRadio. Both inflate overloads delegate to bind after
 * creating the root. bind returns a binding only when all three buttons are found; otherwise it
 * throws with the first missing id. The class holds references only, so the buttons' checked state
 * lives in the views themselves.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class CamerModeSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton captureRadio;

  @NonNull
  public final RadioButton timeLapseRadio;

  @NonNull
  public final RadioButton videoRadio;

  private CamerModeSwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton captureRadio, @NonNull RadioButton timeLapseRadio,
      @NonNull RadioButton videoRadio) {
    this.rootView = rootView;
    this.captureRadio = captureRadio;
    this.timeLapseRadio = timeLapseRadio;
    this.videoRadio = videoRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamerModeSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamerModeSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false. The parent is used only for
    // layout parameters until addView below.
    View root = inflater.inflate(R.layout.camer_mode_switch_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamerModeSwitchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order capture_radio, timeLapse_radio, video_radio. A null result
    // breaks out with id still set to the failing id.
    missingId: {
      id = R.id.capture_radio;
      RadioButton captureRadio = ViewBindings.findChildViewById(rootView, id);
      if (captureRadio == null) {
        break missingId;
      }

      id = R.id.timeLapse_radio;
      RadioButton timeLapseRadio = ViewBindings.findChildViewById(rootView, id);
      if (timeLapseRadio == null) {
        break missingId;
      }

      id = R.id.video_radio;
      RadioButton videoRadio = ViewBindings.findChildViewById(rootView, id);
      if (videoRadio == null) {
        break missingId;
      }

      // Reached with all three buttons found. A root that is not a LinearLayout throws
      // ClassCastException.
      return new CamerModeSwitchLayoutBinding((LinearLayout) rootView, captureRadio,
          timeLapseRadio, videoRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
