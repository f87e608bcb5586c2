/*
 * Wraps the fun_dialog_album_ad_time layout so callers reach its RelativeLayout root and six child
 * views through final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which is the only caller of the private constructor, so an instance exists only once every child
 * has been found. The instance keeps no state beyond these view references.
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

/**
 * A view binding for resource: fun_dialog_album_ad_time
 */
@SuppressWarnings("unused")
public final class FunDialogAlbumAdTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noAd3Day;

  @NonNull
  public final TextView noAdAlways;

  @NonNull
  public final TextView noAdOneDay;

  @NonNull
  public final TextView settingsCancel;

  @NonNull
  public final RelativeLayout settingsItems;

  @NonNull
  public final TextView settingsTitle;

  private FunDialogAlbumAdTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView noAd3Day,
      @NonNull TextView noAdAlways, @NonNull TextView noAdOneDay,
      @NonNull TextView settingsCancel, @NonNull RelativeLayout settingsItems,
      @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.noAd3Day = noAd3Day;
    this.noAdAlways = noAdAlways;
    this.noAdOneDay = noAdOneDay;
    this.settingsCancel = settingsCancel;
    this.settingsItems = settingsItems;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is built without parent layout params and left detached; the caller
   * must add getRoot() to a container or dialog.
   */
  @NonNull
  public static FunDialogAlbumAdTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunDialogAlbumAdTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive layout params from
    // parent, so the root's layout attributes apply, and leaves attaching to the addView below,
    // which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fun_dialog_album_ad_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunDialogAlbumAdTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching; a null result breaks out of this labeled
    // block past the return, so id names the first missing view.
    missingId: {
      id = R.id.no_ad_3_day;
      TextView noAd3Day = ViewBindings.findChildViewById(rootView, id);
      if (noAd3Day == null) {
        break missingId;
      }

      id = R.id.no_ad_always;
      TextView noAdAlways = ViewBindings.findChildViewById(rootView, id);
      if (noAdAlways == null) {
        break missingId;
      }

      id = R.id.no_ad_one_day;
      TextView noAdOneDay = ViewBindings.findChildViewById(rootView, id);
      if (noAdOneDay == null) {
        break missingId;
      }

      id = R.id.settings_cancel;
      TextView settingsCancel = ViewBindings.findChildViewById(rootView, id);
      if (settingsCancel == null) {
        break missingId;
      }

      id = R.id.settings_items;
      RelativeLayout settingsItems = ViewBindings.findChildViewById(rootView, id);
      if (settingsItems == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown here.
      return new FunDialogAlbumAdTimeBinding((RelativeLayout) rootView, noAd3Day, noAdAlways,
          noAdOneDay, settingsCancel, settingsItems, settingsTitle);
    }
    // Example: if no_ad_one_day is absent, id still holds R.id.no_ad_one_day, and the message ends
    // with its resource name in package:id/no_ad_one_day form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
