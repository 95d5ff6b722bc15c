/*
 * Gives typed access to the item_market_weekly layout: a CardView root holding a ConstraintLayout,
 * a cover image and date and title texts. inflate builds the tree from that layout and passes the
 * root to bind. bind finds the four children by id in order and, once all are present, casts the
 * root and builds the binding. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * Use the {@link #inflate} or
 * {@link #bind} factory methods.
 */
public final class ItemMarketWeeklyBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clMarketWeekly;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView title;

  private ItemMarketWeeklyBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clMarketWeekly, @NonNull AppCompatImageView cover,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.clMarketWeekly = clMarketWeekly;
    this.cover = cover;
    this.date = date;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so no container layout params are applied.
   */
  @NonNull
  public static ItemMarketWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used by the inflater only for layout params; adding the view happens below and
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemMarketWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketWeeklyBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.cl_market_weekly;
      ConstraintLayout clMarketWeekly = rootView.findViewById(id);
      if (clMarketWeekly == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemMarketWeeklyBinding((CardView) rootView, clMarketWeekly, cover, date, title);
    }
    // For example, if cl_market_weekly and cover exist but date is absent, id is R.id.date and the
    // title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
