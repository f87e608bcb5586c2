/*
 * Gives typed access to the eight child views of the activity_playback_photo_mstar layout. These
 * are a PhotoView from the uk.co.senab.photoview library for the image, top and bottom container
 * layouts, a back ImageButton, and select, download and delete controls typed as TextView. inflate
 * builds the tree and delegates to bind. bind resolves each id in sequence and constructs the
 * instance only if all eight resolve.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

import uk.co.senab.photoview.PhotoView;

// Binding for activity_playback_photo_mstar layout: zoomable photo view plus selection/download/delete controls.
public final class ActivityPlaybackPhotoMstarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final LinearLayout pbBottomLayout;

  @NonNull
  public final TextView photoPbDelete;

  @NonNull
  public final TextView photoPbDownload;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topViews;

  private ActivityPlaybackPhotoMstarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnSelect, @NonNull PhotoView image,
      @NonNull LinearLayout pbBottomLayout, @NonNull TextView photoPbDelete,
      @NonNull TextView photoPbDownload, @NonNull TextView title,
      @NonNull RelativeLayout topViews) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSelect = btnSelect;
    this.image = image;
    this.pbBottomLayout = pbBottomLayout;
    this.photoPbDelete = photoPbDelete;
    this.photoPbDownload = photoPbDownload;
    this.title = title;
    this.topViews = topViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackPhotoMstarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params are derived and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackPhotoMstarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives this layout's own root rather than the
    // parent; addView then attaches it if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_playback_photo_mstar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackPhotoMstarBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      // Lookups follow the field order and stop at the first null, whose id is then left in id for
      // the error message.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_select;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.image;
      // The PhotoView type is enforced by the implicit cast on assignment; a different view type
      // under this id throws ClassCastException instead of being reported as missing.
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pb_bottom_layout;
      LinearLayout pbBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbBottomLayout == null) {
        break missingId;
      }

      id = R.id.photo_pb_delete;
      TextView photoPbDelete = ViewBindings.findChildViewById(rootView, id);
      if (photoPbDelete == null) {
        break missingId;
      }

      id = R.id.photo_pb_download;
      TextView photoPbDownload = ViewBindings.findChildViewById(rootView, id);
      if (photoPbDownload == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // top_views is the last check, so the error names it only when the seven views before it
      // were all found.
      id = R.id.top_views;
      RelativeLayout topViews = ViewBindings.findChildViewById(rootView, id);
      if (topViews == null) {
        break missingId;
      }

      // The layout root itself must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityPlaybackPhotoMstarBinding((RelativeLayout) rootView, btnBack, btnSelect,
          image, pbBottomLayout, photoPbDelete, photoPbDownload, title, topViews);
    }
    // getResourceName yields the full package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
