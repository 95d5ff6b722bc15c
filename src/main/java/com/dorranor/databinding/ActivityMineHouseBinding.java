/*
 * Binds the "mine house" layout, whose root is a SmartRefreshLayout holding a toolbar, a scroll
 * view, a RecyclerView and various labels and containers. Either inflate overload inflates the
 * layout and calls bind. bind looks up 18 views by ID and takes a 19th, the refresh layout, from
 * the root itself. It stops at the first missing view; otherwise it passes every reference to the
 * private constructor, which sets each final field once. rootView and mRefreshLayout end up as the
 * same object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMineHouseBinding implements ViewBinding {
    /**
     * Holds the same SmartRefreshLayout instance as mRefreshLayout, since bind obtains both from a
     * cast of the root.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView mHouseEstateRecyclerView;

    @NonNull
    public final ImageView mImgEstateSubscribe;

    @NonNull
    public final LinearLayout mLayoutAddMineHouse;

    @NonNull
    public final RelativeLayout mLayoutCurrentHouseInfo;

    @NonNull
    public final LinearLayout mLayoutEstateSubscribe;

    @NonNull
    public final LinearLayout mLayoutManageHouse;

    @NonNull
    public final LinearLayout mLayoutMineHouseSlogan;

    @NonNull
    public final ImageView mMineHouseBanner;

    /**
     * This is not a child view: it is the root itself, so changes made through it and through
     * getRoot affect the same object.
     */
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;

    @NonNull
    public final NestedScrollView mScrollViewMineHouse;

    @NonNull
    public final TextView mTextAddMineHouse;

    @NonNull
    public final TextView mTextEstateSubscribeState;

    @NonNull
    public final TextView mTextHouseTypeInfo;

    @NonNull
    public final TextView mTextMainEstateName;

    @NonNull
    public final TextView mTextMineHouseCount;

    @NonNull
    public final TextView mTextMineHouseTitle;

    @NonNull
    public final View mViewTopBaseLine;

    /**
     * androidx.appcompat Toolbar, so the layout must declare that class or a subclass for the
     * lookup's result to be assigned here.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Private, so bind is the only way to create an instance; the 19 view parameters plus the root
     * arrive in the same order as bind's call.
     */
    private ActivityMineHouseBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView mHouseEstateRecyclerView, @NonNull ImageView mImgEstateSubscribe,
            @NonNull LinearLayout mLayoutAddMineHouse, @NonNull RelativeLayout mLayoutCurrentHouseInfo,
            @NonNull LinearLayout mLayoutEstateSubscribe, @NonNull LinearLayout mLayoutManageHouse,
            @NonNull LinearLayout mLayoutMineHouseSlogan, @NonNull ImageView mMineHouseBanner,
            @NonNull SmartRefreshLayout mRefreshLayout, @NonNull NestedScrollView mScrollViewMineHouse,
            @NonNull TextView mTextAddMineHouse, @NonNull TextView mTextEstateSubscribeState,
            @NonNull TextView mTextHouseTypeInfo, @NonNull TextView mTextMainEstateName,
            @NonNull TextView mTextMineHouseCount, @NonNull TextView mTextMineHouseTitle,
            @NonNull View mViewTopBaseLine, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.mHouseEstateRecyclerView = mHouseEstateRecyclerView;
        this.mImgEstateSubscribe = mImgEstateSubscribe;
        this.mLayoutAddMineHouse = mLayoutAddMineHouse;
        this.mLayoutCurrentHouseInfo = mLayoutCurrentHouseInfo;
        this.mLayoutEstateSubscribe = mLayoutEstateSubscribe;
        this.mLayoutManageHouse = mLayoutManageHouse;
        this.mLayoutMineHouseSlogan = mLayoutMineHouseSlogan;
        this.mMineHouseBanner = mMineHouseBanner;
        this.mRefreshLayout = mRefreshLayout;
        this.mScrollViewMineHouse = mScrollViewMineHouse;
        this.mTextAddMineHouse = mTextAddMineHouse;
        this.mTextEstateSubscribeState = mTextEstateSubscribeState;
        this.mTextHouseTypeInfo = mTextHouseTypeInfo;
        this.mTextMainEstateName = mTextMainEstateName;
        this.mTextMineHouseCount = mTextMineHouseCount;
        this.mTextMineHouseTitle = mTextMineHouseTitle;
        this.mViewTopBaseLine = mViewTopBaseLine;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Returns the same view that bind received, already typed as SmartRefreshLayout.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is unattached and has no parent
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always false here, so the layout's own root is returned; a requested
        // attach is done by the addView call below instead.
        View root = inflater.inflate(R.layout.activity_mine_house, parent, false);
        if (attachToParent) {
            // addView runs before bind, so a missing view throws after the root has already been
            // added to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and its descendants. The root must be a SmartRefreshLayout,
     * because it is cast both for mRefreshLayout and again for the constructor.
     */
    @NonNull
    public static ActivityMineHouseBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its ID.
        int id;
        // id always holds the ID of the lookup in progress. For example, if mScrollViewMineHouse
        // is absent, the first eight lookups pass, id equals R.id.mScrollViewMineHouse at the
        // break, and that name is reported.
        missingId: {
            id = R.id.mHouseEstateRecyclerView;
            RecyclerView mHouseEstateRecyclerView = rootView.findViewById(id);
            if (mHouseEstateRecyclerView == null) {
                break missingId;
            }

            id = R.id.mImgEstateSubscribe;
            ImageView mImgEstateSubscribe = rootView.findViewById(id);
            if (mImgEstateSubscribe == null) {
                break missingId;
            }

            id = R.id.mLayoutAddMineHouse;
            LinearLayout mLayoutAddMineHouse = rootView.findViewById(id);
            if (mLayoutAddMineHouse == null) {
                break missingId;
            }

            id = R.id.mLayoutCurrentHouseInfo;
            RelativeLayout mLayoutCurrentHouseInfo = rootView.findViewById(id);
            if (mLayoutCurrentHouseInfo == null) {
                break missingId;
            }

            id = R.id.mLayoutEstateSubscribe;
            LinearLayout mLayoutEstateSubscribe = rootView.findViewById(id);
            if (mLayoutEstateSubscribe == null) {
                break missingId;
            }

            id = R.id.mLayoutManageHouse;
            LinearLayout mLayoutManageHouse = rootView.findViewById(id);
            if (mLayoutManageHouse == null) {
                break missingId;
            }

            id = R.id.mLayoutMineHouseSlogan;
            LinearLayout mLayoutMineHouseSlogan = rootView.findViewById(id);
            if (mLayoutMineHouseSlogan == null) {
                break missingId;
            }

            id = R.id.mMineHouseBanner;
            ImageView mMineHouseBanner = rootView.findViewById(id);
            if (mMineHouseBanner == null) {
                break missingId;
            }

            // Taken from the root by a cast, not by an ID lookup, so there is no null check and id
            // is not updated. If the root is another type, ClassCastException is thrown here,
            // after the first eight lookups have passed and before the scroll view is checked.
            SmartRefreshLayout mRefreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.mScrollViewMineHouse;
            NestedScrollView mScrollViewMineHouse = rootView.findViewById(id);
            if (mScrollViewMineHouse == null) {
                break missingId;
            }

            id = R.id.mTextAddMineHouse;
            TextView mTextAddMineHouse = rootView.findViewById(id);
            if (mTextAddMineHouse == null) {
                break missingId;
            }

            id = R.id.mTextEstateSubscribeState;
            TextView mTextEstateSubscribeState = rootView.findViewById(id);
            if (mTextEstateSubscribeState == null) {
                break missingId;
            }

            id = R.id.mTextHouseTypeInfo;
            TextView mTextHouseTypeInfo = rootView.findViewById(id);
            if (mTextHouseTypeInfo == null) {
                break missingId;
            }

            id = R.id.mTextMainEstateName;
            TextView mTextMainEstateName = rootView.findViewById(id);
            if (mTextMainEstateName == null) {
                break missingId;
            }

            id = R.id.mTextMineHouseCount;
            TextView mTextMineHouseCount = rootView.findViewById(id);
            if (mTextMineHouseCount == null) {
                break missingId;
            }

            id = R.id.mTextMineHouseTitle;
            TextView mTextMineHouseTitle = rootView.findViewById(id);
            if (mTextMineHouseTitle == null) {
                break missingId;
            }

            id = R.id.mViewTopBaseLine;
            View mViewTopBaseLine = rootView.findViewById(id);
            if (mViewTopBaseLine == null) {
                break missingId;
            }

            // The toolbar's ID constant, and the title's below, come from another package's R
            // class. Each lookup succeeds only when that constant equals the ID the layout
            // assigns.
            id = com.reactnative.ivpusic.imagepicker.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The title is checked after the toolbar, so if both are missing the error names the
            // toolbar.
            id = com.reactnative.ivpusic.imagepicker.R.id.toolbar_title;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only when all 18 lookups succeeded and the cast at mRefreshLayout passed.
            // The root is cast again for the constructor, so rootView and mRefreshLayout refer to
            // one object.
            return new ActivityMineHouseBinding((SmartRefreshLayout) rootView, mHouseEstateRecyclerView,
                    mImgEstateSubscribe, mLayoutAddMineHouse, mLayoutCurrentHouseInfo, mLayoutEstateSubscribe,
                    mLayoutManageHouse, mLayoutMineHouseSlogan, mMineHouseBanner, mRefreshLayout,
                    mScrollViewMineHouse, mTextAddMineHouse, mTextEstateSubscribeState, mTextHouseTypeInfo,
                    mTextMainEstateName, mTextMineHouseCount, mTextMineHouseTitle, mViewTopBaseLine, toolbar,
                    toolbarTitle);
        }
        // getResourceName turns the failing ID into its package:type/entry name, and throws
        // Resources.NotFoundException if the ID is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // bind reports a missing view through this exception and never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
