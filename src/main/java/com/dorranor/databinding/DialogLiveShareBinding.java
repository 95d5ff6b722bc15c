/*
 * Binds the views of the dialog_live_share layout to fourteen typed fields. inflate builds the
 * tree and hands its root to bind. bind looks up thirteen children by id in declared order and
 * stops at the first one missing, naming it in a NullPointerException. The root itself does not
 * need a lookup: it is cast to LinearLayout and serves both as the root returned by getRoot and as
 * mLinearShareGroup. One id is taken from an R class outside this app's package.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

/**
 * Implements ViewBinding, so getRoot is reachable through the interface.
 */
public final class DialogLiveShareBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout; bind casts it without checking its type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field refers to a view in rootView's tree, set once in bind and never
     * reassigned.
     */
    @NonNull
    public final ConstraintLayout mConstraintPoster;

    @NonNull
    public final ImageView mImageAvatar;

    @NonNull
    public final ImageView mImageLive;

    @NonNull
    public final ImageView mImageQR;

    @NonNull
    public final ImageView mImageTitle;

    @NonNull
    public final LinearLayout mLinearShareFriends;

    @NonNull
    public final LinearLayout mLinearShareFriendsDot;

    /**
     * This is the same object as rootView, because bind stores the root itself here instead of
     * searching for a child.
     */
    @NonNull
    public final LinearLayout mLinearShareGroup;

    @NonNull
    public final LinearLayout mLinearSharePoster;

    @NonNull
    public final LinearLayout mLinearShareSave;

    @NonNull
    public final RelativeLayout mRelativeCover;

    @NonNull
    public final TextView mTextLiveTitle;

    /**
     * A widget type from this project; the lookup's cast needs the layout to declare this class or
     * a subclass at that id.
     */
    @NonNull
    public final ExcludeFontPaddingTextView mTextUserName;

    /**
     * Its id comes from a library's R class rather than com.dorranor.R, so the layout must carry
     * that exact id for the lookup to succeed.
     */
    @NonNull
    public final AppCompatTextView tvCancel;

    /**
     * Private, so bind is the only route to an instance and every view reaching it has already
     * been checked for null.
     */
    private DialogLiveShareBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout mConstraintPoster, @NonNull ImageView mImageAvatar,
            @NonNull ImageView mImageLive, @NonNull ImageView mImageQR,
            @NonNull ImageView mImageTitle, @NonNull LinearLayout mLinearShareFriends,
            @NonNull LinearLayout mLinearShareFriendsDot, @NonNull LinearLayout mLinearShareGroup,
            @NonNull LinearLayout mLinearSharePoster, @NonNull LinearLayout mLinearShareSave,
            @NonNull RelativeLayout mRelativeCover, @NonNull TextView mTextLiveTitle,
            @NonNull ExcludeFontPaddingTextView mTextUserName,
            @NonNull AppCompatTextView tvCancel) {
        this.rootView = rootView;
        this.mConstraintPoster = mConstraintPoster;
        this.mImageAvatar = mImageAvatar;
        this.mImageLive = mImageLive;
        this.mImageQR = mImageQR;
        this.mImageTitle = mImageTitle;
        this.mLinearShareFriends = mLinearShareFriends;
        this.mLinearShareFriendsDot = mLinearShareFriendsDot;
        this.mLinearShareGroup = mLinearShareGroup;
        this.mLinearSharePoster = mLinearSharePoster;
        this.mLinearShareSave = mLinearShareSave;
        this.mRelativeCover = mRelativeCover;
        this.mTextLiveTitle = mTextLiveTitle;
        this.mTextUserName = mTextUserName;
        this.tvCancel = tvCancel;
    }

    /**
     * Returns the outermost LinearLayout, the same view that mLinearShareGroup holds.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes are not resolved against any container.
     */
    @NonNull
    public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; when
        // attachToParent is true the next step attaches the root, and a null parent then throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_live_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that contains every id below and has a LinearLayout root.
     */
    @NonNull
    public static DialogLiveShareBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // A null lookup breaks out of this block with id still holding the missing view's id. For
        // example, if mImageQR is absent, the first three lookups pass, and the exception names
        // id/mImageQR.
        missingId: {
            id = R.id.mConstraintPoster;
            ConstraintLayout mConstraintPoster = (ConstraintLayout) rootView.findViewById(id);
            if (mConstraintPoster == null) {
                break missingId;
            }

            id = R.id.mImageAvatar;
            ImageView mImageAvatar = (ImageView) rootView.findViewById(id);
            if (mImageAvatar == null) {
                break missingId;
            }

            id = R.id.mImageLive;
            ImageView mImageLive = (ImageView) rootView.findViewById(id);
            if (mImageLive == null) {
                break missingId;
            }

            id = R.id.mImageQR;
            ImageView mImageQR = (ImageView) rootView.findViewById(id);
            if (mImageQR == null) {
                break missingId;
            }

            id = R.id.mImageTitle;
            ImageView mImageTitle = (ImageView) rootView.findViewById(id);
            if (mImageTitle == null) {
                break missingId;
            }

            id = R.id.mLinearShareFriends;
            LinearLayout mLinearShareFriends = (LinearLayout) rootView.findViewById(id);
            if (mLinearShareFriends == null) {
                break missingId;
            }

            id = R.id.mLinearShareFriendsDot;
            LinearLayout mLinearShareFriendsDot = (LinearLayout) rootView.findViewById(id);
            if (mLinearShareFriendsDot == null) {
                break missingId;
            }

            // No search takes place and id is not updated here. A root that is not a LinearLayout
            // fails at this cast with a ClassCastException after the first seven lookups, not with
            // the named NullPointerException.
            LinearLayout mLinearShareGroup = (LinearLayout) rootView;

            id = R.id.mLinearSharePoster;
            LinearLayout mLinearSharePoster = (LinearLayout) rootView.findViewById(id);
            if (mLinearSharePoster == null) {
                break missingId;
            }

            id = R.id.mLinearShareSave;
            LinearLayout mLinearShareSave = (LinearLayout) rootView.findViewById(id);
            if (mLinearShareSave == null) {
                break missingId;
            }

            id = R.id.mRelativeCover;
            RelativeLayout mRelativeCover = (RelativeLayout) rootView.findViewById(id);
            if (mRelativeCover == null) {
                break missingId;
            }

            id = R.id.mTextLiveTitle;
            TextView mTextLiveTitle = (TextView) rootView.findViewById(id);
            if (mTextLiveTitle == null) {
                break missingId;
            }

            id = R.id.mTextUserName;
            ExcludeFontPaddingTextView mTextUserName = (ExcludeFontPaddingTextView) rootView.findViewById(id);
            if (mTextUserName == null) {
                break missingId;
            }

            // This is the only lookup in the file that uses an id from outside com.dorranor.R.
            id = com.taobao.weex.R.id.tv_cancel;
            AppCompatTextView tvCancel = (AppCompatTextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            // mLinearShareGroup is passed twice, as the root and as its own field, which is why
            // getRoot and mLinearShareGroup return one view.
            return new DialogLiveShareBinding(mLinearShareGroup, mConstraintPoster, mImageAvatar,
                    mImageLive, mImageQR, mImageTitle, mLinearShareFriends, mLinearShareFriendsDot,
                    mLinearShareGroup, mLinearSharePoster, mLinearShareSave, mRelativeCover,
                    mTextLiveTitle, mTextUserName, tvCancel);
        }
        // Turns the numeric id into its package:type/entry name, so the message names the view
        // instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
