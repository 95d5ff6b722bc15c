/*
 * Exposes the views of the dialog_video_collection layout through a binding object built over a
 * ConstraintLayout root: a title ConstraintLayout, a close image, a RecyclerView and two title
 * texts. Inflation always ends in bind, which finds the five children by id one after another. It
 * aborts at the first absent one with a NullPointerException that names it. Callers read the
 * public fields directly and use getRoot for the top of the tree.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorranor.R;

/**
 * Fields are final and set once from bind, the only caller of the private constructor, so none of
 * them is null on a built instance.
 */
public final class DialogVideoCollectionBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCollectionTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCollection;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMainTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubTitle;

  private DialogVideoCollectionBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clCollectionTitle,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivClose,
      @NonNull androidx.recyclerview.widget.RecyclerView rvCollection,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvMainTitle,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.clCollectionTitle = clCollectionTitle;
    this.ivClose = ivClose;
    this.rvCollection = rvCollection;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root. The parent only supplies
    // layout params here, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_video_collection, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters for the report. With rv_collection and tv_main_title both absent, id is
    // R.id.rv_collection when the third check breaks, so that id is the one named.
    missingId: {
      id = R.id.cl_collection_title;
      androidx.constraintlayout.widget.ConstraintLayout clCollectionTitle = rootView.findViewById(id);
      if (clCollectionTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      androidx.appcompat.widget.AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_collection;
      androidx.recyclerview.widget.RecyclerView rvCollection = rootView.findViewById(id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      androidx.appcompat.widget.AppCompatTextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      androidx.appcompat.widget.AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, after all
      // five children were found.
      return new DialogVideoCollectionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          clCollectionTitle, ivClose, rvCollection, tvMainTitle, tvSubTitle);
    }
    // Names the id stored just before the break, e.g. "com.dorranor:id/tv_sub_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
