/*
 * Holds typed references to the ConstraintLayout root and nineteen child views of the pre-owned
 * house info layout: an ImageView, ten LinearLayouts, a RecyclerView, a RelativeLayout and six
 * TextViews. Both inflate overloads build the tree from the layout resource and pass the root to
 * bind. bind resolves each child by id in declaration order and throws a NullPointerException
 * naming the first one absent; otherwise it hands all of them to the private constructor. Callers
 * then read the public fields or getRoot, and nothing is stored beyond these final references.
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

/**
 * Nothing here sets text, listeners or adapters; the type only gathers views, so filling the info
 * block is left to whoever holds the binding.
 */
public final class LayoutHouseDetailPreOwnedInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mImageRecommendType;

    @NonNull
    public final LinearLayout mLinearBookingHouse;

    @NonNull
    public final LinearLayout mLinearHouseCode;

    @NonNull
    public final LinearLayout mLinearHousePk;

    @NonNull
    public final LinearLayout mLinearHouseReleaseInfo;

    @NonNull
    public final LinearLayout mLinearOptionalFeatures;

    @NonNull
    public final LinearLayout mLinearRank;

    @NonNull
    public final LinearLayout mLinearReleaseOrganisations;

    @NonNull
    public final LinearLayout mLinearReleasePeople;

    @NonNull
    public final LinearLayout mLinearRoomInfo;

    @NonNull
    public final LinearLayout mLinearTag;

    /**
     * bind only finds this list by id and attaches no adapter, so it shows no items until the
     * holder of the binding sets one.
     */
    @NonNull
    public final RecyclerView mRecycleHouseInfo;

    @NonNull
    public final RelativeLayout mRelativeHouseInfo;

    @NonNull
    public final TextView mTextAreaType;

    @NonNull
    public final TextView mTextHouseCode;

    @NonNull
    public final TextView mTextRank;

    @NonNull
    public final TextView mTextRoomType;

    @NonNull
    public final TextView mTextSalePrice;

    @NonNull
    public final TextView mTextTitle;

    /**
     * The parameters must stay in the same order as the arguments in bind. Ten of them share the
     * type LinearLayout, so a swapped pair would still compile but point fields at the wrong
     * views.
     */
    private LayoutHouseDetailPreOwnedInfoBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView mImageRecommendType, @NonNull LinearLayout mLinearBookingHouse,
                                                 @NonNull LinearLayout mLinearHouseCode, @NonNull LinearLayout mLinearHousePk,
                                                 @NonNull LinearLayout mLinearHouseReleaseInfo,
                                                 @NonNull LinearLayout mLinearOptionalFeatures, @NonNull LinearLayout mLinearRank,
                                                 @NonNull LinearLayout mLinearReleaseOrganisations,
                                                 @NonNull LinearLayout mLinearReleasePeople, @NonNull LinearLayout mLinearRoomInfo,
                                                 @NonNull LinearLayout mLinearTag, @NonNull RecyclerView mRecycleHouseInfo,
                                                 @NonNull RelativeLayout mRelativeHouseInfo, @NonNull TextView mTextAreaType,
                                                 @NonNull TextView mTextHouseCode, @NonNull TextView mTextRank,
                                                 @NonNull TextView mTextRoomType, @NonNull TextView mTextSalePrice,
                                                 @NonNull TextView mTextTitle) {
        this.rootView = rootView;
        this.mImageRecommendType = mImageRecommendType;
        this.mLinearBookingHouse = mLinearBookingHouse;
        this.mLinearHouseCode = mLinearHouseCode;
        this.mLinearHousePk = mLinearHousePk;
        this.mLinearHouseReleaseInfo = mLinearHouseReleaseInfo;
        this.mLinearOptionalFeatures = mLinearOptionalFeatures;
        this.mLinearRank = mLinearRank;
        this.mLinearReleaseOrganisations = mLinearReleaseOrganisations;
        this.mLinearReleasePeople = mLinearReleasePeople;
        this.mLinearRoomInfo = mLinearRoomInfo;
        this.mLinearTag = mLinearTag;
        this.mRecycleHouseInfo = mRecycleHouseInfo;
        this.mRelativeHouseInfo = mRelativeHouseInfo;
        this.mTextAreaType = mTextAreaType;
        this.mTextHouseCode = mTextHouseCode;
        this.mTextRank = mTextRank;
        this.mTextRoomType = mTextRoomType;
        this.mTextSalePrice = mTextSalePrice;
        this.mTextTitle = mTextTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call; this is the view to add to a container or
        // pass to setContentView.
        return rootView;
    }

    @NonNull
    public static LayoutHouseDetailPreOwnedInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params and nothing attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHouseDetailPreOwnedInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here, and attaching is done by addView below.
        // A true attachToParent with a null parent therefore throws at that call.
        View root = inflater.inflate(R.layout.layout_house_detail_pre_owned_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHouseDetailPreOwnedInfoBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out and reports that view's id.
        int id;
        missingId: {
            // id is reassigned before every lookup and read only after the labelled block ends, so
            // it names the view whose lookup failed. If, say, mLinearRank is absent, the six
            // earlier views were found and id equals R.id.mLinearRank.
            id = R.id.mImageRecommendType;
            // findViewById searches the root and its descendants, and the result is cast to the
            // declared type on assignment. An id that exists on a view of a different class throws
            // ClassCastException instead of reaching the missing-view branch.
            ImageView mImageRecommendType = rootView.findViewById(id);
            if (mImageRecommendType == null) {
                break missingId;
            }

            id = R.id.mLinearBookingHouse;
            LinearLayout mLinearBookingHouse = rootView.findViewById(id);
            if (mLinearBookingHouse == null) {
                break missingId;
            }

            id = R.id.mLinearHouseCode;
            LinearLayout mLinearHouseCode = rootView.findViewById(id);
            if (mLinearHouseCode == null) {
                break missingId;
            }

            id = R.id.mLinearHousePk;
            LinearLayout mLinearHousePk = rootView.findViewById(id);
            if (mLinearHousePk == null) {
                break missingId;
            }

            id = R.id.mLinearHouseReleaseInfo;
            LinearLayout mLinearHouseReleaseInfo = rootView.findViewById(id);
            if (mLinearHouseReleaseInfo == null) {
                break missingId;
            }

            id = R.id.mLinearOptionalFeatures;
            LinearLayout mLinearOptionalFeatures = rootView.findViewById(id);
            if (mLinearOptionalFeatures == null) {
                break missingId;
            }

            id = R.id.mLinearRank;
            LinearLayout mLinearRank = rootView.findViewById(id);
            if (mLinearRank == null) {
                break missingId;
            }

            id = R.id.mLinearReleaseOrganisations;
            LinearLayout mLinearReleaseOrganisations = rootView.findViewById(id);
            if (mLinearReleaseOrganisations == null) {
                break missingId;
            }

            id = R.id.mLinearReleasePeople;
            LinearLayout mLinearReleasePeople = rootView.findViewById(id);
            if (mLinearReleasePeople == null) {
                break missingId;
            }

            id = R.id.mLinearRoomInfo;
            LinearLayout mLinearRoomInfo = rootView.findViewById(id);
            if (mLinearRoomInfo == null) {
                break missingId;
            }

            id = R.id.mLinearTag;
            LinearLayout mLinearTag = rootView.findViewById(id);
            if (mLinearTag == null) {
                break missingId;
            }

            // Found by the same lookup as the other views; if an id appears more than once in the
            // tree, this yields the first match findViewById reaches.
            id = R.id.mRecycleHouseInfo;
            RecyclerView mRecycleHouseInfo = rootView.findViewById(id);
            if (mRecycleHouseInfo == null) {
                break missingId;
            }

            id = R.id.mRelativeHouseInfo;
            RelativeLayout mRelativeHouseInfo = rootView.findViewById(id);
            if (mRelativeHouseInfo == null) {
                break missingId;
            }

            id = R.id.mTextAreaType;
            TextView mTextAreaType = rootView.findViewById(id);
            if (mTextAreaType == null) {
                break missingId;
            }

            id = R.id.mTextHouseCode;
            TextView mTextHouseCode = rootView.findViewById(id);
            if (mTextHouseCode == null) {
                break missingId;
            }

            id = R.id.mTextRank;
            TextView mTextRank = rootView.findViewById(id);
            if (mTextRank == null) {
                break missingId;
            }

            id = R.id.mTextRoomType;
            TextView mTextRoomType = rootView.findViewById(id);
            if (mTextRoomType == null) {
                break missingId;
            }

            id = R.id.mTextSalePrice;
            TextView mTextSalePrice = rootView.findViewById(id);
            if (mTextSalePrice == null) {
                break missingId;
            }

            id = R.id.mTextTitle;
            TextView mTextTitle = rootView.findViewById(id);
            if (mTextTitle == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed. The root is then cast to
            // ConstraintLayout, which throws ClassCastException for any other root class.
            return new LayoutHouseDetailPreOwnedInfoBinding((ConstraintLayout) rootView,
                    mImageRecommendType, mLinearBookingHouse, mLinearHouseCode, mLinearHousePk,
                    mLinearHouseReleaseInfo, mLinearOptionalFeatures, mLinearRank,
                    mLinearReleaseOrganisations, mLinearReleasePeople, mLinearRoomInfo, mLinearTag,
                    mRecycleHouseInfo, mRelativeHouseInfo, mTextAreaType, mTextHouseCode, mTextRank,
                    mTextRoomType, mTextSalePrice, mTextTitle);
        }
        // getResourceName gives the full package:type/entry name, so the message ends with the
        // view's id name, for example id/mLinearRank.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
