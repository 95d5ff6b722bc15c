/*
 * Binds the item_topic_video layout, whose root is a RelativeLayout, to fields for a cover image
 * and two text views. Instances are created only through bind. bind checks mImageCover,
 * mTextPlayNum and mTextTag in that order and fails with a NullPointerException on the first one
 * that is absent.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemTopicVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mImageCover;

  @NonNull
  public final TextView mTextPlayNum;

  @NonNull
  public final TextView mTextTag;

  private ItemTopicVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mImageCover,
      @NonNull TextView mTextPlayNum, @NonNull TextView mTextTag) {
    this.rootView = rootView;
    this.mImageCover = mImageCover;
    this.mTextPlayNum = mTextPlayNum;
    this.mTextTag = mTextTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root; addView then attaches it
    // only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ItemTopicVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mImageCover;
      ImageView mImageCover = rootView.findViewById(id);
      if (mImageCover == null) {
        break missingId;
      }

      id = R.id.mTextPlayNum;
      TextView mTextPlayNum = rootView.findViewById(id);
      if (mTextPlayNum == null) {
        break missingId;
      }

      id = R.id.mTextTag;
      TextView mTextTag = rootView.findViewById(id);
      if (mTextTag == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast fails with a ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemTopicVideoBinding((RelativeLayout) rootView, mImageCover, mTextPlayNum,
          mTextTag);
    }
    // Example: if mTextPlayNum and mTextTag are both absent, the lookups stop at mTextPlayNum, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
