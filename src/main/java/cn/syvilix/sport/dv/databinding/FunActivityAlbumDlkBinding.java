/*
 * Gives typed access to the views of the fun_activity_album_dlk layout, so callers can use them
 * without repeating id lookups. Both inflate methods end in bind, and a caller may also pass an
 * already inflated root straight to bind. bind resolves sixteen child views by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. When every lookup
 * succeeds, it hands all the views to the private constructor, which assigns each final field
 * exactly once.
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
import cn.syvilix.sport.dv.sth.MatchHeightImageView;

/**
 * A view binding for the resource layout/fun_activity_album_dlk.xml.
 *
 * Use {@link #getRoot()} to access the Android root view.
 */
public final class FunActivityAlbumDlkBinding implements ViewBinding {
  /**
   * The layout root, held privately and handed out only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite the Nullable mark, this field and the other view fields are never null on an instance:
   * the constructor is private and its only caller, bind, rejects every null lookup before
   * constructing.
   */
  @Nullable
  public final ImageButton actionDelete;

  @Nullable
  public final ImageButton actionDownload;

  @Nullable
  public final TextView actionSelectAll;

  @Nullable
  public final MatchHeightImageView adImageview;

  @Nullable
  public final ImageButton adSetting;

  @Nullable
  public final RelativeLayout adViews;

  @Nullable
  public final RelativeLayout bigViews;

  @Nullable
  public final LinearLayout bottomViews;

  @Nullable
  public final ImageButton btnBack;

  @Nullable
  public final TextView btnSelect;

  @Nullable
  public final ImageButton closeBig;

  @Nullable
  public final RecyclerView recycleView;

  @Nullable
  public final TextView selectPhoto;

  @Nullable
  public final TextView selectVideo;

  @Nullable
  public final TextView selectedCount;

  @Nullable
  public final RelativeLayout topViews;

  private FunActivityAlbumDlkBinding(@NonNull RelativeLayout rootView,
      @Nullable ImageButton actionDelete, @Nullable ImageButton actionDownload,
      @Nullable TextView actionSelectAll, @Nullable MatchHeightImageView adImageview,
      @Nullable ImageButton adSetting, @Nullable RelativeLayout adViews,
      @Nullable RelativeLayout bigViews, @Nullable LinearLayout bottomViews,
      @Nullable ImageButton btnBack, @Nullable TextView btnSelect, @Nullable ImageButton closeBig,
      @Nullable RecyclerView recycleView, @Nullable TextView selectPhoto,
      @Nullable TextView selectVideo, @Nullable TextView selectedCount,
      @Nullable RelativeLayout topViews) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionDownload = actionDownload;
    this.actionSelectAll = actionSelectAll;
    this.adImageview = adImageview;
    this.adSetting = adSetting;
    this.adViews = adViews;
    this.bigViews = bigViews;
    this.bottomViews = bottomViews;
    this.btnBack = btnBack;
    this.btnSelect = btnSelect;
    this.closeBig = closeBig;
    this.recycleView = recycleView;
    this.selectPhoto = selectPhoto;
    this.selectVideo = selectVideo;
    this.selectedCount = selectedCount;
    this.topViews = topViews;
  }

  /**
   * Returns the same RelativeLayout that bind was given, that is, the whole inflated layout rather
   * than any one child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FunActivityAlbumDlkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunActivityAlbumDlkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params
    // for the root, but the call then returns the layout's own root rather than the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.fun_activity_album_dlk, parent, false);
    // Attaching is done here instead, directly on parent, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every required id and must itself be a RelativeLayout, or the cast
   * before construction throws ClassCastException.
   */
  @NonNull
  public static FunActivityAlbumDlkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call, leaving id
    // set to the id that failed for the error path below; the block otherwise always ends in a
    // return.
    missingId: {
      id = R.id.action_delete;
      ImageButton actionDelete = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null. For example, if action_delete is found but action_download
      // is not, the exception names action_download and the later ids are never checked.
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_download;
      ImageButton actionDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      id = R.id.action_select_all;
      TextView actionSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectAll == null) {
        break missingId;
      }

      id = R.id.ad_imageview;
      // The found view is assigned to a MatchHeightImageView local, so a view of another type
      // under this id fails with a ClassCastException here instead of returning null.
      MatchHeightImageView adImageview = ViewBindings.findChildViewById(rootView, id);
      if (adImageview == null) {
        break missingId;
      }

      id = R.id.ad_setting;
      ImageButton adSetting = ViewBindings.findChildViewById(rootView, id);
      if (adSetting == null) {
        break missingId;
      }

      id = R.id.ad_views;
      RelativeLayout adViews = ViewBindings.findChildViewById(rootView, id);
      if (adViews == null) {
        break missingId;
      }

      id = R.id.big_views;
      RelativeLayout bigViews = ViewBindings.findChildViewById(rootView, id);
      if (bigViews == null) {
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

      id = R.id.close_big;
      ImageButton closeBig = ViewBindings.findChildViewById(rootView, id);
      if (closeBig == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.selected_count;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.top_views;
      RelativeLayout topViews = ViewBindings.findChildViewById(rootView, id);
      if (topViews == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast only at this point, so a
      // root of the wrong type is caught after its children were found.
      return new FunActivityAlbumDlkBinding((RelativeLayout) rootView, actionDelete, actionDownload,
          actionSelectAll, adImageview, adSetting, adViews, bigViews, bottomViews, btnBack,
          btnSelect, closeBig, recycleView, selectPhoto, selectVideo, selectedCount, topViews);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view was missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
