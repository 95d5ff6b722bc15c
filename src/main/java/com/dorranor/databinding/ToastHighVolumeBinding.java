/*
 * Binds toast_high_volume, giving typed access to a ConstraintLayout root with two images and two
 * text views. Either inflate overload builds the tree and passes its root to bind. bind searches
 * for iv_close, iv_warning, tv_content and tv_super_link in that order and builds the holder only
 * when all four exist. A root obtained elsewhere can also be passed to bind directly.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ToastHighVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSuperLink;

  private ToastHighVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivWarning,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvSuperLink) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivWarning = ivWarning;
    this.tvContent = tvContent;
    this.tvSuperLink = tvSuperLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastHighVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastHighVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make layout params for the root,
    // while the addView call below controls attachment.
    View root = inflater.inflate(R.layout.toast_high_volume, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastHighVolumeBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view just searched for. If iv_close is found but iv_warning
    // is not, the message names iv_warning and the two text views are never searched.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      AppCompatImageView ivWarning = rootView.findViewById(id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_super_link;
      AppCompatTextView tvSuperLink = rootView.findViewById(id);
      if (tvSuperLink == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ToastHighVolumeBinding((ConstraintLayout) rootView, ivClose, ivWarning, tvContent,
          tvSuperLink);
    }
    // getResourceName gives the id's full resource name, which goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
