/*
 * Binds a RecyclerView and two TextViews from the dialog_live_tag layout under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind checks the three ids in order and
 * throws a NullPointerException naming the first one it cannot find.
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
 * Implements ViewBinding, so getRoot is reachable through the interface.
 */
public final class DialogLiveTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mRecycleTag;

    @NonNull
    public final TextView mTextReset;

    @NonNull
    public final TextView mTextSure;

    /**
     * Private, so bind is the only constructor path and all three views are known to be non-null.
     */
    private DialogLiveTagBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycleTag,
            @NonNull TextView mTextReset, @NonNull TextView mTextSure) {
        this.rootView = rootView;
        this.mRecycleTag = mRecycleTag;
        this.mTextReset = mTextReset;
        this.mTextSure = mTextSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveTagBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unresolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false on inflate, so the parent only supplies layout params; a
        // true flag with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_live_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveTagBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // The first null breaks out of this block with id unchanged. For example, a layout without
        // mTextSure passes the first two lookups and the error names id/mTextSure.
        missingId: {
            id = R.id.mRecycleTag;
            RecyclerView mRecycleTag = (RecyclerView) rootView.findViewById(id);
            if (mRecycleTag == null) {
                break missingId;
            }

            id = R.id.mTextReset;
            TextView mTextReset = (TextView) rootView.findViewById(id);
            if (mTextReset == null) {
                break missingId;
            }

            id = R.id.mTextSure;
            TextView mTextSure = (TextView) rootView.findViewById(id);
            if (mTextSure == null) {
                break missingId;
            }

            // A root of another type fails at this cast with a ClassCastException, not with the
            // named error.
            return new DialogLiveTagBinding((LinearLayout) rootView, mRecycleTag, mTextReset,
                    mTextSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
