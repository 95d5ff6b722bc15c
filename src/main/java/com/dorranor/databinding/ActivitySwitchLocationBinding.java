/*
 * Binds the activity_switch_location layout: a LinearLayoutCompat root with two RecyclerViews, a
 * LetterIndexView, an AppCompatTextView and two included headers bound through their own binding
 * classes. bind checks children in field order, location header first and big letter last. It
 * stops at the first missing one with a NullPointerException naming its id. Each header found by
 * id is handed to that header binding's bind, so this class stores nested bindings rather than raw
 * views. Anything a nested bind throws propagates unchanged.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.LetterIndexView;

/**
 * 切换城市/搜索地址
 */
public final class ActivitySwitchLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Holds the nested binding built from the view with id location_header by
     * LocationHeaderSwitchCityBinding.bind, not the View itself.
     */
    @NonNull
    public final LocationHeaderSwitchCityBinding locationHeader;

    @NonNull
    public final RecyclerView rvCities;

    @NonNull
    public final RecyclerView rvSearchCities;

    /**
     * Nested binding built from the view with id search_header by
     * SearchHeaderSwitchCityBinding.bind.
     */
    @NonNull
    public final SearchHeaderSwitchCityBinding searchHeader;

    @NonNull
    public final LetterIndexView sideView;

    @NonNull
    public final AppCompatTextView tvBigLetter;

    private ActivitySwitchLocationBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull LocationHeaderSwitchCityBinding locationHeader,
        @NonNull RecyclerView rvCities,
        @NonNull RecyclerView rvSearchCities,
        @NonNull SearchHeaderSwitchCityBinding searchHeader,
        @NonNull LetterIndexView sideView,
        @NonNull AppCompatTextView tvBigLetter) {
        this.rootView = rootView;
        this.locationHeader = locationHeader;
        this.rvCities = rvCities;
        this.rvSearchCities = rvSearchCities;
        this.searchHeader = searchHeader;
        this.sideView = sideView;
        this.tvBigLetter = tvBigLetter;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySwitchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwitchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand, so bind always gets the layout root. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_switch_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySwitchLocationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.location_header;
            // Fetched as a plain View because only its presence is checked here; its typed
            // handling is left to the nested binding.
            View locationHeader = rootView.findViewById(id);
            if (locationHeader == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so a failure inside the included
            // header surfaces before rv_cities or any later id is checked.
            LocationHeaderSwitchCityBinding binding_locationHeader = LocationHeaderSwitchCityBinding.bind(locationHeader);

            id = R.id.rv_cities;
            RecyclerView rvCities = rootView.findViewById(id);
            if (rvCities == null) {
                break missingId;
            }

            id = R.id.rv_search_cities;
            RecyclerView rvSearchCities = rootView.findViewById(id);
            if (rvSearchCities == null) {
                break missingId;
            }

            id = R.id.search_header;
            View searchHeader = rootView.findViewById(id);
            if (searchHeader == null) {
                break missingId;
            }
            // Same delegation as for the location header: the found search_header view becomes the
            // root of its own binding.
            SearchHeaderSwitchCityBinding binding_searchHeader = SearchHeaderSwitchCityBinding.bind(searchHeader);

            id = R.id.side_view;
            LetterIndexView sideView = rootView.findViewById(id);
            if (sideView == null) {
                break missingId;
            }

            id = R.id.tv_big_letter;
            AppCompatTextView tvBigLetter = rootView.findViewById(id);
            if (tvBigLetter == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat only at the end. A root of another type
            // throws ClassCastException after every child was already found.
            return new ActivitySwitchLocationBinding((LinearLayoutCompat) rootView,
                binding_locationHeader, rvCities, rvSearchCities, binding_searchHeader, sideView,
                tvBigLetter);
        }
        // id still holds the last id assigned before the break, which is the outer view that was
        // not found; getResourceName makes it readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
