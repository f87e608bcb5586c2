/*
 * Inflates or wraps the fun_frag_help_center layout, holding typed references to its go_dialog
 * button and its web view. inflate creates the view tree and hands it to bind, which fails with a
 * NullPointerException naming the first child it cannot find, so fields are never null once an
 * instance exists.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FunFragHelpCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button goDialog;

  @NonNull
  public final WebView webView;

  /**
   * Private, so the only way to get an instance is through bind, after both children have been
   * found.
   */
  private FunFragHelpCenterBinding(@NonNull RelativeLayout rootView, @NonNull Button goDialog,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.goDialog = goDialog;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunFragHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunFragHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument inflate passes, the inflated root gets no layout
    // params from a parent.
    View root = inflater.inflate(R.layout.fun_frag_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunFragHelpCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.go_dialog;
      Button goDialog = ViewBindings.findChildViewById(rootView, id);
      if (goDialog == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a RelativeLayout.
      return new FunFragHelpCenterBinding((RelativeLayout) rootView, goDialog, webView);
    }
    // getResourceName converts the stored int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
