/*
 * Binds the activity_broker_showcase layout to a LinearLayout root and 28 typed child references
 * held in public final fields. Either inflate overload feeds the new view tree into bind. Bind
 * looks up every child by ID in a fixed order inside the labeled block missingId, and only when
 * all lookups succeed does it call the private constructor, which just stores the references. If
 * any view is absent, bind throws a NullPointerException naming that view's resource, so a binding
 * never holds a null field. Callers read the views straight from the fields after binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.donkingliang.labels.LabelsView;

public final class ActivityBrokerShowcaseBinding implements ViewBinding {
    /**
     * This is the same view that bind received, cast to LinearLayout, and callers reach it through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mBtnCallBrokerTel;

    @NonNull
    public final TextView mBtnIMBroker;

    /**
     * This field is declared as a plain View, so bind does no cast for it and accepts a view of
     * any type with this ID.
     */
    @NonNull
    public final View mDivideViewBroker;

    @NonNull
    public final ImageView mImgBrokerAvatar;

    @NonNull
    public final ImageView mImgEmptyFlag;

    @NonNull
    public final ImageView mImgQualification;

    /**
     * LabelsView is a library widget, and its lookup is cast like the platform widgets. The layout
     * must therefore hold that class or a subclass at this ID.
     */
    @NonNull
    public final LabelsView mLabelsViewTag;

    @NonNull
    public final ConstraintLayout mLayoutBrokerCardBg;

    @NonNull
    public final LinearLayout mLayoutBusiness;

    @NonNull
    public final LinearLayout mLayoutHouseListEmpty;

    @NonNull
    public final LinearLayout mLayoutRent;

    @NonNull
    public final RelativeLayout mLayoutRentHouse;

    @NonNull
    public final LinearLayout mLayoutRentHouseRight;

    @NonNull
    public final LinearLayout mLayoutStar;

    @NonNull
    public final RelativeLayout mLayoutTradeHouse;

    @NonNull
    public final LinearLayout mLayoutTradeHouseRight;

    @NonNull
    public final LinearLayout mLayoutWatch;

    /**
     * The three RecyclerView references are only bound here. This class sets no adapter or layout
     * manager on them.
     */
    @NonNull
    public final RecyclerView mRecyclerViewFineHouse;

    @NonNull
    public final RecyclerView mRecyclerViewRentHouse;

    @NonNull
    public final RecyclerView mRecyclerViewTradeHouse;

    @NonNull
    public final TextView mTextBrokerName;

    @NonNull
    public final TextView mTextBrokerServeStar;

    @NonNull
    public final TextView mTextMainTrade;

    @NonNull
    public final TextView mTextRentNumber;

    @NonNull
    public final TextView mTextSelectedHouseTitle;

    @NonNull
    public final TextView mTextServiceCompany;

    @NonNull
    public final TextView mTextTakeLookNumber;

    @NonNull
    public final TextView mTextTradeNumber;

    /**
     * Arguments are positional, so adding, removing or reordering a view means changing the field
     * list, this parameter list and the constructor call in bind together. The constructor
     * performs no checks, because bind only calls it once every lookup has returned non-null.
     */
    private ActivityBrokerShowcaseBinding(@NonNull LinearLayout rootView, @NonNull TextView mBtnCallBrokerTel,
            @NonNull TextView mBtnIMBroker, @NonNull View mDivideViewBroker, @NonNull ImageView mImgBrokerAvatar,
            @NonNull ImageView mImgEmptyFlag, @NonNull ImageView mImgQualification,
            @NonNull LabelsView mLabelsViewTag, @NonNull ConstraintLayout mLayoutBrokerCardBg,
            @NonNull LinearLayout mLayoutBusiness, @NonNull LinearLayout mLayoutHouseListEmpty,
            @NonNull LinearLayout mLayoutRent, @NonNull RelativeLayout mLayoutRentHouse,
            @NonNull LinearLayout mLayoutRentHouseRight, @NonNull LinearLayout mLayoutStar,
            @NonNull RelativeLayout mLayoutTradeHouse, @NonNull LinearLayout mLayoutTradeHouseRight,
            @NonNull LinearLayout mLayoutWatch, @NonNull RecyclerView mRecyclerViewFineHouse,
            @NonNull RecyclerView mRecyclerViewRentHouse, @NonNull RecyclerView mRecyclerViewTradeHouse,
            @NonNull TextView mTextBrokerName, @NonNull TextView mTextBrokerServeStar,
            @NonNull TextView mTextMainTrade, @NonNull TextView mTextRentNumber,
            @NonNull TextView mTextSelectedHouseTitle, @NonNull TextView mTextServiceCompany,
            @NonNull TextView mTextTakeLookNumber, @NonNull TextView mTextTradeNumber) {
        this.rootView = rootView;
        this.mBtnCallBrokerTel = mBtnCallBrokerTel;
        this.mBtnIMBroker = mBtnIMBroker;
        this.mDivideViewBroker = mDivideViewBroker;
        this.mImgBrokerAvatar = mImgBrokerAvatar;
        this.mImgEmptyFlag = mImgEmptyFlag;
        this.mImgQualification = mImgQualification;
        this.mLabelsViewTag = mLabelsViewTag;
        this.mLayoutBrokerCardBg = mLayoutBrokerCardBg;
        this.mLayoutBusiness = mLayoutBusiness;
        this.mLayoutHouseListEmpty = mLayoutHouseListEmpty;
        this.mLayoutRent = mLayoutRent;
        this.mLayoutRentHouse = mLayoutRentHouse;
        this.mLayoutRentHouseRight = mLayoutRentHouseRight;
        this.mLayoutStar = mLayoutStar;
        this.mLayoutTradeHouse = mLayoutTradeHouse;
        this.mLayoutTradeHouseRight = mLayoutTradeHouseRight;
        this.mLayoutWatch = mLayoutWatch;
        this.mRecyclerViewFineHouse = mRecyclerViewFineHouse;
        this.mRecyclerViewRentHouse = mRecyclerViewRentHouse;
        this.mRecyclerViewTradeHouse = mRecyclerViewTradeHouse;
        this.mTextBrokerName = mTextBrokerName;
        this.mTextBrokerServeStar = mTextBrokerServeStar;
        this.mTextMainTrade = mTextMainTrade;
        this.mTextRentNumber = mTextRentNumber;
        this.mTextSelectedHouseTitle = mTextSelectedHouseTitle;
        this.mTextServiceCompany = mTextServiceCompany;
        this.mTextTakeLookNumber = mTextTakeLookNumber;
        this.mTextTradeNumber = mTextTradeNumber;
    }

    /**
     * The return type is narrowed from View to LinearLayout, so callers can use the root as a
     * LinearLayout without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload inflates with no parent and no attachment, so the root gets no layout
     * parameters from a container until something adds it.
     */
    @NonNull
    public static ActivityBrokerShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrokerShowcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters, and attachToRoot is false so the inflater
        // returns the new view. If attachToParent is true, parent must be non-null, and the view
        // is added before binding.
        View root = inflater.inflate(R.layout.activity_broker_showcase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrokerShowcaseBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one not found leaves the block with its ID.
        int id;
        missingId: {
            // Each step assigns id before its findViewById call, which is what lets the exception
            // after the block name the right view. For example, if the first five views are found
            // but mImgQualification is not, id equals R.id.mImgQualification at the break and the
            // message names that view. findViewById searches the root and all of its descendants.
            id = R.id.mBtnCallBrokerTel;
            TextView mBtnCallBrokerTel = (TextView) rootView.findViewById(id);
            if (mBtnCallBrokerTel == null) {
                break missingId;
            }

            id = R.id.mBtnIMBroker;
            TextView mBtnIMBroker = (TextView) rootView.findViewById(id);
            if (mBtnIMBroker == null) {
                break missingId;
            }

            id = R.id.mDivideViewBroker;
            // No cast is needed here, because the field is a plain View.
            View mDivideViewBroker = rootView.findViewById(id);
            if (mDivideViewBroker == null) {
                break missingId;
            }

            id = R.id.mImgBrokerAvatar;
            ImageView mImgBrokerAvatar = (ImageView) rootView.findViewById(id);
            if (mImgBrokerAvatar == null) {
                break missingId;
            }

            id = R.id.mImgEmptyFlag;
            ImageView mImgEmptyFlag = (ImageView) rootView.findViewById(id);
            if (mImgEmptyFlag == null) {
                break missingId;
            }

            id = R.id.mImgQualification;
            ImageView mImgQualification = (ImageView) rootView.findViewById(id);
            if (mImgQualification == null) {
                break missingId;
            }

            id = R.id.mLabelsViewTag;
            // A view of another class under this ID fails the cast with a ClassCastException, not
            // the missing-view exception.
            LabelsView mLabelsViewTag = (LabelsView) rootView.findViewById(id);
            if (mLabelsViewTag == null) {
                break missingId;
            }

            id = R.id.mLayoutBrokerCardBg;
            ConstraintLayout mLayoutBrokerCardBg = (ConstraintLayout) rootView.findViewById(id);
            if (mLayoutBrokerCardBg == null) {
                break missingId;
            }

            id = R.id.mLayoutBusiness;
            LinearLayout mLayoutBusiness = (LinearLayout) rootView.findViewById(id);
            if (mLayoutBusiness == null) {
                break missingId;
            }

            id = R.id.mLayoutHouseListEmpty;
            LinearLayout mLayoutHouseListEmpty = (LinearLayout) rootView.findViewById(id);
            if (mLayoutHouseListEmpty == null) {
                break missingId;
            }

            id = R.id.mLayoutRent;
            LinearLayout mLayoutRent = (LinearLayout) rootView.findViewById(id);
            if (mLayoutRent == null) {
                break missingId;
            }

            id = R.id.mLayoutRentHouse;
            RelativeLayout mLayoutRentHouse = (RelativeLayout) rootView.findViewById(id);
            if (mLayoutRentHouse == null) {
                break missingId;
            }

            id = R.id.mLayoutRentHouseRight;
            LinearLayout mLayoutRentHouseRight = (LinearLayout) rootView.findViewById(id);
            if (mLayoutRentHouseRight == null) {
                break missingId;
            }

            id = R.id.mLayoutStar;
            LinearLayout mLayoutStar = (LinearLayout) rootView.findViewById(id);
            if (mLayoutStar == null) {
                break missingId;
            }

            id = R.id.mLayoutTradeHouse;
            RelativeLayout mLayoutTradeHouse = (RelativeLayout) rootView.findViewById(id);
            if (mLayoutTradeHouse == null) {
                break missingId;
            }

            id = R.id.mLayoutTradeHouseRight;
            LinearLayout mLayoutTradeHouseRight = (LinearLayout) rootView.findViewById(id);
            if (mLayoutTradeHouseRight == null) {
                break missingId;
            }

            id = R.id.mLayoutWatch;
            LinearLayout mLayoutWatch = (LinearLayout) rootView.findViewById(id);
            if (mLayoutWatch == null) {
                break missingId;
            }

            id = R.id.mRecyclerViewFineHouse;
            // The three RecyclerView lookups run in the field order of the class. If more than one
            // is absent, only the first, mRecyclerViewFineHouse, is reported.
            RecyclerView mRecyclerViewFineHouse = (RecyclerView) rootView.findViewById(id);
            if (mRecyclerViewFineHouse == null) {
                break missingId;
            }

            id = R.id.mRecyclerViewRentHouse;
            RecyclerView mRecyclerViewRentHouse = (RecyclerView) rootView.findViewById(id);
            if (mRecyclerViewRentHouse == null) {
                break missingId;
            }

            id = R.id.mRecyclerViewTradeHouse;
            RecyclerView mRecyclerViewTradeHouse = (RecyclerView) rootView.findViewById(id);
            if (mRecyclerViewTradeHouse == null) {
                break missingId;
            }

            id = R.id.mTextBrokerName;
            TextView mTextBrokerName = (TextView) rootView.findViewById(id);
            if (mTextBrokerName == null) {
                break missingId;
            }

            id = R.id.mTextBrokerServeStar;
            TextView mTextBrokerServeStar = (TextView) rootView.findViewById(id);
            if (mTextBrokerServeStar == null) {
                break missingId;
            }

            id = R.id.mTextMainTrade;
            TextView mTextMainTrade = (TextView) rootView.findViewById(id);
            if (mTextMainTrade == null) {
                break missingId;
            }

            id = R.id.mTextRentNumber;
            TextView mTextRentNumber = (TextView) rootView.findViewById(id);
            if (mTextRentNumber == null) {
                break missingId;
            }

            id = R.id.mTextSelectedHouseTitle;
            TextView mTextSelectedHouseTitle = (TextView) rootView.findViewById(id);
            if (mTextSelectedHouseTitle == null) {
                break missingId;
            }

            id = R.id.mTextServiceCompany;
            TextView mTextServiceCompany = (TextView) rootView.findViewById(id);
            if (mTextServiceCompany == null) {
                break missingId;
            }

            id = R.id.mTextTakeLookNumber;
            TextView mTextTakeLookNumber = (TextView) rootView.findViewById(id);
            if (mTextTakeLookNumber == null) {
                break missingId;
            }

            id = R.id.mTextTradeNumber;
            TextView mTextTradeNumber = (TextView) rootView.findViewById(id);
            if (mTextTradeNumber == null) {
                break missingId;
            }

            // This line is reached only after all 28 lookups have returned non-null. It also
            // requires the top view of the layout to be a LinearLayout, or the cast throws.
            return new ActivityBrokerShowcaseBinding((LinearLayout) rootView, mBtnCallBrokerTel, mBtnIMBroker,
                    mDivideViewBroker, mImgBrokerAvatar, mImgEmptyFlag, mImgQualification, mLabelsViewTag,
                    mLayoutBrokerCardBg, mLayoutBusiness, mLayoutHouseListEmpty, mLayoutRent, mLayoutRentHouse,
                    mLayoutRentHouseRight, mLayoutStar, mLayoutTradeHouse, mLayoutTradeHouseRight, mLayoutWatch,
                    mRecyclerViewFineHouse, mRecyclerViewRentHouse, mRecyclerViewTradeHouse, mTextBrokerName,
                    mTextBrokerServeStar, mTextMainTrade, mTextRentNumber, mTextSelectedHouseTitle,
                    mTextServiceCompany, mTextTakeLookNumber, mTextTradeNumber);
        }
        // This runs only after a break. getResourceName turns the integer ID into a
        // package:type/entry string, so the error names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Bind throws instead of returning null, so inflate and bind never hand back a partial
        // binding. The search stops at the first missing view, and later views are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
