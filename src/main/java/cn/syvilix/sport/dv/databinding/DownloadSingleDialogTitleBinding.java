/*
 * Wraps a single-download dialog title layout with a RelativeLayout root and one ImageButton,
 * exit. Inflate loads the layout and delegates to bind. Bind resolves the button by id or throws
 * NullPointerException naming it.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class DownloadSingleDialogTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton exit;

  private DownloadSingleDialogTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton exit) {
    this.rootView = rootView;
    this.exit = exit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSingleDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSingleDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params during inflation, but the view joins parent only through the
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.download_single_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSingleDialogTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.exit;
      // The found view is cast to ImageButton by the assignment; a view with this id of another
      // class throws ClassCastException.
      ImageButton exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      // This requires the bound view to be a RelativeLayout, the same type that getRoot returns.
      return new DownloadSingleDialogTitleBinding((RelativeLayout) rootView, exit);
    }
    // The id from the failed lookup is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
