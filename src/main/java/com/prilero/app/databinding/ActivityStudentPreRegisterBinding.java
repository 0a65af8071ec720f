/*
 * Holds typed references to the views of the student pre-registration screen layout, so callers
 * can reach them without repeated lookups. A caller gets an instance through inflate, which
 * inflates R.layout.activity_student_pre_register and hands the root to bind, or calls bind
 * directly on an already inflated root. bind looks up each required child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. When every lookup
 * succeeds, bind passes the views to the private constructor. The instance then only holds these
 * references: it keeps no other state and does not change the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Every public field is final and set once by the private constructor, which only bind calls, so
 * no field of a returned instance is null.
 */
public final class ActivityStudentPreRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes the same root object for this
   * field and for main.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root itself to LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AppBarLayout studentPreRegisterAppbar;

  @NonNull
  public final LinearLayout studentPreRegisterButtonLayout;

  @NonNull
  public final LottieAnimationView studentPreRegisterLoading;

  @NonNull
  public final ButtonLm studentPreRegisterNextStep;

  @NonNull
  public final ButtonLm studentPreRegisterPreviousStep;

  @NonNull
  public final ButtonLm studentPreRegisterSavePay;

  /**
   * Steps 1 to 3 each contribute four views (container, separator, text, title) and each is a
   * separate required lookup in bind.
   */
  @NonNull
  public final FrameLayout studentPreRegisterStep1;

  @NonNull
  public final FrameLayout studentPreRegisterStep1Separator;

  @NonNull
  public final TextViewLm studentPreRegisterStep1Text;

  @NonNull
  public final TextViewLm studentPreRegisterStep1Title;

  @NonNull
  public final FrameLayout studentPreRegisterStep2;

  @NonNull
  public final FrameLayout studentPreRegisterStep2Separator;

  @NonNull
  public final TextViewLm studentPreRegisterStep2Text;

  @NonNull
  public final TextViewLm studentPreRegisterStep2Title;

  @NonNull
  public final FrameLayout studentPreRegisterStep3;

  @NonNull
  public final FrameLayout studentPreRegisterStep3Separator;

  @NonNull
  public final TextViewLm studentPreRegisterStep3Text;

  @NonNull
  public final TextViewLm studentPreRegisterStep3Title;

  /**
   * Step 4 has a container, text and title but no separator field, so bind never checks for a step
   * 4 separator.
   */
  @NonNull
  public final FrameLayout studentPreRegisterStep4;

  @NonNull
  public final TextViewLm studentPreRegisterStep4Text;

  @NonNull
  public final TextViewLm studentPreRegisterStep4Title;

  @NonNull
  public final ConstraintLayout studentPreRegisterStepLayout;

  @NonNull
  public final TabLayout studentPreRegisterTabLayout;

  /**
   * A nested CustomToolbarBinding rather than a View; bind builds it from the view found under
   * student_pre_register_toolbar, and the toolbar's own children are reached through this object.
   */
  @NonNull
  public final CustomToolbarBinding studentPreRegisterToolbar;

  @NonNull
  public final ViewPager2 studentPreRegisterViewPager;

  /**
   * Only bind calls this, after all 25 lookups succeed, and it just stores each reference. Adding
   * a view means adding a field, a parameter here and an argument in bind at the same position.
   */
  private ActivityStudentPreRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull AppBarLayout studentPreRegisterAppbar,
      @NonNull LinearLayout studentPreRegisterButtonLayout,
      @NonNull LottieAnimationView studentPreRegisterLoading,
      @NonNull ButtonLm studentPreRegisterNextStep,
      @NonNull ButtonLm studentPreRegisterPreviousStep,
      @NonNull ButtonLm studentPreRegisterSavePay, @NonNull FrameLayout studentPreRegisterStep1,
      @NonNull FrameLayout studentPreRegisterStep1Separator,
      @NonNull TextViewLm studentPreRegisterStep1Text,
      @NonNull TextViewLm studentPreRegisterStep1Title, @NonNull FrameLayout studentPreRegisterStep2,
      @NonNull FrameLayout studentPreRegisterStep2Separator,
      @NonNull TextViewLm studentPreRegisterStep2Text,
      @NonNull TextViewLm studentPreRegisterStep2Title, @NonNull FrameLayout studentPreRegisterStep3,
      @NonNull FrameLayout studentPreRegisterStep3Separator,
      @NonNull TextViewLm studentPreRegisterStep3Text,
      @NonNull TextViewLm studentPreRegisterStep3Title, @NonNull FrameLayout studentPreRegisterStep4,
      @NonNull TextViewLm studentPreRegisterStep4Text,
      @NonNull TextViewLm studentPreRegisterStep4Title,
      @NonNull ConstraintLayout studentPreRegisterStepLayout,
      @NonNull TabLayout studentPreRegisterTabLayout,
      @NonNull CustomToolbarBinding studentPreRegisterToolbar,
      @NonNull ViewPager2 studentPreRegisterViewPager) {
    this.rootView = rootView;
    this.main = main;
    this.studentPreRegisterAppbar = studentPreRegisterAppbar;
    this.studentPreRegisterButtonLayout = studentPreRegisterButtonLayout;
    this.studentPreRegisterLoading = studentPreRegisterLoading;
    this.studentPreRegisterNextStep = studentPreRegisterNextStep;
    this.studentPreRegisterPreviousStep = studentPreRegisterPreviousStep;
    this.studentPreRegisterSavePay = studentPreRegisterSavePay;
    this.studentPreRegisterStep1 = studentPreRegisterStep1;
    this.studentPreRegisterStep1Separator = studentPreRegisterStep1Separator;
    this.studentPreRegisterStep1Text = studentPreRegisterStep1Text;
    this.studentPreRegisterStep1Title = studentPreRegisterStep1Title;
    this.studentPreRegisterStep2 = studentPreRegisterStep2;
    this.studentPreRegisterStep2Separator = studentPreRegisterStep2Separator;
    this.studentPreRegisterStep2Text = studentPreRegisterStep2Text;
    this.studentPreRegisterStep2Title = studentPreRegisterStep2Title;
    this.studentPreRegisterStep3 = studentPreRegisterStep3;
    this.studentPreRegisterStep3Separator = studentPreRegisterStep3Separator;
    this.studentPreRegisterStep3Text = studentPreRegisterStep3Text;
    this.studentPreRegisterStep3Title = studentPreRegisterStep3Title;
    this.studentPreRegisterStep4 = studentPreRegisterStep4;
    this.studentPreRegisterStep4Text = studentPreRegisterStep4Text;
    this.studentPreRegisterStep4Title = studentPreRegisterStep4Title;
    this.studentPreRegisterStepLayout = studentPreRegisterStepLayout;
    this.studentPreRegisterTabLayout = studentPreRegisterTabLayout;
    this.studentPreRegisterToolbar = studentPreRegisterToolbar;
    this.studentPreRegisterViewPager = studentPreRegisterViewPager;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout; the object returned is the same one held in
   * main.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes against,
   * and the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityStudentPreRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so it can build layout params for the root; attachToRoot
   * stays false, so the inflater returns the layout's own root.
   */
  @NonNull
  public static ActivityStudentPreRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_pre_register, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the inflated layout,
    // which bind needs; inflating with attachToRoot true would return parent instead.
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view with ViewBindings.findChildViewById, which searches below
   * rootView, and stops at the first lookup that returns null.
   */
  @NonNull
  public static ActivityStudentPreRegisterBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup breaks out it still holds the failing id for
    // the code after the block.
    int id;
    // The labeled block is the single failure exit: any break skips the return and falls through
    // to the throw at the end.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      // Lookups run in this fixed order and only the first absent id is reported. For example, if
      // student_pre_register_step_2 and student_pre_register_tab_layout are both absent, the first
      // ten lookups succeed, the eleventh breaks out with the step 2 id, and the tab layout is
      // never checked.
      id = R.id.student_pre_register_appbar;
      AppBarLayout studentPreRegisterAppbar = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterAppbar == null) {
        break missingId;
      }

      id = R.id.student_pre_register_button_layout;
      LinearLayout studentPreRegisterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterButtonLayout == null) {
        break missingId;
      }

      id = R.id.student_pre_register_loading;
      LottieAnimationView studentPreRegisterLoading = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterLoading == null) {
        break missingId;
      }

      id = R.id.student_pre_register_next_step;
      ButtonLm studentPreRegisterNextStep = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterNextStep == null) {
        break missingId;
      }

      id = R.id.student_pre_register_previous_step;
      ButtonLm studentPreRegisterPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterPreviousStep == null) {
        break missingId;
      }

      id = R.id.student_pre_register_save_pay;
      ButtonLm studentPreRegisterSavePay = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterSavePay == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_1;
      FrameLayout studentPreRegisterStep1 = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep1 == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_1_separator;
      FrameLayout studentPreRegisterStep1Separator = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep1Separator == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_1_text;
      TextViewLm studentPreRegisterStep1Text = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep1Text == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_1_title;
      TextViewLm studentPreRegisterStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep1Title == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_2;
      FrameLayout studentPreRegisterStep2 = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep2 == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_2_separator;
      FrameLayout studentPreRegisterStep2Separator = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep2Separator == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_2_text;
      TextViewLm studentPreRegisterStep2Text = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep2Text == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_2_title;
      TextViewLm studentPreRegisterStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep2Title == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_3;
      FrameLayout studentPreRegisterStep3 = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep3 == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_3_separator;
      FrameLayout studentPreRegisterStep3Separator = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep3Separator == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_3_text;
      TextViewLm studentPreRegisterStep3Text = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep3Text == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_3_title;
      TextViewLm studentPreRegisterStep3Title = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep3Title == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_4;
      FrameLayout studentPreRegisterStep4 = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep4 == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_4_text;
      TextViewLm studentPreRegisterStep4Text = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep4Text == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_4_title;
      TextViewLm studentPreRegisterStep4Title = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStep4Title == null) {
        break missingId;
      }

      id = R.id.student_pre_register_step_layout;
      ConstraintLayout studentPreRegisterStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterStepLayout == null) {
        break missingId;
      }

      id = R.id.student_pre_register_tab_layout;
      TabLayout studentPreRegisterTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterTabLayout == null) {
        break missingId;
      }

      // Taken as a plain View because it is handed to CustomToolbarBinding.bind. Any exception
      // thrown by that call passes straight out of this method.
      id = R.id.student_pre_register_toolbar;
      View studentPreRegisterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_studentPreRegisterToolbar = CustomToolbarBinding.bind(studentPreRegisterToolbar);

      id = R.id.student_pre_register_view_pager;
      ViewPager2 studentPreRegisterViewPager = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterViewPager == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. rootView is cast again to match the
      // constructor's type and is the same object as main.
      return new ActivityStudentPreRegisterBinding((LinearLayout) rootView, main,
          studentPreRegisterAppbar, studentPreRegisterButtonLayout, studentPreRegisterLoading,
          studentPreRegisterNextStep, studentPreRegisterPreviousStep, studentPreRegisterSavePay,
          studentPreRegisterStep1, studentPreRegisterStep1Separator, studentPreRegisterStep1Text,
          studentPreRegisterStep1Title, studentPreRegisterStep2, studentPreRegisterStep2Separator,
          studentPreRegisterStep2Text, studentPreRegisterStep2Title, studentPreRegisterStep3,
          studentPreRegisterStep3Separator, studentPreRegisterStep3Text,
          studentPreRegisterStep3Title, studentPreRegisterStep4, studentPreRegisterStep4Text,
          studentPreRegisterStep4Title, studentPreRegisterStepLayout, studentPreRegisterTabLayout,
          binding_studentPreRegisterToolbar, studentPreRegisterViewPager);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view that failed, such as id/student_pre_register_step_2. It throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets bind keep its @NonNull return type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
