/*
 * Binds the views of the header_layout_live_trailer layout, rooted at a LinearLayoutCompat, to
 * typed final fields: a Banner, a nested LinearLayoutCompat, an edit text and a text view.
 * Inflating passes the root to bind. bind looks up the four IDs in order and either returns a
 * binding holding them or throws a NullPointerException naming the first ID not found.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.youth.banner.Banner;

public final class HeaderLayoutLiveTrailerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Banner liveBanner;

  /**
   * Child found by ll_search, distinct from the root although both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat mLlSearch;

  @NonNull
  public final AppCompatEditText searchBox;

  @NonNull
  public final AppCompatTextView tvTrailerTitle;

  private HeaderLayoutLiveTrailerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Banner liveBanner, @NonNull LinearLayoutCompat mLlSearch,
      @NonNull AppCompatEditText searchBox, @NonNull AppCompatTextView tvTrailerTitle) {
    this.rootView = rootView;
    this.liveBanner = liveBanner;
    this.mLlSearch = mLlSearch;
    this.searchBox = searchBox;
    this.tvTrailerTitle = tvTrailerTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutLiveTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutLiveTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_layout_live_trailer, parent, false);
    // The view is added only when asked, after inflation; a null parent with attachToParent true
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutLiveTrailerBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.live_banner;
      // The found view must be a com.youth.banner Banner; a different class with this ID ends in
      // ClassCastException rather than the missing-view message.
      Banner liveBanner = rootView.findViewById(id);
      if (liveBanner == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayoutCompat mLlSearch = rootView.findViewById(id);
      if (mLlSearch == null) {
        break missingId;
      }

      id = R.id.search_box;
      AppCompatEditText searchBox = rootView.findViewById(id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.tv_trailer_title;
      AppCompatTextView tvTrailerTitle = rootView.findViewById(id);
      if (tvTrailerTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root cast needs the root to be a
      // LinearLayoutCompat.
      return new HeaderLayoutLiveTrailerBinding((LinearLayoutCompat) rootView, liveBanner,
          mLlSearch, searchBox, tvTrailerTitle);
    }
    // getResourceName turns the stored int ID back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
