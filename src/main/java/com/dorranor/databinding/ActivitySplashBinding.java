/*
 * Binds the activity_splash layout, whose root is a ConstraintLayout, to one image view and one
 * text view. inflate builds the tree, and bind finds both children by id or throws a
 * NullPointerException naming the first one that is absent.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mImageSplash;

    @NonNull
    public final TextView mJumpSplash;

    private ActivitySplashBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView mImageSplash,
        @NonNull TextView mJumpSplash) {
        this.rootView = rootView;
        this.mImageSplash = mImageSplash;
        this.mJumpSplash = mJumpSplash;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and only added to parent afterwards, so bind sees
        // the inflated root itself. A null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup. If mImageSplash is missing, the exception names
        // mImageSplash, and mJumpSplash is never checked.
        missingId: {
            id = R.id.mImageSplash;
            ImageView mImageSplash = rootView.findViewById(id);
            if (mImageSplash == null) {
                break missingId;
            }

            id = R.id.mJumpSplash;
            TextView mJumpSplash = rootView.findViewById(id);
            if (mJumpSplash == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a wrong root type shows up
            // as a ClassCastException rather than a missing-id error.
            return new ActivitySplashBinding((ConstraintLayout) rootView, mImageSplash,
                mJumpSplash);
        }
        // Reached only by a break; id then holds the missing view's resource id, which
        // getResourceName converts into readable text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
