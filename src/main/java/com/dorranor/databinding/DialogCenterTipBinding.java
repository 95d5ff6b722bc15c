/*
 * Binds the dialog_center_tip layout: a CardView root with title, two content, cancel and confirm
 * text views and two divider views. The root is also exposed as mCenterTipView. bind walks the
 * seven child ids in a fixed order and builds the binding only if every one is found. The first
 * absent id is turned into its resource name and thrown in a NullPointerException.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class DialogCenterTipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than from a lookup.
   */
  @NonNull
  public final CardView mCenterTipView;

  @NonNull
  public final TextView mTextCancel;

  @NonNull
  public final TextView mTextContent;

  @NonNull
  public final TextView mTextContentTwo;

  @NonNull
  public final TextView mTextSure;

  @NonNull
  public final TextView mTextTitle;

  /**
   * mViewLine and mViewLineV are typed as plain View, so any view class carrying those ids passes
   * the lookup.
   */
  @NonNull
  public final View mViewLine;

  @NonNull
  public final View mViewLineV;

  private DialogCenterTipBinding(@NonNull CardView rootView, @NonNull CardView mCenterTipView,
      @NonNull TextView mTextCancel, @NonNull TextView mTextContent,
      @NonNull TextView mTextContentTwo, @NonNull TextView mTextSure,
      @NonNull TextView mTextTitle, @NonNull View mViewLine, @NonNull View mViewLineV) {
    this.rootView = rootView;
    this.mCenterTipView = mCenterTipView;
    this.mTextCancel = mTextCancel;
    this.mTextContent = mTextContent;
    this.mTextContentTwo = mTextContentTwo;
    this.mTextSure = mTextSure;
    this.mTextTitle = mTextTitle;
    this.mViewLine = mViewLine;
    this.mViewLineV = mViewLineV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_center_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterTipBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This runs before id is first assigned, but the error path still always has an id, because
      // every break follows an assignment. A non-CardView root throws ClassCastException here,
      // before any child lookup.
      CardView mCenterTipView = (CardView) rootView;

      id = R.id.mTextCancel;
      TextView mTextCancel = rootView.findViewById(id);
      if (mTextCancel == null) {
        break missingId;
      }

      id = R.id.mTextContent;
      TextView mTextContent = rootView.findViewById(id);
      if (mTextContent == null) {
        break missingId;
      }

      id = R.id.mTextContentTwo;
      TextView mTextContentTwo = rootView.findViewById(id);
      if (mTextContentTwo == null) {
        break missingId;
      }

      id = R.id.mTextSure;
      TextView mTextSure = rootView.findViewById(id);
      if (mTextSure == null) {
        break missingId;
      }

      id = R.id.mTextTitle;
      TextView mTextTitle = rootView.findViewById(id);
      if (mTextTitle == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = rootView.findViewById(id);
      if (mViewLine == null) {
        break missingId;
      }

      // Last of the seven checks; reaching the constructor means none of the lookups returned
      // null.
      id = R.id.mViewLineV;
      View mViewLineV = rootView.findViewById(id);
      if (mViewLineV == null) {
        break missingId;
      }

      return new DialogCenterTipBinding((CardView) rootView, mCenterTipView, mTextCancel,
          mTextContent, mTextContentTwo, mTextSure, mTextTitle, mViewLine, mViewLineV);
    }
    // For example, with mTextSure and mViewLine both absent, the walk stops at mTextSure. Only
    // that id is named, and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
