/*
 * Wraps a layout whose root is a RentHouseConfigView and exposes no child views, so binding
 * reduces to a null check and a cast. The inflate overloads build the view from the layout
 * resource and pass it to bind.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.ui.houselist.detail.view.RentHouseConfigView;

import java.util.Objects;

public final class LayoutHouseDetailRentConfigBinding implements ViewBinding {
    @NonNull
    private final RentHouseConfigView rootView;

    private LayoutHouseDetailRentConfigBinding(@NonNull RentHouseConfigView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RentHouseConfigView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHouseDetailRentConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHouseDetailRentConfigBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_house_detail_rent_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHouseDetailRentConfigBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView here, before the cast.
        // A non-null root of another class throws ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");

        return new LayoutHouseDetailRentConfigBinding((RentHouseConfigView) rootView);
    }
}
