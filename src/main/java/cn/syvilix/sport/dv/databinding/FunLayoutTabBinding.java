/*
 * Binds the six views of the bottom tab bar to typed fields. The inflate methods inflate the
 * layout and pass its root to bind. bind looks up each required child by id and either builds the
 * binding or throws, naming the first id it could not find. The constructor is private, so bind is
 * the only way an instance is made, and every public field is non-null once bind returns.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * Binding for fun_layout_tab, the bottom tab bar that fun_activity_main includes as tab_views.
 * The root is a LinearLayout holding the tabs tab_devices, tab_album and tab_user_center, which
 * MainActivity finds by id; this binding holds each tab's icon and label.
 */
public final class FunLayoutTabBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageViews rather than ImageButtons, so a tap on an icon reaches its tab's click listener.
   */
  @NonNull
  public final ImageView imgBtnAlbum;

  @NonNull
  public final ImageView imgBtnDevice;

  @NonNull
  public final ImageView imgBtnUserCenter;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvUserCenter;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private FunLayoutTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBtnAlbum,
      @NonNull ImageView imgBtnDevice, @NonNull ImageView imgBtnUserCenter,
      @NonNull TextView tvAlbum, @NonNull TextView tvDevice, @NonNull TextView tvUserCenter) {
    this.rootView = rootView;
    this.imgBtnAlbum = imgBtnAlbum;
    this.imgBtnDevice = imgBtnDevice;
    this.imgBtnUserCenter = imgBtnUserCenter;
    this.tvAlbum = tvAlbum;
    this.tvDevice = tvDevice;
    this.tvUserCenter = tvUserCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunLayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params written on the root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunLayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so inflate returns the layout's own root rather than the parent,
    // and bind gets the LinearLayout; when attachToParent is true the caller must pass a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.fun_layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunLayoutTabBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the return while id still holds the id
    // that was not found; lookups run in field order, so the first missing view is the one
    // reported.
    missingId: {
      id = R.id.img_btn_album;
      ImageView imgBtnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnAlbum == null) {
        break missingId;
      }

      id = R.id.img_btn_device;
      ImageView imgBtnDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDevice == null) {
        break missingId;
      }

      id = R.id.img_btn_user_center;
      ImageView imgBtnUserCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnUserCenter == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_user_center;
      TextView tvUserCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenter == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new FunLayoutTabBinding((LinearLayout) rootView, imgBtnAlbum, imgBtnDevice,
          imgBtnUserCenter, tvAlbum, tvDevice, tvUserCenter);
    }
    // Reached only through a break, so id is the id whose lookup returned null; its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
