/*
 * Inflates or wraps the layout_mine_attention_fans_video_num layout and holds typed references to
 * its four LinearLayout groups and eight TextViews, with a LinearLayout root returned by getRoot.
 * Both inflate overloads end in bind, which resolves every child by id before the private
 * constructor runs, so an instance exists only when all twelve views were found. The fields are
 * final, so callers can change what the views show but can never swap the views themselves.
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

/**
 * Holds final references only and does no lookups after bind, so a view later removed from the
 * hierarchy is still referenced here.
 */
public final class LayoutMineAttentionFansVideoNumBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type matches the cast in bind, which throws
   * ClassCastException if the inflated root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLinearFans;

  @NonNull
  public final LinearLayout mLinearLikeVideo;

  @NonNull
  public final LinearLayout mLinearMineAttention;

  @NonNull
  public final LinearLayout mLinearMyVideo;

  @NonNull
  public final TextView mTvAttentionName;

  @NonNull
  public final TextView mTvAttentionNum;

  @NonNull
  public final TextView mTvFansName;

  @NonNull
  public final TextView mTvFansNum;

  @NonNull
  public final TextView mTvLikeVideoName;

  @NonNull
  public final TextView mTvLikeVideoNum;

  @NonNull
  public final TextView mTvMyVideoName;

  @NonNull
  public final TextView mTvMyVideoNum;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutMineAttentionFansVideoNumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLinearFans, @NonNull LinearLayout mLinearLikeVideo,
      @NonNull LinearLayout mLinearMineAttention, @NonNull LinearLayout mLinearMyVideo,
      @NonNull TextView mTvAttentionName, @NonNull TextView mTvAttentionNum,
      @NonNull TextView mTvFansName, @NonNull TextView mTvFansNum,
      @NonNull TextView mTvLikeVideoName, @NonNull TextView mTvLikeVideoNum,
      @NonNull TextView mTvMyVideoName, @NonNull TextView mTvMyVideoNum) {
    this.rootView = rootView;
    this.mLinearFans = mLinearFans;
    this.mLinearLikeVideo = mLinearLikeVideo;
    this.mLinearMineAttention = mLinearMineAttention;
    this.mLinearMyVideo = mLinearMyVideo;
    this.mTvAttentionName = mTvAttentionName;
    this.mTvAttentionNum = mTvAttentionNum;
    this.mTvFansName = mTvFansName;
    this.mTvFansNum = mTvFansNum;
    this.mTvLikeVideoName = mTvLikeVideoName;
    this.mTvLikeVideoNum = mTvLikeVideoNum;
    this.mTvMyVideoName = mTvMyVideoName;
    this.mTvMyVideoNum = mTvMyVideoNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineAttentionFansVideoNumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineAttentionFansVideoNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout's own root rather than the
    // parent; parent is still passed so its layout params apply to the root.
    View root = inflater.inflate(R.layout.layout_mine_attention_fans_video_num, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the root is added
      // as the last child.
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutMineAttentionFansVideoNumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each null result breaks out with id still holding that lookup's id, so only
    // the first missing view in this order is reported; e.g. if mLinearFans is found but
    // mLinearLikeVideo is not, the message names mLinearLikeVideo even when later views are also
    // missing.
    missingId: {
      id = R.id.mLinearFans;
      LinearLayout mLinearFans = rootView.findViewById(id);
      if (mLinearFans == null) {
        break missingId;
      }

      id = R.id.mLinearLikeVideo;
      LinearLayout mLinearLikeVideo = rootView.findViewById(id);
      if (mLinearLikeVideo == null) {
        break missingId;
      }

      id = R.id.mLinearMineAttention;
      LinearLayout mLinearMineAttention = rootView.findViewById(id);
      if (mLinearMineAttention == null) {
        break missingId;
      }

      id = R.id.mLinearMyVideo;
      LinearLayout mLinearMyVideo = rootView.findViewById(id);
      if (mLinearMyVideo == null) {
        break missingId;
      }

      id = R.id.mTvAttentionName;
      TextView mTvAttentionName = rootView.findViewById(id);
      if (mTvAttentionName == null) {
        break missingId;
      }

      id = R.id.mTvAttentionNum;
      TextView mTvAttentionNum = rootView.findViewById(id);
      if (mTvAttentionNum == null) {
        break missingId;
      }

      id = R.id.mTvFansName;
      TextView mTvFansName = rootView.findViewById(id);
      if (mTvFansName == null) {
        break missingId;
      }

      id = R.id.mTvFansNum;
      TextView mTvFansNum = rootView.findViewById(id);
      if (mTvFansNum == null) {
        break missingId;
      }

      id = R.id.mTvLikeVideoName;
      TextView mTvLikeVideoName = rootView.findViewById(id);
      if (mTvLikeVideoName == null) {
        break missingId;
      }

      id = R.id.mTvLikeVideoNum;
      TextView mTvLikeVideoNum = rootView.findViewById(id);
      if (mTvLikeVideoNum == null) {
        break missingId;
      }

      id = R.id.mTvMyVideoName;
      TextView mTvMyVideoName = rootView.findViewById(id);
      if (mTvMyVideoName == null) {
        break missingId;
      }

      id = R.id.mTvMyVideoNum;
      TextView mTvMyVideoNum = rootView.findViewById(id);
      if (mTvMyVideoNum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; findViewById searches rootView and all its
      // descendants, so nested views are found too.
      return new LayoutMineAttentionFansVideoNumBinding((LinearLayout) rootView, mLinearFans,
          mLinearLikeVideo, mLinearMineAttention, mLinearMyVideo, mTvAttentionName, mTvAttentionNum,
          mTvFansName, mTvFansNum, mTvLikeVideoName, mTvLikeVideoNum, mTvMyVideoName, mTvMyVideoNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // error is an unchecked NullPointerException, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
