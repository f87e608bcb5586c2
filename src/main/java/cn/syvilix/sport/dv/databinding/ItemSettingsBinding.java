/*
 * Binds the settings row layout item_settings, whose RelativeLayout root holds one TextView
 * exposed as itemSettingsTv. inflate builds the view and hands it to bind; bind looks up the text
 * view under the root and either wraps both in a new instance or throws with the missing id's
 * resource name.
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
 * A view Binding for item_settings.xml.
 */
public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSettingsTv;

  private ItemSettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemSettingsTv) {
    this.rootView = rootView;
    this.itemSettingsTv = itemSettingsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here returns the inflated row itself; parent, if given, only supplies layout params
    // until the optional addView below.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name a missing view.
    int id;
    // The only way out of this block without returning is the break, which leads to the throw.
    missingId: {
      id = R.id.item_settings_tv;
      TextView itemSettingsTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsTv == null) {
        break missingId;
      }

      return new ItemSettingsBinding((RelativeLayout) rootView, itemSettingsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
