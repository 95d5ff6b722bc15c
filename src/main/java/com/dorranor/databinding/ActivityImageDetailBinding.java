/*
 * Holds typed references to the views of the activity_image_detail layout, so callers reach a
 * RecyclerView and a LabelsView without repeated lookups. Both inflate overloads build the layout
 * and hand its root to bind. bind finds each required view by id, and the private constructor runs
 * only once both have been found. If either id is absent, bind throws instead of returning a
 * partly filled object, so every public field is non-null after construction.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.donkingliang.labels.LabelsView;

public final class ActivityImageDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mImageRecyclerView;

    @NonNull
    public final LabelsView mImageTabLabel;

    private ActivityImageDetailBinding(@NonNull LinearLayout rootView,
                                       @NonNull RecyclerView mImageRecyclerView, @NonNull LabelsView mImageTabLabel) {
        this.rootView = rootView;
        this.mImageRecyclerView = mImageRecyclerView;
        this.mImageTabLabel = mImageTabLabel;
    }

    @NonNull
    @Override
    public  LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params for
        // the root. Attaching is done separately, so attachToParent true needs a non-null parent
        // or addView fails.
        View root = inflater.inflate(R.layout.activity_image_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageDetailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.mImageRecyclerView;
            RecyclerView mImageRecyclerView = rootView.findViewById(id);
            if (mImageRecyclerView == null) {
                break missingId;
            }

            id = R.id.mImageTabLabel;
            LabelsView mImageTabLabel = rootView.findViewById(id);
            if (mImageTabLabel == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityImageDetailBinding((LinearLayout) rootView, mImageRecyclerView, mImageTabLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
