/*
 * Inflates or wraps the widget_ai_chat_refresh_header layout and holds its RelativeLayout root
 * plus one pull-down image. Both inflate paths call bind, which finds the image by id or throws
 * with the readable name of the missing id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class WidgetAiChatRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned only in bind, after the lookup under R.id.m_img_AI_chat_pull_down returns non-null.
   */
  @NonNull
  public final ImageView mImgAIChatPullDown;

  private WidgetAiChatRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImgAIChatPullDown) {
    this.rootView = rootView;
    this.mImgAIChatPullDown = mImgAIChatPullDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAiChatRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAiChatRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the flag here stays
    // false.
    View root = inflater.inflate(R.layout.widget_ai_chat_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAiChatRefreshHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.m_img_AI_chat_pull_down;
      ImageView mImgAIChatPullDown = rootView.findViewById(id);
      if (mImgAIChatPullDown == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; other root types throw ClassCastException.
      return new WidgetAiChatRefreshHeaderBinding((RelativeLayout) rootView, mImgAIChatPullDown);
    }
    // Turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
