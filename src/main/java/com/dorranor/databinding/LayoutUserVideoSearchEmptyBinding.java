/*
 * Wraps the layout_user_video_search_empty tree and holds its LinearLayout root plus one
 * LinearLayout and two TextViews in final fields. inflate creates the tree and passes its root to
 * bind. bind looks each child up in turn. It either returns a binding whose fields are all
 * non-null or throws a NullPointerException naming the first absent id.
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

public final class LayoutUserVideoSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLlSearchMoreForEmpty;

  @NonNull
  public final TextView mTvEmptyFindNumType;

  @NonNull
  public final TextView mTvUserName;

  /**
   * Private, so every instance comes from bind and its checked lookups.
   */
  private LayoutUserVideoSearchEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLlSearchMoreForEmpty, @NonNull TextView mTvEmptyFindNumType,
      @NonNull TextView mTvUserName) {
    this.rootView = rootView;
    this.mLlSearchMoreForEmpty = mLlSearchMoreForEmpty;
    this.mTvEmptyFindNumType = mTvEmptyFindNumType;
    this.mTvUserName = mTvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserVideoSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserVideoSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params but not attached here; attach false leaves
    // that step to the flag check below.
    View root = inflater.inflate(R.layout.layout_user_video_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserVideoSearchEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mLlSearchMoreForEmpty;
      LinearLayout mLlSearchMoreForEmpty = rootView.findViewById(id);
      if (mLlSearchMoreForEmpty == null) {
        break missingId;
      }

      id = R.id.mTvEmptyFindNumType;
      TextView mTvEmptyFindNumType = rootView.findViewById(id);
      if (mTvEmptyFindNumType == null) {
        break missingId;
      }

      // The lookup is limited to rootView's tree, so other layouts that also use the mTvUserName
      // id are not matched.
      id = R.id.mTvUserName;
      TextView mTvUserName = rootView.findViewById(id);
      if (mTvUserName == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new LayoutUserVideoSearchEmptyBinding((LinearLayout) rootView, mLlSearchMoreForEmpty,
          mTvEmptyFindNumType, mTvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
