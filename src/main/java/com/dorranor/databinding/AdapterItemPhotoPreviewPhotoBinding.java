/*
 * Holds typed references to the three child views of the adapter_item_photo_preview_photo layout
 * under its RelativeLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves each child by ID once, so callers reach them through the public final fields
 * without repeated lookups. bind can also be called directly on a tree inflated elsewhere.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.example.basecomponent.QMUILoadingView;
import com.luck.picture.lib.photoview.PhotoView;

public final class AdapterItemPhotoPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView mImagePhotoView;

  @NonNull
  public final LinearLayout mLayoutLoadError;

  @NonNull
  public final QMUILoadingView mLoadingView;

  private AdapterItemPhotoPreviewPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView mImagePhotoView, @NonNull LinearLayout mLayoutLoadError,
      @NonNull QMUILoadingView mLoadingView) {
    this.rootView = rootView;
    this.mImagePhotoView = mImagePhotoView;
    this.mLayoutLoadError = mLayoutLoadError;
    this.mLoadingView = mLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPhotoPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPhotoPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false lets parent supply layout parameters while the
    // attach step stays here; passing true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.adapter_item_photo_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPhotoPreviewPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so when the block is left early id still
    // names the missing view. For example, if the photo view is found but mLayoutLoadError is
    // absent, the message names mLayoutLoadError. Only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.mImagePhotoView;
      PhotoView mImagePhotoView = rootView.findViewById(id);
      if (mImagePhotoView == null) {
        break missingId;
      }

      id = R.id.mLayoutLoadError;
      LinearLayout mLayoutLoadError = rootView.findViewById(id);
      if (mLayoutLoadError == null) {
        break missingId;
      }

      id = R.id.mLoadingView;
      QMUILoadingView mLoadingView = rootView.findViewById(id);
      if (mLoadingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new AdapterItemPhotoPreviewPhotoBinding((RelativeLayout) rootView, mImagePhotoView,
          mLayoutLoadError, mLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
