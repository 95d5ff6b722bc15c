/*
 * Binds the special item layout, a ConstraintLayout containing one ImageView, to a single typed
 * field. bind needs only that child. If it is absent, bind turns its id into a resource name and
 * throws it in a NullPointerException.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterRealTimeItemSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id iv_special_cover inside the root; never null once bind returns.
   */
  @NonNull
  public final ImageView ivSpecialCover;

  private AdapterRealTimeItemSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSpecialCover) {
    this.rootView = rootView;
    this.ivSpecialCover = ivSpecialCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRealTimeItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRealTimeItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the root detached while giving it parent-based layout
    // params; the next lines attach it only on request.
    View root = inflater.inflate(R.layout.adapter_real_time_item_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRealTimeItemSpecialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_special_cover;
      ImageView ivSpecialCover = rootView.findViewById(id);
      if (ivSpecialCover == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new AdapterRealTimeItemSpecialBinding((ConstraintLayout) rootView, ivSpecialCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
