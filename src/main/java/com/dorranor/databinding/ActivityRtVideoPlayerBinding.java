/*
 * Binds the video-player layout, a ConstraintLayout root holding a back image, a RelativeLayout
 * and a TXVideoBaseView. inflate builds the tree detached, optionally adds it to a parent, then
 * calls bind, which finds the three children in order and throws with the resource name of the
 * first one absent.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.txvideo.shortvideo.TXVideoBaseView;

public final class ActivityRtVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayBack;

  @NonNull
  public final RelativeLayout mLayoutPageBack;

  @NonNull
  public final TXVideoBaseView mTxVideoView;

  private ActivityRtVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayBack, @NonNull RelativeLayout mLayoutPageBack,
      @NonNull TXVideoBaseView mTxVideoView) {
    this.rootView = rootView;
    this.ivPlayBack = ivPlayBack;
    this.mLayoutPageBack = mLayoutPageBack;
    this.mTxVideoView = mTxVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rt_video_player, parent, false);
    // Passing true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtVideoPlayerBinding bind(@NonNull View rootView) {
    // Lookup order decides which name is reported when several are missing: iv_play_back is
    // checked first and mTx_video_view last.
    int id;
    missingId: {
      id = R.id.iv_play_back;
      ImageView ivPlayBack = rootView.findViewById(id);
      if (ivPlayBack == null) {
        break missingId;
      }

      id = R.id.mLayout_page_back;
      RelativeLayout mLayoutPageBack = rootView.findViewById(id);
      if (mLayoutPageBack == null) {
        break missingId;
      }

      id = R.id.mTx_video_view;
      // The assignment casts whatever view carries this ID to TXVideoBaseView; a view of another
      // type throws ClassCastException rather than the missing-ID exception.
      TXVideoBaseView mTxVideoView = rootView.findViewById(id);
      if (mTxVideoView == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found, so a non-ConstraintLayout
      // root fails with ClassCastException.
      return new ActivityRtVideoPlayerBinding((ConstraintLayout) rootView, ivPlayBack,
          mLayoutPageBack, mTxVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
