/*
 * Binds the fun_dialog_for_downloading layout, exposing a RelativeLayout root, a RecyclerView, two
 * TextViews and an inner RelativeLayout as final fields. Callers enter through inflate or bind.
 * Both inflate overloads inflate the layout and then hand the root to bind. bind looks up the four
 * children in a fixed order and constructs the instance only if all are present, otherwise it
 * throws.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view binding for resource: fun_dialog_for_downloading
 */
@SuppressWarnings("unused")
public final class FunDialogForDownloadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelDownload;

  @NonNull
  public final RecyclerView settingsItemRec;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final RelativeLayout settingsViews;

  /**
   * Private, so every instance comes from bind with all five views non-null.
   */
  private FunDialogForDownloadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelDownload, @NonNull RecyclerView settingsItemRec,
      @NonNull TextView settingsTitle, @NonNull RelativeLayout settingsViews) {
    this.rootView = rootView;
    this.cancelDownload = cancelDownload;
    this.settingsItemRec = settingsItemRec;
    this.settingsTitle = settingsTitle;
    this.settingsViews = settingsViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunDialogForDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static FunDialogForDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_dialog_for_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunDialogForDownloadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel_download, settings_item_rec, settings_title, settings_views;
    // the first one that returns null ends the search.
    missingId: {
      id = R.id.cancel_download;
      TextView cancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (cancelDownload == null) {
        break missingId;
      }

      id = R.id.settings_item_rec;
      // The generic lookup returns whatever view carries this ID; if it is not a RecyclerView, the
      // assignment throws ClassCastException instead of yielding null.
      RecyclerView settingsItemRec = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemRec == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.settings_views;
      RelativeLayout settingsViews = ViewBindings.findChildViewById(rootView, id);
      if (settingsViews == null) {
        break missingId;
      }

      return new FunDialogForDownloadingBinding((RelativeLayout) rootView, cancelDownload,
          settingsItemRec, settingsTitle, settingsViews);
    }
    // id still holds the ID that failed, so the NullPointerException message names, for example,
    // settings_title when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
