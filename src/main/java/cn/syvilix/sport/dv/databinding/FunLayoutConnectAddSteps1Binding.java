/*
 * Inflates or wraps the fun_layout_connect_add_steps_1 layout, exposing an add_next button, a
 * camera_default image and connectAddSteps1. connectAddSteps1 is the root ConstraintLayout itself,
 * not a child, so it matches getRoot. bind looks up the button and then the image, throwing a
 * NullPointerException that names the first one absent.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FunLayoutConnectAddSteps1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addNext;

  @NonNull
  public final ImageView cameraDefault;

  @NonNull
  public final ConstraintLayout connectAddSteps1;

  private FunLayoutConnectAddSteps1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button addNext, @NonNull ImageView cameraDefault,
      @NonNull ConstraintLayout connectAddSteps1) {
    this.rootView = rootView;
    this.addNext = addNext;
    this.cameraDefault = cameraDefault;
    this.connectAddSteps1 = connectAddSteps1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunLayoutConnectAddSteps1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunLayoutConnectAddSteps1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching; if the caller asks for attaching, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fun_layout_connect_add_steps_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunLayoutConnectAddSteps1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_next;
      Button addNext = ViewBindings.findChildViewById(rootView, id);
      if (addNext == null) {
        break missingId;
      }

      // When add_next exists but camera_default does not, the break leaves id as
      // R.id.camera_default.
      id = R.id.camera_default;
      ImageView cameraDefault = ViewBindings.findChildViewById(rootView, id);
      if (cameraDefault == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once both children are found.
      ConstraintLayout connectAddSteps1 = (ConstraintLayout) rootView;

      return new FunLayoutConnectAddSteps1Binding((ConstraintLayout) rootView, addNext,
          cameraDefault, connectAddSteps1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
