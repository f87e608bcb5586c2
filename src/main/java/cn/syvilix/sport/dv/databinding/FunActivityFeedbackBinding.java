/*
 * Gives typed access to the five child views of the fun_activity_feedback layout: a back button,
 * an EditText, a Button and two title views. The inflate overloads produce a detached root, attach
 * it on request and call bind. bind finds each id in order and either returns a full instance or
 * throws a NullPointerException naming the first missing id.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view binding for the resource layout/fun_activity_feedback.xml.
 *
 * Use {@link #getRoot()} to access the Android root view.
 */
public final class FunActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final ImageButton back;

  /**
   * Never null on a built instance, because bind requires every view before calling the private
   * constructor.
   */
  @Nullable
  public final EditText et;

  @Nullable
  public final Button startConnect;

  @Nullable
  public final TextView title;

  @Nullable
  public final RelativeLayout titleViews;

  private FunActivityFeedbackBinding(@NonNull RelativeLayout rootView, @Nullable ImageButton back,
      @Nullable EditText et, @Nullable Button startConnect, @Nullable TextView title,
      @Nullable RelativeLayout titleViews) {
    this.rootView = rootView;
    this.back = back;
    this.et = et;
    this.startConnect = startConnect;
    this.title = title;
    this.titleViews = titleViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root RelativeLayout that bind cast.
    return rootView;
  }

  @NonNull
  public static FunActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params only; the inflater returns the layout root, which
    // bind expects.
    View root = inflater.inflate(R.layout.fun_activity_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block early, with id naming the missing view for the message
    // below.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.start_connect;
      Button startConnect = ViewBindings.findChildViewById(rootView, id);
      if (startConnect == null) {
        break missingId;
      }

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

      // Reached only when all five views were found; the cast requires the root to be a
      // RelativeLayout.
      return new FunActivityFeedbackBinding((RelativeLayout) rootView, back, et, startConnect, title,
          titleViews);
    }
    // Turns the numeric id into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
