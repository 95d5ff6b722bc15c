/*
 * Gives typed access to the single question TextView in the item_house_detail_consultation layout,
 * whose root is a LinearLayout. inflate creates the tree and hands it to bind. bind finds the
 * question view, wraps it with the root, and throws a NullPointerException carrying the ID's
 * resource name when it is missing.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemHouseDetailConsultationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextQuestion;

  private ItemHouseDetailConsultationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTextQuestion) {
    this.rootView = rootView;
    this.mTextQuestion = mTextQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseDetailConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseDetailConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's root; addView does the
    // attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_house_detail_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseDetailConsultationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is missing, the break leaves id holding its ID for the
      // message.
      id = R.id.mTextQuestion;
      TextView mTextQuestion = rootView.findViewById(id);
      if (mTextQuestion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemHouseDetailConsultationBinding((LinearLayout) rootView, mTextQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
