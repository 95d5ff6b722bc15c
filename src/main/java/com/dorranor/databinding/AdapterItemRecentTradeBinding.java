/*
 * Holds typed references to seven child views (two images and five text views) of the
 * adapter_item_recent_trade layout under its ConstraintLayout root. The inflate overloads create
 * the view tree from that layout and delegate to bind. bind checks that every required child
 * exists before any binding object is built, so a binding that is returned never has an unset
 * field. The same bind path serves views that were inflated elsewhere, such as a recycled item
 * view.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemRecentTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImgHouseCover;

  @NonNull
  public final ImageView mImgHouseTradeFinish;

  @NonNull
  public final TextView mTextHouseEstateName;

  @NonNull
  public final TextView mTextHouseTradeDayNum;

  @NonNull
  public final TextView mTextHouseTradePrice;

  @NonNull
  public final TextView mTextHouseTradePriceTitle;

  @NonNull
  public final TextView mTextHouseTypeInfo;

  private AdapterItemRecentTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mImgHouseCover, @NonNull ImageView mImgHouseTradeFinish,
      @NonNull TextView mTextHouseEstateName, @NonNull TextView mTextHouseTradeDayNum,
      @NonNull TextView mTextHouseTradePrice, @NonNull TextView mTextHouseTradePriceTitle,
      @NonNull TextView mTextHouseTypeInfo) {
    this.rootView = rootView;
    this.mImgHouseCover = mImgHouseCover;
    this.mImgHouseTradeFinish = mImgHouseTradeFinish;
    this.mTextHouseEstateName = mTextHouseEstateName;
    this.mTextHouseTradeDayNum = mTextHouseTradeDayNum;
    this.mTextHouseTradePrice = mTextHouseTradePrice;
    this.mTextHouseTradePriceTitle = mTextHouseTradePriceTitle;
    this.mTextHouseTypeInfo = mTextHouseTypeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemRecentTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be turned into
    // LayoutParams against, and the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemRecentTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so parent only supplies layout parameters. Attaching
    // happens solely through the addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_recent_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemRecentTradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The seven lookups run in a fixed order, and each one records its ID in id first. The first
    // lookup that returns null leaves the labeled block with id still holding that view's ID. If
    // the cover and finish images are found but mTextHouseEstateName is not, the exception names
    // mTextHouseEstateName, and the later four views are never searched.
    missingId: {
      id = R.id.mImgHouseCover;
      ImageView mImgHouseCover = rootView.findViewById(id);
      if (mImgHouseCover == null) {
        break missingId;
      }

      id = R.id.mImgHouseTradeFinish;
      ImageView mImgHouseTradeFinish = rootView.findViewById(id);
      if (mImgHouseTradeFinish == null) {
        break missingId;
      }

      id = R.id.mTextHouseEstateName;
      TextView mTextHouseEstateName = rootView.findViewById(id);
      if (mTextHouseEstateName == null) {
        break missingId;
      }

      id = R.id.mTextHouseTradeDayNum;
      TextView mTextHouseTradeDayNum = rootView.findViewById(id);
      if (mTextHouseTradeDayNum == null) {
        break missingId;
      }

      id = R.id.mTextHouseTradePrice;
      TextView mTextHouseTradePrice = rootView.findViewById(id);
      if (mTextHouseTradePrice == null) {
        break missingId;
      }

      id = R.id.mTextHouseTradePriceTitle;
      TextView mTextHouseTradePriceTitle = rootView.findViewById(id);
      if (mTextHouseTradePriceTitle == null) {
        break missingId;
      }

      id = R.id.mTextHouseTypeInfo;
      TextView mTextHouseTypeInfo = rootView.findViewById(id);
      if (mTextHouseTypeInfo == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded. The root must itself be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new AdapterItemRecentTradeBinding((ConstraintLayout) rootView, mImgHouseCover,
          mImgHouseTradeFinish, mTextHouseEstateName, mTextHouseTradeDayNum, mTextHouseTradePrice,
          mTextHouseTradePriceTitle, mTextHouseTypeInfo);
    }
    // The numeric ID is turned back into its resource name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
