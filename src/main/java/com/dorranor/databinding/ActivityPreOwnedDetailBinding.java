/*
 * Holds typed references to twenty-one views of the activity_pre_owned_detail layout. They span
 * two constraint sections, six images, three linear containers, a loader, two lists, five text
 * views, a plain view and a card. The inflate overloads create the tree and end in bind, which
 * resolves the twenty-one ids strictly in field order and constructs the binding only after every
 * lookup succeeds. The first absent id stops the search and becomes the message of a
 * NullPointerException, so no partly populated instance exists. The constructor only stores the
 * found references.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.BetterGestureRecyclerView;
import com.dorranor.widget.LoaderView;

public final class ActivityPreOwnedDetailBinding implements ViewBinding {

  /**
   * Root of the tree, typed ConstraintLayout. The cast to this type happens in bind only after all
   * lookups pass, so a different root type shows up as ClassCastException, not as a missing-view
   * message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so a layout missing several views reports this one if it is among them.
   */
  @NonNull
  public final ConstraintLayout mConstraintBottom;

  @NonNull
  public final ConstraintLayout mConstraintTop;

  @NonNull
  public final ImageView mImageAvatar;

  @NonNull
  public final ImageView mImageBack;

  @NonNull
  public final ImageView mImageCertification;

  @NonNull
  public final ImageView mImageGlobal;

  @NonNull
  public final ImageView mImageLike;

  @NonNull
  public final ImageView mImageShare;

  @NonNull
  public final LinearLayout mLinearCenter;

  @NonNull
  public final LinearLayout mLinearName;

  @NonNull
  public final LinearLayout mLinearTags;

  @NonNull
  public final LoaderView mLoaderView;

  /**
   * Declared as BetterGestureRecyclerView, so bind's assignment requires the view with this id to
   * be of that class or a subclass. A plain RecyclerView there would throw ClassCastException
   * during bind.
   */
  @NonNull
  public final BetterGestureRecyclerView mRecycleMain;

  @NonNull
  public final RecyclerView mRecycleTab;

  @NonNull
  public final TextView mTextCallTel;

  @NonNull
  public final TextView mTextCompanyTag;

  @NonNull
  public final TextView mTextIM;

  @NonNull
  public final TextView mTextNO;

  @NonNull
  public final TextView mTextUserName;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View mViewBottomLine;

  /**
   * The last id resolved. Its absence is reported only when all twenty other lookups have already
   * succeeded.
   */
  @NonNull
  public final CardView mViewGoHomeBtn;

  /**
   * Takes the root plus the twenty-one views in the same order bind passes them. Adding a view
   * means keeping the field, this parameter list and the call in bind aligned. Several parameters
   * share a type, so a swapped pair would still compile.
   */
  private ActivityPreOwnedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mConstraintBottom, @NonNull ConstraintLayout mConstraintTop,
      @NonNull ImageView mImageAvatar, @NonNull ImageView mImageBack,
      @NonNull ImageView mImageCertification, @NonNull ImageView mImageGlobal,
      @NonNull ImageView mImageLike, @NonNull ImageView mImageShare,
      @NonNull LinearLayout mLinearCenter, @NonNull LinearLayout mLinearName,
      @NonNull LinearLayout mLinearTags, @NonNull LoaderView mLoaderView,
      @NonNull BetterGestureRecyclerView mRecycleMain, @NonNull RecyclerView mRecycleTab,
      @NonNull TextView mTextCallTel, @NonNull TextView mTextCompanyTag,
      @NonNull TextView mTextIM, @NonNull TextView mTextNO, @NonNull TextView mTextUserName,
      @NonNull View mViewBottomLine, @NonNull CardView mViewGoHomeBtn) {
    this.rootView = rootView;
    this.mConstraintBottom = mConstraintBottom;
    this.mConstraintTop = mConstraintTop;
    this.mImageAvatar = mImageAvatar;
    this.mImageBack = mImageBack;
    this.mImageCertification = mImageCertification;
    this.mImageGlobal = mImageGlobal;
    this.mImageLike = mImageLike;
    this.mImageShare = mImageShare;
    this.mLinearCenter = mLinearCenter;
    this.mLinearName = mLinearName;
    this.mLinearTags = mLinearTags;
    this.mLoaderView = mLoaderView;
    this.mRecycleMain = mRecycleMain;
    this.mRecycleTab = mRecycleTab;
    this.mTextCallTel = mTextCallTel;
    this.mTextCompanyTag = mTextCompanyTag;
    this.mTextIM = mTextIM;
    this.mTextNO = mTextNO;
    this.mTextUserName = mTextUserName;
    this.mViewBottomLine = mViewBottomLine;
    this.mViewGoHomeBtn = mViewGoHomeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreOwnedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent and no layout
    // params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreOwnedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attachment is
    // done below by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pre_owned_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreOwnedDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so at the break id names exactly the view that
    // failed. For example, if mImageAvatar and mTextIM are both absent, the search stops at
    // mImageAvatar, the third lookup, and mTextIM is never checked.
    missingId: {
      id = R.id.mConstraintBottom;
      ConstraintLayout mConstraintBottom = rootView.findViewById(id);
      if (mConstraintBottom == null) {
        break missingId;
      }

      id = R.id.mConstraintTop;
      ConstraintLayout mConstraintTop = rootView.findViewById(id);
      if (mConstraintTop == null) {
        break missingId;
      }

      id = R.id.mImageAvatar;
      ImageView mImageAvatar = rootView.findViewById(id);
      if (mImageAvatar == null) {
        break missingId;
      }

      id = R.id.mImageBack;
      ImageView mImageBack = rootView.findViewById(id);
      if (mImageBack == null) {
        break missingId;
      }

      id = R.id.mImageCertification;
      ImageView mImageCertification = rootView.findViewById(id);
      if (mImageCertification == null) {
        break missingId;
      }

      id = R.id.mImageGlobal;
      ImageView mImageGlobal = rootView.findViewById(id);
      if (mImageGlobal == null) {
        break missingId;
      }

      id = R.id.mImageLike;
      ImageView mImageLike = rootView.findViewById(id);
      if (mImageLike == null) {
        break missingId;
      }

      id = R.id.mImageShare;
      ImageView mImageShare = rootView.findViewById(id);
      if (mImageShare == null) {
        break missingId;
      }

      id = R.id.mLinearCenter;
      LinearLayout mLinearCenter = rootView.findViewById(id);
      if (mLinearCenter == null) {
        break missingId;
      }

      id = R.id.mLinearName;
      LinearLayout mLinearName = rootView.findViewById(id);
      if (mLinearName == null) {
        break missingId;
      }

      id = R.id.mLinearTags;
      LinearLayout mLinearTags = rootView.findViewById(id);
      if (mLinearTags == null) {
        break missingId;
      }

      id = R.id.mLoaderView;
      LoaderView mLoaderView = rootView.findViewById(id);
      if (mLoaderView == null) {
        break missingId;
      }

      id = R.id.mRecycleMain;
      BetterGestureRecyclerView mRecycleMain = rootView.findViewById(id);
      if (mRecycleMain == null) {
        break missingId;
      }

      id = R.id.mRecycleTab;
      RecyclerView mRecycleTab = rootView.findViewById(id);
      if (mRecycleTab == null) {
        break missingId;
      }

      id = R.id.mTextCallTel;
      TextView mTextCallTel = rootView.findViewById(id);
      if (mTextCallTel == null) {
        break missingId;
      }

      id = R.id.mTextCompanyTag;
      TextView mTextCompanyTag = rootView.findViewById(id);
      if (mTextCompanyTag == null) {
        break missingId;
      }

      id = R.id.mTextIM;
      TextView mTextIM = rootView.findViewById(id);
      if (mTextIM == null) {
        break missingId;
      }

      id = R.id.mTextNO;
      TextView mTextNO = rootView.findViewById(id);
      if (mTextNO == null) {
        break missingId;
      }

      id = R.id.mTextUserName;
      TextView mTextUserName = rootView.findViewById(id);
      if (mTextUserName == null) {
        break missingId;
      }

      id = R.id.mViewBottomLine;
      // Assigned to View, so this lookup can fail only when the id is absent, never by type.
      View mViewBottomLine = rootView.findViewById(id);
      if (mViewBottomLine == null) {
        break missingId;
      }

      id = R.id.mViewGoHomeBtn;
      CardView mViewGoHomeBtn = rootView.findViewById(id);
      if (mViewGoHomeBtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The ImageView and TextView runs must
      // stay in order because the compiler cannot catch two of them being swapped.
      return new ActivityPreOwnedDetailBinding((ConstraintLayout) rootView, mConstraintBottom,
          mConstraintTop, mImageAvatar, mImageBack, mImageCertification, mImageGlobal, mImageLike,
          mImageShare, mLinearCenter, mLinearName, mLinearTags, mLoaderView, mRecycleMain,
          mRecycleTab, mTextCallTel, mTextCompanyTag, mTextIM, mTextNO, mTextUserName,
          mViewBottomLine, mViewGoHomeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
