/*
 * Gives typed access to the views of the activity_pv_size_setting layout: an app bar with a
 * toolbar, a start button, and radio groups and buttons for codec and frame rate. The inflate
 * overloads create the tree from that layout and pass its root to bind. bind looks up 11 required
 * IDs in order and returns a new instance only if all are found and the root is a LinearLayout.
 * Otherwise it throws NullPointerException naming the first missing ID.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Constructed only inside bind, because the constructor is private.
 */
public final class ActivityPvSizeSettingBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to LinearLayout, so another root class raises
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final Button startPv;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RadioGroup videoCodecGroup;

    @NonNull
    public final RadioButton videoCodecH264;

    @NonNull
    public final RadioButton videoCodecMjpg;

    @NonNull
    public final RadioButton videoFps10;

    @NonNull
    public final RadioButton videoFps15;

    @NonNull
    public final RadioButton videoFps30;

    @NonNull
    public final RadioGroup videoFpsGroup;

    @NonNull
    public final RadioGroup videoSizeGroup;

    /**
     * Receives the root and 11 children, all already checked non-null by bind, and stores them
     * unchanged.
     */
    private ActivityPvSizeSettingBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull Button startPv, @NonNull Toolbar toolbar,
            @NonNull RadioGroup videoCodecGroup, @NonNull RadioButton videoCodecH264,
            @NonNull RadioButton videoCodecMjpg, @NonNull RadioButton videoFps10,
            @NonNull RadioButton videoFps15, @NonNull RadioButton videoFps30,
            @NonNull RadioGroup videoFpsGroup, @NonNull RadioGroup videoSizeGroup) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.startPv = startPv;
        this.toolbar = toolbar;
        this.videoCodecGroup = videoCodecGroup;
        this.videoCodecH264 = videoCodecH264;
        this.videoCodecMjpg = videoCodecMjpg;
        this.videoFps10 = videoFps10;
        this.videoFps15 = videoFps15;
        this.videoFps30 = videoFps30;
        this.videoFpsGroup = videoFpsGroup;
        this.videoSizeGroup = videoSizeGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPvSizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPvSizeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout's own root. Attaching, when requested,
        // happens next.
        View root = inflater.inflate(R.layout.activity_pv_size_setting, parent, false);
        if (attachToParent) {
            // Runs only for attachToParent true. With a null parent this throws
            // NullPointerException before bind.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPvSizeSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup and outlives this block. After a break it holds the ID that
        // was not found.
        missingId: {
            id = R.id.appbar;
            // The cast target is the material AppBarLayout. A view with this ID of another class
            // throws ClassCastException.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.start_pv;
            Button startPv = ViewBindings.findChildViewById(rootView, id);
            if (startPv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Typed as the AndroidX Toolbar. A layout using a different Toolbar class under this
            // ID would fail the cast here.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.video_codec_group;
            RadioGroup videoCodecGroup = ViewBindings.findChildViewById(rootView, id);
            if (videoCodecGroup == null) {
                break missingId;
            }

            // Each codec and frame-rate choice is bound as its own RadioButton. videoSizeGroup is
            // bound only as a group, so bind does not require any buttons inside it.
            id = R.id.video_codec_h264;
            RadioButton videoCodecH264 = ViewBindings.findChildViewById(rootView, id);
            if (videoCodecH264 == null) {
                break missingId;
            }

            id = R.id.video_codec_mjpg;
            RadioButton videoCodecMjpg = ViewBindings.findChildViewById(rootView, id);
            if (videoCodecMjpg == null) {
                break missingId;
            }

            id = R.id.video_fps_10;
            RadioButton videoFps10 = ViewBindings.findChildViewById(rootView, id);
            if (videoFps10 == null) {
                break missingId;
            }

            id = R.id.video_fps_15;
            RadioButton videoFps15 = ViewBindings.findChildViewById(rootView, id);
            if (videoFps15 == null) {
                break missingId;
            }

            id = R.id.video_fps_30;
            RadioButton videoFps30 = ViewBindings.findChildViewById(rootView, id);
            if (videoFps30 == null) {
                break missingId;
            }

            id = R.id.video_fps_group;
            RadioGroup videoFpsGroup = ViewBindings.findChildViewById(rootView, id);
            if (videoFpsGroup == null) {
                break missingId;
            }

            id = R.id.video_size_group;
            RadioGroup videoSizeGroup = ViewBindings.findChildViewById(rootView, id);
            if (videoSizeGroup == null) {
                break missingId;
            }

            // Reached only when all 11 lookups succeeded. The root cast happens here.
            return new ActivityPvSizeSettingBinding((LinearLayout) rootView, appbar, startPv,
                    toolbar, videoCodecGroup, videoCodecH264, videoCodecMjpg, videoFps10,
                    videoFps15, videoFps30, videoFpsGroup, videoSizeGroup);
        }
        // Reached only by a break. For example, if video_fps_15 is absent, lookups 1 to 7 succeed,
        // the 8th breaks, and the message ends in <package>:id/video_fps_15.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
