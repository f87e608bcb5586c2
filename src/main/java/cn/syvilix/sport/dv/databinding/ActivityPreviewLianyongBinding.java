/*
 * Gives typed access to the child views of the activity_preview_lianyong layout, so callers do not
 * have to look each one up. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by ID in a fixed order and stops at the first one that
 * is absent. When all 19 are found, it wraps them and the root, cast to RelativeLayout, in a new
 * instance. Otherwise it throws NullPointerException naming the missing ID. Every field is final
 * and set once, so a binding keeps pointing at the views that existed when bind ran.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
 * Instances come only from bind, because the constructor is private; both inflate overloads end in
 * bind as well.
 */
public final class ActivityPreviewLianyongBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. Its type depends on the cast in bind, so a layout whose root
     * is not a RelativeLayout fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout actionViews;

    @NonNull
    public final RelativeLayout bottomViews;

    @NonNull
    public final ImageButton btnAction;

    @NonNull
    public final ImageButton btnAlbum;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnSettings;

    @NonNull
    public final TextView liveViewDot;

    @NonNull
    public final RelativeLayout photoModeBtn;

    @NonNull
    public final View photoModeLine;

    @NonNull
    public final TextView photoModeTv;

    @NonNull
    public final RelativeLayout playSurfaceViews;

    @NonNull
    public final TextView recordTimeTv;

    @NonNull
    public final RelativeLayout recordTimeViews;

    @NonNull
    public final TextView textAwb;

    @NonNull
    public final TextView textResolution;

    @NonNull
    public final RelativeLayout videoModeBtn;

    @NonNull
    public final View videoModeLine;

    @NonNull
    public final TextView videoModeTv;

    @NonNull
    public final SurfaceView videoView;

    /**
     * Called only from bind, after every lookup has returned non-null, so none of the 20 arguments
     * is null. Each reference is stored as it is.
     */
    private ActivityPreviewLianyongBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout actionViews, @NonNull RelativeLayout bottomViews,
            @NonNull ImageButton btnAction, @NonNull ImageButton btnAlbum,
            @NonNull ImageButton btnBack, @NonNull ImageButton btnSettings,
            @NonNull TextView liveViewDot, @NonNull RelativeLayout photoModeBtn,
            @NonNull View photoModeLine, @NonNull TextView photoModeTv,
            @NonNull RelativeLayout playSurfaceViews, @NonNull TextView recordTimeTv,
            @NonNull RelativeLayout recordTimeViews, @NonNull TextView textAwb,
            @NonNull TextView textResolution, @NonNull RelativeLayout videoModeBtn,
            @NonNull View videoModeLine, @NonNull TextView videoModeTv,
            @NonNull SurfaceView videoView) {
        this.rootView = rootView;
        this.actionViews = actionViews;
        this.bottomViews = bottomViews;
        this.btnAction = btnAction;
        this.btnAlbum = btnAlbum;
        this.btnBack = btnBack;
        this.btnSettings = btnSettings;
        this.liveViewDot = liveViewDot;
        this.photoModeBtn = photoModeBtn;
        this.photoModeLine = photoModeLine;
        this.photoModeTv = photoModeTv;
        this.playSurfaceViews = playSurfaceViews;
        this.recordTimeTv = recordTimeTv;
        this.recordTimeViews = recordTimeViews;
        this.textAwb = textAwb;
        this.textResolution = textResolution;
        this.videoModeBtn = videoModeBtn;
        this.videoModeLine = videoModeLine;
        this.videoModeTv = videoModeTv;
        this.videoView = videoView;
    }

    /**
     * Returns the same root view that was passed to bind. Activities typically hand it to
     * setContentView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewLianyongBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false. The root is therefore created with no parent-supplied
        // layout params and stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewLianyongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when a parent is given. The parent is
        // still passed so that the root gets layout params suited to it. Attaching happens
        // separately below, which lets bind receive the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_preview_lianyong, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true. Because parent is nullable, calling with null
            // and true throws NullPointerException here, before any lookup happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewLianyongBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup assigns id before searching, and id is declared outside the labelled block.
        // After a break, id therefore still holds the ID of the view that was not found.
        missingId: {
            id = R.id.action_views;
            // The result is cast to the local's declared type. A view that has the right ID but
            // the wrong class throws ClassCastException instead of breaking out to the missing-ID
            // path.
            RelativeLayout actionViews = ViewBindings.findChildViewById(rootView, id);
            if (actionViews == null) {
                break missingId;
            }

            id = R.id.bottom_views;
            RelativeLayout bottomViews = ViewBindings.findChildViewById(rootView, id);
            if (bottomViews == null) {
                break missingId;
            }

            id = R.id.btn_action;
            ImageButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btn_album;
            ImageButton btnAlbum = ViewBindings.findChildViewById(rootView, id);
            if (btnAlbum == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_settings;
            ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.live_view_dot;
            TextView liveViewDot = ViewBindings.findChildViewById(rootView, id);
            if (liveViewDot == null) {
                break missingId;
            }

            id = R.id.photo_mode_btn;
            RelativeLayout photoModeBtn = ViewBindings.findChildViewById(rootView, id);
            if (photoModeBtn == null) {
                break missingId;
            }

            id = R.id.photo_mode_line;
            View photoModeLine = ViewBindings.findChildViewById(rootView, id);
            if (photoModeLine == null) {
                break missingId;
            }

            id = R.id.photo_mode_tv;
            TextView photoModeTv = ViewBindings.findChildViewById(rootView, id);
            if (photoModeTv == null) {
                break missingId;
            }

            id = R.id.play_surface_views;
            RelativeLayout playSurfaceViews = ViewBindings.findChildViewById(rootView, id);
            if (playSurfaceViews == null) {
                break missingId;
            }

            id = R.id.record_time_tv;
            TextView recordTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (recordTimeTv == null) {
                break missingId;
            }

            id = R.id.record_time_views;
            RelativeLayout recordTimeViews = ViewBindings.findChildViewById(rootView, id);
            if (recordTimeViews == null) {
                break missingId;
            }

            id = R.id.text_awb;
            TextView textAwb = ViewBindings.findChildViewById(rootView, id);
            if (textAwb == null) {
                break missingId;
            }

            id = R.id.text_resolution;
            TextView textResolution = ViewBindings.findChildViewById(rootView, id);
            if (textResolution == null) {
                break missingId;
            }

            id = R.id.video_mode_btn;
            RelativeLayout videoModeBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoModeBtn == null) {
                break missingId;
            }

            id = R.id.video_mode_line;
            View videoModeLine = ViewBindings.findChildViewById(rootView, id);
            if (videoModeLine == null) {
                break missingId;
            }

            id = R.id.video_mode_tv;
            TextView videoModeTv = ViewBindings.findChildViewById(rootView, id);
            if (videoModeTv == null) {
                break missingId;
            }

            id = R.id.video_view;
            // Lookup 19 of 19. It is reached only if all 18 earlier IDs were found.
            SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when all 19 lookups succeeded. The root is cast here, not checked, so a
            // root of another class throws ClassCastException.
            return new ActivityPreviewLianyongBinding((RelativeLayout) rootView, actionViews,
                    bottomViews, btnAction, btnAlbum, btnBack, btnSettings, liveViewDot,
                    photoModeBtn, photoModeLine, photoModeTv, playSurfaceViews, recordTimeTv,
                    recordTimeViews, textAwb, textResolution, videoModeBtn, videoModeLine,
                    videoModeTv, videoView);
        }
        // Reached only by a break. getResourceName turns the integer ID into its full name. For
        // example, if text_awb is absent, lookups 1 to 13 succeed, the 14th breaks, and the
        // message ends in <package>:id/text_awb.
        String missingId = rootView.getResources().getResourceName(id);
        // The layout breaking the contract surfaces as NullPointerException rather than as a null
        // field later, so a missing view fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
