/*
 * Binds the fun_frag_album layout, whose root is a ConstraintLayout, exposing two ImageButtons, a
 * LinearLayout, two TextViews, a title TextView and a RecyclerView. inflate inflates the layout,
 * optionally attaches it, then calls bind; bind looks up seven children in order and returns a
 * populated binding or throws for the first ID not found.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

/**
 * A view binding for resource: fun_frag_album
 */
@SuppressWarnings("unused")
public final class FunFragAlbumBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the inflated root to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionDelete;

  @NonNull
  public final ImageButton actionShare;

  @NonNull
  public final LinearLayout bottomViews;

  @NonNull
  public final TextView noFile;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView selectAlbum;

  @NonNull
  public final TextView titleAlbum;

  /**
   * Called only by bind, after all seven children have been located.
   */
  private FunFragAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionDelete, @NonNull ImageButton actionShare,
      @NonNull LinearLayout bottomViews, @NonNull TextView noFile,
      @NonNull RecyclerView recycleview, @NonNull TextView selectAlbum,
      @NonNull TextView titleAlbum) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionShare = actionShare;
    this.bottomViews = bottomViews;
    this.noFile = noFile;
    this.recycleview = recycleview;
    this.selectAlbum = selectAlbum;
    this.titleAlbum = titleAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attach; the caller attaches getRoot() itself.
   */
  @NonNull
  public static FunFragAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunFragAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches; the addView below handles
    // that so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fun_frag_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunFragAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so breaking out of this block leaves id set to the view that
    // was not found.
    missingId: {
      id = R.id.action_delete;
      // In this layout the delete and share actions are ImageButtons, unlike the TextView actions
      // bound by FunFragAlbumForGridviewBinding.
      ImageButton actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_share;
      ImageButton actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.bottom_views;
      LinearLayout bottomViews = ViewBindings.findChildViewById(rootView, id);
      if (bottomViews == null) {
        break missingId;
      }

      id = R.id.no_file;
      TextView noFile = ViewBindings.findChildViewById(rootView, id);
      if (noFile == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.select_album;
      TextView selectAlbum = ViewBindings.findChildViewById(rootView, id);
      if (selectAlbum == null) {
        break missingId;
      }

      id = R.id.title_album;
      TextView titleAlbum = ViewBindings.findChildViewById(rootView, id);
      if (titleAlbum == null) {
        break missingId;
      }

      // Runs only when no lookup returned null; a root of another type than ConstraintLayout
      // throws ClassCastException here.
      return new FunFragAlbumBinding((ConstraintLayout) rootView, actionDelete, actionShare,
          bottomViews, noFile, recycleview, selectAlbum, titleAlbum);
    }
    // Example: if the layout has no no_file view, the search stops at the fourth ID and the
    // message names no_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
