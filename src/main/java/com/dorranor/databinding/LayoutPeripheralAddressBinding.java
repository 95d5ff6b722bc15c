/*
 * Inflates or wraps layout_peripheral_address and exposes its icon ImageView and the address and
 * distance TextViews, under a LinearLayout root. Both inflate paths end in bind, which looks up
 * the three children in a fixed order. It builds the binding only if all three exist and otherwise
 * throws, naming the first missing id.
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

public final class LayoutPeripheralAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageIcon;

  @NonNull
  public final TextView mTextAddress;

  @NonNull
  public final TextView mTextDistance;

  private LayoutPeripheralAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageIcon, @NonNull TextView mTextAddress,
      @NonNull TextView mTextDistance) {
    this.rootView = rootView;
    this.mImageIcon = mImageIcon;
    this.mTextAddress = mTextAddress;
    this.mTextDistance = mTextDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeripheralAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeripheralAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below instead of by the inflater, so root is always this layout's own
    // root view.
    View root = inflater.inflate(R.layout.layout_peripheral_address, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeripheralAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a null lookup, control jumps past the return to the throw, with id set to that view's id.
    missingId: {
      id = R.id.mImageIcon;
      ImageView mImageIcon = rootView.findViewById(id);
      if (mImageIcon == null) {
        break missingId;
      }

      id = R.id.mTextAddress;
      TextView mTextAddress = rootView.findViewById(id);
      if (mTextAddress == null) {
        break missingId;
      }

      id = R.id.mTextDistance;
      TextView mTextDistance = rootView.findViewById(id);
      if (mTextDistance == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutPeripheralAddressBinding((LinearLayout) rootView, mImageIcon, mTextAddress,
          mTextDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
