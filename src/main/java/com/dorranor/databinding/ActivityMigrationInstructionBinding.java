/*
 * Binds the migration-instruction layout, a LinearLayout root holding two buttons and one text
 * view. Either inflate overload inflates the layout and calls bind. bind finds the three views in
 * order, reports the first one that is missing, and otherwise passes all of them to the private
 * constructor.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * The buttons are AppCompatButton and not Button, so the layout must declare views of that class
 * or a subclass.
 */
public final class ActivityMigrationInstructionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton mBtnMigrationCancel;

    @NonNull
    public final AppCompatButton mBtnMigrationConfirm;

    @NonNull
    public final TextView mTextAccountMigrationInfo;

    /**
     * Only bind calls this, after all three lookups have succeeded.
     */
    private ActivityMigrationInstructionBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton mBtnMigrationCancel, @NonNull AppCompatButton mBtnMigrationConfirm,
            @NonNull TextView mTextAccountMigrationInfo) {
        this.rootView = rootView;
        this.mBtnMigrationCancel = mBtnMigrationCancel;
        this.mBtnMigrationConfirm = mBtnMigrationConfirm;
        this.mTextAccountMigrationInfo = mTextAccountMigrationInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMigrationInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMigrationInstructionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the layout root itself is returned; it is added to parent only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_migration_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMigrationInstructionBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its ID.
        int id;
        // The confirm button is checked only after the cancel button is found. If both are
        // missing, the message names mBtnMigrationCancel, because id still holds that value at the
        // break.
        missingId: {
            id = R.id.mBtnMigrationCancel;
            AppCompatButton mBtnMigrationCancel = rootView.findViewById(id);
            if (mBtnMigrationCancel == null) {
                break missingId;
            }

            id = R.id.mBtnMigrationConfirm;
            AppCompatButton mBtnMigrationConfirm = rootView.findViewById(id);
            if (mBtnMigrationConfirm == null) {
                break missingId;
            }

            id = R.id.mTextAccountMigrationInfo;
            TextView mTextAccountMigrationInfo = rootView.findViewById(id);
            if (mTextAccountMigrationInfo == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens after the three lookups, so a wrong root type
            // throws ClassCastException even when all three views exist.
            return new ActivityMigrationInstructionBinding((LinearLayout) rootView, mBtnMigrationCancel,
                    mBtnMigrationConfirm, mTextAccountMigrationInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
