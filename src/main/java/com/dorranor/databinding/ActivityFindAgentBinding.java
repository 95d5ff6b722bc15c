/*
 * Holds typed references to the views of the activity_find_agent layout so callers can reach them
 * without doing their own lookups. Callers get an instance in one of two ways. inflate inflates
 * the layout and hands its root to bind, or bind is called directly on a root that is already
 * inflated. bind looks up every required child by ID in a fixed order. It either builds the
 * binding from all of them or throws for the first one it cannot find, so a returned binding never
 * holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExpandLinearLayout;
import com.dorranor.widget.LinkTouchRecyclerView;

import me.haowen.soulplanet.view.SoulPlanetsView;

public final class ActivityFindAgentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as container, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  /**
   * Not found by ID: bind takes it from the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText etFilter;

  /**
   * Typed as plain View, so the layout may use any view class for this ID without failing the
   * lookup's cast.
   */
  @NonNull
  public final View filterDivider;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivPlanet;

  @NonNull
  public final AppCompatImageView ivQuickQuestionEntrance;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ExpandLinearLayout llAgentList;

  @NonNull
  public final LinearLayoutCompat llAreaList;

  @NonNull
  public final LinearLayoutCompat llAreaSelector;

  @NonNull
  public final ConstraintLayout llFilter;

  @NonNull
  public final LinkTouchRecyclerView rvAgents;

  @NonNull
  public final RecyclerView rvAreas;

  @NonNull
  public final RecyclerView rvSubAreas;

  @NonNull
  public final SoulPlanetsView soulPlanetView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvSelectedArea;

  /**
   * Like filterDivider, accepted as any View subclass.
   */
  @NonNull
  public final View windowMask;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityFindAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout container,
      @NonNull AppCompatEditText etFilter, @NonNull View filterDivider,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivPlanet,
      @NonNull AppCompatImageView ivQuickQuestionEntrance, @NonNull AppCompatImageView ivSearch,
      @NonNull ExpandLinearLayout llAgentList, @NonNull LinearLayoutCompat llAreaList,
      @NonNull LinearLayoutCompat llAreaSelector, @NonNull ConstraintLayout llFilter,
      @NonNull LinkTouchRecyclerView rvAgents, @NonNull RecyclerView rvAreas,
      @NonNull RecyclerView rvSubAreas, @NonNull SoulPlanetsView soulPlanetView,
      @NonNull Toolbar toolBar, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvReset, @NonNull AppCompatTextView tvSelectedArea,
      @NonNull View windowMask) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.container = container;
    this.etFilter = etFilter;
    this.filterDivider = filterDivider;
    this.ivClear = ivClear;
    this.ivPlanet = ivPlanet;
    this.ivQuickQuestionEntrance = ivQuickQuestionEntrance;
    this.ivSearch = ivSearch;
    this.llAgentList = llAgentList;
    this.llAreaList = llAreaList;
    this.llAreaSelector = llAreaSelector;
    this.llFilter = llFilter;
    this.rvAgents = rvAgents;
    this.rvAreas = rvAreas;
    this.rvSubAreas = rvSubAreas;
    this.soulPlanetView = soulPlanetView;
    this.toolBar = toolBar;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvSelectedArea = tvSelectedArea;
    this.windowMask = windowMask;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityFindAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly by
   * addView.
   */
  @NonNull
  public static ActivityFindAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without attaching. Attaching is then done by hand, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_find_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException rather than returning a partly filled binding. The root passed
   * in must be a ConstraintLayout, because it is cast to that type.
   */
  @NonNull
  public static ActivityFindAgentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, and id still
    // holds the ID of that lookup. For example, if cl_filter and tv_reset are both absent, the
    // break happens at the first check and only cl_filter is reported.
    missingId: {
      id = R.id.cl_filter;
      ConstraintLayout clFilter = rootView.findViewById(id);
      if (clFilter == null) {
        break missingId;
      }

      // The cast runs only after cl_filter is checked. A root that lacks cl_filter is therefore
      // reported as a missing view, not as a ClassCastException, even when it is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.et_filter;
      // findViewById searches the root and its descendants and the result is cast to the declared
      // type. A view with this ID but an incompatible class throws ClassCastException instead of
      // taking the missing path.
      AppCompatEditText etFilter = rootView.findViewById(id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.filter_divider;
      View filterDivider = rootView.findViewById(id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_planet;
      AppCompatImageView ivPlanet = rootView.findViewById(id);
      if (ivPlanet == null) {
        break missingId;
      }

      id = R.id.iv_quick_question_entrance;
      AppCompatImageView ivQuickQuestionEntrance = rootView.findViewById(id);
      if (ivQuickQuestionEntrance == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_agent_list;
      ExpandLinearLayout llAgentList = rootView.findViewById(id);
      if (llAgentList == null) {
        break missingId;
      }

      id = R.id.ll_area_list;
      LinearLayoutCompat llAreaList = rootView.findViewById(id);
      if (llAreaList == null) {
        break missingId;
      }

      id = R.id.ll_area_selector;
      LinearLayoutCompat llAreaSelector = rootView.findViewById(id);
      if (llAreaSelector == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      ConstraintLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv_agents;
      LinkTouchRecyclerView rvAgents = rootView.findViewById(id);
      if (rvAgents == null) {
        break missingId;
      }

      id = R.id.rv_areas;
      RecyclerView rvAreas = rootView.findViewById(id);
      if (rvAreas == null) {
        break missingId;
      }

      id = R.id.rv_sub_areas;
      RecyclerView rvSubAreas = rootView.findViewById(id);
      if (rvSubAreas == null) {
        break missingId;
      }

      // R.id constants follow the layout's android:id exactly, so this one keeps its camel case
      // and must change together with the layout.
      id = R.id.soulPlanetView;
      SoulPlanetsView soulPlanetView = rootView.findViewById(id);
      if (soulPlanetView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_selectedArea;
      AppCompatTextView tvSelectedArea = rootView.findViewById(id);
      if (tvSelectedArea == null) {
        break missingId;
      }

      id = R.id.window_mask;
      View windowMask = rootView.findViewById(id);
      if (windowMask == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Argument order must match the constructor's
      // parameter list, because several parameters share a type and a swap would still compile.
      return new ActivityFindAgentBinding((ConstraintLayout) rootView, clFilter, container, etFilter,
          filterDivider, ivClear, ivPlanet, ivQuickQuestionEntrance, ivSearch, llAgentList,
          llAreaList, llAreaSelector, llFilter, rvAgents, rvAreas, rvSubAreas, soulPlanetView,
          toolBar, tvConfirm, tvReset, tvSelectedArea, windowMask);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // ID that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here with a descriptive message keeps a null from ever reaching a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
