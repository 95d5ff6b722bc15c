/*
 * Inflates or wraps the layout_show_audience_live_over view tree and keeps seven of its children
 * in final fields, so callers reach them without repeated findViewById calls. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and builds the instance
 * only when every one is found. A missing id aborts with a NullPointerException naming that id. A
 * root that is not a RelativeLayout aborts with a ClassCastException.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.BlurBGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutShowAudienceLiveOverBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it holds the view passed to bind, after the cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView anchorAvatar;

  @NonNull
  public final ImageView imageFollowAnchor;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as the project's BlurBGImageView, so the view under this id must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BlurBGImageView mBlurBgImage;

  @NonNull
  public final LinearLayout mImageBack;

  @NonNull
  public final RelativeLayout mLinearBgGroup;

  @NonNull
  public final TextView tvAnchorName;

  /**
   * Called only from bind, once all seven lookups have returned non-null, so no final field here
   * holds null.
   */
  private LayoutShowAudienceLiveOverBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView anchorAvatar, @NonNull ImageView imageFollowAnchor,
      @NonNull ImageView ivClose, @NonNull BlurBGImageView mBlurBgImage,
      @NonNull LinearLayout mImageBack, @NonNull RelativeLayout mLinearBgGroup,
      @NonNull TextView tvAnchorName) {
    this.rootView = rootView;
    this.anchorAvatar = anchorAvatar;
    this.imageFollowAnchor = imageFollowAnchor;
    this.ivClose = ivClose;
    this.mBlurBgImage = mBlurBgImage;
    this.mImageBack = mImageBack;
    this.mLinearBgGroup = mLinearBgGroup;
    this.tvAnchorName = tvAnchorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowAudienceLiveOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowAudienceLiveOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without adding the view; the add happens below, and only on request.
    View root = inflater.inflate(R.layout.layout_show_audience_live_over, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, because parent is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowAudienceLiveOverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if anchorAvatar and ivClose are both
      // absent, the message names anchorAvatar.
      id = R.id.anchorAvatar;
      CircleImageView anchorAvatar = rootView.findViewById(id);
      if (anchorAvatar == null) {
        break missingId;
      }

      id = R.id.image_follow_anchor;
      ImageView imageFollowAnchor = rootView.findViewById(id);
      if (imageFollowAnchor == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mBlurBgImage;
      BlurBGImageView mBlurBgImage = rootView.findViewById(id);
      if (mBlurBgImage == null) {
        break missingId;
      }

      id = R.id.mImageBack;
      LinearLayout mImageBack = rootView.findViewById(id);
      if (mImageBack == null) {
        break missingId;
      }

      id = R.id.mLinearBgGroup;
      RelativeLayout mLinearBgGroup = rootView.findViewById(id);
      if (mLinearBgGroup == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = rootView.findViewById(id);
      if (tvAnchorName == null) {
        break missingId;
      }

      return new LayoutShowAudienceLiveOverBinding((RelativeLayout) rootView, anchorAvatar,
          imageFollowAnchor, ivClose, mBlurBgImage, mImageBack, mLinearBgGroup, tvAnchorName);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
