/*
 * Holds references to the chat screen's list, input box, send area, mask, refresh container and
 * toolbar, all found under a LinearLayout root. The inflate overloads inflate the layout and hand
 * the root to bind. bind looks up seven views in order and either builds the binding or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAiChatGptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mChatRecyclerView;

  @NonNull
  public final EditText mEditAIChatContent;

  @NonNull
  public final RelativeLayout mLayoutChatSend;

  @NonNull
  public final LinearLayout mLayoutMask;

  /**
   * SmartRefreshLayout comes from a third-party refresh library. The view at this id must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityAiChatGptBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mChatRecyclerView, @NonNull EditText mEditAIChatContent,
      @NonNull RelativeLayout mLayoutChatSend, @NonNull LinearLayout mLayoutMask,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.mChatRecyclerView = mChatRecyclerView;
    this.mEditAIChatContent = mEditAIChatContent;
    this.mLayoutChatSend = mLayoutChatSend;
    this.mLayoutMask = mLayoutMask;
    this.mRefreshLayout = mRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatGptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so a true attachToParent with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.activity_ai_chat_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatGptBinding bind(@NonNull View rootView) {
    int id;
    // The id of the failing lookup stays in id when the block is left, and it is what the final
    // error names.
    missingId: {
      id = R.id.mChat_recycler_view;
      RecyclerView mChatRecyclerView = rootView.findViewById(id);
      if (mChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.mEdit_a_i_chat_content;
      EditText mEditAIChatContent = rootView.findViewById(id);
      if (mEditAIChatContent == null) {
        break missingId;
      }

      id = R.id.mLayout_chat_send;
      RelativeLayout mLayoutChatSend = rootView.findViewById(id);
      if (mLayoutChatSend == null) {
        break missingId;
      }

      id = R.id.mLayout_mask;
      LinearLayout mLayoutMask = rootView.findViewById(id);
      if (mLayoutMask == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      // The toolbar and its title use ids from another package's R class instead of the app's. The
      // layout must use those same ids, or both lookups return null and bind throws.
      id = com.reactnative.ivpusic.imagepicker.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.reactnative.ivpusic.imagepicker.R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // All seven views were found. rootView is cast to LinearLayout here, which throws
      // ClassCastException for any other root type.
      return new ActivityAiChatGptBinding((LinearLayout) rootView, mChatRecyclerView,
          mEditAIChatContent, mLayoutChatSend, mLayoutMask, mRefreshLayout, toolbar, toolbarTitle);
    }
    // Error path: id holds the first id not found, which is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
