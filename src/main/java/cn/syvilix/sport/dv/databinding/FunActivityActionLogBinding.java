/*
 * Inflates or binds the fun_activity_action_log layout and holds its back image button, clear
 * button and content text view along with the RelativeLayout root. inflate builds the tree and
 * defers to bind. bind finds each of the three ids under the root, throws a NullPointerException
 * naming the first missing one, and otherwise calls the private constructor.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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
 * <p>Generated from the fun_activity_action_log layout file.
 *
 */
@SuppressWarnings("ALL")
public final class FunActivityActionLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button clear;

  @NonNull
  public final TextView content;

  private FunActivityActionLogBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull Button clear, @NonNull TextView content) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunActivityActionLogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without its XML layout params, since no parent is available
    // to create them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunActivityActionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_activity_action_log, parent, false);
    if (attachToParent) {
      // Added after inflation so bind still receives the layout root; with a null parent this line
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunActivityActionLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // clear is typed Button while back is ImageButton. Each lookup is assigned to its declared
      // type, so a layout that changes a view's class makes that assignment fail with
      // ClassCastException.
      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new FunActivityActionLogBinding((RelativeLayout) rootView, back, clear, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
