/*
 * Gives typed access to the nineteen child views of the activity_preview_dlk layout. These are a
 * SurfaceView, several container layouts, action, album, back and settings buttons, photo and
 * video mode selectors that each have a label and a line view, and the text views text_awb,
 * text_resolution, record_time_tv and live_view_dot. inflate creates the tree and calls bind,
 * which looks up all nineteen ids in field order. bind builds the instance through the private
 * constructor only if none is missing. The first missing id ends bind with a NullPointerException,
 * so every public field of a returned binding is non-null.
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

// Binding for activity_preview_dlk layout: live preview, photo and video mode controls.
public final class ActivityPreviewDlkBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot.
   */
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
   * Typed as plain View, so any widget under photo_mode_line satisfies the lookup; the same holds
   * for videoModeLine.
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

  @NonNull
  public final View videoModeLine;

  @NonNull
  public final TextView videoModeTv;

  @NonNull
  public final SurfaceView videoView;

  /**
   * Takes the root plus nineteen views in the same order as the fields; only bind calls it.
   */
  private ActivityPreviewDlkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionViews, @NonNull RelativeLayout bottomViews,
      @NonNull ImageButton btnAction, @NonNull ImageButton btnAlbum,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnSettings,
      @NonNull TextView liveViewDot, @NonNull RelativeLayout photoModeBtn,
      @NonNull View photoModeLine, @NonNull TextView photoModeTv,
      @NonNull RelativeLayout playSurfaceViews, @NonNull TextView recordTimeTv,
      @NonNull RelativeLayout recordTimeViews, @NonNull TextView textAwb,
      @NonNull TextView textResolution, @NonNull RelativeLayout videoModeBtn,
      @NonNull View videoModeLine, @NonNull TextView videoModeTv,
      @NonNull SurfaceView videoView) {
    // Stores references only and sets no listeners or state, so all behaviour comes from the code
    // using these fields.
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
  public static ActivityPreviewDlkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewDlkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; when
    // attachToParent is true, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.activity_preview_dlk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewDlkBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      // Each step assigns id first, then looks up and breaks on null, so id always names the view
      // that stopped the chain.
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
      // Because the target type is View, the implicit cast here cannot fail; only a missing id can
      // stop this step.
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
      // videoModeBtn, videoModeLine and videoModeTv mirror the three photo_mode views and are
      // checked in the same relative order.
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
      // videoView is checked last; for example, a layout lacking only video_view passes eighteen
      // lookups and then reports video_view.
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the rootView cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityPreviewDlkBinding((RelativeLayout) rootView, actionViews, bottomViews,
          btnAction, btnAlbum, btnBack, btnSettings, liveViewDot, photoModeBtn, photoModeLine,
          photoModeTv, playSurfaceViews, recordTimeTv, recordTimeViews, textAwb, textResolution,
          videoModeBtn, videoModeLine, videoModeTv, videoView);
    }
    // id here is the one left by the break; getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return true on every normal exit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
