/*
 * Turns the activity_manual_settle layout into one object that holds a typed, non-null reference
 * to each view the screen needs. Both inflate overloads inflate the layout and then hand its root
 * to bind. bind looks up each child by id in a fixed order and stops at the first one it cannot
 * find. When every lookup succeeds, bind passes all the views to the private constructor, so an
 * instance only exists when every field is populated. The toolbar is the one entry that is not a
 * plain view: its found view is wrapped in its own nested binding.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Instances are immutable after construction; every public field is final and is assigned exactly
 * once in the constructor.
 */
public final class ActivityManualSettleBinding implements ViewBinding {
  /**
   * Backing value for getRoot; it holds the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, obtained by casting rather than by an id lookup, so this field can
   * never cause the missing-view failure in bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout manualSettleButtonLayout;

  @NonNull
  public final LottieAnimationView manualSettleLoading;

  @NonNull
  public final ButtonLm manualSettleNextStep;

  @NonNull
  public final ButtonLm manualSettlePreviousStep;

  @NonNull
  public final ButtonLm manualSettleSavePay;

  @NonNull
  public final FrameLayout manualSettleStep1;

  @NonNull
  public final FrameLayout manualSettleStep1Separator;

  @NonNull
  public final TextViewLm manualSettleStep1Text;

  @NonNull
  public final TextViewLm manualSettleStep1Title;

  @NonNull
  public final FrameLayout manualSettleStep2;

  @NonNull
  public final FrameLayout manualSettleStep2Separator;

  @NonNull
  public final TextViewLm manualSettleStep2Text;

  @NonNull
  public final TextViewLm manualSettleStep2Title;

  @NonNull
  public final FrameLayout manualSettleStep3;

  @NonNull
  public final TextViewLm manualSettleStep3Text;

  @NonNull
  public final TextViewLm manualSettleStep3Title;

  @NonNull
  public final ConstraintLayout manualSettleStepLayout;

  @NonNull
  public final TabLayout manualSettleTabLayout;

  /**
   * Holds a nested binding rather than a view; callers reach the toolbar's inner views through it,
   * and its root is the view found under manual_settle_toolbar.
   */
  @NonNull
  public final CustomToolbarBinding manualSettleToolbar;

  @NonNull
  public final ViewPager2 manualSettleViewPager;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every
   * argument has already passed its null check.
   */
  private ActivityManualSettleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull LinearLayout manualSettleButtonLayout,
      @NonNull LottieAnimationView manualSettleLoading, @NonNull ButtonLm manualSettleNextStep,
      @NonNull ButtonLm manualSettlePreviousStep, @NonNull ButtonLm manualSettleSavePay,
      @NonNull FrameLayout manualSettleStep1, @NonNull FrameLayout manualSettleStep1Separator,
      @NonNull TextViewLm manualSettleStep1Text, @NonNull TextViewLm manualSettleStep1Title,
      @NonNull FrameLayout manualSettleStep2, @NonNull FrameLayout manualSettleStep2Separator,
      @NonNull TextViewLm manualSettleStep2Text, @NonNull TextViewLm manualSettleStep2Title,
      @NonNull FrameLayout manualSettleStep3, @NonNull TextViewLm manualSettleStep3Text,
      @NonNull TextViewLm manualSettleStep3Title,
      @NonNull ConstraintLayout manualSettleStepLayout, @NonNull TabLayout manualSettleTabLayout,
      @NonNull CustomToolbarBinding manualSettleToolbar,
      @NonNull ViewPager2 manualSettleViewPager, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.main = main;
    this.manualSettleButtonLayout = manualSettleButtonLayout;
    this.manualSettleLoading = manualSettleLoading;
    this.manualSettleNextStep = manualSettleNextStep;
    this.manualSettlePreviousStep = manualSettlePreviousStep;
    this.manualSettleSavePay = manualSettleSavePay;
    this.manualSettleStep1 = manualSettleStep1;
    this.manualSettleStep1Separator = manualSettleStep1Separator;
    this.manualSettleStep1Text = manualSettleStep1Text;
    this.manualSettleStep1Title = manualSettleStep1Title;
    this.manualSettleStep2 = manualSettleStep2;
    this.manualSettleStep2Separator = manualSettleStep2Separator;
    this.manualSettleStep2Text = manualSettleStep2Text;
    this.manualSettleStep2Title = manualSettleStep2Title;
    this.manualSettleStep3 = manualSettleStep3;
    this.manualSettleStep3Text = manualSettleStep3Text;
    this.manualSettleStep3Title = manualSettleStep3Title;
    this.manualSettleStepLayout = manualSettleStepLayout;
    this.manualSettleTabLayout = manualSettleTabLayout;
    this.manualSettleToolbar = manualSettleToolbar;
    this.manualSettleViewPager = manualSettleViewPager;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualSettleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides later where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in, but attaching is always false here, so the inflater can build the
    // root's layout params from the parent without adding it; adding happens on the next lines and
    // only on request. When attachToParent is true, the parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_manual_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityManualSettleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Each lookup that comes back null breaks out of this labeled block. That skips the
    // constructor and drops through to the throw, so only the first missing id, in the order
    // below, is ever reported.
    missingId: {
      // The passed view must itself be a ConstraintLayout; otherwise this cast throws
      // ClassCastException before any child lookup runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.manual_settle_button_layout;
      // findChildViewById searches the views below rootView, so an id that belongs only to the
      // root would not match here.
      LinearLayout manualSettleButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleButtonLayout == null) {
        break missingId;
      }

