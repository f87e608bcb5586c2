/*
 * Inflates or wraps the fun_item_settings layout and exposes its single text view. bind looks up
 * that one child and throws a NullPointerException naming its id if it is absent, so a constructed
 * binding always holds both the root and the text view.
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

public final class FunItemSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSettingsTv;

  private FunItemSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemSettingsTv) {
    this.rootView = rootView;
    this.itemSettingsTv = itemSettingsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunItemSettingsBinding bind(@NonNull View rootView) {
    // With only one required child no labeled block is needed, and the missing case throws
    // directly below.
    int id = R.id.item_settings_tv;
    TextView itemSettingsTv = ViewBindings.findChildViewById(rootView, id);
    if (itemSettingsTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if bind was given a root that is not a RelativeLayout.
    return new FunItemSettingsBinding((RelativeLayout) rootView, itemSettingsTv);
  }
}
