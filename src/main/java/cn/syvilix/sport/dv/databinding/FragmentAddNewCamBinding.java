/*
 * Gives typed access to the fragment_add_new_cam layout: a LinearLayout root, a RelativeLayout, an
 * ImageButton, two TextViews and three Buttons. Both inflate methods end in bind, which finds all
 * seven children in sequence. The private constructor runs only after every lookup has returned a
 * view, so a binding from here never carries a null field.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FragmentAddNewCamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button btPair;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final Button usbConnectCamera;

  @NonNull
  public final Button wifiConnectCamera;

  private FragmentAddNewCamBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backBtn, @NonNull Button btPair, @NonNull TextView save,
      @NonNull TextView title, @NonNull RelativeLayout toolbarLayout,
      @NonNull Button usbConnectCamera, @NonNull Button wifiConnectCamera) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btPair = btPair;
    this.save = save;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.usbConnectCamera = usbConnectCamera;
    this.wifiConnectCamera = wifiConnectCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewCamBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a parent; the result is unattached and has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call because, with true, inflate would return parent instead
    // of this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_add_new_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewCamBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one id variable, and each sets it before searching. With back_btn,
    // bt_pair and save present but title absent, id equals R.id.title at the break and the
    // exception names title.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bt_pair;
      Button btPair = ViewBindings.findChildViewById(rootView, id);
      if (btPair == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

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

      // Checked only after toolbar_layout; a missing toolbar_layout is reported before either
      // connect button is examined.
      id = R.id.usb_connect_camera;
      Button usbConnectCamera = ViewBindings.findChildViewById(rootView, id);
      if (usbConnectCamera == null) {
        break missingId;
      }

      id = R.id.wifi_connect_camera;
      Button wifiConnectCamera = ViewBindings.findChildViewById(rootView, id);
      if (wifiConnectCamera == null) {
        break missingId;
      }

      // All seven views exist at this point; the cast requires the root of fragment_add_new_cam to
      // be a LinearLayout.
      return new FragmentAddNewCamBinding((LinearLayout) rootView, backBtn, btPair, save, title,
          toolbarLayout, usbConnectCamera, wifiConnectCamera);
    }
    // getResourceName gives the id's package:type/entry name, so the message points to the id as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
