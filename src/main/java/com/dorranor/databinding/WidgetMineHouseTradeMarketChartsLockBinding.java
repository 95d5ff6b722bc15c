/*
 * Binds one ImageView, one LinearLayout and one TextView, each found by id, together with the
 * ConstraintLayout root. inflate creates the layout and passes the root to bind. bind checks the
 * three ids in order, reuses the root as mLayoutTradeMarketChartsLock, and builds the holder
 * through the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class WidgetMineHouseTradeMarketChartsLockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mChartsSampleImg;

    @NonNull
    public final LinearLayout mLayoutChartsLock;

    /**
     * Same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final ConstraintLayout mLayoutTradeMarketChartsLock;

    @NonNull
    public final TextView mTextNoneDataHint;

    private WidgetMineHouseTradeMarketChartsLockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mChartsSampleImg,
            @NonNull LinearLayout mLayoutChartsLock,
            @NonNull ConstraintLayout mLayoutTradeMarketChartsLock,
            @NonNull TextView mTextNoneDataHint) {
        this.rootView = rootView;
        this.mChartsSampleImg = mChartsSampleImg;
        this.mLayoutChartsLock = mLayoutChartsLock;
        this.mLayoutTradeMarketChartsLock = mLayoutTradeMarketChartsLock;
        this.mTextNoneDataHint = mTextNoneDataHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMineHouseTradeMarketChartsLockBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment. The caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMineHouseTradeMarketChartsLockBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root, not parent.
        // Adding it is left to the explicit addView step. A true flag with a null parent fails on
        // that call.
        View root = inflater.inflate(R.layout.widget_mine_house_trade_market_charts_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMineHouseTradeMarketChartsLockBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id names the missing one.
        int id;
        missingId: {
            id = R.id.mChartsSampleImg;
            ImageView mChartsSampleImg = rootView.findViewById(id);
            if (mChartsSampleImg == null) {
                break missingId;
            }

            id = R.id.mLayoutChartsLock;
            LinearLayout mLayoutChartsLock = rootView.findViewById(id);
            if (mLayoutChartsLock == null) {
                break missingId;
            }

            // Unlike the recent-trade binding, the cast comes after two lookups. For example, with
            // mChartsSampleImg absent and a root that is not a ConstraintLayout, the caller gets
            // the missing-view exception, not ClassCastException.
            ConstraintLayout mLayoutTradeMarketChartsLock = (ConstraintLayout) rootView;

            id = R.id.mTextNoneDataHint;
            TextView mTextNoneDataHint = rootView.findViewById(id);
            if (mTextNoneDataHint == null) {
                break missingId;
            }

            return new WidgetMineHouseTradeMarketChartsLockBinding((ConstraintLayout) rootView, mChartsSampleImg, mLayoutChartsLock, mLayoutTradeMarketChartsLock, mTextNoneDataHint);
        }
        // Only a break reaches this point, and id names the first lookup that returned null. Ids
        // checked after it are never examined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
