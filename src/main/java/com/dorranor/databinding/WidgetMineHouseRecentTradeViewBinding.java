/*
 * Gives callers typed references to the views of the recent-trade layout without repeated lookups.
 * Either inflate overload creates the layout and hands its root to bind. bind finds each child id,
 * casts the root, and builds the holder through the private constructor. bind can also be called
 * directly on a view that is already inflated. Every field is final and set once, so a binding
 * comes only from these static methods.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * 我的房源 - 近期成交
 */
public final class WidgetMineHouseRecentTradeViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is not a separate child. bind fills it with the root cast to ConstraintLayout, so it is
     * the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout mLayoutRecentTrade;

    @NonNull
    public final View mRecentTradeMaskView;

    @NonNull
    public final RecyclerView mRecentTradeRecyclerView;

    @NonNull
    public final TextView mTextRecentTradeTitle;

    private WidgetMineHouseRecentTradeViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mLayoutRecentTrade,
            @NonNull View mRecentTradeMaskView,
            @NonNull RecyclerView mRecentTradeRecyclerView,
            @NonNull TextView mTextRecentTradeTitle) {
        this.rootView = rootView;
        this.mLayoutRecentTrade = mLayoutRecentTrade;
        this.mRecentTradeMaskView = mRecentTradeMaskView;
        this.mRecentTradeRecyclerView = mRecentTradeRecyclerView;
        this.mTextRecentTradeTitle = mTextRecentTradeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMineHouseRecentTradeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment. The root's layout_ attributes therefore
        // have no parent to be resolved against until the caller adds the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMineHouseRecentTradeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, and parent only supplies layout params. Attaching is
        // done explicitly below, so the same root reaches bind either way. Passing true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.widget_mine_house_recent_trade_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMineHouseRecentTradeViewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id names the missing one.
        int id;
        missingId: {
            // The cast runs before any lookup. A root of another type therefore fails with
            // ClassCastException instead of the missing-view error.
            ConstraintLayout mLayoutRecentTrade = (ConstraintLayout) rootView;

            id = R.id.mRecentTradeMaskView;
            View mRecentTradeMaskView = rootView.findViewById(id);
            if (mRecentTradeMaskView == null) {
                break missingId;
            }

            id = R.id.mRecentTradeRecyclerView;
            RecyclerView mRecentTradeRecyclerView = rootView.findViewById(id);
            if (mRecentTradeRecyclerView == null) {
                break missingId;
            }

            id = R.id.mTextRecentTradeTitle;
            TextView mTextRecentTradeTitle = rootView.findViewById(id);
            if (mTextRecentTradeTitle == null) {
                break missingId;
            }

            return new WidgetMineHouseRecentTradeViewBinding((ConstraintLayout) rootView, mLayoutRecentTrade, mRecentTradeMaskView, mRecentTradeRecyclerView, mTextRecentTradeTitle);
        }
        // Reached only through a break. id still holds the lookup that returned null, and
        // getResourceName turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
