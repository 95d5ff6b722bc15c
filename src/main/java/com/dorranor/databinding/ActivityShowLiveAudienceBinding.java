/*
 * Binds the activity_show_live_audience layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id in a fixed order. bind stops
 * at the first child that is absent and throws a NullPointerException naming its id, so no partly
 * filled binding is ever returned. The root ConstraintLayout is stored twice, as the private
 * rootView returned by getRoot and as the public mLayoutAudience, so both point to the same
 * object.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.ui.live.view.ShowAudienceFunctionView;
import com.dorranor.ui.live.view.ShowAudienceLiveOverView;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

public final class ActivityShowLiveAudienceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as getRoot(): bind assigns the cast root here and does no child lookup for it.
     */
    @NonNull
    public final ConstraintLayout mLayoutAudience;

    @NonNull
    public final ShowAudienceFunctionView mShowAudienceFunctionView;

    @NonNull
    public final ShowAudienceLiveOverView mShowAudienceLiveOverView;

    @NonNull
    public final TUIPlayerView mTUIPlayerView;

    private ActivityShowLiveAudienceBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout mLayoutAudience,
        @NonNull ShowAudienceFunctionView mShowAudienceFunctionView,
        @NonNull ShowAudienceLiveOverView mShowAudienceLiveOverView,
        @NonNull TUIPlayerView mTUIPlayerView) {
        this.rootView = rootView;
        this.mLayoutAudience = mLayoutAudience;
        this.mShowAudienceFunctionView = mShowAudienceFunctionView;
        this.mShowAudienceLiveOverView = mShowAudienceLiveOverView;
        this.mTUIPlayerView = mTUIPlayerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowLiveAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container, and because
        // attach is false the caller must add getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowLiveAudienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and attached by hand below. This way bind always
        // receives the layout's own root, not the parent that inflate returns when it attaches.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_show_live_audience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowLiveAudienceBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so leaving this block through a break leaves id holding
        // the first missing view's id. The order is function view, then live-over view, then
        // player view.
        missingId: {
            // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
            // searched.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.mShowAudienceFunctionView;
            ShowAudienceFunctionView mShowAudienceFunctionView = rootView.findViewById(id);
            if (mShowAudienceFunctionView == null) {
                break missingId;
            }

            id = R.id.mShowAudienceLiveOverView;
            ShowAudienceLiveOverView mShowAudienceLiveOverView = rootView.findViewById(id);
            if (mShowAudienceLiveOverView == null) {
                break missingId;
            }

            id = R.id.mTUIPlayerView;
            TUIPlayerView mTUIPlayerView = rootView.findViewById(id);
            if (mTUIPlayerView == null) {
                break missingId;
            }

            return new ActivityShowLiveAudienceBinding((ConstraintLayout) rootView, root,
                mShowAudienceFunctionView, mShowAudienceLiveOverView, mTUIPlayerView);
        }
        // getResourceName turns the numeric id into its full resource name. For example, if only
        // the player view is absent, the name ends in id/mTUIPlayerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
