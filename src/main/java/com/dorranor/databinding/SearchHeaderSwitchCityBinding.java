/*
 * Binds the search_header_switch_city layout, exposing its city text field, two images and a text
 * view as typed fields. inflate builds the tree and passes it to bind, which finds the four
 * children by id in a fixed order and fails on the first one absent. The LinearLayoutCompat root
 * is kept for getRoot.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class SearchHeaderSwitchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etSearchCity;

  @NonNull
  public final AppCompatImageView ivExit;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatTextView tvSearch;

  private SearchHeaderSwitchCityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etSearchCity, @NonNull AppCompatImageView ivExit,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.etSearchCity = etSearchCity;
    this.ivExit = ivExit;
    this.ivSearch = ivSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderSwitchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeaderSwitchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that suit parent,
    // without adding it yet.
    View root = inflater.inflate(R.layout.search_header_switch_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeaderSwitchCityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so after a break it names the missing child.
    // et_search_city is tried first and tv_search last.
    missingId: {
      id = R.id.et_search_city;
      AppCompatEditText etSearchCity = rootView.findViewById(id);
      if (etSearchCity == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      AppCompatImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root of another type throws
      // ClassCastException here.
      return new SearchHeaderSwitchCityBinding((LinearLayoutCompat) rootView, etSearchCity, ivExit,
          ivSearch, tvSearch);
    }
    // Turns the numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
