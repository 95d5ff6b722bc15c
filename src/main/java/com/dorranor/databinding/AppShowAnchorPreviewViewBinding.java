/*
 * Binds the views of the app_show_anchor_preview_view layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout, optionally adds it
 * to a parent, and passes the root to bind. bind looks up each required child by id in a fixed
 * order and builds the instance only when all of them are found. The first child not found stops
 * the lookups and is named by its resource name in a NullPointerException. The root itself must be
 * a ConstraintLayout, and it is exposed both through getRoot and as mConstraintGroup.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * Instances are created only by bind, so every public field refers to a view that existed under
 * the root when bind ran. The fields are final and are not refreshed if the hierarchy changes
 * later.
 */
public final class AppShowAnchorPreviewViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout mConstraintGroup;

  @androidx.annotation.NonNull
  public final ImageView mImageAdd;

  @androidx.annotation.NonNull
  public final ImageView mImageBack;

  @androidx.annotation.NonNull
  public final ImageView mImageCoverAdd;

  @androidx.annotation.NonNull
  public final ImageView mImageCoverPicture;

  @androidx.annotation.NonNull
  public final ImageView mImageEditTitle;

  @androidx.annotation.NonNull
  public final ImageView mImageLocation;

  @androidx.annotation.NonNull
  public final ImageView mImageRight;

  @androidx.annotation.NonNull
  public final LinearLayout mLinearAddTag;

  @androidx.annotation.NonNull
  public final LinearLayout mLinearCoverPicture;

  @androidx.annotation.NonNull
  public final LinearLayout mLinearPosition;

  @androidx.annotation.NonNull
  public final LinearLayout mLinearTitle;

  @androidx.annotation.NonNull
  public final RelativeLayout mRelativeTitle;

  @androidx.annotation.NonNull
  public final TextView mTextCoverHint;

  @androidx.annotation.NonNull
  public final TextView mTextLiveTitle;

  @androidx.annotation.NonNull
  public final TextView mTextPosition;

  @androidx.annotation.NonNull
  public final TextView mTextStartLive;

  @androidx.annotation.NonNull
  public final TextView mTextTag;

  /**
   * Private, so construction has to go through bind, which passes this constructor only non-null
   * arguments in this exact parameter order.
   */
  private AppShowAnchorPreviewViewBinding(@androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout mConstraintGroup,
      @androidx.annotation.NonNull ImageView mImageAdd, @androidx.annotation.NonNull ImageView mImageBack,
      @androidx.annotation.NonNull ImageView mImageCoverAdd,
      @androidx.annotation.NonNull ImageView mImageCoverPicture,
      @androidx.annotation.NonNull ImageView mImageEditTitle,
      @androidx.annotation.NonNull ImageView mImageLocation,
      @androidx.annotation.NonNull ImageView mImageRight,
      @androidx.annotation.NonNull LinearLayout mLinearAddTag,
      @androidx.annotation.NonNull LinearLayout mLinearCoverPicture,
      @androidx.annotation.NonNull LinearLayout mLinearPosition,
      @androidx.annotation.NonNull LinearLayout mLinearTitle,
      @androidx.annotation.NonNull RelativeLayout mRelativeTitle,
      @androidx.annotation.NonNull TextView mTextCoverHint,
      @androidx.annotation.NonNull TextView mTextLiveTitle,
      @androidx.annotation.NonNull TextView mTextPosition,
      @androidx.annotation.NonNull TextView mTextStartLive, @androidx.annotation.NonNull TextView mTextTag) {
    this.rootView = rootView;
    this.mConstraintGroup = mConstraintGroup;
    this.mImageAdd = mImageAdd;
    this.mImageBack = mImageBack;
    this.mImageCoverAdd = mImageCoverAdd;
    this.mImageCoverPicture = mImageCoverPicture;
    this.mImageEditTitle = mImageEditTitle;
    this.mImageLocation = mImageLocation;
    this.mImageRight = mImageRight;
    this.mLinearAddTag = mLinearAddTag;
    this.mLinearCoverPicture = mLinearCoverPicture;
    this.mLinearPosition = mLinearPosition;
    this.mLinearTitle = mLinearTitle;
    this.mRelativeTitle = mRelativeTitle;
    this.mTextCoverHint = mTextCoverHint;
    this.mTextLiveTitle = mTextLiveTitle;
    this.mTextPosition = mTextPosition;
    this.mTextStartLive = mTextStartLive;
    this.mTextTag = mTextTag;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AppShowAnchorPreviewViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params are built for the
    // root's layout_ attributes, and the caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AppShowAnchorPreviewViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params,
    // and attaching is done separately below only when it is asked for.
    View root = inflater.inflate(R.layout.app_show_anchor_preview_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AppShowAnchorPreviewViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the failing view's id, which
    // skips the constructor and falls through to the throw below. A full pass returns from inside
    // the block.
    missingId: {
      // The root is cast, not searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup.
      ConstraintLayout mConstraintGroup = (ConstraintLayout) rootView;

      id = R.id.mImageAdd;
      // findViewById searches the root and its descendants and returns the first view it finds
      // with this id, so duplicate ids are not detected.
      ImageView mImageAdd = rootView.findViewById(id);
      if (mImageAdd == null) {
        break missingId;
      }

      // This id is taken from another package's R class rather than this app's, and the lookup
      // matches whatever integer that class holds.
      id = com.tencent.qcloud.tuikit.tuipusher.R.id.mImageBack;
      ImageView mImageBack = rootView.findViewById(id);
      if (mImageBack == null) {
        break missingId;
      }

      id = R.id.mImageCoverAdd;
      ImageView mImageCoverAdd = rootView.findViewById(id);
      if (mImageCoverAdd == null) {
        break missingId;
      }

      id = R.id.mImageCoverPicture;
      ImageView mImageCoverPicture = rootView.findViewById(id);
      if (mImageCoverPicture == null) {
        break missingId;
      }

      id = R.id.mImageEditTitle;
      ImageView mImageEditTitle = rootView.findViewById(id);
      if (mImageEditTitle == null) {
        break missingId;
      }

      id = R.id.mImageLocation;
      ImageView mImageLocation = rootView.findViewById(id);
      if (mImageLocation == null) {
        break missingId;
      }

      id = R.id.mImageRight;
      ImageView mImageRight = rootView.findViewById(id);
      if (mImageRight == null) {
        break missingId;
      }

      id = R.id.mLinearAddTag;
      LinearLayout mLinearAddTag = rootView.findViewById(id);
      if (mLinearAddTag == null) {
        break missingId;
      }

      id = R.id.mLinearCoverPicture;
      LinearLayout mLinearCoverPicture = rootView.findViewById(id);
      if (mLinearCoverPicture == null) {
        break missingId;
      }

      id = R.id.mLinearPosition;
      LinearLayout mLinearPosition = rootView.findViewById(id);
      if (mLinearPosition == null) {
        break missingId;
      }

      id = R.id.mLinearTitle;
      LinearLayout mLinearTitle = rootView.findViewById(id);
      if (mLinearTitle == null) {
        break missingId;
      }

      id = R.id.mRelativeTitle;
      RelativeLayout mRelativeTitle = rootView.findViewById(id);
      if (mRelativeTitle == null) {
        break missingId;
      }

      id = R.id.mTextCoverHint;
      TextView mTextCoverHint = rootView.findViewById(id);
      if (mTextCoverHint == null) {
        break missingId;
      }

      id = R.id.mTextLiveTitle;
      TextView mTextLiveTitle = rootView.findViewById(id);
      if (mTextLiveTitle == null) {
        break missingId;
      }

      id = R.id.mTextPosition;
      TextView mTextPosition = rootView.findViewById(id);
      if (mTextPosition == null) {
        break missingId;
      }

      id = R.id.mTextStartLive;
      TextView mTextStartLive = rootView.findViewById(id);
      if (mTextStartLive == null) {
        break missingId;
      }

      id = R.id.mTextTag;
      TextView mTextTag = rootView.findViewById(id);
      if (mTextTag == null) {
        break missingId;
      }

      // The root is cast again here, and it is the same object as mConstraintGroup, so both
      // constructor arguments refer to one view.
      return new AppShowAnchorPreviewViewBinding((ConstraintLayout) rootView, mConstraintGroup,
          mImageAdd, mImageBack, mImageCoverAdd, mImageCoverPicture, mImageEditTitle, mImageLocation,
          mImageRight, mLinearAddTag, mLinearCoverPicture, mLinearPosition, mLinearTitle,
          mRelativeTitle, mTextCoverHint, mTextLiveTitle, mTextPosition, mTextStartLive, mTextTag);
    }
    // Reached only through a break. getResourceName turns id into a "package:id/entry" string, so
    // a missing mTextTag yields a name ending in ":id/mTextTag" appended to the message. If id has
    // no resource entry, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException even though nothing was dereferenced, so
    // callers handling an incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
