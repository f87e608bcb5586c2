/*
 * Binds one row of the settings menu, the setting_menu_item layout, with a label, a value text and
 * an arrow image under a RelativeLayout root. This is suited to list rows, where each row view can
 * be inflated once and rebound through bind. bind resolves all three children and throws naming
 * the first that is absent; otherwise it returns an instance whose fields are all non-null.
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

public final class SettingMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a required child: bind throws if the row layout has no view with the arrow id.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemValue;

  private SettingMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView itemText, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.itemText = itemText;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller must supply the parent later, for example by returning
    // the root from a list adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false lets the parent supply layout params but
    // returns the row's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.setting_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The views are checked in the order arrow, item_text, item_value, which fixes which id is
    // reported when more than one is missing.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; another type throws
      // ClassCastException.
      return new SettingMenuItemBinding((RelativeLayout) rootView, arrow, itemText, itemValue);
    }
    // The message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
