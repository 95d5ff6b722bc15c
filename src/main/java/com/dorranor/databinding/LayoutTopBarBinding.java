/*
 * Wraps the layout_top_bar view tree, whose root must be a LinearLayout, and keeps six of its
 * children, including a Toolbar, in final fields. Callers either inflate the layout through one of
 * the two inflate methods or pass an existing tree to bind. Both paths run the same id lookups and
 * fail with a NullPointerException naming the first id that is not found.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutTopBarBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ImageView mImageRight;

  @NonNull
  public final LinearLayout mLayoutRight;

  @NonNull
  public final TextView mTextRight;

  @NonNull
  public final TextView mTextTitle;

  /**
   * An androidx.appcompat Toolbar, so the tree must use that class rather than the platform
   * Toolbar, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private LayoutTopBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivShare,
      @NonNull ImageView mImageRight, @NonNull LinearLayout mLayoutRight,
      @NonNull TextView mTextRight, @NonNull TextView mTextTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.mImageRight = mImageRight;
    this.mLayoutRight = mLayoutRight;
    this.mTextRight = mTextRight;
    this.mTextTitle = mTextTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_bar, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_Share is checked first, so it is the id reported when several views are missing.
      id = R.id.iv_Share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.mImageRight;
      ImageView mImageRight = rootView.findViewById(id);
      if (mImageRight == null) {
        break missingId;
      }

      id = R.id.mLayoutRight;
      LinearLayout mLayoutRight = rootView.findViewById(id);
      if (mLayoutRight == null) {
        break missingId;
      }

      id = R.id.mTextRight;
      TextView mTextRight = rootView.findViewById(id);
      if (mTextRight == null) {
        break missingId;
      }

      id = R.id.mTextTitle;
      TextView mTextTitle = rootView.findViewById(id);
      if (mTextTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new LayoutTopBarBinding((LinearLayout) rootView, ivShare, mImageRight, mLayoutRight,
          mTextRight, mTextTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
