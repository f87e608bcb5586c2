/*
 * Binds item_settings_new_preview, a RelativeLayout row with one text label. inflate builds the
 * row and delegates to bind, which finds the label by id or throws naming it, and stores the root
 * a second time as itemViews.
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
 * A view Binding for item_settings_new_preview.xml.
 */
public final class ItemSettingsNewPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSettingsTv;

  /**
   * Refers to the root view itself, not a child; see bind.
   */
  @NonNull
  public final RelativeLayout itemViews;

  private ItemSettingsNewPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemSettingsTv, @NonNull RelativeLayout itemViews) {
    this.rootView = rootView;
    this.itemSettingsTv = itemSettingsTv;
    this.itemViews = itemViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsNewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsNewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new row, not parent, because attachToRoot is false; the row is
    // added to parent afterwards only on request.
    View root = inflater.inflate(R.layout.item_settings_new_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsNewPreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name a missing view.
    int id;
    missingId: {
      // If item_settings_tv is absent, id keeps this value and the message below names it.
      id = R.id.item_settings_tv;
      TextView itemSettingsTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsTv == null) {
        break missingId;
      }

      // Taken directly from the root, so unlike itemSettingsTv it cannot be missing.
      RelativeLayout itemViews = (RelativeLayout) rootView;

      return new ItemSettingsNewPreviewBinding((RelativeLayout) rootView, itemSettingsTv,
          itemViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
