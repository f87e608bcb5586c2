/*
 * Binds the album screen's layout to typed fields, so callers reach its views without doing their
 * own lookups. The three-argument inflate inflates the layout without attaching it, adds the root
 * to the parent when asked, and then hands the root to bind. The one-argument overload delegates
 * to it. bind looks up each required child by id in a fixed order and builds an instance only when
 * all sixteen are found. Otherwise it throws a NullPointerException naming the first missing id.
 * Every field is final and is set once in the private constructor, so an instance keeps referring
 * to the same views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * The type Activity album binding.
 */
public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * Holds the layout root itself, not a view looked up by id; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  /**
   * The Action delete.
   */
  public final TextView actionDelete;

  @NonNull
  /**
   * The Action download.
   */
  public final TextView actionDownload;

  @NonNull
  /**
   * The Action select all.
   */
  public final TextView actionSelectAll;

  @NonNull
  /**
   * The Bottom views.
   */
  public final LinearLayout bottomViews;

  @NonNull
  /**
   * The Btn back.
   */
  public final ImageButton btnBack;

  @NonNull
  /**
   * The Btn select.
   */
  public final TextView btnSelect;

  @NonNull
  /**
   * The Recycle view.
   */
  public final RecyclerView recycleView;

  @NonNull
  /**
   * The Select photo.
   */
  public final TextView selectPhoto;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  /**
   * The Select photo line.
   */
  public final View selectPhotoLine;

  @NonNull
  /**
   * The Select photo views.
   */
  public final RelativeLayout selectPhotoViews;

  @NonNull
  /**
   * The Select video.
   */
  public final TextView selectVideo;

  @NonNull
  /**
   * The Select video line.
   */
  public final View selectVideoLine;

  @NonNull
  /**
   * The Select video views.
   */
  public final RelativeLayout selectVideoViews;

  @NonNull
  /**
   * The Tab layout.
   */
  public final LinearLayout tabLayout;

  @NonNull
  /**
   * The Title.
   */
  public final TextView title;

  @NonNull
  /**
   * The Top views.
   */
  public final RelativeLayout topViews;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAlbumBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionDelete,
      @NonNull TextView actionDownload, @NonNull TextView actionSelectAll,
      @NonNull LinearLayout bottomViews, @NonNull ImageButton btnBack, @NonNull TextView btnSelect,
      @NonNull RecyclerView recycleView, @NonNull TextView selectPhoto,
      @NonNull View selectPhotoLine, @NonNull RelativeLayout selectPhotoViews,
      @NonNull TextView selectVideo, @NonNull View selectVideoLine,
      @NonNull RelativeLayout selectVideoViews, @NonNull LinearLayout tabLayout,
      @NonNull TextView title, @NonNull RelativeLayout topViews) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionDownload = actionDownload;
    this.actionSelectAll = actionSelectAll;
    this.bottomViews = bottomViews;
    this.btnBack = btnBack;
    this.btnSelect = btnSelect;
    this.recycleView = recycleView;
    this.selectPhoto = selectPhoto;
    this.selectPhotoLine = selectPhotoLine;
    this.selectPhotoViews = selectPhotoViews;
    this.selectVideo = selectVideo;
    this.selectVideoLine = selectVideoLine;
    this.selectVideoViews = selectVideoViews;
    this.tabLayout = tabLayout;
    this.title = title;
    this.topViews = topViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  /**
   * Inflate activity album binding.
   *
   * @param inflater the inflater
   * @return the activity album binding
   */
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  /**
   * Inflate activity album binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity album binding
   */
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, inflate would return
    // the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the layout params generated from the parent. parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated. It only looks up children and neither
   * inflates nor attaches anything.
   */
  @NonNull
  /**
   * Bind activity album binding.
   *
   * @param rootView the root view
   * @return the activity album binding
   */
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first of them
      // is reported.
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
      // findChildViewById is generic, so a view with this id that is not a RecyclerView fails with
      // a ClassCastException at this assignment, not with the missing-view error.
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.select_photo;
      TextView selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.select_photo_line;
      View selectPhotoLine = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoLine == null) {
        break missingId;
      }

      id = R.id.select_photo_views;
      RelativeLayout selectPhotoViews = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoViews == null) {
        break missingId;
      }

      id = R.id.select_video;
      TextView selectVideo = ViewBindings.findChildViewById(rootView, id);
      if (selectVideo == null) {
        break missingId;
      }

      id = R.id.select_video_line;
      View selectVideoLine = ViewBindings.findChildViewById(rootView, id);
      if (selectVideoLine == null) {
        break missingId;
      }

      id = R.id.select_video_views;
      RelativeLayout selectVideoViews = ViewBindings.findChildViewById(rootView, id);
      if (selectVideoViews == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_views;
      RelativeLayout topViews = ViewBindings.findChildViewById(rootView, id);
      if (topViews == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAlbumBinding((RelativeLayout) rootView, actionDelete, actionDownload,
          actionSelectAll, bottomViews, btnBack, btnSelect, recycleView, selectPhoto,
          selectPhotoLine, selectPhotoViews, selectVideo, selectVideoLine, selectVideoViews,
          tabLayout, title, topViews);
    }
    // getResourceName gives the fully qualified name, with package, type and entry, so the message
    // identifies exactly which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view break at bind time rather than when
    // the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
