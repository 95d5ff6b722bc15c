/*
 * Gives typed access to the views of the item_user_video_search layout, whose root is a CardView.
 * Both inflate overloads load the layout without attaching it, add it to a parent if asked, and
 * pass the root to bind. bind looks up each required child by id, stops at the first one that is
 * absent and throws, so a returned instance has every field set. Fields are final and set once in
 * the private constructor, so each binding stays tied to the single view tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemUserVideoSearchBinding implements ViewBinding {
  /**
   * The same object bind received, cast to CardView. getRoot returns it; unlike the child views it
   * is not a public field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout mConstraintVideo;

  @NonNull
  public final ImageView mImageChecking;

  @NonNull
  public final ImageView mImageLike;

  @NonNull
  public final ImageView mImageLock;

  @NonNull
  public final ImageView mImagePhoto;

  @NonNull
  public final ImageView mImagePic;

  @NonNull
  public final TextView mTextChecking;

  @NonNull
  public final TextView mTextLikeNum;

  @NonNull
  public final TextView mTextName;

  @NonNull
  public final TextView mTextPlayNum;

  @NonNull
  public final TextView mTextTitle;

  @NonNull
  public final LinearLayout mViewChecking;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemUserVideoSearchBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout mConstraintVideo, @NonNull ImageView mImageChecking,
      @NonNull ImageView mImageLike, @NonNull ImageView mImageLock, @NonNull ImageView mImagePhoto,
      @NonNull ImageView mImagePic, @NonNull TextView mTextChecking,
      @NonNull TextView mTextLikeNum, @NonNull TextView mTextName, @NonNull TextView mTextPlayNum,
      @NonNull TextView mTextTitle, @NonNull LinearLayout mViewChecking) {
    this.rootView = rootView;
    this.mConstraintVideo = mConstraintVideo;
    this.mImageChecking = mImageChecking;
    this.mImageLike = mImageLike;
    this.mImageLock = mImageLock;
    this.mImagePhoto = mImagePhoto;
    this.mImagePic = mImagePic;
    this.mTextChecking = mTextChecking;
    this.mTextLikeNum = mTextLikeNum;
    this.mTextName = mTextName;
    this.mTextPlayNum = mTextPlayNum;
    this.mTextTitle = mTextTitle;
    this.mViewChecking = mViewChecking;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams of the parent's
    // type from the root's layout_ attributes without adding the view. The add is done separately
    // below.
    View root = inflater.inflate(R.layout.item_user_video_search, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserVideoSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id.
    // For example, if mImageLock is absent, the scan stops with id = R.id.mImageLock, and
    // mImagePhoto through mViewChecking are never looked up.
    missingId: {
      id = R.id.mConstraintVideo;
      // findViewById searches rootView and its descendants. Its result is cast on assignment, so a
      // view of another type under this id fails with ClassCastException rather than with the
      // missing-id error.
      ConstraintLayout mConstraintVideo = rootView.findViewById(id);
      if (mConstraintVideo == null) {
        break missingId;
      }

      id = R.id.mImageChecking;
      ImageView mImageChecking = rootView.findViewById(id);
      if (mImageChecking == null) {
        break missingId;
      }

      id = R.id.mImageLike;
      ImageView mImageLike = rootView.findViewById(id);
      if (mImageLike == null) {
        break missingId;
      }

      id = R.id.mImageLock;
      ImageView mImageLock = rootView.findViewById(id);
      if (mImageLock == null) {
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

      id = R.id.mTextChecking;
      TextView mTextChecking = rootView.findViewById(id);
      if (mTextChecking == null) {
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

      id = R.id.mViewChecking;
      LinearLayout mViewChecking = rootView.findViewById(id);
      if (mViewChecking == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The CardView cast comes after them, so
      // a root of another type still passes every lookup before this line throws
      // ClassCastException.
      return new ItemUserVideoSearchBinding((CardView) rootView, mConstraintVideo, mImageChecking,
          mImageLike, mImageLock, mImagePhoto, mImagePic, mTextChecking, mTextLikeNum, mTextName,
          mTextPlayNum, mTextTitle, mViewChecking);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // com.dorranor:id/mTextTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
