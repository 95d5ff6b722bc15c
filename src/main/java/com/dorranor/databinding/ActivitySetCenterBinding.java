/*
 * Binds the activity_set_center layout to typed fields for a screen of settings rows, cache size,
 * version text and a URL field. inflate creates the view tree from the layout and passes its root
 * to bind. bind looks up every required child by id in a fixed order and fails on the first one
 * absent. Only then does it build a holder whose final fields give callers direct access to those
 * views. Nothing here keeps state beyond those references or reacts to user input.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * An instance exists only when bind has found all sixteen child views, so callers never need to
 * null-check the public fields.
 */
public final class ActivitySetCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat llPlayerConfig;

    @NonNull
    public final TextView mCacheSize;

    @NonNull
    public final LinearLayout mClearCache;

    @NonNull
    public final EditText mEditUrl;

    @NonNull
    public final ImageView mImageRecommendSet;

    @NonNull
    public final LinearLayout mLinearAboutUs;

    @NonNull
    public final LinearLayout mLinearAccount;

    @NonNull
    public final LinearLayout mLinearLive;

    @NonNull
    public final LinearLayout mLinearLiveAudience;

    @NonNull
    public final LinearLayout mLinearMessageSet;

    @NonNull
    public final LinearLayout mLinearPrivacyPolicy;

    @NonNull
    public final LinearLayout mLinearRecommendSet;

    @NonNull
    public final LinearLayout mLinearTeXingWeb;

    @NonNull
    public final LinearLayout mLinearUserProtocol;

    @NonNull
    public final TextView mTextOutLogin;

    @NonNull
    public final TextView mVersionName;

    /**
     * The constructor is private so that bind is the only way to obtain a binding, and it stores
     * the references exactly as bind found them. The argument order must match the call in bind,
     * because several neighbouring parameters share the LinearLayout type and a swap would still
     * compile.
     */
    private ActivitySetCenterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayoutCompat llPlayerConfig, @NonNull TextView mCacheSize,
            @NonNull LinearLayout mClearCache, @NonNull EditText mEditUrl,
            @NonNull ImageView mImageRecommendSet, @NonNull LinearLayout mLinearAboutUs,
            @NonNull LinearLayout mLinearAccount, @NonNull LinearLayout mLinearLive,
            @NonNull LinearLayout mLinearLiveAudience, @NonNull LinearLayout mLinearMessageSet,
            @NonNull LinearLayout mLinearPrivacyPolicy, @NonNull LinearLayout mLinearRecommendSet,
            @NonNull LinearLayout mLinearTeXingWeb, @NonNull LinearLayout mLinearUserProtocol,
            @NonNull TextView mTextOutLogin, @NonNull TextView mVersionName) {
        this.rootView = rootView;
        this.llPlayerConfig = llPlayerConfig;
        this.mCacheSize = mCacheSize;
        this.mClearCache = mClearCache;
        this.mEditUrl = mEditUrl;
        this.mImageRecommendSet = mImageRecommendSet;
        this.mLinearAboutUs = mLinearAboutUs;
        this.mLinearAccount = mLinearAccount;
        this.mLinearLive = mLinearLive;
        this.mLinearLiveAudience = mLinearLiveAudience;
        this.mLinearMessageSet = mLinearMessageSet;
        this.mLinearPrivacyPolicy = mLinearPrivacyPolicy;
        this.mLinearRecommendSet = mLinearRecommendSet;
        this.mLinearTeXingWeb = mLinearTeXingWeb;
        this.mLinearUserProtocol = mLinearUserProtocol;
        this.mTextOutLogin = mTextOutLogin;
        this.mVersionName = mVersionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // This convenience overload inflates detached, which suits a call like
        // setContentView(binding.getRoot()) that attaches the tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so the returned view is the layout's own
        // root, which bind expects, and not the parent. The parent, if given, is still used to
        // compute the root's layout params.
        View root = inflater.inflate(R.layout.activity_set_center, parent, false);
        if (attachToParent) {
            // Attaching is done here instead of inside inflate so the return value above stays the
            // inflated root. With attachToParent true a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetCenterBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so when any lookup returns null the break
        // leaves id naming that view. findViewById searches the root and all its descendants. A
        // child nested at any depth is found, and with duplicate ids only the first match is
        // bound.
        missingId: {
            id = R.id.ll_player_config;
            // llPlayerConfig is the one child typed as the appcompat LinearLayoutCompat. If the
            // view with this id is some other type, the assignment fails with ClassCastException
            // rather than a missing-view error.
            LinearLayoutCompat llPlayerConfig = rootView.findViewById(id);
            if (llPlayerConfig == null) {
                break missingId;
            }

            id = R.id.mCacheSize;
            TextView mCacheSize = rootView.findViewById(id);
            if (mCacheSize == null) {
                break missingId;
            }

            id = R.id.mClearCache;
            LinearLayout mClearCache = rootView.findViewById(id);
            if (mClearCache == null) {
                break missingId;
            }

            id = R.id.mEditUrl;
            // mEditUrl is the only editable child. It is bound like the rest, with no listener or
            // initial text, which stays the caller's job.
            EditText mEditUrl = rootView.findViewById(id);
            if (mEditUrl == null) {
                break missingId;
            }

            id = R.id.mImageRecommendSet;
            ImageView mImageRecommendSet = rootView.findViewById(id);
            if (mImageRecommendSet == null) {
                break missingId;
            }

            id = R.id.mLinearAboutUs;
            LinearLayout mLinearAboutUs = rootView.findViewById(id);
            if (mLinearAboutUs == null) {
                break missingId;
            }

            id = R.id.mLinearAccount;
            LinearLayout mLinearAccount = rootView.findViewById(id);
            if (mLinearAccount == null) {
                break missingId;
            }

            id = R.id.mLinearLive;
            LinearLayout mLinearLive = rootView.findViewById(id);
            if (mLinearLive == null) {
                break missingId;
            }

            id = R.id.mLinearLiveAudience;
            LinearLayout mLinearLiveAudience = rootView.findViewById(id);
            if (mLinearLiveAudience == null) {
                break missingId;
            }

            id = R.id.mLinearMessageSet;
            LinearLayout mLinearMessageSet = rootView.findViewById(id);
            if (mLinearMessageSet == null) {
                break missingId;
            }

            id = R.id.mLinearPrivacyPolicy;
            LinearLayout mLinearPrivacyPolicy = rootView.findViewById(id);
            if (mLinearPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.mLinearRecommendSet;
            LinearLayout mLinearRecommendSet = rootView.findViewById(id);
            if (mLinearRecommendSet == null) {
                break missingId;
            }

            id = R.id.mLinearTeXingWeb;
            LinearLayout mLinearTeXingWeb = rootView.findViewById(id);
            if (mLinearTeXingWeb == null) {
                break missingId;
            }

            id = R.id.mLinearUserProtocol;
            LinearLayout mLinearUserProtocol = rootView.findViewById(id);
            if (mLinearUserProtocol == null) {
                break missingId;
            }

            id = R.id.mTextOutLogin;
            TextView mTextOutLogin = rootView.findViewById(id);
            if (mTextOutLogin == null) {
                break missingId;
            }

            id = R.id.mVersionName;
            TextView mVersionName = rootView.findViewById(id);
            if (mVersionName == null) {
                break missingId;
            }

            // This line is reached only when every lookup above succeeded. Casting the root to
            // LinearLayout throws ClassCastException if bind is called on a view of another type.
            return new ActivitySetCenterBinding((LinearLayout) rootView, llPlayerConfig, mCacheSize,
                    mClearCache, mEditUrl, mImageRecommendSet, mLinearAboutUs, mLinearAccount,
                    mLinearLive, mLinearLiveAudience, mLinearMessageSet, mLinearPrivacyPolicy,
                    mLinearRecommendSet, mLinearTeXingWeb, mLinearUserProtocol, mTextOutLogin,
                    mVersionName);
        }
        // For example, if mLinearLive is absent but the views before it exist, id still equals
        // R.id.mLinearLive. The exception text ends with that id's resource name, in the form
        // package:id/mLinearLive. getResourceName resolves the numeric id through the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
