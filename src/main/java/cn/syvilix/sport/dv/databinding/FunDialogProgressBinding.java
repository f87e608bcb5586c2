/*
 * Binds the fun_dialog_progress layout, giving typed access to a RelativeLayout root, a TextView
 * and a ProgressBar. inflate produces the view tree and delegates to bind, which finds both
 * children or throws.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view binding for resource: fun_dialog_progress
 */
@SuppressWarnings("unused")
public final class FunDialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Private; instances come only from bind once both children are found.
   */
  private FunDialogProgressBinding(@NonNull RelativeLayout rootView, @NonNull TextView progressTv,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressTv = progressTv;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by an explicit addView only when attachToParent is true; a null parent is
   * then not allowed.
   */
  @NonNull
  public static FunDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunDialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // progress_tv is checked first, so if both children are missing the error names progress_tv.
    missingId: {
      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FunDialogProgressBinding((RelativeLayout) rootView, progressTv, progressbar);
    }
    // If only progressbar is absent, id equals R.id.progressbar here and the thrown message
    // reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
