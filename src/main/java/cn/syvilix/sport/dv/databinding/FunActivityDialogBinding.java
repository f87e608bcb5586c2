/*
 * Gives typed access to the seven child views of the fun_activity_dialog layout, among them an
 * EditText, a Button and a RecyclerView. Inflation goes through the inflate overloads and ends in
 * bind, or a caller binds an existing root directly. bind resolves the ids in a fixed order and
 * constructs the object only when none is missing; otherwise it throws a NullPointerException
 * naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view binding for the resource layout/fun_activity_dialog.xml.
 *
 * Use {@link #getRoot()} to access the Android root view.
 */
public final class FunActivityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the other view fields are never null on a built instance, because bind checks
   * each one before calling the private constructor.
   */
  @Nullable
  public final ImageButton back;

  @Nullable
  public final RelativeLayout bottomViews;

  @Nullable
  public final EditText contentEt;

  @Nullable
  public final RecyclerView recycleView;

  @Nullable
  public final Button sendBtn;

  @Nullable
  public final TextView tipsTv;

  @Nullable
  public final RelativeLayout titleView;

  private FunActivityDialogBinding(@NonNull RelativeLayout rootView, @Nullable ImageButton back,
      @Nullable RelativeLayout bottomViews, @Nullable EditText contentEt,
      @Nullable RecyclerView recycleView, @Nullable Button sendBtn, @Nullable TextView tipsTv,
      @Nullable RelativeLayout titleView) {
    this.rootView = rootView;
    this.back = back;
    this.bottomViews = bottomViews;
    this.contentEt = contentEt;
    this.recycleView = recycleView;
    this.sendBtn = sendBtn;
    this.tipsTv = tipsTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root RelativeLayout passed through bind.
    return rootView;
  }

  @NonNull
  public static FunActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflater returns the layout root for bind, while parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fun_activity_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunActivityDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup jumps out of this block to the message code, with id holding the id that
    // failed.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_views;
      RelativeLayout bottomViews = ViewBindings.findChildViewById(rootView, id);
      if (bottomViews == null) {
        break missingId;
      }

      id = R.id.content_et;
      // The EditText local type means a view of another class under content_et throws
      // ClassCastException here, before the null check runs.
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded; a root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new FunActivityDialogBinding((RelativeLayout) rootView, back, bottomViews, contentEt,
          recycleView, sendBtn, tipsTv, titleView);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
