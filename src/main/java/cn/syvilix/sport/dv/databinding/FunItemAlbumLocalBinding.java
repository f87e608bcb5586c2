/*
 * Inflates or wraps the fun_item_album_local layout, exposing its checkbox, its name and size text
 * views and its pic image. The two inflate methods create the tree and pass it to bind, which
 * searches for the children by id and throws a NullPointerException naming the first one absent.
 * The public rootView and the private rootView_ behind getRoot hold the same root object.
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

public final class FunItemAlbumLocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView size;

  private FunItemAlbumLocalBinding(@NonNull RelativeLayout rootView_, @NonNull CheckBox checkbox,
      @NonNull TextView name, @NonNull ImageView pic, @NonNull RelativeLayout rootView,
      @NonNull TextView size) {
    this.rootView_ = rootView_;
    this.checkbox = checkbox;
    this.name = name;
    this.pic = pic;
    this.rootView = rootView;
    this.size = size;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FunItemAlbumLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the result stands alone, and the caller adds getRoot to
    // a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunItemAlbumLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_item_album_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunItemAlbumLocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If checkbox is found but name is not, the break leaves id as R.id.name, so the message
      // names that view.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // The root cast happens only after pic is found, so a root of the wrong type fails with
      // ClassCastException once the first three children exist.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new FunItemAlbumLocalBinding((RelativeLayout) rootView, checkbox, name, pic, rootLayout,
          size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
