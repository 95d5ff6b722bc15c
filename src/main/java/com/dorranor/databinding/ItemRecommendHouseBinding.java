/*
 * Binds the item_recommend_house layout, whose root is a CardView, to twelve final view fields: an
 * inner layout, a picture, price and tag containers, and several text views. inflate creates the
 * tree under an optional parent and passes it to bind. bind finds each id in a fixed order and
 * calls the private constructor only when all twelve are present. Otherwise it throws a
 * NullPointerException naming the first missing id. An instance does no further lookups, so its
 * fields stay pointed at the views found at bind time.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemRecommendHouseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout mConstraintHouse;

  @NonNull
  public final ImageView mImagePic;

  @NonNull
  public final LinearLayout mLayoutVideoExplain;

  @NonNull
  public final LinearLayout mLinearPrice;

  @NonNull
  public final LinearLayout mLinearTag;

  @NonNull
  public final TextView mTextCellPrice;

  @NonNull
  public final TextView mTextHouseType;

  @NonNull
  public final TextView mTextLocationName;

  @NonNull
  public final TextView mTextNewHouseType;

  @NonNull
  public final TextView mTextTitle;

  @NonNull
  public final TextView mTextTotalPrice;

  @NonNull
  public final TextView mTextUnit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemRecommendHouseBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout mConstraintHouse, @NonNull ImageView mImagePic,
      @NonNull LinearLayout mLayoutVideoExplain, @NonNull LinearLayout mLinearPrice,
      @NonNull LinearLayout mLinearTag, @NonNull TextView mTextCellPrice,
      @NonNull TextView mTextHouseType, @NonNull TextView mTextLocationName,
      @NonNull TextView mTextNewHouseType, @NonNull TextView mTextTitle,
      @NonNull TextView mTextTotalPrice, @NonNull TextView mTextUnit) {
    this.rootView = rootView;
    this.mConstraintHouse = mConstraintHouse;
    this.mImagePic = mImagePic;
    this.mLayoutVideoExplain = mLayoutVideoExplain;
    this.mLinearPrice = mLinearPrice;
    this.mLinearTag = mLinearTag;
    this.mTextCellPrice = mTextCellPrice;
    this.mTextHouseType = mTextHouseType;
    this.mTextLocationName = mTextLocationName;
    this.mTextNewHouseType = mTextNewHouseType;
    this.mTextTitle = mTextTitle;
    this.mTextTotalPrice = mTextTotalPrice;
    this.mTextUnit = mTextUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, which the caller must add to a hierarchy through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only generates layout params for the
    // root, so the inflated item root is returned rather than the parent.
    View root = inflater.inflate(R.layout.item_recommend_house, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the returned view the item root. With attachToParent true, a
      // null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendHouseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure path after the block can report it.
    int id;
    // Labeled block: the first null lookup breaks out and skips the constructor call, so no partly
    // filled binding is returned.
    missingId: {
      id = R.id.mConstraintHouse;
      // findViewById searches the root and all its descendants. A view that has this id but is not
      // a ConstraintLayout throws ClassCastException at this cast instead of reaching the null
      // check.
      ConstraintLayout mConstraintHouse = (ConstraintLayout) rootView.findViewById(id);
      if (mConstraintHouse == null) {
        break missingId;
      }

      id = R.id.mImagePic;
      ImageView mImagePic = (ImageView) rootView.findViewById(id);
      if (mImagePic == null) {
        break missingId;
      }

      id = R.id.mLayoutVideoExplain;
      LinearLayout mLayoutVideoExplain = (LinearLayout) rootView.findViewById(id);
      if (mLayoutVideoExplain == null) {
        break missingId;
      }

      id = R.id.mLinearPrice;
      LinearLayout mLinearPrice = (LinearLayout) rootView.findViewById(id);
      if (mLinearPrice == null) {
        break missingId;
      }

      id = R.id.mLinearTag;
      LinearLayout mLinearTag = (LinearLayout) rootView.findViewById(id);
      if (mLinearTag == null) {
        break missingId;
      }

      id = R.id.mTextCellPrice;
      TextView mTextCellPrice = (TextView) rootView.findViewById(id);
      if (mTextCellPrice == null) {
        break missingId;
      }

      id = R.id.mTextHouseType;
      TextView mTextHouseType = (TextView) rootView.findViewById(id);
      if (mTextHouseType == null) {
        break missingId;
      }

      id = R.id.mTextLocationName;
      TextView mTextLocationName = (TextView) rootView.findViewById(id);
      if (mTextLocationName == null) {
        break missingId;
      }

      id = R.id.mTextNewHouseType;
      TextView mTextNewHouseType = (TextView) rootView.findViewById(id);
      if (mTextNewHouseType == null) {
        break missingId;
      }

      id = R.id.mTextTitle;
      TextView mTextTitle = (TextView) rootView.findViewById(id);
      if (mTextTitle == null) {
        break missingId;
      }

      id = R.id.mTextTotalPrice;
      TextView mTextTotalPrice = (TextView) rootView.findViewById(id);
      if (mTextTotalPrice == null) {
        break missingId;
      }

      id = R.id.mTextUnit;
      TextView mTextUnit = (TextView) rootView.findViewById(id);
      if (mTextUnit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The root cast requires the layout's
      // top view to be a CardView.
      return new ItemRecommendHouseBinding((CardView) rootView, mConstraintHouse, mImagePic,
          mLayoutVideoExplain, mLinearPrice, mLinearTag, mTextCellPrice, mTextHouseType,
          mTextLocationName, mTextNewHouseType, mTextTitle, mTextTotalPrice, mTextUnit);
    }
    // Example: if mTextUnit is the only absent view, the eleven earlier checks pass and id is left
    // at R.id.mTextUnit. That id's resource name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
