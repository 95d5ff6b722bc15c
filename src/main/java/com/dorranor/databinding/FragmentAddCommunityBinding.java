/*
 * Binds the add-community screen: a ConstraintLayout root holding another ConstraintLayout, an
 * embedded search box, a FlexboxLayout, an image, two text views, a LinearLayoutCompat and a
 * RecyclerView. inflate creates the tree, attaches it to the parent only when asked, and passes it
 * to bind. bind finds eight children by ID in a fixed order and stops at the first missing one to
 * throw. It turns the search box subtree into its own LayoutSearchHouseBoxBinding, so callers
 * reach the search box's views through clSearchBox.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.google.android.flexbox.FlexboxLayout;

@SuppressWarnings("all")
public final class FragmentAddCommunityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clNearbyCommunities;

  /**
   * Holds a binding built from the view with ID clSearchBox, not the view itself.
   */
  public final LayoutSearchHouseBoxBinding clSearchBox;

  public final FlexboxLayout flexBox;

  public final AppCompatImageView ivDeclaration;

  public final LinearLayoutCompat llNearbyCommunity;

  public final RecyclerView rvSearchCommunities;

  public final AppCompatTextView tvDeclaration;

  public final AppCompatTextView tvNearbyTitle;

  private FragmentAddCommunityBinding(ConstraintLayout rootView,
      ConstraintLayout clNearbyCommunities, LayoutSearchHouseBoxBinding clSearchBox,
      FlexboxLayout flexBox, AppCompatImageView ivDeclaration,
      LinearLayoutCompat llNearbyCommunity, RecyclerView rvSearchCommunities,
      AppCompatTextView tvDeclaration, AppCompatTextView tvNearbyTitle) {
    this.rootView = rootView;
    this.clNearbyCommunities = clNearbyCommunities;
    this.clSearchBox = clSearchBox;
    this.flexBox = flexBox;
    this.ivDeclaration = ivDeclaration;
    this.llNearbyCommunity = llNearbyCommunity;
    this.rvSearchCommunities = rvSearchCommunities;
    this.tvDeclaration = tvDeclaration;
    this.tvNearbyTitle = tvNearbyTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAddCommunityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddCommunityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddCommunityBinding bind(View rootView) {
    // Looks up each required view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.clNearbyCommunities;
      ConstraintLayout clNearbyCommunities = rootView.findViewById(id);
      if (clNearbyCommunities == null) {
        break missingId;
      }

      id = R.id.clSearchBox;
      // Kept as a plain View since it is used only as the argument to
      // LayoutSearchHouseBoxBinding.bind.
      View clSearchBox = rootView.findViewById(id);
      if (clSearchBox == null) {
        break missingId;
      }
      // Whatever LayoutSearchHouseBoxBinding.bind throws is not caught here, so it escapes
      // directly instead of going through the missing-ID message below, and the remaining lookups
      // never run.
      LayoutSearchHouseBoxBinding binding_clSearchBox = LayoutSearchHouseBoxBinding.bind(clSearchBox);

      id = R.id.flexBox;
      FlexboxLayout flexBox = rootView.findViewById(id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.ivDeclaration;
      AppCompatImageView ivDeclaration = rootView.findViewById(id);
      if (ivDeclaration == null) {
        break missingId;
      }

      id = R.id.llNearbyCommunity;
      LinearLayoutCompat llNearbyCommunity = rootView.findViewById(id);
      if (llNearbyCommunity == null) {
        break missingId;
      }

      id = R.id.rvSearchCommunities;
      // Looked up like any other view; no adapter or layout manager is set here, so that is left
      // to the caller.
      RecyclerView rvSearchCommunities = rootView.findViewById(id);
      if (rvSearchCommunities == null) {
        break missingId;
      }

      id = R.id.tvDeclaration;
      AppCompatTextView tvDeclaration = rootView.findViewById(id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tvNearbyTitle;
      AppCompatTextView tvNearbyTitle = rootView.findViewById(id);
      if (tvNearbyTitle == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed.
      return new FragmentAddCommunityBinding((ConstraintLayout) rootView, clNearbyCommunities,
          binding_clSearchBox, flexBox, ivDeclaration, llNearbyCommunity, rvSearchCommunities,
          tvDeclaration, tvNearbyTitle);
    }
    // For example, if flexBox is missing, clNearbyCommunities and the search box have already been
    // bound, id is R.id.flexBox, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
