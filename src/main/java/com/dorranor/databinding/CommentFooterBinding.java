/*
 * Wraps the comment_footer layout, whose root is itself an AppCompatTextView. The binding
 * therefore exposes no child fields, and bind only checks for null and casts.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class CommentFooterBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private CommentFooterBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentFooterBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure reported here, with the message
    // "rootView". A root of any type other than AppCompatTextView instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommentFooterBinding((AppCompatTextView) rootView);
  }
}
