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
 * A view binding class for the layout named {@code dialog_action_big_red_content}.
 */
public final class DialogActionBigRedContentBinding implements ViewBinding {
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
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, once all five views are found, so no field is ever null.
   */
  private DialogActionBigRedContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionViews, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionViews = actionViews;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.content = content;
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
   * Inflate the xml layout file {@code dialog_action_big_red_content} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The DialogActionBigRedContentBinding.
   */
  @NonNull
  public static DialogActionBigRedContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the xml layout file {@code dialog_action_big_red_content} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent If {@code addToParent} is true, this view will be the parent.
   * @param addToParent True to attach the *root layout* to parent.
   * @return The DialogActionBigRedContentBinding.
   */
  @NonNull
  public static DialogActionBigRedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // The parent is passed only to build the root's layout params; attaching waits for the flag
    // below.
    View root = inflater.inflate(R.layout.dialog_action_big_red_content, parent, false);
    // The parent must be non-null when addToParent is true, or addView throws a
    // NullPointerException.
    if (addToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new DialogActionBigRedContentBinding.
   *
   * @return The DialogActionBigRedContentBinding for the given view.
   */
  @NonNull
  public static DialogActionBigRedContentBinding bind(@NonNull View rootView) {
    // id holds the ID of the view currently looked up, so a missing one can be reported
    int id = R.id.action_views;
    // The lookup order is action_views, cancel_button, confirm_button, content, title; the first
    // miss stops the chain, so only that ID is reported.
    RelativeLayout actionViews = ViewBindings.findChildViewById(rootView, id);
    if (actionViews != null) {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton != null) {
        id = R.id.confirm_button;
        TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
          id = R.id.content;
          TextView content = ViewBindings.findChildViewById(rootView, id);
          if (content != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
              // The root must be a RelativeLayout, or this cast throws a ClassCastException.
              return new DialogActionBigRedContentBinding((RelativeLayout) rootView, actionViews,
                  cancelButton, confirmButton, content, title);
            }
          }
        }
      }
    }
    // id still holds the ID that came back null. If only title is missing, for example, the
    // message ends with the resource name of title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
