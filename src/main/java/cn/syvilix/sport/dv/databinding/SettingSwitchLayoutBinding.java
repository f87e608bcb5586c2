/*
 * Binds the setting_switch_layout row, a RelativeLayout holding a name label and an AppCompat
 * switch. Callers either inflate the row through inflate, which always hands the new root to bind,
 * or rebind an existing root directly with bind. bind requires both children; if either is absent
 * it throws with that id's resource name instead of returning a partly filled binding.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class SettingSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemName;

  /**
   * The AppCompat switch lookup is typed by its assignment, so a view with this id of another
   * class fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  private SettingSwitchLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemName,
      @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.switchCompat = switchCompat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches inside the inflater, so the returned view is the row's own root;
    // when attachToParent is true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.setting_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSwitchLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // item_name is resolved before switchCompat, so a layout missing both names item_name in the
    // error.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a RelativeLayout.
      return new SettingSwitchLayoutBinding((RelativeLayout) rootView, itemName, switchCompat);
    }
    // This runs only after a lookup has failed, and id holds that lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
