/*
 * Wraps a settings dialog layout with a RelativeLayout root, seven text views and a nested
 * RelativeLayout named settings_items. The inflate overloads load the layout and pass it to bind.
 * Bind resolves all eight children in alphabetical order of id and builds the binding only when
 * every one is found. The first child that is absent ends the search, and that id is reported in a
 * NullPointerException. The fields are final and public, so holders of the binding read the views
 * directly and cannot replace them.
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

public final class DialogSettingsBinding implements ViewBinding {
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

  /**
   * This is a container nested inside the root, separate from rootView; it is found by id like the
   * text views and can be null only in the sense that bind refuses to build the binding without
   * it.
   */
  @NonNull
  public final RelativeLayout settingsItems;

  @NonNull
  public final TextView settingsReset;

  @NonNull
  public final TextView settingsResolution;

  @NonNull
  public final TextView settingsTitle;

  private DialogSettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView settingsAwb,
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

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflation never attaches the view itself; attachment happens
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run awb, cancel, ev, format, items, reset, resolution, title; if both
    // settings_ev and settings_title are missing, the exception names settings_ev because it is
    // checked earlier.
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

      // This is the only lookup here typed as RelativeLayout; if the view with this id is a
      // different class, the assignment throws ClassCastException.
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

      // Argument order must match the constructor's parameter order; six of the arguments are
      // TextView, so swapping two of them would still compile and would silently wire the wrong
      // views.
      return new DialogSettingsBinding((RelativeLayout) rootView, settingsAwb, settingsCancel,
          settingsEv, settingsFormat, settingsItems, settingsReset, settingsResolution,
          settingsTitle);
    }
    // The id left from the failed lookup is turned into its resource name, and the
    // NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
