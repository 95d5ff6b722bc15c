/*
 * Holds typed references to the views of the activity_heart_house_filter layout, whose root is a
 * LinearLayout. The two inflate overloads inflate that layout and pass its root to bind. bind
 * checks twenty-three required children in a fixed order, then builds the binding through the
 * private constructor. If any child is absent, it throws a NullPointerException naming the first
 * missing ID. All fields are final and set once, so the binding reflects the view tree as it was
 * when bind ran.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.TrapezoidView;

public final class ActivityHeartHouseFilterBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the given root to that type only when
   * building the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageClear;

  @NonNull
  public final ImageView mImageMoreDemand;

  @NonNull
  public final LinearLayout mLinearAreaSelect;

  @NonNull
  public final LinearLayout mLinearMoreDemand;

  @NonNull
  public final LinearLayout mLinearMoreDemandVisible;

  @NonNull
  public final RecyclerView mRecycleArea;

  @NonNull
  public final RecyclerView mRecycleRoomNum;

  /**
   * A plain android.widget.SeekBar; this class only stores the reference and sets no range or
   * listener on it.
   */
  @NonNull
  public final SeekBar mSeekBar;

  @NonNull
  public final TextView mTextAreaTitle;

  @NonNull
  public final TextView mTextMoreDemand;

  @NonNull
  public final TextView mTextPosition;

  @NonNull
  public final TextView mTextPrice;

  /**
   * mTextPrice01 through mTextPrice06 are six separate fields rather than an array. Each is looked
   * up and passed on its own, and its position in the constructor call decides which field gets
   * which view.
   */
  @NonNull
  public final TextView mTextPrice01;

  @NonNull
  public final TextView mTextPrice02;

  @NonNull
  public final TextView mTextPrice03;

  @NonNull
  public final TextView mTextPrice04;

  @NonNull
  public final TextView mTextPrice05;

  @NonNull
  public final TextView mTextPrice06;

  @NonNull
  public final TextView mTextPriceHint;

  @NonNull
  public final TextView mTextPriceTitle;

  @NonNull
  public final TextView mTextPriceUnit;

  @NonNull
  public final TextView mTextStartFindHouse;

  /**
   * Its type comes from the app's own widget package; bind only checks that a view with this ID
   * exists and can be cast to it.
   */
  @NonNull
  public final TrapezoidView mTrapezoidView;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private ActivityHeartHouseFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageClear, @NonNull ImageView mImageMoreDemand,
      @NonNull LinearLayout mLinearAreaSelect, @NonNull LinearLayout mLinearMoreDemand,
      @NonNull LinearLayout mLinearMoreDemandVisible, @NonNull RecyclerView mRecycleArea,
      @NonNull RecyclerView mRecycleRoomNum, @NonNull SeekBar mSeekBar,
      @NonNull TextView mTextAreaTitle, @NonNull TextView mTextMoreDemand,
      @NonNull TextView mTextPosition, @NonNull TextView mTextPrice, @NonNull TextView mTextPrice01,
      @NonNull TextView mTextPrice02, @NonNull TextView mTextPrice03, @NonNull TextView mTextPrice04,
      @NonNull TextView mTextPrice05, @NonNull TextView mTextPrice06,
      @NonNull TextView mTextPriceHint, @NonNull TextView mTextPriceTitle,
      @NonNull TextView mTextPriceUnit, @NonNull TextView mTextStartFindHouse,
      @NonNull TrapezoidView mTrapezoidView) {
    this.rootView = rootView;
    this.mImageClear = mImageClear;
    this.mImageMoreDemand = mImageMoreDemand;
    this.mLinearAreaSelect = mLinearAreaSelect;
    this.mLinearMoreDemand = mLinearMoreDemand;
    this.mLinearMoreDemandVisible = mLinearMoreDemandVisible;
    this.mRecycleArea = mRecycleArea;
    this.mRecycleRoomNum = mRecycleRoomNum;
    this.mSeekBar = mSeekBar;
    this.mTextAreaTitle = mTextAreaTitle;
    this.mTextMoreDemand = mTextMoreDemand;
    this.mTextPosition = mTextPosition;
    this.mTextPrice = mTextPrice;
    this.mTextPrice01 = mTextPrice01;
    this.mTextPrice02 = mTextPrice02;
    this.mTextPrice03 = mTextPrice03;
    this.mTextPrice04 = mTextPrice04;
    this.mTextPrice05 = mTextPrice05;
    this.mTextPrice06 = mTextPrice06;
    this.mTextPriceHint = mTextPriceHint;
    this.mTextPriceTitle = mTextPriceTitle;
    this.mTextPriceUnit = mTextPriceUnit;
    this.mTextStartFindHouse = mTextStartFindHouse;
    this.mTrapezoidView = mTrapezoidView;
  }

  /**
   * Returns LinearLayout rather than plain View, so callers can use its layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityHeartHouseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static ActivityHeartHouseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately means bind always receives
    // the layout's own root and never the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_heart_house_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a LinearLayout whose subtree holds all twenty-three IDs;
   * otherwise either the missing-view exception or the final cast throws.
   */
  @NonNull
  public static ActivityHeartHouseFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id left on that view. For example, if
    // mTextPrice03 is absent, id equals R.id.mTextPrice03 at the break, mTextPrice04 onward are
    // never searched, and the message names mTextPrice03.
    missingId: {
      id = R.id.mImageClear;
      ImageView mImageClear = rootView.findViewById(id);
      if (mImageClear == null) {
        break missingId;
      }

      id = R.id.mImageMoreDemand;
      ImageView mImageMoreDemand = rootView.findViewById(id);
      if (mImageMoreDemand == null) {
        break missingId;
      }

      id = R.id.mLinearAreaSelect;
      LinearLayout mLinearAreaSelect = rootView.findViewById(id);
      if (mLinearAreaSelect == null) {
        break missingId;
      }

      id = R.id.mLinearMoreDemand;
      LinearLayout mLinearMoreDemand = rootView.findViewById(id);
      if (mLinearMoreDemand == null) {
        break missingId;
      }

      id = R.id.mLinearMoreDemandVisible;
      LinearLayout mLinearMoreDemandVisible = rootView.findViewById(id);
      if (mLinearMoreDemandVisible == null) {
        break missingId;
      }

      id = R.id.mRecycleArea;
      RecyclerView mRecycleArea = rootView.findViewById(id);
      if (mRecycleArea == null) {
        break missingId;
      }

      id = R.id.mRecycleRoomNum;
      RecyclerView mRecycleRoomNum = rootView.findViewById(id);
      if (mRecycleRoomNum == null) {
        break missingId;
      }

      id = R.id.mSeekBar;
      SeekBar mSeekBar = rootView.findViewById(id);
      if (mSeekBar == null) {
        break missingId;
      }

      id = R.id.mTextAreaTitle;
      TextView mTextAreaTitle = rootView.findViewById(id);
      if (mTextAreaTitle == null) {
        break missingId;
      }

      id = R.id.mTextMoreDemand;
      TextView mTextMoreDemand = rootView.findViewById(id);
      if (mTextMoreDemand == null) {
        break missingId;
      }

      id = R.id.mTextPosition;
      TextView mTextPosition = rootView.findViewById(id);
      if (mTextPosition == null) {
        break missingId;
      }

      id = R.id.mTextPrice;
      TextView mTextPrice = rootView.findViewById(id);
      if (mTextPrice == null) {
        break missingId;
      }

      // The six price texts are searched in numeric order, so when several are absent the
      // lowest-numbered one is the one reported.
      id = R.id.mTextPrice01;
      TextView mTextPrice01 = rootView.findViewById(id);
      if (mTextPrice01 == null) {
        break missingId;
      }

      id = R.id.mTextPrice02;
      TextView mTextPrice02 = rootView.findViewById(id);
      if (mTextPrice02 == null) {
        break missingId;
      }

      id = R.id.mTextPrice03;
      TextView mTextPrice03 = rootView.findViewById(id);
      if (mTextPrice03 == null) {
        break missingId;
      }

      id = R.id.mTextPrice04;
      TextView mTextPrice04 = rootView.findViewById(id);
      if (mTextPrice04 == null) {
        break missingId;
      }

      id = R.id.mTextPrice05;
      TextView mTextPrice05 = rootView.findViewById(id);
      if (mTextPrice05 == null) {
        break missingId;
      }

      id = R.id.mTextPrice06;
      TextView mTextPrice06 = rootView.findViewById(id);
      if (mTextPrice06 == null) {
        break missingId;
      }

      id = R.id.mTextPriceHint;
      TextView mTextPriceHint = rootView.findViewById(id);
      if (mTextPriceHint == null) {
        break missingId;
      }

      id = R.id.mTextPriceTitle;
      TextView mTextPriceTitle = rootView.findViewById(id);
      if (mTextPriceTitle == null) {
        break missingId;
      }

      id = R.id.mTextPriceUnit;
      TextView mTextPriceUnit = rootView.findViewById(id);
      if (mTextPriceUnit == null) {
        break missingId;
      }

      id = R.id.mTextStartFindHouse;
      TextView mTextStartFindHouse = rootView.findViewById(id);
      if (mTextStartFindHouse == null) {
        break missingId;
      }

      id = R.id.mTrapezoidView;
      // A view with this ID of another class fails with ClassCastException here instead of the
      // missing-view message.
      TrapezoidView mTrapezoidView = rootView.findViewById(id);
      if (mTrapezoidView == null) {
        break missingId;
      }

      // Positional call with many TextView arguments in a row. Swapping two of them would compile
      // and bind the wrong views, so keep it aligned with the constructor.
      return new ActivityHeartHouseFilterBinding((LinearLayout) rootView, mImageClear,
          mImageMoreDemand, mLinearAreaSelect, mLinearMoreDemand, mLinearMoreDemandVisible,
          mRecycleArea, mRecycleRoomNum, mSeekBar, mTextAreaTitle, mTextMoreDemand, mTextPosition,
          mTextPrice, mTextPrice01, mTextPrice02, mTextPrice03, mTextPrice04, mTextPrice05,
          mTextPrice06, mTextPriceHint, mTextPriceTitle, mTextPriceUnit, mTextStartFindHouse,
          mTrapezoidView);
    }
    // Reached only through a break, with id naming the absent view; getResourceName turns it into
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
