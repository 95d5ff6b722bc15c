/*
 * Wraps the adapter_item_image_detail_content layout, whose whole tree is a single ImageView.
 * inflate builds it and bind casts it, so getRoot and mImageContent return the same object and
 * there are no child lookups that could fail.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemImageDetailContentBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView mImageContent;

  private AdapterItemImageDetailContentBinding(@NonNull ImageView rootView,
      @NonNull ImageView mImageContent) {
    this.rootView = rootView;
    this.mImageContent = mImageContent;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemImageDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemImageDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_image_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemImageDetailContentBinding bind(@NonNull View rootView) {
    // There are no id lookups here, so a null root is the only missing-view case; it is rejected
    // with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content view is the root itself; a root of another class throws ClassCastException here.
    ImageView mImageContent = (ImageView) rootView;

    return new AdapterItemImageDetailContentBinding((ImageView) rootView, mImageContent);
  }
}
