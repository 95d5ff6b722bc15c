/*
 * Binds a RelativeLayout root and five child views into typed final fields. inflate creates the
 * layout and passes the root to bind. bind finds iv_bg, ll_center and three more ids in order,
 * then reuses the root as rootViewEmpty. The private constructor is reached only when every lookup
 * succeeds. Otherwise the first missing id is turned into a NullPointerException that names it.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class WidgetProviderMineHouseBigViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout llCenter;

    /**
     * Declared as a LinearLayout, so the view carrying this id must be a LinearLayout or a
     * subclass. Otherwise the lookup's implicit cast throws.
     */
    @NonNull
    public final LinearLayout mTextBigMineHouseAdd;

    @NonNull
    public final TextView mTextBigMineHouseCase;

    @NonNull
    public final TextView mTextBigMineHouseDesc;

    /**
     * Holds the root itself, not a child. It and rootView refer to one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootViewEmpty;

    private WidgetProviderMineHouseBigViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBg, @NonNull LinearLayout llCenter,
            @NonNull LinearLayout mTextBigMineHouseAdd, @NonNull TextView mTextBigMineHouseCase,
            @NonNull TextView mTextBigMineHouseDesc, @NonNull RelativeLayout rootViewEmpty) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.llCenter = llCenter;
        this.mTextBigMineHouseAdd = mTextBigMineHouseAdd;
        this.mTextBigMineHouseCase = mTextBigMineHouseCase;
        this.mTextBigMineHouseDesc = mTextBigMineHouseDesc;
        this.rootViewEmpty = rootViewEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetProviderMineHouseBigViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment. The root keeps no parent-derived layout params until
        // it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetProviderMineHouseBigViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so root is always the layout's own
        // RelativeLayout, ready for bind's cast. A true flag needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.widget_provider_mine_house_big_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetProviderMineHouseBigViewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id names the missing one.
        int id;
        missingId: {
            // The snake_case id iv_bg backs the camelCase field ivBg, as ll_center backs llCenter.
            // Renaming an id in the layout changes the R constant this line relies on.
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ll_center;
            LinearLayout llCenter = rootView.findViewById(id);
            if (llCenter == null) {
                break missingId;
            }

            id = R.id.mTextBigMineHouseAdd;
            LinearLayout mTextBigMineHouseAdd = rootView.findViewById(id);
            if (mTextBigMineHouseAdd == null) {
                break missingId;
            }

            id = R.id.mTextBigMineHouseCase;
            TextView mTextBigMineHouseCase = rootView.findViewById(id);
            if (mTextBigMineHouseCase == null) {
                break missingId;
            }

            id = R.id.mTextBigMineHouseDesc;
            TextView mTextBigMineHouseDesc = rootView.findViewById(id);
            if (mTextBigMineHouseDesc == null) {
                break missingId;
            }

            // Cast last, after every lookup. A wrong root type is therefore reported only when all
            // five children exist.
            RelativeLayout rootViewEmpty = (RelativeLayout) rootView;

            return new WidgetProviderMineHouseBigViewBinding((RelativeLayout) rootView, ivBg,
                    llCenter, mTextBigMineHouseAdd, mTextBigMineHouseCase, mTextBigMineHouseDesc,
                    rootViewEmpty);
        }
        // id is the last value assigned before the break, so the message names the first of the
        // five ids that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
