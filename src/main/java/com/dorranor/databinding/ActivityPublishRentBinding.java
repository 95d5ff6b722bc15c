/*
 * Turns the activity_publish_rent layout into a typed object whose public final fields point at
 * that layout's views, so callers can reach each view without doing their own lookups or casts.
 * Either inflate overload builds the view tree from the layout resource and passes its root to
 * bind. bind looks up each required view by resource ID in a fixed order, casts it to its widget
 * type and hands all of them to the private constructor. If any lookup returns null, bind stops at
 * that view and throws instead of returning a partly filled object. The root must be a
 * NestedScrollView, which getRoot returns and the container field also holds.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * Holds only view references and no other state. Every field is assigned once in the constructor
 * and never changed. Because each field is final and bind checks it for null before construction,
 * code that holds an instance can read any field without a null check. An instance keeps every
 * referenced view reachable, so holding it longer than the screen that uses it also keeps the
 * whole view tree in memory.
 */
public final class ActivityPublishRentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. bind sets it to the same object as
   * container, so these two fields always refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The two buttons are the first views bind looks up, so a layout without btn_publish is reported
   * before any other missing view.
   */
  @NonNull
  public final AppCompatButton btnPublish;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * The widget class is fixed by the cast in bind. If the layout's cb_agreement is not an
   * AppCompatCheckBox, bind fails with a ClassCastException rather than with the missing-view
   * message.
   */
  @NonNull
  public final AppCompatCheckBox cbAgreement;

  /**
   * Most cl fields are ConstraintLayout rows found under matching cl_ IDs. The fields ending in 2,
   * such as clCity2 and clHousingAllocation2, are separate views with their own IDs, not aliases
   * of the unnumbered ones.
   */
  @NonNull
  public final ConstraintLayout clArea;

  @NonNull
  public final ConstraintLayout clCheckInTime;

  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final ConstraintLayout clCity2;

  @NonNull
  public final ConstraintLayout clCommunity;

  @NonNull
  public final ConstraintLayout clHouseType;

  @NonNull
  public final ConstraintLayout clHousingAllocation;

  @NonNull
  public final ConstraintLayout clHousingAllocation2;

  @NonNull
  public final ConstraintLayout clIntendedArea;

  @NonNull
  public final ConstraintLayout clMyIdentity;

  @NonNull
  public final ConstraintLayout clNumberOfResidents;

  @NonNull
  public final ConstraintLayout clOrientation;

  @NonNull
  public final ConstraintLayout clPayMethod;

  /**
   * Unlike the other cl fields, this one is typed LinearLayoutCompat, to match the cast applied to
   * cl_photos in bind. Changing the type on only one side makes bind throw a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat clPhotos;

  @NonNull
  public final ConstraintLayout clRent;

  @NonNull
  public final ConstraintLayout clRentBudget;

  @NonNull
  public final ConstraintLayout clRentSeekingType;

  @NonNull
  public final ConstraintLayout clRentingRoom;

  @NonNull
  public final ConstraintLayout clTenantExpectation;

  /**
   * Never found by ID: bind assigns the root view itself here. As a result, container and
   * getRoot() always return the same object, and bind never looks up a separate ID for it.
   */
  @NonNull
  public final NestedScrollView container;

  /**
   * The four dividers are typed as plain View and are not cast in bind. The layout may therefore
   * use any View subclass for them without breaking the binding.
   */
  @NonNull
  public final View dividerArea;

  @NonNull
  public final View dividerCity;

  @NonNull
  public final View dividerOrientation;

  @NonNull
  public final View dividerRentingRoom;

  /**
   * Eight editable text fields are exposed here. Nothing in this class reads, fills or validates
   * their text; it only hands out the references.
   */
  @NonNull
  public final AppCompatEditText etArea;

  @NonNull
  public final AppCompatEditText etHousingDescription;

  @NonNull
  public final AppCompatEditText etMaxRent;

  @NonNull
  public final AppCompatEditText etMinRent;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etRent;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final AppCompatEditText etWechat;

  /**
   * Like every looked-up field, this one comes from a findViewById call on the root. It can
   * therefore sit at any depth of the tree, not only as a direct child.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Seven AppCompatImageView fields follow, and each one is required. Removing any of them from
   * the layout makes bind throw.
   */
  @NonNull
  public final AppCompatImageView ivArrowAllocation;

  @NonNull
  public final AppCompatImageView ivArrowAllocation2;

  @NonNull
  public final AppCompatImageView ivArrowCommunity;

  @NonNull
  public final AppCompatImageView ivArrowIntendedArea;

  @NonNull
  public final AppCompatImageView ivArrowRentSeekingType;

  @NonNull
  public final AppCompatImageView ivDesEditor;

  @NonNull
  public final AppCompatImageView ivTitleEditor;

  /**
   * These four ll fields are LinearLayoutCompat groups. In bind they are looked up after the image
   * views and before rv_photos.
   */
  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llHouseInformation;

  @NonNull
  public final LinearLayoutCompat llRentalDetails;

  /**
   * Only the RecyclerView itself is bound. No adapter or layout manager is set in this class, so
   * it shows items only once other code attaches them.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  /**
   * Two SwitchCompat toggles. The binding sets no checked state and no listener, so they start in
   * whatever state the layout declares.
   */
  @NonNull
  public final SwitchCompat swMobile;

  @NonNull
  public final SwitchCompat swWechat;

  /**
   * The text views are the largest group: 27 fields from tvAgreement to tvUnit2. bind checks them
   * last, so a missing text view is reported only when every earlier view was found.
   */
  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvAllocation;

  @NonNull
  public final AppCompatTextView tvAreaUnit;

  @NonNull
  public final AppCompatTextView tvCheckInTime;

  @NonNull
  public final AppCompatTextView tvCityName;

  @NonNull
  public final AppCompatTextView tvCityName2;

  @NonNull
  public final AppCompatTextView tvCommunityName;

  @NonNull
  public final AppCompatTextView tvDesWordsNum;

  @NonNull
  public final AppCompatTextView tvGuestNum;

  @NonNull
  public final AppCompatTextView tvHouseType;

  @NonNull
  public final AppCompatTextView tvHousingAllocation2;

  @NonNull
  public final AppCompatTextView tvIntendedArea;

  @NonNull
  public final AppCompatTextView tvLandlord;

  @NonNull
  public final AppCompatTextView tvOptional;

  @NonNull
  public final AppCompatTextView tvOrientation;

  @NonNull
  public final AppCompatTextView tvRentMethod;

  @NonNull
  public final AppCompatTextView tvRentSeekingType;

  @NonNull
  public final AppCompatTextView tvRentingRoom;

  @NonNull
  public final AppCompatTextView tvSubtenant;

  @NonNull
  public final AppCompatTextView tvSubtitleIdentity;

  @NonNull
  public final AppCompatTextView tvTenant;

  @NonNull
  public final AppCompatTextView tvTenantExpectation;

  @NonNull
  public final AppCompatTextView tvTitleHouseDes;

  @NonNull
  public final AppCompatTextView tvTitleWordsNum;

  @NonNull
  public final AppCompatTextView tvTo;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvUnit2;

  /**
   * The constructor is private, so the only way to get an instance is through inflate or bind,
   * which first confirm that every argument was found and cast. The parameters follow the field
   * order. bind must pass its arguments in exactly this order, because many of them share a type
   * and a swapped pair would compile silently.
   */
  private ActivityPublishRentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnPublish, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatCheckBox cbAgreement, @NonNull ConstraintLayout clArea,
      @NonNull ConstraintLayout clCheckInTime, @NonNull ConstraintLayout clCity,
      @NonNull ConstraintLayout clCity2, @NonNull ConstraintLayout clCommunity,
      @NonNull ConstraintLayout clHouseType, @NonNull ConstraintLayout clHousingAllocation,
      @NonNull ConstraintLayout clHousingAllocation2, @NonNull ConstraintLayout clIntendedArea,
      @NonNull ConstraintLayout clMyIdentity, @NonNull ConstraintLayout clNumberOfResidents,
      @NonNull ConstraintLayout clOrientation, @NonNull ConstraintLayout clPayMethod,
      @NonNull LinearLayoutCompat clPhotos, @NonNull ConstraintLayout clRent,
      @NonNull ConstraintLayout clRentBudget, @NonNull ConstraintLayout clRentSeekingType,
      @NonNull ConstraintLayout clRentingRoom, @NonNull ConstraintLayout clTenantExpectation,
      @NonNull NestedScrollView container, @NonNull View dividerArea, @NonNull View dividerCity,
      @NonNull View dividerOrientation, @NonNull View dividerRentingRoom,
      @NonNull AppCompatEditText etArea, @NonNull AppCompatEditText etHousingDescription,
      @NonNull AppCompatEditText etMaxRent, @NonNull AppCompatEditText etMinRent,
      @NonNull AppCompatEditText etMobile, @NonNull AppCompatEditText etRent,
      @NonNull AppCompatEditText etTitle, @NonNull AppCompatEditText etWechat,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivArrowAllocation,
      @NonNull AppCompatImageView ivArrowAllocation2, @NonNull AppCompatImageView ivArrowCommunity,
      @NonNull AppCompatImageView ivArrowIntendedArea,
      @NonNull AppCompatImageView ivArrowRentSeekingType,
      @NonNull AppCompatImageView ivDesEditor, @NonNull AppCompatImageView ivTitleEditor,
      @NonNull LinearLayoutCompat llAgreement, @NonNull LinearLayoutCompat llContainer,
      @NonNull LinearLayoutCompat llHouseInformation,
      @NonNull LinearLayoutCompat llRentalDetails, @NonNull RecyclerView rvPhotos,
      @NonNull SwitchCompat swMobile, @NonNull SwitchCompat swWechat,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvAllocation,
      @NonNull AppCompatTextView tvAreaUnit, @NonNull AppCompatTextView tvCheckInTime,
      @NonNull AppCompatTextView tvCityName, @NonNull AppCompatTextView tvCityName2,
      @NonNull AppCompatTextView tvCommunityName, @NonNull AppCompatTextView tvDesWordsNum,
      @NonNull AppCompatTextView tvGuestNum, @NonNull AppCompatTextView tvHouseType,
      @NonNull AppCompatTextView tvHousingAllocation2, @NonNull AppCompatTextView tvIntendedArea,
      @NonNull AppCompatTextView tvLandlord, @NonNull AppCompatTextView tvOptional,
      @NonNull AppCompatTextView tvOrientation, @NonNull AppCompatTextView tvRentMethod,
      @NonNull AppCompatTextView tvRentSeekingType, @NonNull AppCompatTextView tvRentingRoom,
      @NonNull AppCompatTextView tvSubtenant, @NonNull AppCompatTextView tvSubtitleIdentity,
      @NonNull AppCompatTextView tvTenant, @NonNull AppCompatTextView tvTenantExpectation,
      @NonNull AppCompatTextView tvTitleHouseDes, @NonNull AppCompatTextView tvTitleWordsNum,
      @NonNull AppCompatTextView tvTo, @NonNull AppCompatTextView tvUnit, @NonNull AppCompatTextView tvUnit2) {
    // These are plain assignments with no checks. The non-null guarantee rests on the null tests
    // in bind, not on anything done here.
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.btnSave = btnSave;
    this.cbAgreement = cbAgreement;
    this.clArea = clArea;
    this.clCheckInTime = clCheckInTime;
    this.clCity = clCity;
    this.clCity2 = clCity2;
    this.clCommunity = clCommunity;
    this.clHouseType = clHouseType;
    this.clHousingAllocation = clHousingAllocation;
    this.clHousingAllocation2 = clHousingAllocation2;
    this.clIntendedArea = clIntendedArea;
    this.clMyIdentity = clMyIdentity;
    this.clNumberOfResidents = clNumberOfResidents;
    this.clOrientation = clOrientation;
    this.clPayMethod = clPayMethod;
    this.clPhotos = clPhotos;
    this.clRent = clRent;
    this.clRentBudget = clRentBudget;
    this.clRentSeekingType = clRentSeekingType;
    this.clRentingRoom = clRentingRoom;
    this.clTenantExpectation = clTenantExpectation;
    this.container = container;
    this.dividerArea = dividerArea;
    this.dividerCity = dividerCity;
    this.dividerOrientation = dividerOrientation;
    this.dividerRentingRoom = dividerRentingRoom;
    this.etArea = etArea;
    this.etHousingDescription = etHousingDescription;
    this.etMaxRent = etMaxRent;
    this.etMinRent = etMinRent;
    this.etMobile = etMobile;
    this.etRent = etRent;
    this.etTitle = etTitle;
    this.etWechat = etWechat;
    this.flContainer = flContainer;
    this.ivArrowAllocation = ivArrowAllocation;
    this.ivArrowAllocation2 = ivArrowAllocation2;
    this.ivArrowCommunity = ivArrowCommunity;
    this.ivArrowIntendedArea = ivArrowIntendedArea;
    this.ivArrowRentSeekingType = ivArrowRentSeekingType;
    this.ivDesEditor = ivDesEditor;
    this.ivTitleEditor = ivTitleEditor;
    this.llAgreement = llAgreement;
    this.llContainer = llContainer;
    this.llHouseInformation = llHouseInformation;
    this.llRentalDetails = llRentalDetails;
    this.rvPhotos = rvPhotos;
    this.swMobile = swMobile;
    this.swWechat = swWechat;
    this.tvAgreement = tvAgreement;
    this.tvAllocation = tvAllocation;
    this.tvAreaUnit = tvAreaUnit;
    this.tvCheckInTime = tvCheckInTime;
    this.tvCityName = tvCityName;
    this.tvCityName2 = tvCityName2;
    this.tvCommunityName = tvCommunityName;
    this.tvDesWordsNum = tvDesWordsNum;
    this.tvGuestNum = tvGuestNum;
    this.tvHouseType = tvHouseType;
    this.tvHousingAllocation2 = tvHousingAllocation2;
    this.tvIntendedArea = tvIntendedArea;
    this.tvLandlord = tvLandlord;
    this.tvOptional = tvOptional;
    this.tvOrientation = tvOrientation;
    this.tvRentMethod = tvRentMethod;
    this.tvRentSeekingType = tvRentSeekingType;
    this.tvRentingRoom = tvRentingRoom;
    this.tvSubtenant = tvSubtenant;
    this.tvSubtitleIdentity = tvSubtitleIdentity;
    this.tvTenant = tvTenant;
    this.tvTenantExpectation = tvTenantExpectation;
    this.tvTitleHouseDes = tvTitleHouseDes;
    this.tvTitleWordsNum = tvTitleWordsNum;
    this.tvTo = tvTo;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored root, which is also the object held in container. The return type is
    // narrowed from View to NestedScrollView, so callers can use scroll methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityPublishRentBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form for a top-level layout: no parent and no attach. With a null parent,
    // LayoutInflater gives the root no layout params from its XML attributes. The caller must add
    // the root somewhere itself, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for the root from that parent. The attach is done by hand
    // below because LayoutInflater.inflate returns the parent when it attaches, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_publish_rent, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it. The
    // root is added as the parent's last child before bind runs, so if bind then throws, the view
    // stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result depends only on the tree that was just inflated. The parent is not searched, so
    // views with the same IDs elsewhere in the parent do not interfere.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView and whose descendants carry every
   * required ID. A tree that was not inflated through this class can therefore be wrapped as well.
   */
  @NonNull
  public static ActivityPublishRentBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any null check jump straight to the error path with a single break.
    // Control never falls out of the block normally, because its last statement returns. Reaching
    // the code after the block therefore means some lookup returned null.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that failed. If
      // this assignment were moved after the findViewById call, the error would name the previous
      // view instead.
      id = R.id.btn_publish;
      // findViewById searches the root and all of its descendants and returns the first match, so
      // if the layout reuses an ID, the first view found wins. The cast throws ClassCastException
      // when the found view has another type, and that error is not turned into the missing-view
      // message.
      AppCompatButton btnPublish = (AppCompatButton) rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      // Example: if btn_publish is present but btn_save is absent, id is R.id.btn_save at the
      // break. The message then names btn_save, even if later views are missing too.
      id = R.id.btn_save;
      AppCompatButton btnSave = (AppCompatButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      AppCompatCheckBox cbAgreement = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cl_area;
      ConstraintLayout clArea = (ConstraintLayout) rootView.findViewById(id);
      if (clArea == null) {
        break missingId;
      }

      id = R.id.cl_check_in_time;
      ConstraintLayout clCheckInTime = (ConstraintLayout) rootView.findViewById(id);
      if (clCheckInTime == null) {
        break missingId;
      }

      id = R.id.cl_city;
      ConstraintLayout clCity = (ConstraintLayout) rootView.findViewById(id);
      if (clCity == null) {
        break missingId;
      }

      id = R.id.cl_city2;
      ConstraintLayout clCity2 = (ConstraintLayout) rootView.findViewById(id);
      if (clCity2 == null) {
        break missingId;
      }

      id = R.id.cl_community;
      ConstraintLayout clCommunity = (ConstraintLayout) rootView.findViewById(id);
      if (clCommunity == null) {
        break missingId;
      }

      id = R.id.cl_house_type;
      ConstraintLayout clHouseType = (ConstraintLayout) rootView.findViewById(id);
      if (clHouseType == null) {
        break missingId;
      }

      id = R.id.cl_housing_allocation;
      ConstraintLayout clHousingAllocation = (ConstraintLayout) rootView.findViewById(id);
      if (clHousingAllocation == null) {
        break missingId;
      }

      id = R.id.cl_housing_allocation2;
      ConstraintLayout clHousingAllocation2 = (ConstraintLayout) rootView.findViewById(id);
      if (clHousingAllocation2 == null) {
        break missingId;
      }

      id = R.id.cl_intended_area;
      ConstraintLayout clIntendedArea = (ConstraintLayout) rootView.findViewById(id);
      if (clIntendedArea == null) {
        break missingId;
      }

      id = R.id.cl_my_identity;
      ConstraintLayout clMyIdentity = (ConstraintLayout) rootView.findViewById(id);
      if (clMyIdentity == null) {
        break missingId;
      }

      id = R.id.cl_number_of_residents;
      ConstraintLayout clNumberOfResidents = (ConstraintLayout) rootView.findViewById(id);
      if (clNumberOfResidents == null) {
        break missingId;
      }

      id = R.id.cl_orientation;
      ConstraintLayout clOrientation = (ConstraintLayout) rootView.findViewById(id);
      if (clOrientation == null) {
        break missingId;
      }

      id = R.id.cl_pay_method;
      ConstraintLayout clPayMethod = (ConstraintLayout) rootView.findViewById(id);
      if (clPayMethod == null) {
        break missingId;
      }

      // Cast to LinearLayoutCompat to match the clPhotos field. Every other cl_ lookup in this
      // block casts to ConstraintLayout.
      id = R.id.cl_photos;
      LinearLayoutCompat clPhotos = (LinearLayoutCompat) rootView.findViewById(id);
      if (clPhotos == null) {
        break missingId;
      }

      id = R.id.cl_rent;
      ConstraintLayout clRent = (ConstraintLayout) rootView.findViewById(id);
      if (clRent == null) {
        break missingId;
      }

      id = R.id.cl_rent_budget;
      ConstraintLayout clRentBudget = (ConstraintLayout) rootView.findViewById(id);
      if (clRentBudget == null) {
        break missingId;
      }

      id = R.id.cl_rent_seeking_type;
      ConstraintLayout clRentSeekingType = (ConstraintLayout) rootView.findViewById(id);
      if (clRentSeekingType == null) {
        break missingId;
      }

      id = R.id.cl_renting_room;
      ConstraintLayout clRentingRoom = (ConstraintLayout) rootView.findViewById(id);
      if (clRentingRoom == null) {
        break missingId;
      }

      id = R.id.cl_tenant_expectation;
      ConstraintLayout clTenantExpectation = (ConstraintLayout) rootView.findViewById(id);
      if (clTenantExpectation == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast. If the root is another type, this throws
      // ClassCastException, but only after the 23 lookups above have succeeded. No ID is assigned
      // here, so id still holds R.id.cl_tenant_expectation.
      NestedScrollView container = (NestedScrollView) rootView;

      id = R.id.divider_area;
      // No cast is needed because the field is a plain View. Any widget class under divider_area
      // is accepted.
      View dividerArea = rootView.findViewById(id);
      if (dividerArea == null) {
        break missingId;
      }

      id = R.id.divider_city;
      View dividerCity = rootView.findViewById(id);
      if (dividerCity == null) {
        break missingId;
      }

      id = R.id.divider_orientation;
      View dividerOrientation = rootView.findViewById(id);
      if (dividerOrientation == null) {
        break missingId;
      }

      id = R.id.divider_renting_room;
      View dividerRentingRoom = rootView.findViewById(id);
      if (dividerRentingRoom == null) {
        break missingId;
      }

      // The eight EditText lookups start here. Each is cast to AppCompatEditText, so a plain
      // EditText in the layout would fail with a ClassCastException.
      id = R.id.et_area;
      AppCompatEditText etArea = (AppCompatEditText) rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_housing_description;
      AppCompatEditText etHousingDescription = (AppCompatEditText) rootView.findViewById(id);
      if (etHousingDescription == null) {
        break missingId;
      }

      id = R.id.et_max_rent;
      AppCompatEditText etMaxRent = (AppCompatEditText) rootView.findViewById(id);
      if (etMaxRent == null) {
        break missingId;
      }

      id = R.id.et_min_rent;
      AppCompatEditText etMinRent = (AppCompatEditText) rootView.findViewById(id);
      if (etMinRent == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = (AppCompatEditText) rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_rent;
      AppCompatEditText etRent = (AppCompatEditText) rootView.findViewById(id);
      if (etRent == null) {
        break missingId;
      }

      id = R.id.et_title;
      AppCompatEditText etTitle = (AppCompatEditText) rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_wechat;
      AppCompatEditText etWechat = (AppCompatEditText) rootView.findViewById(id);
      if (etWechat == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow_allocation;
      AppCompatImageView ivArrowAllocation = (AppCompatImageView) rootView.findViewById(id);
      if (ivArrowAllocation == null) {
        break missingId;
      }

      id = R.id.iv_arrow_allocation2;
      AppCompatImageView ivArrowAllocation2 = (AppCompatImageView) rootView.findViewById(id);
      if (ivArrowAllocation2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_community;
      AppCompatImageView ivArrowCommunity = (AppCompatImageView) rootView.findViewById(id);
      if (ivArrowCommunity == null) {
        break missingId;
      }

      id = R.id.iv_arrow_intended_area;
      AppCompatImageView ivArrowIntendedArea = (AppCompatImageView) rootView.findViewById(id);
      if (ivArrowIntendedArea == null) {
        break missingId;
      }

      id = R.id.iv_arrow_rent_seeking_type;
      AppCompatImageView ivArrowRentSeekingType = (AppCompatImageView) rootView.findViewById(id);
      if (ivArrowRentSeekingType == null) {
        break missingId;
      }

      id = R.id.iv_des_editor;
      AppCompatImageView ivDesEditor = (AppCompatImageView) rootView.findViewById(id);
      if (ivDesEditor == null) {
        break missingId;
      }

      id = R.id.iv_title_editor;
      AppCompatImageView ivTitleEditor = (AppCompatImageView) rootView.findViewById(id);
      if (ivTitleEditor == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayoutCompat llAgreement = (LinearLayoutCompat) rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_house_information;
      LinearLayoutCompat llHouseInformation = (LinearLayoutCompat) rootView.findViewById(id);
      if (llHouseInformation == null) {
        break missingId;
      }

      id = R.id.ll_rental_details;
      LinearLayoutCompat llRentalDetails = (LinearLayoutCompat) rootView.findViewById(id);
      if (llRentalDetails == null) {
        break missingId;
      }

      // Only the presence and type of the RecyclerView are checked. Its contents play no part in
      // whether bind succeeds.
      id = R.id.rv_photos;
      RecyclerView rvPhotos = (RecyclerView) rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.sw_mobile;
      SwitchCompat swMobile = (SwitchCompat) rootView.findViewById(id);
      if (swMobile == null) {
        break missingId;
      }

      id = R.id.sw_wechat;
      SwitchCompat swWechat = (SwitchCompat) rootView.findViewById(id);
      if (swWechat == null) {
        break missingId;
      }

      // The 27 text-view lookups run in the same alphabetical order as their field declarations.
      // That order decides which missing view gets reported when several are absent.
      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = (AppCompatTextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_allocation;
      AppCompatTextView tvAllocation = (AppCompatTextView) rootView.findViewById(id);
      if (tvAllocation == null) {
        break missingId;
      }

      id = R.id.tv_area_unit;
      AppCompatTextView tvAreaUnit = (AppCompatTextView) rootView.findViewById(id);
      if (tvAreaUnit == null) {
        break missingId;
      }

      id = R.id.tv_check_in_time;
      AppCompatTextView tvCheckInTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      AppCompatTextView tvCityName = (AppCompatTextView) rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_city_name2;
      AppCompatTextView tvCityName2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvCityName2 == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      AppCompatTextView tvCommunityName = (AppCompatTextView) rootView.findViewById(id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_des_words_num;
      AppCompatTextView tvDesWordsNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvDesWordsNum == null) {
        break missingId;
      }

      id = R.id.tv_guest_num;
      AppCompatTextView tvGuestNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvGuestNum == null) {
        break missingId;
      }

      id = R.id.tv_house_type;
      AppCompatTextView tvHouseType = (AppCompatTextView) rootView.findViewById(id);
      if (tvHouseType == null) {
        break missingId;
      }

      id = R.id.tv_housing_allocation2;
      AppCompatTextView tvHousingAllocation2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvHousingAllocation2 == null) {
        break missingId;
      }

      id = R.id.tv_intended_area;
      AppCompatTextView tvIntendedArea = (AppCompatTextView) rootView.findViewById(id);
      if (tvIntendedArea == null) {
        break missingId;
      }

      id = R.id.tv_landlord;
      AppCompatTextView tvLandlord = (AppCompatTextView) rootView.findViewById(id);
      if (tvLandlord == null) {
        break missingId;
      }

      id = R.id.tv_optional;
      AppCompatTextView tvOptional = (AppCompatTextView) rootView.findViewById(id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      AppCompatTextView tvOrientation = (AppCompatTextView) rootView.findViewById(id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.tv_rent_method;
      AppCompatTextView tvRentMethod = (AppCompatTextView) rootView.findViewById(id);
      if (tvRentMethod == null) {
        break missingId;
      }

      id = R.id.tv_rent_seeking_type;
      AppCompatTextView tvRentSeekingType = (AppCompatTextView) rootView.findViewById(id);
      if (tvRentSeekingType == null) {
        break missingId;
      }

      id = R.id.tv_renting_room;
      AppCompatTextView tvRentingRoom = (AppCompatTextView) rootView.findViewById(id);
      if (tvRentingRoom == null) {
        break missingId;
      }

      id = R.id.tv_subtenant;
      AppCompatTextView tvSubtenant = (AppCompatTextView) rootView.findViewById(id);
      if (tvSubtenant == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_identity;
      AppCompatTextView tvSubtitleIdentity = (AppCompatTextView) rootView.findViewById(id);
      if (tvSubtitleIdentity == null) {
        break missingId;
      }

      id = R.id.tv_tenant;
      AppCompatTextView tvTenant = (AppCompatTextView) rootView.findViewById(id);
      if (tvTenant == null) {
        break missingId;
      }

      id = R.id.tv_tenant_expectation;
      AppCompatTextView tvTenantExpectation = (AppCompatTextView) rootView.findViewById(id);
      if (tvTenantExpectation == null) {
        break missingId;
      }

      id = R.id.tv_title_house_des;
      AppCompatTextView tvTitleHouseDes = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitleHouseDes == null) {
        break missingId;
      }

      id = R.id.tv_title_words_num;
      AppCompatTextView tvTitleWordsNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitleWordsNum == null) {
        break missingId;
      }

      id = R.id.tv_to;
      AppCompatTextView tvTo = (AppCompatTextView) rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = (AppCompatTextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // This is the last of the 77 ID lookups. A missing tv_unit2 is reported only when all 76
      // earlier views were found.
      id = R.id.tv_unit2;
      AppCompatTextView tvUnit2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvUnit2 == null) {
        break missingId;
      }

      // rootView is cast again for the first argument and is also passed as container. Both fields
      // therefore end up holding the same object.
      return new ActivityPublishRentBinding((NestedScrollView) rootView, btnPublish, btnSave,
          cbAgreement, clArea, clCheckInTime, clCity, clCity2, clCommunity, clHouseType,
          clHousingAllocation, clHousingAllocation2, clIntendedArea, clMyIdentity,
          clNumberOfResidents, clOrientation, clPayMethod, clPhotos, clRent, clRentBudget,
          clRentSeekingType, clRentingRoom, clTenantExpectation, container, dividerArea, dividerCity,
          dividerOrientation, dividerRentingRoom, etArea, etHousingDescription, etMaxRent, etMinRent,
          etMobile, etRent, etTitle, etWechat, flContainer, ivArrowAllocation, ivArrowAllocation2,
          ivArrowCommunity, ivArrowIntendedArea, ivArrowRentSeekingType, ivDesEditor, ivTitleEditor,
          llAgreement, llContainer, llHouseInformation, llRentalDetails, rvPhotos, swMobile,
          swWechat, tvAgreement, tvAllocation, tvAreaUnit, tvCheckInTime, tvCityName, tvCityName2,
          tvCommunityName, tvDesWordsNum, tvGuestNum, tvHouseType, tvHousingAllocation2,
          tvIntendedArea, tvLandlord, tvOptional, tvOrientation, tvRentMethod, tvRentSeekingType,
          tvRentingRoom, tvSubtenant, tvSubtitleIdentity, tvTenant, tvTenantExpectation,
          tvTitleHouseDes, tvTitleWordsNum, tvTo, tvUnit, tvUnit2);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, for example one ending in id/btn_save, which is easier to match to
    // the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly built
    // binding. The message joins the fixed prefix with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
