/*
 * Binds the preview screen's layout and exposes its twenty named child views as final typed
 * fields, from buttons and labels to the SurfaceView used for video. Inflation goes through one
 * inflate overload that calls the other, which inflates without attaching, adds the root to the
 * parent only when asked, and then calls bind. bind checks each child in a fixed order and either
 * builds the object with every field filled or throws naming the first missing view. Because
 * construction is private and only bind calls it, holding an instance means every reference is
 * non-null at that moment.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FunActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionViews;

  @NonNull
  public final RelativeLayout bottomViews;

  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final ImageButton btnAlbum;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final TextView liveViewDot;

  @NonNull
  public final RelativeLayout photoModeBtn;

  /**
   * Typed as plain View, so only View methods such as visibility or background changes are
   * available on it without a cast.
   */
  @NonNull
  public final View photoModeLine;

  @NonNull
  public final TextView photoModeTv;

  @NonNull
  public final RelativeLayout playSurfaceViews;

  @NonNull
  public final TextView recordTimeTv;

  @NonNull
  public final RelativeLayout recordTimeViews;

  @NonNull
  public final TextView textAwb;

  @NonNull
  public final TextView textResolution;

  @NonNull
  public final RelativeLayout videoModeBtn;

  /**
   * Like photoModeLine, exposed as a plain View rather than a subclass.
   */
  @NonNull
  public final View videoModeLine;

  @NonNull
  public final TextView videoModeTv;

  @NonNull
  public final SurfaceView videoView;

  /**
   * Private so that bind is the only caller; each argument has already passed a null check there.
   */
  private FunActivityPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionViews, @NonNull RelativeLayout bottomViews,
      @NonNull ImageButton btnAction, @NonNull ImageButton btnAlbum, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnSettings, @NonNull TextView liveViewDot,
      @NonNull RelativeLayout photoModeBtn, @NonNull View photoModeLine,
      @NonNull TextView photoModeTv, @NonNull RelativeLayout playSurfaceViews,
      @NonNull TextView recordTimeTv, @NonNull RelativeLayout recordTimeViews,
      @NonNull TextView textAwb, @NonNull TextView textResolution,
      @NonNull RelativeLayout videoModeBtn, @NonNull View videoModeLine,
      @NonNull TextView videoModeTv, @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.actionViews = actionViews;
    this.bottomViews = bottomViews;
    this.btnAction = btnAction;
    this.btnAlbum = btnAlbum;
    this.btnBack = btnBack;
    this.btnSettings = btnSettings;
    this.liveViewDot = liveViewDot;
    this.photoModeBtn = photoModeBtn;
    this.photoModeLine = photoModeLine;
    this.photoModeTv = photoModeTv;
    this.playSurfaceViews = playSurfaceViews;
    this.recordTimeTv = recordTimeTv;
    this.recordTimeViews = recordTimeViews;
    this.textAwb = textAwb;
    this.textResolution = textResolution;
    this.videoModeBtn = videoModeBtn;
    this.videoModeLine = videoModeLine;
    this.videoModeTv = videoModeTv;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is returned unattached and the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; with true it would return the parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fun_activity_preview, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the parent's layout parameters from inflation while still placing
      // the root in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunActivityPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block lets every lookup share one failure path: a null breaks out with id
    // holding the ID that failed. For example, if text_awb and video_view were both missing,
    // lookup stops at text_awb, which comes first, and only that name appears in the error.
    missingId: {
      id = R.id.action_views;
      RelativeLayout actionViews = ViewBindings.findChildViewById(rootView, id);
      if (actionViews == null) {
        break missingId;
      }

      id = R.id.bottom_views;
      RelativeLayout bottomViews = ViewBindings.findChildViewById(rootView, id);
      if (bottomViews == null) {
        break missingId;
      }

      id = R.id.btn_action;
      ImageButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_album;
      ImageButton btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.live_view_dot;
      TextView liveViewDot = ViewBindings.findChildViewById(rootView, id);
      if (liveViewDot == null) {
        break missingId;
      }

      id = R.id.photo_mode_btn;
      RelativeLayout photoModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoModeBtn == null) {
        break missingId;
      }

      id = R.id.photo_mode_line;
      // findChildViewById returns whatever type the variable asks for, so a plain View variable
      // accepts any view carrying this ID.
      View photoModeLine = ViewBindings.findChildViewById(rootView, id);
      if (photoModeLine == null) {
        break missingId;
      }

      id = R.id.photo_mode_tv;
      TextView photoModeTv = ViewBindings.findChildViewById(rootView, id);
      if (photoModeTv == null) {
        break missingId;
      }

      id = R.id.play_surface_views;
      RelativeLayout playSurfaceViews = ViewBindings.findChildViewById(rootView, id);
      if (playSurfaceViews == null) {
        break missingId;
      }

      id = R.id.record_time_tv;
      TextView recordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeTv == null) {
        break missingId;
      }

      id = R.id.record_time_views;
      RelativeLayout recordTimeViews = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeViews == null) {
        break missingId;
      }

      id = R.id.text_awb;
      TextView textAwb = ViewBindings.findChildViewById(rootView, id);
      if (textAwb == null) {
        break missingId;
      }

      id = R.id.text_resolution;
      TextView textResolution = ViewBindings.findChildViewById(rootView, id);
      if (textResolution == null) {
        break missingId;
      }

      id = R.id.video_mode_btn;
      RelativeLayout videoModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoModeBtn == null) {
        break missingId;
      }

      id = R.id.video_mode_line;
      View videoModeLine = ViewBindings.findChildViewById(rootView, id);
      if (videoModeLine == null) {
        break missingId;
      }

      id = R.id.video_mode_tv;
      TextView videoModeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoModeTv == null) {
        break missingId;
      }

      id = R.id.video_view;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeeded; the RelativeLayout cast throws
      // ClassCastException if the inflated root is any other type.
      return new FunActivityPreviewBinding((RelativeLayout) rootView, actionViews, bottomViews,
          btnAction, btnAlbum, btnBack, btnSettings, liveViewDot, photoModeBtn, photoModeLine,
          photoModeTv, playSurfaceViews, recordTimeTv, recordTimeViews, textAwb, textResolution,
          videoModeBtn, videoModeLine, videoModeTv, videoView);
    }
    // Converts the failing int ID into its resource name, such as package:id/text_awb, so the
    // exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
