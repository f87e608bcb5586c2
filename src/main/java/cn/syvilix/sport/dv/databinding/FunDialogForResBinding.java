/*
 * Binds the fun_dialog_for_res layout: a RelativeLayout root holding a cancel TextView, a
 * RecyclerView, a title TextView and an inner RelativeLayout. inflate builds the view tree,
 * optionally attaches it to a parent, and passes the root to bind. bind resolves each child by ID
 * and either returns a fully populated instance or throws naming the first absent view.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view binding for resource: fun_dialog_for_res
 */
@SuppressWarnings("unused")
public final class FunDialogForResBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView settingsCancel;

  @NonNull
  public final RecyclerView settingsItemRec;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final RelativeLayout settingsViews;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private FunDialogForResBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView settingsCancel, @NonNull RecyclerView settingsItemRec,
      @NonNull TextView settingsTitle, @NonNull RelativeLayout settingsViews) {
    this.rootView = rootView;
    this.settingsCancel = settingsCancel;
    this.settingsItemRec = settingsItemRec;
    this.settingsTitle = settingsTitle;
    this.settingsViews = settingsViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunDialogForResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent for its layout params but attached manually, so
   * attachToParent true adds the root exactly once.
   */
  @NonNull
  public static FunDialogForResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_dialog_for_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunDialogForResBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets every failed lookup jump to one shared error path instead of repeating
    // the throw four times.
    missingId: {
      id = R.id.settings_cancel;
      TextView settingsCancel = ViewBindings.findChildViewById(rootView, id);
      if (settingsCancel == null) {
        break missingId;
      }

      // The list items themselves are not part of this binding; only the RecyclerView container is
      // resolved here.
      id = R.id.settings_item_rec;
      RecyclerView settingsItemRec = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemRec == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.settings_views;
      RelativeLayout settingsViews = ViewBindings.findChildViewById(rootView, id);
      if (settingsViews == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a RelativeLayout, matching the getRoot return
      // type.
      return new FunDialogForResBinding((RelativeLayout) rootView, settingsCancel, settingsItemRec,
          settingsTitle, settingsViews);
    }
    // Example: a layout lacking settings_item_rec stops at the second lookup, and the message
    // reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
