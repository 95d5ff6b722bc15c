/*
 * Gives typed access to the waiting-indicator image, its enclosing RelativeLayout and the answer
 * text of the AI conversation item layout. The inflate overloads produce the view tree and pass it
 * to bind. bind checks the three ids in order and either returns a binding holding all of them or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemChatGptAiConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImgAnswerWaitGif;

  @NonNull
  public final RelativeLayout mLayoutAIChatAnswerWait;

  @NonNull
  public final TextView mTextChatAnswer;

  private AdapterItemChatGptAiConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImgAnswerWaitGif,
      @NonNull RelativeLayout mLayoutAIChatAnswerWait, @NonNull TextView mTextChatAnswer) {
    this.rootView = rootView;
    this.mImgAnswerWaitGif = mImgAnswerWaitGif;
    this.mLayoutAIChatAnswerWait = mLayoutAIChatAnswerWait;
    this.mTextChatAnswer = mTextChatAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatGptAiConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatGptAiConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching stays false here, so inflate returns
    // the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_item_chat_gpt_ai_conversation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatGptAiConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path,
    // with id still set to the view that was missing.
    missingId: {
      id = R.id.mImgAnswerWaitGif;
      ImageView mImgAnswerWaitGif = (ImageView) rootView.findViewById(id);
      if (mImgAnswerWaitGif == null) {
        break missingId;
      }

      id = R.id.mLayoutAIChatAnswerWait;
      RelativeLayout mLayoutAIChatAnswerWait = (RelativeLayout) rootView.findViewById(id);
      if (mLayoutAIChatAnswerWait == null) {
        break missingId;
      }

      id = R.id.mTextChatAnswer;
      TextView mTextChatAnswer = (TextView) rootView.findViewById(id);
      if (mTextChatAnswer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdapterItemChatGptAiConversationBinding((LinearLayout) rootView, mImgAnswerWaitGif,
          mLayoutAIChatAnswerWait, mTextChatAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
