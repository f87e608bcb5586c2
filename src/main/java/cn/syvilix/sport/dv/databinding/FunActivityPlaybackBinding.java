/*
 * Holds the playback screen's inflated view tree together with typed references to its nine named
 * child views, all looked up once when the object is built. Both inflate overloads inflate the
 * layout, optionally attach it to a parent and then hand the root to bind. bind is the one place
 * that finds the children and calls the constructor, so every instance has every field filled. The
 * fields are final, so a binding keeps pointing at the tree it was built from; binding another
 * tree gives a separate object.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FunActivityPlaybackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomViews;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final SurfaceView liveView;

  @NonNull
  public final ImageButton playAgain;

  @NonNull
  public final ImageButton playPause;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView progressTvTotal;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance can only come from bind, which passes a view for every parameter only
   * after each lookup returned non-null.
   */
  private FunActivityPlaybackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomViews, @NonNull ImageButton btnBack,
      @NonNull SurfaceView liveView, @NonNull ImageButton playAgain,
      @NonNull ImageButton playPause, @NonNull TextView progressTv,
      @NonNull TextView progressTvTotal, @NonNull ProgressBar progressbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomViews = bottomViews;
    this.btnBack = btnBack;
    this.liveView = liveView;
    this.playAgain = playAgain;
    this.playPause = playPause;
    this.progressTv = progressTv;
    this.progressTvTotal = progressTvTotal;
    this.progressbar = progressbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and the caller must place getRoot into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent exists: inflating with true would return
    // the parent instead of the layout root, so the parent only supplies layout parameters here
    // and attaching happens below.
    View root = inflater.inflate(R.layout.fun_activity_playback, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, after which bind receives the layout root
      // itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunActivityPlaybackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each found view falls through to the next lookup, and the first null breaks past the return
    // to the throw with id still set to that view's ID. Lookups run in field order, so if both
    // btn_back and title are absent, the message names btn_back only.
    missingId: {
      id = R.id.bottom_views;
      RelativeLayout bottomViews = ViewBindings.findChildViewById(rootView, id);
      if (bottomViews == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.live_view;
      SurfaceView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.play_again;
      ImageButton playAgain = ViewBindings.findChildViewById(rootView, id);
      if (playAgain == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.progress_tv_total;
      TextView progressTvTotal = ViewBindings.findChildViewById(rootView, id);
      if (progressTvTotal == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here, after all nine children were found.
      return new FunActivityPlaybackBinding((RelativeLayout) rootView, bottomViews, btnBack,
          liveView, playAgain, playPause, progressTv, progressTvTotal, progressbar, title);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/name
    // form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
