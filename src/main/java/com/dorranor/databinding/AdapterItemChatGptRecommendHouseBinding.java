/*
 * Wraps the recommended-house item layout, giving typed access to its title TextView and the
 * RecyclerView that holds the house entries. Both inflate overloads finish in bind. bind resolves
 * the list view and then the title. It returns a binding only when both exist and otherwise throws
 * a NullPointerException naming whichever id failed first.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemChatGptRecommendHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mHouseRecyclerview;

  @NonNull
  public final TextView mTextChatRecommendTitle;

  private AdapterItemChatGptRecommendHouseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mHouseRecyclerview, @NonNull TextView mTextChatRecommendTitle) {
    this.rootView = rootView;
    this.mHouseRecyclerview = mHouseRecyclerview;
    this.mTextChatRecommendTitle = mTextChatRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatGptRecommendHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root carries no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatGptRecommendHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and false keeps the item root as the returned view.
    View root = inflater.inflate(R.layout.adapter_item_chat_gpt_recommend_house, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatGptRecommendHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // If the RecyclerView is missing, the title is never looked up, and only the RecyclerView's id
    // is reported.
    missingId: {
      id = R.id.mHouseRecyclerview;
      // The cast requires the view under this id to be a RecyclerView.
      RecyclerView mHouseRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (mHouseRecyclerview == null) {
        break missingId;
      }

      id = R.id.mTextChatRecommendTitle;
      TextView mTextChatRecommendTitle = (TextView) rootView.findViewById(id);
      if (mTextChatRecommendTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdapterItemChatGptRecommendHouseBinding((LinearLayout) rootView, mHouseRecyclerview,
          mTextChatRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
