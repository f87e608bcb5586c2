/*
 * Binds the frag_album_for_gridview layout, which uses the same child ids as frag_album but puts a
 * GridView under R.id.recycleview. inflate builds the tree from that layout and hands it to bind.
 * bind resolves the five children in a fixed order and builds the binding with a RelativeLayout
 * root only when every one is found. If one is missing, it throws with that id's resource name.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FragAlbumForGridviewBinding implements ViewBinding {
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
   * Typed as GridView although its name and id match the RecyclerView field of FragAlbumBinding,
   * so code written for one binding cannot treat this field as a RecyclerView.
   */
  @NonNull
  public final GridView recycleview;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument for null.
   */
  private FragAlbumForGridviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionDelete, @NonNull TextView actionSelect,
      @NonNull TextView actionShare, @NonNull LinearLayout bottomViews,
      @NonNull GridView recycleview) {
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
  public static FragAlbumForGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAlbumForGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attachment waits for the check
    // below, so bind receives this layout's own root.
    View root = inflater.inflate(R.layout.frag_album_for_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAlbumForGridviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the constructor takes its arguments. The first null leaves the
    // block, so later ids are not checked and only one missing view is ever reported.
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
      GridView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the root of frag_album_for_gridview.
      return new FragAlbumForGridviewBinding((RelativeLayout) rootView, actionDelete, actionSelect,
          actionShare, bottomViews, recycleview);
    }
    // The message carries the full resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
