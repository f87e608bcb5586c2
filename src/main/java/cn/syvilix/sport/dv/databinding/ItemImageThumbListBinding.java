/*
 * Binds the item_image_thumb_list layout, keeping its image view and its selected_bg view, which
 * is held only as a plain View. inflate builds the layout without attaching it during inflation,
 * adds it to the parent if asked, and then calls bind. bind can also wrap a view tree that already
 * exists. Either way, the binding is built only when both children are found.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class ItemImageThumbListBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so the layout must keep a FrameLayout at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View selectedBg;

  private ItemImageThumbListBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull View selectedBg) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.selectedBg = selectedBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageThumbListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageThumbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_thumb_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageThumbListBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selected_bg;
      // Typed as View, so any widget with this id satisfies the lookup.
      View selectedBg = ViewBindings.findChildViewById(rootView, id);
      if (selectedBg == null) {
        break missingId;
      }

      return new ItemImageThumbListBinding((FrameLayout) rootView, imageView, selectedBg);
    }
    // Reached only after a break, so id holds the first child not found; imageView is checked
    // before selected_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
