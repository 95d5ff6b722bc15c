/*
 * Wraps the search-community item layout and gives typed access to its area-name and
 * community-name text views. Inflation and binding share one path: inflate builds the view tree,
 * optionally adds it to the parent, and hands it to bind. bind verifies both IDs before it returns
 * a binding.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemSearchCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAreaName;

  @NonNull
  public final AppCompatTextView tvCommunityName;

  private ItemSearchCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAreaName, @NonNull AppCompatTextView tvCommunityName) {
    this.rootView = rootView;
    this.tvAreaName = tvAreaName;
    this.tvCommunityName = tvCommunityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached; the caller decides where getRoot is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_search_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCommunityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // If tv_area_name is missing, tv_community_name is never looked up, and the error names only
    // that first failure.
    missingId: {
      id = R.id.tv_area_name;
      AppCompatTextView tvAreaName = (AppCompatTextView) rootView.findViewById(id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      AppCompatTextView tvCommunityName = (AppCompatTextView) rootView.findViewById(id);
      if (tvCommunityName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ItemSearchCommunityBinding((ConstraintLayout) rootView, tvAreaName,
          tvCommunityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
