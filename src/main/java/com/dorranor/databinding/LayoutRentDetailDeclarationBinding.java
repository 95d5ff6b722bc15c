/*
 * Wraps layout_rent_detail_declaration, whose RelativeLayout root contains one required ImageView,
 * mImgAssessedBadge. inflate builds the view tree and bind checks for that one child. bind then
 * either returns a binding or throws with the id's resource name.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutRentDetailDeclarationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mImgAssessedBadge;

  private LayoutRentDetailDeclarationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImgAssessedBadge) {
    this.rootView = rootView;
    this.mImgAssessedBadge = mImgAssessedBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentDetailDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentDetailDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; the attach flag is applied on the next lines.
    View root = inflater.inflate(R.layout.layout_rent_detail_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentDetailDeclarationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, a failure here always reports the mImgAssessedBadge id.
    missingId: {
      id = R.id.mImgAssessedBadge;
      ImageView mImgAssessedBadge = rootView.findViewById(id);
      if (mImgAssessedBadge == null) {
        break missingId;
      }

      // The RelativeLayout cast requires the layout's root element to be a RelativeLayout.
      return new LayoutRentDetailDeclarationBinding((RelativeLayout) rootView, mImgAssessedBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
