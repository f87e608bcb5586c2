/*
 * Inflates or wraps the fun_item_album layout and exposes its checkbox, its pic image and its
 * duration, size and time text views. bind finds each child by id in a fixed order and throws on
 * the first one missing. Two fields refer to the root: the private rootView_ returned by getRoot
 * and the public rootView. Both are set from casts of the same view given to bind, so they are one
 * object.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FunItemAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView pic;

  /**
   * This field is not looked up by id, so it can never be the view named in the missing-view
   * message.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  private FunItemAlbumBinding(@NonNull RelativeLayout rootView_, @NonNull CheckBox checkbox,
      @NonNull TextView duration, @NonNull ImageView pic, @NonNull RelativeLayout rootView,
      @NonNull TextView size, @NonNull TextView time) {
    this.rootView_ = rootView_;
    this.checkbox = checkbox;
    this.duration = duration;
    this.pic = pic;
    this.rootView = rootView;
    this.size = size;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FunItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent but not attached; attaching is done separately below, so
    // the choice stays with the caller.
    View root = inflater.inflate(R.layout.fun_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunItemAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order checkbox, duration, pic, size, time decides which id the exception names:
      // if both pic and time are absent, id is R.id.pic when the break happens.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before size or time
      // are searched.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new FunItemAlbumBinding((RelativeLayout) rootView, checkbox, duration, pic, rootLayout,
          size, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
