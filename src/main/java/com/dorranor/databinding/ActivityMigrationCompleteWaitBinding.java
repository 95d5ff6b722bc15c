/*
 * Binds the migration-wait layout, a LinearLayout root holding one required TextView. inflate
 * passes the root to bind, which throws if the text view is missing and otherwise builds the
 * instance.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityMigrationCompleteWaitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mTextMigrationInfo;

    /**
     * Private, so bind is the only way to create an instance, and both fields are non-null.
     */
    private ActivityMigrationCompleteWaitBinding(@NonNull LinearLayout rootView,
            @NonNull TextView mTextMigrationInfo) {
        this.rootView = rootView;
        this.mTextMigrationInfo = mTextMigrationInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMigrationCompleteWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMigrationCompleteWaitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false; a non-null parent is needed only when the
        // caller asks to attach.
        View root = inflater.inflate(R.layout.activity_migration_complete_wait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMigrationCompleteWaitBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID.
        int id;
        // With one lookup, a break always reports R.id.mTextMigrationInfo.
        missingId: {
            id = R.id.mTextMigrationInfo;
            TextView mTextMigrationInfo = rootView.findViewById(id);
            if (mTextMigrationInfo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new ActivityMigrationCompleteWaitBinding((LinearLayout) rootView, mTextMigrationInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
