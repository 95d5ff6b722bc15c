/*
 * Binds the activity_image_preview layout to fields for a LabelsView and a ViewPager2 under a
 * LinearLayout root. Both inflate overloads funnel into bind, so a fresh inflation and an existing
 * root go through the same checks.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorranor.R;
import com.donkingliang.labels.LabelsView;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelsView mImageTypeLabel;

  @NonNull
  public final ViewPager2 mImageViewPage;

  private ActivityImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LabelsView mImageTypeLabel, @NonNull ViewPager2 mImageViewPage) {
    this.rootView = rootView;
    this.mImageTypeLabel = mImageTypeLabel;
    this.mImageViewPage = mImageViewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root gets no layout params from a parent
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mImageTypeLabel;
      // findViewById searches the root and its descendants. If the id exists but names a view of
      // another type, the assignment throws ClassCastException rather than breaking to the
      // missing-id path.
      LabelsView mImageTypeLabel = rootView.findViewById(id);
      if (mImageTypeLabel == null) {
        break missingId;
      }

      id = R.id.mImageViewPage;
      ViewPager2 mImageViewPage = rootView.findViewById(id);
      if (mImageViewPage == null) {
        break missingId;
      }

      return new ActivityImagePreviewBinding((LinearLayout) rootView, mImageTypeLabel,
          mImageViewPage);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view. The local String shares the label's name without conflict, because labels have their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
