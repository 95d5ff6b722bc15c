/*
 * Binds the report-option item layout, a check box and two text views under a ConstraintLayout
 * root, and exposes them as final fields. Callers either inflate through one of the overloads or
 * pass an existing view to bind. Both paths check all three IDs before the binding is constructed,
 * so a returned instance never holds a null view.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemReportOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView tvCauseDes;

  @NonNull
  public final AppCompatTextView tvReportCause;

  private ItemReportOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView tvCauseDes,
      @NonNull AppCompatTextView tvReportCause) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvCauseDes = tvCauseDes;
    this.tvReportCause = tvReportCause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent when one is given, but the view is attached only by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Checked in the order check_box, tv_cause_des, tv_report_cause; the first absent view is the
    // one named in the exception.
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_cause_des;
      AppCompatTextView tvCauseDes = (AppCompatTextView) rootView.findViewById(id);
      if (tvCauseDes == null) {
        break missingId;
      }

      id = R.id.tv_report_cause;
      AppCompatTextView tvReportCause = (AppCompatTextView) rootView.findViewById(id);
      if (tvReportCause == null) {
        break missingId;
      }

      return new ItemReportOptionBinding((ConstraintLayout) rootView, checkBox, tvCauseDes,
          tvReportCause);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
