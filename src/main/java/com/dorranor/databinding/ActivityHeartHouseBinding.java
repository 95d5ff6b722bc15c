/*
 * Holds typed references to the views of the activity_heart_house layout, whose root must be a
 * ConstraintLayout. inflate inflates that layout and hands the root to bind. bind looks up the
 * nine required children by ID in a fixed order. It either builds the binding from all of them or
 * throws a NullPointerException naming the first absent ID, and the final fields are filled only
 * by the private constructor, so a returned binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.CardSwipe.CardRecyclerView;

public final class ActivityHeartHouseBinding implements ViewBinding {
  /**
   * The root is not looked up by ID; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImageBack;

  @NonNull
  public final ImageView mImageHeart;

  @NonNull
  public final ImageView mImageSelectCollect;

  @NonNull
  public final ImageView mImageUnSelectCollect;

  @NonNull
  public final LinearLayout mLinearForeground;

  @NonNull
  public final CardRecyclerView mRecycleHeartHouse;

  @NonNull
  public final RelativeLayout mRelativeBar;

  @NonNull
  public final RelativeLayout mRelativeBottom;

  @NonNull
  public final TextView mTextHeartTitle;

  private ActivityHeartHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mImageBack, @NonNull ImageView mImageHeart,
      @NonNull ImageView mImageSelectCollect, @NonNull ImageView mImageUnSelectCollect,
      @NonNull LinearLayout mLinearForeground, @NonNull CardRecyclerView mRecycleHeartHouse,
      @NonNull RelativeLayout mRelativeBar, @NonNull RelativeLayout mRelativeBottom,
      @NonNull TextView mTextHeartTitle) {
    this.rootView = rootView;
    this.mImageBack = mImageBack;
    this.mImageHeart = mImageHeart;
    this.mImageSelectCollect = mImageSelectCollect;
    this.mImageUnSelectCollect = mImageUnSelectCollect;
    this.mLinearForeground = mLinearForeground;
    this.mRecycleHeartHouse = mRecycleHeartHouse;
    this.mRelativeBar = mRelativeBar;
    this.mRelativeBottom = mRelativeBottom;
    this.mTextHeartTitle = mTextHeartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityHeartHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true. Inflating with attachToRoot
   * false and adding the view afterwards still gives the root layout params built from parent, and
   * bind receives the layout's root rather than parent.
   */
  @NonNull
  public static ActivityHeartHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_heart_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartHouseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup jumps past this block with id still set to the view that was absent. For
    // example, if mImageBack is found but mImageHeart is not, the second break fires and the
    // message names mImageHeart.
    missingId: {
      id = R.id.mImageBack;
      ImageView mImageBack = rootView.findViewById(id);
      if (mImageBack == null) {
        break missingId;
      }

      id = R.id.mImageHeart;
      ImageView mImageHeart = rootView.findViewById(id);
      if (mImageHeart == null) {
        break missingId;
      }

      id = R.id.mImageSelectCollect;
      ImageView mImageSelectCollect = rootView.findViewById(id);
      if (mImageSelectCollect == null) {
        break missingId;
      }

      id = R.id.mImageUnSelectCollect;
      ImageView mImageUnSelectCollect = rootView.findViewById(id);
      if (mImageUnSelectCollect == null) {
        break missingId;
      }

      id = R.id.mLinearForeground;
      LinearLayout mLinearForeground = rootView.findViewById(id);
      if (mLinearForeground == null) {
        break missingId;
      }

      id = R.id.mRecycleHeartHouse;
      // A view with this ID that is not a CardRecyclerView fails the cast with ClassCastException
      // rather than being reported as missing.
      CardRecyclerView mRecycleHeartHouse = rootView.findViewById(id);
      if (mRecycleHeartHouse == null) {
        break missingId;
      }

      id = R.id.mRelativeBar;
      RelativeLayout mRelativeBar = rootView.findViewById(id);
      if (mRelativeBar == null) {
        break missingId;
      }

      id = R.id.mRelativeBottom;
      RelativeLayout mRelativeBottom = rootView.findViewById(id);
      if (mRelativeBottom == null) {
        break missingId;
      }

      id = R.id.mTextHeartTitle;
      TextView mTextHeartTitle = rootView.findViewById(id);
      if (mTextHeartTitle == null) {
        break missingId;
      }

      // The root cast here is its first type check, so a root that is not a ConstraintLayout is
      // only detected after all nine children were found.
      return new ActivityHeartHouseBinding((ConstraintLayout) rootView, mImageBack, mImageHeart,
          mImageSelectCollect, mImageUnSelectCollect, mLinearForeground, mRecycleHeartHouse,
          mRelativeBar, mRelativeBottom, mTextHeartTitle);
    }
    // Resolves the numeric ID to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
