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
 * A view binding class for the layout named {@code dialog_for_history_action}.
 */
public final class DialogForHistoryActionBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The delete, but reference to the attribute {@code R.id.delete}.
   */
  @NonNull
  public final TextView delete;

  /**
   * The download, but reference to the attribute {@code R.id.download}.
   */
  @NonNull
  public final TextView download;

  /**
   * The cancel action, but reference with the ID {@code R.id.settings_cancel}.
   */
  @NonNull
  public final TextView settingsCancel;

  /**
   * Only bind calls this, once delete, download and settings_cancel are all found, so no field is
   * ever null.
   */
  private DialogForHistoryActionBinding(@NonNull RelativeLayout rootView, @NonNull TextView delete,
      @NonNull TextView download, @NonNull TextView settingsCancel) {
    this.rootView = rootView;
    this.delete = delete;
    this.download = download;
    this.settingsCancel = settingsCancel;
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
   * Inflate the xml layout file {@code dialog_for_history_action} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The DialogForHistoryActionBinding.
   */
  @NonNull
  public static DialogForHistoryActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the xml layout file {@code dialog_for_history_action} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent If {@code addToParent} is true, this view will be the parent.
   * @param addToParent True to attach the *root layout* to parent.
   * @return The DialogForHistoryActionBinding.
   */
  @NonNull
  public static DialogForHistoryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // The parent is passed only to build the root's layout params; attaching waits for the flag
    // below.
    View root = inflater.inflate(R.layout.dialog_for_history_action, parent, false);
    // The parent must be non-null when addToParent is true, or addView throws a
    // NullPointerException.
    if (addToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new DialogForHistoryActionBinding.
   *
   * @return The DialogForHistoryActionBinding for the given view.
   */
  @NonNull
  public static DialogForHistoryActionBinding bind(@NonNull View rootView) {
    // id holds the ID of the view currently looked up, so a missing one can be reported
    int id = R.id.delete;
    // The lookup order is delete, download, settings_cancel; the first missing view ends the chain
    // and is the only one reported.
    TextView delete = ViewBindings.findChildViewById(rootView, id);
    if (delete != null) {
      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download != null) {
        id = R.id.settings_cancel;
        TextView settingsCancel = ViewBindings.findChildViewById(rootView, id);
        if (settingsCancel != null) {
          // The root must be a RelativeLayout, or this cast throws a ClassCastException.
          return new DialogForHistoryActionBinding((RelativeLayout) rootView, delete, download,
              settingsCancel);
        }
      }
    }
    // If delete is found but download is not, id is download here and settings_cancel is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
