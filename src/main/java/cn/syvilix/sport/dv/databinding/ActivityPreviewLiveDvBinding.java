/*
 * Gives typed access to the 29 required child views of the activity_preview_live_dv layout. These
 * are the same preview controls bound for activity_preview_lianyong plus a group of setting_*
 * views and setupMainMenu. The inflate overloads build the tree from that layout and pass its root
 * to bind. bind searches for each ID in a fixed order and stops at the first one missing, so a
 * binding exists only when all 29 are present under a RelativeLayout root. On failure, bind throws
 * NullPointerException naming the resource of the absent ID. All fields are final, so each
 * instance keeps the views found at bind time.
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
 * Built only through bind, because the constructor is private. inflate always ends in bind.
 */
public final class ActivityPreviewLiveDvBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind makes a RelativeLayout root a precondition for this
     * layout.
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

    /**
     * This field and the ten that follow it through setupMainMenu have no counterpart in the
     * lianyong binding. bind looks them up after record_time_views and before text_awb, so their
     * absence is reported ahead of any later preview control.
     */
    @NonNull
    public final ImageButton settingBackBtn;

    @NonNull
    public final RelativeLayout settingEv;

    @NonNull
    public final TextView settingEvValue;

    @NonNull
    public final RelativeLayout settingFormatSd;

    @NonNull
    public final RelativeLayout settingResolution;

    @NonNull
    public final TextView settingResolutionValue;

    @NonNull
    public final RelativeLayout settingTitleViews;

    @NonNull
    public final RelativeLayout settingWhiteBalance;

    @NonNull
    public final TextView settingWhiteBalanceValue;

    @NonNull
    public final RelativeLayout setupMainMenu;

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
     * Called only from bind once all 29 lookups have succeeded, so no argument is null. It stores
     * 30 references, the root plus 29 children, without copying them.
     */
    private ActivityPreviewLiveDvBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout actionViews, @NonNull RelativeLayout bottomViews,
            @NonNull ImageButton btnAction, @NonNull ImageButton btnAlbum,
            @NonNull ImageButton btnBack, @NonNull ImageButton btnSettings,
            @NonNull TextView liveViewDot, @NonNull RelativeLayout photoModeBtn,
            @NonNull View photoModeLine, @NonNull TextView photoModeTv,
            @NonNull RelativeLayout playSurfaceViews, @NonNull TextView recordTimeTv,
            @NonNull RelativeLayout recordTimeViews, @NonNull ImageButton settingBackBtn,
            @NonNull RelativeLayout settingEv, @NonNull TextView settingEvValue,
            @NonNull RelativeLayout settingFormatSd, @NonNull RelativeLayout settingResolution,
            @NonNull TextView settingResolutionValue, @NonNull RelativeLayout settingTitleViews,
            @NonNull RelativeLayout settingWhiteBalance, @NonNull TextView settingWhiteBalanceValue,
            @NonNull RelativeLayout setupMainMenu, @NonNull TextView textAwb,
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
        this.settingBackBtn = settingBackBtn;
        this.settingEv = settingEv;
        this.settingEvValue = settingEvValue;
        this.settingFormatSd = settingFormatSd;
        this.settingResolution = settingResolution;
        this.settingResolutionValue = settingResolutionValue;
        this.settingTitleViews = settingTitleViews;
        this.settingWhiteBalance = settingWhiteBalance;
        this.settingWhiteBalanceValue = settingWhiteBalanceValue;
        this.setupMainMenu = setupMainMenu;
        this.textAwb = textAwb;
        this.textResolution = textResolution;
        this.videoModeBtn = videoModeBtn;
        this.videoModeLine = videoModeLine;
        this.videoModeTv = videoModeTv;
        this.videoView = videoView;
    }

    /**
     * Returns the root passed to bind, which is the view a caller adds to a window or parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewLiveDvBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach. The caller owns placing the returned root, for example
        // through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewLiveDvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the inflater returns the layout's own root, which bind
        // needs. The parent, if any, only supplies layout params at this point.
        View root = inflater.inflate(R.layout.activity_preview_live_dv, parent, false);
        if (attachToParent) {
            // Executes only for attachToParent true. A null parent in that case throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewLiveDvBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each search and declared outside this block. Any break therefore
        // leaves it equal to the ID whose lookup returned null.
        missingId: {
            id = R.id.action_views;
            // The lookup result is cast to the declared local type. A view with the matching ID
            // but another class raises ClassCastException rather than breaking to the missing-view
            // message.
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

            // First of the settings-related lookups, number 14 in order. All 13 preview lookups
            // before it must already have succeeded to reach it.
            id = R.id.setting_back_btn;
            ImageButton settingBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingBackBtn == null) {
                break missingId;
            }

            id = R.id.setting_ev;
            RelativeLayout settingEv = ViewBindings.findChildViewById(rootView, id);
            if (settingEv == null) {
                break missingId;
            }

            id = R.id.setting_ev_value;
            TextView settingEvValue = ViewBindings.findChildViewById(rootView, id);
            if (settingEvValue == null) {
                break missingId;
            }

            id = R.id.setting_format_sd;
            RelativeLayout settingFormatSd = ViewBindings.findChildViewById(rootView, id);
            if (settingFormatSd == null) {
                break missingId;
            }

            id = R.id.setting_resolution;
            RelativeLayout settingResolution = ViewBindings.findChildViewById(rootView, id);
            if (settingResolution == null) {
                break missingId;
            }

            id = R.id.setting_resolution_value;
            TextView settingResolutionValue = ViewBindings.findChildViewById(rootView, id);
            if (settingResolutionValue == null) {
                break missingId;
            }

            id = R.id.setting_title_views;
            RelativeLayout settingTitleViews = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleViews == null) {
                break missingId;
            }

            id = R.id.setting_white_balance;
            RelativeLayout settingWhiteBalance = ViewBindings.findChildViewById(rootView, id);
            if (settingWhiteBalance == null) {
                break missingId;
            }

            id = R.id.setting_white_balance_value;
            TextView settingWhiteBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (settingWhiteBalanceValue == null) {
                break missingId;
            }

            // The only ID here written in camelCase. The field name follows the ID, and renaming
            // the ID in the layout changes this R.id constant.
            id = R.id.setupMainMenu;
            RelativeLayout setupMainMenu = ViewBindings.findChildViewById(rootView, id);
            if (setupMainMenu == null) {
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
            // Lookup 29, the last. It is reached only if the 28 earlier IDs all resolved.
            SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The root is cast here, so a
            // non-RelativeLayout root fails with ClassCastException instead of the missing-ID
            // exception.
            return new ActivityPreviewLiveDvBinding((RelativeLayout) rootView, actionViews,
                    bottomViews, btnAction, btnAlbum, btnBack, btnSettings, liveViewDot,
                    photoModeBtn, photoModeLine, photoModeTv, playSurfaceViews, recordTimeTv,
                    recordTimeViews, settingBackBtn, settingEv, settingEvValue, settingFormatSd,
                    settingResolution, settingResolutionValue, settingTitleViews,
                    settingWhiteBalance, settingWhiteBalanceValue, setupMainMenu, textAwb,
                    textResolution, videoModeBtn, videoModeLine, videoModeTv, videoView);
        }
        // Only a break reaches here. getResourceName expands the numeric ID into its full name.
        // For example, if setting_ev_value is absent, lookups 1 to 15 succeed, the 16th breaks,
        // and the message ends in <package>:id/setting_ev_value.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing at bind time means a layout lacking any of the 29 views fails immediately,
        // instead of leaving a null field for later code to trip on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
