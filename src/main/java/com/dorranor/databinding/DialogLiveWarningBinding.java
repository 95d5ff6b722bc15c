/*
 * Binds a RecyclerView and a TextView from the dialog_live_warning layout under a LinearLayout
 * root. inflate creates the tree and passes its root to bind. bind looks up both ids in order and
 * raises a NullPointerException naming the first one absent.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * Implements ViewBinding, so getRoot can be called through the interface.
 */
public final class DialogLiveWarningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mRecycleWarning;

    @NonNull
    public final TextView mTextCancel;

    /**
     * Private, so instances come only from bind, after both lookups have succeeded.
     */
    private DialogLiveWarningBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView mRecycleWarning, @NonNull TextView mTextCancel) {
        this.rootView = rootView;
        this.mRecycleWarning = mRecycleWarning;
        this.mTextCancel = mTextCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unresolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout's root; attachToParent true with
        // a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_live_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveWarningBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // A null lookup breaks out with id holding that view's id. For example, if mRecycleWarning
        // is absent, mTextCancel is never searched and the error names id/mRecycleWarning.
        missingId: {
            id = R.id.mRecycleWarning;
            RecyclerView mRecycleWarning = (RecyclerView) rootView.findViewById(id);
            if (mRecycleWarning == null) {
                break missingId;
            }

            id = R.id.mTextCancel;
            TextView mTextCancel = (TextView) rootView.findViewById(id);
            if (mTextCancel == null) {
                break missingId;
            }

            // The LinearLayout cast on the root runs only after both children are found.
            return new DialogLiveWarningBinding((LinearLayout) rootView, mRecycleWarning,
                    mTextCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
