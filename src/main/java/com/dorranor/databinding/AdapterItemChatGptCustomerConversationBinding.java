/*
 * Wraps the customer question item layout, exposing its question TextView beneath a RelativeLayout
 * root. Inflation, through either overload, always finishes in bind. bind either returns a
 * complete binding or throws a NullPointerException carrying the missing view's resource name.
 * Callers get a binding whose two references are final and non-null.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemChatGptCustomerConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mTextChatQuestion;

  private AdapterItemChatGptCustomerConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mTextChatQuestion) {
    this.rootView = rootView;
    this.mTextChatQuestion = mTextChatQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatGptCustomerConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the item unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatGptCustomerConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params; inflate still returns the item root
    // because attaching is left false.
    View root = inflater.inflate(R.layout.adapter_item_chat_gpt_customer_conversation, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatGptCustomerConversationBinding bind(@NonNull View rootView) {
    // Looked up anywhere under the root, not only among its direct children.
    TextView mTextChatQuestion = (TextView) rootView.findViewById(R.id.mTextChatQuestion);
    if (mTextChatQuestion == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.mTextChatQuestion);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with a ClassCastException if the root is not a RelativeLayout.
    return new AdapterItemChatGptCustomerConversationBinding((RelativeLayout) rootView,
        mTextChatQuestion);
  }
}
