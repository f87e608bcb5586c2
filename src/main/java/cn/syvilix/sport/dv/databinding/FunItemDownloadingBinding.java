/*
 * Inflates or wraps the fun_item_downloading layout, exposing a text view, a progress bar and a
 * thumb image. bind checks the three children in that order and throws a NullPointerException
 * naming the first one missing. Otherwise it casts the root to RelativeLayout and builds the
 * binding, and getRoot returns that cast root.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FunItemDownloadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSettingsTv;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView thumb;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private FunItemDownloadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemSettingsTv, @NonNull ProgressBar progressbar,
      @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.itemSettingsTv = itemSettingsTv;
    this.progressbar = progressbar;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunItemDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunItemDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_item_downloading, parent, false);
    // With attachToParent true the root is added right away, after being inflated without
    // attaching; a null parent then throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunItemDownloadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the last id tried, and that is the value the error path reports when a lookup
      // returns null.
      id = R.id.item_settings_tv;
      TextView itemSettingsTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsTv == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      return new FunItemDownloadingBinding((RelativeLayout) rootView, itemSettingsTv, progressbar,
          thumb);
    }
    // getResourceName gives the readable name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
