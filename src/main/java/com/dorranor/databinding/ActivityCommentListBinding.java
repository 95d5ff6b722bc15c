/*
 * Binds the activity_comment_list layout: a LinearLayout root with an EditText, a FrameLayout, two
 * LinearLayouts and three TextViews, seven child views in all. The inflate overloads build the
 * tree and bind looks up each child by ID in order. Bind constructs the binding only when every
 * lookup returns a view, and otherwise throws a NullPointerException naming the first one missing.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityCommentListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The EditText is exposed directly; reading, clearing or validating its text is up to the
     * caller.
     */
    @NonNull
    public final EditText mEditCommentContent;

    @NonNull
    public final LinearLayout mLayoutCommentEdit;

    /**
     * The FrameLayout is only bound, and bind adds no content to it.
     */
    @NonNull
    public final FrameLayout mLayoutCommentList;

    @NonNull
    public final LinearLayout mLayoutMask;

    @NonNull
    public final TextView mTextCommentSend;

    @NonNull
    public final TextView mTextSortTypeHot;

    @NonNull
    public final TextView mTextSortTypeNew;

    /**
     * Only bind calls this constructor, after all seven lookups succeed. The arguments are
     * positional and match the field order.
     */
    private ActivityCommentListBinding(@NonNull LinearLayout rootView, @NonNull EditText mEditCommentContent,
            @NonNull LinearLayout mLayoutCommentEdit, @NonNull FrameLayout mLayoutCommentList,
            @NonNull LinearLayout mLayoutMask, @NonNull TextView mTextCommentSend, @NonNull TextView mTextSortTypeHot,
            @NonNull TextView mTextSortTypeNew) {
        this.rootView = rootView;
        this.mEditCommentContent = mEditCommentContent;
        this.mLayoutCommentEdit = mLayoutCommentEdit;
        this.mLayoutCommentList = mLayoutCommentList;
        this.mLayoutMask = mLayoutMask;
        this.mTextCommentSend = mTextCommentSend;
        this.mTextSortTypeHot = mTextSortTypeHot;
        this.mTextSortTypeNew = mTextSortTypeNew;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout parameters only, and the inflater returns the new view
        // because attachToRoot is false. Passing true for attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentListBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one not found leaves the block with its ID.
        int id;
        missingId: {
            // If mEditCommentContent, mLayoutCommentEdit and mLayoutCommentList are found but
            // mLayoutMask is not, id is R.id.mLayoutMask when break runs. The later TextView
            // lookups are then skipped.
            id = R.id.mEditCommentContent;
            EditText mEditCommentContent = (EditText) rootView.findViewById(id);
            if (mEditCommentContent == null) {
                break missingId;
            }

            id = R.id.mLayoutCommentEdit;
            LinearLayout mLayoutCommentEdit = (LinearLayout) rootView.findViewById(id);
            if (mLayoutCommentEdit == null) {
                break missingId;
            }

            id = R.id.mLayoutCommentList;
            FrameLayout mLayoutCommentList = (FrameLayout) rootView.findViewById(id);
            if (mLayoutCommentList == null) {
                break missingId;
            }

            id = R.id.mLayoutMask;
            LinearLayout mLayoutMask = (LinearLayout) rootView.findViewById(id);
            if (mLayoutMask == null) {
                break missingId;
            }

            id = R.id.mTextCommentSend;
            TextView mTextCommentSend = (TextView) rootView.findViewById(id);
            if (mTextCommentSend == null) {
                break missingId;
            }

            id = R.id.mTextSortTypeHot;
            TextView mTextSortTypeHot = (TextView) rootView.findViewById(id);
            if (mTextSortTypeHot == null) {
                break missingId;
            }

            id = R.id.mTextSortTypeNew;
            TextView mTextSortTypeNew = (TextView) rootView.findViewById(id);
            if (mTextSortTypeNew == null) {
                break missingId;
            }

            // This line runs only once all seven views were found. The root must be a
            // LinearLayout, or the cast throws a ClassCastException.
            return new ActivityCommentListBinding((LinearLayout) rootView, mEditCommentContent, mLayoutCommentEdit,
                    mLayoutCommentList, mLayoutMask, mTextCommentSend, mTextSortTypeHot, mTextSortTypeNew);
        }
        // This runs only after a break. The integer ID is turned into its resource name so the
        // exception identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Bind throws rather than returning null, so callers of bind or inflate always get either
        // a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
