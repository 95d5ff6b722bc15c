/*
 * Binds the activity_shop_window layout to typed fields. That layout puts a refresh container at
 * the root, around a coordinator, an app bar, a collapsing toolbar, tabs and a ViewPager2 pager.
 * inflate creates the tree and passes the root to bind. bind fetches each required child by id, in
 * a fixed order, and fails on the first one absent. The resulting holder exposes those views as
 * final fields, with the root reachable both through getRoot and through refreshLayout.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorranor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A binding is only ever built by bind after every lookup has passed, so all public fields are
 * non-null for the life of the object.
 */
public final class ActivityShopWindowBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final AppBarLayout barLayout;

    @NonNull
    public final LinearLayoutCompat btnFollow;

    @NonNull
    public final LinearLayoutCompat btnFollow2;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clSearchBox;

    @NonNull
    public final ConstraintLayout clTab;

    @NonNull
    public final CollapsingToolbarLayout collapsingLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatEditText etSearchBox;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final CircleImageView ivAvatar2;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClear;

    @NonNull
    public final AppCompatImageView ivInnerSearch;

    @NonNull
    public final AppCompatImageView ivListStyle;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final LinearLayoutCompat llCollapsedHeader;

    @NonNull
    public final LinearLayoutCompat llComments;

    /**
     * refreshLayout is never looked up by id. It is the same object as rootView, so writing
     * through either reference affects the one root view.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final AppCompatTextView tvBrokerRating;

    @NonNull
    public final AppCompatTextView tvFansNum;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitle2;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The constructor is private so bind is the only path to an instance. Parameters of one type
     * sit next to each other, such as the two avatars or the several image views, so the call in
     * bind must keep this exact order. A swapped pair would compile and silently mix up views.
     */
    private ActivityShopWindowBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull AppBarLayout barLayout, @NonNull LinearLayoutCompat btnFollow,
            @NonNull LinearLayoutCompat btnFollow2, @NonNull ConstraintLayout clHeader,
            @NonNull ConstraintLayout clSearchBox, @NonNull ConstraintLayout clTab,
            @NonNull CollapsingToolbarLayout collapsingLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull View divider,
            @NonNull AppCompatEditText etSearchBox, @NonNull CircleImageView ivAvatar,
            @NonNull CircleImageView ivAvatar2, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivInnerSearch,
            @NonNull AppCompatImageView ivListStyle, @NonNull AppCompatImageView ivSearch,
            @NonNull LinearLayoutCompat llCollapsedHeader, @NonNull LinearLayoutCompat llComments,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolBar, @NonNull AppCompatTextView tvBrokerRating,
            @NonNull AppCompatTextView tvFansNum, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTitle2, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.barLayout = barLayout;
        this.btnFollow = btnFollow;
        this.btnFollow2 = btnFollow2;
        this.clHeader = clHeader;
        this.clSearchBox = clSearchBox;
        this.clTab = clTab;
        this.collapsingLayout = collapsingLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.divider = divider;
        this.etSearchBox = etSearchBox;
        this.ivAvatar = ivAvatar;
        this.ivAvatar2 = ivAvatar2;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivInnerSearch = ivInnerSearch;
        this.ivListStyle = ivListStyle;
        this.ivSearch = ivSearch;
        this.llCollapsedHeader = llCollapsedHeader;
        this.llComments = llComments;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.tvBrokerRating = tvBrokerRating;
        this.tvFansNum = tvFansNum;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates detached, without a parent, for callers that attach the root
        // themselves, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
        // than the parent. A non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_shop_window, parent, false);
        if (attachToParent) {
            // The root is added to the parent only after inflating, so the return value above
            // stays the root. attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopWindowBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each search, so when a lookup returns null the break leaves id
        // naming that view. Lookups run in this source order, so only the first missing view is
        // reported even if several are absent.
        missingId: {
            id = R.id.barLayout;
            // findViewById searches the root and all descendants. A view placed deep inside the
            // coordinator or app bar is still found, and a duplicated id binds only its first
            // match.
            AppBarLayout barLayout = rootView.findViewById(id);
            if (barLayout == null) {
                break missingId;
            }

            id = R.id.btn_follow;
            LinearLayoutCompat btnFollow = rootView.findViewById(id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btn_follow2;
            LinearLayoutCompat btnFollow2 = rootView.findViewById(id);
            if (btnFollow2 == null) {
                break missingId;
            }

            id = R.id.cl_header;
            ConstraintLayout clHeader = rootView.findViewById(id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.cl_search_box;
            ConstraintLayout clSearchBox = rootView.findViewById(id);
            if (clSearchBox == null) {
                break missingId;
            }

            id = R.id.cl_tab;
            ConstraintLayout clTab = rootView.findViewById(id);
            if (clTab == null) {
                break missingId;
            }

            id = R.id.collapsing_layout;
            CollapsingToolbarLayout collapsingLayout = rootView.findViewById(id);
            if (collapsingLayout == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            // divider is requested as a plain View, so any widget type with this id satisfies the
            // lookup.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.et_search_box;
            AppCompatEditText etSearchBox = rootView.findViewById(id);
            if (etSearchBox == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // Both avatars use the third-party CircleImageView type. A view with this id of
            // another class fails with ClassCastException, not the missing-view exception.
            CircleImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar2;
            CircleImageView ivAvatar2 = rootView.findViewById(id);
            if (ivAvatar2 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            AppCompatImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_inner_search;
            AppCompatImageView ivInnerSearch = rootView.findViewById(id);
            if (ivInnerSearch == null) {
                break missingId;
            }

            id = R.id.iv_list_style;
            AppCompatImageView ivListStyle = rootView.findViewById(id);
            if (ivListStyle == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ll_collapsed_header;
            LinearLayoutCompat llCollapsedHeader = rootView.findViewById(id);
            if (llCollapsedHeader == null) {
                break missingId;
            }

            id = R.id.ll_comments;
            LinearLayoutCompat llComments = rootView.findViewById(id);
            if (llComments == null) {
                break missingId;
            }

            // The root view fills this slot directly, with no lookup and so no chance to break
            // out. The cast here matches the one in the constructor call below.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_broker_rating;
            AppCompatTextView tvBrokerRating = rootView.findViewById(id);
            if (tvBrokerRating == null) {
                break missingId;
            }

            id = R.id.tv_fans_num;
            AppCompatTextView tvFansNum = rootView.findViewById(id);
            if (tvFansNum == null) {
                break missingId;
            }

            // Unlike every other lookup here, this id comes from the R class of the
            // com.tencent.qcloud.xiaoshipin package. The layout must use that resource's id for
            // tv_title, or the lookup returns null and bind throws.
            id = com.tencent.qcloud.xiaoshipin.R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            AppCompatTextView tvTitle2 = rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. rootView is cast again here for
            // the root field, so root and refreshLayout hold the same reference.
            return new ActivityShopWindowBinding((SmartRefreshLayout) rootView, barLayout, btnFollow,
                    btnFollow2, clHeader, clSearchBox, clTab, collapsingLayout, coordinatorLayout,
                    divider, etSearchBox, ivAvatar, ivAvatar2, ivBack, ivClear, ivInnerSearch,
                    ivListStyle, ivSearch, llCollapsedHeader, llComments, refreshLayout, tabLayout,
                    toolBar, tvBrokerRating, tvFansNum, tvTitle, tvTitle2, viewPager);
        }
        // For example, if tab_layout is absent while the earlier views exist, id equals
        // R.id.tab_layout here. The message then ends with its package-qualified resource name.
        // For tv_title, the name carries the package that owns that R class.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
