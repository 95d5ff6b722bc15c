/*
 * Gives typed access to the four child views of the item_index_recommend_live_trailer layout,
 * whose root is a CardView. Each inflate overload creates the tree from that layout and hands the
 * root to bind. bind looks up cl_appoint_success, cl_live_trailer, iv_cover and ll_top_title in
 * that order and builds the binding only when every one is found. Otherwise it throws, naming the
 * first id that was absent.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * Use the {@link #inflate} or
 * {@link #bind} factory methods.
 */
public final class ItemIndexRecommendLiveTrailerBinding implements ViewBinding {
  /**
   * Root of the layout; only getRoot exposes it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clAppointSuccess;

  @NonNull
  public final ConstraintLayout clLiveTrailer;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LinearLayoutCompat llTopTitle;

  private ItemIndexRecommendLiveTrailerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clAppointSuccess, @NonNull ConstraintLayout clLiveTrailer,
      @NonNull AppCompatImageView ivCover, @NonNull LinearLayoutCompat llTopTitle) {
    this.rootView = rootView;
    this.clAppointSuccess = clAppointSuccess;
    this.clLiveTrailer = clLiveTrailer;
    this.ivCover = ivCover;
    this.llTopTitle = llTopTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static ItemIndexRecommendLiveTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexRecommendLiveTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so a view is added to parent at most once, by
    // the addView below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_recommend_live_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexRecommendLiveTrailerBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.cl_appoint_success;
      ConstraintLayout clAppointSuccess = rootView.findViewById(id);
      if (clAppointSuccess == null) {
        break missingId;
      }

      id = R.id.cl_live_trailer;
      ConstraintLayout clLiveTrailer = rootView.findViewById(id);
      if (clLiveTrailer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_top_title;
      LinearLayoutCompat llTopTitle = rootView.findViewById(id);
      if (llTopTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type fails here with
      // ClassCastException.
      return new ItemIndexRecommendLiveTrailerBinding((CardView) rootView, clAppointSuccess,
          clLiveTrailer, ivCover, llTopTitle);
    }
    // For example, a tree with both constraint layouts but no iv_cover stops at the third check,
    // so the message names iv_cover and ll_top_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
