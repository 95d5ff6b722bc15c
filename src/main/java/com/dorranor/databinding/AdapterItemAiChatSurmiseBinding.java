/*
 * Binds the adapter_item_ai_chat_surmise layout to five child views under a ConstraintLayout root:
 * two images, a question text and two plain views. inflate builds the tree and hands it to bind,
 * which must find every id before it constructs the binding. The first missing id ends the lookups
 * and is reported in a NullPointerException.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemAiChatSurmiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImgSurmiseQuestion;

  @NonNull
  public final ImageView mImgSurmiseRightArrow;

  @NonNull
  public final TextView mTextSurmiseQuestion;

  /**
   * mViewBlank and mViewSurmiseDivide are held as plain View, so their concrete class in the
   * layout is not checked beyond being a View.
   */
  @NonNull
  public final View mViewBlank;

  @NonNull
  public final View mViewSurmiseDivide;

  private AdapterItemAiChatSurmiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mImgSurmiseQuestion, @NonNull ImageView mImgSurmiseRightArrow,
      @NonNull TextView mTextSurmiseQuestion, @NonNull View mViewBlank,
      @NonNull View mViewSurmiseDivide) {
    this.rootView = rootView;
    this.mImgSurmiseQuestion = mImgSurmiseQuestion;
    this.mImgSurmiseRightArrow = mImgSurmiseRightArrow;
    this.mTextSurmiseQuestion = mTextSurmiseQuestion;
    this.mViewBlank = mViewBlank;
    this.mViewSurmiseDivide = mViewSurmiseDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAiChatSurmiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left unattached and gets no
    // LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAiChatSurmiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its return value is the item root that bind expects.
    // Attaching is done separately by calling addView on parent, which must then not be null.
    View root = inflater.inflate(R.layout.adapter_item_ai_chat_surmise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAiChatSurmiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mImgSurmiseQuestion;
      ImageView mImgSurmiseQuestion = rootView.findViewById(id);
      if (mImgSurmiseQuestion == null) {
        break missingId;
      }

      id = R.id.mImgSurmiseRightArrow;
      ImageView mImgSurmiseRightArrow = rootView.findViewById(id);
      if (mImgSurmiseRightArrow == null) {
        break missingId;
      }

      id = R.id.mTextSurmiseQuestion;
      TextView mTextSurmiseQuestion = rootView.findViewById(id);
      if (mTextSurmiseQuestion == null) {
        break missingId;
      }

      // If this lookup fails after the first three succeeded, id is R.id.mViewBlank and the
      // exception names mViewBlank.
      id = R.id.mViewBlank;
      View mViewBlank = rootView.findViewById(id);
      if (mViewBlank == null) {
        break missingId;
      }

      id = R.id.mViewSurmiseDivide;
      View mViewSurmiseDivide = rootView.findViewById(id);
      if (mViewSurmiseDivide == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new AdapterItemAiChatSurmiseBinding((ConstraintLayout) rootView, mImgSurmiseQuestion,
          mImgSurmiseRightArrow, mTextSurmiseQuestion, mViewBlank, mViewSurmiseDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
