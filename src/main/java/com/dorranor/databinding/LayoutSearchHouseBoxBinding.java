/*
 * Binds layout_search_house_box: a ConstraintLayout root with a divider View, an AppCompatEditText
 * for the community name, clear and search icons, a LinearLayoutCompat city selector and the
 * city-name text. inflate creates the tree detached, optionally adds it to the parent, then bind
 * resolves six ids in a fixed order. Field names are camelCase while the ids are snake_case, so
 * renaming an id in the layout also means changing its R.id reference in bind.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutSearchHouseBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etCommunityName;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * The element with id ll_city_selector must be a LinearLayoutCompat or a subclass, or the
   * assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llCitySelector;

  @NonNull
  public final AppCompatTextView tvCityName;

  private LayoutSearchHouseBoxBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatEditText etCommunityName, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayoutCompat llCitySelector,
      @NonNull AppCompatTextView tvCityName) {
    this.rootView = rootView;
    this.divider = divider;
    this.etCommunityName = etCommunityName;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.llCitySelector = llCitySelector;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHouseBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHouseBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; attach is false, so root is this layout's
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_search_house_box, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHouseBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Stops at the first missing view; e.g. if iv_clear and tv_city_name are both absent, the
    // message names iv_clear.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_community_name;
      AppCompatEditText etCommunityName = rootView.findViewById(id);
      if (etCommunityName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_city_selector;
      LinearLayoutCompat llCitySelector = rootView.findViewById(id);
      if (llCitySelector == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      AppCompatTextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new LayoutSearchHouseBoxBinding((ConstraintLayout) rootView, divider, etCommunityName,
          ivClear, ivSearch, llCitySelector, tvCityName);
    }
    // Converts the failing id to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
