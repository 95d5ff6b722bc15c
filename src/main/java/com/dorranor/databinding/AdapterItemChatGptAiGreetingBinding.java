/*
 * Wraps the AI greeting item layout, exposing its single content TextView alongside the
 * LinearLayout root. inflate builds the tree and defers to bind. bind finds the one required view
 * and throws a NullPointerException with its resource name if that view is absent.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemChatGptAiGreetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextChatContent;

  private AdapterItemChatGptAiGreetingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTextChatContent) {
    this.rootView = rootView;
    this.mTextChatContent = mTextChatContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatGptAiGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatGptAiGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_chat_gpt_ai_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatGptAiGreetingBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants, so the text view may sit at any
    // depth.
    TextView mTextChatContent = (TextView) rootView.findViewById(R.id.mTextChatContent);
    if (mTextChatContent == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.mTextChatContent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Constructed only after the lookup succeeds, so the field is never null; a root that is not a
    // LinearLayout fails the cast.
    return new AdapterItemChatGptAiGreetingBinding((LinearLayout) rootView, mTextChatContent);
  }
}
