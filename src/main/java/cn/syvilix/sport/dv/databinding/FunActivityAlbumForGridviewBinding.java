/*
 * Gives typed access to the ten child views of the fun_activity_album_for_gridview layout. Both
 * inflate methods inflate the layout detached, attach it by hand if asked, and pass the root to
 * bind. bind looks each view up in a fixed order and throws a NullPointerException naming the
 * first id it cannot resolve. Only a complete set reaches the private constructor, so no caller
 * can hold a half-built instance.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view binding for the resource layout/fun_activity_album_for_gridview.xml.
 *
 * Use {@link #getRoot()} to access the Android root view.
 */
public final class FunActivityAlbumForGridviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * In this layout the delete and download actions are TextViews. The typed local in bind makes a
   * view of another type under the same id fail with a ClassCastException.
   */
  @Nullable
  public final TextView actionDelete;

  @Nullable
  public final TextView actionDownload;

  @Nullable
  public final TextView actionSelectAll;

  @Nullable
  public final LinearLayout bottomViews;

  @Nullable
  public final ImageButton btnBack;

  @Nullable
  public final TextView btnSelect;

  /**
   * This is a GridView even though it shares the recycle_view id with the RecyclerView fields of
   * other bindings, so adapter code written for one layout does not carry over to the other.
   */
  @Nullable
  public final GridView recycleView;

  @Nullable
  public final TextView selectPhoto;

  @Nullable
  public final TextView selectVideo;

  @Nullable
  public final RelativeLayout topViews;

  private FunActivityAlbumForGridviewBinding(@NonNull RelativeLayout rootView,
      @Nullable TextView actionDelete, @Nullable TextView actionDownload,
      @Nullable TextView actionSelectAll, @Nullable LinearLayout bottomViews,
      @Nullable ImageButton btnBack, @Nullable TextView btnSelect, @Nullable GridView recycleView,
      @Nullable TextView selectPhoto, @Nullable TextView selectVideo,
      @Nullable RelativeLayout topViews) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionDownload = actionDownload;
    this.actionSelectAll = actionSelectAll;
    this.bottomViews = bottomViews;
    this.btnBack = btnBack;
    this.btnSelect = btnSelect;
    this.recycleView = recycleView;
    this.selectPhoto = selectPhoto;
    this.selectVideo = selectVideo;
    this.topViews = topViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that was checked and cast in bind.
    return rootView;
  }

  @NonNull
  public static FunActivityAlbumForGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunActivityAlbumForGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it shape the root's layout params, while the inflater
    // still returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fun_activity_album_for_gridview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunActivityAlbumForGridviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the message code below this block, carrying the id that failed in
    // id.
    missingId: {
      id = R.id.action_delete;
      TextView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_download;
      TextView actionDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      id = R.id.action_select_all;
      TextView actionSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectAll == null) {
        break missingId;
      }

      id = R.id.bottom_views;
      LinearLayout bottomViews = ViewBindings.findChildViewById(rootView, id);
      if (bottomViews == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_select;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // The GridView local is where a type mismatch under recycle_view shows up, as a
      // ClassCastException, before any null check.
      GridView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.select_photo;
      TextView selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.select_video;
      TextView selectVideo = ViewBindings.findChildViewById(rootView, id);
      if (selectVideo == null) {
        break missingId;
      }

      id = R.id.top_views;
      RelativeLayout topViews = ViewBindings.findChildViewById(rootView, id);
      if (topViews == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new FunActivityAlbumForGridviewBinding((RelativeLayout) rootView, actionDelete,
          actionDownload, actionSelectAll, bottomViews, btnBack, btnSelect, recycleView,
          selectPhoto, selectVideo, topViews);
    }
    // Resolves the failing id to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
