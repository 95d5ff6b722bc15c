/*
 * A DropDownMenu whose panel container and fragment container use drop_down_map_fragment instead
 * of the default drop_down_fragment ID.
 */
package com.dorranor.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorranor.R;

public class DropDownMenuMap extends DropDownMenu {

    public DropDownMenuMap(Context context) {
        this(context, null);
    }

    public DropDownMenuMap(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenuMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPopupMenuViewsId(R.id.drop_down_map_fragment);

    }
}
