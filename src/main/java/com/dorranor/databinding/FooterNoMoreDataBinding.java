/*
 * Wraps the no-more-data footer, whose root is one AppCompatTextView; inflate creates it,
 * optionally adds it to a parent, and bind returns the root cast to that type.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

@SuppressWarnings("all")
public final class FooterNoMoreDataBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  private FooterNoMoreDataBinding(AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static FooterNoMoreDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FooterNoMoreDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the root as the returned view, so bind receives the text view rather
    // than the parent.
    View root = inflater.inflate(R.layout.footer_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FooterNoMoreDataBinding bind(View rootView) {
    // Guards the cast, which would let null through and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FooterNoMoreDataBinding((AppCompatTextView) rootView);
  }
}
