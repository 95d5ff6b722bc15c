/*
 * Binds the activity_browse_history layout: a LinearLayout root holding two tab groups and a
 * ViewPager2, seven child references in all. Each tab group is a RelativeLayout with a TextView
 * and a View. Inflate produces the view tree and bind resolves each child by ID in declaration
 * order. Bind builds the binding only if all seven views are present; otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorranor.R;

public final class ActivityBrowseHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layoutHistoryTabHouse;

    @NonNull
    public final RelativeLayout layoutHistoryTabVideo;

    @NonNull
    public final TextView tvHistoryTabHouse;

    @NonNull
    public final TextView tvHistoryTabVideo;

    /**
     * Both per-tab View references are plain View, so their lookups need no cast.
     */
    @NonNull
    public final View viewHistoryTabHouse;

    @NonNull
    public final View viewHistoryTabVideo;

    /**
     * The ViewPager2 is exposed as-is; the binding sets no adapter on it.
     */
    @NonNull
    public final ViewPager2 viewpageHistory;

    /**
     * The parameters follow the field order, and bind passes its lookup results in that same
     * order. A change to the view set must touch the fields, this signature and the call in bind
     * together.
     */
    private ActivityBrowseHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout layoutHistoryTabHouse, @NonNull RelativeLayout layoutHistoryTabVideo,
            @NonNull TextView tvHistoryTabHouse, @NonNull TextView tvHistoryTabVideo,
            @NonNull View viewHistoryTabHouse, @NonNull View viewHistoryTabVideo,
            @NonNull ViewPager2 viewpageHistory) {
        this.rootView = rootView;
        this.layoutHistoryTabHouse = layoutHistoryTabHouse;
        this.layoutHistoryTabVideo = layoutHistoryTabVideo;
        this.tvHistoryTabHouse = tvHistoryTabHouse;
        this.tvHistoryTabVideo = tvHistoryTabVideo;
        this.viewHistoryTabHouse = viewHistoryTabHouse;
        this.viewHistoryTabVideo = viewHistoryTabVideo;
        this.viewpageHistory = viewpageHistory;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends only layout parameters, because attachToRoot is false. A true
        // attachToParent requires a non-null parent, to which the root is added before binding.
        View root = inflater.inflate(R.layout.activity_browse_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowseHistoryBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one not found leaves the block with its ID.
        int id;
        missingId: {
            // The lookup order decides which ID the exception reports when several views are
            // missing. With both tab TextViews absent, id holds R.id.tvHistoryTabHouse at the
            // break, because that lookup runs first.
            id = R.id.layoutHistoryTabHouse;
            RelativeLayout layoutHistoryTabHouse = (RelativeLayout) rootView.findViewById(id);
            if (layoutHistoryTabHouse == null) {
                break missingId;
            }

            id = R.id.layoutHistoryTabVideo;
            RelativeLayout layoutHistoryTabVideo = (RelativeLayout) rootView.findViewById(id);
            if (layoutHistoryTabVideo == null) {
                break missingId;
            }

            id = R.id.tvHistoryTabHouse;
            TextView tvHistoryTabHouse = (TextView) rootView.findViewById(id);
            if (tvHistoryTabHouse == null) {
                break missingId;
            }

            id = R.id.tvHistoryTabVideo;
            TextView tvHistoryTabVideo = (TextView) rootView.findViewById(id);
            if (tvHistoryTabVideo == null) {
                break missingId;
            }

            id = R.id.viewHistoryTabHouse;
            View viewHistoryTabHouse = rootView.findViewById(id);
            if (viewHistoryTabHouse == null) {
                break missingId;
            }

            id = R.id.viewHistoryTabVideo;
            View viewHistoryTabVideo = rootView.findViewById(id);
            if (viewHistoryTabVideo == null) {
                break missingId;
            }

            id = R.id.viewpageHistory;
            // A view of another type under this ID fails the cast with a ClassCastException
            // instead of the missing-view exception.
            ViewPager2 viewpageHistory = (ViewPager2) rootView.findViewById(id);
            if (viewpageHistory == null) {
                break missingId;
            }

            // This line is reached only when all seven lookups succeeded. The root must be a
            // LinearLayout for the cast to pass.
            return new ActivityBrowseHistoryBinding((LinearLayout) rootView, layoutHistoryTabHouse,
                    layoutHistoryTabVideo, tvHistoryTabHouse, tvHistoryTabVideo, viewHistoryTabHouse,
                    viewHistoryTabVideo, viewpageHistory);
        }
        // getResourceName converts the ID left by the break into a readable package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
