/*
 * Binds the adapter_item_report_cause layout, a RelativeLayout root with one text view exposed as
 * a public final field. Both inflate overloads end in bind, which is also callable on an already
 * inflated view. bind fails with a NullPointerException if the text view is absent.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemReportCauseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mTextReportCause;

  private AdapterItemReportCauseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mTextReportCause) {
    this.rootView = rootView;
    this.mTextReportCause = mTextReportCause;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemReportCauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemReportCauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent to layout parameters only. addView then attaches when asked, and
    // it fails on a null parent.
    View root = inflater.inflate(R.layout.adapter_item_report_cause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemReportCauseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, id can only hold mTextReportCause when the block is left, so the
    // exception always names that view.
    missingId: {
      id = R.id.mTextReportCause;
      TextView mTextReportCause = rootView.findViewById(id);
      if (mTextReportCause == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new AdapterItemReportCauseBinding((RelativeLayout) rootView, mTextReportCause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
