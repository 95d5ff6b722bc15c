/*
 * Gives typed access to a match dialog card: its inner constraint container, a close icon and
 * three text views. inflate turns the layout resource into views and passes the root to bind. bind
 * looks up each child by ID beneath the root and builds the binding only when all five are found.
 * A missing child ends in a NullPointerException that names the resource, and a root that is not a
 * CardView fails at the cast.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutHomeMatchDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout mConstraintMatch;

  /**
   * Found by ID like the other children, while the root is taken directly and never looked up.
   */
  @NonNull
  public final ImageView mImageMatchClose;

  @NonNull
  public final TextView mTextMatchHint;

  @NonNull
  public final TextView mTextMatchTitle;

  @NonNull
  public final TextView mTextToMatch;

  private LayoutHomeMatchDialogBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout mConstraintMatch, @NonNull ImageView mImageMatchClose,
      @NonNull TextView mTextMatchHint, @NonNull TextView mTextMatchTitle,
      @NonNull TextView mTextToMatch) {
    this.rootView = rootView;
    this.mConstraintMatch = mConstraintMatch;
    this.mImageMatchClose = mImageMatchClose;
    this.mTextMatchHint = mTextMatchHint;
    this.mTextMatchTitle = mTextMatchTitle;
    this.mTextToMatch = mTextToMatch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMatchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens after inflation when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_home_match_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMatchDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. id keeps that miss for the message,
    // for example com.dorranor:id/mImageMatchClose when only the close icon is absent.
    missingId: {
      id = R.id.mConstraintMatch;
      ConstraintLayout mConstraintMatch = rootView.findViewById(id);
      if (mConstraintMatch == null) {
        break missingId;
      }

      id = R.id.mImageMatchClose;
      ImageView mImageMatchClose = rootView.findViewById(id);
      if (mImageMatchClose == null) {
        break missingId;
      }

      id = R.id.mTextMatchHint;
      TextView mTextMatchHint = rootView.findViewById(id);
      if (mTextMatchHint == null) {
        break missingId;
      }

      id = R.id.mTextMatchTitle;
      TextView mTextMatchTitle = rootView.findViewById(id);
      if (mTextMatchTitle == null) {
        break missingId;
      }

      id = R.id.mTextToMatch;
      TextView mTextToMatch = rootView.findViewById(id);
      if (mTextToMatch == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast to CardView throws
      // ClassCastException if the layout's root has another type.
      return new LayoutHomeMatchDialogBinding((CardView) rootView, mConstraintMatch,
          mImageMatchClose, mTextMatchHint, mTextMatchTitle, mTextToMatch);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so the exception
    // message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
