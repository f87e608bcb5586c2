/*
 * Binds the activity_clean_cache layout to its LinearLayout root and four required children: an
 * ImageView, two RelativeLayouts and a TextView. inflate builds the view tree and passes it to
 * bind. bind resolves logo_view, photo_res_views, version and white_balance_views in that order,
 * and creates the binding only when all four are found. Otherwise it throws a NullPointerException
 * that names the first absent id.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class ActivityCleanCacheBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final RelativeLayout photoResViews;

    @NonNull
    public final TextView version;

    @NonNull
    public final RelativeLayout whiteBalanceViews;

    /**
     * Private; bind is its only caller, after each argument has passed a null check.
     */
    private ActivityCleanCacheBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoView,
            @NonNull RelativeLayout photoResViews, @NonNull TextView version,
            @NonNull RelativeLayout whiteBalanceViews) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.photoResViews = photoResViews;
        this.version = version;
        this.whiteBalanceViews = whiteBalanceViews;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCleanCacheBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no LayoutParams until a caller attaches it with
        // its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCleanCacheBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the return value as the layout root that bind
        // expects, while parent still shapes its LayoutParams.
        View root = inflater.inflate(R.layout.activity_clean_cache, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast when building the binding throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityCleanCacheBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.logo_view;
            ImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.photo_res_views;
            RelativeLayout photoResViews = ViewBindings.findChildViewById(rootView, id);
            if (photoResViews == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            id = R.id.white_balance_views;
            RelativeLayout whiteBalanceViews = ViewBindings.findChildViewById(rootView, id);
            if (whiteBalanceViews == null) {
                break missingId;
            }

            return new ActivityCleanCacheBinding((LinearLayout) rootView, logoView, photoResViews,
                    version, whiteBalanceViews);
        }
        // If version is the first absent view, id equals R.id.version here and the message carries
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
