/*
 * Wraps the audience list item layout in typed references to its avatar, like-count, nickname and
 * rank views. Both inflate overloads end in bind, which looks each required id up under the root
 * in a fixed order. It builds the binding only when all four are found; otherwise it throws a
 * NullPointerException naming the first missing id. The instance holds only these final
 * references, so its fields are usable as soon as it is returned.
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

public final class AdapterItemAudienceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAudienceAvatar;

  @NonNull
  public final TextView tvAudienceLikeCount;

  @NonNull
  public final TextView tvAudienceNickName;

  @NonNull
  public final TextView tvAudienceRank;

  private AdapterItemAudienceListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAudienceAvatar, @NonNull TextView tvAudienceLikeCount,
      @NonNull TextView tvAudienceNickName, @NonNull TextView tvAudienceRank) {
    this.rootView = rootView;
    this.ivAudienceAvatar = ivAudienceAvatar;
    this.tvAudienceLikeCount = tvAudienceLikeCount;
    this.tvAudienceNickName = tvAudienceNickName;
    this.tvAudienceRank = tvAudienceRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root. Passing false stops it
    // from attaching, so the returned view is the layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.adapter_item_audience_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAudienceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.iv_audience_avatar;
      CircleImageView ivAudienceAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAudienceAvatar == null) {
        break missingId;
      }

      id = R.id.tv_audience_like_count;
      TextView tvAudienceLikeCount = (TextView) rootView.findViewById(id);
      if (tvAudienceLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_audience_nickName;
      TextView tvAudienceNickName = (TextView) rootView.findViewById(id);
      if (tvAudienceNickName == null) {
        break missingId;
      }

      id = R.id.tv_audience_rank;
      TextView tvAudienceRank = (TextView) rootView.findViewById(id);
      if (tvAudienceRank == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new AdapterItemAudienceListBinding((RelativeLayout) rootView, ivAudienceAvatar,
          tvAudienceLikeCount, tvAudienceNickName, tvAudienceRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
