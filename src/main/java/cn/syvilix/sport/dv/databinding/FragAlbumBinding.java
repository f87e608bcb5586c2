/*
 * Holds typed references into the frag_album layout: a RelativeLayout root, three TextViews, a
 * LinearLayout and a RecyclerView. Both inflate methods end in bind. bind looks up action_delete,
 * action_select, action_share, bottom_views and recycleview in that order. It builds the binding
 * only when all five exist; otherwise it throws and names the first absent id.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FragAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionDelete;

  @NonNull
  public final TextView actionSelect;

  @NonNull
  public final TextView actionShare;

  @NonNull
  public final LinearLayout bottomViews;

  /**
   * bind assigns the view with R.id.recycleview here, so that view must be a RecyclerView or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recycleview;

  private FragAlbumBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionDelete,
      @NonNull TextView actionSelect, @NonNull TextView actionShare,
      @NonNull LinearLayout bottomViews, @NonNull RecyclerView recycleview) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionSelect = actionSelect;
    this.actionShare = actionShare;
    this.bottomViews = bottomViews;
    this.recycleview = recycleview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout parameters from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent only controls the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. For example, if action_delete and action_select exist
    // but action_share does not, the break carries R.id.action_share out and the last two lookups
    // never run.
    missingId: {
      id = R.id.action_delete;
      TextView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_select;
      TextView actionSelect = ViewBindings.findChildViewById(rootView, id);
      if (actionSelect == null) {
        break missingId;
      }

      id = R.id.action_share;
      TextView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.bottom_views;
      LinearLayout bottomViews = ViewBindings.findChildViewById(rootView, id);
      if (bottomViews == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      // Cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new FragAlbumBinding((RelativeLayout) rootView, actionDelete, actionSelect,
          actionShare, bottomViews, recycleview);
    }
    // Only a break reaches this line, so id is always the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
