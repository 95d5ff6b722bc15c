/*
 * Binds the item_uploaded_photo layout, a CardView root containing a cover image, a delete icon, a
 * mask view and an upload-status text. inflate builds the tree and passes its root to bind. bind
 * finds iv_cover, iv_delete, mask and tv_upload_status in that order. Callers get either a binding
 * with all four views or a NullPointerException naming the first id that is missing.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemUploadedPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Typed as plain View, so bind accepts any view class carrying the mask id.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final AppCompatTextView tvUploadStatus;

  private ItemUploadedPhotoBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivDelete, @NonNull View mask,
      @NonNull AppCompatTextView tvUploadStatus) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.mask = mask;
    this.tvUploadStatus = tvUploadStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView root, not parent; attaching is
    // done by hand below when requested.
    View root = inflater.inflate(R.layout.item_uploaded_photo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ItemUploadedPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tv_upload_status;
      AppCompatTextView tvUploadStatus = rootView.findViewById(id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast throws a ClassCastException if the
      // layout's outermost view is not a CardView.
      return new ItemUploadedPhotoBinding((CardView) rootView, ivCover, ivDelete, mask,
          tvUploadStatus);
    }
    // id holds the last value assigned before the break, for example R.id.iv_delete when the cover
    // was found but the delete icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
