/*
 * Binds the auto_download_layout_size layout: a RelativeLayout root with an ImageView and two
 * TextViews. bind is the single point where views are resolved; the inflate overloads only create
 * the root and optionally attach it before delegating. The binding is built only when all three
 * children are found. Otherwise, a NullPointerException names the first missing one.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class AutoDownloadLayoutSizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final TextView itemText;

  private AutoDownloadLayoutSizeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView downloadSize, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.downloadSize = downloadSize;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoDownloadLayoutSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoDownloadLayoutSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root that bind expects, while the
    // parent still provides layout parameters.
    View root = inflater.inflate(R.layout.auto_download_layout_size, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoDownloadLayoutSizeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order arrow, download_size, item_text. For instance, with download_size
    // and item_text both missing, the block exits at download_size, and that is the id reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.download_size;
      TextView downloadSize = ViewBindings.findChildViewById(rootView, id);
      if (downloadSize == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // All three children exist at this point. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new AutoDownloadLayoutSizeBinding((RelativeLayout) rootView, arrow, downloadSize,
          itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
