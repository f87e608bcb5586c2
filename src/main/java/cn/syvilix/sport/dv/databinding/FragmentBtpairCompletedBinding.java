/*
 * Wraps the fragment_btpair_completed layout, exposing its LinearLayout root and four children: an
 * ImageButton, two TextViews and a RelativeLayout. inflate builds the tree and bind checks
 * back_btn, done_txv, title and toolbar_layout in that order. bind either builds the binding or
 * throws for the first absent id.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FragmentBtpairCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView doneTxv;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  private FragmentBtpairCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backBtn, @NonNull TextView doneTxv, @NonNull TextView title,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.doneTxv = doneTxv;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBtpairCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBtpairCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root rather than parent; bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_btpair_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBtpairCompletedBinding bind(@NonNull View rootView) {
    int id;
    // If only toolbar_layout is missing, the first three lookups pass, id is R.id.toolbar_layout
    // when the break happens, and the message names it.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.done_txv;
      TextView doneTxv = ViewBindings.findChildViewById(rootView, id);
      if (doneTxv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new FragmentBtpairCompletedBinding((LinearLayout) rootView, backBtn, doneTxv, title,
          toolbarLayout);
    }
    // Builds the message from the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
