/*
 * Wraps the dialog_live_audience_list layout, a LinearLayout root, and holds seven children as
 * typed final fields: a RecyclerView, a CircleImageView, a RelativeLayout, three TextViews and a
 * plain View. Both inflate overloads end in bind, which finds each child by ID and builds the
 * holder only when all seven exist. Otherwise bind throws, naming the first missing view.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogLiveAudienceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView audienceRecyclerView;

  @NonNull
  public final CircleImageView ivAudienceSelfAvatar;

  @NonNull
  public final RelativeLayout layoutAudienceSelf;

  @NonNull
  public final TextView tvAudienceSelfLikeCount;

  @NonNull
  public final TextView tvAudienceSelfNickName;

  @NonNull
  public final TextView tvAudienceSelfRank;

  /**
   * Typed as plain View, so a view of any class can carry this ID without a cast failure in bind.
   */
  @NonNull
  public final View viewBottomDivide;

  private DialogLiveAudienceListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView audienceRecyclerView, @NonNull CircleImageView ivAudienceSelfAvatar,
      @NonNull RelativeLayout layoutAudienceSelf, @NonNull TextView tvAudienceSelfLikeCount,
      @NonNull TextView tvAudienceSelfNickName, @NonNull TextView tvAudienceSelfRank,
      @NonNull View viewBottomDivide) {
    this.rootView = rootView;
    this.audienceRecyclerView = audienceRecyclerView;
    this.ivAudienceSelfAvatar = ivAudienceSelfAvatar;
    this.layoutAudienceSelf = layoutAudienceSelf;
    this.tvAudienceSelfLikeCount = tvAudienceSelfLikeCount;
    this.tvAudienceSelfNickName = tvAudienceSelfNickName;
    this.tvAudienceSelfRank = tvAudienceSelfRank;
    this.viewBottomDivide = viewBottomDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the caller gets a detached LinearLayout. Its XML layout_
   * attributes are not applied until it is placed in a container.
   */
  @NonNull
  public static DialogLiveAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams for the
    // parent's class while still returning the layout root. Attaching, when requested, is then
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_live_audience_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAudienceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, and a null result breaks out of the block with id
    // naming that view. For example, a missing layoutAudienceSelf is the one reported even if
    // later IDs are also absent.
    missingId: {
      id = R.id.audienceRecyclerView;
      RecyclerView audienceRecyclerView = rootView.findViewById(id);
      if (audienceRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivAudienceSelfAvatar;
      CircleImageView ivAudienceSelfAvatar = rootView.findViewById(id);
      if (ivAudienceSelfAvatar == null) {
        break missingId;
      }

      id = R.id.layoutAudienceSelf;
      RelativeLayout layoutAudienceSelf = rootView.findViewById(id);
      if (layoutAudienceSelf == null) {
        break missingId;
      }

      id = R.id.tvAudienceSelfLikeCount;
      TextView tvAudienceSelfLikeCount = rootView.findViewById(id);
      if (tvAudienceSelfLikeCount == null) {
        break missingId;
      }

      id = R.id.tvAudienceSelfNickName;
      TextView tvAudienceSelfNickName = rootView.findViewById(id);
      if (tvAudienceSelfNickName == null) {
        break missingId;
      }

      id = R.id.tvAudienceSelfRank;
      TextView tvAudienceSelfRank = rootView.findViewById(id);
      if (tvAudienceSelfRank == null) {
        break missingId;
      }

      id = R.id.viewBottomDivide;
      View viewBottomDivide = rootView.findViewById(id);
      if (viewBottomDivide == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; a root of another class throws
      // ClassCastException.
      return new DialogLiveAudienceListBinding((LinearLayout) rootView, audienceRecyclerView,
          ivAudienceSelfAvatar, layoutAudienceSelf, tvAudienceSelfLikeCount, tvAudienceSelfNickName,
          tvAudienceSelfRank, viewBottomDivide);
    }
    // Turns id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
