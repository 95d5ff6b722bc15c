/*
 * Binds item_recommend_video, whose root is a CardView, to six final view fields: an inner
 * ConstraintLayout, two images and three text views. Both inflate overloads end in bind. bind
 * looks up each id in order and builds the instance only when all six exist. Otherwise it throws,
 * naming the first absent id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemRecommendVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout mConstraintVideo;

  @NonNull
  public final ImageView mImagePhoto;

  @NonNull
  public final ImageView mImagePic;

  @NonNull
  public final TextView mTextName;

  @NonNull
  public final TextView mTextPlayNum;

  @NonNull
  public final TextView mTextTitle;

  private ItemRecommendVideoBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout mConstraintVideo, @NonNull ImageView mImagePhoto,
      @NonNull ImageView mImagePic, @NonNull TextView mTextName, @NonNull TextView mTextPlayNum,
      @NonNull TextView mTextTitle) {
    this.rootView = rootView;
    this.mConstraintVideo = mConstraintVideo;
    this.mImagePhoto = mImagePhoto;
    this.mImagePic = mImagePic;
    this.mTextName = mTextName;
    this.mTextPlayNum = mTextPlayNum;
    this.mTextTitle = mTextTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the card root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.item_recommend_video, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendVideoBinding bind(@NonNull View rootView) {
    // Keeps the id being resolved, so the exception after the block can name it.
    int id;
    // A null from any lookup leaves this block early, and the constructor below it is skipped.
    missingId: {
      id = R.id.mConstraintVideo;
      // A wrong view class under this id fails at the cast with ClassCastException.
      ConstraintLayout mConstraintVideo = (ConstraintLayout) rootView.findViewById(id);
      if (mConstraintVideo == null) {
        break missingId;
      }

      id = R.id.mImagePhoto;
      ImageView mImagePhoto = (ImageView) rootView.findViewById(id);
      if (mImagePhoto == null) {
        break missingId;
      }

      id = R.id.mImagePic;
      ImageView mImagePic = (ImageView) rootView.findViewById(id);
      if (mImagePic == null) {
        break missingId;
      }

      id = R.id.mTextName;
      TextView mTextName = (TextView) rootView.findViewById(id);
      if (mTextName == null) {
        break missingId;
      }

      id = R.id.mTextPlayNum;
      TextView mTextPlayNum = (TextView) rootView.findViewById(id);
      if (mTextPlayNum == null) {
        break missingId;
      }

      id = R.id.mTextTitle;
      TextView mTextTitle = (TextView) rootView.findViewById(id);
      if (mTextTitle == null) {
        break missingId;
      }

      // All six children were found. The cast assumes the layout root is a CardView.
      return new ItemRecommendVideoBinding((CardView) rootView, mConstraintVideo, mImagePhoto,
          mImagePic, mTextName, mTextPlayNum, mTextTitle);
    }
    // Example: if mImagePic is absent, mConstraintVideo and mImagePhoto resolve, and id is
    // R.id.mImagePic when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
