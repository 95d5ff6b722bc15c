/*
 * Gives typed access to every part of a house detail commuter card. The parts are the containers
 * named for drive, public and walk, the has-destination and no-destination sections, their text
 * fields, and small point and divider views. inflate builds the hierarchy from the layout resource
 * and passes the root to bind, which looks up all twenty-one children by ID in a fixed order. The
 * binding is created only when every lookup succeeds. The first miss stops the search and throws a
 * NullPointerException naming that ID, and the root itself must be a LinearLayout.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutHouseDetailCommuterCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLayoutDrive;

  /**
   * bind requires both this section and mLayoutNoDestination to exist in the layout, so taking
   * either out of the layout resource makes every bind call throw.
   */
  @NonNull
  public final ConstraintLayout mLayoutHasDestination;

  @NonNull
  public final ConstraintLayout mLayoutNoDestination;

  @NonNull
  public final LinearLayout mLayoutPublic;

  @NonNull
  public final LinearLayout mLayoutWalk;

  @NonNull
  public final TextView mTextCommuteTime;

  /**
   * Each view with a 2 suffix has its own ID, separate from the view without the suffix, and is
   * looked up and required on its own.
   */
  @NonNull
  public final TextView mTextCommuteTime2;

  @NonNull
  public final TextView mTextDeparture;

  @NonNull
  public final TextView mTextDeparture2;

  @NonNull
  public final TextView mTextDestinationAddress;

  @NonNull
  public final TextView mTextDestinationAddress2;

  @NonNull
  public final TextView mTextDriveTime;

  @NonNull
  public final TextView mTextPublicTime;

  @NonNull
  public final TextView mTextWalkTime;

  /**
   * Typed as plain View, so any view type in the layout with this ID satisfies the lookup.
   */
  @NonNull
  public final View mViewDestinationPoint;

  @NonNull
  public final View mViewDestinationPoint2;

  @NonNull
  public final View mViewDivide1;

  @NonNull
  public final View mViewDivide2;

  @NonNull
  public final View mViewHasDestinationDivide;

  @NonNull
  public final View mViewOriginPoint;

  @NonNull
  public final View mViewOriginPoint2;

  /**
   * The parameter order must match the argument order in bind. Many neighbouring parameters share
   * a type, such as the nine TextViews, so swapping two would still compile and quietly bind the
   * wrong view.
   */
  private LayoutHouseDetailCommuterCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLayoutDrive, @NonNull ConstraintLayout mLayoutHasDestination,
      @NonNull ConstraintLayout mLayoutNoDestination, @NonNull LinearLayout mLayoutPublic,
      @NonNull LinearLayout mLayoutWalk, @NonNull TextView mTextCommuteTime,
      @NonNull TextView mTextCommuteTime2, @NonNull TextView mTextDeparture,
      @NonNull TextView mTextDeparture2, @NonNull TextView mTextDestinationAddress,
      @NonNull TextView mTextDestinationAddress2, @NonNull TextView mTextDriveTime,
      @NonNull TextView mTextPublicTime, @NonNull TextView mTextWalkTime,
      @NonNull View mViewDestinationPoint, @NonNull View mViewDestinationPoint2,
      @NonNull View mViewDivide1, @NonNull View mViewDivide2,
      @NonNull View mViewHasDestinationDivide, @NonNull View mViewOriginPoint,
      @NonNull View mViewOriginPoint2) {
    // Every field is final and assigned only here, so a binding always refers to the hierarchy it
    // was bound from; a newly inflated layout needs a new binding.
    this.rootView = rootView;
    this.mLayoutDrive = mLayoutDrive;
    this.mLayoutHasDestination = mLayoutHasDestination;
    this.mLayoutNoDestination = mLayoutNoDestination;
    this.mLayoutPublic = mLayoutPublic;
    this.mLayoutWalk = mLayoutWalk;
    this.mTextCommuteTime = mTextCommuteTime;
    this.mTextCommuteTime2 = mTextCommuteTime2;
    this.mTextDeparture = mTextDeparture;
    this.mTextDeparture2 = mTextDeparture2;
    this.mTextDestinationAddress = mTextDestinationAddress;
    this.mTextDestinationAddress2 = mTextDestinationAddress2;
    this.mTextDriveTime = mTextDriveTime;
    this.mTextPublicTime = mTextPublicTime;
    this.mTextWalkTime = mTextWalkTime;
    this.mViewDestinationPoint = mViewDestinationPoint;
    this.mViewDestinationPoint2 = mViewDestinationPoint2;
    this.mViewDivide1 = mViewDivide1;
    this.mViewDivide2 = mViewDivide2;
    this.mViewHasDestinationDivide = mViewHasDestinationDivide;
    this.mViewOriginPoint = mViewOriginPoint;
    this.mViewOriginPoint2 = mViewOriginPoint2;
  }

  /**
   * The LinearLayout root is the view a caller adds to a container after calling inflate with
   * attachToParent false.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseDetailCommuterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseDetailCommuterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_house_detail_commuter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseDetailCommuterCardBinding bind(@NonNull View rootView) {
    int id;
    // When several children are missing, the order of the lookups below decides which ID gets
    // reported. For example, if mLayoutDrive and mLayoutHasDestination exist but
    // mLayoutNoDestination does not, the break happens on the third lookup and id holds
    // R.id.mLayoutNoDestination, even if later views are also absent.
    missingId: {
      id = R.id.mLayoutDrive;
      LinearLayout mLayoutDrive = rootView.findViewById(id);
      if (mLayoutDrive == null) {
        break missingId;
      }

      id = R.id.mLayoutHasDestination;
      ConstraintLayout mLayoutHasDestination = rootView.findViewById(id);
      if (mLayoutHasDestination == null) {
        break missingId;
      }

      id = R.id.mLayoutNoDestination;
      ConstraintLayout mLayoutNoDestination = rootView.findViewById(id);
      if (mLayoutNoDestination == null) {
        break missingId;
      }

      id = R.id.mLayoutPublic;
      LinearLayout mLayoutPublic = rootView.findViewById(id);
      if (mLayoutPublic == null) {
        break missingId;
      }

      id = R.id.mLayoutWalk;
      LinearLayout mLayoutWalk = rootView.findViewById(id);
      if (mLayoutWalk == null) {
        break missingId;
      }

      id = R.id.mTextCommuteTime;
      TextView mTextCommuteTime = rootView.findViewById(id);
      if (mTextCommuteTime == null) {
        break missingId;
      }

      id = R.id.mTextCommuteTime2;
      TextView mTextCommuteTime2 = rootView.findViewById(id);
      if (mTextCommuteTime2 == null) {
        break missingId;
      }

      id = R.id.mTextDeparture;
      TextView mTextDeparture = rootView.findViewById(id);
      if (mTextDeparture == null) {
        break missingId;
      }

      id = R.id.mTextDeparture2;
      TextView mTextDeparture2 = rootView.findViewById(id);
      if (mTextDeparture2 == null) {
        break missingId;
      }

      id = R.id.mTextDestinationAddress;
      TextView mTextDestinationAddress = rootView.findViewById(id);
      if (mTextDestinationAddress == null) {
        break missingId;
      }

      id = R.id.mTextDestinationAddress2;
      TextView mTextDestinationAddress2 = rootView.findViewById(id);
      if (mTextDestinationAddress2 == null) {
        break missingId;
      }

      id = R.id.mTextDriveTime;
      TextView mTextDriveTime = rootView.findViewById(id);
      if (mTextDriveTime == null) {
        break missingId;
      }

      id = R.id.mTextPublicTime;
      TextView mTextPublicTime = rootView.findViewById(id);
      if (mTextPublicTime == null) {
        break missingId;
      }

      id = R.id.mTextWalkTime;
      TextView mTextWalkTime = rootView.findViewById(id);
      if (mTextWalkTime == null) {
        break missingId;
      }

      id = R.id.mViewDestinationPoint;
      View mViewDestinationPoint = rootView.findViewById(id);
      if (mViewDestinationPoint == null) {
        break missingId;
      }

      id = R.id.mViewDestinationPoint2;
      View mViewDestinationPoint2 = rootView.findViewById(id);
      if (mViewDestinationPoint2 == null) {
        break missingId;
      }

      id = R.id.mViewDivide1;
      View mViewDivide1 = rootView.findViewById(id);
      if (mViewDivide1 == null) {
        break missingId;
      }

      id = R.id.mViewDivide2;
      View mViewDivide2 = rootView.findViewById(id);
      if (mViewDivide2 == null) {
        break missingId;
      }

      id = R.id.mViewHasDestinationDivide;
      View mViewHasDestinationDivide = rootView.findViewById(id);
      if (mViewHasDestinationDivide == null) {
        break missingId;
      }

      id = R.id.mViewOriginPoint;
      View mViewOriginPoint = rootView.findViewById(id);
      if (mViewOriginPoint == null) {
        break missingId;
      }

      id = R.id.mViewOriginPoint2;
      View mViewOriginPoint2 = rootView.findViewById(id);
      if (mViewOriginPoint2 == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups have returned non-null views; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutHouseDetailCommuterCardBinding((LinearLayout) rootView, mLayoutDrive,
          mLayoutHasDestination, mLayoutNoDestination, mLayoutPublic, mLayoutWalk, mTextCommuteTime,
          mTextCommuteTime2, mTextDeparture, mTextDeparture2, mTextDestinationAddress,
          mTextDestinationAddress2, mTextDriveTime, mTextPublicTime, mTextWalkTime,
          mViewDestinationPoint, mViewDestinationPoint2, mViewDivide1, mViewDivide2,
          mViewHasDestinationDivide, mViewOriginPoint, mViewOriginPoint2);
    }
    // getResourceName yields package:type/entry, for example com.dorranor:id/mTextWalkTime.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure is a NullPointerException even though nothing was dereferenced, so
    // code that handles it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
