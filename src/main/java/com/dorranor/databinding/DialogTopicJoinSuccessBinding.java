/*
 * Holds typed references to the views of the dialog_topic_join_success layout: a close image, an
 * icon, a card layout and three text views under a ConstraintLayout root. Either inflate overload
 * creates the view tree and hands it to bind. bind looks up each child by id in a fixed order and
 * builds the holder only when all six are found; otherwise it throws, naming the first absent id.
 * The instance keeps the root so callers can reach the whole tree through getRoot.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorranor.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class DialogTopicJoinSuccessBinding implements androidx.viewbinding.ViewBinding {

  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mImageClose;

  @NonNull
  public final android.widget.ImageView mImgTopicGoodsIcon;

  @NonNull
  public final android.widget.LinearLayout mLayoutJoinCard;

  @NonNull
  public final TextView mTextTopicGoodsConfirm;

  @NonNull
  public final TextView mTextTopicGoodsHint;

  @NonNull
  public final TextView mTextTopicGoodsName;

  private DialogTopicJoinSuccessBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView mImageClose,
      @NonNull android.widget.ImageView mImgTopicGoodsIcon,
      @NonNull android.widget.LinearLayout mLayoutJoinCard,
      @NonNull TextView mTextTopicGoodsConfirm, @NonNull TextView mTextTopicGoodsHint,
      @NonNull TextView mTextTopicGoodsName) {
    this.rootView = rootView;
    this.mImageClose = mImageClose;
    this.mImgTopicGoodsIcon = mImgTopicGoodsIcon;
    this.mLayoutJoinCard = mLayoutJoinCard;
    this.mTextTopicGoodsConfirm = mTextTopicGoodsConfirm;
    this.mTextTopicGoodsHint = mTextTopicGoodsHint;
    this.mTextTopicGoodsName = mTextTopicGoodsName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicJoinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicJoinSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root rather than the parent.
    // A parent, when given, still supplies layout params, and the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.dialog_topic_join_success, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicJoinSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported. If both the icon and the name text are absent,
    // the break happens at the icon check, the second lookup, and the name is never searched.
    missingId: {
      id = R.id.mImageClose;
      androidx.appcompat.widget.AppCompatImageView mImageClose = rootView.findViewById(id);
      if (mImageClose == null) {
        break missingId;
      }

      id = R.id.mImgTopicGoodsIcon;
      android.widget.ImageView mImgTopicGoodsIcon = rootView.findViewById(id);
      if (mImgTopicGoodsIcon == null) {
        break missingId;
      }

      id = R.id.mLayoutJoinCard;
      android.widget.LinearLayout mLayoutJoinCard = rootView.findViewById(id);
      if (mLayoutJoinCard == null) {
        break missingId;
      }

      id = R.id.mTextTopicGoodsConfirm;
      TextView mTextTopicGoodsConfirm = rootView.findViewById(id);
      if (mTextTopicGoodsConfirm == null) {
        break missingId;
      }

      id = R.id.mTextTopicGoodsHint;
      TextView mTextTopicGoodsHint = rootView.findViewById(id);
      if (mTextTopicGoodsHint == null) {
        break missingId;
      }

      id = R.id.mTextTopicGoodsName;
      TextView mTextTopicGoodsName = rootView.findViewById(id);
      if (mTextTopicGoodsName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this only
      // happens after all six children were found.
      return new DialogTopicJoinSuccessBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          mImageClose, mImgTopicGoodsIcon, mLayoutJoinCard, mTextTopicGoodsConfirm,
          mTextTopicGoodsHint, mTextTopicGoodsName);
    }
    // The name has the form "package:id/entry", for example "com.dorranor:id/mImageClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
