/*
 * Wraps one inflated item_tab_trade_house layout in an object that holds direct, typed references
 * to its views, so callers read fields instead of searching the tree themselves. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up each required view by id
 * in a fixed order and passes them all to the private constructor. The root must be a
 * ConstraintLayout, and it doubles as the mConstraintItemViw field. If any looked-up view is
 * absent, bind throws a NullPointerException naming the first missing id, so a partly filled
 * binding is never returned.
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
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTabTradeHouseBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, exposed through getRoot; like every field here it is
   * final and set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the snake-case id layout_video_cover1, unlike most other fields, whose ids match
   * the field name exactly.
   */
  @NonNull
  public final RelativeLayout layoutVideoCover1;

  @NonNull
  public final ConstraintLayout mConstraintBroker;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child,
   * so changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout mConstraintItemViw;

  @NonNull
  public final ImageView mImageMsg;

  @NonNull
  public final ImageView mImagePhone;

  @NonNull
  public final ImageView mImagePhoto;

  @NonNull
  public final ImageView mImagePic;

  @NonNull
  public final ImageView mImageQualification;

  @NonNull
  public final ImageView mImageRanking;

  @NonNull
  public final ImageView mImageVideo;

  @NonNull
  public final RoundedImageView mImageVideoCover1;

  @NonNull
  public final RoundedImageView mImageVideoCover2;

  @NonNull
  public final RoundedImageView mImageVideoCover3;

  @NonNull
  public final ImageView mImageVr;

  @NonNull
  public final RelativeLayout mLayoutVideoCoverContainer;

  @NonNull
  public final LinearLayout mLinearPrice;

  @NonNull
  public final LinearLayout mLinearRanking;

  @NonNull
  public final LinearLayout mLinearRoomDesc;

  @NonNull
  public final LinearLayout mLinearRoomTag;

  /**
   * Declared with the app's ExcludeFontPaddingTextView type, so the view under this id must be
   * that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ExcludeFontPaddingTextView mTextCompanyTag;

  @NonNull
  public final ExcludeFontPaddingTextView mTextHouseTag;

  @NonNull
  public final TextView mTextNickName;

  @NonNull
  public final TextView mTextRanking;

  @NonNull
  public final TextView mTextRoomDesc;

  @NonNull
  public final ExcludeFontPaddingTextView mTextRoomStyle;

  @NonNull
  public final ExcludeFontPaddingTextView mTextTitle;

  @NonNull
  public final TextView mTextTotalPrice;

  @NonNull
  public final TextView mTextUnit;

  @NonNull
  public final TextView mTextUnitPrice;

  @NonNull
  public final TextView mTextUserServiceInfo;

  @NonNull
  public final TextView mTextVideoCoverCount;

  /**
   * Typed as plain View, so any kind of view carrying the mViewLine id satisfies the lookup.
   */
  @NonNull
  public final View mViewLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every view it
   * passes; the constructor only stores each argument in its field.
   */
  private ItemTabTradeHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutVideoCover1, @NonNull ConstraintLayout mConstraintBroker,
      @NonNull ConstraintLayout mConstraintItemViw, @NonNull ImageView mImageMsg,
      @NonNull ImageView mImagePhone, @NonNull ImageView mImagePhoto, @NonNull ImageView mImagePic,
      @NonNull ImageView mImageQualification, @NonNull ImageView mImageRanking,
      @NonNull ImageView mImageVideo, @NonNull RoundedImageView mImageVideoCover1,
      @NonNull RoundedImageView mImageVideoCover2, @NonNull RoundedImageView mImageVideoCover3,
      @NonNull ImageView mImageVr, @NonNull RelativeLayout mLayoutVideoCoverContainer,
      @NonNull LinearLayout mLinearPrice, @NonNull LinearLayout mLinearRanking,
      @NonNull LinearLayout mLinearRoomDesc, @NonNull LinearLayout mLinearRoomTag,
      @NonNull ExcludeFontPaddingTextView mTextCompanyTag,
      @NonNull ExcludeFontPaddingTextView mTextHouseTag, @NonNull TextView mTextNickName,
      @NonNull TextView mTextRanking, @NonNull TextView mTextRoomDesc,
      @NonNull ExcludeFontPaddingTextView mTextRoomStyle,
      @NonNull ExcludeFontPaddingTextView mTextTitle, @NonNull TextView mTextTotalPrice,
      @NonNull TextView mTextUnit, @NonNull TextView mTextUnitPrice,
      @NonNull TextView mTextUserServiceInfo, @NonNull TextView mTextVideoCoverCount,
      @NonNull View mViewLine) {
    this.rootView = rootView;
    this.layoutVideoCover1 = layoutVideoCover1;
    this.mConstraintBroker = mConstraintBroker;
    this.mConstraintItemViw = mConstraintItemViw;
    this.mImageMsg = mImageMsg;
    this.mImagePhone = mImagePhone;
    this.mImagePhoto = mImagePhoto;
    this.mImagePic = mImagePic;
    this.mImageQualification = mImageQualification;
    this.mImageRanking = mImageRanking;
    this.mImageVideo = mImageVideo;
    this.mImageVideoCover1 = mImageVideoCover1;
    this.mImageVideoCover2 = mImageVideoCover2;
    this.mImageVideoCover3 = mImageVideoCover3;
    this.mImageVr = mImageVr;
    this.mLayoutVideoCoverContainer = mLayoutVideoCoverContainer;
    this.mLinearPrice = mLinearPrice;
    this.mLinearRanking = mLinearRanking;
    this.mLinearRoomDesc = mLinearRoomDesc;
    this.mLinearRoomTag = mLinearRoomTag;
    this.mTextCompanyTag = mTextCompanyTag;
    this.mTextHouseTag = mTextHouseTag;
    this.mTextNickName = mTextNickName;
    this.mTextRanking = mTextRanking;
    this.mTextRoomDesc = mTextRoomDesc;
    this.mTextRoomStyle = mTextRoomStyle;
    this.mTextTitle = mTextTitle;
    this.mTextTotalPrice = mTextTotalPrice;
    this.mTextUnit = mTextUnit;
    this.mTextUnitPrice = mTextUnitPrice;
    this.mTextUserServiceInfo = mTextUserServiceInfo;
    this.mTextVideoCoverCount = mTextVideoCoverCount;
    this.mViewLine = mViewLine;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout parameters are not resolved against any
   * container, and the caller must add the returned root to a parent itself.
   */
  @NonNull
  public static ItemTabTradeHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only as the source of layout parameters during inflation, then attaches the root
   * by hand when attachToParent is true, and finally binds the result.
   */
  @NonNull
  public static ItemTabTradeHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent;
    // bind needs that root to find the views and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_tab_trade_house, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays attached to it.
    return bind(root);
  }

  /**
   * Uses the labelled block missingId as an early exit: the first lookup that returns null breaks
   * out of the block with id still holding the id that failed.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ItemTabTradeHouseBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it always names the view that was not found.
    int id;
    // The block only ends by returning or by a break, so any code after it runs only when a lookup
    // came back null.
    missingId: {
      id = R.id.layout_video_cover1;
      // findViewById searches rootView and all its descendants; its generic result is cast to the
      // declared type, so a view of another class under this id throws a ClassCastException
      // instead of breaking out.
      RelativeLayout layoutVideoCover1 = rootView.findViewById(id);
      if (layoutVideoCover1 == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing: if both
      // mConstraintBroker and mViewLine are absent, only mConstraintBroker is named.
      id = R.id.mConstraintBroker;
      ConstraintLayout mConstraintBroker = rootView.findViewById(id);
      if (mConstraintBroker == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is the item container; this cast
      // throws a ClassCastException when the layout's outermost view is not a ConstraintLayout.
      ConstraintLayout mConstraintItemViw = (ConstraintLayout) rootView;

      id = R.id.mImageMsg;
      ImageView mImageMsg = rootView.findViewById(id);
      if (mImageMsg == null) {
        break missingId;
      }

      id = R.id.mImagePhone;
      ImageView mImagePhone = rootView.findViewById(id);
      if (mImagePhone == null) {
        break missingId;
      }

      id = R.id.mImagePhoto;
      ImageView mImagePhoto = rootView.findViewById(id);
      if (mImagePhoto == null) {
        break missingId;
      }

      id = R.id.mImagePic;
      ImageView mImagePic = rootView.findViewById(id);
      if (mImagePic == null) {
        break missingId;
      }

      id = R.id.mImageQualification;
      ImageView mImageQualification = rootView.findViewById(id);
      if (mImageQualification == null) {
        break missingId;
      }

      id = R.id.mImageRanking;
      ImageView mImageRanking = rootView.findViewById(id);
      if (mImageRanking == null) {
        break missingId;
      }

      id = R.id.mImageVideo;
      ImageView mImageVideo = rootView.findViewById(id);
      if (mImageVideo == null) {
        break missingId;
      }

      // The three covers are checked one by one, so a missing second cover is reported even when
      // the first is present.
      id = R.id.mImageVideoCover1;
      RoundedImageView mImageVideoCover1 = rootView.findViewById(id);
      if (mImageVideoCover1 == null) {
        break missingId;
      }

      id = R.id.mImageVideoCover2;
      RoundedImageView mImageVideoCover2 = rootView.findViewById(id);
      if (mImageVideoCover2 == null) {
        break missingId;
      }

      id = R.id.mImageVideoCover3;
      RoundedImageView mImageVideoCover3 = rootView.findViewById(id);
      if (mImageVideoCover3 == null) {
        break missingId;
      }

      id = R.id.mImageVr;
      ImageView mImageVr = rootView.findViewById(id);
      if (mImageVr == null) {
        break missingId;
      }

      id = R.id.mLayoutVideoCoverContainer;
      RelativeLayout mLayoutVideoCoverContainer = rootView.findViewById(id);
      if (mLayoutVideoCoverContainer == null) {
        break missingId;
      }

      id = R.id.mLinearPrice;
      LinearLayout mLinearPrice = rootView.findViewById(id);
      if (mLinearPrice == null) {
        break missingId;
      }

      id = R.id.mLinearRanking;
      LinearLayout mLinearRanking = rootView.findViewById(id);
      if (mLinearRanking == null) {
        break missingId;
      }

      id = R.id.mLinearRoomDesc;
      LinearLayout mLinearRoomDesc = rootView.findViewById(id);
      if (mLinearRoomDesc == null) {
        break missingId;
      }

      id = R.id.mLinearRoomTag;
      LinearLayout mLinearRoomTag = rootView.findViewById(id);
      if (mLinearRoomTag == null) {
        break missingId;
      }

      id = R.id.mTextCompanyTag;
      ExcludeFontPaddingTextView mTextCompanyTag = rootView.findViewById(id);
      if (mTextCompanyTag == null) {
        break missingId;
      }

      id = R.id.mTextHouseTag;
      ExcludeFontPaddingTextView mTextHouseTag = rootView.findViewById(id);
      if (mTextHouseTag == null) {
        break missingId;
      }

      id = R.id.mTextNickName;
      TextView mTextNickName = rootView.findViewById(id);
      if (mTextNickName == null) {
        break missingId;
      }

      id = R.id.mTextRanking;
      TextView mTextRanking = rootView.findViewById(id);
      if (mTextRanking == null) {
        break missingId;
      }

      id = R.id.mTextRoomDesc;
      TextView mTextRoomDesc = rootView.findViewById(id);
      if (mTextRoomDesc == null) {
        break missingId;
      }

      id = R.id.mTextRoomStyle;
      ExcludeFontPaddingTextView mTextRoomStyle = rootView.findViewById(id);
      if (mTextRoomStyle == null) {
        break missingId;
      }

      id = R.id.mTextTitle;
      ExcludeFontPaddingTextView mTextTitle = rootView.findViewById(id);
      if (mTextTitle == null) {
        break missingId;
      }

      id = R.id.mTextTotalPrice;
      TextView mTextTotalPrice = rootView.findViewById(id);
      if (mTextTotalPrice == null) {
        break missingId;
      }

      id = R.id.mTextUnit;
      TextView mTextUnit = rootView.findViewById(id);
      if (mTextUnit == null) {
        break missingId;
      }

      id = R.id.mTextUnitPrice;
      TextView mTextUnitPrice = rootView.findViewById(id);
      if (mTextUnitPrice == null) {
        break missingId;
      }

      id = R.id.mTextUserServiceInfo;
      TextView mTextUserServiceInfo = rootView.findViewById(id);
      if (mTextUserServiceInfo == null) {
        break missingId;
      }

      id = R.id.mTextVideoCoverCount;
      TextView mTextVideoCoverCount = rootView.findViewById(id);
      if (mTextVideoCoverCount == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = rootView.findViewById(id);
      if (mViewLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so all constructor arguments are non-null;
      // rootView is cast again for the root field.
      return new ItemTabTradeHouseBinding((ConstraintLayout) rootView, layoutVideoCover1,
          mConstraintBroker, mConstraintItemViw, mImageMsg, mImagePhone, mImagePhoto, mImagePic,
          mImageQualification, mImageRanking, mImageVideo, mImageVideoCover1, mImageVideoCover2,
          mImageVideoCover3, mImageVr, mLayoutVideoCoverContainer, mLinearPrice, mLinearRanking,
          mLinearRoomDesc, mLinearRoomTag, mTextCompanyTag, mTextHouseTag, mTextNickName,
          mTextRanking, mTextRoomDesc, mTextRoomStyle, mTextTitle, mTextTotalPrice, mTextUnit,
          mTextUnitPrice, mTextUserServiceInfo, mTextVideoCoverCount, mViewLine);
    }
    // Example: if mTextUnit is the first view missing, id still equals R.id.mTextUnit, and
    // getResourceName returns its full package:id/entry name ending in id/mTextUnit.
    String missingId = rootView.getResources().getResourceName(id);
    // An id the resources do not know would make getResourceName throw Resources.NotFoundException
    // before this line is reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
