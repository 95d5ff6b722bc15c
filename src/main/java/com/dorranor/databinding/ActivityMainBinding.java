/*
 * Gives typed access to the views of the activity_main layout, whose root must be a
 * ConstraintLayout. Both inflate overloads create the layout and pass its root to bind, and bind
 * can also be called on a view that was inflated elsewhere. bind looks up each required child by
 * ID, wraps the included match dialog in its own binding, and passes everything to the private
 * constructor. A binding therefore exists only when every lookup has succeeded, and because its
 * fields are final, the views it refers to never change. A missing view stops binding with an
 * exception that names the view's resource ID.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.LiveFloatWindowView;
import com.dorranor.widget.ZFloatActionLayout;

/**
 * The private constructor means instances come only from bind, so every instance has passed all of
 * its lookups.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to ConstraintLayout; mainContainer refers to this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPublish;

  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final ConstraintLayout mConstrainBall;

  @NonNull
  public final RelativeLayout mConstrainFloatWindow;

  @NonNull
  public final ConstraintLayout mConstraintMessage;

  @NonNull
  public final View mDivideLine;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ImageView mImageAttention;

  @NonNull
  public final ImageView mImageBall;

  @NonNull
  public final ImageView mImageHome;

  @NonNull
  public final ImageView mImageMessage;

  @NonNull
  public final ImageView mImageMine;

  @NonNull
  public final ImageView mImageVideoTab;

  @NonNull
  public final LinearLayout mLinearAttention;

  @NonNull
  public final LinearLayout mLinearHome;

  @NonNull
  public final LinearLayout mLinearMessage;

  @NonNull
  public final LinearLayout mLinearMine;

  @NonNull
  public final LinearLayout mLinearTab;

  @NonNull
  public final LinearLayout mLinearVideo;

  @NonNull
  public final LinearLayout mLinearVideoTip;

  @NonNull
  public final LiveFloatWindowView mLiveFloatWindow;

  /**
   * Holds the nested LayoutHomeMatchDialogBinding built from the view with ID mMatchDialog, not
   * that view itself.
   */
  @NonNull
  public final LayoutHomeMatchDialogBinding mMatchDialog;

  @NonNull
  public final TextView mTextAttention;

  @NonNull
  public final TextView mTextHome;

  @NonNull
  public final TextView mTextMessage;

  @NonNull
  public final TextView mTextMine;

  @NonNull
  public final TextView mTextMsgNumber;

  @NonNull
  public final TextView mTextVideo;

  @NonNull
  public final ZFloatActionLayout mZFloatAction;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Only stores its arguments; bind, its sole caller, checks each one for null before calling it.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flPublish,
      @NonNull AppCompatImageView ivPublish, @NonNull ConstraintLayout mConstrainBall,
      @NonNull RelativeLayout mConstrainFloatWindow,
      @NonNull ConstraintLayout mConstraintMessage, @NonNull View mDivideLine,
      @NonNull FrameLayout mFrameLayout, @NonNull ImageView mImageAttention,
      @NonNull ImageView mImageBall, @NonNull ImageView mImageHome, @NonNull ImageView mImageMessage,
      @NonNull ImageView mImageMine, @NonNull ImageView mImageVideoTab,
      @NonNull LinearLayout mLinearAttention, @NonNull LinearLayout mLinearHome,
      @NonNull LinearLayout mLinearMessage, @NonNull LinearLayout mLinearMine,
      @NonNull LinearLayout mLinearTab, @NonNull LinearLayout mLinearVideo,
      @NonNull LinearLayout mLinearVideoTip, @NonNull LiveFloatWindowView mLiveFloatWindow,
      @NonNull LayoutHomeMatchDialogBinding mMatchDialog, @NonNull TextView mTextAttention,
      @NonNull TextView mTextHome, @NonNull TextView mTextMessage, @NonNull TextView mTextMine,
      @NonNull TextView mTextMsgNumber, @NonNull TextView mTextVideo,
      @NonNull ZFloatActionLayout mZFloatAction, @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.flPublish = flPublish;
    this.ivPublish = ivPublish;
    this.mConstrainBall = mConstrainBall;
    this.mConstrainFloatWindow = mConstrainFloatWindow;
    this.mConstraintMessage = mConstraintMessage;
    this.mDivideLine = mDivideLine;
    this.mFrameLayout = mFrameLayout;
    this.mImageAttention = mImageAttention;
    this.mImageBall = mImageBall;
    this.mImageHome = mImageHome;
    this.mImageMessage = mImageMessage;
    this.mImageMine = mImageMine;
    this.mImageVideoTab = mImageVideoTab;
    this.mLinearAttention = mLinearAttention;
    this.mLinearHome = mLinearHome;
    this.mLinearMessage = mLinearMessage;
    this.mLinearMine = mLinearMine;
    this.mLinearTab = mLinearTab;
    this.mLinearVideo = mLinearVideo;
    this.mLinearVideoTip = mLinearVideoTip;
    this.mLiveFloatWindow = mLiveFloatWindow;
    this.mMatchDialog = mMatchDialog;
    this.mTextAttention = mTextAttention;
    this.mTextHome = mTextHome;
    this.mTextMessage = mTextMessage;
    this.mTextMine = mTextMine;
    this.mTextMsgNumber = mTextMsgNumber;
    this.mTextVideo = mTextVideo;
    this.mZFloatAction = mZFloatAction;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, so if bind was called on an inner view, that view is the
    // root here.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere;
    // the caller must add it to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs. A given parent still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Passing true for attachToParent requires a non-null parent, because the root is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view that the layout lacks surfaces as an exception from this call, before a
    // binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block, so after a break it still holds the ID of the
    // lookup that failed. Lookups run in field order and stop at the first miss, so only that view
    // is reported even if several are absent.
    missingId: {
      id = R.id.flPublish;
      // findViewById searches rootView and all of its descendants, returning the first match or
      // null.
      FrameLayout flPublish = rootView.findViewById(id);
      if (flPublish == null) {
        break missingId;
      }

      id = R.id.ivPublish;
      AppCompatImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.mConstrainBall;
      ConstraintLayout mConstrainBall = rootView.findViewById(id);
      if (mConstrainBall == null) {
        break missingId;
      }

      id = R.id.mConstrainFloatWindow;
      RelativeLayout mConstrainFloatWindow = rootView.findViewById(id);
      if (mConstrainFloatWindow == null) {
        break missingId;
      }

      id = R.id.mConstraintMessage;
      ConstraintLayout mConstraintMessage = rootView.findViewById(id);
      if (mConstraintMessage == null) {
        break missingId;
      }

      id = R.id.mDivideLine;
      View mDivideLine = rootView.findViewById(id);
      if (mDivideLine == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mImageAttention;
      ImageView mImageAttention = rootView.findViewById(id);
      if (mImageAttention == null) {
        break missingId;
      }

      id = R.id.mImageBall;
      ImageView mImageBall = rootView.findViewById(id);
      if (mImageBall == null) {
        break missingId;
      }

      id = R.id.mImageHome;
      ImageView mImageHome = rootView.findViewById(id);
      if (mImageHome == null) {
        break missingId;
      }

      id = R.id.mImageMessage;
      ImageView mImageMessage = rootView.findViewById(id);
      if (mImageMessage == null) {
        break missingId;
      }

      id = R.id.mImageMine;
      ImageView mImageMine = rootView.findViewById(id);
      if (mImageMine == null) {
        break missingId;
      }

      id = R.id.mImageVideoTab;
      ImageView mImageVideoTab = rootView.findViewById(id);
      if (mImageVideoTab == null) {
        break missingId;
      }

      id = R.id.mLinearAttention;
      LinearLayout mLinearAttention = rootView.findViewById(id);
      if (mLinearAttention == null) {
        break missingId;
      }

      id = R.id.mLinearHome;
      LinearLayout mLinearHome = rootView.findViewById(id);
      if (mLinearHome == null) {
        break missingId;
      }

      id = R.id.mLinearMessage;
      LinearLayout mLinearMessage = rootView.findViewById(id);
      if (mLinearMessage == null) {
        break missingId;
      }

      id = R.id.mLinearMine;
      LinearLayout mLinearMine = rootView.findViewById(id);
      if (mLinearMine == null) {
        break missingId;
      }

      id = R.id.mLinearTab;
      LinearLayout mLinearTab = rootView.findViewById(id);
      if (mLinearTab == null) {
        break missingId;
      }

      id = R.id.mLinearVideo;
      LinearLayout mLinearVideo = rootView.findViewById(id);
      if (mLinearVideo == null) {
        break missingId;
      }

      id = R.id.mLinearVideoTip;
      LinearLayout mLinearVideoTip = rootView.findViewById(id);
      if (mLinearVideoTip == null) {
        break missingId;
      }

      id = R.id.mLiveFloatWindow;
      LiveFloatWindowView mLiveFloatWindow = rootView.findViewById(id);
      if (mLiveFloatWindow == null) {
        break missingId;
      }

      id = R.id.mMatchDialog;
      // Looked up as a plain View because only its presence is checked here; the nested binding
      // takes it from this point.
      View mMatchDialog = rootView.findViewById(id);
      if (mMatchDialog == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups run, and the field keeps this
      // binding rather than the raw view.
      LayoutHomeMatchDialogBinding binding_mMatchDialog = LayoutHomeMatchDialogBinding.bind(mMatchDialog);

      id = R.id.mTextAttention;
      TextView mTextAttention = rootView.findViewById(id);
      if (mTextAttention == null) {
        break missingId;
      }

      id = R.id.mTextHome;
      TextView mTextHome = rootView.findViewById(id);
      if (mTextHome == null) {
        break missingId;
      }

      id = R.id.mTextMessage;
      TextView mTextMessage = rootView.findViewById(id);
      if (mTextMessage == null) {
        break missingId;
      }

      id = R.id.mTextMine;
      TextView mTextMine = rootView.findViewById(id);
      if (mTextMine == null) {
        break missingId;
      }

      id = R.id.mTextMsgNumber;
      TextView mTextMsgNumber = rootView.findViewById(id);
      if (mTextMsgNumber == null) {
        break missingId;
      }

      id = R.id.mTextVideo;
      TextView mTextVideo = rootView.findViewById(id);
      if (mTextVideo == null) {
        break missingId;
      }

      id = R.id.mZFloatAction;
      ZFloatActionLayout mZFloatAction = rootView.findViewById(id);
      if (mZFloatAction == null) {
        break missingId;
      }

      // There is no lookup for the container because it is the root, so this cast and the first
      // constructor argument give the same object.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      // Reached only when all 29 lookups have found a view; the constructor receives the root,
      // those 29 results and mainContainer.
      return new ActivityMainBinding((ConstraintLayout) rootView, flPublish, ivPublish,
          mConstrainBall, mConstrainFloatWindow, mConstraintMessage, mDivideLine, mFrameLayout,
          mImageAttention, mImageBall, mImageHome, mImageMessage, mImageMine, mImageVideoTab,
          mLinearAttention, mLinearHome, mLinearMessage, mLinearMine, mLinearTab, mLinearVideo,
          mLinearVideoTip, mLiveFloatWindow, binding_mMatchDialog, mTextAttention, mTextHome,
          mTextMessage, mTextMine, mTextMsgNumber, mTextVideo, mZFloatAction, mainContainer);
    }
    // Reached only through a break. The message gives the missing view's full resource name, for
    // example "com.dorranor:id/mTextHome" when the mTextHome check fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever built with a null field, even though every field is
    // declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
