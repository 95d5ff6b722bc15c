/*
 * Binds four TextViews and a plain View from the dialog_live_tip layout, whose root is a CardView.
 * inflate builds the tree and passes its root to bind. bind finds each view by id in order, builds
 * the instance only when all five exist, and otherwise throws a NullPointerException that names
 * the first missing id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * Implements ViewBinding, so getRoot can be called through the interface.
 */
public final class DialogLiveTipBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView mTextContent;

    @NonNull
    public final TextView mTextContentHint;

    @NonNull
    public final TextView mTextSure;

    @NonNull
    public final TextView mTextTitle;

    /**
     * Typed as plain View, so any widget class at that id is accepted.
     */
    @NonNull
    public final View mViewLine;

    /**
     * Private, so every instance comes from bind with all five views present.
     */
    private DialogLiveTipBinding(@NonNull CardView rootView, @NonNull TextView mTextContent,
            @NonNull TextView mTextContentHint, @NonNull TextView mTextSure,
            @NonNull TextView mTextTitle, @NonNull View mViewLine) {
        this.rootView = rootView;
        this.mTextContent = mTextContent;
        this.mTextContentHint = mTextContentHint;
        this.mTextSure = mTextSure;
        this.mTextTitle = mTextTitle;
        this.mViewLine = mViewLine;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveTipBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches afterwards only if asked; attachToParent true needs a
        // non-null parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_live_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveTipBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out before the constructor, leaving id on the missing view. For
        // example, if mTextTitle is absent, three lookups pass and the message ends in
        // id/mTextTitle.
        missingId: {
            id = R.id.mTextContent;
            TextView mTextContent = (TextView) rootView.findViewById(id);
            if (mTextContent == null) {
                break missingId;
            }

            id = R.id.mTextContentHint;
            TextView mTextContentHint = (TextView) rootView.findViewById(id);
            if (mTextContentHint == null) {
                break missingId;
            }

            id = R.id.mTextSure;
            TextView mTextSure = (TextView) rootView.findViewById(id);
            if (mTextSure == null) {
                break missingId;
            }

            id = R.id.mTextTitle;
            TextView mTextTitle = (TextView) rootView.findViewById(id);
            if (mTextTitle == null) {
                break missingId;
            }

            id = R.id.mViewLine;
            // No cast here, so only a missing id can fail this step; a wrong widget type cannot.
            View mViewLine = rootView.findViewById(id);
            if (mViewLine == null) {
                break missingId;
            }

            // The CardView cast on the root is the last check and throws a ClassCastException for
            // any other root type.
            return new DialogLiveTipBinding((CardView) rootView, mTextContent, mTextContentHint,
                    mTextSure, mTextTitle, mViewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
