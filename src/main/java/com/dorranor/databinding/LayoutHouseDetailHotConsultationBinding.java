/*
 * Wraps the hot consultation section of the house detail screen and exposes its LinearLayout root,
 * an inner LinearLayout and a RecyclerView. inflate builds the views from the layout resource and
 * bind finds both children by ID under the root. It returns a binding only if both exist, and
 * otherwise throws with the missing ID's name.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutHouseDetailHotConsultationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLinearQuestion;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager, so callers
   * configure the list before it shows any items.
   */
  @NonNull
  public final RecyclerView mRecycleConsultation;

  private LayoutHouseDetailHotConsultationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLinearQuestion, @NonNull RecyclerView mRecycleConsultation) {
    this.rootView = rootView;
    this.mLinearQuestion = mLinearQuestion;
    this.mRecycleConsultation = mRecycleConsultation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseDetailHotConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseDetailHotConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root comes back; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_house_detail_hot_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseDetailHotConsultationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mLinearQuestion;
      LinearLayout mLinearQuestion = rootView.findViewById(id);
      if (mLinearQuestion == null) {
        break missingId;
      }

      // Reached only if mLinearQuestion was found; when that view is missing this lookup never
      // runs and the message names mLinearQuestion.
      id = R.id.mRecycleConsultation;
      RecyclerView mRecycleConsultation = rootView.findViewById(id);
      if (mRecycleConsultation == null) {
        break missingId;
      }

      return new LayoutHouseDetailHotConsultationBinding((LinearLayout) rootView, mLinearQuestion,
          mRecycleConsultation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
