/*
 * Binds the views of the item_tab_new_house layout to typed fields so callers can reach each one
 * without searching by ID. Each instance comes from bind: the two inflate overloads inflate the
 * layout and then call it. bind finds every required view under the root and passes them all to
 * the private constructor in one step. The first view that cannot be found stops binding and
 * throws an exception naming that view's resource ID.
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

/**
 * Instances are immutable: all fields are final and set only by the private constructor, so a
 * binding always refers to the views found at bind time.
 */
public final class ItemTabNewHouseBinding implements ViewBinding {
  /**
   * Same object as mConstraintItemViw, because bind casts the root itself to get that field. It is
   * kept private and exposed through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only field whose name keeps the layout's snake_case ID (layout_video_cover1) in a
   * different form; bind looks it up with R.id.layout_video_cover1.
   */
  @NonNull
  public final RelativeLayout layoutVideoCover1;

  @NonNull
  public final ConstraintLayout mConstraintBroker;

  /**
   * Not found by ID: bind assigns the root view here, so this and getRoot return the same
   * ConstraintLayout.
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

  /**
   * The three rounded cover views are looked up separately, and bind treats each as required even
   * though they share one container.
   */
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
  public final ExcludeFontPaddingTextView mTextTotalPrice;

  @NonNull
  public final ExcludeFontPaddingTextView mTextUnit;

  @NonNull
  public final ExcludeFontPaddingTextView mTextUnitPrice;

  @NonNull
  public final TextView mTextUserServiceInfo;

  @NonNull
  public final TextView mTextVideoCoverCount;

  @NonNull
  public final View mViewLine;

  /**
   * Only stores references; no argument is checked here, because bind has already rejected any
   * null view before calling this.
   */
  private ItemTabNewHouseBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull ExcludeFontPaddingTextView mTextTitle,
      @NonNull ExcludeFontPaddingTextView mTextTotalPrice,
      @NonNull ExcludeFontPaddingTextView mTextUnit,
      @NonNull ExcludeFontPaddingTextView mTextUnitPrice, @NonNull TextView mTextUserServiceInfo,
      @NonNull TextView mTextVideoCoverCount, @NonNull View mViewLine) {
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
   * Returns the view passed to bind, so for the inflate paths it is the freshly inflated layout
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and attachToParent false, so the
   * new root has no parent and no layout params from one.
   */
  @NonNull
  public static ItemTabNewHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false still supplies layout params during inflation,
   * while leaving the caller to add the view later. If attachToParent is true, parent must be
   * non-null, since parent.addView is then called directly.
   */
  @NonNull
  public static ItemTabNewHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so inflation itself never
    // adds the view to parent.
    View root = inflater.inflate(R.layout.item_tab_new_house, parent, false);
    // When the caller asked to attach, the root is added as the parent's last child before bind
    // runs. A failure in bind therefore leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root: it is cast twice, for mConstraintItemViw
   * and for the root argument, so any other view type throws ClassCastException. Each lookup uses
   * findViewById on this root, which searches the root and its descendants. If a view with a
   * matching ID has an incompatible type, the assignment throws ClassCastException rather than
   * reaching the null check.
   */
  @NonNull
  public static ItemTabNewHouseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed check jump straight to the error code below without
    // nested ifs. Because id is reassigned before every lookup, it holds the ID that failed when
    // the block is left. For example, if mImagePic is absent, id is R.id.mImagePic at the break.
    missingId: {
      id = R.id.layout_video_cover1;
      RelativeLayout layoutVideoCover1 = rootView.findViewById(id);
      if (layoutVideoCover1 == null) {
        break missingId;
      }

      id = R.id.mConstraintBroker;
      ConstraintLayout mConstraintBroker = rootView.findViewById(id);
      if (mConstraintBroker == null) {
        break missingId;
      }

      // Has no null check and does not change id, because the root view is always present. Its
      // position between two lookups does not affect which missing ID gets reported.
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
      ExcludeFontPaddingTextView mTextTotalPrice = rootView.findViewById(id);
      if (mTextTotalPrice == null) {
        break missingId;
      }

      id = R.id.mTextUnit;
      ExcludeFontPaddingTextView mTextUnit = rootView.findViewById(id);
      if (mTextUnit == null) {
        break missingId;
      }

      id = R.id.mTextUnitPrice;
      ExcludeFontPaddingTextView mTextUnitPrice = rootView.findViewById(id);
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

      // Typed as plain View, so any view class with this ID satisfies the lookup.
      id = R.id.mViewLine;
      View mViewLine = rootView.findViewById(id);
      if (mViewLine == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null and matches the
      // @NonNull fields.
      return new ItemTabNewHouseBinding((ConstraintLayout) rootView, layoutVideoCover1,
          mConstraintBroker, mConstraintItemViw, mImageMsg, mImagePhone, mImagePhoto, mImagePic,
          mImageQualification, mImageRanking, mImageVideo, mImageVideoCover1, mImageVideoCover2,
          mImageVideoCover3, mImageVr, mLayoutVideoCoverContainer, mLinearPrice, mLinearRanking,
          mLinearRoomDesc, mLinearRoomTag, mTextCompanyTag, mTextHouseTag, mTextNickName,
          mTextRanking, mTextRoomDesc, mTextRoomStyle, mTextTitle, mTextTotalPrice, mTextUnit,
          mTextUnitPrice, mTextUserServiceInfo, mTextVideoCoverCount, mViewLine);
    }
    // Control reaches here only through a break, and id is then the ID of the missing view.
    // getResourceName turns it into the full package:type/entry name, which is more useful in the
    // message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose instead of returning null, so a layout that does
    // not match these fields fails at bind time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
