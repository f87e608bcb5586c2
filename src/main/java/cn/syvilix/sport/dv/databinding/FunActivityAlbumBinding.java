/*
 * Inflates or binds the fun_activity_album layout and exposes sixteen child views: five image
 * buttons, five text views, a recycler view, a MatchHeightImageView and four layouts. inflate
 * builds the tree and calls bind. bind looks up every id under the root in alphabetical order.
 * Only when all sixteen are found does it pass them, with the RelativeLayout root, to the private
 * constructor. A missing view ends binding with a NullPointerException naming its id.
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
 * A view Binding object can inflate xml layout file into related View.
 *
 * <p>Generated from the fun_activity_album layout file.
 *
 */
@SuppressWarnings("ALL")
public final class FunActivityAlbumBinding implements ViewBinding {
  /**
   * Unlike the children, the root is not a public field; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionDelete;

  @NonNull
  public final ImageButton actionDownload;

  @NonNull
  public final TextView actionSelectAll;

  /**
   * MatchHeightImageView is the app's own class and the lookup assigns to it directly. A layout
   * that uses a plain ImageView at this id would fail at the assignment in bind.
   */
  @NonNull
  public final MatchHeightImageView adImageview;

  @NonNull
  public final ImageButton adSetting;

  @NonNull
  public final RelativeLayout adViews;

  @NonNull
  public final RelativeLayout bigViews;

  @NonNull
  public final LinearLayout bottomViews;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final ImageButton closeBig;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView selectPhoto;

  @NonNull
  public final TextView selectVideo;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final RelativeLayout topViews;

  /**
   * The argument order matches the field order and the order in which bind finds the views.
   * Neighbouring parameters of the same type, such as actionDelete and actionDownload, could be
   * swapped without any type error.
   */
  private FunActivityAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionDelete, @NonNull ImageButton actionDownload,
      @NonNull TextView actionSelectAll, @NonNull MatchHeightImageView adImageview,
      @NonNull ImageButton adSetting, @NonNull RelativeLayout adViews,
      @NonNull RelativeLayout bigViews, @NonNull LinearLayout bottomViews,
      @NonNull ImageButton btnBack, @NonNull TextView btnSelect, @NonNull ImageButton closeBig,
      @NonNull RecyclerView recycleView, @NonNull TextView selectPhoto,
      @NonNull TextView selectVideo, @NonNull TextView selectedCount,
      @NonNull RelativeLayout topViews) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root. addView below does the
    // attaching, so bind always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fun_activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunActivityAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.action_delete;
      // With sixteen sequential lookups, a layout lacking several ids reports only the first in
      // this order. It takes one run per missing view to see them all reported.
      ImageButton actionDelete = ViewBindings.findChildViewById(rootView, id);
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

      // This is the last lookup; reaching the return below means every check passed, and id is no
      // longer read.
      id = R.id.top_views;
      RelativeLayout topViews = ViewBindings.findChildViewById(rootView, id);
      if (topViews == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. bind on any other root class throws
      // ClassCastException after all sixteen lookups succeed.
      return new FunActivityAlbumBinding((RelativeLayout) rootView, actionDelete, actionDownload,
          actionSelectAll, adImageview, adSetting, adViews, bigViews, bottomViews, btnBack,
          btnSelect, closeBig, recycleView, selectPhoto, selectVideo, selectedCount, topViews);
    }
    // Example: if R.id.close_big is absent, the first ten checks pass, the eleventh breaks out
    // with id set to it, and the message ends with ":id/close_big".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
