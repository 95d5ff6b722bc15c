/*
 * Holds typed references to the seven child views of a CardView-rooted history item layout so an
 * adapter can fill them without repeated lookups. The inflate overloads create the tree and pass
 * its root to bind. bind finds every required child by id in a set order, then either builds the
 * binding or throws naming the first id it could not find. All fields are final, so a binding
 * never changes once built.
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

public final class AdapterItemVideoHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout mConstraintVideo;

  @NonNull
  public final ImageView mImageLike;

  @NonNull
  public final ImageView mImagePhoto;

  @NonNull
  public final ImageView mImagePic;

  @NonNull
  public final TextView mTextLikeNum;

  @NonNull
  public final TextView mTextName;

  @NonNull
  public final TextView mTextTitle;

  private AdapterItemVideoHistoryBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout mConstraintVideo, @NonNull ImageView mImageLike,
      @NonNull ImageView mImagePhoto, @NonNull ImageView mImagePic,
      @NonNull TextView mTextLikeNum, @NonNull TextView mTextName, @NonNull TextView mTextTitle) {
    this.rootView = rootView;
    this.mConstraintVideo = mConstraintVideo;
    this.mImageLike = mImageLike;
    this.mImagePhoto = mImagePhoto;
    this.mImagePic = mImagePic;
    this.mTextLikeNum = mTextLikeNum;
    this.mTextName = mTextName;
    this.mTextTitle = mTextTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are not applied, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, and parent only supplies layout params; parent must be non-null
    // when attachToParent is true, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_item_video_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemVideoHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mConstraintVideo;
      // findViewById checks the root and its descendants; a view of another class under this id
      // makes the implicit cast throw ClassCastException instead of breaking out.
      ConstraintLayout mConstraintVideo = rootView.findViewById(id);
      if (mConstraintVideo == null) {
        break missingId;
      }

      id = R.id.mImageLike;
      ImageView mImageLike = rootView.findViewById(id);
      if (mImageLike == null) {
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

      id = R.id.mTextLikeNum;
      TextView mTextLikeNum = rootView.findViewById(id);
      if (mTextLikeNum == null) {
        break missingId;
      }

      id = R.id.mTextName;
      TextView mTextName = rootView.findViewById(id);
      if (mTextName == null) {
        break missingId;
      }

      id = R.id.mTextTitle;
      TextView mTextTitle = rootView.findViewById(id);
      if (mTextTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a CardView.
      return new AdapterItemVideoHistoryBinding((CardView) rootView, mConstraintVideo, mImageLike,
          mImagePhoto, mImagePic, mTextLikeNum, mTextName, mTextTitle);
    }
    // Example: with no mImagePhoto view, the first two lookups pass, id still holds
    // R.id.mImagePhoto, and the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
