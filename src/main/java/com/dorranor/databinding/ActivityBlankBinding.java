/*
 * Wraps the activity_blank layout, whose root is a ConstraintLayout, and exposes only that root.
 * Both inflate overloads build the view tree and pass it to bind, which casts the root and wraps
 * it without looking up any child views.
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

public final class ActivityBlankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityBlankBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_blank, parent, false);
        // The view is attached here rather than by the inflater, so the binding holds the inflated
        // root and not the parent. A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlankBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with a ClassCastException.
        return new ActivityBlankBinding((ConstraintLayout) rootView);
    }
}
