/*
 * Holds typed references to the ConstraintLayout root and five child views of the
 * recommended-agent layout: a nested ConstraintLayout, two RecyclerViews and two AppCompatTextView
 * titles. The inflate overloads build the tree from the layout resource and pass the root to bind.
 * bind looks up each child in declaration order and throws a NullPointerException naming the first
 * missing id; otherwise it calls the private constructor.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutHouseDetailRecommentAgentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names are camel-case forms of the snake-case layout ids, for example cl_multi_items
     * becomes clMultiItems. The lookup in bind uses the snake-case R.id constant, so renaming an
     * id in the layout means changing that reference too.
     */
    @NonNull
    public final ConstraintLayout clMultiItems;

    /**
     * Neither list gets an adapter here, so both show nothing until the holder of the binding sets
     * one.
     */
    @NonNull
    public final RecyclerView rvRecommendItems;

    @NonNull
    public final RecyclerView rvSingleItems;

    @NonNull
    public final AppCompatTextView tvBrokerTitle;

    @NonNull
    public final AppCompatTextView tvDesignerTitle;

    private LayoutHouseDetailRecommentAgentBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clMultiItems, @NonNull RecyclerView rvRecommendItems,
        @NonNull RecyclerView rvSingleItems, @NonNull AppCompatTextView tvBrokerTitle,
        @NonNull AppCompatTextView tvDesignerTitle) {
        this.rootView = rootView;
        this.clMultiItems = clMultiItems;
        this.rvRecommendItems = rvRecommendItems;
        this.rvSingleItems = rvSingleItems;
        this.tvBrokerTitle = tvBrokerTitle;
        this.tvDesignerTitle = tvDesignerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHouseDetailRecommentAgentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHouseDetailRecommentAgentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below rather than to the inflater, so a true
        // attachToParent with a null parent throws at that call.
        View root = inflater.inflate(R.layout.layout_house_detail_recomment_agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHouseDetailRecommentAgentBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out and reports that view's id.
        int id;
        missingId: {
            // If cl_multi_items is absent, the block exits at once with id still holding
            // R.id.cl_multi_items, and no later lookup runs.
            id = R.id.cl_multi_items;
            ConstraintLayout clMultiItems = rootView.findViewById(id);
            if (clMultiItems == null) {
                break missingId;
            }

            id = R.id.rv_recommend_items;
            RecyclerView rvRecommendItems = rootView.findViewById(id);
            if (rvRecommendItems == null) {
                break missingId;
            }

            id = R.id.rv_single_items;
            RecyclerView rvSingleItems = rootView.findViewById(id);
            if (rvSingleItems == null) {
                break missingId;
            }

            id = R.id.tv_broker_title;
            // The lookup result is cast to AppCompatTextView on assignment. A view at this id that
            // is not an AppCompatTextView throws ClassCastException rather than being reported as
            // missing.
            AppCompatTextView tvBrokerTitle = rootView.findViewById(id);
            if (tvBrokerTitle == null) {
                break missingId;
            }

            id = R.id.tv_designer_title;
            AppCompatTextView tvDesignerTitle = rootView.findViewById(id);
            if (tvDesignerTitle == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed; the root cast throws ClassCastException
            // for any root that is not a ConstraintLayout.
            return new LayoutHouseDetailRecommentAgentBinding((ConstraintLayout) rootView,
                clMultiItems, rvRecommendItems, rvSingleItems, tvBrokerTitle, tvDesignerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
