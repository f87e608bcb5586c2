/*
 * Wraps a download row layout with a LinearLayout root. The root holds an action image button, a
 * nested LinearLayout, status and file name text views, and a ProgressBar. The inflate overloads
 * load the layout and delegate to bind. Bind finds the five children by id in order, and an absent
 * child raises a NullPointerException that names its id.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class DownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageButton, unlike the TextView fields in the other bindings; bind casts the found view to
   * this type.
   */
  @NonNull
  public final ImageButton doAction;

  @NonNull
  public final LinearLayout downloadStateLayout;

  @NonNull
  public final TextView downloadStatus;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ProgressBar progressBar;

  private DownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageButton doAction,
      @NonNull LinearLayout downloadStateLayout, @NonNull TextView downloadStatus,
      @NonNull TextView fileName, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.doAction = doAction;
    this.downloadStateLayout = downloadStateLayout;
    this.downloadStatus = downloadStatus;
    this.fileName = fileName;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies the parent's layout params without
    // adding the view; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in field order, and each failure breaks to the throw with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.doAction;
      ImageButton doAction = ViewBindings.findChildViewById(rootView, id);
      if (doAction == null) {
        break missingId;
      }

      id = R.id.download_state_layout;
      LinearLayout downloadStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateLayout == null) {
        break missingId;
      }

      // The downloadStatus id is bound here as a TextView, while DownloadContentDialogBinding
      // binds the same id as a ListView, so each class works only with its own layout.
      id = R.id.downloadStatus;
      TextView downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws; the constructor order must match the
      // fields.
      return new DownloadBinding((LinearLayout) rootView, doAction, downloadStateLayout,
          downloadStatus, fileName, progressBar);
    }
    // getResourceName maps the numeric id back to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
