/*
 * Gives typed access to the views of the activity_album_for_gridview layout by holding ten of its
 * child views and its RelativeLayout root in final fields. Both inflate overloads end in the
 * three-argument one. That overload inflates the layout without attaching it, adds it to the
 * parent if asked, and hands the root to bind. bind looks up each required id under the root in a
 * fixed order. It then either builds the binding through the private constructor or throws, so no
 * field of a returned instance is null.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class ActivityAlbumForGridviewBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, whose return type narrows View to RelativeLayout
     * so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView actionDelete;

    @NonNull
    public final TextView actionDownload;

    @NonNull
    public final TextView actionSelectAll;

    @NonNull
    public final LinearLayout bottomViews;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final TextView btnSelect;

    @NonNull
    public final GridView recycleView;

    @NonNull
    public final TextView selectPhoto;

    @NonNull
    public final TextView selectVideo;

    @NonNull
    public final RelativeLayout topViews;

    /**
     * Private, so instances come only from bind, and bind passes only views it has already checked
     * against null.
     */
    private ActivityAlbumForGridviewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView actionDelete, @NonNull TextView actionDownload,
            @NonNull TextView actionSelectAll, @NonNull LinearLayout bottomViews,
            @NonNull ImageButton btnBack, @NonNull TextView btnSelect,
            @NonNull GridView recycleView, @NonNull TextView selectPhoto,
            @NonNull TextView selectVideo, @NonNull RelativeLayout topViews) {
        this.rootView = rootView;
        this.actionDelete = actionDelete;
        this.actionDownload = actionDownload;
        this.actionSelectAll = actionSelectAll;
        this.bottomViews = bottomViews;
        this.btnBack = btnBack;
        this.btnSelect = btnSelect;
        this.recycleView = recycleView;
        this.selectPhoto = selectPhoto;
        this.selectVideo = selectVideo;
        this.topViews = topViews;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build LayoutParams from, so the root's
     * layout_ attributes are not applied until a caller adds it somewhere with params of its own.
     */
    @NonNull
    public static ActivityAlbumForGridviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumForGridviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while passing false still lets the inflater build LayoutParams that suit
        // parent, and it returns the layout's own root; attaching here would return parent
        // instead, which bind cannot use.
        View root = inflater.inflate(R.layout.activity_album_for_gridview, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere, as long as it holds all ten ids and is itself a
     * RelativeLayout.
     */
    @NonNull
    public static ActivityAlbumForGridviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.action_delete;
            // findChildViewById is generic, so the cast to the declared local type happens on
            // assignment. A view with this id that is not a TextView therefore raises
            // ClassCastException instead of taking the missing-view path.
            TextView actionDelete = ViewBindings.findChildViewById(rootView, id);
            if (actionDelete == null) {
                break missingId;
            }

            id = R.id.action_download;
            TextView actionDownload = ViewBindings.findChildViewById(rootView, id);
            if (actionDownload == null) {
                break missingId;
            }

            id = R.id.action_select_all;
            TextView actionSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (actionSelectAll == null) {
                break missingId;
            }

            id = R.id.bottom_views;
            LinearLayout bottomViews = ViewBindings.findChildViewById(rootView, id);
            if (bottomViews == null) {
                break missingId;
            }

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

            id = R.id.recycle_view;
            GridView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.select_photo;
            TextView selectPhoto = ViewBindings.findChildViewById(rootView, id);
            if (selectPhoto == null) {
                break missingId;
            }

            id = R.id.select_video;
            TextView selectVideo = ViewBindings.findChildViewById(rootView, id);
            if (selectVideo == null) {
                break missingId;
            }

            id = R.id.top_views;
            RelativeLayout topViews = ViewBindings.findChildViewById(rootView, id);
            if (topViews == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout, even when every child
            // was found.
            return new ActivityAlbumForGridviewBinding((RelativeLayout) rootView, actionDelete,
                    actionDownload, actionSelectAll, bottomViews, btnBack, btnSelect, recycleView,
                    selectPhoto, selectVideo, topViews);
        }
        // This is reached only through a break, when id still holds the lookup that failed. For
        // example, with btn_back and top_views both absent, id is R.id.btn_back and the later
        // lookups never ran.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers are not forced to handle it, and a layout that
        // lacks a view fails here rather than on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
