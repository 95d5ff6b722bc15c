/*
 * Binds the twenty-one required child views of the item_agent_card layout, rooted at a
 * ConstraintLayout, to typed final fields. Either inflate overload loads the layout and passes its
 * root to bind. bind looks the IDs up one by one in a fixed order and leaves the labelled block at
 * the first lookup that returns null, then throws a NullPointerException naming that ID. Only when
 * every lookup succeeds does it cast the root and call the private constructor. Nothing is
 * optional: every field is non-null once construction returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAgentCardBinding implements ViewBinding {
  /**
   * Root returned by getRoot; findViewById searches it and its descendants, so every public view
   * comes from within this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGrade;

  @NonNull
  public final ConstraintLayout clUserArea;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Typed as the de.hdodenhof CircleImageView, so the layout view with iv_avatar must be that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivNameplate;

  @NonNull
  public final LinearLayoutCompat llIntroduce;

  @NonNull
  public final AppCompatTextView tvAgentName;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvIntroduction;

  @NonNull
  public final AppCompatTextView tvRentCount;

  @NonNull
  public final AppCompatTextView tvSawCount;

  @NonNull
  public final AppCompatTextView tvServicesStar;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvSoldCount;

  @NonNull
  public final AppCompatTextView tvTag1;

  @NonNull
  public final AppCompatTextView tvTag2;

  @NonNull
  public final AppCompatTextView tvTag3;

  /**
   * Eleven parameters share AppCompatTextView and three share View, so misordered arguments
   * compile unnoticed; keep the call in bind matching this list.
   */
  private ItemAgentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGrade, @NonNull ConstraintLayout clUserArea,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivCall,
      @NonNull AppCompatImageView ivMessage, @NonNull AppCompatImageView ivNameplate,
      @NonNull LinearLayoutCompat llIntroduce, @NonNull AppCompatTextView tvAgentName,
      @NonNull AppCompatTextView tvBrand, @NonNull AppCompatTextView tvIntroduction,
      @NonNull AppCompatTextView tvRentCount, @NonNull AppCompatTextView tvSawCount,
      @NonNull AppCompatTextView tvServicesStar, @NonNull AppCompatTextView tvShopName,
      @NonNull AppCompatTextView tvSoldCount, @NonNull AppCompatTextView tvTag1,
      @NonNull AppCompatTextView tvTag2, @NonNull AppCompatTextView tvTag3) {
    this.rootView = rootView;
    this.clGrade = clGrade;
    this.clUserArea = clUserArea;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivMessage = ivMessage;
    this.ivNameplate = ivNameplate;
    this.llIntroduce = llIntroduce;
    this.tvAgentName = tvAgentName;
    this.tvBrand = tvBrand;
    this.tvIntroduction = tvIntroduction;
    this.tvRentCount = tvRentCount;
    this.tvSawCount = tvSawCount;
    this.tvServicesStar = tvServicesStar;
    this.tvShopName = tvShopName;
    this.tvSoldCount = tvSoldCount;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root have no parent to build layout
    // params from and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; when
    // attachToParent is true the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_agent_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentCardBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_grade;
      // A view with this ID that is not a ConstraintLayout fails this typed assignment with
      // ClassCastException instead of reaching the break.
      ConstraintLayout clGrade = rootView.findViewById(id);
      if (clGrade == null) {
        break missingId;
      }

      id = R.id.cl_user_area;
      ConstraintLayout clUserArea = rootView.findViewById(id);
      if (clUserArea == null) {
        break missingId;
      }

      // The three dividers are plain Views, so any view class satisfies these lookups; only their
      // absence breaks out.
      id = R.id.divider_1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call;
      AppCompatImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_nameplate;
      AppCompatImageView ivNameplate = rootView.findViewById(id);
      if (ivNameplate == null) {
        break missingId;
      }

      id = R.id.ll_introduce;
      LinearLayoutCompat llIntroduce = rootView.findViewById(id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      AppCompatTextView tvAgentName = rootView.findViewById(id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      AppCompatTextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      AppCompatTextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_rent_count;
      AppCompatTextView tvRentCount = rootView.findViewById(id);
      if (tvRentCount == null) {
        break missingId;
      }

      id = R.id.tv_saw_count;
      AppCompatTextView tvSawCount = rootView.findViewById(id);
      if (tvSawCount == null) {
        break missingId;
      }

      id = R.id.tv_services_star;
      AppCompatTextView tvServicesStar = rootView.findViewById(id);
      if (tvServicesStar == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_sold_count;
      AppCompatTextView tvSoldCount = rootView.findViewById(id);
      if (tvSoldCount == null) {
        break missingId;
      }

      // tv_tag_1 through tv_tag_3 are checked in that order, so with tags 2 and 3 both absent the
      // exception names tv_tag_2.
      id = R.id.tv_tag_1;
      AppCompatTextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_2;
      AppCompatTextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_3;
      AppCompatTextView tvTag3 = rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }

      // The root cast comes only after all lookups pass, so a root of another class throws
      // ClassCastException here even though every child was found.
      return new ItemAgentCardBinding((ConstraintLayout) rootView, clGrade, clUserArea, divider1,
          divider2, divider3, ivAvatar, ivCall, ivMessage, ivNameplate, llIntroduce, tvAgentName,
          tvBrand, tvIntroduction, tvRentCount, tvSawCount, tvServicesStar, tvShopName, tvSoldCount,
          tvTag1, tvTag2, tvTag3);
    }
    // Only a break leads here; id still holds the ID whose lookup returned null, and
    // getResourceName turns it into the package:type/entry name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
