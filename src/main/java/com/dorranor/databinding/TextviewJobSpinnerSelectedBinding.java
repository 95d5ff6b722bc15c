/*
 * Binds textview_job_spinner_selected, a layout made of one AppCompatTextView with no child ids,
 * so the binding exposes only that view through getRoot.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class TextviewJobSpinnerSelectedBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private TextviewJobSpinnerSelectedBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewJobSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewJobSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. Otherwise parent only decides the layout params
    // given to the root.
    View root = inflater.inflate(R.layout.textview_job_spinner_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewJobSpinnerSelectedBinding bind(@NonNull View rootView) {
    // bind does no lookup, so this check is what reports a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not an AppCompatTextView.
    return new TextviewJobSpinnerSelectedBinding((AppCompatTextView) rootView);
  }
}
