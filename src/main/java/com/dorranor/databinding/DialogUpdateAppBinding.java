/*
 * Ties the dialog_update_app layout to six typed fields under a ConstraintLayout root: an update
 * button, a card view, a close image, a version text, a frame container and a content text. The
 * inflate overloads create the tree from the layout resource and pass it to bind, which resolves
 * each child by id in declaration order. Only when every lookup succeeds does bind call the
 * private constructor. The first failing id instead ends the search with a NullPointerException
 * naming that id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorranor.R;

/**
 * The constructor is private and called only from bind, so every instance carries non-null views
 * from one inflated tree.
 */
public final class DialogUpdateAppBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnUpdate;

  @NonNull
  public final androidx.cardview.widget.CardView mCardView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mImageClose;

  @NonNull
  public final TextView mTextVersion;

  @NonNull
  public final FrameLayout scrollContainer;

  @NonNull
  public final TextView tvContent;

  private DialogUpdateAppBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatButton btnUpdate,
      @NonNull androidx.cardview.widget.CardView mCardView,
      @NonNull androidx.appcompat.widget.AppCompatImageView mImageClose,
      @NonNull TextView mTextVersion, @NonNull FrameLayout scrollContainer,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.mCardView = mCardView;
    this.mImageClose = mImageClose;
    this.mTextVersion = mTextVersion;
    this.scrollContainer = scrollContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there are no parent-derived layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the call returns the layout root
    // itself and bind sees the ConstraintLayout rather than the parent group.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    // A null parent with attachToParent true reaches addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if tv_content is the only absent view, the five earlier lookups succeed, then id is
    // R.id.tv_content when the break happens.
    missingId: {
      id = R.id.btn_update;
      androidx.appcompat.widget.AppCompatButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.mCardView;
      androidx.cardview.widget.CardView mCardView = rootView.findViewById(id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mImageClose;
      androidx.appcompat.widget.AppCompatImageView mImageClose = rootView.findViewById(id);
      if (mImageClose == null) {
        break missingId;
      }

      id = R.id.mTextVersion;
      TextView mTextVersion = rootView.findViewById(id);
      if (mTextVersion == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      FrameLayout scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout this cast throws ClassCastException, but only after
      // all six children were found.
      return new DialogUpdateAppBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          btnUpdate, mCardView, mImageClose, mTextVersion, scrollContainer, tvContent);
    }
    // Reports the last id assigned before the break, e.g. "com.dorranor:id/btn_update".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
