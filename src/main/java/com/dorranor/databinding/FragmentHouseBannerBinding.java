/*
 * Gives the house banner layout's views as typed final fields. Both inflate overloads inflate the
 * layout and pass its root to bind, which finds each child by id and calls the private
 * constructor. bind throws a NullPointerException naming the first missing id, so a built binding
 * holds no null view. The root ConstraintLayout doubles as the container field.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.youth.banner.Banner;

public final class FragmentHouseBannerBinding implements ViewBinding {
  /**
   * Same object as mLayoutBannerContainer; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id banner_tab_layout, not under its own field name.
   */
  @NonNull
  public final LinearLayout mBannerTabLayout;

  @NonNull
  public final Banner mHouseBannerView;

  @NonNull
  public final ImageView mImageBannerDefault;

  @NonNull
  public final ConstraintLayout mLayoutBannerContainer;

  @NonNull
  public final LinearLayout mLayoutBannerIndex;

  @NonNull
  public final TextView mTextBannerIndex;

  private FragmentHouseBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mBannerTabLayout, @NonNull Banner mHouseBannerView,
      @NonNull ImageView mImageBannerDefault, @NonNull ConstraintLayout mLayoutBannerContainer,
      @NonNull LinearLayout mLayoutBannerIndex, @NonNull TextView mTextBannerIndex) {
    this.rootView = rootView;
    this.mBannerTabLayout = mBannerTabLayout;
    this.mHouseBannerView = mHouseBannerView;
    this.mImageBannerDefault = mImageBannerDefault;
    this.mLayoutBannerContainer = mLayoutBannerContainer;
    this.mLayoutBannerIndex = mLayoutBannerIndex;
    this.mTextBannerIndex = mTextBannerIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the new view detached, and the root's XML
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while the check
    // below decides attachment; attachToParent true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_house_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first id that
    // was not found.
    missingId: {
      id = R.id.banner_tab_layout;
      LinearLayout mBannerTabLayout = rootView.findViewById(id);
      if (mBannerTabLayout == null) {
        break missingId;
      }

      id = R.id.mHouseBannerView;
      Banner mHouseBannerView = rootView.findViewById(id);
      if (mHouseBannerView == null) {
        break missingId;
      }

      id = R.id.mImageBannerDefault;
      ImageView mImageBannerDefault = rootView.findViewById(id);
      if (mImageBannerDefault == null) {
        break missingId;
      }

      // No lookup here: the root itself is the container, and the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      ConstraintLayout mLayoutBannerContainer = (ConstraintLayout) rootView;

      id = R.id.mLayoutBannerIndex;
      LinearLayout mLayoutBannerIndex = rootView.findViewById(id);
      if (mLayoutBannerIndex == null) {
        break missingId;
      }

      id = R.id.mTextBannerIndex;
      TextView mTextBannerIndex = rootView.findViewById(id);
      if (mTextBannerIndex == null) {
        break missingId;
      }

      return new FragmentHouseBannerBinding((ConstraintLayout) rootView, mBannerTabLayout,
          mHouseBannerView, mImageBannerDefault, mLayoutBannerContainer, mLayoutBannerIndex,
          mTextBannerIndex);
    }
    // getResourceName turns the int id into its full name, of the form package:id/name, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
