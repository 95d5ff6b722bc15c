/*
 * Wraps the no-live-content layout, whose root is a LinearLayoutCompat with no children looked up;
 * inflate builds it, optionally attaches it to the given parent, and bind checks and casts the
 * root.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

@SuppressWarnings("all")
public final class EmptyLayoutNoLiveContentBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  private EmptyLayoutNoLiveContentBinding(LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static EmptyLayoutNoLiveContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyLayoutNoLiveContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_layout_no_live_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyLayoutNoLiveContentBinding bind(View rootView) {
    // Without this check the cast below would accept null and produce a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayoutCompat throws ClassCastException here.
    return new EmptyLayoutNoLiveContentBinding((LinearLayoutCompat) rootView);
  }
}
