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
 * A view binding class for the layout named {@code dialog_connect_wifi}.
 */
public final class DialogConnectWifiBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout, but reference with the ID {@code R.id.action_views}.
   */
  @NonNull
  public final RelativeLayout actionViews;

  /**
   * The cancelButton, but reference with the ID {@code R.id.cancel_button}.
   */
  @NonNull
  public final TextView cancelButton;

  /**
   * The view with the ID confirm_button.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, once all four views are found, so no field is ever null.
   */
  private DialogConnectWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionViews, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionViews = actionViews;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.title = title;
  }

  /**
   * Returns the root layout view.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the xml layout file {@code dialog_connect_wifi} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The DialogConnectWifiBinding.
   */
  @NonNull
  public static DialogConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the xml layout file {@code dialog_connect_wifi} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent If {@code addToParent} is true, this view will be the parent.
   * @param addToParent True to attach the *root layout* to parent.
   * @return The DialogConnectWifiBinding.
   */
  @NonNull
  public static DialogConnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // The parent is passed only to build the root's layout params; attaching waits for the flag
    // below.
    View root = inflater.inflate(R.layout.dialog_connect_wifi, parent, false);
    // The parent must be non-null when addToParent is true, or addView throws.
    if (addToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new DialogConnectWifiBinding.
   *
   * @return The DialogConnectWifiBinding for the given view.
   */
  @NonNull
  public static DialogConnectWifiBinding bind(@NonNull View rootView) {
    // id holds the ID of the view currently looked up, so a missing one can be reported
    int id = R.id.action_views;
    // The order is the same as DialogActionBinding but without content, so a layout lacking
    // content still binds here.
    RelativeLayout actionViews = ViewBindings.findChildViewById(rootView, id);
    if (actionViews != null) {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton != null) {
        id = R.id.confirm_button;
        TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
          id = R.id.title;
          TextView title = ViewBindings.findChildViewById(rootView, id);
          if (title != null) {
            // The root must be a RelativeLayout, or this cast throws a ClassCastException.
            return new DialogConnectWifiBinding((RelativeLayout) rootView, actionViews, cancelButton,
                confirmButton, title);
          }
        }
      }
    }
    // Reached only on a failed lookup; the message names the first missing ID in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
