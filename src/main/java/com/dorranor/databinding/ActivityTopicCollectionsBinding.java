/*
 * Binds the activity_topic_collections layout, a LinearLayout root, to a
 * ConsecutiveScrollerLayout, four TextViews and a ConsecutiveViewPager2. inflate builds the tree
 * and passes the root to bind, which looks up the six children in declaration order. bind either
 * returns a binding holding all six or throws a NullPointerException naming the first absent id.
 * All fields are final and set once in the private constructor, so a binding keeps pointing at the
 * views it was built with.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ConsecutiveScroller.ConsecutiveScrollerLayout;
import com.dorranor.widget.ConsecutiveScroller.ConsecutiveViewPager2;

public final class ActivityTopicCollectionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found with findViewById, which searches the whole subtree, so this view need not be a direct
     * child of the root.
     */
    @NonNull
    public final ConsecutiveScrollerLayout mConsecutiveScrollerLayout;

    @NonNull
    public final TextView mTextHot;

    @NonNull
    public final TextView mTextNew;

    @NonNull
    public final TextView mTextTopicContent;

    @NonNull
    public final TextView mTextTopicName;

    @NonNull
    public final ConsecutiveViewPager2 mViewPager;

    private ActivityTopicCollectionsBinding(
        @NonNull LinearLayout rootView,
        @NonNull ConsecutiveScrollerLayout mConsecutiveScrollerLayout,
        @NonNull TextView mTextHot,
        @NonNull TextView mTextNew,
        @NonNull TextView mTextTopicContent,
        @NonNull TextView mTextTopicName,
        @NonNull ConsecutiveViewPager2 mViewPager) {
        this.rootView = rootView;
        this.mConsecutiveScrollerLayout = mConsecutiveScrollerLayout;
        this.mTextHot = mTextHot;
        this.mTextNew = mTextNew;
        this.mTextTopicContent = mTextTopicContent;
        this.mTextTopicName = mTextTopicName;
        this.mViewPager = mViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicCollectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only if requested. With attachToParent true, a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_topic_collections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicCollectionsBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides the error message. If both mTextHot and mViewPager are missing, id
        // still equals mTextHot when the block is left, so only that name is reported.
        missingId: {
            id = R.id.mConsecutiveScrollerLayout;
            ConsecutiveScrollerLayout mConsecutiveScrollerLayout = rootView.findViewById(id);
            if (mConsecutiveScrollerLayout == null) {
                break missingId;
            }

            id = R.id.mTextHot;
            TextView mTextHot = rootView.findViewById(id);
            if (mTextHot == null) {
                break missingId;
            }

            id = R.id.mTextNew;
            TextView mTextNew = rootView.findViewById(id);
            if (mTextNew == null) {
                break missingId;
            }

            id = R.id.mTextTopicContent;
            TextView mTextTopicContent = rootView.findViewById(id);
            if (mTextTopicContent == null) {
                break missingId;
            }

            id = R.id.mTextTopicName;
            TextView mTextTopicName = rootView.findViewById(id);
            if (mTextTopicName == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            ConsecutiveViewPager2 mViewPager = rootView.findViewById(id);
            if (mViewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout; this happens
            // only after all six children were found.
            return new ActivityTopicCollectionsBinding((LinearLayout) rootView,
                mConsecutiveScrollerLayout, mTextHot, mTextNew, mTextTopicContent, mTextTopicName,
                mViewPager);
        }
        // Reached only through a break; id then holds the missing view's resource id, which
        // getResourceName turns into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
