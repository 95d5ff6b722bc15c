/*
 * Binds a LinearLayout-rooted layout to its two required children, a TextView and a plain View.
 * Inflation goes through bind, which finds both children by ID and throws, naming the absent ID,
 * if either is missing.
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

public final class LayoutHouseDetailStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextStatement;

  @NonNull
  public final View mViewStatement;

  private LayoutHouseDetailStatementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTextStatement, @NonNull View mViewStatement) {
    this.rootView = rootView;
    this.mTextStatement = mTextStatement;
    this.mViewStatement = mViewStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseDetailStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseDetailStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what reaches bind; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_house_detail_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseDetailStatementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The text view is checked before the plain view, so if both are missing, the error names
    // mTextStatement.
    missingId: {
      id = R.id.mTextStatement;
      TextView mTextStatement = rootView.findViewById(id);
      if (mTextStatement == null) {
        break missingId;
      }

      id = R.id.mViewStatement;
      // The variable's type is View, so any view class carrying this ID is accepted here.
      View mViewStatement = rootView.findViewById(id);
      if (mViewStatement == null) {
        break missingId;
      }

      return new LayoutHouseDetailStatementBinding((LinearLayout) rootView, mTextStatement,
          mViewStatement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
