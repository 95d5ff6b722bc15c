/*
 * Wraps a view tree inflated from the activity_house_list layout and exposes its ten required
 * child views as typed final fields. The inflate overloads create the tree and hand it to bind,
 * which looks up each child by id in a fixed order and passes them all to the private constructor.
 * If any lookup fails, bind throws instead of returning a partially filled object, so every field
 * of an instance is non-null.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.DropDownMenu;

public final class ActivityHouseListBinding implements ViewBinding {
    /**
     * Root of the tree that bind received; it is returned by getRoot and is the view callers
     * attach or set as content.
     */
    private final ConstraintLayout rootView;

    public final View dividerFilterLine;

    public final DropDownMenu dropdownMenu;

    public final FrameLayout houseListContainer;

    public final AppCompatImageView ivMapEntrance;

    public final AppCompatImageView ivNavi;

    public final RelativeLayout layoutHouseFilterBar;

    public final LinearLayout layoutSearchText;

    public final ImageView mImageHeartHouseIn;

    public final RelativeLayout mLayoutFilterContainer;

    public final TextView tvHouseListSearch;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivityHouseListBinding(ConstraintLayout rootView, View dividerFilterLine,
                                     DropDownMenu dropdownMenu, FrameLayout houseListContainer,
                                     AppCompatImageView ivMapEntrance, AppCompatImageView ivNavi,
                                     RelativeLayout layoutHouseFilterBar,
                                     LinearLayout layoutSearchText, ImageView mImageHeartHouseIn,
                                     RelativeLayout mLayoutFilterContainer,
                                     TextView tvHouseListSearch) {
        this.rootView = rootView;
        this.dividerFilterLine = dividerFilterLine;
        this.dropdownMenu = dropdownMenu;
        this.houseListContainer = houseListContainer;
        this.ivMapEntrance = ivMapEntrance;
        this.ivNavi = ivNavi;
        this.layoutHouseFilterBar = layoutHouseFilterBar;
        this.layoutSearchText = layoutSearchText;
        this.mImageHeartHouseIn = mImageHeartHouseIn;
        this.mLayoutFilterContainer = mLayoutFilterContainer;
        this.tvHouseListSearch = tvHouseListSearch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout params declared on the root element are not applied and
     * nothing is attached.
     */
    public static ActivityHouseListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHouseListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false and attaches by hand afterwards. The return
        // value is then the layout's own root rather than the parent, which bind needs. Passing
        // parent still lets it supply layout params for the root.
        View root = inflater.inflate(R.layout.activity_house_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Callers may pass any already inflated tree, but its root must be a ConstraintLayout and each
     * id must resolve to a view of the cast type, or a ClassCastException is thrown.
     */
    public static ActivityHouseListBinding bind(View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported by name.
        int id;
        // Labeled block: each failed lookup breaks out past the return to the error path below.
        // Because the id variable still holds the id that failed, one shared message can name it.
        missingId: {
            id = R.id.divider_filter_line;
            View dividerFilterLine = rootView.findViewById(id);
            if (dividerFilterLine == null) {
                break missingId;
            }

            id = com.lxj.xpopup.R.id.dropdown_menu;
            DropDownMenu dropdownMenu = (DropDownMenu) rootView.findViewById(id);
            if (dropdownMenu == null) {
                break missingId;
            }

            id = 2131362620;
            FrameLayout houseListContainer = (FrameLayout) rootView.findViewById(id);
            if (houseListContainer == null) {
                break missingId;
            }

            id = 2131362792;
            AppCompatImageView ivMapEntrance = (AppCompatImageView) rootView.findViewById(id);
            if (ivMapEntrance == null) {
                break missingId;
            }

            id = 2131362805;
            AppCompatImageView ivNavi = (AppCompatImageView) rootView.findViewById(id);
            if (ivNavi == null) {
                break missingId;
            }

            id = R.id.layout_house_filter_bar;
            RelativeLayout layoutHouseFilterBar = (RelativeLayout) rootView.findViewById(id);
            if (layoutHouseFilterBar == null) {
                break missingId;
            }

            id = 2131362966;
            LinearLayout layoutSearchText = (LinearLayout) rootView.findViewById(id);
            if (layoutSearchText == null) {
                break missingId;
            }

            id = 2131363278;
            ImageView mImageHeartHouseIn = (ImageView) rootView.findViewById(id);
            if (mImageHeartHouseIn == null) {
                break missingId;
            }

            id = 2131363483;
            RelativeLayout mLayoutFilterContainer = (RelativeLayout) rootView.findViewById(id);
            if (mLayoutFilterContainer == null) {
                break missingId;
            }

            id = 2131365237;
            TextView tvHouseListSearch = (TextView) rootView.findViewById(id);
            if (tvHouseListSearch == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The root is cast here rather than
            // checked, so a tree with a different root type fails at this point.
            return new ActivityHouseListBinding((ConstraintLayout) rootView, dividerFilterLine, dropdownMenu,
                    houseListContainer, ivMapEntrance, ivNavi, layoutHouseFilterBar, layoutSearchText,
                    mImageHeartHouseIn, mLayoutFilterContainer, tvHouseListSearch);
        }
        // getResourceName turns the failing id into its full resource name. For example, if
        // divider_filter_line is absent, the message names that resource rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
