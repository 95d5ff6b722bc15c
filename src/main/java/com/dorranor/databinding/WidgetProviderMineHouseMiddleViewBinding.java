/*
 * Binds a RelativeLayout root, an ImageView, two TextViews and a LinearLayout into typed final
 * fields. inflate creates the layout and passes the root to bind. bind resolves four ids in order,
 * reuses the root as rootViewEmpty, and calls the private constructor. If any lookup returns null,
 * the first missing id is reported through a NullPointerException instead.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class WidgetProviderMineHouseMiddleViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView mTextMiddleMineHouse;

    @NonNull
    public final TextView mTextMiddleWeeklyDesc;

    /**
     * Declared as a LinearLayout, so the layout must give this id to a LinearLayout or a subclass
     * for the lookup's implicit cast to succeed.
     */
    @NonNull
    public final LinearLayout mTextMiddleWeeklyState;

    /**
     * Same instance as rootView, because bind stores the cast root in both.
     */
    @NonNull
    public final RelativeLayout rootViewEmpty;

    private WidgetProviderMineHouseMiddleViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBg, @NonNull TextView mTextMiddleMineHouse,
            @NonNull TextView mTextMiddleWeeklyDesc,
            @NonNull LinearLayout mTextMiddleWeeklyState,
            @NonNull RelativeLayout rootViewEmpty) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.mTextMiddleMineHouse = mTextMiddleMineHouse;
        this.mTextMiddleWeeklyDesc = mTextMiddleWeeklyDesc;
        this.mTextMiddleWeeklyState = mTextMiddleWeeklyState;
        this.rootViewEmpty = rootViewEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetProviderMineHouseMiddleViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment. Adding getRoot to a container is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetProviderMineHouseMiddleViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout's own root, which bind
        // later casts to RelativeLayout. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.widget_provider_mine_house_middle_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetProviderMineHouseMiddleViewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id names the missing one.
        int id;
        missingId: {
            // The same R.id.iv_bg constant appears in the big-view binding. findViewById searches
            // only within this root, so the two layouts do not interfere.
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.mTextMiddleMineHouse;
            TextView mTextMiddleMineHouse = rootView.findViewById(id);
            if (mTextMiddleMineHouse == null) {
                break missingId;
            }

            id = R.id.mTextMiddleWeeklyDesc;
            TextView mTextMiddleWeeklyDesc = rootView.findViewById(id);
            if (mTextMiddleWeeklyDesc == null) {
                break missingId;
            }

            id = R.id.mTextMiddleWeeklyState;
            LinearLayout mTextMiddleWeeklyState = rootView.findViewById(id);
            if (mTextMiddleWeeklyState == null) {
                break missingId;
            }

            // The cast comes after all four lookups. A missing child is therefore reported before
            // a root of the wrong type is detected.
            RelativeLayout rootViewEmpty = (RelativeLayout) rootView;

            return new WidgetProviderMineHouseMiddleViewBinding((RelativeLayout) rootView, ivBg,
                    mTextMiddleMineHouse, mTextMiddleWeeklyDesc, mTextMiddleWeeklyState,
                    rootViewEmpty);
        }
        // Only a break leads here. getResourceName converts the id that failed into a readable
        // resource name, so the message says which of the four views was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
