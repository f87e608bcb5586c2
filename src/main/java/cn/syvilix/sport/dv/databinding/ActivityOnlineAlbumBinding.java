/*
 * Gives typed access to nine child views of the activity_online_album layout and its
 * RelativeLayout root: five TextViews, an ImageButton, a LinearLayout, a RecyclerView and a
 * RelativeLayout. Both inflate overloads end in the three-argument one, which inflates without
 * attaching, optionally adds the root to parent, and calls bind. bind looks up the nine ids in a
 * fixed order. It builds the binding only when all are present, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityOnlineAlbumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView actionDelete;

    @NonNull
    public final TextView actionDownload;

    @NonNull
    public final TextView actionSelectAll;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final LinearLayout bottomViews;

    @NonNull
    public final TextView btnSelect;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final RelativeLayout topViews;

    /**
     * Private, so bind is the only caller. The five TextView parameters share a type, so
     * misordered arguments in bind would compile yet fill the wrong fields.
     */
    private ActivityOnlineAlbumBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView actionDelete, @NonNull TextView actionDownload,
            @NonNull TextView actionSelectAll, @NonNull TextView activityTitle,
            @NonNull ImageButton back, @NonNull LinearLayout bottomViews,
            @NonNull TextView btnSelect, @NonNull RecyclerView recycleView,
            @NonNull RelativeLayout topViews) {
        this.rootView = rootView;
        this.actionDelete = actionDelete;
        this.actionDownload = actionDownload;
        this.actionSelectAll = actionSelectAll;
        this.activityTitle = activityTitle;
        this.back = back;
        this.bottomViews = bottomViews;
        this.btnSelect = btnSelect;
        this.recycleView = recycleView;
        this.topViews = topViews;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnlineAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied until a caller
        // attaches it with LayoutParams of its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnlineAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root, which bind casts, rather than
        // parent; parent still shapes its LayoutParams.
        View root = inflater.inflate(R.layout.activity_online_album, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout containing all nine ids, whether it came from inflate or
     * from elsewhere.
     */
    @NonNull
    public static ActivityOnlineAlbumBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookups stop at the first null. For example, if back and recycle_view are both
            // absent, the break happens at back and the exception names it, while recycle_view is
            // never searched.
            id = R.id.action_delete;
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

            id = R.id.activity_title;
            TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottom_views;
            LinearLayout bottomViews = ViewBindings.findChildViewById(rootView, id);
            if (bottomViews == null) {
                break missingId;
            }

            id = R.id.btn_select;
            TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            // The generic result is cast on assignment, so a view with this id that is not a
            // RecyclerView throws ClassCastException rather than taking the missing-view path.
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.top_views;
            RelativeLayout topViews = ViewBindings.findChildViewById(rootView, id);
            if (topViews == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new ActivityOnlineAlbumBinding((RelativeLayout) rootView, actionDelete,
                    actionDownload, actionSelectAll, activityTitle, back, bottomViews, btnSelect,
                    recycleView, topViews);
        }
        // Reached only through a break, with id set by the lookup that failed; getResourceName
        // turns it into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
