/*
 * Holds typed references to the eight child views of the adapter_item_lease_house layout, rooted
 * at a ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up each
 * child by id and throws, naming the first id it cannot find; it calls the private constructor
 * only after that, so a returned binding has every field filled.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

public final class AdapterItemLeaseHouseBinding implements ViewBinding {
  /**
   * The same object bind received. Its class must be ConstraintLayout or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHouseCover;

  @NonNull
  public final AppCompatImageView ivHouseVideo;

  @NonNull
  public final AppCompatImageView ivHouseVr;

  @NonNull
  public final LinearLayoutCompat layoutHouseTagsList;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseCellPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseCellPriceUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseInfo;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseName;

  /**
   * Only bind calls this, after every lookup has passed its null check; the constructor itself
   * validates nothing.
   */
  private AdapterItemLeaseHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHouseCover, @NonNull AppCompatImageView ivHouseVideo,
      @NonNull AppCompatImageView ivHouseVr,
      @NonNull LinearLayoutCompat layoutHouseTagsList,
      @NonNull ExcludeFontPaddingTextView tvHouseCellPrice,
      @NonNull ExcludeFontPaddingTextView tvHouseCellPriceUnit,
      @NonNull ExcludeFontPaddingTextView tvHouseInfo,
      @NonNull ExcludeFontPaddingTextView tvHouseName) {
    this.rootView = rootView;
    this.ivHouseCover = ivHouseCover;
    this.ivHouseVideo = ivHouseVideo;
    this.ivHouseVr = ivHouseVr;
    this.layoutHouseTagsList = layoutHouseTagsList;
    this.tvHouseCellPrice = tvHouseCellPrice;
    this.tvHouseCellPriceUnit = tvHouseCellPriceUnit;
    this.tvHouseInfo = tvHouseInfo;
    this.tvHouseName = tvHouseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root element's layout_ attributes are not turned into LayoutParams.
   * Use the three-argument overload when the item is placed in a container.
   */
  @NonNull
  public static AdapterItemLeaseHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLeaseHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root, not parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.adapter_item_lease_house, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids in declaration order and stops at the first absent one. A view found
   * under an id but of another class throws ClassCastException at its cast rather than reaching
   * the null check.
   */
  @NonNull
  public static AdapterItemLeaseHouseBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return with id still set to the failed lookup, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.iv_house_cover;
      AppCompatImageView ivHouseCover = (AppCompatImageView) rootView.findViewById(id);
      if (ivHouseCover == null) {
        break missingId;
      }

      id = R.id.iv_house_video;
      AppCompatImageView ivHouseVideo = (AppCompatImageView) rootView.findViewById(id);
      if (ivHouseVideo == null) {
        break missingId;
      }

      id = R.id.iv_house_vr;
      AppCompatImageView ivHouseVr = (AppCompatImageView) rootView.findViewById(id);
      if (ivHouseVr == null) {
        break missingId;
      }

      id = R.id.layout_house_TagsList;
      LinearLayoutCompat layoutHouseTagsList = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutHouseTagsList == null) {
        break missingId;
      }

      id = R.id.tv_house_cellPrice;
      ExcludeFontPaddingTextView tvHouseCellPrice = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseCellPrice == null) {
        break missingId;
      }

      id = R.id.tv_house_cellPriceUnit;
      ExcludeFontPaddingTextView tvHouseCellPriceUnit = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseCellPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_house_info;
      ExcludeFontPaddingTextView tvHouseInfo = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      ExcludeFontPaddingTextView tvHouseName = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups was null. The root cast still fails if the top
      // element is not a ConstraintLayout.
      return new AdapterItemLeaseHouseBinding((ConstraintLayout) rootView, ivHouseCover,
          ivHouseVideo, ivHouseVr, layoutHouseTagsList, tvHouseCellPrice, tvHouseCellPriceUnit,
          tvHouseInfo, tvHouseName);
    }
    // Converts the last assigned id into its resource name, so the exception text names the
    // missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
