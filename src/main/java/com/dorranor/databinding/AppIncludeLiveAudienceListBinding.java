/*
 * Wraps the inflated audience-list layout, a RelativeLayout holding three circular avatar images
 * and one text view, so callers reach those children through final fields instead of repeated
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind resolves
 * each child by id in a fixed order and constructs the instance. bind can also be called directly
 * on a view that already exists, as the anchor function binding does for its included list.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppIncludeLiveAudienceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAudience1;

  @NonNull
  public final CircleImageView ivAudience2;

  @NonNull
  public final CircleImageView ivAudience3;

  @NonNull
  public final TextView ivAudienceAmount;

  private AppIncludeLiveAudienceListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAudience1, @NonNull CircleImageView ivAudience2,
      @NonNull CircleImageView ivAudience3, @NonNull TextView ivAudienceAmount) {
    this.rootView = rootView;
    this.ivAudience1 = ivAudience1;
    this.ivAudience2 = ivAudience2;
    this.ivAudience3 = ivAudience3;
    this.ivAudienceAmount = ivAudienceAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppIncludeLiveAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppIncludeLiveAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching
    // stays false here and the view is added below, so the returned root is the layout's own
    // RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.app_include_live_audience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppIncludeLiveAudienceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_audience_1;
      CircleImageView ivAudience1 = rootView.findViewById(id);
      if (ivAudience1 == null) {
        break missingId;
      }

      id = R.id.iv_audience_2;
      CircleImageView ivAudience2 = rootView.findViewById(id);
      if (ivAudience2 == null) {
        break missingId;
      }

      id = R.id.iv_audience_3;
      CircleImageView ivAudience3 = rootView.findViewById(id);
      if (ivAudience3 == null) {
        break missingId;
      }

      id = R.id.iv_audience_amount;
      TextView ivAudienceAmount = rootView.findViewById(id);
      if (ivAudienceAmount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast assumes the root of this layout is
      // a RelativeLayout and throws ClassCastException otherwise.
      return new AppIncludeLiveAudienceListBinding((RelativeLayout) rootView, ivAudience1,
          ivAudience2, ivAudience3, ivAudienceAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
