/*
 * Wraps the empty-state item layout, exposing its flag ImageView and hint TextView under a
 * RelativeLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves the image first and then the hint. It returns a binding only when both exist; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemDecorationAttentionEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptyFlag;

  @NonNull
  public final TextView tvEmptyHint;

  private AdapterItemDecorationAttentionEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmptyFlag, @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.ivEmptyFlag = ivEmptyFlag;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDecorationAttentionEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDecorationAttentionEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with false, inflate returns the item root rather
    // than the parent.
    View root = inflater.inflate(R.layout.adapter_item_decoration_attention_empty, parent, false);
    if (attachToParent) {
      // Calling with true and a null parent fails here, since addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDecorationAttentionEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // A missing image stops the lookups, so only iv_empty_flag is reported even if the hint is
    // also absent.
    missingId: {
      id = R.id.iv_empty_flag;
      // The cast requires the view under this id to be an ImageView or a subclass of it.
      ImageView ivEmptyFlag = (ImageView) rootView.findViewById(id);
      if (ivEmptyFlag == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = (TextView) rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a RelativeLayout.
      return new AdapterItemDecorationAttentionEmptyBinding((RelativeLayout) rootView, ivEmptyFlag,
          tvEmptyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
