/*
 * Binds the gift list layout: a RelativeLayout root holding a RecyclerView and a LinearLayout.
 * bind finds each of the two by id and throws a NullPointerException naming the first missing id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class FragmentLiveGiftListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final LinearLayout mLayoutEmptyPackage;

  private FragmentLiveGiftListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView giftRecyclerView, @NonNull LinearLayout mLayoutEmptyPackage) {
    this.rootView = rootView;
    this.giftRecyclerView = giftRecyclerView;
    this.mLayoutEmptyPackage = mLayoutEmptyPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added by hand after
    // inflating.
    View root = inflater.inflate(R.layout.fragment_live_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveGiftListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only two lookups, the message names giftRecyclerView if it is missing, and otherwise
    // mLayoutEmptyPackage.
    missingId: {
      id = R.id.giftRecyclerView;
      RecyclerView giftRecyclerView = rootView.findViewById(id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      id = R.id.mLayoutEmptyPackage;
      LinearLayout mLayoutEmptyPackage = rootView.findViewById(id);
      if (mLayoutEmptyPackage == null) {
        break missingId;
      }

      // Root cast to RelativeLayout; another root type throws ClassCastException.
      return new FragmentLiveGiftListBinding((RelativeLayout) rootView, giftRecyclerView,
          mLayoutEmptyPackage);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
