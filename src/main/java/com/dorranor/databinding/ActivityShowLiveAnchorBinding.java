/*
 * Binds the activity_show_live_anchor layout to typed fields for a screen holding a pusher view
 * and two custom anchor overlay views. inflate builds the tree and passes its root to bind. bind
 * finds the three required children by id in a fixed order and wraps them with the root. It throws
 * on the first child that is missing.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.ui.live.view.ShowAnchorFunctionView;
import com.dorranor.ui.live.view.ShowAnchorLiveOverView;
import com.tencent.qcloud.tuikit.tuipusher.view.TUIPusherView;

public final class ActivityShowLiveAnchorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This field and the next are custom view classes from the app's live package. bind only
     * stores them, so their setup is left to the caller.
     */
    @NonNull
    public final ShowAnchorFunctionView mShowAnchorFunctionView;

    @NonNull
    public final ShowAnchorLiveOverView mShowAnchorLiveOverView;

    @NonNull
    public final TUIPusherView mTUIPusherView;

    private ActivityShowLiveAnchorBinding(@NonNull RelativeLayout rootView,
            @NonNull ShowAnchorFunctionView mShowAnchorFunctionView,
            @NonNull ShowAnchorLiveOverView mShowAnchorLiveOverView,
            @NonNull TUIPusherView mTUIPusherView) {
        this.rootView = rootView;
        this.mShowAnchorFunctionView = mShowAnchorFunctionView;
        this.mShowAnchorLiveOverView = mShowAnchorLiveOverView;
        this.mTUIPusherView = mTUIPusherView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowLiveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowLiveAnchorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root itself, which bind needs,
        // while a non-null parent still provides layout params. The root is attached only by the
        // addView call below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_show_live_anchor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowLiveAnchorBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves it naming the first view that was
        // not found. findViewById also searches nested descendants.
        missingId: {
            id = R.id.mShowAnchorFunctionView;
            ShowAnchorFunctionView mShowAnchorFunctionView = rootView.findViewById(id);
            if (mShowAnchorFunctionView == null) {
                break missingId;
            }

            id = R.id.mShowAnchorLiveOverView;
            ShowAnchorLiveOverView mShowAnchorLiveOverView = rootView.findViewById(id);
            if (mShowAnchorLiveOverView == null) {
                break missingId;
            }

            id = R.id.mTUIPusherView;
            TUIPusherView mTUIPusherView = rootView.findViewById(id);
            if (mTUIPusherView == null) {
                break missingId;
            }

            // Reached only when all three children exist. The cast throws ClassCastException if
            // the root passed in is not a RelativeLayout.
            return new ActivityShowLiveAnchorBinding((RelativeLayout) rootView,
                    mShowAnchorFunctionView, mShowAnchorLiveOverView, mTUIPusherView);
        }
        // For example, if mTUIPusherView is absent, id still equals R.id.mTUIPusherView. The
        // message then ends with that id's resource name, such as package:id/mTUIPusherView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
