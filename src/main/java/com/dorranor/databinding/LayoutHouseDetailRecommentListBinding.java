/*
 * Holds typed references to the LinearLayout root and three child views of the recommendation list
 * layout: a plain View, a RecyclerView and a TextView. Both inflate overloads end in bind. bind
 * finds the children by id in order and throws a NullPointerException naming the first absent one;
 * otherwise it creates the instance through the private constructor.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutHouseDetailRecommentListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as View, so a view of any class at R.id.mViewItemLine satisfies the lookup; only its
     * absence makes bind fail.
     */
    @NonNull
    public final View mViewItemLine;

    @NonNull
    public final RecyclerView rvDetailCommentList;

    /**
     * Typed TextView and looked up by R.id.rv_detail_commentListTitle; a view of another class at
     * that id throws ClassCastException in bind.
     */
    @NonNull
    public final TextView rvDetailCommentListTitle;

    private LayoutHouseDetailRecommentListBinding(@NonNull LinearLayout rootView,
        @NonNull View mViewItemLine, @NonNull RecyclerView rvDetailCommentList,
        @NonNull TextView rvDetailCommentListTitle) {
        this.rootView = rootView;
        this.mViewItemLine = mViewItemLine;
        this.rvDetailCommentList = rvDetailCommentList;
        this.rvDetailCommentListTitle = rvDetailCommentListTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHouseDetailRecommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHouseDetailRecommentListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens through addView below instead of the inflater, so attachToParent true
        // with a null parent throws at that call.
        View root = inflater.inflate(R.layout.layout_house_detail_recomment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHouseDetailRecommentListBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out and reports that view's id.
        int id;
        missingId: {
            id = R.id.mViewItemLine;
            View mViewItemLine = rootView.findViewById(id);
            if (mViewItemLine == null) {
                break missingId;
            }

            // The mixed-case id rv_detail_commentList maps to rvDetailCommentList. If this lookup
            // fails, mViewItemLine was already found and id equals R.id.rv_detail_commentList.
            id = R.id.rv_detail_commentList;
            RecyclerView rvDetailCommentList = rootView.findViewById(id);
            if (rvDetailCommentList == null) {
                break missingId;
            }

            id = R.id.rv_detail_commentListTitle;
            TextView rvDetailCommentListTitle = rootView.findViewById(id);
            if (rvDetailCommentListTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the bound view is a LinearLayout.
            return new LayoutHouseDetailRecommentListBinding((LinearLayout) rootView, mViewItemLine,
                rvDetailCommentList, rvDetailCommentListTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
