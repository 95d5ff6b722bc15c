/*
 * Binds the views of the destination search layout to typed fields. inflate loads
 * R.layout.activity_commute_destination_set and passes the root to bind, which resolves six child
 * views by id and builds the object with the root. The lookups run in a fixed order and stop at
 * the first missing view, which is reported by its resource name. getRoot returns the root as a
 * ConstraintLayout.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityCommuteDestinationSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClearEdit;

  @NonNull
  public final EditText etSearchKeyword;

  @NonNull
  public final LinearLayout layoutSearchEmpty;

  @NonNull
  public final LinearLayout layoutSearchInput;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private ActivityCommuteDestinationSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnClearEdit, @NonNull EditText etSearchKeyword,
      @NonNull LinearLayout layoutSearchEmpty, @NonNull LinearLayout layoutSearchInput,
      @NonNull RecyclerView searchResultRecyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClearEdit = btnClearEdit;
    this.etSearchKeyword = etSearchKeyword;
    this.layoutSearchEmpty = layoutSearchEmpty;
    this.layoutSearchInput = layoutSearchInput;
    this.searchResultRecyclerView = searchResultRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommuteDestinationSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommuteDestinationSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params, and attaching happens separately so bind
    // gets the inflated root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_commute_destination_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommuteDestinationSetBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClearEdit;
      ImageView btnClearEdit = rootView.findViewById(id);
      if (btnClearEdit == null) {
        break missingId;
      }

      id = R.id.etSearchKeyword;
      EditText etSearchKeyword = rootView.findViewById(id);
      if (etSearchKeyword == null) {
        break missingId;
      }

      id = R.id.layoutSearchEmpty;
      LinearLayout layoutSearchEmpty = rootView.findViewById(id);
      if (layoutSearchEmpty == null) {
        break missingId;
      }

      // This id is layout_search_input, not the field's spelling, so the layout must declare that
      // exact id for the lookup to succeed.
      id = R.id.layout_search_input;
      LinearLayout layoutSearchInput = rootView.findViewById(id);
      if (layoutSearchInput == null) {
        break missingId;
      }

      id = R.id.searchResultRecyclerView;
      RecyclerView searchResultRecyclerView = rootView.findViewById(id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityCommuteDestinationSetBinding((ConstraintLayout) rootView, btnCancel,
          btnClearEdit, etSearchKeyword, layoutSearchEmpty, layoutSearchInput,
          searchResultRecyclerView);
    }
    // The resource name has the form package:id/name, so a missing search field yields a message
    // ending in id/etSearchKeyword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
