/*
 * Gives typed access to the nine child views of the fun_activity_app_settings layout. The inflate
 * overloads inflate the layout detached, attach it on request and delegate to bind. bind checks
 * each id in a fixed order and builds an instance only when all of them resolve; the first missing
 * id becomes a NullPointerException whose message carries that id's resource name.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view binding for the resource layout/fun_activity_app_settings.xml.
 *
 * Use {@link #getRoot()} to access the Android root view.
 */
public final class FunActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Several rows here are RelativeLayout containers, exposed as whole groups rather than as their
   * inner widgets, which this binding does not reference.
   */
  @Nullable
  public final RelativeLayout autoDownloadViews;

  @Nullable
  public final ImageButton back;

  @Nullable
  public final RelativeLayout dateFormatViews;

  /**
   * Annotated Nullable, but no instance ever holds null here, because bind rejects a missing view
   * before the private constructor can run.
   */
  @Nullable
  public final TextView formatDateLabel;

  @Nullable
  public final RelativeLayout languageViews;

  @Nullable
  public final RelativeLayout softDecodeViews;

  @Nullable
  public final TextView title;

  @Nullable
  public final RelativeLayout titleViews;

  @Nullable
  public final TextView version;

  private FunActivityAppSettingsBinding(@NonNull RelativeLayout rootView,
      @Nullable RelativeLayout autoDownloadViews, @Nullable ImageButton back,
      @Nullable RelativeLayout dateFormatViews, @Nullable TextView formatDateLabel,
      @Nullable RelativeLayout languageViews, @Nullable RelativeLayout softDecodeViews,
      @Nullable TextView title, @Nullable RelativeLayout titleViews, @Nullable TextView version) {
    this.rootView = rootView;
    this.autoDownloadViews = autoDownloadViews;
    this.back = back;
    this.dateFormatViews = dateFormatViews;
    this.formatDateLabel = formatDateLabel;
    this.languageViews = languageViews;
    this.softDecodeViews = softDecodeViews;
    this.title = title;
    this.titleViews = titleViews;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FunActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attaching during inflation would make the
    // inflater return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fun_activity_app_settings, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunActivityAppSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the error code below it, with id left holding the
    // id that was not found.
    missingId: {
      id = R.id.auto_download_views;
      RelativeLayout autoDownloadViews = ViewBindings.findChildViewById(rootView, id);
      if (autoDownloadViews == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date_format_views;
      RelativeLayout dateFormatViews = ViewBindings.findChildViewById(rootView, id);
      if (dateFormatViews == null) {
        break missingId;
      }

      id = R.id.format_date_label;
      TextView formatDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (formatDateLabel == null) {
        break missingId;
      }

      id = R.id.language_views;
      RelativeLayout languageViews = ViewBindings.findChildViewById(rootView, id);
      if (languageViews == null) {
        break missingId;
      }

      id = R.id.soft_decode_views;
      RelativeLayout softDecodeViews = ViewBindings.findChildViewById(rootView, id);
      if (softDecodeViews == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If title is missing, the message names title and
      // title_views and version are never searched.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_views;
      RelativeLayout titleViews = ViewBindings.findChildViewById(rootView, id);
      if (titleViews == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FunActivityAppSettingsBinding((RelativeLayout) rootView, autoDownloadViews, back,
          dateFormatViews, formatDateLabel, languageViews, softDecodeViews, title, titleViews,
          version);
    }
    // Maps the int id back to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
