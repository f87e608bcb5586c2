/*
 * Wraps a download content dialog layout with a LinearLayout root, a ListView and a message text
 * view. Inflate loads the layout and passes it to bind. Bind finds the ListView first and then the
 * message view, and throws for the first one that is absent.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class DownloadContentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * It shares the downloadStatus id with DownloadBinding but is typed as a ListView here; binding
   * the wrong layout fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ListView downloadStatus;

  @NonNull
  public final TextView message;

  private DownloadContentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView downloadStatus, @NonNull TextView message) {
    this.rootView = rootView;
    this.downloadStatus = downloadStatus;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; adding to parent is a separate step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.download_content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadContentDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.downloadStatus;
      ListView downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other root class throws
      // ClassCastException.
      return new DownloadContentDialogBinding((LinearLayout) rootView, downloadStatus, message);
    }
    // If both children are missing, id still holds downloadStatus because that lookup runs first
    // and breaks before message is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
