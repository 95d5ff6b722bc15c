/*
 * Wraps the activity_broker_house_list layout, whose root is a LinearLayout. The inflate overloads
 * create the views and may add them to a parent, then bind wraps the root without resolving any
 * children.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityBrokerHouseListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityBrokerHouseListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrokerHouseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrokerHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // attachToRoot stays false, so the call returns the new view itself rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_broker_house_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrokerHouseListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails this cast with a ClassCastException.
        return new ActivityBrokerHouseListBinding((LinearLayout) rootView);
    }
}
