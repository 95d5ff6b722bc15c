/*
 * Gives typed access to the views of the item_video_collect layout, whose ConstraintLayout root
 * also serves as the container field. inflate loads the layout, attaches it only if asked, and
 * defers to bind. bind casts the root first and then looks up six children in order. The first
 * absent child ends the lookup and turns into a NullPointerException naming its id.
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

public final class ItemVideoCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id but taken from the root, so it is always present whenever bind returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView mImageCover;

  @NonNull
  public final ImageView mImageVideoLike;

  @NonNull
  public final TextView mTextDuration;

  @NonNull
  public final TextView mTextVideoContent;

  @NonNull
  public final TextView mTextVideoNum;

  @NonNull
  public final TextView mTextVideoPlayNum;

  private ItemVideoCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView mImageCover,
      @NonNull ImageView mImageVideoLike, @NonNull TextView mTextDuration,
      @NonNull TextView mTextVideoContent, @NonNull TextView mTextVideoNum,
      @NonNull TextView mTextVideoPlayNum) {
    this.rootView = rootView;
    this.container = container;
    this.mImageCover = mImageCover;
    this.mImageVideoLike = mImageVideoLike;
    this.mTextDuration = mTextDuration;
    this.mTextVideoContent = mTextVideoContent;
    this.mTextVideoNum = mTextVideoNum;
    this.mTextVideoPlayNum = mTextVideoPlayNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without the view being attached at this point.
    View root = inflater.inflate(R.layout.item_video_collect, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCollectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first missing child with id set to that child's id. For
    // example, a missing mTextVideoContent leaves id = R.id.mTextVideoContent, and mTextVideoNum
    // and mTextVideoPlayNum are not looked up.
    missingId: {
      // The root layout itself is the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The container cast above runs before any lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every id exists.
      id = R.id.mImageCover;
      ImageView mImageCover = rootView.findViewById(id);
      if (mImageCover == null) {
        break missingId;
      }

      id = R.id.mImageVideoLike;
      ImageView mImageVideoLike = rootView.findViewById(id);
      if (mImageVideoLike == null) {
        break missingId;
      }

      id = R.id.mTextDuration;
      TextView mTextDuration = rootView.findViewById(id);
      if (mTextDuration == null) {
        break missingId;
      }

      id = R.id.mTextVideoContent;
      TextView mTextVideoContent = rootView.findViewById(id);
      if (mTextVideoContent == null) {
        break missingId;
      }

      id = R.id.mTextVideoNum;
      TextView mTextVideoNum = rootView.findViewById(id);
      if (mTextVideoNum == null) {
        break missingId;
      }

      id = R.id.mTextVideoPlayNum;
      TextView mTextVideoPlayNum = rootView.findViewById(id);
      if (mTextVideoPlayNum == null) {
        break missingId;
      }

      // rootView and container are passed as the same object, so getRoot() and container return
      // one view.
      return new ItemVideoCollectBinding((ConstraintLayout) rootView, container, mImageCover,
          mImageVideoLike, mTextDuration, mTextVideoContent, mTextVideoNum, mTextVideoPlayNum);
    }
    // id is never the container here. It is always one of the child ids set above, e.g.
    // com.dorranor:id/mTextDuration.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a returned binding has all seven fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
