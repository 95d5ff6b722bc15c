/*
 * Binds the poster layout, whose root is a CardView, to eleven typed view fields. Callers either
 * inflate the layout or pass an existing root to bind. bind checks each id in turn and constructs
 * the binding only when all eleven views are found; otherwise it throws a NullPointerException
 * with the missing id's name.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 海报
 */
public final class FragmentHouseDetailPosterBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot; unlike the other fields it is not looked up but cast
   * from the view given to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final CircleImageView ivQrCode;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final LinearLayoutCompat llQrCode;

  @NonNull
  public final AppCompatTextView tvHouseDetail;

  @NonNull
  public final AppCompatTextView tvHouseName;

  @NonNull
  public final AppCompatTextView tvHousePrice;

  /**
   * A separate text view from tvHousePrice, looked up under tv_house_price_unit.
   */
  @NonNull
  public final AppCompatTextView tvHousePriceUnit;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserPhone;

  private FragmentHouseDetailPosterBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clUserInfo, @NonNull AppCompatImageView ivCover,
      @NonNull CircleImageView ivQrCode, @NonNull CircleImageView ivUserAvatar,
      @NonNull LinearLayoutCompat llQrCode, @NonNull AppCompatTextView tvHouseDetail,
      @NonNull AppCompatTextView tvHouseName, @NonNull AppCompatTextView tvHousePrice,
      @NonNull AppCompatTextView tvHousePriceUnit, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvUserPhone) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.ivUserAvatar = ivUserAvatar;
    this.llQrCode = llQrCode;
    this.tvHouseDetail = tvHouseDetail;
    this.tvHouseName = tvHouseName;
    this.tvHousePrice = tvHousePrice;
    this.tvHousePriceUnit = tvHousePriceUnit;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseDetailPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a hierarchy if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseDetailPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; adding is left to the attachToParent branch, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_house_detail_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseDetailPosterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Field names map from the snake_case ids, for example cl_user_info to clUserInfo; each lookup
    // updates id first so the error path below can report it.
    missingId: {
      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = rootView.findViewById(id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      // findViewById is generic, so assigning its result to CircleImageView is a cast that throws
      // ClassCastException when the view under this id is of another type; the same holds for the
      // avatar below.
      CircleImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayoutCompat llQrCode = rootView.findViewById(id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.tv_house_detail;
      AppCompatTextView tvHouseDetail = rootView.findViewById(id);
      if (tvHouseDetail == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      AppCompatTextView tvHouseName = rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tv_house_price;
      AppCompatTextView tvHousePrice = rootView.findViewById(id);
      if (tvHousePrice == null) {
        break missingId;
      }

      id = R.id.tv_house_price_unit;
      AppCompatTextView tvHousePriceUnit = rootView.findViewById(id);
      if (tvHousePriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      AppCompatTextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root is cast to CardView, throwing ClassCastException if
      // the layout's root is another type.
      return new FragmentHouseDetailPosterBinding((CardView) rootView, clUserInfo, ivCover,
          ivQrCode, ivUserAvatar, llQrCode, tvHouseDetail, tvHouseName, tvHousePrice,
          tvHousePriceUnit, tvUserName, tvUserPhone);
    }
    // Only the first missing id reaches here; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
