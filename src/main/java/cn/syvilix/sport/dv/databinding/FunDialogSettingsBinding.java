/*
 * Binds the fun_dialog_settings layout, exposing a RelativeLayout root, seven TextViews and an
 * inner RelativeLayout as final fields. Callers get an instance from inflate, which inflates the
 * layout then calls bind, or from bind on an already inflated root. bind checks eight IDs in
 * alphabetical order and builds the object only when all resolve, so fields are non-null for the
 * instance's lifetime.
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

/**
 * A view binding for resource: fun_dialog_settings
 */
@SuppressWarnings("unused")
public final class FunDialogSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView settingsAwb;

  @NonNull
  public final TextView settingsCancel;

  @NonNull
  public final TextView settingsEv;

  @NonNull
  public final TextView settingsFormat;

  @NonNull
  public final RelativeLayout settingsItems;

  @NonNull
  public final TextView settingsReset;

  @NonNull
  public final TextView settingsResolution;

  @NonNull
  public final TextView settingsTitle;

  /**
   * Private constructor; bind is its sole caller and supplies only non-null views.
   */
  private FunDialogSettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView settingsAwb,
      @NonNull TextView settingsCancel, @NonNull TextView settingsEv,
      @NonNull TextView settingsFormat, @NonNull RelativeLayout settingsItems,
      @NonNull TextView settingsReset, @NonNull TextView settingsResolution,
      @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.settingsAwb = settingsAwb;
    this.settingsCancel = settingsCancel;
    this.settingsEv = settingsEv;
    this.settingsFormat = settingsFormat;
    this.settingsItems = settingsItems;
    this.settingsReset = settingsReset;
    this.settingsResolution = settingsResolution;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent layout params, so a dialog or container must take
   * getRoot() afterwards.
   */
  @NonNull
  public static FunDialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunDialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind always receives the layout root itself; with attach
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fun_dialog_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunDialogSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Eight sequential lookups share one exit: a null result breaks the block, leaving id at the
    // failing ID.
    missingId: {
      id = R.id.settings_awb;
      TextView settingsAwb = ViewBindings.findChildViewById(rootView, id);
      if (settingsAwb == null) {
        break missingId;
      }

      id = R.id.settings_cancel;
      TextView settingsCancel = ViewBindings.findChildViewById(rootView, id);
      if (settingsCancel == null) {
        break missingId;
      }

      id = R.id.settings_ev;
      TextView settingsEv = ViewBindings.findChildViewById(rootView, id);
      if (settingsEv == null) {
        break missingId;
      }

      id = R.id.settings_format;
      TextView settingsFormat = ViewBindings.findChildViewById(rootView, id);
      if (settingsFormat == null) {
        break missingId;
      }

      // This lookup expects a RelativeLayout; a different view type under settings_items throws
      // ClassCastException on assignment rather than reaching the missing-ID path.
      id = R.id.settings_items;
      RelativeLayout settingsItems = ViewBindings.findChildViewById(rootView, id);
      if (settingsItems == null) {
        break missingId;
      }

      id = R.id.settings_reset;
      TextView settingsReset = ViewBindings.findChildViewById(rootView, id);
      if (settingsReset == null) {
        break missingId;
      }

      id = R.id.settings_resolution;
      TextView settingsResolution = ViewBindings.findChildViewById(rootView, id);
      if (settingsResolution == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast needs the root to be a
      // RelativeLayout.
      return new FunDialogSettingsBinding((RelativeLayout) rootView, settingsAwb, settingsCancel,
          settingsEv, settingsFormat, settingsItems, settingsReset, settingsResolution,
          settingsTitle);
    }
    // Example: if settings_ev and settings_reset are both missing, the third lookup fails first,
    // so only settings_ev appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
