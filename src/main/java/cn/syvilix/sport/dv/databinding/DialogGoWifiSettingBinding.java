package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view binding class for the layout named {@code dialog_go_wifi_setting}.
 */
public final class DialogGoWifiSettingBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cancelAction, but reference with the ID {@code R.id.cancel_action}.
   */
  @NonNull
  public final TextView cancelAction;

  /**
   * The confirmAction, but reference with the ID {@code R.id.confirm_action}.
   */
  @NonNull
  public final TextView confirmAction;

  /**
   * The view with the ID content.
   */
  @NonNull
  public final TextView content;

  /**
   * The line, but reference with the ID {@code R.id.line}.
   */
  @NonNull
  public final View line;

  /**
   * The lineH, but reference with the ID {@code R.id.line_h}.
   */
  @NonNull
  public final View lineH;

  /**
   * The title, but reference with the ID {@code R.id.title}.
   */
  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, once all six views are found, so no field is ever null.
   */
  private DialogGoWifiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelAction, @NonNull TextView confirmAction, @NonNull TextView content,
      @NonNull View line, @NonNull View lineH, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.confirmAction = confirmAction;
    this.content = content;
    this.line = line;
    this.lineH = lineH;
    this.title = title;
  }

  /**
   * Returns the root layout view.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the xml layout file {@code dialog_go_wifi_setting} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The DialogGoWifiSettingBinding.
   */
  @NonNull
  public static DialogGoWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the xml layout file {@code dialog_go_wifi_setting} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent If {@code addToParent} is true, this view will be the parent.
   * @param addToParent True to attach the *root layout* to parent.
   * @return The DialogGoWifiSettingBinding.
   */
  @NonNull
  public static DialogGoWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // The parent is passed only to build the root's layout params; attaching waits for the flag
    // below.
    View root = inflater.inflate(R.layout.dialog_go_wifi_setting, parent, false);
    // The parent must be non-null when addToParent is true, or addView throws.
    if (addToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new DialogGoWifiSettingBinding.
   *
   * @return The DialogGoWifiSettingBinding for the given view.
   */
  @NonNull
  public static DialogGoWifiSettingBinding bind(@NonNull View rootView) {
    // id holds the ID of the view currently looked up, so a missing one can be reported
    int id = R.id.cancel_action;
    // The lookup order is cancel_action, confirm_action, content, line, line_h, title; the first
    // miss stops the chain.
    TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
    if (cancelAction != null) {
      id = R.id.confirm_action;
      TextView confirmAction = ViewBindings.findChildViewById(rootView, id);
      if (confirmAction != null) {
        id = R.id.content;
        TextView content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
          id = R.id.line;
          // line and lineH are typed as plain View, so any view type with these IDs passes the
          // check.
          View line = ViewBindings.findChildViewById(rootView, id);
          if (line != null) {
            id = R.id.line_h;
            View lineH = ViewBindings.findChildViewById(rootView, id);
            if (lineH != null) {
              id = R.id.title;
              TextView title = ViewBindings.findChildViewById(rootView, id);
              if (title != null) {
                // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
                return new DialogGoWifiSettingBinding((ConstraintLayout) rootView, cancelAction,
                    confirmAction, content, line, lineH, title);
              }
            }
          }
        }
      }
    }
    // id holds the ID that came back null. If line is found but line_h is not, the message names
    // line_h and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
