/*
 * Binds the views of the dialog_live_reqort layout to typed fields, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up eleven child views by id in a fixed order and creates an instance
 * only if every one is found. The first absent view ends the search and raises a
 * NullPointerException that names its id. An instance only holds references; the views keep their
 * own state.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still get the root through
 * getRoot.
 */
public final class DialogLiveReqortBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts it to ConstraintLayout, so a layout whose root has
     * another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field refers to a view inside rootView's tree. It is set once in bind and never
     * reassigned, so it stays valid for as long as that tree is used.
     */
    @NonNull
    public final AppCompatButton mBtnReportSubmit;

    @NonNull
    public final EditText mEditReportDescribe;

    @NonNull
    public final ImageView mImgReportPhoto;

    @NonNull
    public final ImageView mImgReportPhotoDel;

    @NonNull
    public final LinearLayout mLayoutAddReportImg;

    @NonNull
    public final LinearLayout mLayoutContent;

    @NonNull
    public final LinearLayout mLayoutReportContent;

    @NonNull
    public final RecyclerView mRecycleViewCause;

    @NonNull
    public final TextView mTextReelectCause;

    @NonNull
    public final TextView mTextReportTitle;

    @NonNull
    public final TextView mTextSelReportCause;

    /**
     * The constructor is private, so bind is the only way to build an instance, and every argument
     * has passed its null check before it arrives here.
     */
    private DialogLiveReqortBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton mBtnReportSubmit, @NonNull EditText mEditReportDescribe,
            @NonNull ImageView mImgReportPhoto, @NonNull ImageView mImgReportPhotoDel,
            @NonNull LinearLayout mLayoutAddReportImg, @NonNull LinearLayout mLayoutContent,
            @NonNull LinearLayout mLayoutReportContent, @NonNull RecyclerView mRecycleViewCause,
            @NonNull TextView mTextReelectCause, @NonNull TextView mTextReportTitle,
            @NonNull TextView mTextSelReportCause) {
        this.rootView = rootView;
        this.mBtnReportSubmit = mBtnReportSubmit;
        this.mEditReportDescribe = mEditReportDescribe;
        this.mImgReportPhoto = mImgReportPhoto;
        this.mImgReportPhotoDel = mImgReportPhotoDel;
        this.mLayoutAddReportImg = mLayoutAddReportImg;
        this.mLayoutContent = mLayoutContent;
        this.mLayoutReportContent = mLayoutReportContent;
        this.mRecycleViewCause = mRecycleViewCause;
        this.mTextReelectCause = mTextReelectCause;
        this.mTextReportTitle = mTextReportTitle;
        this.mTextSelReportCause = mTextSelReportCause;
    }

    /**
     * Returns the outermost view of the layout, which a caller installs as the dialog's content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes are not resolved against any
     * container.
     */
    @NonNull
    public static DialogLiveReqortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveReqortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the parent only supplies layout params and the
        // returned view is the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_live_reqort, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        // The fresh tree goes through the same lookups as a tree that was inflated elsewhere.
        return bind(root);
    }

    /**
     * Also works on a tree the caller inflated elsewhere, as long as it contains every id looked
     * up below.
     */
    @NonNull
    public static DialogLiveReqortBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // Each step stores its id before searching, and a null result breaks out of the block,
        // skipping the constructor and leaving id on the missing view. For example, if
        // mImgReportPhoto is absent, the first two lookups pass, id holds R.id.mImgReportPhoto,
        // and the remaining eight lookups are never made.
        missingId: {
            id = R.id.mBtnReportSubmit;
            // The cast throws a ClassCastException if the id exists but names a view of another
            // type; only a missing view is reported by name.
            AppCompatButton mBtnReportSubmit = (AppCompatButton) rootView.findViewById(id);
            if (mBtnReportSubmit == null) {
                break missingId;
            }

            id = R.id.mEditReportDescribe;
            EditText mEditReportDescribe = (EditText) rootView.findViewById(id);
            if (mEditReportDescribe == null) {
                break missingId;
            }

            id = R.id.mImgReportPhoto;
            ImageView mImgReportPhoto = (ImageView) rootView.findViewById(id);
            if (mImgReportPhoto == null) {
                break missingId;
            }

            id = R.id.mImgReportPhotoDel;
            ImageView mImgReportPhotoDel = (ImageView) rootView.findViewById(id);
            if (mImgReportPhotoDel == null) {
                break missingId;
            }

            id = R.id.mLayoutAddReportImg;
            LinearLayout mLayoutAddReportImg = (LinearLayout) rootView.findViewById(id);
            if (mLayoutAddReportImg == null) {
                break missingId;
            }

            id = R.id.mLayoutContent;
            LinearLayout mLayoutContent = (LinearLayout) rootView.findViewById(id);
            if (mLayoutContent == null) {
                break missingId;
            }

            id = R.id.mLayoutReportContent;
            LinearLayout mLayoutReportContent = (LinearLayout) rootView.findViewById(id);
            if (mLayoutReportContent == null) {
                break missingId;
            }

            id = R.id.mRecycleViewCause;
            RecyclerView mRecycleViewCause = (RecyclerView) rootView.findViewById(id);
            if (mRecycleViewCause == null) {
                break missingId;
            }

            id = R.id.mTextReelectCause;
            TextView mTextReelectCause = (TextView) rootView.findViewById(id);
            if (mTextReelectCause == null) {
                break missingId;
            }

            id = R.id.mTextReportTitle;
            TextView mTextReportTitle = (TextView) rootView.findViewById(id);
            if (mTextReportTitle == null) {
                break missingId;
            }

            id = R.id.mTextSelReportCause;
            TextView mTextSelReportCause = (TextView) rootView.findViewById(id);
            if (mTextSelReportCause == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned a view, which is the point where the
            // root is cast.
            return new DialogLiveReqortBinding((ConstraintLayout) rootView, mBtnReportSubmit,
                    mEditReportDescribe, mImgReportPhoto, mImgReportPhotoDel, mLayoutAddReportImg,
                    mLayoutContent, mLayoutReportContent, mRecycleViewCause, mTextReelectCause,
                    mTextReportTitle, mTextSelReportCause);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // ends in id/mImgReportPhoto instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
