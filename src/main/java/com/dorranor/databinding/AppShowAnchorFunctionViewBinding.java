/*
 * Gives typed access to the anchor function overlay: a ConstraintLayout containing a vertical
 * guideline, several image and text views, nested layouts, a custom float action layout and an
 * included audience list. inflate creates the layout and passes its root to bind, which resolves
 * twenty-one children by id in declaration order and stops at the first absent one. The included
 * audience list is not stored as a plain view. bind finds its root and hands it to
 * AppIncludeLiveAudienceListBinding.bind, so that list's three images and text view are validated
 * as part of building this binding. A failed lookup in either class ends construction with a
 * NullPointerException naming the missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ZFloatActionLayout;

/**
 * 显示主播功能布局的布局
 */
public final class AppShowAnchorFunctionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions constraints and draws nothing, yet bind still requires it to be
   * present.
   */
  @NonNull
  public final Guideline glVertical;

  /**
   * Found by R.id.include and held as a plain LinearLayout. Unlike llAnchorLiveAudienceList, it
   * gets no nested binding.
   */
  @NonNull
  public final LinearLayout include;

  @NonNull
  public final ImageView ivAnchorAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final ImageView ivTools;

  /**
   * A nested binding rather than a view. Its getRoot returns the included RelativeLayout, and its
   * fields give the avatar images and text view inside it.
   */
  @NonNull
  public final AppIncludeLiveAudienceListBinding llAnchorLiveAudienceList;

  @NonNull
  public final ConstraintLayout mConstrainConsultGroup;

  @NonNull
  public final ConstraintLayout mConstraintConsult;

  @NonNull
  public final ImageView mImageConsultClose;

  @NonNull
  public final ImageView mImageConsultNow;

  @NonNull
  public final ImageView mImageCover;

  @NonNull
  public final ImageView mImageShare;

  @NonNull
  public final ImageView mImageTools;

  @NonNull
  public final LinearLayout mLinearSwitchCamera;

  @NonNull
  public final RelativeLayout mRelativeConsult;

  @NonNull
  public final TextView mTextConsult;

  @NonNull
  public final TextView mTextHotPeopleNum;

  @NonNull
  public final TextView mTextInput;

  /**
   * Custom view from the app's widget package. If a view of another class carries this id, bind
   * fails with ClassCastException at the assignment instead of the missing-view exception.
   */
  @NonNull
  public final ZFloatActionLayout mZFloatActionLive;

  @NonNull
  public final TextView tvAnchorHourRank;

  private AppShowAnchorFunctionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glVertical, @NonNull LinearLayout include, @NonNull ImageView ivAnchorAd,
      @NonNull ImageView ivClose, @NonNull ImageView ivPk, @NonNull ImageView ivTools,
      @NonNull AppIncludeLiveAudienceListBinding llAnchorLiveAudienceList,
      @NonNull ConstraintLayout mConstrainConsultGroup,
      @NonNull ConstraintLayout mConstraintConsult, @NonNull ImageView mImageConsultClose,
      @NonNull ImageView mImageConsultNow, @NonNull ImageView mImageCover,
      @NonNull ImageView mImageShare, @NonNull ImageView mImageTools,
      @NonNull LinearLayout mLinearSwitchCamera, @NonNull RelativeLayout mRelativeConsult,
      @NonNull TextView mTextConsult, @NonNull TextView mTextHotPeopleNum,
      @NonNull TextView mTextInput, @NonNull ZFloatActionLayout mZFloatActionLive,
      @NonNull TextView tvAnchorHourRank) {
    this.rootView = rootView;
    this.glVertical = glVertical;
    this.include = include;
    this.ivAnchorAd = ivAnchorAd;
    this.ivClose = ivClose;
    this.ivPk = ivPk;
    this.ivTools = ivTools;
    this.llAnchorLiveAudienceList = llAnchorLiveAudienceList;
    this.mConstrainConsultGroup = mConstrainConsultGroup;
    this.mConstraintConsult = mConstraintConsult;
    this.mImageConsultClose = mImageConsultClose;
    this.mImageConsultNow = mImageConsultNow;
    this.mImageCover = mImageCover;
    this.mImageShare = mImageShare;
    this.mImageTools = mImageTools;
    this.mLinearSwitchCamera = mLinearSwitchCamera;
    this.mRelativeConsult = mRelativeConsult;
    this.mTextConsult = mTextConsult;
    this.mTextHotPeopleNum = mTextHotPeopleNum;
    this.mTextInput = mTextInput;
    this.mZFloatActionLive = mZFloatActionLive;
    this.tvAnchorHourRank = tvAnchorHourRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShowAnchorFunctionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShowAnchorFunctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the ConstraintLayout root. Attaching, when asked,
    // happens afterwards through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_show_anchor_function_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShowAnchorFunctionViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because id is reassigned before each search, a break leaves it holding exactly the id that
      // failed.
      id = R.id.gl_vertical;
      Guideline glVertical = rootView.findViewById(id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.include;
      LinearLayout include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }

      id = R.id.iv_anchor_ad;
      ImageView ivAnchorAd = rootView.findViewById(id);
      if (ivAnchorAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pk;
      ImageView ivPk = rootView.findViewById(id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.iv_tools;
      ImageView ivTools = rootView.findViewById(id);
      if (ivTools == null) {
        break missingId;
      }

      id = R.id.ll_anchor_live_audience_list;
      // Typed as View because only its existence is checked here. Its concrete type is enforced by
      // the nested bind, which casts it to RelativeLayout.
      View llAnchorLiveAudienceList = rootView.findViewById(id);
      if (llAnchorLiveAudienceList == null) {
        break missingId;
      }
      // Validates the included layout's four children within this subtree only. If one is absent,
      // the nested bind throws with that child's id, so later ids such as mConstrainConsultGroup
      // are never checked and this method's own message is not produced.
      AppIncludeLiveAudienceListBinding binding_llAnchorLiveAudienceList = AppIncludeLiveAudienceListBinding.bind(llAnchorLiveAudienceList);

      id = R.id.mConstrainConsultGroup;
      ConstraintLayout mConstrainConsultGroup = rootView.findViewById(id);
      if (mConstrainConsultGroup == null) {
        break missingId;
      }

      id = R.id.mConstraintConsult;
      ConstraintLayout mConstraintConsult = rootView.findViewById(id);
      if (mConstraintConsult == null) {
        break missingId;
      }

      id = R.id.mImageConsultClose;
      ImageView mImageConsultClose = rootView.findViewById(id);
      if (mImageConsultClose == null) {
        break missingId;
      }

      id = R.id.mImageConsultNow;
      ImageView mImageConsultNow = rootView.findViewById(id);
      if (mImageConsultNow == null) {
        break missingId;
      }

      id = R.id.mImageCover;
      ImageView mImageCover = rootView.findViewById(id);
      if (mImageCover == null) {
        break missingId;
      }

      id = R.id.mImageShare;
      ImageView mImageShare = rootView.findViewById(id);
      if (mImageShare == null) {
        break missingId;
      }

      id = R.id.mImageTools;
      ImageView mImageTools = rootView.findViewById(id);
      if (mImageTools == null) {
        break missingId;
      }

      id = R.id.mLinearSwitchCamera;
      LinearLayout mLinearSwitchCamera = rootView.findViewById(id);
      if (mLinearSwitchCamera == null) {
        break missingId;
      }

      id = R.id.mRelativeConsult;
      RelativeLayout mRelativeConsult = rootView.findViewById(id);
      if (mRelativeConsult == null) {
        break missingId;
      }

      id = R.id.mTextConsult;
      TextView mTextConsult = rootView.findViewById(id);
      if (mTextConsult == null) {
        break missingId;
      }

      id = R.id.mTextHotPeopleNum;
      TextView mTextHotPeopleNum = rootView.findViewById(id);
      if (mTextHotPeopleNum == null) {
        break missingId;
      }

      id = R.id.mTextInput;
      TextView mTextInput = rootView.findViewById(id);
      if (mTextInput == null) {
        break missingId;
      }

      id = R.id.mZFloatActionLive;
      ZFloatActionLayout mZFloatActionLive = rootView.findViewById(id);
      if (mZFloatActionLive == null) {
        break missingId;
      }

      id = R.id.tv_anchor_hour_rank;
      TextView tvAnchorHourRank = rootView.findViewById(id);
      if (tvAnchorHourRank == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups and the nested bind succeed. The cast requires
      // the root to be a ConstraintLayout.
      return new AppShowAnchorFunctionViewBinding((ConstraintLayout) rootView, glVertical, include,
          ivAnchorAd, ivClose, ivPk, ivTools, binding_llAnchorLiveAudienceList,
          mConstrainConsultGroup, mConstraintConsult, mImageConsultClose, mImageConsultNow,
          mImageCover, mImageShare, mImageTools, mLinearSwitchCamera, mRelativeConsult,
          mTextConsult, mTextHotPeopleNum, mTextInput, mZFloatActionLive, tvAnchorHourRank);
    }
    // Example: if every view through iv_tools exists but ll_anchor_live_audience_list does not, id
    // equals R.id.ll_anchor_live_audience_list here and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
