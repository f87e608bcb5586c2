/*
 * Binds the item_local_photo_wall_list_header layout and exposes its one text view. Besides its
 * own inflate path, its bind is called by the photo and video list row bindings on their included
 * header subtree, so a failure here surfaces while binding those rows.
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

public final class ItemLocalPhotoWallListHeaderBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so any view passed in, including an included
   * header, must have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView photoWallHeader;

  private ItemLocalPhotoWallListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView photoWallHeader) {
    this.rootView = rootView;
    this.photoWallHeader = photoWallHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalPhotoWallListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalPhotoWallListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; it is attached separately below.
    View root = inflater.inflate(R.layout.item_local_photo_wall_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalPhotoWallListHeaderBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.photo_wall_header;
      TextView photoWallHeader = ViewBindings.findChildViewById(rootView, id);
      if (photoWallHeader == null) {
        break missingId;
      }

      return new ItemLocalPhotoWallListHeaderBinding((RelativeLayout) rootView, photoWallHeader);
    }
    // There is only one lookup, so id here is always R.id.photo_wall_header when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
