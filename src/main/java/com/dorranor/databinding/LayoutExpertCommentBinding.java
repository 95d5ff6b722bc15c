/*
 * Binds the layout_expert_comment layout. inflate builds the tree, and bind fetches an image view,
 * a LinearLayoutCompat and a text view from the ConstraintLayout root by id, in that order. The
 * first id that findViewById cannot resolve ends the search and is reported by resource name in a
 * NullPointerException. A returned binding therefore holds all three views.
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

public final class LayoutExpertCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpertComment;

  @NonNull
  public final LinearLayoutCompat llViewFullText;

  @NonNull
  public final AppCompatTextView tvContent;

  private LayoutExpertCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivExpertComment,
      @NonNull LinearLayoutCompat llViewFullText, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivExpertComment = ivExpertComment;
    this.llViewFullText = llViewFullText;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpertCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only provides layout params during inflation. Attaching happens
   * afterwards by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutExpertCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_expert_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpertCommentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Example: with iv_expert_comment present and ll_view_full_text missing, id holds
    // R.id.ll_view_full_text at the break, and tv_content is never looked up.
    missingId: {
      id = R.id.iv_expert_comment;
      AppCompatImageView ivExpertComment = rootView.findViewById(id);
      if (ivExpertComment == null) {
        break missingId;
      }

      id = R.id.ll_view_full_text;
      LinearLayoutCompat llViewFullText = rootView.findViewById(id);
      if (llViewFullText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all three
      // lookups have succeeded.
      return new LayoutExpertCommentBinding((ConstraintLayout) rootView, ivExpertComment,
          llViewFullText, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
