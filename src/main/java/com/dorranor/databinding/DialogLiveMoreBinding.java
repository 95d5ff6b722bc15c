/*
 * Wraps the dialog_live_more layout: a LinearLayout root with one plain View and three TextViews
 * exposed as final fields. inflate creates the tree, and bind checks for all four IDs before the
 * private constructor runs. bind throws on the first ID that is absent.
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

public final class DialogLiveMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View field, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View mDivideViewMin;

  @NonNull
  public final TextView mTextCancel;

  @NonNull
  public final TextView mTextClearScreen;

  @NonNull
  public final TextView mTextReport;

  private DialogLiveMoreBinding(@NonNull LinearLayout rootView, @NonNull View mDivideViewMin,
      @NonNull TextView mTextCancel, @NonNull TextView mTextClearScreen,
      @NonNull TextView mTextReport) {
    this.rootView = rootView;
    this.mDivideViewMin = mDivideViewMin;
    this.mTextCancel = mTextCancel;
    this.mTextClearScreen = mTextClearScreen;
    this.mTextReport = mTextReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that LayoutParams can be built. Attaching happens below when
    // requested, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_live_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If mTextCancel and mTextReport are both missing, id holds the ID of mTextCancel when the
    // break fires, so that is the one reported.
    missingId: {
      id = R.id.mDivideViewMin;
      View mDivideViewMin = rootView.findViewById(id);
      if (mDivideViewMin == null) {
        break missingId;
      }

      id = R.id.mTextCancel;
      TextView mTextCancel = rootView.findViewById(id);
      if (mTextCancel == null) {
        break missingId;
      }

      id = R.id.mTextClearScreen;
      TextView mTextClearScreen = rootView.findViewById(id);
      if (mTextClearScreen == null) {
        break missingId;
      }

      id = R.id.mTextReport;
      TextView mTextReport = rootView.findViewById(id);
      if (mTextReport == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout; any other root class throws ClassCastException.
      return new DialogLiveMoreBinding((LinearLayout) rootView, mDivideViewMin, mTextCancel,
          mTextClearScreen, mTextReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
