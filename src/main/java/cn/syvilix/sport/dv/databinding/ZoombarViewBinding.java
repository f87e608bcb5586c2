/*
 * Binds the zoombar_view layout: a RelativeLayout root with zoom-in and zoom-out buttons, a
 * SeekBar and a rate label. Both inflate overloads finish in bind, which resolves the four
 * children in order and throws naming the first one absent. zoomLayout is the root itself, so
 * zoomLayout and getRoot() refer to the same view. An instance only exists once every lookup has
 * passed, so no field is null.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class ZoombarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar zoomBar;

  @NonNull
  public final ImageButton zoomIn;

  /**
   * The root view under another name; bind fills this by casting the root, not by searching
   * children.
   */
  @NonNull
  public final RelativeLayout zoomLayout;

  @NonNull
  public final ImageButton zoomOut;

  @NonNull
  public final TextView zoomRate;

  private ZoombarViewBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar zoomBar,
      @NonNull ImageButton zoomIn, @NonNull RelativeLayout zoomLayout,
      @NonNull ImageButton zoomOut, @NonNull TextView zoomRate) {
    this.rootView = rootView;
    this.zoomBar = zoomBar;
    this.zoomIn = zoomIn;
    this.zoomLayout = zoomLayout;
    this.zoomOut = zoomOut;
    this.zoomRate = zoomRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoombarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the bar detached with no parent layout params; the caller attaches
    // getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoombarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment left false, the call returns the zoom bar's own root for bind; attaching
    // manually afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.zoombar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoombarViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The checks run in the order zoomBar, zoom_in, zoom_out, zoom_rate; the first null ends the
    // block with id still set to that view's id.
    missingId: {
      id = R.id.zoomBar;
      SeekBar zoomBar = ViewBindings.findChildViewById(rootView, id);
      if (zoomBar == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      ImageButton zoomIn = ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; if it is not, this cast throws ClassCastException
      // before zoom_out and zoom_rate are checked.
      RelativeLayout zoomLayout = (RelativeLayout) rootView;

      id = R.id.zoom_out;
      ImageButton zoomOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      id = R.id.zoom_rate;
      TextView zoomRate = ViewBindings.findChildViewById(rootView, id);
      if (zoomRate == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as zoomLayout.
      return new ZoombarViewBinding((RelativeLayout) rootView, zoomBar, zoomIn, zoomLayout, zoomOut,
          zoomRate);
    }
    // The message names the failed id; for example, a layout without the rate label reports the
    // full resource name of zoom_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
