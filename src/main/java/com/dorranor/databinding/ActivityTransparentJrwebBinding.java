/*
 * Binds the activity_transparent_jrweb layout, a RelativeLayout root containing a RadiusCardView,
 * an ImageView and a LinearLayout. bind finds those three by id and stores the root twice, as
 * rootView and as mRelativeParent. Any absent child ends in a NullPointerException naming its id,
 * so a returned binding always has all fields set.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.RadiusCardView;

public final class ActivityTransparentJrwebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadiusCardView mCardView;

    @NonNull
    public final ImageView mImageClose;

    @NonNull
    public final LinearLayout mLinearGroup;

    /**
     * Same object as getRoot(); bind fills it with the cast root instead of searching by id.
     */
    @NonNull
    public final RelativeLayout mRelativeParent;

    private ActivityTransparentJrwebBinding(
        @NonNull RelativeLayout rootView,
        @NonNull RadiusCardView mCardView,
        @NonNull ImageView mImageClose,
        @NonNull LinearLayout mLinearGroup,
        @NonNull RelativeLayout mRelativeParent) {
        this.rootView = rootView;
        this.mCardView = mCardView;
        this.mImageClose = mImageClose;
        this.mLinearGroup = mLinearGroup;
        this.mRelativeParent = mRelativeParent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransparentJrwebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransparentJrwebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand, so bind always gets the layout root. A null
        // parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.activity_transparent_jrweb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransparentJrwebBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run in field order: card view, image, linear group. Whichever is
        // missing first leaves its id in id for the error message.
        missingId: {
            id = R.id.mCardView;
            RadiusCardView mCardView = rootView.findViewById(id);
            if (mCardView == null) {
                break missingId;
            }

            id = R.id.mImageClose;
            ImageView mImageClose = rootView.findViewById(id);
            if (mImageClose == null) {
                break missingId;
            }

            id = R.id.mLinearGroup;
            LinearLayout mLinearGroup = rootView.findViewById(id);
            if (mLinearGroup == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only
            // after all three children were found.
            RelativeLayout mRelativeParent = (RelativeLayout) rootView;

            return new ActivityTransparentJrwebBinding((RelativeLayout) rootView, mCardView,
                mImageClose, mLinearGroup, mRelativeParent);
        }
        // Reached only by a break; getResourceName gives the full name of the missing id for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
