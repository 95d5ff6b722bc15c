/*
 * Binds the item_empty_attention_guidance layout: its ConstraintLayout root plus three required
 * children, one of which, btnAttention, is a LinearLayoutCompat. inflate creates the layout and
 * delegates to bind, which resolves each child by ID and either returns a complete binding or
 * throws.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemEmptyAttentionGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayoutCompat, so it exposes the container's API rather than AppCompatButton's,
   * unlike btnSwitch.
   */
  @NonNull
  public final LinearLayoutCompat btnAttention;

  @NonNull
  public final AppCompatButton btnSwitch;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  private ItemEmptyAttentionGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnAttention, @NonNull AppCompatButton btnSwitch,
      @NonNull AppCompatTextView tvTopTitle) {
    this.rootView = rootView;
    this.btnAttention = btnAttention;
    this.btnSwitch = btnSwitch;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyAttentionGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyAttentionGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attachment, when asked for,
    // happens through addView, so the returned root is the layout's own view.
    View root = inflater.inflate(R.layout.item_empty_attention_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyAttentionGuidanceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_attention, btn_switch, tv_top_title. The first one that returns
    // null breaks out with id still set to it, so exactly that ID is reported.
    missingId: {
      id = R.id.btn_attention;
      LinearLayoutCompat btnAttention = rootView.findViewById(id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      AppCompatButton btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      AppCompatTextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new ItemEmptyAttentionGuidanceBinding((ConstraintLayout) rootView, btnAttention,
          btnSwitch, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
