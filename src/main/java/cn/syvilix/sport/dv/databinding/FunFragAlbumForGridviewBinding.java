/*
 * Binds the fun_frag_album_for_gridview layout, exposing a RelativeLayout root, three TextView
 * actions, a LinearLayout and a GridView as final fields. inflate creates the tree and passes its
 * root to bind, which resolves five children by ID and builds the instance only if all exist.
 * Instances hold nothing but these view references.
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

/**
 * A view binding for resource: fun_frag_album_for_gridview
 */
@SuppressWarnings("unused")
public final class FunFragAlbumForGridviewBinding implements ViewBinding {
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
   * Despite its name this field is a GridView, so adapter and scrolling calls must use the
   * GridView API.
   */
  @NonNull
  public final GridView recycleview;

  /**
   * Private; bind passes only views it has already checked for null.
   */
  private FunFragAlbumForGridviewBinding(@NonNull RelativeLayout rootView,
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
  public static FunFragAlbumForGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView.
   */
  @NonNull
  public static FunFragAlbumForGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_frag_album_for_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunFragAlbumForGridviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order action_delete, action_select, action_share, bottom_views,
    // recycleview; the first null result jumps to the throw.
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
      // The view with ID recycleview must be a GridView here; a RecyclerView under that ID would
      // throw ClassCastException on assignment.
      GridView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, matching getRoot's return type.
      return new FunFragAlbumForGridviewBinding((RelativeLayout) rootView, actionDelete,
          actionSelect, actionShare, bottomViews, recycleview);
    }
    // Example: if action_share is missing, id holds R.id.action_share and the NullPointerException
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
