/*
 * Binds layout_show_anchor_live_over: a RelativeLayout root carrying a BlurBGImageView, a back
 * ImageView, three LinearLayout groups, eight TextViews and a separator View. inflate creates the
 * tree detached, optionally adds it to the parent, and passes it to bind. bind resolves the
 * fourteen children in declaration order and builds the binding only when all are found. The
 * fields are final, so callers change the views' contents but never replace the views.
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
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.BlurBGImageView;

public final class LayoutShowAnchorLiveOverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout element must be a BlurBGImageView or a subclass, otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final BlurBGImageView mBlurBgImage;

  @NonNull
  public final ImageView mImageBack;

  @NonNull
  public final LinearLayout mLinearBgGroup;

  @NonNull
  public final LinearLayout mLinearLiveQuestion;

  @NonNull
  public final LinearLayout mLinearOneLine;

  @NonNull
  public final TextView mTextGiftNum;

  @NonNull
  public final TextView mTextHotNum;

  @NonNull
  public final TextView mTextLikeNum;

  @NonNull
  public final TextView mTextLiveDataTitle;

  @NonNull
  public final TextView mTextLiveTimeRecord;

  @NonNull
  public final TextView mTextLookNum;

  @NonNull
  public final TextView mTextNewFans;

  @NonNull
  public final TextView mTextPeopleNum;

  /**
   * Plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mViewLineLive;

  /**
   * Private: only bind calls it, and only after all fourteen lookups succeed.
   */
  private LayoutShowAnchorLiveOverBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurBGImageView mBlurBgImage, @NonNull ImageView mImageBack,
      @NonNull LinearLayout mLinearBgGroup, @NonNull LinearLayout mLinearLiveQuestion,
      @NonNull LinearLayout mLinearOneLine, @NonNull TextView mTextGiftNum,
      @NonNull TextView mTextHotNum, @NonNull TextView mTextLikeNum,
      @NonNull TextView mTextLiveDataTitle, @NonNull TextView mTextLiveTimeRecord,
      @NonNull TextView mTextLookNum, @NonNull TextView mTextNewFans,
      @NonNull TextView mTextPeopleNum, @NonNull View mViewLineLive) {
    this.rootView = rootView;
    this.mBlurBgImage = mBlurBgImage;
    this.mImageBack = mImageBack;
    this.mLinearBgGroup = mLinearBgGroup;
    this.mLinearLiveQuestion = mLinearLiveQuestion;
    this.mLinearOneLine = mLinearOneLine;
    this.mTextGiftNum = mTextGiftNum;
    this.mTextHotNum = mTextHotNum;
    this.mTextLikeNum = mTextLikeNum;
    this.mTextLiveDataTitle = mTextLiveDataTitle;
    this.mTextLiveTimeRecord = mTextLiveTimeRecord;
    this.mTextLookNum = mTextLookNum;
    this.mTextNewFans = mTextNewFans;
    this.mTextPeopleNum = mTextPeopleNum;
    this.mViewLineLive = mViewLineLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowAnchorLiveOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowAnchorLiveOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is this layout's RelativeLayout root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_show_anchor_live_over, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowAnchorLiveOverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view; later lookups are skipped, so
    // each call reports at most one missing id.
    missingId: {
      id = R.id.mBlurBgImage;
      BlurBGImageView mBlurBgImage = rootView.findViewById(id);
      if (mBlurBgImage == null) {
        break missingId;
      }

      // This id constant comes from another package's R class rather than this app's R, so the
      // back image in this layout must carry that id's value for the lookup to succeed.
      id = com.tencent.qcloud.tuikit.tuipusher.R.id.mImageBack;
      ImageView mImageBack = rootView.findViewById(id);
      if (mImageBack == null) {
        break missingId;
      }

      id = R.id.mLinearBgGroup;
      LinearLayout mLinearBgGroup = rootView.findViewById(id);
      if (mLinearBgGroup == null) {
        break missingId;
      }

      id = R.id.mLinearLiveQuestion;
      LinearLayout mLinearLiveQuestion = rootView.findViewById(id);
      if (mLinearLiveQuestion == null) {
        break missingId;
      }

      id = R.id.mLinearOneLine;
      LinearLayout mLinearOneLine = rootView.findViewById(id);
      if (mLinearOneLine == null) {
        break missingId;
      }

      id = R.id.mTextGiftNum;
      TextView mTextGiftNum = rootView.findViewById(id);
      if (mTextGiftNum == null) {
        break missingId;
      }

      id = R.id.mTextHotNum;
      TextView mTextHotNum = rootView.findViewById(id);
      if (mTextHotNum == null) {
        break missingId;
      }

      id = R.id.mTextLikeNum;
      TextView mTextLikeNum = rootView.findViewById(id);
      if (mTextLikeNum == null) {
        break missingId;
      }

      id = R.id.mTextLiveDataTitle;
      TextView mTextLiveDataTitle = rootView.findViewById(id);
      if (mTextLiveDataTitle == null) {
        break missingId;
      }

      id = R.id.mTextLiveTimeRecord;
      TextView mTextLiveTimeRecord = rootView.findViewById(id);
      if (mTextLiveTimeRecord == null) {
        break missingId;
      }

      id = R.id.mTextLookNum;
      TextView mTextLookNum = rootView.findViewById(id);
      if (mTextLookNum == null) {
        break missingId;
      }

      id = R.id.mTextNewFans;
      TextView mTextNewFans = rootView.findViewById(id);
      if (mTextNewFans == null) {
        break missingId;
      }

      id = R.id.mTextPeopleNum;
      TextView mTextPeopleNum = rootView.findViewById(id);
      if (mTextPeopleNum == null) {
        break missingId;
      }

      id = R.id.mViewLineLive;
      View mViewLineLive = rootView.findViewById(id);
      if (mViewLineLive == null) {
        break missingId;
      }

      // Reached only with all fourteen views non-null; the RelativeLayout cast requires that root
      // type.
      return new LayoutShowAnchorLiveOverBinding((RelativeLayout) rootView, mBlurBgImage, mImageBack,
          mLinearBgGroup, mLinearLiveQuestion, mLinearOneLine, mTextGiftNum, mTextHotNum,
          mTextLikeNum, mTextLiveDataTitle, mTextLiveTimeRecord, mTextLookNum, mTextNewFans,
          mTextPeopleNum, mViewLineLive);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
