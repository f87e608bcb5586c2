/*
 * Binds layout_toolbar, a LinearLayout root holding one TextView exposed as ViewTitle. inflate
 * builds the layout and calls bind, which finds that TextView by id or throws naming it.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view Binding for layout_toolbar.xml.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name matches the id ViewTitle exactly, capital letter included.
   */
  @NonNull
  public final TextView ViewTitle;

  private LayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView ViewTitle) {
    this.rootView = rootView;
    this.ViewTitle = ViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the toolbar root itself for bind; parent, when given, only lends layout
    // params, and attaching happens below if asked.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name a missing view.
    int id;
    missingId: {
      id = R.id.ViewTitle;
      TextView ViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (ViewTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutToolbarBinding((LinearLayout) rootView, ViewTitle);
    }
    // For a missing ViewTitle the message carries the full resource name of R.id.ViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
