/*
 * Gives typed access to the item_live_tag layout, whose root is itself the single TextView.
 * inflate builds it and passes it to bind, which wraps the root without any child lookup.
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

/**
 * Use the {@link #inflate} or
 * {@link #bind} factory methods.
 */
public final class ItemLiveTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTextTag;

  /**
   * Both arguments are the same TextView when built by bind.
   */
  private ItemLiveTagBinding(@NonNull TextView rootView, @NonNull TextView mTextTag) {
    this.rootView = rootView;
    this.mTextTag = mTextTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_live_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTagBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass both casts and give a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the tag itself, so mTextTag and getRoot refer to one object; the cast fails
    // if the root is not a TextView.
    TextView mTextTag = (TextView) rootView;

    return new ItemLiveTagBinding((TextView) rootView, mTextTag);
  }
}
