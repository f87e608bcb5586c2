/*
 * Inflates or wraps the fun_item_talks layout and exposes the item_title container and the role,
 * talk_txt and time text views, plus itemViews. itemViews is not looked up: bind sets it to the
 * root itself, so itemViews and getRoot return the same RelativeLayout. Each other child is
 * searched by id in turn, and the first one missing is reported in a NullPointerException.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FunItemTalksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemTitle;

  @NonNull
  public final RelativeLayout itemViews;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView talkTxt;

  @NonNull
  public final TextView time;

  private FunItemTalksBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemTitle,
      @NonNull RelativeLayout itemViews, @NonNull TextView role, @NonNull TextView talkTxt,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemViews = itemViews;
    this.role = role;
    this.talkTxt = talkTxt;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunItemTalksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunItemTalksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_item_talks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunItemTalksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item_title is checked before the root is cast, so a missing item_title is reported even
      // when the root type is wrong.
      id = R.id.item_title;
      RelativeLayout itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; no id check applies to this
      // field.
      RelativeLayout itemViews = (RelativeLayout) rootView;

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.talk_txt;
      TextView talkTxt = ViewBindings.findChildViewById(rootView, id);
      if (talkTxt == null) {
        break missingId;
      }

      // If talk_txt is present but time is not, id ends as R.id.time and the message names time.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new FunItemTalksBinding((RelativeLayout) rootView, itemTitle, itemViews, role, talkTxt,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
