/*
 * Binds two ImageViews from the dialog_operation layout under a LinearLayout root. inflate builds
 * the tree and passes it to bind, which finds both ids in order and throws a NullPointerException
 * naming the first one missing.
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
public final class DialogOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mImageAd;

    @NonNull
    public final ImageView mImageClose;

    /**
     * Private, so bind is the only source of instances and both images are non-null.
     */
    private DialogOperationBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageAd,
            @NonNull ImageView mImageClose) {
        this.rootView = rootView;
        this.mImageAd = mImageAd;
        this.mImageClose = mImageClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container resolves the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below, and a true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOperationBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // Breaking out skips the constructor and leaves id on the missing view. For example, if
        // mImageAd is absent, mImageClose is never searched and the error names id/mImageAd.
        missingId: {
            id = R.id.mImageAd;
            ImageView mImageAd = (ImageView) rootView.findViewById(id);
            if (mImageAd == null) {
                break missingId;
            }

            id = R.id.mImageClose;
            ImageView mImageClose = (ImageView) rootView.findViewById(id);
            if (mImageClose == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws a ClassCastException at this cast.
            return new DialogOperationBinding((LinearLayout) rootView, mImageAd, mImageClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
