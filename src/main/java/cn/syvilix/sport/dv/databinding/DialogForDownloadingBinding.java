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
 * A view binding class for the layout named {@code dialog_for_downloading}.
 */
public final class DialogForDownloadingBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The cancelDownload, but reference with the ID {@code R.id.cancel_download}.
   */
  @NonNull
  public final TextView cancelDownload;

  /**
   * The list, but reference with the ID {@code R.id.settings_item_rec}.
   */
  @NonNull
  public final RecyclerView settingsItemRec;

  /**
   * The view with the ID settings_title.
   */
  @NonNull
  public final TextView settingsTitle;

  /**
   * The view with the ID settings_views, a RelativeLayout separate from the root.
   */
  @NonNull
  public final RelativeLayout settingsViews;

  /**
   * Only bind calls this, once all four views are found, so no field is ever null.
   */
  private DialogForDownloadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelDownload, @NonNull RecyclerView settingsItemRec,
      @NonNull TextView settingsTitle, @NonNull RelativeLayout settingsViews) {
    this.rootView = rootView;
    this.cancelDownload = cancelDownload;
    this.settingsItemRec = settingsItemRec;
    this.settingsTitle = settingsTitle;
    this.settingsViews = settingsViews;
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
   * Inflate the xml layout file {@code dialog_for_downloading} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The DialogForDownloadingBinding.
   */
  @NonNull
  public static DialogForDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the xml layout file {@code dialog_for_downloading} into a view bindable class
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent If {@code addToParent} is true, this view will be the parent.
   * @param addToParent True to attach the *root layout* to parent.
   * @return The DialogForDownloadingBinding.
   */
  @NonNull
  public static DialogForDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // The parent is passed only to build the root's layout params; attaching waits for the flag
    // below.
    View root = inflater.inflate(R.layout.dialog_for_downloading, parent, false);
    // The parent must be non-null when addToParent is true, or addView throws.
    if (addToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new DialogForDownloadingBinding.
   *
   * @return The DialogForDownloadingBinding for the given view.
   */
  @NonNull
  public static DialogForDownloadingBinding bind(@NonNull View rootView) {
    // id holds the ID of the view currently looked up, so a missing one can be reported
    int id = R.id.cancel_download;
    // The lookup order is cancel_download, settings_item_rec, settings_title, settings_views; the
    // first miss stops the chain.
    TextView cancelDownload = ViewBindings.findChildViewById(rootView, id);
    if (cancelDownload != null) {
      id = R.id.settings_item_rec;
      RecyclerView settingsItemRec = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemRec != null) {
        id = R.id.settings_title;
        TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
        if (settingsTitle != null) {
          id = R.id.settings_views;
          RelativeLayout settingsViews = ViewBindings.findChildViewById(rootView, id);
          if (settingsViews != null) {
            // The root must be a RelativeLayout, or this cast throws a ClassCastException.
            return new DialogForDownloadingBinding((RelativeLayout) rootView, cancelDownload,
                settingsItemRec, settingsTitle, settingsViews);
          }
        }
      }
    }
    // id holds the ID that came back null. If only settings_views is missing, the message names
    // settings_views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
