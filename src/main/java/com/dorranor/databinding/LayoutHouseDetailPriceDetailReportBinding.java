/*
 * Holds typed references to the ConstraintLayout root and eleven child views of the house price
 * report layout, among them an MPAndroidChart CombinedChart and two ExcludeFontPaddingTextView
 * instances. The inflate overloads create the tree from the layout resource and pass its root to
 * bind. bind looks up each child by id in declaration order and throws a NullPointerException
 * naming the first one absent; otherwise it builds the instance through the private constructor.
 * The result only exposes views, and filling the chart and texts is left to the holder of the
 * binding.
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
import com.dorranor.widget.ExcludeFontPaddingTextView;
import com.github.mikephil.charting.charts.CombinedChart;

public final class LayoutHouseDetailPriceDetailReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound with its chart class, so callers can set data on it directly; bind itself sets no data
     * or styling.
     */
    @NonNull
    public final CombinedChart mCombinedLine;

    @NonNull
    public final ImageView mImageAverageRatio;

    @NonNull
    public final ImageView mImageReportRemind;

    @NonNull
    public final LinearLayout mLayoutCheckReport;

    @NonNull
    public final LinearLayout mLayoutReportInfo;

    /**
     * Declared with the widget's own class rather than TextView, so bind fails with
     * ClassCastException if the view at this id is not of that class.
     */
    @NonNull
    public final ExcludeFontPaddingTextView mTextAveragePrice;

    @NonNull
    public final TextView mTextAveragePriceUnit;

    @NonNull
    public final ExcludeFontPaddingTextView mTextAverageRatio;

    @NonNull
    public final TextView mTextReportPeriod;

    @NonNull
    public final TextView mTextTitle;

    @NonNull
    public final TextView mTextWeekAverageTitle;

    /**
     * The argument order in bind must match this list. Several neighbours share ImageView,
     * LinearLayout or TextView, so a swap would compile and misassign fields.
     */
    private LayoutHouseDetailPriceDetailReportBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull CombinedChart mCombinedLine, @NonNull ImageView mImageAverageRatio,
                                                      @NonNull ImageView mImageReportRemind, @NonNull LinearLayout mLayoutCheckReport,
                                                      @NonNull LinearLayout mLayoutReportInfo, @NonNull ExcludeFontPaddingTextView mTextAveragePrice,
                                                      @NonNull TextView mTextAveragePriceUnit, @NonNull ExcludeFontPaddingTextView mTextAverageRatio,
                                                      @NonNull TextView mTextReportPeriod, @NonNull TextView mTextTitle,
                                                      @NonNull TextView mTextWeekAverageTitle) {
        this.rootView = rootView;
        this.mCombinedLine = mCombinedLine;
        this.mImageAverageRatio = mImageAverageRatio;
        this.mImageReportRemind = mImageReportRemind;
        this.mLayoutCheckReport = mLayoutCheckReport;
        this.mLayoutReportInfo = mLayoutReportInfo;
        this.mTextAveragePrice = mTextAveragePrice;
        this.mTextAveragePriceUnit = mTextAveragePriceUnit;
        this.mTextAverageRatio = mTextAverageRatio;
        this.mTextReportPeriod = mTextReportPeriod;
        this.mTextTitle = mTextTitle;
        this.mTextWeekAverageTitle = mTextWeekAverageTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Always the view bind received, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static LayoutHouseDetailPriceDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for an unparented, unattached inflate; the root then carries no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHouseDetailPriceDetailReportBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true, because attachment
        // is done by addView below. Passing true with a null parent throws at that call.
        View root = inflater.inflate(R.layout.layout_house_detail_price_detail_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHouseDetailPriceDetailReportBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out and reports that view's id.
        int id;
        missingId: {
            // id tracks the lookup in progress. If mTextAveragePrice is absent, the five views
            // before it were found and the exception reports R.id.mTextAveragePrice.
            id = R.id.mCombinedLine;
            CombinedChart mCombinedLine = rootView.findViewById(id);
            if (mCombinedLine == null) {
                break missingId;
            }

            id = R.id.mImageAverageRatio;
            ImageView mImageAverageRatio = rootView.findViewById(id);
            if (mImageAverageRatio == null) {
                break missingId;
            }

            id = R.id.mImageReportRemind;
            ImageView mImageReportRemind = rootView.findViewById(id);
            if (mImageReportRemind == null) {
                break missingId;
            }

            id = R.id.mLayoutCheckReport;
            LinearLayout mLayoutCheckReport = rootView.findViewById(id);
            if (mLayoutCheckReport == null) {
                break missingId;
            }

            id = R.id.mLayoutReportInfo;
            LinearLayout mLayoutReportInfo = rootView.findViewById(id);
            if (mLayoutReportInfo == null) {
                break missingId;
            }

            id = R.id.mTextAveragePrice;
            ExcludeFontPaddingTextView mTextAveragePrice = rootView.findViewById(id);
            if (mTextAveragePrice == null) {
                break missingId;
            }

            id = R.id.mTextAveragePriceUnit;
            TextView mTextAveragePriceUnit = rootView.findViewById(id);
            if (mTextAveragePriceUnit == null) {
                break missingId;
            }

            id = R.id.mTextAverageRatio;
            // This is the second lookup with the custom class; like mTextAveragePrice, the view
            // here must be that class or a subclass at runtime.
            ExcludeFontPaddingTextView mTextAverageRatio = rootView.findViewById(id);
            if (mTextAverageRatio == null) {
                break missingId;
            }

            id = R.id.mTextReportPeriod;
            TextView mTextReportPeriod = rootView.findViewById(id);
            if (mTextReportPeriod == null) {
                break missingId;
            }

            id = R.id.mTextTitle;
            TextView mTextTitle = rootView.findViewById(id);
            if (mTextTitle == null) {
                break missingId;
            }

            id = R.id.mTextWeekAverageTitle;
            TextView mTextWeekAverageTitle = rootView.findViewById(id);
            if (mTextWeekAverageTitle == null) {
                break missingId;
            }

            // Reached only once all eleven lookups return non-null; a root of any class other than
            // ConstraintLayout throws ClassCastException here.
            return new LayoutHouseDetailPriceDetailReportBinding((ConstraintLayout) rootView,
                    mCombinedLine, mImageAverageRatio, mImageReportRemind, mLayoutCheckReport,
                    mLayoutReportInfo, mTextAveragePrice, mTextAveragePriceUnit, mTextAverageRatio,
                    mTextReportPeriod, mTextTitle, mTextWeekAverageTitle);
        }
        // Turns the failing int id into its package:type/entry resource name so the message is
        // readable, for example ending in id/mTextAveragePrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
