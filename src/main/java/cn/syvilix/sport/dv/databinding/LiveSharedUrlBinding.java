/*
 * Binds live_shared_url, a RelativeLayout holding an EditText and an ImageView exposed as
 * sharedUrl and sharedUrlQrcode. inflate creates the layout and delegates to bind, which looks up
 * both children in order, throwing with the first missing id's resource name, and otherwise wraps
 * them in a new instance.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view Binding for live_shared_url.xml.
 */
public final class LiveSharedUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An EditText, so callers can read or change its text through this field.
   */
  @NonNull
  public final EditText sharedUrl;

  @NonNull
  public final ImageView sharedUrlQrcode;

  private LiveSharedUrlBinding(@NonNull RelativeLayout rootView, @NonNull EditText sharedUrl,
      @NonNull ImageView sharedUrlQrcode) {
    this.rootView = rootView;
    this.sharedUrl = sharedUrl;
    this.sharedUrlQrcode = sharedUrlQrcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSharedUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSharedUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the new layout, which bind needs; parent only
    // supplies layout params unless attachToParent adds it.
    View root = inflater.inflate(R.layout.live_shared_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSharedUrlBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name a missing view.
    int id;
    missingId: {
      id = R.id.shared_url;
      EditText sharedUrl = ViewBindings.findChildViewById(rootView, id);
      if (sharedUrl == null) {
        break missingId;
      }

      // If shared_url was found but shared_url_qrcode was not, the break leaves id at
      // shared_url_qrcode and the message names it.
      id = R.id.shared_url_qrcode;
      ImageView sharedUrlQrcode = ViewBindings.findChildViewById(rootView, id);
      if (sharedUrlQrcode == null) {
        break missingId;
      }

      return new LiveSharedUrlBinding((RelativeLayout) rootView, sharedUrl, sharedUrlQrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
