/*
 * Binds the setting_menu layout, a RelativeLayout screen with a back button, a title area and a
 * ListView of menu entries. Inflation always ends in bind, which resolves the three children by id
 * in order and throws naming the first one absent. setupMainMenu is not looked up: it is the root
 * itself, so it and getRoot() return the same object. Every public field is non-null once an
 * instance is returned.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class SettingMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton settingBackBtn;

  @NonNull
  public final RelativeLayout settingTitleViews;

  /**
   * This is an alias of the root view, cast in bind, rather than a separate child.
   */
  @NonNull
  public final RelativeLayout setupMainMenu;

  @NonNull
  public final ListView setupMenuListView;

  private SettingMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton settingBackBtn, @NonNull RelativeLayout settingTitleViews,
      @NonNull RelativeLayout setupMainMenu, @NonNull ListView setupMenuListView) {
    this.rootView = rootView;
    this.settingBackBtn = settingBackBtn;
    this.settingTitleViews = settingTitleViews;
    this.setupMainMenu = setupMainMenu;
    this.setupMenuListView = setupMenuListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the menu's own root for bind; the manual attach that
    // follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The order of checks is setting_back_btn, setting_title_views, then setup_menu_listView, and
    // the first null among them is the one reported.
    missingId: {
      id = R.id.setting_back_btn;
      ImageButton settingBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBackBtn == null) {
        break missingId;
      }

      id = R.id.setting_title_views;
      RelativeLayout settingTitleViews = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleViews == null) {
        break missingId;
      }

      // The root is reused here instead of searched for; the cast fails with ClassCastException if
      // the bound view is not a RelativeLayout.
      RelativeLayout setupMainMenu = (RelativeLayout) rootView;

      // The id's resource name mixes underscores with a capital V, while the field is spelled
      // setupMenuListView.
      id = R.id.setup_menu_listView;
      ListView setupMenuListView = ViewBindings.findChildViewById(rootView, id);
      if (setupMenuListView == null) {
        break missingId;
      }

      return new SettingMenuBinding((RelativeLayout) rootView, settingBackBtn, settingTitleViews,
          setupMainMenu, setupMenuListView);
    }
    // id holds the failed lookup's value because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
