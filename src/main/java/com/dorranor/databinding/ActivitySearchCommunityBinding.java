/*
 * Binds the community-search layout: a ConstraintLayout root containing a search box, a name
 * input, a FlexboxLayout, clear and search icons, a nearby-community container, a results list and
 * a title. inflate creates the tree unattached, optionally adds it to a parent, and passes it to
 * bind. bind looks up the eight children in a fixed order, recording each ID before its lookup so
 * a failure can name it, and only then casts the root and builds the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivitySearchCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by cl_search_box inside the root; it is a separate object from the
   * one getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clSearchBox;

  @NonNull
  public final AppCompatEditText etCommunityName;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat llNearbyCommunity;

  @NonNull
  public final RecyclerView rvSearchCommunities;

  @NonNull
  public final AppCompatTextView tvNearbyTitle;

  private ActivitySearchCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchBox, @NonNull AppCompatEditText etCommunityName,
      @NonNull FlexboxLayout flexBox, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayoutCompat llNearbyCommunity,
      @NonNull RecyclerView rvSearchCommunities, @NonNull AppCompatTextView tvNearbyTitle) {
    this.rootView = rootView;
    this.clSearchBox = clSearchBox;
    this.etCommunityName = etCommunityName;
    this.flexBox = flexBox;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.llNearbyCommunity = llNearbyCommunity;
    this.rvSearchCommunities = rvSearchCommunities;
    this.tvNearbyTitle = tvNearbyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root; parent, if any, only lends
    // layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_search_community, parent, false);
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCommunityBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the failed ID here; with flex_box missing but
    // cl_search_box and et_community_name present, the message names flex_box.
    int id;
    missingId: {
      id = R.id.cl_search_box;
      ConstraintLayout clSearchBox = rootView.findViewById(id);
      if (clSearchBox == null) {
        break missingId;
      }

      id = R.id.et_community_name;
      AppCompatEditText etCommunityName = rootView.findViewById(id);
      if (etCommunityName == null) {
        break missingId;
      }

      id = R.id.flex_box;
      // The assignment casts the found view to FlexboxLayout; a view of another type under this ID
      // throws ClassCastException.
      FlexboxLayout flexBox = rootView.findViewById(id);
      if (flexBox == null) {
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

      id = R.id.ll_nearby_community;
      LinearLayoutCompat llNearbyCommunity = rootView.findViewById(id);
      if (llNearbyCommunity == null) {
        break missingId;
      }

      id = R.id.rv_search_communities;
      RecyclerView rvSearchCommunities = rootView.findViewById(id);
      if (rvSearchCommunities == null) {
        break missingId;
      }

      id = R.id.tv_nearby_title;
      AppCompatTextView tvNearbyTitle = rootView.findViewById(id);
      if (tvNearbyTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root of any type other than
      // ConstraintLayout throws ClassCastException at this cast.
      return new ActivitySearchCommunityBinding((ConstraintLayout) rootView, clSearchBox,
          etCommunityName, flexBox, ivClear, ivSearch, llNearbyCommunity, rvSearchCommunities,
          tvNearbyTitle);
    }
    // getResourceName gives the full resource name for the stored id, so the message identifies
    // the child by name, not number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
