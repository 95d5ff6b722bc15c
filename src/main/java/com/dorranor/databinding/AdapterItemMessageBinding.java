/*
 * Binds the adapter_item_message layout, whose root is a SwipeMenuView, to typed fields for the
 * delete control, the avatar and four text views. inflate builds the tree and passes its root to
 * bind. bind finds the children by id, throws naming the first one missing, and hands the rest to
 * the private constructor. The swipe view is never looked up, so getRoot and swipeMenuView yield
 * one object.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.SwipeMenuView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterItemMessageBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuView rootView;

  @NonNull
  public final LinearLayoutCompat btnDeleteItemConversation;

  @NonNull
  public final CircleImageView ivMessageAvatar;

  /**
   * Holds the same reference as rootView, so anything set through either is seen through both. It
   * needs no null check because it does not come from findViewById.
   */
  @NonNull
  public final SwipeMenuView swipeMenuView;

  @NonNull
  public final TextView tvMessageBubbleCount;

  @NonNull
  public final TextView tvMessageRecentlyContent;

  @NonNull
  public final TextView tvMessageRecentlyTime;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * Only bind calls this. rootView and swipeMenuView arrive as the same object, and every other
   * argument has already passed its null check.
   */
  private AdapterItemMessageBinding(@NonNull SwipeMenuView rootView,
      @NonNull LinearLayoutCompat btnDeleteItemConversation,
      @NonNull CircleImageView ivMessageAvatar, @NonNull SwipeMenuView swipeMenuView,
      @NonNull TextView tvMessageBubbleCount, @NonNull TextView tvMessageRecentlyContent,
      @NonNull TextView tvMessageRecentlyTime, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.btnDeleteItemConversation = btnDeleteItemConversation;
    this.ivMessageAvatar = ivMessageAvatar;
    this.swipeMenuView = swipeMenuView;
    this.tvMessageBubbleCount = tvMessageBubbleCount;
    this.tvMessageRecentlyContent = tvMessageRecentlyContent;
    this.tvMessageRecentlyTime = tvMessageRecentlyTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public SwipeMenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater hands back the SwipeMenuView root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.adapter_item_message, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Whatever view carries this id must be a LinearLayoutCompat or a subclass, or the cast
      // throws ClassCastException before any null check.
      id = R.id.btn_delete_item_conversation;
      LinearLayoutCompat btnDeleteItemConversation = (LinearLayoutCompat) rootView.findViewById(id);
      if (btnDeleteItemConversation == null) {
        break missingId;
      }

      id = R.id.iv_message_avatar;
      CircleImageView ivMessageAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivMessageAvatar == null) {
        break missingId;
      }

      // The root itself is the swipe menu view.
      SwipeMenuView swipeMenuView = (SwipeMenuView) rootView;

      // The root cast just above runs before these lookups. A root of another type therefore fails
      // with ClassCastException once the first two views are found, before any text view is
      // checked.
      id = R.id.tv_message_bubble_count;
      TextView tvMessageBubbleCount = (TextView) rootView.findViewById(id);
      if (tvMessageBubbleCount == null) {
        break missingId;
      }

      id = R.id.tv_message_recently_content;
      TextView tvMessageRecentlyContent = (TextView) rootView.findViewById(id);
      if (tvMessageRecentlyContent == null) {
        break missingId;
      }

      id = R.id.tv_message_recently_time;
      TextView tvMessageRecentlyTime = (TextView) rootView.findViewById(id);
      if (tvMessageRecentlyTime == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = (TextView) rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // The root is cast again here, so the constructor receives the same reference for both
      // rootView and swipeMenuView.
      return new AdapterItemMessageBinding((SwipeMenuView) rootView, btnDeleteItemConversation,
          ivMessageAvatar, swipeMenuView, tvMessageBubbleCount, tvMessageRecentlyContent,
          tvMessageRecentlyTime, tvMessageTitle);
    }
    // id still holds the lookup that failed. The swipe view can never be the one reported, since
    // it has no id lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
