/*
 * Binds the content_download_size_dialog layout: a RelativeLayout root holding one EditText
 * exposed as downloadSize. Inflation goes through bind, which throws a NullPointerException naming
 * download_size if that child is absent.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class ContentDownloadSizeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText downloadSize;

  private ContentDownloadSizeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText downloadSize) {
    this.rootView = rootView;
    this.downloadSize = downloadSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDownloadSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDownloadSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs. Attaching, if
    // requested, follows.
    View root = inflater.inflate(R.layout.content_download_size_dialog, parent, false);
    // Requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDownloadSizeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.download_size;
      EditText downloadSize = ViewBindings.findChildViewById(rootView, id);
      if (downloadSize == null) {
        break missingId;
      }

      // Reached only when downloadSize was found. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ContentDownloadSizeDialogBinding((RelativeLayout) rootView, downloadSize);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
