/*
 * Binds a ConstraintLayout root and fourteen child views of several widget types into one
 * immutable holder. inflate creates the layout and passes the root to bind. bind finds the
 * children in a fixed order and stops at the first missing id, then passes the root and all
 * fifteen view fields to the private constructor. The root serves as both getRoot and
 * mLayoutTradeMarket. A caller that already has the inflated view can call bind alone. All access
 * afterwards is through the public final fields, so nothing here is re-queried after construction.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

public final class WidgetMineHouseTradeMarketViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout mChartsLayout;

    @NonNull
    public final RelativeLayout mLayoutAveragePrice;

    @NonNull
    public final RelativeLayout mLayoutSaleAmount;

    @NonNull
    public final RelativeLayout mLayoutTradeAmount;

    /**
     * Not a looked-up child. bind stores the cast root here, so changing its layout params or
     * visibility affects the whole bound layout.
     */
    @NonNull
    public final ConstraintLayout mLayoutTradeMarket;

    @NonNull
    public final View mNearbyEstateMaskView;

    @NonNull
    public final RecyclerView mNearbyEstateRecyclerView;

    @NonNull
    public final TextView mTextAveragePrice;

    @NonNull
    public final TextView mTextSaleAmount;

    @NonNull
    public final TextView mTextTabPrice;

    @NonNull
    public final TextView mTextTabSupply;

    @NonNull
    public final TextView mTextTabTrade;

    @NonNull
    public final TextView mTextTradeAmount;

    @NonNull
    public final TextView mTextTradeMarketTitle;

    /**
     * Typed as the project's ExcludeFontPaddingTextView, not a plain TextView. The lookup's
     * assignment therefore requires the view with this id to be that class or a subclass of it.
     */
    @NonNull
    public final ExcludeFontPaddingTextView mTextTradePriceWarning;

    /**
     * Several adjacent parameters share a type: three RelativeLayout and seven TextView. The
     * argument order in bind must match this list exactly, because a swap between two of them
     * still compiles.
     */
    private WidgetMineHouseTradeMarketViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout mChartsLayout, @NonNull RelativeLayout mLayoutAveragePrice,
            @NonNull RelativeLayout mLayoutSaleAmount,
            @NonNull RelativeLayout mLayoutTradeAmount,
            @NonNull ConstraintLayout mLayoutTradeMarket,
            @NonNull View mNearbyEstateMaskView, @NonNull RecyclerView mNearbyEstateRecyclerView,
            @NonNull TextView mTextAveragePrice, @NonNull TextView mTextSaleAmount,
            @NonNull TextView mTextTabPrice, @NonNull TextView mTextTabSupply,
            @NonNull TextView mTextTabTrade, @NonNull TextView mTextTradeAmount,
            @NonNull TextView mTextTradeMarketTitle,
            @NonNull ExcludeFontPaddingTextView mTextTradePriceWarning) {
        this.rootView = rootView;
        this.mChartsLayout = mChartsLayout;
        this.mLayoutAveragePrice = mLayoutAveragePrice;
        this.mLayoutSaleAmount = mLayoutSaleAmount;
        this.mLayoutTradeAmount = mLayoutTradeAmount;
        this.mLayoutTradeMarket = mLayoutTradeMarket;
        this.mNearbyEstateMaskView = mNearbyEstateMaskView;
        this.mNearbyEstateRecyclerView = mNearbyEstateRecyclerView;
        this.mTextAveragePrice = mTextAveragePrice;
        this.mTextSaleAmount = mTextSaleAmount;
        this.mTextTabPrice = mTextTabPrice;
        this.mTextTabSupply = mTextTabSupply;
        this.mTextTabTrade = mTextTabTrade;
        this.mTextTradeAmount = mTextTradeAmount;
        this.mTextTradeMarketTitle = mTextTradeMarketTitle;
        this.mTextTradePriceWarning = mTextTradePriceWarning;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMineHouseTradeMarketViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment. Layout params for the root come only from whatever
        // container the caller later adds it to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMineHouseTradeMarketViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and the inflater is never asked to attach.
        // That keeps root equal to the layout's own ConstraintLayout, which bind casts. Attaching
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.widget_mine_house_trade_market_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMineHouseTradeMarketViewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id names the missing one.
        int id;
        // Lookups stop at the first miss. For example, if mLayoutSaleAmount is absent, id stays at
        // R.id.mLayoutSaleAmount and the ten later ids are never checked, so the exception names
        // only that first gap.
        missingId: {
            id = R.id.mChartsLayout;
            FrameLayout mChartsLayout = rootView.findViewById(id);
            if (mChartsLayout == null) {
                break missingId;
            }

            id = R.id.mLayoutAveragePrice;
            RelativeLayout mLayoutAveragePrice = rootView.findViewById(id);
            if (mLayoutAveragePrice == null) {
                break missingId;
            }

            id = R.id.mLayoutSaleAmount;
            RelativeLayout mLayoutSaleAmount = rootView.findViewById(id);
            if (mLayoutSaleAmount == null) {
                break missingId;
            }

            id = R.id.mLayoutTradeAmount;
            RelativeLayout mLayoutTradeAmount = rootView.findViewById(id);
            if (mLayoutTradeAmount == null) {
                break missingId;
            }

            // The cast happens after four successful lookups. A root of the wrong type is
            // therefore reported only when those four ids exist, and otherwise the missing-view
            // error comes first.
            ConstraintLayout mLayoutTradeMarket = (ConstraintLayout) rootView;

            id = R.id.mNearbyEstateMaskView;
            View mNearbyEstateMaskView = rootView.findViewById(id);
            if (mNearbyEstateMaskView == null) {
                break missingId;
            }

            id = R.id.mNearbyEstateRecyclerView;
            RecyclerView mNearbyEstateRecyclerView = rootView.findViewById(id);
            if (mNearbyEstateRecyclerView == null) {
                break missingId;
            }

            id = R.id.mTextAveragePrice;
            TextView mTextAveragePrice = rootView.findViewById(id);
            if (mTextAveragePrice == null) {
                break missingId;
            }

            id = R.id.mTextSaleAmount;
            TextView mTextSaleAmount = rootView.findViewById(id);
            if (mTextSaleAmount == null) {
                break missingId;
            }

            id = R.id.mTextTabPrice;
            TextView mTextTabPrice = rootView.findViewById(id);
            if (mTextTabPrice == null) {
                break missingId;
            }

            id = R.id.mTextTabSupply;
            TextView mTextTabSupply = rootView.findViewById(id);
            if (mTextTabSupply == null) {
                break missingId;
            }

            id = R.id.mTextTabTrade;
            TextView mTextTabTrade = rootView.findViewById(id);
            if (mTextTabTrade == null) {
                break missingId;
            }

            id = R.id.mTextTradeAmount;
            TextView mTextTradeAmount = rootView.findViewById(id);
            if (mTextTradeAmount == null) {
                break missingId;
            }

            id = R.id.mTextTradeMarketTitle;
            TextView mTextTradeMarketTitle = rootView.findViewById(id);
            if (mTextTradeMarketTitle == null) {
                break missingId;
            }

            id = R.id.mTextTradePriceWarning;
            // findViewById is generic, so its result is cast to ExcludeFontPaddingTextView on
            // assignment. A view with this id but of another class throws ClassCastException
            // before the null check is reached.
            ExcludeFontPaddingTextView mTextTradePriceWarning = rootView.findViewById(id);
            if (mTextTradePriceWarning == null) {
                break missingId;
            }

            // The root goes in twice, as rootView and as mLayoutTradeMarket. Both arguments are
            // the same ConstraintLayout instance.
            return new WidgetMineHouseTradeMarketViewBinding((ConstraintLayout) rootView, mChartsLayout, mLayoutAveragePrice, mLayoutSaleAmount, mLayoutTradeAmount, mLayoutTradeMarket, mNearbyEstateMaskView, mNearbyEstateRecyclerView, mTextAveragePrice, mTextSaleAmount, mTextTabPrice, mTextTabSupply, mTextTabTrade, mTextTradeAmount, mTextTradeMarketTitle, mTextTradePriceWarning);
        }
        // getResourceName returns the full name, for example "com.dorranor:id/mChartsLayout". The
        // message therefore names the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers of either inflate overload can also receive this NullPointerException, because
        // both end in bind. A layout that lacks any of the fourteen ids fails here, not later when
        // a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
