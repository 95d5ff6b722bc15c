/*
 * Binds the four TextViews of the dialog_live_super_tube layout under a LinearLayout root. inflate
 * builds the tree and passes its root to bind. bind looks up each view by id in order, and the
 * first one missing stops it with a NullPointerException that names that id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * Implements ViewBinding, so getRoot can be called through the interface.
 */
public final class DialogLiveSuperTubeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each TextView field is set once in bind from rootView's tree and never reassigned.
     */
    @NonNull
    public final TextView mTextCancel;

    @NonNull
    public final TextView mTextClearScreen;

    @NonNull
    public final TextView mTextForceCloseLive;

    @NonNull
    public final TextView mTextSendWarnToAnchor;

    /**
     * Private, so instances come only from bind, after all four lookups have returned non-null.
     */
    private DialogLiveSuperTubeBinding(@NonNull LinearLayout rootView, @NonNull TextView mTextCancel,
            @NonNull TextView mTextClearScreen, @NonNull TextView mTextForceCloseLive,
            @NonNull TextView mTextSendWarnToAnchor) {
        this.rootView = rootView;
        this.mTextCancel = mTextCancel;
        this.mTextClearScreen = mTextClearScreen;
        this.mTextForceCloseLive = mTextForceCloseLive;
        this.mTextSendWarnToAnchor = mTextSendWarnToAnchor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveSuperTubeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveSuperTubeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches below if asked, so the returned root is the layout's
        // own root; attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_live_super_tube, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveSuperTubeBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // A null result breaks out of this block before the constructor, with id left on the view
        // that failed. For example, if mTextForceCloseLive is absent, the first two lookups pass
        // and the message ends in id/mTextForceCloseLive.
        missingId: {
            id = R.id.mTextCancel;
            TextView mTextCancel = (TextView) rootView.findViewById(id);
            if (mTextCancel == null) {
                break missingId;
            }

            id = R.id.mTextClearScreen;
            TextView mTextClearScreen = (TextView) rootView.findViewById(id);
            if (mTextClearScreen == null) {
                break missingId;
            }

            id = R.id.mTextForceCloseLive;
            TextView mTextForceCloseLive = (TextView) rootView.findViewById(id);
            if (mTextForceCloseLive == null) {
                break missingId;
            }

            id = R.id.mTextSendWarnToAnchor;
            TextView mTextSendWarnToAnchor = (TextView) rootView.findViewById(id);
            if (mTextSendWarnToAnchor == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a non-LinearLayout root fails
            // here with a ClassCastException.
            return new DialogLiveSuperTubeBinding((LinearLayout) rootView, mTextCancel,
                    mTextClearScreen, mTextForceCloseLive, mTextSendWarnToAnchor);
        }
        // Converts the id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
