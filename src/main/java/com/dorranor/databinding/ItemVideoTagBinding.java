/*
 * Builds a binding for a layout whose root is itself a single TextView, so no child lookup is
 * needed. inflate creates the view from the layout resource and passes it to bind, which casts
 * that root. As a result getRoot and mTextTag both refer to the same view.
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

public final class ItemVideoTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTextTag;

  private ItemVideoTagBinding(@NonNull TextView rootView, @NonNull TextView mTextTag) {
    this.rootView = rootView;
    this.mTextTag = mTextTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTagBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null succeeds. Without it, a null root would give a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView mTextTag = (TextView) rootView;

    return new ItemVideoTagBinding((TextView) rootView, mTextTag);
  }
}
