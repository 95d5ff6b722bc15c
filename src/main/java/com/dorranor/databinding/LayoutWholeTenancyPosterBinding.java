/*
 * Exposes the views of layout_whole_tenancy_poster, a layout with a NestedScrollView root, as
 * final typed fields so callers reach them without findViewById. Both inflate overloads inflate
 * the layout unattached, optionally add it to a parent, and end in bind, which can also wrap a
 * tree inflated elsewhere. bind looks up each child by ID in field order and throws a
 * NullPointerException naming the first absent ID, so a binding is built only when all the views
 * exist. scrollContainer is not looked up because it is the root itself, and tvTitle is found by
 * an ID from com.tencent.qcloud.xiaoshipin.R rather than from the app's own R.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutWholeTenancyPosterBinding implements ViewBinding {
  /**
   * The view given to bind, cast to NestedScrollView; every other field except scrollContainer is
   * a descendant found by ID.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views; they sit in the view tree like any other
   * view, so bind finds them with the same findViewById call.
   */
  @NonNull
  public final Barrier barrierDetail;

  @NonNull
  public final Barrier barrierRentSeekingType;

  @NonNull
  public final ConstraintLayout clAddressInfo;

  @NonNull
  public final ConstraintLayout clDemandForRentDetail;

  @NonNull
  public final ConstraintLayout clPostContainer;

  @NonNull
  public final ConstraintLayout clPostDetail;

  @NonNull
  public final Group groupRentHouse;

  @NonNull
  public final Group groupWholeTenancyInfo;

  @NonNull
  public final AppCompatImageView ivAddress;

  @NonNull
  public final AppCompatImageView ivHeaderBg;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivNotMap;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final AppCompatImageView ivWholeTenancyQrCode;

  @NonNull
  public final LinearLayoutCompat llImages;

  @NonNull
  public final RecyclerView rvHouseConfigurations;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for
   * it.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvBusinessCircle;

  @NonNull
  public final AppCompatTextView tvCheckInTime;

  @NonNull
  public final AppCompatTextView tvHouseType;

  @NonNull
  public final AppCompatTextView tvIntendedArea;

  @NonNull
  public final AppCompatTextView tvPostDes;

  @NonNull
  public final AppCompatTextView tvRent;

  @NonNull
  public final AppCompatTextView tvRentHouse;

  @NonNull
  public final AppCompatTextView tvRentRange;

  @NonNull
  public final AppCompatTextView tvRentSeekingType;

  @NonNull
  public final AppCompatTextView tvRentalIntent;

  @NonNull
  public final AppCompatTextView tvResidence;

  /**
   * Its ID comes from com.tencent.qcloud.xiaoshipin.R, so the view in this layout must carry that
   * library's tv_title ID for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleBusinessCircle;

  @NonNull
  public final AppCompatTextView tvTitleCheckInTime;

  @NonNull
  public final AppCompatTextView tvTitleHouseType;

  @NonNull
  public final AppCompatTextView tvTitleIntendedArea;

  @NonNull
  public final AppCompatTextView tvTitleRentRoom;

  @NonNull
  public final AppCompatTextView tvTitleRentSeekingType;

  @NonNull
  public final AppCompatTextView tvTitleResidence;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * The parameter order must match the call at the end of bind; most parameters share the type
   * AppCompatTextView, so two swapped arguments would still compile but put views in the wrong
   * fields.
   */
  private LayoutWholeTenancyPosterBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierDetail, @NonNull Barrier barrierRentSeekingType,
      @NonNull ConstraintLayout clAddressInfo,
      @NonNull ConstraintLayout clDemandForRentDetail, @NonNull ConstraintLayout clPostContainer,
      @NonNull ConstraintLayout clPostDetail, @NonNull Group groupRentHouse,
      @NonNull Group groupWholeTenancyInfo, @NonNull AppCompatImageView ivAddress,
      @NonNull AppCompatImageView ivHeaderBg, @NonNull AppCompatImageView ivMap,
      @NonNull AppCompatImageView ivNotMap, @NonNull CircleImageView ivUserAvatar,
      @NonNull AppCompatImageView ivWholeTenancyQrCode, @NonNull LinearLayoutCompat llImages,
      @NonNull RecyclerView rvHouseConfigurations, @NonNull NestedScrollView scrollContainer,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvBusinessCircle,
      @NonNull AppCompatTextView tvCheckInTime, @NonNull AppCompatTextView tvHouseType,
      @NonNull AppCompatTextView tvIntendedArea, @NonNull AppCompatTextView tvPostDes,
      @NonNull AppCompatTextView tvRent, @NonNull AppCompatTextView tvRentHouse,
      @NonNull AppCompatTextView tvRentRange, @NonNull AppCompatTextView tvRentSeekingType,
      @NonNull AppCompatTextView tvRentalIntent, @NonNull AppCompatTextView tvResidence,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleBusinessCircle,
      @NonNull AppCompatTextView tvTitleCheckInTime, @NonNull AppCompatTextView tvTitleHouseType,
      @NonNull AppCompatTextView tvTitleIntendedArea,
      @NonNull AppCompatTextView tvTitleRentRoom,
      @NonNull AppCompatTextView tvTitleRentSeekingType,
      @NonNull AppCompatTextView tvTitleResidence, @NonNull AppCompatTextView tvUserName) {
    // Plain one-to-one reference assignments with no checks, since bind has already rejected every
    // null lookup before calling here.
    this.rootView = rootView;
    this.barrierDetail = barrierDetail;
    this.barrierRentSeekingType = barrierRentSeekingType;
    this.clAddressInfo = clAddressInfo;
    this.clDemandForRentDetail = clDemandForRentDetail;
    this.clPostContainer = clPostContainer;
    this.clPostDetail = clPostDetail;
    this.groupRentHouse = groupRentHouse;
    this.groupWholeTenancyInfo = groupWholeTenancyInfo;
    this.ivAddress = ivAddress;
    this.ivHeaderBg = ivHeaderBg;
    this.ivMap = ivMap;
    this.ivNotMap = ivNotMap;
    this.ivUserAvatar = ivUserAvatar;
    this.ivWholeTenancyQrCode = ivWholeTenancyQrCode;
    this.llImages = llImages;
    this.rvHouseConfigurations = rvHouseConfigurations;
    this.scrollContainer = scrollContainer;
    this.tvAddress = tvAddress;
    this.tvBusinessCircle = tvBusinessCircle;
    this.tvCheckInTime = tvCheckInTime;
    this.tvHouseType = tvHouseType;
    this.tvIntendedArea = tvIntendedArea;
    this.tvPostDes = tvPostDes;
    this.tvRent = tvRent;
    this.tvRentHouse = tvRentHouse;
    this.tvRentRange = tvRentRange;
    this.tvRentSeekingType = tvRentSeekingType;
    this.tvRentalIntent = tvRentalIntent;
    this.tvResidence = tvResidence;
    this.tvTitle = tvTitle;
    this.tvTitleBusinessCircle = tvTitleBusinessCircle;
    this.tvTitleCheckInTime = tvTitleCheckInTime;
    this.tvTitleHouseType = tvTitleHouseType;
    this.tvTitleIntendedArea = tvTitleIntendedArea;
    this.tvTitleRentRoom = tvTitleRentRoom;
    this.tvTitleRentSeekingType = tvTitleRentSeekingType;
    this.tvTitleResidence = tvTitleResidence;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view root, the same object held in scrollContainer.
    return rootView;
  }

  @NonNull
  public static LayoutWholeTenancyPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToParent false mean the tree is inflated without parent layout
    // params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWholeTenancyPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater returning the layout's own root, which bind casts to
    // NestedScrollView; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_whole_tenancy_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWholeTenancyPosterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: each null lookup breaks to the throw after it, so the return inside is
    // reached only when every lookup found its view.
    missingId: {
      // id is set before each lookup so that, when the lookup fails, the break reports this view's
      // ID rather than the previous one.
      id = R.id.barrier_detail;
      // findViewById searches the root and all its descendants, so a view may sit at any depth; a
      // view of another class under the same ID fails with ClassCastException on assignment
      // instead of taking the break.
      Barrier barrierDetail = rootView.findViewById(R.id.barrier_detail);
      if (barrierDetail == null) {
        break missingId;
      }

      id = R.id.barrier_rent_seeking_type;
      Barrier barrierRentSeekingType = rootView.findViewById(R.id.barrier_rent_seeking_type);
      if (barrierRentSeekingType == null) {
        break missingId;
      }

      id = R.id.cl_address_info;
      // The cl_ containers are required like leaf views, but their children are still found by
      // searching from the root, not from these containers.
      ConstraintLayout clAddressInfo = rootView.findViewById(R.id.cl_address_info);
      if (clAddressInfo == null) {
        break missingId;
      }

      id = R.id.cl_demand_for_rent_detail;
      ConstraintLayout clDemandForRentDetail = rootView.findViewById(R.id.cl_demand_for_rent_detail);
      if (clDemandForRentDetail == null) {
        break missingId;
      }

      id = R.id.cl_post_container;
      ConstraintLayout clPostContainer = rootView.findViewById(R.id.cl_post_container);
      if (clPostContainer == null) {
        break missingId;
      }

      id = R.id.cl_post_detail;
      ConstraintLayout clPostDetail = rootView.findViewById(R.id.cl_post_detail);
      if (clPostDetail == null) {
        break missingId;
      }

      id = R.id.group_rent_house;
      Group groupRentHouse = rootView.findViewById(R.id.group_rent_house);
      if (groupRentHouse == null) {
        break missingId;
      }

      id = R.id.group_whole_tenancy_info;
      Group groupWholeTenancyInfo = rootView.findViewById(R.id.group_whole_tenancy_info);
      if (groupWholeTenancyInfo == null) {
        break missingId;
      }

      id = R.id.iv_address;
      AppCompatImageView ivAddress = rootView.findViewById(R.id.iv_address);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      AppCompatImageView ivHeaderBg = rootView.findViewById(R.id.iv_header_bg);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_map;
      // ivMap and ivNotMap are both required: the layout must contain both IDs or bind throws.
      AppCompatImageView ivMap = rootView.findViewById(R.id.iv_map);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_not_map;
      AppCompatImageView ivNotMap = rootView.findViewById(R.id.iv_not_map);
      if (ivNotMap == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      // CircleImageView comes from the imported circleimageview library, so the layout must
      // declare that class under iv_user_avatar for the assignment to succeed.
      CircleImageView ivUserAvatar = rootView.findViewById(R.id.iv_user_avatar);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_whole_tenancy_qr_code;
      AppCompatImageView ivWholeTenancyQrCode = rootView.findViewById(R.id.iv_whole_tenancy_qr_code);
      if (ivWholeTenancyQrCode == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayoutCompat llImages = rootView.findViewById(R.id.ll_images);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.rv_house_configurations;
      // bind only stores the RecyclerView; it sets no adapter or layout manager.
      RecyclerView rvHouseConfigurations = rootView.findViewById(R.id.rv_house_configurations);
      if (rvHouseConfigurations == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, because the root itself is the scroll
      // container. If the root is not a NestedScrollView, this cast throws ClassCastException, but
      // only after the sixteen lookups above have passed.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      // From here the lookups continue with the text views; since the first failure ends the
      // search, a missing text view is reported only when none of the views above is missing.
      id = R.id.tv_address;
      AppCompatTextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_business_circle;
      AppCompatTextView tvBusinessCircle = rootView.findViewById(R.id.tv_business_circle);
      if (tvBusinessCircle == null) {
        break missingId;
      }

      id = R.id.tv_check_in_time;
      AppCompatTextView tvCheckInTime = rootView.findViewById(R.id.tv_check_in_time);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = R.id.tv_house_type;
      AppCompatTextView tvHouseType = rootView.findViewById(R.id.tv_house_type);
      if (tvHouseType == null) {
        break missingId;
      }

      id = R.id.tv_intended_area;
      AppCompatTextView tvIntendedArea = rootView.findViewById(R.id.tv_intended_area);
      if (tvIntendedArea == null) {
        break missingId;
      }

      id = R.id.tv_post_des;
      AppCompatTextView tvPostDes = rootView.findViewById(R.id.tv_post_des);
      if (tvPostDes == null) {
        break missingId;
      }

      id = R.id.tv_rent;
      AppCompatTextView tvRent = rootView.findViewById(R.id.tv_rent);
      // For example, if the layout has no tv_rent, the lookups through tv_post_des succeed, id
      // becomes R.id.tv_rent, this test breaks, and the message carries tv_rent's resource name;
      // no binding is built.
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tv_rent_house;
      AppCompatTextView tvRentHouse = rootView.findViewById(R.id.tv_rent_house);
      if (tvRentHouse == null) {
        break missingId;
      }

      id = R.id.tv_rent_range;
      AppCompatTextView tvRentRange = rootView.findViewById(R.id.tv_rent_range);
      if (tvRentRange == null) {
        break missingId;
      }

      id = R.id.tv_rent_seeking_type;
      AppCompatTextView tvRentSeekingType = rootView.findViewById(R.id.tv_rent_seeking_type);
      if (tvRentSeekingType == null) {
        break missingId;
      }

      id = R.id.tv_rental_intent;
      AppCompatTextView tvRentalIntent = rootView.findViewById(R.id.tv_rental_intent);
      if (tvRentalIntent == null) {
        break missingId;
      }

      id = R.id.tv_residence;
      AppCompatTextView tvResidence = rootView.findViewById(R.id.tv_residence);
      if (tvResidence == null) {
        break missingId;
      }

      // id and the lookup use the same xiaoshipin R value, so a missing tv_title is reported under
      // that library's resource name.
      id = com.tencent.qcloud.xiaoshipin.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(com.tencent.qcloud.xiaoshipin.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_business_circle;
      AppCompatTextView tvTitleBusinessCircle = rootView.findViewById(R.id.tv_title_business_circle);
      if (tvTitleBusinessCircle == null) {
        break missingId;
      }

      id = R.id.tv_title_check_in_time;
      AppCompatTextView tvTitleCheckInTime = rootView.findViewById(R.id.tv_title_check_in_time);
      if (tvTitleCheckInTime == null) {
        break missingId;
      }

      id = R.id.tv_title_house_type;
      AppCompatTextView tvTitleHouseType = rootView.findViewById(R.id.tv_title_house_type);
      if (tvTitleHouseType == null) {
        break missingId;
      }

      id = R.id.tv_title_intended_area;
      AppCompatTextView tvTitleIntendedArea = rootView.findViewById(R.id.tv_title_intended_area);
      if (tvTitleIntendedArea == null) {
        break missingId;
      }

      id = R.id.tv_title_rent_room;
      AppCompatTextView tvTitleRentRoom = rootView.findViewById(R.id.tv_title_rent_room);
      if (tvTitleRentRoom == null) {
        break missingId;
      }

      id = R.id.tv_title_rent_seeking_type;
      AppCompatTextView tvTitleRentSeekingType = rootView.findViewById(R.id.tv_title_rent_seeking_type);
      if (tvTitleRentSeekingType == null) {
        break missingId;
      }

      id = R.id.tv_title_residence;
      AppCompatTextView tvTitleResidence = rootView.findViewById(R.id.tv_title_residence);
      if (tvTitleResidence == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      // This is the last lookup; once it passes, every field except scrollContainer has been
      // checked non-null.
      AppCompatTextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside scrollContainer, so the binding holds the
      // root in two fields.
      return new LayoutWholeTenancyPosterBinding((NestedScrollView) rootView, barrierDetail,
          barrierRentSeekingType, clAddressInfo, clDemandForRentDetail, clPostContainer, clPostDetail,
          groupRentHouse, groupWholeTenancyInfo, ivAddress, ivHeaderBg, ivMap, ivNotMap, ivUserAvatar,
          ivWholeTenancyQrCode, llImages, rvHouseConfigurations, scrollContainer, tvAddress,
          tvBusinessCircle, tvCheckInTime, tvHouseType, tvIntendedArea, tvPostDes, tvRent, tvRentHouse,
          tvRentRange, tvRentSeekingType, tvRentalIntent, tvResidence, tvTitle, tvTitleBusinessCircle,
          tvTitleCheckInTime, tvTitleHouseType, tvTitleIntendedArea, tvTitleRentRoom,
          tvTitleRentSeekingType, tvTitleResidence, tvUserName);
    }
    // id holds the ID whose lookup ran last, which is the missing one; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
