/*
 * Binds the item_recommend_questionnaire layout, rooted in a CardView, to twelve final fields: a
 * title text, a radio group with four radio buttons, two relative layouts, a linear layout and
 * three plain views. Both inflate overloads build the tree and pass it to bind. bind checks the
 * ids in field order and constructs the binding only if every one resolves. A missing id stops the
 * lookups at that point and becomes a NullPointerException naming it, so a partly bound instance
 * is never returned.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemRecommendQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout mLinearSelect;

  /**
   * The four buttons are found by id anywhere under the root, independently of mRadioGroup. bind
   * does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton mRadioBtn01;

  @NonNull
  public final RadioButton mRadioBtn02;

  @NonNull
  public final RadioButton mRadioBtn03;

  @NonNull
  public final RadioButton mRadioBtn04;

  @NonNull
  public final RadioGroup mRadioGroup;

  @NonNull
  public final RelativeLayout mRelativeLayout;

  @NonNull
  public final RelativeLayout mRelativeStatus;

  @NonNull
  public final TextView mTextQuestionTitle;

  /**
   * Declared as a plain View, like mViewOne and mViewTwo, so bind needs no cast for these three
   * and accepts any view class carrying the id.
   */
  @NonNull
  public final View mViewBottom;

  @NonNull
  public final View mViewOne;

  @NonNull
  public final View mViewTwo;

  private ItemRecommendQuestionnaireBinding(@NonNull CardView rootView,
      @NonNull LinearLayout mLinearSelect, @NonNull RadioButton mRadioBtn01,
      @NonNull RadioButton mRadioBtn02, @NonNull RadioButton mRadioBtn03,
      @NonNull RadioButton mRadioBtn04, @NonNull RadioGroup mRadioGroup,
      @NonNull RelativeLayout mRelativeLayout, @NonNull RelativeLayout mRelativeStatus,
      @NonNull TextView mTextQuestionTitle, @NonNull View mViewBottom, @NonNull View mViewOne,
      @NonNull View mViewTwo) {
    this.rootView = rootView;
    this.mLinearSelect = mLinearSelect;
    this.mRadioBtn01 = mRadioBtn01;
    this.mRadioBtn02 = mRadioBtn02;
    this.mRadioBtn03 = mRadioBtn03;
    this.mRadioBtn04 = mRadioBtn04;
    this.mRadioGroup = mRadioGroup;
    this.mRelativeLayout = mRelativeLayout;
    this.mRelativeStatus = mRelativeStatus;
    this.mTextQuestionTitle = mTextQuestionTitle;
    this.mViewBottom = mViewBottom;
    this.mViewOne = mViewOne;
    this.mViewTwo = mViewTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false, so the returned view is the card root. The parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_recommend_questionnaire, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendQuestionnaireBinding bind(@NonNull View rootView) {
    // Last id attempted. After a break it is exactly the id whose lookup returned null.
    int id;
    // All twelve lookups live in this labeled block. The return inside it runs only when none
    // broke out.
    missingId: {
      id = R.id.mLinearSelect;
      LinearLayout mLinearSelect = (LinearLayout) rootView.findViewById(id);
      if (mLinearSelect == null) {
        break missingId;
      }

      id = R.id.mRadioBtn01;
      // A view with this id that is not a RadioButton would throw ClassCastException here, not the
      // missing-view exception.
      RadioButton mRadioBtn01 = (RadioButton) rootView.findViewById(id);
      if (mRadioBtn01 == null) {
        break missingId;
      }

      id = R.id.mRadioBtn02;
      RadioButton mRadioBtn02 = (RadioButton) rootView.findViewById(id);
      if (mRadioBtn02 == null) {
        break missingId;
      }

      id = R.id.mRadioBtn03;
      RadioButton mRadioBtn03 = (RadioButton) rootView.findViewById(id);
      if (mRadioBtn03 == null) {
        break missingId;
      }

      id = R.id.mRadioBtn04;
      RadioButton mRadioBtn04 = (RadioButton) rootView.findViewById(id);
      if (mRadioBtn04 == null) {
        break missingId;
      }

      id = R.id.mRadioGroup;
      RadioGroup mRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (mRadioGroup == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout;
      RelativeLayout mRelativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (mRelativeLayout == null) {
        break missingId;
      }

      id = R.id.mRelativeStatus;
      RelativeLayout mRelativeStatus = (RelativeLayout) rootView.findViewById(id);
      if (mRelativeStatus == null) {
        break missingId;
      }

      id = R.id.mTextQuestionTitle;
      TextView mTextQuestionTitle = (TextView) rootView.findViewById(id);
      if (mTextQuestionTitle == null) {
        break missingId;
      }

      id = R.id.mViewBottom;
      // No cast here, so any view with this id passes the check.
      View mViewBottom = rootView.findViewById(id);
      if (mViewBottom == null) {
        break missingId;
      }

      id = R.id.mViewOne;
      View mViewOne = rootView.findViewById(id);
      if (mViewOne == null) {
        break missingId;
      }

      id = R.id.mViewTwo;
      View mViewTwo = rootView.findViewById(id);
      if (mViewTwo == null) {
        break missingId;
      }

      // The root is cast to CardView only at this point, after every child lookup has succeeded.
      return new ItemRecommendQuestionnaireBinding((CardView) rootView, mLinearSelect, mRadioBtn01,
          mRadioBtn02, mRadioBtn03, mRadioBtn04, mRadioGroup, mRelativeLayout, mRelativeStatus,
          mTextQuestionTitle, mViewBottom, mViewOne, mViewTwo);
    }
    // Example: with mRelativeStatus absent, the six checks before it pass, id stays
    // R.id.mRelativeStatus, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
