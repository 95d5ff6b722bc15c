/*
 * Binds a layout that is a single TextView, so no child lookups are needed. The same view serves
 * as both getRoot and the text field.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemNearbyEstateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTextNearbyEstateName;

  private AdapterItemNearbyEstateBinding(@NonNull TextView rootView,
      @NonNull TextView mTextNearbyEstateName) {
    this.rootView = rootView;
    this.mTextNearbyEstateName = mTextNearbyEstateName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNearbyEstateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNearbyEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_nearby_estate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNearbyEstateBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and be stored in the two fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is stored twice, so text set through mTextNearbyEstateName is what getRoot
    // displays; a root that is not a TextView throws ClassCastException here.
    TextView mTextNearbyEstateName = (TextView) rootView;

    return new AdapterItemNearbyEstateBinding((TextView) rootView, mTextNearbyEstateName);
  }
}
