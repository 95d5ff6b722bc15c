/*
 * Holds typed references to the views of the comment-reply layout so callers can reach them
 * without repeated lookups. Either inflate overload loads R.layout.activity_comment_reply and
 * hands the root to bind. bind looks up nine child views by id and passes them, with the root, to
 * the private constructor. Callers that already have an inflated view can call bind directly. Once
 * built, the object only returns the same references and keeps no other state.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCommentReplyBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEditCommentContent;

  @NonNull
  public final LinearLayout mLayoutCommentEdit;

  @NonNull
  public final LinearLayout mLayoutMask;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView mReplyRecyclerView;

  @NonNull
  public final TextView mTextCommentReplyNumber;

  @NonNull
  public final TextView mTextCommentSend;

  @NonNull
  public final TextView mTextSortTypeHot;

  @NonNull
  public final TextView mTextSortTypeNew;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is why each public
   * field can be read without a null check.
   */
  private ActivityCommentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEditCommentContent, @NonNull LinearLayout mLayoutCommentEdit,
      @NonNull LinearLayout mLayoutMask, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull RecyclerView mReplyRecyclerView, @NonNull TextView mTextCommentReplyNumber,
      @NonNull TextView mTextCommentSend, @NonNull TextView mTextSortTypeHot,
      @NonNull TextView mTextSortTypeNew) {
    this.rootView = rootView;
    this.mEditCommentContent = mEditCommentContent;
    this.mLayoutCommentEdit = mLayoutCommentEdit;
    this.mLayoutMask = mLayoutMask;
    this.mRefreshLayout = mRefreshLayout;
    this.mReplyRecyclerView = mReplyRecyclerView;
    this.mTextCommentReplyNumber = mTextCommentReplyNumber;
    this.mTextCommentSend = mTextCommentSend;
    this.mTextSortTypeHot = mTextSortTypeHot;
    this.mTextSortTypeNew = mTextSortTypeNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent only supplies layout params
    // and bind always receives the layout's own root rather than parent. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentReplyBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error.
    int id;
    // Each findViewById searches the root and its descendants, and the checks run in field order,
    // so with both mLayoutMask and mRefreshLayout absent the error names mLayoutMask.
    missingId: {
      id = R.id.mEditCommentContent;
      EditText mEditCommentContent = rootView.findViewById(id);
      if (mEditCommentContent == null) {
        break missingId;
      }

      id = R.id.mLayoutCommentEdit;
      LinearLayout mLayoutCommentEdit = rootView.findViewById(id);
      if (mLayoutCommentEdit == null) {
        break missingId;
      }

      id = R.id.mLayoutMask;
      LinearLayout mLayoutMask = rootView.findViewById(id);
      if (mLayoutMask == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mReplyRecyclerView;
      RecyclerView mReplyRecyclerView = rootView.findViewById(id);
      if (mReplyRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTextCommentReplyNumber;
      TextView mTextCommentReplyNumber = rootView.findViewById(id);
      if (mTextCommentReplyNumber == null) {
        break missingId;
      }

      id = R.id.mTextCommentSend;
      TextView mTextCommentSend = rootView.findViewById(id);
      if (mTextCommentSend == null) {
        break missingId;
      }

      id = R.id.mTextSortTypeHot;
      TextView mTextSortTypeHot = rootView.findViewById(id);
      if (mTextSortTypeHot == null) {
        break missingId;
      }

      id = R.id.mTextSortTypeNew;
      TextView mTextSortTypeNew = rootView.findViewById(id);
      if (mTextSortTypeNew == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCommentReplyBinding((LinearLayout) rootView, mEditCommentContent,
          mLayoutCommentEdit, mLayoutMask, mRefreshLayout, mReplyRecyclerView,
          mTextCommentReplyNumber, mTextCommentSend, mTextSortTypeHot, mTextSortTypeNew);
    }
    // getResourceName turns the kept id into a package:id/name string, giving a message such as
    // "Missing required view with ID: package:id/mReplyRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
