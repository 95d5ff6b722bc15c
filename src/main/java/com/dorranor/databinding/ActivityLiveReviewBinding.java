/*
 * Holds the views of the activity_live_review layout under a ConstraintLayout root: a circular
 * avatar image, a close image, a user-info group, a SuperPlayerView and two text views. Callers
 * get an instance either by inflating the layout or by binding an existing root. Both paths end in
 * bind, which checks six ids in order and constructs the object only when every one resolves. A
 * missing view is reported by resource name through an exception rather than left as a null field.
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
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLiveReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llUserInfo;

  /**
   * superVodPlayerView comes from an external player library; bind only locates it and performs no
   * setup or playback.
   */
  @NonNull
  public final SuperPlayerView superVodPlayerView;

  @NonNull
  public final AppCompatTextView tvLiveName;

  @NonNull
  public final AppCompatTextView tvUpName;

  private ActivityLiveReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayoutCompat llUserInfo, @NonNull SuperPlayerView superVodPlayerView,
      @NonNull AppCompatTextView tvLiveName, @NonNull AppCompatTextView tvUpName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.llUserInfo = llUserInfo;
    this.superVodPlayerView = superVodPlayerView;
    this.tvLiveName = tvLiveName;
    this.tvUpName = tvUpName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards by addView, so a null parent is
    // acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_live_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveReviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // CircleImageView comes from a third-party library, so ivAvatar must be declared in the
      // layout with that class or a subclass for this assignment to succeed.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayoutCompat llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.superVodPlayerView;
      SuperPlayerView superVodPlayerView = rootView.findViewById(id);
      if (superVodPlayerView == null) {
        break missingId;
      }

      id = R.id.tvLiveName;
      AppCompatTextView tvLiveName = rootView.findViewById(id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tvUpName;
      AppCompatTextView tvUpName = rootView.findViewById(id);
      if (tvUpName == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters. tvLiveName and tvUpName share a type,
      // so swapping them would compile yet bind each field to the other view.
      return new ActivityLiveReviewBinding((ConstraintLayout) rootView, ivAvatar, ivClose,
          llUserInfo, superVodPlayerView, tvLiveName, tvUpName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
