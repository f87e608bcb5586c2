/*
 * Binds the multi_pb_edit_view layout: a LinearLayout root holding delete, download and select
 * buttons and a selected-count label. Both inflate overloads pass the freshly inflated root to
 * bind, which looks up each child by id and throws on the first one missing. Because the private
 * constructor is reached only after every lookup succeeds, a returned instance never carries a
 * null field. editLayout and the root are one view, so changes made through either reference
 * affect the same layout.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class MultiPbEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionDelete;

  @NonNull
  public final ImageButton actionDownload;

  @NonNull
  public final ImageButton actionSelect;

  /**
   * Not a separate child: it is the root view itself, taken from bind's cast.
   */
  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView infoSelectedNum;

  private MultiPbEditViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionDelete, @NonNull ImageButton actionDownload,
      @NonNull ImageButton actionSelect, @NonNull LinearLayout editLayout,
      @NonNull TextView infoSelectedNum) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionDownload = actionDownload;
    this.actionSelect = actionSelect;
    this.editLayout = editLayout;
    this.infoSelectedNum = infoSelectedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiPbEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attachment; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiPbEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so the return value is the inflated root rather
    // than the parent; the manual addView then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.multi_pb_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiPbEditViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The check order decides the error reported: if both action_download and info_selected_num
    // were absent, only action_download would be named.
    missingId: {
      id = R.id.action_delete;
      ImageButton actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_download;
      ImageButton actionDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      id = R.id.action_select;
      ImageButton actionSelect = ViewBindings.findChildViewById(rootView, id);
      if (actionSelect == null) {
        break missingId;
      }

      // The view handed to bind must itself be a LinearLayout; any other root type throws
      // ClassCastException here before info_selected_num is checked.
      LinearLayout editLayout = (LinearLayout) rootView;

      id = R.id.info_selected_num;
      TextView infoSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (infoSelectedNum == null) {
        break missingId;
      }

      return new MultiPbEditViewBinding((LinearLayout) rootView, actionDelete, actionDownload,
          actionSelect, editLayout, infoSelectedNum);
    }
    // id still holds the last lookup attempted, which is the one that failed, so its resource name
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
