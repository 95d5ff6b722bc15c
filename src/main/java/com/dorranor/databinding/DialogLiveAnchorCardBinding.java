/*
 * Holds the twenty child views of the dialog_live_anchor_card layout, a ConstraintLayout-rooted
 * card with an avatar, eight text views, two image views, eight linear layouts and a divider. Both
 * inflate overloads funnel into bind, which checks the children one by one in the order the fields
 * are declared. It throws on the first absent child, naming it. Only after all twenty are found
 * does it call the private constructor with them in a fixed positional order, so every instance
 * has all fields set and they never change.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 主播信息卡片弹窗
 */
public final class DialogLiveAnchorCardBinding implements ViewBinding {
  /**
   * Root of the card, returned by getRoot and filled from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof library; the lookup needs the layout to declare
   * this class, or a subclass, under anchor_avatar.
   */
  @NonNull
  public final CircleImageView anchorAvatar;

  @NonNull
  public final View dividerCrosLine;

  /**
   * The layout_ and m prefixed fields are looked up the same way; each prefix follows the XML ID
   * that bind uses verbatim, such as R.id.layout_anchor_age or R.id.mImageAnchorGender.
   */
  @NonNull
  public final LinearLayout layoutAnchorAge;

  @NonNull
  public final LinearLayout layoutAnchorConstellation;

  @NonNull
  public final LinearLayout layoutAnchorGender;

  @NonNull
  public final ImageView mImageAnchorGender;

  @NonNull
  public final ImageView mImageConstellation;

  @NonNull
  public final LinearLayout mLayoutAnchorAttr;

  @NonNull
  public final LinearLayout mLayoutCancelFocus;

  @NonNull
  public final LinearLayout mLayoutFocusAnchor;

  @NonNull
  public final LinearLayout mLayoutReportAnchor;

  @NonNull
  public final LinearLayout mLayoutStoreInfo;

  @NonNull
  public final TextView mTextAnchorAge;

  @NonNull
  public final TextView mTextAnchorAutograph;

  @NonNull
  public final TextView mTextAnchorGender;

  @NonNull
  public final TextView mTextAnchorNickName;

  @NonNull
  public final TextView mTextConstellation;

  @NonNull
  public final TextView mTextFansNumber;

  @NonNull
  public final TextView mTextFocusNumber;

  @NonNull
  public final TextView mTextStoreName;

