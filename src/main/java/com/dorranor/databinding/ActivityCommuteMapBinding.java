/*
 * Binds the views of the commute map layout to typed fields: a map view, a departure row, a
 * destination row, a cost label and four matching sets of container, image and text views for bus,
 * drive, ride and walk. inflate loads R.layout.activity_commute_map and hands the root to bind.
 * bind resolves twenty-three child views in a fixed order and builds the object only when every
 * one is found. The first absent view ends the lookups and is reported by resource name. The
 * layout's root must be a RelativeLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.dorranor.R;

public final class ActivityCommuteMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike every other field, this view is resolved with an id from the tuipusher package's R
   * class rather than com.dorranor.R, so the inflated layout must carry that id.
   */
  @NonNull
  public final ImageView mImageBack;

  /**
   * The mImgTransport, mLayoutTransport and mTextTransport fields come in matching sets for bus,
   * drive, ride and walk. Adding a mode needs a field, a constructor parameter and a lookup in
   * bind for each of the three.
   */
  @NonNull
  public final ImageView mImgTransportBus;

  @NonNull
  public final ImageView mImgTransportDrive;

  @NonNull
  public final ImageView mImgTransportRide;

  @NonNull
  public final ImageView mImgTransportWalk;

  @NonNull
  public final LinearLayout mLayoutCommuteAddress;

  /**
   * Both alter rows are RelativeLayouts, unlike the other containers. Their views in the layout
   * must have that type, or assigning the findViewById result throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout mLayoutDepartureAlter;

  @NonNull
  public final RelativeLayout mLayoutDestinationAlter;

  @NonNull
  public final LinearLayout mLayoutTransportBus;

  @NonNull
  public final LinearLayout mLayoutTransportCard;

  @NonNull
  public final LinearLayout mLayoutTransportDrive;

  @NonNull
  public final LinearLayout mLayoutTransportRide;

  @NonNull
  public final LinearLayout mLayoutTransportWalk;

  @NonNull
  public final LinearLayout mLayoutTransportationTab;

  /**
   * Held like any other child view; nothing in this class calls into it.
   */
  @NonNull
  public final MapView mMapView;

  @NonNull
  public final TextView mTextDeparture;

  @NonNull
  public final TextView mTextDestination;

  @NonNull
  public final TextView mTextTransportBus;

  @NonNull
  public final TextView mTextTransportCost;

  @NonNull
  public final TextView mTextTransportDrive;

  @NonNull
  public final TextView mTextTransportRide;

  @NonNull
  public final TextView mTextTransportWalk;

  @NonNull
  public final TextView mTextTransportWay;

  /**
   * Takes the root plus twenty-three views in the same order bind resolves them. Only bind calls
   * it, after all lookups succeeded.
   */
  private ActivityCommuteMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImageBack, @NonNull ImageView mImgTransportBus,
      @NonNull ImageView mImgTransportDrive, @NonNull ImageView mImgTransportRide,
      @NonNull ImageView mImgTransportWalk, @NonNull LinearLayout mLayoutCommuteAddress,
      @NonNull RelativeLayout mLayoutDepartureAlter,
      @NonNull RelativeLayout mLayoutDestinationAlter, @NonNull LinearLayout mLayoutTransportBus,
      @NonNull LinearLayout mLayoutTransportCard,
      @NonNull LinearLayout mLayoutTransportDrive, @NonNull LinearLayout mLayoutTransportRide,
      @NonNull LinearLayout mLayoutTransportWalk,
      @NonNull LinearLayout mLayoutTransportationTab, @NonNull MapView mMapView,
      @NonNull TextView mTextDeparture, @NonNull TextView mTextDestination,
      @NonNull TextView mTextTransportBus, @NonNull TextView mTextTransportCost,
      @NonNull TextView mTextTransportDrive, @NonNull TextView mTextTransportRide,
      @NonNull TextView mTextTransportWalk, @NonNull TextView mTextTransportWay) {
    this.rootView = rootView;
    this.mImageBack = mImageBack;
    this.mImgTransportBus = mImgTransportBus;
    this.mImgTransportDrive = mImgTransportDrive;
    this.mImgTransportRide = mImgTransportRide;
    this.mImgTransportWalk = mImgTransportWalk;
    this.mLayoutCommuteAddress = mLayoutCommuteAddress;
    this.mLayoutDepartureAlter = mLayoutDepartureAlter;
    this.mLayoutDestinationAlter = mLayoutDestinationAlter;
    this.mLayoutTransportBus = mLayoutTransportBus;
    this.mLayoutTransportCard = mLayoutTransportCard;
    this.mLayoutTransportDrive = mLayoutTransportDrive;
    this.mLayoutTransportRide = mLayoutTransportRide;
    this.mLayoutTransportWalk = mLayoutTransportWalk;
    this.mLayoutTransportationTab = mLayoutTransportationTab;
    this.mMapView = mMapView;
    this.mTextDeparture = mTextDeparture;
    this.mTextDestination = mTextDestination;
    this.mTextTransportBus = mTextTransportBus;
    this.mTextTransportCost = mTextTransportCost;
    this.mTextTransportDrive = mTextTransportDrive;
    this.mTextTransportRide = mTextTransportRide;
    this.mTextTransportWalk = mTextTransportWalk;
    this.mTextTransportWay = mTextTransportWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommuteMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommuteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the separate addView keeps bind working on the
    // layout's own root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_commute_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommuteMapBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error.
    int id;
    // Lookups follow field order, so if both mMapView and mTextDeparture are absent the error
    // names mMapView, the earlier one.
    missingId: {
      // This id comes from com.tencent.qcloud.tuikit.tuipusher.R, so changing or removing it there
      // changes or breaks this lookup while the other ids stay unaffected.
      id = com.tencent.qcloud.tuikit.tuipusher.R.id.mImageBack;
      ImageView mImageBack = rootView.findViewById(id);
      if (mImageBack == null) {
        break missingId;
      }

      id = R.id.mImgTransportBus;
      ImageView mImgTransportBus = rootView.findViewById(id);
      if (mImgTransportBus == null) {
        break missingId;
      }

      id = R.id.mImgTransportDrive;
      ImageView mImgTransportDrive = rootView.findViewById(id);
      if (mImgTransportDrive == null) {
        break missingId;
      }

      id = R.id.mImgTransportRide;
      ImageView mImgTransportRide = rootView.findViewById(id);
      if (mImgTransportRide == null) {
        break missingId;
      }

      id = R.id.mImgTransportWalk;
      ImageView mImgTransportWalk = rootView.findViewById(id);
      if (mImgTransportWalk == null) {
        break missingId;
      }

      id = R.id.mLayoutCommuteAddress;
      LinearLayout mLayoutCommuteAddress = rootView.findViewById(id);
      if (mLayoutCommuteAddress == null) {
        break missingId;
      }

      id = R.id.mLayoutDepartureAlter;
      RelativeLayout mLayoutDepartureAlter = rootView.findViewById(id);
      if (mLayoutDepartureAlter == null) {
        break missingId;
      }

      id = R.id.mLayoutDestinationAlter;
      RelativeLayout mLayoutDestinationAlter = rootView.findViewById(id);
      if (mLayoutDestinationAlter == null) {
        break missingId;
      }

      id = R.id.mLayoutTransportBus;
      LinearLayout mLayoutTransportBus = rootView.findViewById(id);
      if (mLayoutTransportBus == null) {
        break missingId;
      }

      id = R.id.mLayoutTransportCard;
      LinearLayout mLayoutTransportCard = rootView.findViewById(id);
      if (mLayoutTransportCard == null) {
        break missingId;
      }

      id = R.id.mLayoutTransportDrive;
      LinearLayout mLayoutTransportDrive = rootView.findViewById(id);
      if (mLayoutTransportDrive == null) {
        break missingId;
      }

      id = R.id.mLayoutTransportRide;
      LinearLayout mLayoutTransportRide = rootView.findViewById(id);
      if (mLayoutTransportRide == null) {
        break missingId;
      }

      id = R.id.mLayoutTransportWalk;
      LinearLayout mLayoutTransportWalk = rootView.findViewById(id);
      if (mLayoutTransportWalk == null) {
        break missingId;
      }

      id = R.id.mLayoutTransportationTab;
      LinearLayout mLayoutTransportationTab = rootView.findViewById(id);
      if (mLayoutTransportationTab == null) {
        break missingId;
      }

      id = R.id.mMapView;
      MapView mMapView = rootView.findViewById(id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.mTextDeparture;
      TextView mTextDeparture = rootView.findViewById(id);
      if (mTextDeparture == null) {
        break missingId;
      }

      id = R.id.mTextDestination;
      TextView mTextDestination = rootView.findViewById(id);
      if (mTextDestination == null) {
        break missingId;
      }

      id = R.id.mTextTransportBus;
      TextView mTextTransportBus = rootView.findViewById(id);
      if (mTextTransportBus == null) {
        break missingId;
      }

      id = R.id.mTextTransportCost;
      TextView mTextTransportCost = rootView.findViewById(id);
      if (mTextTransportCost == null) {
        break missingId;
      }

      id = R.id.mTextTransportDrive;
      TextView mTextTransportDrive = rootView.findViewById(id);
      if (mTextTransportDrive == null) {
        break missingId;
      }

      id = R.id.mTextTransportRide;
      TextView mTextTransportRide = rootView.findViewById(id);
      if (mTextTransportRide == null) {
        break missingId;
      }

      id = R.id.mTextTransportWalk;
      TextView mTextTransportWalk = rootView.findViewById(id);
      if (mTextTransportWalk == null) {
        break missingId;
      }

      id = R.id.mTextTransportWay;
      TextView mTextTransportWay = rootView.findViewById(id);
      if (mTextTransportWay == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ActivityCommuteMapBinding((RelativeLayout) rootView, mImageBack, mImgTransportBus,
          mImgTransportDrive, mImgTransportRide, mImgTransportWalk, mLayoutCommuteAddress,
          mLayoutDepartureAlter, mLayoutDestinationAlter, mLayoutTransportBus,
          mLayoutTransportCard, mLayoutTransportDrive, mLayoutTransportRide, mLayoutTransportWalk,
          mLayoutTransportationTab, mMapView, mTextDeparture, mTextDestination,
          mTextTransportBus, mTextTransportCost, mTextTransportDrive, mTextTransportRide,
          mTextTransportWalk, mTextTransportWay);
    }
    // The message carries the package:id/name form, for example ending in id/mTextTransportCost
    // when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
