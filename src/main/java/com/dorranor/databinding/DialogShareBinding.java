/*
 * Binds the dialog_share layout, reached through inflate or directly through bind on an inflated
 * tree. bind looks up a barrier, the share-items container, a divider, two share rows with their
 * labels and a cancel label, then wraps them with the root. The first id not found ends the
 * lookups and is named in a NullPointerException. getRoot returns the same ConstraintLayout that
 * was passed to bind.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that is itself a View, which is why findViewById can return it like
   * the other children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clShareItems;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat llShareToCommunity;

  @NonNull
  public final LinearLayoutCompat llShareToWx;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvShareCommunity;

  @NonNull
  public final AppCompatTextView tvShareToWx;

  /**
   * Called only from bind, with every argument already checked non-null.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clShareItems, @NonNull View divider,
      @NonNull LinearLayoutCompat llShareToCommunity, @NonNull LinearLayoutCompat llShareToWx,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvShareCommunity,
      @NonNull AppCompatTextView tvShareToWx) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clShareItems = clShareItems;
    this.divider = divider;
    this.llShareToCommunity = llShareToCommunity;
    this.llShareToWx = llShareToWx;
    this.tvCancel = tvCancel;
    this.tvShareCommunity = tvShareCommunity;
    this.tvShareToWx = tvShareToWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the returned view is the layout and not parent;
    // addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.barrier;
      // A missing barrier stops binding before anything else is checked, so its id is the one
      // reported even if later ids are also absent.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_share_items;
      ConstraintLayout clShareItems = rootView.findViewById(id);
      if (clShareItems == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is read as plain View, so any class passes; only a null result stops binding.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_share_to_community;
      LinearLayoutCompat llShareToCommunity = rootView.findViewById(id);
      if (llShareToCommunity == null) {
        break missingId;
      }

      id = R.id.ll_share_to_wx;
      LinearLayoutCompat llShareToWx = rootView.findViewById(id);
      if (llShareToWx == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_community;
      AppCompatTextView tvShareCommunity = rootView.findViewById(id);
      if (tvShareCommunity == null) {
        break missingId;
      }

      id = R.id.tv_share_to_wx;
      AppCompatTextView tvShareToWx = rootView.findViewById(id);
      if (tvShareToWx == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups have succeeded.
      return new DialogShareBinding((ConstraintLayout) rootView, barrier, clShareItems, divider,
          llShareToCommunity, llShareToWx, tvCancel, tvShareCommunity, tvShareToWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
