/*
 * Binds the auto_download_layout layout, a RelativeLayout root holding a TextView and a CheckBox,
 * to final fields. Each inflate overload hands the new root to bind. It finds both children by id
 * and throws if either is absent, so callers never see a null field.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class AutoDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final CheckBox switcher;

  private AutoDownloadLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemText,
      @NonNull CheckBox switcher) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent. The parent
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.auto_download_layout, parent, false);
    // When true, the caller must supply a parent; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoDownloadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If item_text is missing, the block exits before switcher is looked up, so only the first
    // missing id is ever reported.
    missingId: {
      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.switcher;
      CheckBox switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new AutoDownloadLayoutBinding((RelativeLayout) rootView, itemText, switcher);
    }
    // Runs only after a break. The full resource name of the failed id is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