  /**
   * The constructor takes twenty-one positional arguments, eight of them LinearLayout and eight
   * TextView. Reordering two of the same type still compiles but makes a field point at the wrong
   * view, so the parameter order must stay in step with the call at the end of bind.
   */
  private DialogLiveAnchorCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView anchorAvatar, @NonNull View dividerCrosLine,
      @NonNull LinearLayout layoutAnchorAge, @NonNull LinearLayout layoutAnchorConstellation,
      @NonNull LinearLayout layoutAnchorGender, @NonNull ImageView mImageAnchorGender,
      @NonNull ImageView mImageConstellation, @NonNull LinearLayout mLayoutAnchorAttr,
      @NonNull LinearLayout mLayoutCancelFocus, @NonNull LinearLayout mLayoutFocusAnchor,
      @NonNull LinearLayout mLayoutReportAnchor, @NonNull LinearLayout mLayoutStoreInfo,
      @NonNull TextView mTextAnchorAge, @NonNull TextView mTextAnchorAutograph,
      @NonNull TextView mTextAnchorGender, @NonNull TextView mTextAnchorNickName,
      @NonNull TextView mTextConstellation, @NonNull TextView mTextFansNumber,
      @NonNull TextView mTextFocusNumber, @NonNull TextView mTextStoreName) {
    this.rootView = rootView;
    this.anchorAvatar = anchorAvatar;
    this.dividerCrosLine = dividerCrosLine;
    this.layoutAnchorAge = layoutAnchorAge;
    this.layoutAnchorConstellation = layoutAnchorConstellation;
    this.layoutAnchorGender = layoutAnchorGender;
    this.mImageAnchorGender = mImageAnchorGender;
    this.mImageConstellation = mImageConstellation;
    this.mLayoutAnchorAttr = mLayoutAnchorAttr;
    this.mLayoutCancelFocus = mLayoutCancelFocus;
    this.mLayoutFocusAnchor = mLayoutFocusAnchor;
    this.mLayoutReportAnchor = mLayoutReportAnchor;
    this.mLayoutStoreInfo = mLayoutStoreInfo;
    this.mTextAnchorAge = mTextAnchorAge;
    this.mTextAnchorAutograph = mTextAnchorAutograph;
    this.mTextAnchorGender = mTextAnchorGender;
    this.mTextAnchorNickName = mTextAnchorNickName;
    this.mTextConstellation = mTextConstellation;
    this.mTextFansNumber = mTextFansNumber;
    this.mTextFocusNumber = mTextFocusNumber;
    this.mTextStoreName = mTextStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAnchorCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The card is inflated without a parent, so its
    // root's layout_width and layout_height do not become layout parameters, and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAnchorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return parent, and bind
    // would search the parent and then try to cast it.
    View root = inflater.inflate(R.layout.dialog_live_anchor_card, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here, before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAnchorCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run top to bottom, so a layout that drops several IDs reports only the earliest
      // one. For example, missing divider_cros_line and mTextStoreName yields only
      // divider_cros_line in the message.
      id = R.id.anchor_avatar;
      CircleImageView anchorAvatar = rootView.findViewById(R.id.anchor_avatar);
      if (anchorAvatar == null) {
        break missingId;
      }

      id = R.id.divider_cros_line;
      View dividerCrosLine = rootView.findViewById(R.id.divider_cros_line);
      if (dividerCrosLine == null) {
        break missingId;
      }

      id = R.id.layout_anchor_age;
      LinearLayout layoutAnchorAge = rootView.findViewById(R.id.layout_anchor_age);
      if (layoutAnchorAge == null) {
        break missingId;
      }

      id = R.id.layout_anchor_constellation;
      LinearLayout layoutAnchorConstellation = rootView.findViewById(R.id.layout_anchor_constellation);
      if (layoutAnchorConstellation == null) {
        break missingId;
      }

      id = R.id.layout_anchor_gender;
      LinearLayout layoutAnchorGender = rootView.findViewById(R.id.layout_anchor_gender);
      if (layoutAnchorGender == null) {
        break missingId;
      }

      // From here on, the IDs are camel-case and match the field names exactly, while the earlier
      // IDs are snake_case.
      id = R.id.mImageAnchorGender;
      ImageView mImageAnchorGender = rootView.findViewById(R.id.mImageAnchorGender);
      if (mImageAnchorGender == null) {
        break missingId;
      }

      id = R.id.mImageConstellation;
      ImageView mImageConstellation = rootView.findViewById(R.id.mImageConstellation);
      if (mImageConstellation == null) {
        break missingId;
      }

      id = R.id.mLayoutAnchorAttr;
      LinearLayout mLayoutAnchorAttr = rootView.findViewById(R.id.mLayoutAnchorAttr);
      if (mLayoutAnchorAttr == null) {
        break missingId;
      }

      id = R.id.mLayoutCancelFocus;
      LinearLayout mLayoutCancelFocus = rootView.findViewById(R.id.mLayoutCancelFocus);
      if (mLayoutCancelFocus == null) {
        break missingId;
      }

      id = R.id.mLayoutFocusAnchor;
      LinearLayout mLayoutFocusAnchor = rootView.findViewById(R.id.mLayoutFocusAnchor);
      if (mLayoutFocusAnchor == null) {
        break missingId;
      }

      id = R.id.mLayoutReportAnchor;
      LinearLayout mLayoutReportAnchor = rootView.findViewById(R.id.mLayoutReportAnchor);
      if (mLayoutReportAnchor == null) {
        break missingId;
      }

      // Each step reassigns id before its lookup, so after any break, id names the view that
      // failed, never the previous one.
      id = R.id.mLayoutStoreInfo;
      LinearLayout mLayoutStoreInfo = rootView.findViewById(R.id.mLayoutStoreInfo);
      if (mLayoutStoreInfo == null) {
        break missingId;
      }

      id = R.id.mTextAnchorAge;
      TextView mTextAnchorAge = rootView.findViewById(R.id.mTextAnchorAge);
      if (mTextAnchorAge == null) {
        break missingId;
      }

      id = R.id.mTextAnchorAutograph;
      TextView mTextAnchorAutograph = rootView.findViewById(R.id.mTextAnchorAutograph);
      if (mTextAnchorAutograph == null) {
        break missingId;
      }

      id = R.id.mTextAnchorGender;
      TextView mTextAnchorGender = rootView.findViewById(R.id.mTextAnchorGender);
      if (mTextAnchorGender == null) {
        break missingId;
      }

      id = R.id.mTextAnchorNickName;
      TextView mTextAnchorNickName = rootView.findViewById(R.id.mTextAnchorNickName);
      if (mTextAnchorNickName == null) {
        break missingId;
      }

      id = R.id.mTextConstellation;
      TextView mTextConstellation = rootView.findViewById(R.id.mTextConstellation);
      if (mTextConstellation == null) {
        break missingId;
      }

      id = R.id.mTextFansNumber;
      TextView mTextFansNumber = rootView.findViewById(R.id.mTextFansNumber);
      if (mTextFansNumber == null) {
        break missingId;
      }

      id = R.id.mTextFocusNumber;
      TextView mTextFocusNumber = rootView.findViewById(R.id.mTextFocusNumber);
      if (mTextFocusNumber == null) {
        break missingId;
      }

      // mTextStoreName is the last check; reaching the return below means all twenty lookups
      // returned non-null.
      id = R.id.mTextStoreName;
      TextView mTextStoreName = rootView.findViewById(R.id.mTextStoreName);
      if (mTextStoreName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the one check outside the missing-view path: a different
      // root type throws ClassCastException instead of the NullPointerException below.
      return new DialogLiveAnchorCardBinding((ConstraintLayout) rootView, anchorAvatar,
          dividerCrosLine, layoutAnchorAge, layoutAnchorConstellation, layoutAnchorGender,
          mImageAnchorGender, mImageConstellation, mLayoutAnchorAttr, mLayoutCancelFocus,
          mLayoutFocusAnchor, mLayoutReportAnchor, mLayoutStoreInfo, mTextAnchorAge,
          mTextAnchorAutograph, mTextAnchorGender, mTextAnchorNickName, mTextConstellation,
          mTextFansNumber, mTextFocusNumber, mTextStoreName);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message reads
    // "Missing required view with ID: " plus package:id/mTextFansNumber when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with a null field, keeps the @NonNull promise
    // on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
