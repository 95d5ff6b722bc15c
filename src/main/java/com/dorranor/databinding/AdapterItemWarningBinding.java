/*
 * Binds the warning item layout, a LinearLayout holding a divider view and a TextView, to two
 * typed fields. inflate creates the tree, and bind resolves both children by id, throwing if
 * either is absent.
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

public final class AdapterItemWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View mDivideView;

  @NonNull
  public final TextView mTextWarning;

  private AdapterItemWarningBinding(@NonNull LinearLayout rootView, @NonNull View mDivideView,
      @NonNull TextView mTextWarning) {
    this.rootView = rootView;
    this.mDivideView = mDivideView;
    this.mTextWarning = mTextWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is set, the view is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.adapter_item_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mDivideView;
      View mDivideView = rootView.findViewById(id);
      if (mDivideView == null) {
        break missingId;
      }

      id = R.id.mTextWarning;
      TextView mTextWarning = rootView.findViewById(id);
      if (mTextWarning == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new AdapterItemWarningBinding((LinearLayout) rootView, mDivideView, mTextWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
