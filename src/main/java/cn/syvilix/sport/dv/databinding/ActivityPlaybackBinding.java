/*
 * Gives typed access to the nine child views of the activity_playback layout: a SurfaceView, the
 * play_again and play_pause buttons, a progress bar with two text labels, a bottom container, the
 * back button and the title. inflate creates the tree and hands it to bind, which walks the ids in
 * a fixed order. Only when every lookup succeeds does bind call the private constructor, which
 * copies each view into a final field. A missing view ends bind with a NullPointerException naming
 * that id, so holders of an instance need no null checks on its fields.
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

// Binding for activity_playback layout: LiveView surface, bottom playback controls and progress bar.
public final class ActivityPlaybackBinding implements ViewBinding {
  /**
   * Not exposed as a field; getRoot returns it typed as RelativeLayout.
   */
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

  private ActivityPlaybackBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves id on the view that was not found.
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

      // findChildViewById returns its result unchecked, so a different view type under this id
      // fails at this assignment with ClassCastException rather than being reported as missing.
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

      // All nine lookups succeeded; the cast of rootView throws ClassCastException if the layout
      // root is some other view type.
      return new ActivityPlaybackBinding((RelativeLayout) rootView, bottomViews, btnBack, liveView,
          playAgain, playPause, progressTv, progressTvTotal, progressbar, title);
    }
    // For example, if only title is absent, the eight earlier lookups pass and the message names
    // the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
