/*
 * Binds the adapter_item_rent_config_view layout, a LinearLayout root holding an image view and a
 * text view reachable through public final fields. The inflate overloads create the tree and pass
 * it to bind. bind is also usable directly on an already inflated row. Construction happens only
 * after both children are found.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemRentConfigViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageConfigFlag;

  @NonNull
  public final TextView mTextConfigName;

  private AdapterItemRentConfigViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageConfigFlag, @NonNull TextView mTextConfigName) {
    this.rootView = rootView;
    this.mImageConfigFlag = mImageConfigFlag;
    this.mTextConfigName = mTextConfigName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemRentConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemRentConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching happens solely through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_rent_config_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemRentConfigViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The image is looked up before the text, and id is updated before each search. If both views
    // are absent, the exception names mImageConfigFlag, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.mImageConfigFlag;
      ImageView mImageConfigFlag = rootView.findViewById(id);
      if (mImageConfigFlag == null) {
        break missingId;
      }

      id = R.id.mTextConfigName;
      TextView mTextConfigName = rootView.findViewById(id);
      if (mTextConfigName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the tree's top view is not a LinearLayout.
      return new AdapterItemRentConfigViewBinding((LinearLayout) rootView, mImageConfigFlag,
          mTextConfigName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
