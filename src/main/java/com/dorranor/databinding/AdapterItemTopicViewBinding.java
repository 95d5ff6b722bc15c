/*
 * Wraps an already-inflated view tree so its 28 required child views are reachable as typed final
 * fields instead of repeated lookups. Both inflate methods build the tree from the
 * adapter_item_topic_view layout resource and hand the root to bind. bind looks up each child by
 * ID, stops at the first one that is absent, and otherwise passes the root and every child to the
 * private constructor. The resulting object has no mutable state of its own: callers change the
 * views through the public fields and use getRoot to place the tree in a container.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * layout's concrete fields.
 */
public final class AdapterItemTopicViewBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts whatever view it receives to ConstraintLayout, so the
   * layout's top-level element must be that type, or bind fails with ClassCastException once every
   * child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared only as View, not ImageView, so callers can change visibility, size or background
   * directly but need a cast for any image-specific call.
   */
  @NonNull
  public final View mImgTopicBlueProportion;

  @NonNull
  public final ImageView mImgTopicBlueStandpoint;

  /**
   * The three avatar fields are typed as CircleImageView, and bind casts the found views to that
   * class, so the layout must declare these IDs as that widget or a subclass of it.
   */
  @NonNull
  public final CircleImageView mImgTopicCustomerAvatar1;

  @NonNull
  public final CircleImageView mImgTopicCustomerAvatar2;

  @NonNull
  public final CircleImageView mImgTopicCustomerAvatar3;

  @NonNull
  public final View mImgTopicProportionBar;

  @NonNull
  public final View mImgTopicRedProportion;

  @NonNull
  public final ImageView mImgTopicRedStandpoint;

  @NonNull
  public final ImageView mImgTopicStandpointMiddle;

  @NonNull
  public final ImageView mImgTopicStandpointPK;

  @NonNull
  public final ImageView mImgTopicStatusEnd;

  /**
   * Nested ConstraintLayout inside the root. findViewById searches all descendants, so bind finds
   * it and the views inside it at any depth.
   */
  @NonNull
  public final ConstraintLayout mLayoutTopicActivityInfo;

  @NonNull
  public final LinearLayout mLayoutTopicBlueStandpointBg;

  @NonNull
  public final ConstraintLayout mLayoutTopicProportion;

  @NonNull
  public final LinearLayout mLayoutTopicRedStandpointBg;

  @NonNull
  public final TextView mTextTopicApprovalBlue;

  @NonNull
  public final TextView mTextTopicApprovalRed;

  @NonNull
  public final TextView mTextTopicBlueProportion;

  @NonNull
  public final TextView mTextTopicBlueStandPoint;

  @NonNull
  public final TextView mTextTopicBlueStandPointName;

  @NonNull
  public final TextView mTextTopicEndStatus;

  @NonNull
  public final TextView mTextTopicJoinNumber;

  @NonNull
  public final TextView mTextTopicRedProportion;

  @NonNull
  public final TextView mTextTopicRedStandPoint;

  @NonNull
  public final TextView mTextTopicRedStandPointName;

  @NonNull
  public final TextView mTextTopicSupportBlue;

  @NonNull
  public final TextView mTextTopicSupportRed;

  @NonNull
  public final TextView mTextTopicTitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * this runs. Many parameters share a type, so a swapped argument in the call at the end of bind
   * would compile without error; that call must follow this signature's order exactly.
   */
  private AdapterItemTopicViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mImgTopicBlueProportion, @NonNull ImageView mImgTopicBlueStandpoint,
      @NonNull CircleImageView mImgTopicCustomerAvatar1,
      @NonNull CircleImageView mImgTopicCustomerAvatar2,
      @NonNull CircleImageView mImgTopicCustomerAvatar3, @NonNull View mImgTopicProportionBar,
      @NonNull View mImgTopicRedProportion, @NonNull ImageView mImgTopicRedStandpoint,
      @NonNull ImageView mImgTopicStandpointMiddle, @NonNull ImageView mImgTopicStandpointPK,
      @NonNull ImageView mImgTopicStatusEnd, @NonNull ConstraintLayout mLayoutTopicActivityInfo,
      @NonNull LinearLayout mLayoutTopicBlueStandpointBg,
      @NonNull ConstraintLayout mLayoutTopicProportion,
      @NonNull LinearLayout mLayoutTopicRedStandpointBg, @NonNull TextView mTextTopicApprovalBlue,
      @NonNull TextView mTextTopicApprovalRed, @NonNull TextView mTextTopicBlueProportion,
      @NonNull TextView mTextTopicBlueStandPoint, @NonNull TextView mTextTopicBlueStandPointName,
      @NonNull TextView mTextTopicEndStatus, @NonNull TextView mTextTopicJoinNumber,
      @NonNull TextView mTextTopicRedProportion, @NonNull TextView mTextTopicRedStandPoint,
      @NonNull TextView mTextTopicRedStandPointName, @NonNull TextView mTextTopicSupportBlue,
      @NonNull TextView mTextTopicSupportRed, @NonNull TextView mTextTopicTitle) {
    this.rootView = rootView;
    this.mImgTopicBlueProportion = mImgTopicBlueProportion;
    this.mImgTopicBlueStandpoint = mImgTopicBlueStandpoint;
    this.mImgTopicCustomerAvatar1 = mImgTopicCustomerAvatar1;
    this.mImgTopicCustomerAvatar2 = mImgTopicCustomerAvatar2;
    this.mImgTopicCustomerAvatar3 = mImgTopicCustomerAvatar3;
    this.mImgTopicProportionBar = mImgTopicProportionBar;
    this.mImgTopicRedProportion = mImgTopicRedProportion;
    this.mImgTopicRedStandpoint = mImgTopicRedStandpoint;
    this.mImgTopicStandpointMiddle = mImgTopicStandpointMiddle;
    this.mImgTopicStandpointPK = mImgTopicStandpointPK;
    this.mImgTopicStatusEnd = mImgTopicStatusEnd;
    this.mLayoutTopicActivityInfo = mLayoutTopicActivityInfo;
    this.mLayoutTopicBlueStandpointBg = mLayoutTopicBlueStandpointBg;
    this.mLayoutTopicProportion = mLayoutTopicProportion;
    this.mLayoutTopicRedStandpointBg = mLayoutTopicRedStandpointBg;
    this.mTextTopicApprovalBlue = mTextTopicApprovalBlue;
    this.mTextTopicApprovalRed = mTextTopicApprovalRed;
    this.mTextTopicBlueProportion = mTextTopicBlueProportion;
    this.mTextTopicBlueStandPoint = mTextTopicBlueStandPoint;
    this.mTextTopicBlueStandPointName = mTextTopicBlueStandPointName;
    this.mTextTopicEndStatus = mTextTopicEndStatus;
    this.mTextTopicJoinNumber = mTextTopicJoinNumber;
    this.mTextTopicRedProportion = mTextTopicRedProportion;
    this.mTextTopicRedStandPoint = mTextTopicRedStandPoint;
    this.mTextTopicRedStandPointName = mTextTopicRedStandPointName;
    this.mTextTopicSupportBlue = mTextTopicSupportBlue;
    this.mTextTopicSupportRed = mTextTopicSupportRed;
    this.mTextTopicTitle = mTextTopicTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, and the covariant return type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is attached
   * nowhere; the caller must add it to a container later.
   */
  @NonNull
  public static AdapterItemTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, is still passed to the inflater so that layout attributes on the root
   * element become LayoutParams for that parent. attachToRoot stays false, so the inflater returns
   * the layout's own root, which bind needs, rather than the parent.
   */
  @NonNull
  public static AdapterItemTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_topic_view, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException. The
    // one-argument overload always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind then throws for a missing view, the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a tree the caller inflated some other way, as long as that tree
   * holds every required ID.
   */
  @NonNull
  public static AdapterItemTopicViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // Labeled block used as a forward jump: any break skips the successful return below and falls
    // through to the single error path after the block.
    missingId: {
      // Lookups run in field order, and only the first absent ID is reported. If both
      // mTextTopicEndStatus and mTextTopicTitle were missing, the check after mTextTopicEndStatus
      // breaks first, and only that name appears in the message.
      id = R.id.mImgTopicBlueProportion;
      View mImgTopicBlueProportion = rootView.findViewById(id);
      if (mImgTopicBlueProportion == null) {
        break missingId;
      }

      id = R.id.mImgTopicBlueStandpoint;
      // When a view with this ID exists but is not an ImageView, the cast throws
      // ClassCastException rather than the missing-view error. The same holds for every typed
      // lookup that follows.
      ImageView mImgTopicBlueStandpoint = (ImageView) rootView.findViewById(id);
      if (mImgTopicBlueStandpoint == null) {
        break missingId;
      }

      id = R.id.mImgTopicCustomerAvatar1;
      CircleImageView mImgTopicCustomerAvatar1 = (CircleImageView) rootView.findViewById(id);
      if (mImgTopicCustomerAvatar1 == null) {
        break missingId;
      }

      id = R.id.mImgTopicCustomerAvatar2;
      CircleImageView mImgTopicCustomerAvatar2 = (CircleImageView) rootView.findViewById(id);
      if (mImgTopicCustomerAvatar2 == null) {
        break missingId;
      }

      id = R.id.mImgTopicCustomerAvatar3;
      CircleImageView mImgTopicCustomerAvatar3 = (CircleImageView) rootView.findViewById(id);
      if (mImgTopicCustomerAvatar3 == null) {
        break missingId;
      }

      id = R.id.mImgTopicProportionBar;
      View mImgTopicProportionBar = rootView.findViewById(id);
      if (mImgTopicProportionBar == null) {
        break missingId;
      }

      id = R.id.mImgTopicRedProportion;
      View mImgTopicRedProportion = rootView.findViewById(id);
      if (mImgTopicRedProportion == null) {
        break missingId;
      }

      id = R.id.mImgTopicRedStandpoint;
      ImageView mImgTopicRedStandpoint = (ImageView) rootView.findViewById(id);
      if (mImgTopicRedStandpoint == null) {
        break missingId;
      }

      id = R.id.mImgTopicStandpointMiddle;
      ImageView mImgTopicStandpointMiddle = (ImageView) rootView.findViewById(id);
      if (mImgTopicStandpointMiddle == null) {
        break missingId;
      }

      id = R.id.mImgTopicStandpointPK;
      ImageView mImgTopicStandpointPK = (ImageView) rootView.findViewById(id);
      if (mImgTopicStandpointPK == null) {
        break missingId;
      }

      id = R.id.mImgTopicStatusEnd;
      ImageView mImgTopicStatusEnd = (ImageView) rootView.findViewById(id);
      if (mImgTopicStatusEnd == null) {
        break missingId;
      }

      id = R.id.mLayoutTopicActivityInfo;
      ConstraintLayout mLayoutTopicActivityInfo = (ConstraintLayout) rootView.findViewById(id);
      if (mLayoutTopicActivityInfo == null) {
        break missingId;
      }

      id = R.id.mLayoutTopicBlueStandpointBg;
      LinearLayout mLayoutTopicBlueStandpointBg = (LinearLayout) rootView.findViewById(id);
      if (mLayoutTopicBlueStandpointBg == null) {
        break missingId;
      }

      id = R.id.mLayoutTopicProportion;
      ConstraintLayout mLayoutTopicProportion = (ConstraintLayout) rootView.findViewById(id);
      if (mLayoutTopicProportion == null) {
        break missingId;
      }

      id = R.id.mLayoutTopicRedStandpointBg;
      LinearLayout mLayoutTopicRedStandpointBg = (LinearLayout) rootView.findViewById(id);
      if (mLayoutTopicRedStandpointBg == null) {
        break missingId;
      }

      id = R.id.mTextTopicApprovalBlue;
      TextView mTextTopicApprovalBlue = (TextView) rootView.findViewById(id);
      if (mTextTopicApprovalBlue == null) {
        break missingId;
      }

      id = R.id.mTextTopicApprovalRed;
      TextView mTextTopicApprovalRed = (TextView) rootView.findViewById(id);
      if (mTextTopicApprovalRed == null) {
        break missingId;
      }

      id = R.id.mTextTopicBlueProportion;
      TextView mTextTopicBlueProportion = (TextView) rootView.findViewById(id);
      if (mTextTopicBlueProportion == null) {
        break missingId;
      }

      id = R.id.mTextTopicBlueStandPoint;
      TextView mTextTopicBlueStandPoint = (TextView) rootView.findViewById(id);
      if (mTextTopicBlueStandPoint == null) {
        break missingId;
      }

      id = R.id.mTextTopicBlueStandPointName;
      TextView mTextTopicBlueStandPointName = (TextView) rootView.findViewById(id);
      if (mTextTopicBlueStandPointName == null) {
        break missingId;
      }

      id = R.id.mTextTopicEndStatus;
      TextView mTextTopicEndStatus = (TextView) rootView.findViewById(id);
      if (mTextTopicEndStatus == null) {
        break missingId;
      }

      id = R.id.mTextTopicJoinNumber;
      TextView mTextTopicJoinNumber = (TextView) rootView.findViewById(id);
      if (mTextTopicJoinNumber == null) {
        break missingId;
      }

      id = R.id.mTextTopicRedProportion;
      TextView mTextTopicRedProportion = (TextView) rootView.findViewById(id);
      if (mTextTopicRedProportion == null) {
        break missingId;
      }

      id = R.id.mTextTopicRedStandPoint;
      TextView mTextTopicRedStandPoint = (TextView) rootView.findViewById(id);
      if (mTextTopicRedStandPoint == null) {
        break missingId;
      }

      id = R.id.mTextTopicRedStandPointName;
      TextView mTextTopicRedStandPointName = (TextView) rootView.findViewById(id);
      if (mTextTopicRedStandPointName == null) {
        break missingId;
      }

      id = R.id.mTextTopicSupportBlue;
      TextView mTextTopicSupportBlue = (TextView) rootView.findViewById(id);
      if (mTextTopicSupportBlue == null) {
        break missingId;
      }

      id = R.id.mTextTopicSupportRed;
      TextView mTextTopicSupportRed = (TextView) rootView.findViewById(id);
      if (mTextTopicSupportRed == null) {
        break missingId;
      }

      id = R.id.mTextTopicTitle;
      TextView mTextTopicTitle = (TextView) rootView.findViewById(id);
      if (mTextTopicTitle == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null. The root cast happens here, last, so
      // a root of the wrong type is detected only after every child has been found.
      return new AdapterItemTopicViewBinding((ConstraintLayout) rootView, mImgTopicBlueProportion,
          mImgTopicBlueStandpoint, mImgTopicCustomerAvatar1, mImgTopicCustomerAvatar2,
          mImgTopicCustomerAvatar3, mImgTopicProportionBar, mImgTopicRedProportion,
          mImgTopicRedStandpoint, mImgTopicStandpointMiddle, mImgTopicStandpointPK,
          mImgTopicStatusEnd, mLayoutTopicActivityInfo, mLayoutTopicBlueStandpointBg,
          mLayoutTopicProportion, mLayoutTopicRedStandpointBg, mTextTopicApprovalBlue,
          mTextTopicApprovalRed, mTextTopicBlueProportion, mTextTopicBlueStandPoint,
          mTextTopicBlueStandPointName, mTextTopicEndStatus, mTextTopicJoinNumber,
          mTextTopicRedProportion, mTextTopicRedStandPoint, mTextTopicRedStandPointName,
          mTextTopicSupportBlue, mTextTopicSupportRed, mTextTopicTitle);
    }
    // Resources.getResourceName turns the numeric ID into its full package:type/entry name, so the
    // message names the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the ID name, so the failure points to the layout mismatch at bind time
    // rather than surfacing later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
