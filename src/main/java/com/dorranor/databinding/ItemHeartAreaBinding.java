/*
 * Binds the item_heart_area layout, whose LinearLayout root holds one required TextView. inflate
 * builds the layout and bind looks up that single view, throwing when it is absent.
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

public final class ItemHeartAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextAreaName;

  private ItemHeartAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView mTextAreaName) {
    this.rootView = rootView;
    this.mTextAreaName = mTextAreaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the root gets layout parameters derived
    // from the parent. It is added separately only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_heart_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTextAreaName;
      TextView mTextAreaName = rootView.findViewById(id);
      if (mTextAreaName == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind receives a root of another type,
      // even when that root contains a view with this ID.
      return new ItemHeartAreaBinding((LinearLayout) rootView, mTextAreaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
