/*
 * Holds the root LinearLayout of the loader_decoration_list_fragment layout and binds no child
 * views. Inflation goes through the three-argument inflate, which creates the tree detached,
 * attaches it when asked and hands it to bind for a null check and a cast.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LoaderDecorationListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoaderDecorationListFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderDecorationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderDecorationListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loader_decoration_list_fragment, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderDecorationListFragmentBinding bind(@NonNull View rootView) {
    // Throws with the parameter name, because a cast would let a null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoaderDecorationListFragmentBinding((LinearLayout) rootView);
  }
}
