/*
 * Wraps the empty-state layout for personal videos, whose root is itself a single
 * AppCompatTextView, so getRoot returns the text view and no child lookups are done.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

@SuppressWarnings("all")
public final class EmptyPersonalVideosBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  private EmptyPersonalVideosBinding(AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static EmptyPersonalVideosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyPersonalVideosBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_personal_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyPersonalVideosBinding bind(View rootView) {
    // Needed because casting null would succeed and yield a binding whose root is null; a non-null
    // root of another type fails with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new EmptyPersonalVideosBinding((AppCompatTextView) rootView);
  }
}
