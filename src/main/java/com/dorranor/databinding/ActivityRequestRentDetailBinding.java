/*
 * Binds the views of the activity_request_rent_detail layout to typed fields, so callers reach
 * them directly. Both inflate overloads inflate that layout and pass the root to bind, which can
 * also be called on a root inflated elsewhere. bind looks up twenty-eight child views by id, one
 * at a time in the order the fields are declared. Only if all are found does it build an instance,
 * with the root cast to LinearLayout. A missing view ends the lookups at once and raises a
 * NullPointerException naming its resource id, and the binding holds no state besides these final
 * view references.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;
import com.dorranor.widget.LoaderView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * getRoot is narrowed to LinearLayout, the type bind casts the root to, so callers can use
 * LinearLayout methods on it without a cast of their own.
 */
public final class ActivityRequestRentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEditCommentContent;

  @NonNull
  public final RecyclerView mHouseConfigRecyclerView;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so that library must be
   * on the classpath for this class to load.
   */
  @NonNull
  public final CircleImageView mImageHouseholderAvatar;

  @NonNull
  public final ConstraintLayout mLayoutBottomBar;

  @NonNull
  public final LinearLayout mLayoutComment;

  @NonNull
  public final LinearLayout mLayoutCommentEdit;

  @NonNull
  public final FrameLayout mLayoutCommentList;

  @NonNull
  public final LinearLayout mLayoutContact;

  @NonNull
  public final LinearLayout mLayoutMask;

  @NonNull
  public final LoaderView mLoaderView;

  @NonNull
  public final TextView mTextCheckInPeople;

  @NonNull
  public final TextView mTextCheckInPeopleI;

  @NonNull
  public final TextView mTextCheckInTime;

  @NonNull
  public final TextView mTextCheckInTimeI;

  @NonNull
  public final TextView mTextCommentSend;

  @NonNull
  public final TextView mTextHousePublishDate;

  @NonNull
  public final TextView mTextHouseholderFlag;

  @NonNull
  public final TextView mTextHouseholderName;

  @NonNull
  public final TextView mTextIntentArea;

  @NonNull
  public final TextView mTextIntentAreaI;

  @NonNull
  public final TextView mTextRentDescribeTitle;

  @NonNull
  public final TextView mTextRentDis;

  @NonNull
  public final TextView mTextRentFind;

  @NonNull
  public final TextView mTextRentHouseType;

  /**
   * The only text field declared as ExcludeFontPaddingTextView, so the layout must use that widget
   * class for this id rather than a plain TextView.
   */
  @NonNull
  public final ExcludeFontPaddingTextView mTextRentPrice;

  @NonNull
  public final TextView mTextRentPriceUnit;

  @NonNull
  public final TextView mTextRentTitle;

  @NonNull
  public final TextView mTextRequestRentIntent;

  /**
   * Private, so instances come only from bind, which has already checked all twenty-eight views
   * for null. Arguments are positional and most share the type TextView, so swapping two of them
   * here or in bind's call would still compile but put views into the wrong fields.
   */
  private ActivityRequestRentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEditCommentContent, @NonNull RecyclerView mHouseConfigRecyclerView,
      @NonNull CircleImageView mImageHouseholderAvatar,
      @NonNull ConstraintLayout mLayoutBottomBar, @NonNull LinearLayout mLayoutComment,
      @NonNull LinearLayout mLayoutCommentEdit, @NonNull FrameLayout mLayoutCommentList,
      @NonNull LinearLayout mLayoutContact, @NonNull LinearLayout mLayoutMask,
      @NonNull LoaderView mLoaderView, @NonNull TextView mTextCheckInPeople,
      @NonNull TextView mTextCheckInPeopleI, @NonNull TextView mTextCheckInTime,
      @NonNull TextView mTextCheckInTimeI, @NonNull TextView mTextCommentSend,
      @NonNull TextView mTextHousePublishDate, @NonNull TextView mTextHouseholderFlag,
      @NonNull TextView mTextHouseholderName, @NonNull TextView mTextIntentArea,
      @NonNull TextView mTextIntentAreaI, @NonNull TextView mTextRentDescribeTitle,
      @NonNull TextView mTextRentDis, @NonNull TextView mTextRentFind,
      @NonNull TextView mTextRentHouseType, @NonNull ExcludeFontPaddingTextView mTextRentPrice,
      @NonNull TextView mTextRentPriceUnit, @NonNull TextView mTextRentTitle,
      @NonNull TextView mTextRequestRentIntent) {
    this.rootView = rootView;
    this.mEditCommentContent = mEditCommentContent;
    this.mHouseConfigRecyclerView = mHouseConfigRecyclerView;
    this.mImageHouseholderAvatar = mImageHouseholderAvatar;
    this.mLayoutBottomBar = mLayoutBottomBar;
    this.mLayoutComment = mLayoutComment;
    this.mLayoutCommentEdit = mLayoutCommentEdit;
    this.mLayoutCommentList = mLayoutCommentList;
    this.mLayoutContact = mLayoutContact;
    this.mLayoutMask = mLayoutMask;
    this.mLoaderView = mLoaderView;
    this.mTextCheckInPeople = mTextCheckInPeople;
    this.mTextCheckInPeopleI = mTextCheckInPeopleI;
    this.mTextCheckInTime = mTextCheckInTime;
    this.mTextCheckInTimeI = mTextCheckInTimeI;
    this.mTextCommentSend = mTextCommentSend;
    this.mTextHousePublishDate = mTextHousePublishDate;
    this.mTextHouseholderFlag = mTextHouseholderFlag;
    this.mTextHouseholderName = mTextHouseholderName;
    this.mTextIntentArea = mTextIntentArea;
    this.mTextIntentAreaI = mTextIntentAreaI;
    this.mTextRentDescribeTitle = mTextRentDescribeTitle;
    this.mTextRentDis = mTextRentDis;
    this.mTextRentFind = mTextRentFind;
    this.mTextRentHouseType = mTextRentHouseType;
    this.mTextRentPrice = mTextRentPrice;
    this.mTextRentPriceUnit = mTextRentPriceUnit;
    this.mTextRentTitle = mTextRentTitle;
    this.mTextRequestRentIntent = mTextRequestRentIntent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, not a copy. With the one-argument inflate it has no parent
    // until the caller attaches it.
    return rootView;
  }

  @NonNull
  public static ActivityRequestRentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attach, so the root's layout params from XML are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestRentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the layout root itself;
    // attaching, if wanted, happens below.
    View root = inflater.inflate(R.layout.activity_request_rent_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view is detected only once the root is
    // already in the parent. A failure here leaves the root attached.
    return bind(root);
  }

  @NonNull
  public static ActivityRequestRentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every lookup assigns id before calling findViewById, so when a break leaves the block, id
    // names exactly the view that was not found. For example, a layout lacking mLayoutMask passes
    // the first eight checks and breaks with id equal to R.id.mLayoutMask.
    missingId: {
      id = R.id.mEditCommentContent;
      // findViewById also matches the root itself if it carries this id, and otherwise returns the
      // first matching descendant. If ids are duplicated, only one of those views is bound.
      EditText mEditCommentContent = rootView.findViewById(id);
      if (mEditCommentContent == null) {
        break missingId;
      }

      id = R.id.mHouseConfigRecyclerView;
      RecyclerView mHouseConfigRecyclerView = rootView.findViewById(id);
      if (mHouseConfigRecyclerView == null) {
        break missingId;
      }

      id = R.id.mImageHouseholderAvatar;
      CircleImageView mImageHouseholderAvatar = rootView.findViewById(id);
      if (mImageHouseholderAvatar == null) {
        break missingId;
      }

      id = R.id.mLayoutBottomBar;
      ConstraintLayout mLayoutBottomBar = rootView.findViewById(id);
      if (mLayoutBottomBar == null) {
        break missingId;
      }

      id = R.id.mLayoutComment;
      LinearLayout mLayoutComment = rootView.findViewById(id);
      if (mLayoutComment == null) {
        break missingId;
      }

      id = R.id.mLayoutCommentEdit;
      LinearLayout mLayoutCommentEdit = rootView.findViewById(id);
      if (mLayoutCommentEdit == null) {
        break missingId;
      }

      id = R.id.mLayoutCommentList;
      FrameLayout mLayoutCommentList = rootView.findViewById(id);
      if (mLayoutCommentList == null) {
        break missingId;
      }

      id = R.id.mLayoutContact;
      LinearLayout mLayoutContact = rootView.findViewById(id);
      if (mLayoutContact == null) {
        break missingId;
      }

      id = R.id.mLayoutMask;
      LinearLayout mLayoutMask = rootView.findViewById(id);
      if (mLayoutMask == null) {
        break missingId;
      }

      // R.id.mLoaderView is searched for only inside this root, so another layout using the same
      // id name does not affect this lookup.
      id = R.id.mLoaderView;
      LoaderView mLoaderView = rootView.findViewById(id);
      if (mLoaderView == null) {
        break missingId;
      }

      id = R.id.mTextCheckInPeople;
      TextView mTextCheckInPeople = rootView.findViewById(id);
      if (mTextCheckInPeople == null) {
        break missingId;
      }

      id = R.id.mTextCheckInPeopleI;
      TextView mTextCheckInPeopleI = rootView.findViewById(id);
      if (mTextCheckInPeopleI == null) {
        break missingId;
      }

      id = R.id.mTextCheckInTime;
      TextView mTextCheckInTime = rootView.findViewById(id);
      if (mTextCheckInTime == null) {
        break missingId;
      }

      id = R.id.mTextCheckInTimeI;
      TextView mTextCheckInTimeI = rootView.findViewById(id);
      if (mTextCheckInTimeI == null) {
        break missingId;
      }

      id = R.id.mTextCommentSend;
      TextView mTextCommentSend = rootView.findViewById(id);
      if (mTextCommentSend == null) {
        break missingId;
      }

      id = R.id.mTextHousePublishDate;
      TextView mTextHousePublishDate = rootView.findViewById(id);
      if (mTextHousePublishDate == null) {
        break missingId;
      }

      id = R.id.mTextHouseholderFlag;
      TextView mTextHouseholderFlag = rootView.findViewById(id);
      if (mTextHouseholderFlag == null) {
        break missingId;
      }

      id = R.id.mTextHouseholderName;
      TextView mTextHouseholderName = rootView.findViewById(id);
      if (mTextHouseholderName == null) {
        break missingId;
      }

      id = R.id.mTextIntentArea;
      TextView mTextIntentArea = rootView.findViewById(id);
      if (mTextIntentArea == null) {
        break missingId;
      }

      id = R.id.mTextIntentAreaI;
      TextView mTextIntentAreaI = rootView.findViewById(id);
      if (mTextIntentAreaI == null) {
        break missingId;
      }

      id = R.id.mTextRentDescribeTitle;
      TextView mTextRentDescribeTitle = rootView.findViewById(id);
      if (mTextRentDescribeTitle == null) {
        break missingId;
      }

      id = R.id.mTextRentDis;
      TextView mTextRentDis = rootView.findViewById(id);
      if (mTextRentDis == null) {
        break missingId;
      }

      id = R.id.mTextRentFind;
      TextView mTextRentFind = rootView.findViewById(id);
      if (mTextRentFind == null) {
        break missingId;
      }

      id = R.id.mTextRentHouseType;
      TextView mTextRentHouseType = rootView.findViewById(id);
      if (mTextRentHouseType == null) {
        break missingId;
      }

      id = R.id.mTextRentPrice;
      // The generic findViewById result is cast to ExcludeFontPaddingTextView on this assignment.
      // A wrong widget type therefore surfaces as ClassCastException, not as the missing-view
      // error below.
      ExcludeFontPaddingTextView mTextRentPrice = rootView.findViewById(id);
      if (mTextRentPrice == null) {
        break missingId;
      }

      id = R.id.mTextRentPriceUnit;
      TextView mTextRentPriceUnit = rootView.findViewById(id);
      if (mTextRentPriceUnit == null) {
        break missingId;
      }

      id = R.id.mTextRentTitle;
      TextView mTextRentTitle = rootView.findViewById(id);
      if (mTextRentTitle == null) {
        break missingId;
      }

      id = R.id.mTextRequestRentIntent;
      TextView mTextRequestRentIntent = rootView.findViewById(id);
      if (mTextRequestRentIntent == null) {
        // This is the last possible break; passing it means all twenty-eight views exist.
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type fails here even though every
      // child lookup succeeded.
      return new ActivityRequestRentDetailBinding((LinearLayout) rootView, mEditCommentContent,
          mHouseConfigRecyclerView, mImageHouseholderAvatar, mLayoutBottomBar, mLayoutComment,
          mLayoutCommentEdit, mLayoutCommentList, mLayoutContact, mLayoutMask, mLoaderView,
          mTextCheckInPeople, mTextCheckInPeopleI, mTextCheckInTime, mTextCheckInTimeI,
          mTextCommentSend, mTextHousePublishDate, mTextHouseholderFlag, mTextHouseholderName,
          mTextIntentArea, mTextIntentAreaI, mTextRentDescribeTitle, mTextRentDis, mTextRentFind,
          mTextRentHouseType, mTextRentPrice, mTextRentPriceUnit, mTextRentTitle,
          mTextRequestRentIntent);
    }
    // getResourceName gives package:type/entry, e.g. "com.dorranor:id/mTextRentPrice", so the
    // message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a mismatch between the layout and this class shows
    // up at bind time, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
