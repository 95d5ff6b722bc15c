/*
 * Binds the rent-detail layout to typed view references. `inflate` builds the tree from
 * `R.layout.activity_direct_rent_detail`, or `bind` takes a tree the caller already has. `bind`
 * resolves thirty required child views by id, then passes them with the root to the private
 * constructor. Each reference is final and set once, so a binding keeps the views it was built
 * with and never looks them up again. The root must be a `LinearLayout`, and each id must resolve
 * to a view of its declared type. Otherwise `bind` throws instead of returning a partly filled
 * object.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.LoaderView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDirectRentDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot`, which narrows the return type to
   * `LinearLayout`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEditCommentContent;

  @NonNull
  public final Banner mHouseBannerView;

  @NonNull
  public final RecyclerView mHouseConfigRecyclerView;

  @NonNull
  public final ImageView mImageBannerDefault;

  @NonNull
  public final CircleImageView mImageHouseholderAvatar;

  @NonNull
  public final ConstraintLayout mLayoutBannerContainer;

  @NonNull
  public final LinearLayout mLayoutBannerIndex;

  @NonNull
  public final ConstraintLayout mLayoutBottomBar;

  @NonNull
  public final LinearLayout mLayoutComment;

  @NonNull
  public final LinearLayout mLayoutCommentEdit;

  @NonNull
  public final FrameLayout mLayoutCommentList;

  @NonNull
  public final LinearLayout mLayoutContact;

  @NonNull
  public final LinearLayout mLayoutHouseAddress;

  @NonNull
  public final LinearLayout mLayoutHouseTagList;

  @NonNull
  public final LinearLayout mLayoutInfo2;

  @NonNull
  public final LinearLayout mLayoutMask;

  @NonNull
  public final LoaderView mLoaderView;

  @NonNull
  public final TextView mTextBannerIndex;

  @NonNull
  public final TextView mTextCommentSend;

  @NonNull
  public final TextView mTextHouseAddress;

  @NonNull
  public final TextView mTextHouseArea;

  @NonNull
  public final TextView mTextHousePublishDate;

  @NonNull
  public final TextView mTextHouseRoom;

  @NonNull
  public final TextView mTextHouseType;

  @NonNull
  public final TextView mTextHouseholderFlag;

  @NonNull
  public final TextView mTextHouseholderName;

  @NonNull
  public final TextView mTextRentDescribe;

  @NonNull
  public final TextView mTextRentDescribeTitle;

  @NonNull
  public final TextView mTextRentPrice;

  @NonNull
  public final TextView mTextRentTitle;

  private ActivityDirectRentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEditCommentContent, @NonNull Banner mHouseBannerView,
      @NonNull RecyclerView mHouseConfigRecyclerView, @NonNull ImageView mImageBannerDefault,
      @NonNull CircleImageView mImageHouseholderAvatar,
      @NonNull ConstraintLayout mLayoutBannerContainer, @NonNull LinearLayout mLayoutBannerIndex,
      @NonNull ConstraintLayout mLayoutBottomBar, @NonNull LinearLayout mLayoutComment,
      @NonNull LinearLayout mLayoutCommentEdit, @NonNull FrameLayout mLayoutCommentList,
      @NonNull LinearLayout mLayoutContact, @NonNull LinearLayout mLayoutHouseAddress,
      @NonNull LinearLayout mLayoutHouseTagList, @NonNull LinearLayout mLayoutInfo2,
      @NonNull LinearLayout mLayoutMask, @NonNull LoaderView mLoaderView,
      @NonNull TextView mTextBannerIndex, @NonNull TextView mTextCommentSend,
      @NonNull TextView mTextHouseAddress, @NonNull TextView mTextHouseArea,
      @NonNull TextView mTextHousePublishDate, @NonNull TextView mTextHouseRoom,
      @NonNull TextView mTextHouseType, @NonNull TextView mTextHouseholderFlag,
      @NonNull TextView mTextHouseholderName, @NonNull TextView mTextRentDescribe,
      @NonNull TextView mTextRentDescribeTitle, @NonNull TextView mTextRentPrice,
      @NonNull TextView mTextRentTitle) {
    this.rootView = rootView;
    this.mEditCommentContent = mEditCommentContent;
    this.mHouseBannerView = mHouseBannerView;
    this.mHouseConfigRecyclerView = mHouseConfigRecyclerView;
    this.mImageBannerDefault = mImageBannerDefault;
    this.mImageHouseholderAvatar = mImageHouseholderAvatar;
    this.mLayoutBannerContainer = mLayoutBannerContainer;
    this.mLayoutBannerIndex = mLayoutBannerIndex;
    this.mLayoutBottomBar = mLayoutBottomBar;
    this.mLayoutComment = mLayoutComment;
    this.mLayoutCommentEdit = mLayoutCommentEdit;
    this.mLayoutCommentList = mLayoutCommentList;
    this.mLayoutContact = mLayoutContact;
    this.mLayoutHouseAddress = mLayoutHouseAddress;
    this.mLayoutHouseTagList = mLayoutHouseTagList;
    this.mLayoutInfo2 = mLayoutInfo2;
    this.mLayoutMask = mLayoutMask;
    this.mLoaderView = mLoaderView;
    this.mTextBannerIndex = mTextBannerIndex;
    this.mTextCommentSend = mTextCommentSend;
    this.mTextHouseAddress = mTextHouseAddress;
    this.mTextHouseArea = mTextHouseArea;
    this.mTextHousePublishDate = mTextHousePublishDate;
    this.mTextHouseRoom = mTextHouseRoom;
    this.mTextHouseType = mTextHouseType;
    this.mTextHouseholderFlag = mTextHouseholderFlag;
    this.mTextHouseholderName = mTextHouseholderName;
    this.mTextRentDescribe = mTextRentDescribe;
    this.mTextRentDescribeTitle = mTextRentDescribeTitle;
    this.mTextRentPrice = mTextRentPrice;
    this.mTextRentTitle = mTextRentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact `LinearLayout` handed to `bind`, the top of the tree that holds all thirty
    // child views.
    return rootView;
  }

  @NonNull
  public static ActivityDirectRentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached; the
    // caller must attach it, for example by making it an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectRentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when `attachToParent` is true, so `parent` is used only to build the
    // root's layout params. With true, `LayoutInflater` would return `parent` instead of the
    // inflated root, and `bind` would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_direct_rent_detail, parent, false);
    if (attachToParent) {
      // `parent` must be non-null whenever `attachToParent` is true. The view is added before
      // `bind` runs, so it stays attached even if `bind` then throws for a missing id.
      parent.addView(root);
    }
    // Resolves the children from the freshly inflated root, so the same checks apply whichever
    // entry point is used.
    return bind(root);
  }

  @NonNull
  public static ActivityDirectRentDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out with `id` still set to the id just tried, and success returns from
    // inside the block, so the code after the block runs only on failure. For example, if both
    // `m_layout_mask` and `m_text_rent_title` are absent, the search stops at `m_layout_mask`
    // because it comes first, and the later id is never checked.
    missingId: {
      id = R.id.m_edit_comment_content;
      // `findViewById` searches `rootView` and its descendants. A view with this id but another
      // type throws `ClassCastException` at this assignment rather than breaking out as missing.
      EditText mEditCommentContent = rootView.findViewById(id);
      if (mEditCommentContent == null) {
        break missingId;
      }

      id = R.id.m_house_banner_view;
      // The lookup order here decides which id is reported first; reordering these blocks changes
      // the error message when several views are missing.
      Banner mHouseBannerView = rootView.findViewById(id);
      if (mHouseBannerView == null) {
        break missingId;
      }

      id = R.id.m_house_config_recycler_view;
      RecyclerView mHouseConfigRecyclerView = rootView.findViewById(id);
      if (mHouseConfigRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_image_banner_default;
      ImageView mImageBannerDefault = rootView.findViewById(id);
      if (mImageBannerDefault == null) {
        break missingId;
      }

      id = R.id.m_image_householder_avatar;
      CircleImageView mImageHouseholderAvatar = rootView.findViewById(id);
      if (mImageHouseholderAvatar == null) {
        break missingId;
      }

      id = R.id.m_layout_banner_container;
      ConstraintLayout mLayoutBannerContainer = rootView.findViewById(id);
      if (mLayoutBannerContainer == null) {
        break missingId;
      }

      id = R.id.m_layout_banner_index;
      LinearLayout mLayoutBannerIndex = rootView.findViewById(id);
      if (mLayoutBannerIndex == null) {
        break missingId;
      }

      id = R.id.m_layout_bottom_bar;
      ConstraintLayout mLayoutBottomBar = rootView.findViewById(id);
      if (mLayoutBottomBar == null) {
        break missingId;
      }

      id = R.id.m_layout_comment;
      LinearLayout mLayoutComment = rootView.findViewById(id);
      if (mLayoutComment == null) {
        break missingId;
      }

      id = R.id.m_layout_comment_edit;
      LinearLayout mLayoutCommentEdit = rootView.findViewById(id);
      if (mLayoutCommentEdit == null) {
        break missingId;
      }

      // This resource name is camel-case, unlike its snake-case neighbours, so a missing view here
      // is reported as `com.dorranor:id/mLayoutCommentList`.
      id = R.id.mLayoutCommentList;
      FrameLayout mLayoutCommentList = rootView.findViewById(id);
      if (mLayoutCommentList == null) {
        break missingId;
      }

      id = R.id.m_layout_contact;
      LinearLayout mLayoutContact = rootView.findViewById(id);
      if (mLayoutContact == null) {
        break missingId;
      }

      id = R.id.m_layout_house_address;
      LinearLayout mLayoutHouseAddress = rootView.findViewById(id);
      if (mLayoutHouseAddress == null) {
        break missingId;
      }

      id = R.id.m_layout_house_tag_list;
      LinearLayout mLayoutHouseTagList = rootView.findViewById(id);
      if (mLayoutHouseTagList == null) {
        break missingId;
      }

      id = R.id.m_layout_info_2;
      LinearLayout mLayoutInfo2 = rootView.findViewById(id);
      if (mLayoutInfo2 == null) {
        break missingId;
      }

      id = R.id.m_layout_mask;
      LinearLayout mLayoutMask = rootView.findViewById(id);
      if (mLayoutMask == null) {
        break missingId;
      }

      id = R.id.m_loader_view;
      // `LoaderView` is a project widget, resolved by id and type like the library views above.
      LoaderView mLoaderView = rootView.findViewById(id);
      if (mLoaderView == null) {
        break missingId;
      }

      id = R.id.m_text_banner_index;
      TextView mTextBannerIndex = rootView.findViewById(id);
      if (mTextBannerIndex == null) {
        break missingId;
      }

      id = R.id.m_text_comment_send;
      TextView mTextCommentSend = rootView.findViewById(id);
      if (mTextCommentSend == null) {
        break missingId;
      }

      id = R.id.m_text_house_address;
      TextView mTextHouseAddress = rootView.findViewById(id);
      if (mTextHouseAddress == null) {
        break missingId;
      }

      id = R.id.m_text_house_area;
      TextView mTextHouseArea = rootView.findViewById(id);
      if (mTextHouseArea == null) {
        break missingId;
      }

      id = R.id.m_text_house_publish_date;
      TextView mTextHousePublishDate = rootView.findViewById(id);
      if (mTextHousePublishDate == null) {
        break missingId;
      }

      id = R.id.m_text_house_room;
      TextView mTextHouseRoom = rootView.findViewById(id);
      if (mTextHouseRoom == null) {
        break missingId;
      }

      id = R.id.m_text_house_type;
      TextView mTextHouseType = rootView.findViewById(id);
      if (mTextHouseType == null) {
        break missingId;
      }

      id = R.id.m_text_householder_flag;
      TextView mTextHouseholderFlag = rootView.findViewById(id);
      if (mTextHouseholderFlag == null) {
        break missingId;
      }

      id = R.id.m_text_householder_name;
      TextView mTextHouseholderName = rootView.findViewById(id);
      if (mTextHouseholderName == null) {
        break missingId;
      }

      id = R.id.m_text_rent_describe;
      TextView mTextRentDescribe = rootView.findViewById(id);
      if (mTextRentDescribe == null) {
        break missingId;
      }

      id = R.id.m_text_rent_describe_title;
      TextView mTextRentDescribeTitle = rootView.findViewById(id);
      if (mTextRentDescribeTitle == null) {
        break missingId;
      }

      id = R.id.m_text_rent_price;
      TextView mTextRentPrice = rootView.findViewById(id);
      if (mTextRentPrice == null) {
        break missingId;
      }

      id = R.id.m_text_rent_title;
      // Last of the thirty lookups; reaching the return below means none was null.
      TextView mTextRentTitle = rootView.findViewById(id);
      if (mTextRentTitle == null) {
        break missingId;
      }

      // The root cast happens only after all children were found. A tree missing a child is
      // reported by id first; a complete tree whose root is not a `LinearLayout` fails here with
      // `ClassCastException`.
      return new ActivityDirectRentDetailBinding((LinearLayout) rootView, mEditCommentContent,
          mHouseBannerView, mHouseConfigRecyclerView, mImageBannerDefault, mImageHouseholderAvatar,
          mLayoutBannerContainer, mLayoutBannerIndex, mLayoutBottomBar, mLayoutComment,
          mLayoutCommentEdit, mLayoutCommentList, mLayoutContact, mLayoutHouseAddress,
          mLayoutHouseTagList, mLayoutInfo2, mLayoutMask, mLoaderView, mTextBannerIndex,
          mTextCommentSend, mTextHouseAddress, mTextHouseArea, mTextHousePublishDate, mTextHouseRoom,
          mTextHouseType, mTextHouseholderFlag, mTextHouseholderName, mTextRentDescribe,
          mTextRentDescribeTitle, mTextRentPrice, mTextRentTitle);
    }
    // Gives the full resource name, e.g. "Missing required view with ID:
    // com.dorranor:id/m_layout_mask". An id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked `NullPointerException` reaches the caller of `bind` or `inflate` directly; no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
