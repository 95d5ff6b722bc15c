/*
 * Wraps the adapter_item_image_preview_photo layout, whose only view is a PhotoView. inflate
 * builds it and passes it to bind, which casts the root and stores it twice, so mImagePhotoView
 * and getRoot return one and the same PhotoView and no id lookup can fail.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class AdapterItemImagePreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView mImagePhotoView;

  private AdapterItemImagePreviewPhotoBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView mImagePhotoView) {
    this.rootView = rootView;
    this.mImagePhotoView = mImagePhotoView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_image_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemImagePreviewPhotoBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is against a null root, which throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The photo field is the root itself; a root that is not a PhotoView throws ClassCastException
    // here.
    PhotoView mImagePhotoView = (PhotoView) rootView;

    return new AdapterItemImagePreviewPhotoBinding((PhotoView) rootView, mImagePhotoView);
  }
}
