/*
 * Holds typed references to the two image views and three text views of the item_recommend layout,
 * whose root is a CardView. The inflate overloads create the tree and pass it to bind. bind checks
 * each id in order and builds the instance only when every view is present; otherwise it throws
 * and names the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemRecommendBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself and callers can use CardView methods
   * without casting.
   */
  @NonNull
  private final CardView rootView;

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

  private ItemRecommendBinding(@NonNull CardView rootView, @NonNull ImageView mImagePhoto,
      @NonNull ImageView mImagePic, @NonNull TextView mTextName, @NonNull TextView mTextPlayNum,
      @NonNull TextView mTextTitle) {
    this.rootView = rootView;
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
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the card root; adding it to
    // parent happens only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView holding all five ids; a different root class fails at the cast
   * before the return.
   */
  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.mTextName;
      TextView mTextName = rootView.findViewById(id);
      if (mTextName == null) {
        break missingId;
      }

      id = R.id.mTextPlayNum;
      TextView mTextPlayNum = rootView.findViewById(id);
      if (mTextPlayNum == null) {
        break missingId;
      }

      id = R.id.mTextTitle;
      TextView mTextTitle = rootView.findViewById(id);
      if (mTextTitle == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null.
      return new ItemRecommendBinding((CardView) rootView, mImagePhoto, mImagePic, mTextName,
          mTextPlayNum, mTextTitle);
    }
    // id is the first id in lookup order that was not found, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
