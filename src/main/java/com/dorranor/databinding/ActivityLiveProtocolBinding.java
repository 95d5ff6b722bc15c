/*
 * Binds the activity_live_protocol layout: a WebView, an ImageView, a LinearLayout and two
 * TextViews beneath a LinearLayout root. bind confirms each of the five ids in turn and throws on
 * the first one it cannot find, so a returned object always has all five views. The inflate
 * overloads differ only in whether a parent supplies layout params and receives the root.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityLiveProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageSelect;

  @NonNull
  public final LinearLayout mLinearReadAgree;

  @NonNull
  public final TextView mTextCancel;

  @NonNull
  public final TextView mTextSure;

  /**
   * mWebView is only located here, not configured; its settings and content loading are left to
   * the caller.
   */
  @NonNull
  public final WebView mWebView;

  private ActivityLiveProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageSelect, @NonNull LinearLayout mLinearReadAgree,
      @NonNull TextView mTextCancel, @NonNull TextView mTextSure, @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.mImageSelect = mImageSelect;
    this.mLinearReadAgree = mLinearReadAgree;
    this.mTextCancel = mTextCancel;
    this.mTextSure = mTextSure;
    this.mWebView = mWebView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_live_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveProtocolBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mImageSelect;
      ImageView mImageSelect = rootView.findViewById(id);
      if (mImageSelect == null) {
        break missingId;
      }

      id = R.id.mLinearReadAgree;
      LinearLayout mLinearReadAgree = rootView.findViewById(id);
      if (mLinearReadAgree == null) {
        break missingId;
      }

      id = R.id.mTextCancel;
      TextView mTextCancel = rootView.findViewById(id);
      if (mTextCancel == null) {
        break missingId;
      }

      id = R.id.mTextSure;
      TextView mTextSure = rootView.findViewById(id);
      if (mTextSure == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point. The cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityLiveProtocolBinding((LinearLayout) rootView, mImageSelect,
          mLinearReadAgree, mTextCancel, mTextSure, mWebView);
    }
    // Names the missing view by its resource name; for example, the message ends with mTextSure
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
