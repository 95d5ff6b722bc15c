/*
 * Wraps the date item layout, whose root view is itself the date TextView, so there are no child
 * lookups. bind checks only for a null root and casts it. The root and mTextChatDate end up as the
 * same object.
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

public final class AdapterItemChatGptDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTextChatDate;

  private AdapterItemChatGptDateBinding(@NonNull TextView rootView,
      @NonNull TextView mTextChatDate) {
    this.rootView = rootView;
    this.mTextChatDate = mTextChatDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatGptDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatGptDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_chat_gpt_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatGptDateBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView" before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed: the text view is the root, so a root that is not a TextView fails
    // this cast.
    TextView mTextChatDate = (TextView) rootView;

    return new AdapterItemChatGptDateBinding((TextView) rootView, mTextChatDate);
  }
}
