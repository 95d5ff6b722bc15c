/*
 * Binds the activity_select_live_room layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind finds each required child by id and stores them with the root in
 * one holder whose fields are all final. Callers use getRoot as the content view and the public
 * fields to reach the list and the two text views.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * Each instance is built only through bind, so every field is non-null once a caller gets one.
 */
public final class ActivitySelectLiveRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView liveRoomRecyclerView;

    @NonNull
    public final TextView mTextLiveReport;

    @NonNull
    public final TextView mTextMyHomeMessage;

    private ActivitySelectLiveRoomBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView liveRoomRecyclerView, @NonNull TextView mTextLiveReport,
            @NonNull TextView mTextMyHomeMessage) {
        this.rootView = rootView;
        this.liveRoomRecyclerView = liveRoomRecyclerView;
        this.mTextLiveReport = mTextLiveReport;
        this.mTextMyHomeMessage = mTextMyHomeMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent. Layout params from the XML root therefore have no
        // parent to resolve against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than the parent, while a
        // non-null parent still supplies layout params. Attaching happens by hand below, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_live_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectLiveRoomBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the latest lookup. Breaking out of this labeled block lets the
        // code after it name the first view that was not found.
        missingId: {
            id = R.id.live_room_recycler_view;
            RecyclerView liveRoomRecyclerView = rootView.findViewById(id);
            if (liveRoomRecyclerView == null) {
                break missingId;
            }

            id = R.id.mTextLiveReport;
            TextView mTextLiveReport = rootView.findViewById(id);
            if (mTextLiveReport == null) {
                break missingId;
            }

            id = R.id.mTextMyHomeMessage;
            TextView mTextMyHomeMessage = rootView.findViewById(id);
            if (mTextMyHomeMessage == null) {
                break missingId;
            }

            // This line runs only when all three children were found. The cast throws
            // ClassCastException if the root passed in is not a LinearLayout.
            return new ActivitySelectLiveRoomBinding((LinearLayout) rootView, liveRoomRecyclerView,
                    mTextLiveReport, mTextMyHomeMessage);
        }
        // For example, if the list exists but mTextLiveReport does not, id is still
        // R.id.mTextLiveReport here. The message then ends with that id's
        // package:id/mTextLiveReport resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