      id = R.id.manual_settle_loading;
      LottieAnimationView manualSettleLoading = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleLoading == null) {
        break missingId;
      }

      id = R.id.manual_settle_next_step;
      ButtonLm manualSettleNextStep = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleNextStep == null) {
        break missingId;
      }

      id = R.id.manual_settle_previous_step;
      ButtonLm manualSettlePreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (manualSettlePreviousStep == null) {
        break missingId;
      }

      id = R.id.manual_settle_save_pay;
      ButtonLm manualSettleSavePay = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleSavePay == null) {
        break missingId;
      }

      id = R.id.manual_settle_step_1;
      FrameLayout manualSettleStep1 = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep1 == null) {
        break missingId;
      }

      id = R.id.manual_settle_step_1_separator;
      FrameLayout manualSettleStep1Separator = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep1Separator == null) {
        break missingId;
      }

      id = R.id.manual_settle_step_1_text;
      TextViewLm manualSettleStep1Text = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep1Text == null) {
        break missingId;
      }

      id = R.id.manual_settle_step_1_title;
      TextViewLm manualSettleStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep1Title == null) {
        break missingId;
      }

      id = R.id.manual_settle_step_2;
      FrameLayout manualSettleStep2 = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep2 == null) {
        break missingId;
      }

      id = R.id.manual_settle_step_2_separator;
      FrameLayout manualSettleStep2Separator = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep2Separator == null) {
        break missingId;
      }

      id = R.id.manual_settle_step_2_text;
      TextViewLm manualSettleStep2Text = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep2Text == null) {
        break missingId;
      }

      id = R.id.manual_settle_step_2_title;
      TextViewLm manualSettleStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep2Title == null) {
        break missingId;
      }

      id = R.id.manual_settle_step_3;
      FrameLayout manualSettleStep3 = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep3 == null) {
        break missingId;
      }

      id = R.id.manual_settle_step_3_text;
      TextViewLm manualSettleStep3Text = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep3Text == null) {
        break missingId;
      }

      id = R.id.manual_settle_step_3_title;
      TextViewLm manualSettleStep3Title = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep3Title == null) {
        break missingId;
      }

      id = R.id.manual_settle_step_layout;
      ConstraintLayout manualSettleStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStepLayout == null) {
        break missingId;
      }

      id = R.id.manual_settle_tab_layout;
      TabLayout manualSettleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleTabLayout == null) {
        break missingId;
      }

      id = R.id.manual_settle_toolbar;
      // Looked up as a plain View because it is only used as the root handed to the nested
      // binding.
      View manualSettleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it still runs even when a view
      // checked later, such as the view pager, turns out to be missing.
      CustomToolbarBinding binding_manualSettleToolbar = CustomToolbarBinding.bind(manualSettleToolbar);

      id = R.id.manual_settle_view_pager;
      ViewPager2 manualSettleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleViewPager == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView and main are passed as
      // the same object.
      return new ActivityManualSettleBinding((ConstraintLayout) rootView, main,
          manualSettleButtonLayout, manualSettleLoading, manualSettleNextStep,
          manualSettlePreviousStep, manualSettleSavePay, manualSettleStep1,
          manualSettleStep1Separator, manualSettleStep1Text, manualSettleStep1Title,
          manualSettleStep2, manualSettleStep2Separator, manualSettleStep2Text,
          manualSettleStep2Title, manualSettleStep3, manualSettleStep3Text, manualSettleStep3Title,
          manualSettleStepLayout, manualSettleTabLayout, binding_manualSettleToolbar,
          manualSettleViewPager, scrollView);
    }
    // For example, if manual_settle_loading is absent, id still holds R.id.manual_settle_loading,
    // and getResourceName returns its full name in the "package:id/manual_settle_loading" form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces while binding, so a layout that lacks a required id fails at inflate
    // time rather than on the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
