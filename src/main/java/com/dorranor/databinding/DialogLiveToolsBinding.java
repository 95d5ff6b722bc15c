/*
 * Binds an ImageView and a LinearLayout from the dialog_live_tools layout under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which finds both ids in order and throws a
 * NullPointerException that names the first one missing.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * Implements ViewBinding, so getRoot is reachable through the interface.
 */
public final class DialogLiveToolsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mImageAdvisory;

    @NonNull
    public final LinearLayout mLinearMuteSet;

    /**
     * Private, so bind is the only way to get an instance, and both views are non-null by then.
     */
    private DialogLiveToolsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView mImageAdvisory, @NonNull LinearLayout mLinearMuteSet) {
        this.rootView = rootView;
        this.mImageAdvisory = mImageAdvisory;
        this.mLinearMuteSet = mLinearMuteSet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveToolsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no container resolves the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, and a true flag
        // with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_live_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveToolsBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // Breaking out skips the constructor with id still on the failed lookup. For example, if
        // only mLinearMuteSet is absent, the error names id/mLinearMuteSet.
        missingId: {
            id = R.id.mImageAdvisory;
            ImageView mImageAdvisory = (ImageView) rootView.findViewById(id);
            if (mImageAdvisory == null) {
                break missingId;
            }

            id = R.id.mLinearMuteSet;
            LinearLayout mLinearMuteSet = (LinearLayout) rootView.findViewById(id);
            if (mLinearMuteSet == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, and any other root type throws a
            // ClassCastException.
            return new DialogLiveToolsBinding((LinearLayout) rootView, mImageAdvisory,
                    mLinearMuteSet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
