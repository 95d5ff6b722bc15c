/*
 * Binds the activity_topic_pk layout, whose root is a SmartRefreshLayout, to a toolbar and its
 * title, three ImageViews, a LinearLayout, two TextViews, a LoaderView, a NestedScrollView and a
 * RecyclerView. inflate builds the tree and passes its root to bind, which finds eleven children
 * by id in declaration order. bind stops at the first missing child with a NullPointerException
 * naming it. The root is also exposed as mRefreshLayout, so getRoot() and mRefreshLayout are the
 * same object, and no child lookup happens for that field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.LoaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTopicPkBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind also assigns the same root to mRefreshLayout.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final LinearLayout llShareTopic;

    @NonNull
    public final ImageView mImageHeader;

    @NonNull
    public final ImageView mImageRight;

    @NonNull
    public final ImageView mImgTopicGift;

    @NonNull
    public final LoaderView mLoaderView;

    /**
     * Same SmartRefreshLayout type as rootView, and it holds the root itself rather than a nested
     * refresh layout.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;

    @NonNull
    public final TextView mTextJoinTopicAward;

    @NonNull
    public final TextView mTextTopicTheme;

    @NonNull
    public final NestedScrollView mTopicNestedScroll;

    @NonNull
    public final RecyclerView mTopicRecyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private ActivityTopicPkBinding(
        @NonNull SmartRefreshLayout rootView,
        @NonNull LinearLayout llShareTopic,
        @NonNull ImageView mImageHeader,
        @NonNull ImageView mImageRight,
        @NonNull ImageView mImgTopicGift,
        @NonNull LoaderView mLoaderView,
        @NonNull SmartRefreshLayout mRefreshLayout,
        @NonNull TextView mTextJoinTopicAward,
        @NonNull TextView mTextTopicTheme,
        @NonNull NestedScrollView mTopicNestedScroll,
        @NonNull RecyclerView mTopicRecyclerView,
        @NonNull Toolbar toolbar,
        @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.llShareTopic = llShareTopic;
        this.mImageHeader = mImageHeader;
        this.mImageRight = mImageRight;
        this.mImgTopicGift = mImgTopicGift;
        this.mLoaderView = mLoaderView;
        this.mRefreshLayout = mRefreshLayout;
        this.mTextJoinTopicAward = mTextJoinTopicAward;
        this.mTextTopicTheme = mTextTopicTheme;
        this.mTopicNestedScroll = mTopicNestedScroll;
        this.mTopicRecyclerView = mTopicRecyclerView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicPkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the SmartRefreshLayout root even when attaching. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_topic_pk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicPkBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes id first, so the exception after the block reports the earliest
        // missing view in this sequence. For example, it reports mImageRight if mImageHeader
        // exists but mImageRight does not.
        missingId: {
            id = R.id.llShareTopic;
            LinearLayout llShareTopic = rootView.findViewById(id);
            if (llShareTopic == null) {
                break missingId;
            }

            id = R.id.mImageHeader;
            ImageView mImageHeader = rootView.findViewById(id);
            if (mImageHeader == null) {
                break missingId;
            }

            id = R.id.mImageRight;
            ImageView mImageRight = rootView.findViewById(id);
            if (mImageRight == null) {
                break missingId;
            }

            id = R.id.mImgTopicGift;
            ImageView mImgTopicGift = rootView.findViewById(id);
            if (mImgTopicGift == null) {
                break missingId;
            }

            id = R.id.mLoaderView;
            LoaderView mLoaderView = rootView.findViewById(id);
            if (mLoaderView == null) {
                break missingId;
            }

            // No id lookup here: the root is cast directly. This throws ClassCastException if the
            // root is not a SmartRefreshLayout, before mTextJoinTopicAward and later ids are
            // checked.
            SmartRefreshLayout mRefreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.mTextJoinTopicAward;
            TextView mTextJoinTopicAward = rootView.findViewById(id);
            if (mTextJoinTopicAward == null) {
                break missingId;
            }

            id = R.id.mTextTopicTheme;
            TextView mTextTopicTheme = rootView.findViewById(id);
            if (mTextTopicTheme == null) {
                break missingId;
            }

            id = R.id.mTopicNestedScroll;
            NestedScrollView mTopicNestedScroll = rootView.findViewById(id);
            if (mTopicNestedScroll == null) {
                break missingId;
            }

            id = R.id.mTopicRecyclerView;
            RecyclerView mTopicRecyclerView = rootView.findViewById(id);
            if (mTopicRecyclerView == null) {
                break missingId;
            }

            // toolbar and toolbar_title are the last two checks, so a missing title is reported
            // only after every other child was found.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Passes the root twice, once as rootView and once as mRefreshLayout, which keeps both
            // fields identical.
            return new ActivityTopicPkBinding((SmartRefreshLayout) rootView, llShareTopic,
                mImageHeader, mImageRight, mImgTopicGift, mLoaderView, mRefreshLayout,
                mTextJoinTopicAward, mTextTopicTheme, mTopicNestedScroll, mTopicRecyclerView,
                toolbar, toolbarTitle);
        }
        // When control reaches here, id holds the missing view's resource id; getResourceName
        // converts it into a readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
