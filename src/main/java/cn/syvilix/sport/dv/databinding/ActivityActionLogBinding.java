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
 * The type Activity action log binding.
 */
public final class ActivityActionLogBinding implements ViewBinding {
  /**
   * Binds activity_action_log. Its root must be a RelativeLayout, and back, clear and content must
   * all exist.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  /**
   * The Back.
   */
  public final ImageButton back;

  @NonNull
  /**
   * The Clear.
   */
  public final Button clear;

  @NonNull
  /**
   * The Content.
   */
  public final TextView content;

  private ActivityActionLogBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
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
  /**
   * Inflate activity action log binding.
   *
   * @param inflater the inflater
   * @return the activity action log binding
   */
  public static ActivityActionLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  /**
   * Inflate activity action log binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity action log binding
   */
  public static ActivityActionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout's root rather than the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_action_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks back, clear and content in that order; the first one missing is named in a
   * NullPointerException. For example, with both clear and content absent, the error reports
   * clear.
   */
  @NonNull
  /**
   * Bind activity action log binding.
   *
   * @param rootView the root view
   * @return the activity action log binding
   */
  public static ActivityActionLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      // The cast fails with ClassCastException if the layout's root is another type.
      return new ActivityActionLogBinding((RelativeLayout) rootView, back, clear, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
