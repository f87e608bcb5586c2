/*
 * Wraps a download dialog title layout with a RelativeLayout root and one text view,
 * cancel_all_txv. Inflate loads the layout and hands it to bind. Bind finds that child or throws
 * NullPointerException naming the id.
 */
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

public final class DownloadDialogTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelAllTxv;

  private DownloadDialogTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelAllTxv) {
    this.rootView = rootView;
    this.cancelAllTxv = cancelAllTxv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is decided only by attachToParent below, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.download_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the return and reaches the throw; the only way out without
    // throwing is the return.
    missingId: {
      id = R.id.cancel_all_txv;
      TextView cancelAllTxv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllTxv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new DownloadDialogTitleBinding((RelativeLayout) rootView, cancelAllTxv);
    }
    // There is one lookup, so id always names cancel_all_txv when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
