/*
 * Holds the comment section layout's seven child views plus its LinearLayout root as typed fields.
 * inflate builds the view tree and hands it to bind. bind looks up each child by id in a fixed
 * order and either builds the binding through the private constructor or throws a
 * NullPointerException for the first id it misses. Every field is therefore non-null once an
 * instance exists.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHouseCommentBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to LinearLayout, so binding a view of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mCommentRecyclerView;

  @NonNull
  public final RelativeLayout mLayoutCommentTitleBar;

  @NonNull
  public final LinearLayout mLayoutEmptyComment;

  @NonNull
  public final LinearLayout mLayoutMoreComment;

  /**
   * A SmartRefreshLayout child here, not the root, found by the id mRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView mTextCommentMoreTitle;

  @NonNull
  public final TextView mTextCommentTitle;

  private FragmentHouseCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mCommentRecyclerView, @NonNull RelativeLayout mLayoutCommentTitleBar,
      @NonNull LinearLayout mLayoutEmptyComment, @NonNull LinearLayout mLayoutMoreComment,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TextView mTextCommentMoreTitle,
      @NonNull TextView mTextCommentTitle) {
    this.rootView = rootView;
    this.mCommentRecyclerView = mCommentRecyclerView;
    this.mLayoutCommentTitleBar = mLayoutCommentTitleBar;
    this.mLayoutEmptyComment = mLayoutEmptyComment;
    this.mLayoutMoreComment = mLayoutMoreComment;
    this.mRefreshLayout = mRefreshLayout;
    this.mTextCommentMoreTitle = mTextCommentMoreTitle;
    this.mTextCommentTitle = mTextCommentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached view: no parent is given, so the root's own XML layout params
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_house_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first null, so when several views are missing only the earliest is
    // reported; for example, if mLayoutEmptyComment and mRefreshLayout are both absent, the
    // message names mLayoutEmptyComment.
    missingId: {
      id = R.id.mCommentRecyclerView;
      RecyclerView mCommentRecyclerView = rootView.findViewById(id);
      if (mCommentRecyclerView == null) {
        break missingId;
      }

      id = R.id.mLayoutCommentTitleBar;
      RelativeLayout mLayoutCommentTitleBar = rootView.findViewById(id);
      if (mLayoutCommentTitleBar == null) {
        break missingId;
      }

      id = R.id.mLayoutEmptyComment;
      LinearLayout mLayoutEmptyComment = rootView.findViewById(id);
      if (mLayoutEmptyComment == null) {
        break missingId;
      }

      id = R.id.mLayoutMoreComment;
      LinearLayout mLayoutMoreComment = rootView.findViewById(id);
      if (mLayoutMoreComment == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTextCommentMoreTitle;
      TextView mTextCommentMoreTitle = rootView.findViewById(id);
      if (mTextCommentMoreTitle == null) {
        break missingId;
      }

      id = R.id.mTextCommentTitle;
      TextView mTextCommentTitle = rootView.findViewById(id);
      if (mTextCommentTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new FragmentHouseCommentBinding((LinearLayout) rootView, mCommentRecyclerView,
          mLayoutCommentTitleBar, mLayoutEmptyComment, mLayoutMoreComment, mRefreshLayout,
          mTextCommentMoreTitle, mTextCommentTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
