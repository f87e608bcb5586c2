/*
 * Binds item_settings_new, a settings row with a check image and a text label in a RelativeLayout
 * root. inflate creates the view and delegates to bind, which resolves the two children by id and
 * throws with the first missing one's resource name. The itemViews field is the root itself, so it
 * and getRoot return the same object.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view Binding for item_settings_new.xml.
 */
public final class ItemSettingsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemSettingsChecked;

  @NonNull
  public final TextView itemSettingsTv;

  /**
   * Holds the same object as rootView, set in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout itemViews;

  private ItemSettingsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemSettingsChecked, @NonNull TextView itemSettingsTv,
      @NonNull RelativeLayout itemViews) {
    this.rootView = rootView;
    this.itemSettingsChecked = itemSettingsChecked;
    this.itemSettingsTv = itemSettingsTv;
    this.itemViews = itemViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name a missing view.
    int id;
    missingId: {
      // Lookup order decides which id the message names when several are missing:
      // item_settings_checked is reported before item_settings_tv.
      id = R.id.item_settings_checked;
      ImageView itemSettingsChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsChecked == null) {
        break missingId;
      }

      id = R.id.item_settings_tv;
      TextView itemSettingsTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsTv == null) {
        break missingId;
      }

      // No null check is needed here: rootView is the method's argument, and the cast fails with
      // ClassCastException rather than yielding null if it is not a RelativeLayout.
      RelativeLayout itemViews = (RelativeLayout) rootView;

      return new ItemSettingsNewBinding((RelativeLayout) rootView, itemSettingsChecked,
          itemSettingsTv, itemViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
