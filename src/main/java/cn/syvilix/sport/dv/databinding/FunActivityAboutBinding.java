/*
 * Inflates or binds the fun_activity_about layout and holds typed references to its back button,
 * logo image, title and version texts, and title layout. inflate creates the tree and passes it to
 * bind. bind resolves the five ids under the root in alphabetical order and throws on the first
 * missing one; otherwise it constructs the binding, so every public field is non-null.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view Binding object can inflate xml layout file into related View.
 *
 * <p>Generated from the fun_activity_about layout file.
 *
 */
@SuppressWarnings("ALL")
public final class FunActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView title;

  /**
   * This RelativeLayout child is separate from the RelativeLayout root held in rootView.
   */
  @NonNull
  public final RelativeLayout titleViews;

  @NonNull
  public final TextView version;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private FunActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull ImageView logoView, @NonNull TextView title, @NonNull RelativeLayout titleViews,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.back = back;
    this.logoView = logoView;
    this.title = title;
    this.titleViews = titleViews;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is deferred, so the layout root's params are
    // generated against that parent's type.
    View root = inflater.inflate(R.layout.fun_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // The lookup covers only views under this root, so the same id used in another layout on
      // screen does not match here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_views;
      RelativeLayout titleViews = ViewBindings.findChildViewById(rootView, id);
      if (titleViews == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new FunActivityAboutBinding((RelativeLayout) rootView, back, logoView, title,
          titleViews, version);
    }
    // Example: if only R.id.version is missing, the four earlier checks pass and the message ends
    // with ":id/version".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
