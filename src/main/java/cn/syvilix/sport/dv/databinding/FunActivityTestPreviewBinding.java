/*
 * Binds a reduced preview layout with three named children: a back button, a RelativeLayout
 * container and a SurfaceView. Creation always ends in bind, either directly with an existing root
 * or through inflate, which inflates detached and attaches to a parent only when asked. bind finds
 * each child in order and either builds the binding with all three or throws naming the first
 * missing ID.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FunActivityTestPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout playSurfaceViews;

  @NonNull
  public final SurfaceView videoView;

  /**
   * Private so bind is the only caller, and it passes views only after all three lookups
   * succeeded.
   */
  private FunActivityTestPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout playSurfaceViews,
      @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.playSurfaceViews = playSurfaceViews;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunActivityTestPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunActivityTestPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which is the
    // view bind needs to search.
    View root = inflater.inflate(R.layout.fun_activity_test_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunActivityTestPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id set to its ID; for example, a layout lacking
    // play_surface_views fails on the second lookup and video_view is never searched.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.play_surface_views;
      RelativeLayout playSurfaceViews = ViewBindings.findChildViewById(rootView, id);
      if (playSurfaceViews == null) {
        break missingId;
      }

      id = R.id.video_view;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new FunActivityTestPreviewBinding((RelativeLayout) rootView, btnBack,
          playSurfaceViews, videoView);
    }
    // Reached only through a break; the resource name makes the exception name the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
