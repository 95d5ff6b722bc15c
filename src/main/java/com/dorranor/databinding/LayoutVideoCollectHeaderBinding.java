/*
 * Wraps the views of the layout_video_collect_header layout, whose root must be a
 * ConstraintLayout, in one object with a typed field per child. Both inflate methods build the
 * view tree and hand it to bind, and bind can also wrap a tree inflated elsewhere. bind looks up
 * each child by ID in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. It calls the private constructor only when every lookup succeeds, so a binding
 * never holds a null view.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutVideoCollectHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; every other field is one of its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView mImagePicture;

  @NonNull
  public final TextView mTextAnchorName;

  @NonNull
  public final TextView mTextCollectTitle;

  @NonNull
  public final TextView mTextTotalPlayNum;

  @NonNull
  public final TextView mTextVideoUpdateNum;

  private LayoutVideoCollectHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView mImagePicture,
      @NonNull TextView mTextAnchorName, @NonNull TextView mTextCollectTitle,
      @NonNull TextView mTextTotalPlayNum, @NonNull TextView mTextVideoUpdateNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.mImagePicture = mImagePicture;
    this.mTextAnchorName = mTextAnchorName;
    this.mTextCollectTitle = mTextCollectTitle;
    this.mTextTotalPlayNum = mTextTotalPlayNum;
    this.mTextVideoUpdateNum = mTextVideoUpdateNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCollectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCollectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which is what bind
    // needs; attaching is done later by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_video_collect_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCollectHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so the return can
    // only be reached when all six views were found.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.mImagePicture;
      ImageView mImagePicture = rootView.findViewById(R.id.mImagePicture);
      if (mImagePicture == null) {
        break missingId;
      }

      id = R.id.mTextAnchorName;
      TextView mTextAnchorName = rootView.findViewById(R.id.mTextAnchorName);
      if (mTextAnchorName == null) {
        break missingId;
      }

      id = R.id.mTextCollectTitle;
      TextView mTextCollectTitle = rootView.findViewById(R.id.mTextCollectTitle);
      if (mTextCollectTitle == null) {
        break missingId;
      }

      id = R.id.mTextTotalPlayNum;
      TextView mTextTotalPlayNum = rootView.findViewById(R.id.mTextTotalPlayNum);
      if (mTextTotalPlayNum == null) {
        break missingId;
      }

      id = R.id.mTextVideoUpdateNum;
      TextView mTextVideoUpdateNum = rootView.findViewById(R.id.mTextVideoUpdateNum);
      if (mTextVideoUpdateNum == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than with the missing-view exception.
      return new LayoutVideoCollectHeaderBinding((ConstraintLayout) rootView, ivAvatar,
          mImagePicture, mTextAnchorName, mTextCollectTitle, mTextTotalPlayNum,
          mTextVideoUpdateNum);
    }
    // For example, if mTextTotalPlayNum is absent, id still holds R.id.mTextTotalPlayNum, and
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
