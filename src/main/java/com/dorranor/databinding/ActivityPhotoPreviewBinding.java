/*
 * Collects the close area, the ViewPager2 and the pagination text of the activity_photo_preview
 * layout into one object. inflate builds the tree and passes it to bind, which finds each view by
 * id in declaration order. bind constructs the binding only if none is missing; otherwise it
 * throws with the resource name of the first missing id. The fields are final, so a binding always
 * refers to the views it found at bind time.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorranor.R;

public final class ActivityPhotoPreviewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its type is RelativeLayout because bind assigns the lookup result to that type. A view with
   * this id of another type fails with ClassCastException inside bind.
   */
  @NonNull
  public final RelativeLayout mLayoutClosePage;

  @NonNull
  public final ViewPager2 mPhotoViewPage;

  @NonNull
  public final TextView mTextPhotoPagination;

  private ActivityPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout mLayoutClosePage, @NonNull ViewPager2 mPhotoViewPage,
      @NonNull TextView mTextPhotoPagination) {
    this.rootView = rootView;
    this.mLayoutClosePage = mLayoutClosePage;
    this.mPhotoViewPage = mPhotoViewPage;
    this.mTextPhotoPagination = mTextPhotoPagination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mLayoutClosePage;
      RelativeLayout mLayoutClosePage = rootView.findViewById(id);
      if (mLayoutClosePage == null) {
        break missingId;
      }

      id = R.id.mPhotoViewPage;
      ViewPager2 mPhotoViewPage = rootView.findViewById(id);
      if (mPhotoViewPage == null) {
        break missingId;
      }

      id = R.id.mTextPhotoPagination;
      TextView mTextPhotoPagination = rootView.findViewById(id);
      if (mTextPhotoPagination == null) {
        break missingId;
      }

      return new ActivityPhotoPreviewBinding((ConstraintLayout) rootView, mLayoutClosePage,
          mPhotoViewPage, mTextPhotoPagination);
    }
    // getResourceName yields a package:type/entry string, so a missing pager gives a message
    // ending in id/mPhotoViewPage rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
