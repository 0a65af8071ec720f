/*
 * Gives typed access to the views of the fragment_level_definition_free_time layout, a
 * ConstraintLayout root with eleven required views of mixed types, one of them an included
 * toolbar. Both inflate overloads inflate the layout and end in bind. bind resolves every view by
 * id in a fixed order, stops at the first one absent and throws with that view's resource name. A
 * successfully built object keeps all references in final fields, so callers never need null
 * checks on them.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.prilero.app.R;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.TextViewIcon;

public final class FragmentLevelDefinitionFreeTimeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its type is ConstraintLayout because bind casts the
   * inflated root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewIcon teacherLevelDefinitionFreeTimeBranch;

  @NonNull
  public final CarouselRecyclerview teacherLevelDefinitionFreeTimeCarouselBranch;

  @NonNull
  public final EditTextLabelCustom teacherLevelDefinitionFreeTimeFromDate;

  @NonNull
  public final LinearLayout teacherLevelDefinitionFreeTimeSelectionBranchLy;

  @NonNull
  public final LinearLayout teacherLevelDefinitionFreeTimeSelectionDateLay;

  @NonNull
  public final EditTextLabelCustom teacherLevelDefinitionFreeTimeToDate;

  @NonNull
  public final ImageView teacherLevelDefinitionFreeTimeViewPlus;

  @NonNull
  public final ImageView teacherLevelDefinitionFreeTimeViewSearch;

  @NonNull
  public final SummaryViewCustom teacherSummaryLevelDefinitionFreeTime;

  /**
   * Unlike the other fields this is the binding of an included layout, created by
   * CustomToolbarBinding.bind from the view found under the id toolbar.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Held as a plain View, so any widget-specific method needs a cast by the caller.
   */
  @NonNull
  public final View viewTest;

  private FragmentLevelDefinitionFreeTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewIcon teacherLevelDefinitionFreeTimeBranch,
      @NonNull CarouselRecyclerview teacherLevelDefinitionFreeTimeCarouselBranch,
      @NonNull EditTextLabelCustom teacherLevelDefinitionFreeTimeFromDate,
      @NonNull LinearLayout teacherLevelDefinitionFreeTimeSelectionBranchLy,
      @NonNull LinearLayout teacherLevelDefinitionFreeTimeSelectionDateLay,
      @NonNull EditTextLabelCustom teacherLevelDefinitionFreeTimeToDate,
      @NonNull ImageView teacherLevelDefinitionFreeTimeViewPlus,
      @NonNull ImageView teacherLevelDefinitionFreeTimeViewSearch,
      @NonNull SummaryViewCustom teacherSummaryLevelDefinitionFreeTime,
      @NonNull CustomToolbarBinding toolbar, @NonNull View viewTest) {
    this.rootView = rootView;
    this.teacherLevelDefinitionFreeTimeBranch = teacherLevelDefinitionFreeTimeBranch;
    this.teacherLevelDefinitionFreeTimeCarouselBranch = teacherLevelDefinitionFreeTimeCarouselBranch;
    this.teacherLevelDefinitionFreeTimeFromDate = teacherLevelDefinitionFreeTimeFromDate;
    this.teacherLevelDefinitionFreeTimeSelectionBranchLy = teacherLevelDefinitionFreeTimeSelectionBranchLy;
    this.teacherLevelDefinitionFreeTimeSelectionDateLay = teacherLevelDefinitionFreeTimeSelectionDateLay;
    this.teacherLevelDefinitionFreeTimeToDate = teacherLevelDefinitionFreeTimeToDate;
    this.teacherLevelDefinitionFreeTimeViewPlus = teacherLevelDefinitionFreeTimeViewPlus;
    this.teacherLevelDefinitionFreeTimeViewSearch = teacherLevelDefinitionFreeTimeViewSearch;
    this.teacherSummaryLevelDefinitionFreeTime = teacherSummaryLevelDefinitionFreeTime;
    this.toolbar = toolbar;
    this.viewTest = viewTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelDefinitionFreeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelDefinitionFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView, so bind always receives
    // the layout's own root. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_level_definition_free_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelDefinitionFreeTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports that view's id.
    int id;
    // Each step first stores the id, then looks it up; storing first is what lets the code after
    // the block name the view that was not found.
    missingId: {
      id = R.id.teacher_level_definition_free_time_branch;
      TextViewIcon teacherLevelDefinitionFreeTimeBranch = ViewBindings.findChildViewById(rootView, id);
      if (teacherLevelDefinitionFreeTimeBranch == null) {
        break missingId;
      }

      id = R.id.teacher_level_definition_free_time_carousel_branch;
      CarouselRecyclerview teacherLevelDefinitionFreeTimeCarouselBranch = ViewBindings.findChildViewById(rootView, id);
      if (teacherLevelDefinitionFreeTimeCarouselBranch == null) {
        break missingId;
      }

      id = R.id.teacher_level_definition_free_time_from_date;
      EditTextLabelCustom teacherLevelDefinitionFreeTimeFromDate = ViewBindings.findChildViewById(rootView, id);
      if (teacherLevelDefinitionFreeTimeFromDate == null) {
        break missingId;
      }

      id = R.id.teacher_level_definition_free_time_selection_branch_ly;
      LinearLayout teacherLevelDefinitionFreeTimeSelectionBranchLy = ViewBindings.findChildViewById(rootView, id);
      if (teacherLevelDefinitionFreeTimeSelectionBranchLy == null) {
        break missingId;
      }

      id = R.id.teacher_level_definition_free_time_selection_date_lay;
      LinearLayout teacherLevelDefinitionFreeTimeSelectionDateLay = ViewBindings.findChildViewById(rootView, id);
      if (teacherLevelDefinitionFreeTimeSelectionDateLay == null) {
        break missingId;
      }

      id = R.id.teacher_level_definition_free_time_to_date;
      EditTextLabelCustom teacherLevelDefinitionFreeTimeToDate = ViewBindings.findChildViewById(rootView, id);
      if (teacherLevelDefinitionFreeTimeToDate == null) {
        break missingId;
      }

      id = R.id.teacher_level_definition_free_time_view_plus;
      ImageView teacherLevelDefinitionFreeTimeViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (teacherLevelDefinitionFreeTimeViewPlus == null) {
        break missingId;
      }

      id = R.id.teacher_level_definition_free_time_view_search;
      ImageView teacherLevelDefinitionFreeTimeViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (teacherLevelDefinitionFreeTimeViewSearch == null) {
        break missingId;
      }

      id = R.id.teacher_summary_level_definition_free_time;
      SummaryViewCustom teacherSummaryLevelDefinitionFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (teacherSummaryLevelDefinitionFreeTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before view_test is checked, so if view_test is missing this
      // binding is created and then discarded when the break leaves the block.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Last lookup in the order, so it is reported only when all ten earlier views were found.
      id = R.id.view_test;
      View viewTest = ViewBindings.findChildViewById(rootView, id);
      if (viewTest == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order rather
      // than the lookup order; the toolbar argument is the binding, not the found view.
      return new FragmentLevelDefinitionFreeTimeBinding((ConstraintLayout) rootView,
          teacherLevelDefinitionFreeTimeBranch, teacherLevelDefinitionFreeTimeCarouselBranch,
          teacherLevelDefinitionFreeTimeFromDate, teacherLevelDefinitionFreeTimeSelectionBranchLy,
          teacherLevelDefinitionFreeTimeSelectionDateLay, teacherLevelDefinitionFreeTimeToDate,
          teacherLevelDefinitionFreeTimeViewPlus, teacherLevelDefinitionFreeTimeViewSearch,
          teacherSummaryLevelDefinitionFreeTime, binding_toolbar, viewTest);
    }
    // Example: if both teacher_level_definition_free_time_to_date and view_test are absent, the
    // sixth lookup breaks first, so id is the to_date id and only that name appears; view_test is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package, type and entry of the id, so the message shows a readable
    // name rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
