/*
 * Gives typed access to eighteen child views of the activity_local_album layout and its
 * RelativeLayout root. The children are a RecyclerView, an ImageButton, seven TextViews, three
 * plain Views, two LinearLayouts and three RelativeLayouts. Both inflate overloads produce an
 * unattached view tree, optionally add it to a parent, and pass the root to bind. bind resolves
 * every id in one fixed sequence and either returns a binding whose fields are all non-null or
 * throws on the first id it cannot find. The binding keeps only these references and does no
 * further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class ActivityLocalAlbumBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView actionDelete;

    @NonNull
    public final TextView actionSelect;

    @NonNull
    public final TextView actionShare;

    @NonNull
    public final LinearLayout bottomViews;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final RecyclerView recycleview;

    @NonNull
    public final TextView selectAll;

    /**
     * Declared as a plain View, so any widget type under select_all_line is accepted and callers
     * get only View methods; the same holds for selectPhotoLine and selectVideoLine.
     */
    @NonNull
    public final View selectAllLine;

    @NonNull
    public final RelativeLayout selectAllViews;

    @NonNull
    public final TextView selectPhoto;

    @NonNull
    public final View selectPhotoLine;

    @NonNull
    public final RelativeLayout selectPhotoViews;

    @NonNull
    public final TextView selectVideo;

    @NonNull
    public final View selectVideoLine;

    @NonNull
    public final RelativeLayout selectVideoViews;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout topViews;

    /**
     * Private, so bind is the only way in. Many parameters share a type (seven TextViews, three
     * Views, three RelativeLayouts), so swapping two arguments of the same type in the call in
     * bind would still compile. That call must keep its order matched to this list.
     */
    private ActivityLocalAlbumBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView actionDelete, @NonNull TextView actionSelect,
            @NonNull TextView actionShare, @NonNull LinearLayout bottomViews,
            @NonNull ImageButton btnBack, @NonNull RecyclerView recycleview,
            @NonNull TextView selectAll, @NonNull View selectAllLine,
            @NonNull RelativeLayout selectAllViews, @NonNull TextView selectPhoto,
            @NonNull View selectPhotoLine, @NonNull RelativeLayout selectPhotoViews,
            @NonNull TextView selectVideo, @NonNull View selectVideoLine,
            @NonNull RelativeLayout selectVideoViews, @NonNull LinearLayout tabLayout,
            @NonNull TextView title, @NonNull RelativeLayout topViews) {
        this.rootView = rootView;
        this.actionDelete = actionDelete;
        this.actionSelect = actionSelect;
        this.actionShare = actionShare;
        this.bottomViews = bottomViews;
        this.btnBack = btnBack;
        this.recycleview = recycleview;
        this.selectAll = selectAll;
        this.selectAllLine = selectAllLine;
        this.selectAllViews = selectAllViews;
        this.selectPhoto = selectPhoto;
        this.selectPhotoLine = selectPhotoLine;
        this.selectPhotoViews = selectPhotoViews;
        this.selectVideo = selectVideo;
        this.selectVideoLine = selectVideoLine;
        this.selectVideoViews = selectVideoViews;
        this.tabLayout = tabLayout;
        this.title = title;
        this.topViews = topViews;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocalAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into LayoutParams
        // until a caller attaches it with params of its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, which bind casts, while a
        // non-null parent still supplies suitable LayoutParams.
        View root = inflater.inflate(R.layout.activity_local_album, parent, false);
        // A true attachToParent with a null parent fails on this addView call, since nothing
        // checks parent first.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView may come from this class's inflate or from elsewhere, but it must be a
     * RelativeLayout holding all eighteen ids.
     */
    @NonNull
    public static ActivityLocalAlbumBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run in this order and stop at the first null. For example, if tab_layout
            // and title are both absent, the break happens at tab_layout and title is never
            // searched.
            id = R.id.action_delete;
            TextView actionDelete = ViewBindings.findChildViewById(rootView, id);
            if (actionDelete == null) {
                break missingId;
            }

            id = R.id.action_select;
            TextView actionSelect = ViewBindings.findChildViewById(rootView, id);
            if (actionSelect == null) {
                break missingId;
            }

            id = R.id.action_share;
            TextView actionShare = ViewBindings.findChildViewById(rootView, id);
            if (actionShare == null) {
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

            id = R.id.recycleview;
            // The generic lookup is cast on assignment, so a view with this id that is not a
            // RecyclerView throws ClassCastException, not the missing-view NullPointerException.
            RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
            if (recycleview == null) {
                break missingId;
            }

            id = R.id.select_all;
            TextView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.select_all_line;
            // Because the declared type is View, this lookup can fail only by being absent, never
            // by a type mismatch.
            View selectAllLine = ViewBindings.findChildViewById(rootView, id);
            if (selectAllLine == null) {
                break missingId;
            }

            id = R.id.select_all_views;
            RelativeLayout selectAllViews = ViewBindings.findChildViewById(rootView, id);
            if (selectAllViews == null) {
                break missingId;
            }

            id = R.id.select_photo;
            TextView selectPhoto = ViewBindings.findChildViewById(rootView, id);
            if (selectPhoto == null) {
                break missingId;
            }

            id = R.id.select_photo_line;
            View selectPhotoLine = ViewBindings.findChildViewById(rootView, id);
            if (selectPhotoLine == null) {
                break missingId;
            }

            id = R.id.select_photo_views;
            RelativeLayout selectPhotoViews = ViewBindings.findChildViewById(rootView, id);
            if (selectPhotoViews == null) {
                break missingId;
            }

            id = R.id.select_video;
            TextView selectVideo = ViewBindings.findChildViewById(rootView, id);
            if (selectVideo == null) {
                break missingId;
            }

            id = R.id.select_video_line;
            View selectVideoLine = ViewBindings.findChildViewById(rootView, id);
            if (selectVideoLine == null) {
                break missingId;
            }

            id = R.id.select_video_views;
            RelativeLayout selectVideoViews = ViewBindings.findChildViewById(rootView, id);
            if (selectVideoViews == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_views;
            RelativeLayout topViews = ViewBindings.findChildViewById(rootView, id);
            if (topViews == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, even after
            // every child lookup has succeeded.
            return new ActivityLocalAlbumBinding((RelativeLayout) rootView, actionDelete,
                    actionSelect, actionShare, bottomViews, btnBack, recycleview, selectAll,
                    selectAllLine, selectAllViews, selectPhoto, selectPhotoLine, selectPhotoViews,
                    selectVideo, selectVideoLine, selectVideoViews, tabLayout, title, topViews);
        }
        // id still holds the value from the lookup that broke out of the block, and
        // getResourceName turns it into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers need no handling, and a layout without one of
        // these views fails at bind time rather than on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
