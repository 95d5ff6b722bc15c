/*
 * Holds typed references to the root and six child views of the house-detail peripheral layout, so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first one not found; otherwise it calls the
 * private constructor. Because bind is the only path to an instance, every public field is
 * non-null and fixed once the binding is created.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutHouseDetailPeripheralBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mImageStaticMap;

    @NonNull
    public final LinearLayout mLinearAddress;

    @NonNull
    public final LinearLayout mLinearInfo;

    @NonNull
    public final LinearLayout mLinearTab;

    @NonNull
    public final TextView mTextAreaName;

    @NonNull
    public final TextView mTextDistrictName;

    private LayoutHouseDetailPeripheralBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView mImageStaticMap, @NonNull LinearLayout mLinearAddress,
        @NonNull LinearLayout mLinearInfo, @NonNull LinearLayout mLinearTab,
        @NonNull TextView mTextAreaName, @NonNull TextView mTextDistrictName) {
        this.rootView = rootView;
        this.mImageStaticMap = mImageStaticMap;
        this.mLinearAddress = mLinearAddress;
        this.mLinearInfo = mLinearInfo;
        this.mLinearTab = mLinearTab;
        this.mTextAreaName = mTextAreaName;
        this.mTextDistrictName = mTextDistrictName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHouseDetailPeripheralBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHouseDetailPeripheralBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build matching layout params, and
        // attachment is left to addView below. Passing attachToParent as true with a null parent
        // therefore throws at that call.
        View root = inflater.inflate(R.layout.layout_house_detail_peripheral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHouseDetailPeripheralBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out and reports that view's id.
        int id;
        missingId: {
            // id always holds the id last tried. If, say, mLinearInfo is absent, the block exits
            // with id equal to R.id.mLinearInfo and the message names that view.
            id = R.id.mImageStaticMap;
            ImageView mImageStaticMap = rootView.findViewById(id);
            if (mImageStaticMap == null) {
                break missingId;
            }

            id = R.id.mLinearAddress;
            LinearLayout mLinearAddress = rootView.findViewById(id);
            if (mLinearAddress == null) {
                break missingId;
            }

            id = R.id.mLinearInfo;
            LinearLayout mLinearInfo = rootView.findViewById(id);
            if (mLinearInfo == null) {
                break missingId;
            }

            id = R.id.mLinearTab;
            LinearLayout mLinearTab = rootView.findViewById(id);
            if (mLinearTab == null) {
                break missingId;
            }

            id = R.id.mTextAreaName;
            TextView mTextAreaName = rootView.findViewById(id);
            if (mTextAreaName == null) {
                break missingId;
            }

            id = R.id.mTextDistrictName;
            TextView mTextDistrictName = rootView.findViewById(id);
            if (mTextDistrictName == null) {
                break missingId;
            }

            // The root is cast as given, so a root of another class throws ClassCastException even
            // after every child was found.
            return new LayoutHouseDetailPeripheralBinding((LinearLayout) rootView, mImageStaticMap,
                mLinearAddress, mLinearInfo, mLinearTab, mTextAreaName, mTextDistrictName);
        }
        // getResourceName returns the full package:type/entry name, so the message ends with the
        // entry, for example id/mLinearInfo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
