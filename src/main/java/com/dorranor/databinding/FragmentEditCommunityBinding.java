/*
 * Binds a ConstraintLayout form screen with twelve required child views: a confirm button, a
 * nested ConstraintLayout, an edit text, two image views and seven AppCompatTextViews. inflate
 * builds R.layout.fragment_edit_community and passes its root to bind. bind looks up each ID in a
 * fixed order and either constructs the binding from all twelve views or throws
 * NullPointerException naming the first one absent. All fields are public and final, so callers
 * read the views directly, and getRoot returns the outer ConstraintLayout typed as such.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class FragmentEditCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * A ConstraintLayout nested inside the root. It shares the root's type, but it is found by ID,
   * while the root comes from bind's argument.
   */
  @NonNull
  public final ConstraintLayout clMyHouseType;

  @NonNull
  public final AppCompatEditText etHouseArea;

  /**
   * Declared and looked up as AppCompatTextView, so the view at R.id.etHouseType must be an
   * AppCompatTextView or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView etHouseType;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivDeclaration;

  @NonNull
  public final AppCompatTextView tvCommunityName;

  @NonNull
  public final AppCompatTextView tvDeclaration;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTitle3;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Of the thirteen parameters, nine are AppCompatTextView or AppCompatImageView. Their order must
   * match bind's call, because swapped same-typed arguments still compile.
   */
  private FragmentEditCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout clMyHouseType,
      @NonNull AppCompatEditText etHouseArea, @NonNull AppCompatTextView etHouseType,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivDeclaration,
      @NonNull AppCompatTextView tvCommunityName, @NonNull AppCompatTextView tvDeclaration,
      @NonNull AppCompatTextView tvTitle1, @NonNull AppCompatTextView tvTitle2,
      @NonNull AppCompatTextView tvTitle3, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clMyHouseType = clMyHouseType;
    this.etHouseArea = etHouseArea;
    this.etHouseType = etHouseType;
    this.ivArrow = ivArrow;
    this.ivDeclaration = ivDeclaration;
    this.tvCommunityName = tvCommunityName;
    this.tvDeclaration = tvDeclaration;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root for bind. When attachToParent is true,
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCommunityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clMyHouseType;
      ConstraintLayout clMyHouseType = rootView.findViewById(id);
      if (clMyHouseType == null) {
        break missingId;
      }

      id = R.id.etHouseArea;
      // findViewById returns the first match anywhere in rootView's subtree, including views
      // inside clMyHouseType.
      AppCompatEditText etHouseArea = rootView.findViewById(id);
      if (etHouseArea == null) {
        break missingId;
      }

      id = R.id.etHouseType;
      AppCompatTextView etHouseType = rootView.findViewById(id);
      if (etHouseType == null) {
        break missingId;
      }

      // Lookup IDs mix styles: iv_arrow maps to ivArrow, while ivDeclaration is used as is.
      // Renaming an ID in the layout means changing the matching lookup here.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDeclaration;
      AppCompatImageView ivDeclaration = rootView.findViewById(id);
      if (ivDeclaration == null) {
        break missingId;
      }

      id = R.id.tvCommunityName;
      AppCompatTextView tvCommunityName = rootView.findViewById(id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tvDeclaration;
      AppCompatTextView tvDeclaration = rootView.findViewById(id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      AppCompatTextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      AppCompatTextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentEditCommunityBinding((ConstraintLayout) rootView, btnConfirm,
          clMyHouseType, etHouseArea, etHouseType, ivArrow, ivDeclaration, tvCommunityName,
          tvDeclaration, tvTitle1, tvTitle2, tvTitle3, tvUnit);
    }
    // For example, if tv_title3 and tv_unit are both absent, the lookups run through tvTitle2 and
    // then break at tv_title3. The message names tv_title3, and tv_unit is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
