/*
 * Wraps the inflated student registration layout and exposes its views as typed fields. inflate()
 * creates the view tree from R.layout.activity_student_register and hands its root to bind().
 * bind() looks up every required child by id and builds the binding only if all of them are found.
 * The binding holds only view references and the nested toolbar binding, so every field is fixed
 * once bind() returns. Any missing view ends the build with a NullPointerException that names the
 * missing resource, before the caller can touch a half-filled binding.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
 * Instances come only from bind(), because the constructor is private, so every field is non-null
 * once a caller holds one.
 */
public final class ActivityStudentRegisterBinding implements ViewBinding {
  /**
   * The same object as main; kept separately so getRoot() can return the layout's root with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: bind() casts the root itself, so main and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout studentRegisterButtonLayout;

  @NonNull
  public final LottieAnimationView studentRegisterLoading;

  @NonNull
  public final ButtonLm studentRegisterNextStep;

  @NonNull
  public final ButtonLm studentRegisterPreviousStep;

  @NonNull
  public final ButtonLm studentRegisterSavePay;

  /**
   * Steps 1 to 3 each have a container, a separator, a text and a title. Step 4 has no separator
   * field, so code that walks the steps cannot expect a separator after the last one.
   */
  @NonNull
  public final FrameLayout studentRegisterStep1;

  @NonNull
  public final FrameLayout studentRegisterStep1Separator;

  @NonNull
  public final TextViewLm studentRegisterStep1Text;

  @NonNull
  public final TextViewLm studentRegisterStep1Title;

  @NonNull
  public final FrameLayout studentRegisterStep2;

  @NonNull
  public final FrameLayout studentRegisterStep2Separator;

  @NonNull
  public final TextViewLm studentRegisterStep2Text;

  @NonNull
  public final TextViewLm studentRegisterStep2Title;

  @NonNull
  public final FrameLayout studentRegisterStep3;

  @NonNull
  public final FrameLayout studentRegisterStep3Separator;

  @NonNull
  public final TextViewLm studentRegisterStep3Text;

  @NonNull
  public final TextViewLm studentRegisterStep3Title;

  @NonNull
  public final FrameLayout studentRegisterStep4;

  @NonNull
  public final TextViewLm studentRegisterStep4Text;

  @NonNull
  public final TextViewLm studentRegisterStep4Title;

  @NonNull
  public final ConstraintLayout studentRegisterStepLayout;

  @NonNull
  public final TabLayout studentRegisterTabLayout;

  /**
   * A nested binding rather than a View; the toolbar's children are reached through this object's
   * own fields.
   */
  @NonNull
  public final CustomToolbarBinding studentRegisterToolbar;

  @NonNull
  public final ViewPager2 studentRegisterViewPager;

  /**
   * Only stores the references it is given; all lookup and validation is done by bind() before
   * this is called.
   */
  private ActivityStudentRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout studentRegisterButtonLayout,
      @NonNull LottieAnimationView studentRegisterLoading,
      @NonNull ButtonLm studentRegisterNextStep, @NonNull ButtonLm studentRegisterPreviousStep,
      @NonNull ButtonLm studentRegisterSavePay, @NonNull FrameLayout studentRegisterStep1,
      @NonNull FrameLayout studentRegisterStep1Separator,
      @NonNull TextViewLm studentRegisterStep1Text, @NonNull TextViewLm studentRegisterStep1Title,
      @NonNull FrameLayout studentRegisterStep2,
      @NonNull FrameLayout studentRegisterStep2Separator,
      @NonNull TextViewLm studentRegisterStep2Text, @NonNull TextViewLm studentRegisterStep2Title,
      @NonNull FrameLayout studentRegisterStep3,
      @NonNull FrameLayout studentRegisterStep3Separator,
      @NonNull TextViewLm studentRegisterStep3Text, @NonNull TextViewLm studentRegisterStep3Title,
      @NonNull FrameLayout studentRegisterStep4, @NonNull TextViewLm studentRegisterStep4Text,
      @NonNull TextViewLm studentRegisterStep4Title,
      @NonNull ConstraintLayout studentRegisterStepLayout,
      @NonNull TabLayout studentRegisterTabLayout,
      @NonNull CustomToolbarBinding studentRegisterToolbar,
      @NonNull ViewPager2 studentRegisterViewPager) {
    this.rootView = rootView;
    this.main = main;
    this.scrollView = scrollView;
    this.studentRegisterButtonLayout = studentRegisterButtonLayout;
    this.studentRegisterLoading = studentRegisterLoading;
    this.studentRegisterNextStep = studentRegisterNextStep;
    this.studentRegisterPreviousStep = studentRegisterPreviousStep;
    this.studentRegisterSavePay = studentRegisterSavePay;
    this.studentRegisterStep1 = studentRegisterStep1;
    this.studentRegisterStep1Separator = studentRegisterStep1Separator;
    this.studentRegisterStep1Text = studentRegisterStep1Text;
    this.studentRegisterStep1Title = studentRegisterStep1Title;
    this.studentRegisterStep2 = studentRegisterStep2;
    this.studentRegisterStep2Separator = studentRegisterStep2Separator;
    this.studentRegisterStep2Text = studentRegisterStep2Text;
    this.studentRegisterStep2Title = studentRegisterStep2Title;
    this.studentRegisterStep3 = studentRegisterStep3;
    this.studentRegisterStep3Separator = studentRegisterStep3Separator;
    this.studentRegisterStep3Text = studentRegisterStep3Text;
    this.studentRegisterStep3Title = studentRegisterStep3Title;
    this.studentRegisterStep4 = studentRegisterStep4;
    this.studentRegisterStep4Text = studentRegisterStep4Text;
    this.studentRegisterStep4Title = studentRegisterStep4Title;
    this.studentRegisterStepLayout = studentRegisterStepLayout;
    this.studentRegisterTabLayout = studentRegisterTabLayout;
    this.studentRegisterToolbar = studentRegisterToolbar;
    this.studentRegisterViewPager = studentRegisterViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the ViewBinding contract the layout's root, which callers pass to setContentView or
    // add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityStudentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container type to build layout params from, and the
    // root's layout_* attributes from the XML are not turned into params here.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root itself, so bind() always
   * receives the layout's own root rather than the parent. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityStudentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, even unattached, lets the inflater create layout params of the parent's type
    // for the root.
    View root = inflater.inflate(R.layout.activity_student_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after any attach, so the root may already sit in the parent when a
    // missing view makes bind() throw.
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and reports only the first one that is missing. A layout
   * variant lacking any listed view cannot be bound at all.
   */
  @NonNull
  public static ActivityStudentRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // The block always ends in a return, so the code after it runs only when a break has left the
    // block.
    missingId: {
      // No lookup is needed for the root itself. A root that is not a RelativeLayout fails right
      // here with ClassCastException, before any id is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that failed. A
      // lookup added without updating id would report the previous view's name.
      id = R.id.scrollView;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // generic result is cast on assignment, so a view of the wrong class throws
      // ClassCastException here rather than giving null.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.student_register_button_layout;
      LinearLayout studentRegisterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterButtonLayout == null) {
        break missingId;
      }

      id = R.id.student_register_loading;
      LottieAnimationView studentRegisterLoading = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterLoading == null) {
        break missingId;
      }

      id = R.id.student_register_next_step;
      ButtonLm studentRegisterNextStep = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterNextStep == null) {
        break missingId;
      }

      id = R.id.student_register_previous_step;
      ButtonLm studentRegisterPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterPreviousStep == null) {
        break missingId;
      }

      id = R.id.student_register_save_pay;
      ButtonLm studentRegisterSavePay = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterSavePay == null) {
        break missingId;
      }

      id = R.id.student_register_step_1;
      FrameLayout studentRegisterStep1 = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep1 == null) {
        break missingId;
      }

      id = R.id.student_register_step_1_separator;
      FrameLayout studentRegisterStep1Separator = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep1Separator == null) {
        break missingId;
      }

      id = R.id.student_register_step_1_text;
      TextViewLm studentRegisterStep1Text = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep1Text == null) {
        break missingId;
      }

      id = R.id.student_register_step_1_title;
      TextViewLm studentRegisterStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep1Title == null) {
        break missingId;
      }

      id = R.id.student_register_step_2;
      FrameLayout studentRegisterStep2 = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep2 == null) {
        break missingId;
      }

      id = R.id.student_register_step_2_separator;
      FrameLayout studentRegisterStep2Separator = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep2Separator == null) {
        break missingId;
      }

      id = R.id.student_register_step_2_text;
      TextViewLm studentRegisterStep2Text = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep2Text == null) {
        break missingId;
      }

      id = R.id.student_register_step_2_title;
      TextViewLm studentRegisterStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep2Title == null) {
        break missingId;
      }

      id = R.id.student_register_step_3;
      FrameLayout studentRegisterStep3 = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep3 == null) {
        break missingId;
      }

      id = R.id.student_register_step_3_separator;
      FrameLayout studentRegisterStep3Separator = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep3Separator == null) {
        break missingId;
      }

      id = R.id.student_register_step_3_text;
      TextViewLm studentRegisterStep3Text = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep3Text == null) {
        break missingId;
      }

      id = R.id.student_register_step_3_title;
      TextViewLm studentRegisterStep3Title = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep3Title == null) {
        break missingId;
      }

      id = R.id.student_register_step_4;
      FrameLayout studentRegisterStep4 = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep4 == null) {
        break missingId;
      }

      id = R.id.student_register_step_4_text;
      TextViewLm studentRegisterStep4Text = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep4Text == null) {
        break missingId;
      }

      id = R.id.student_register_step_4_title;
      TextViewLm studentRegisterStep4Title = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStep4Title == null) {
        break missingId;
      }

      id = R.id.student_register_step_layout;
      ConstraintLayout studentRegisterStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterStepLayout == null) {
        break missingId;
      }

      id = R.id.student_register_tab_layout;
      TabLayout studentRegisterTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterTabLayout == null) {
        break missingId;
      }

      id = R.id.student_register_toolbar;
      // Looked up as a plain View, because it is wrapped in its own binding below instead of being
      // stored directly.
      View studentRegisterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so CustomToolbarBinding.bind never gets null. If the view
      // pager lookup below then fails, this nested binding is thrown away along with everything
      // else.
      CustomToolbarBinding binding_studentRegisterToolbar = CustomToolbarBinding.bind(studentRegisterToolbar);

      id = R.id.student_register_view_pager;
      ViewPager2 studentRegisterViewPager = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterViewPager == null) {
        break missingId;
      }

      // The same rootView object is passed as the root and, through main, as the main field, with
      // the arguments in the constructor's parameter order.
      return new ActivityStudentRegisterBinding((RelativeLayout) rootView, main, scrollView,
          studentRegisterButtonLayout, studentRegisterLoading, studentRegisterNextStep,
          studentRegisterPreviousStep, studentRegisterSavePay, studentRegisterStep1,
          studentRegisterStep1Separator, studentRegisterStep1Text, studentRegisterStep1Title,
          studentRegisterStep2, studentRegisterStep2Separator, studentRegisterStep2Text,
          studentRegisterStep2Title, studentRegisterStep3, studentRegisterStep3Separator,
          studentRegisterStep3Text, studentRegisterStep3Title, studentRegisterStep4,
          studentRegisterStep4Text, studentRegisterStep4Title, studentRegisterStepLayout,
          studentRegisterTabLayout, binding_studentRegisterToolbar, studentRegisterViewPager);
    }
    // Only a break reaches this line, so id names the failed lookup. getResourceName turns the
    // number into a package:type/entry name for the message, for example a missing scroll view is
    // reported under its scrollView entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate() and bind() need no try/catch. A layout
    // missing a listed view fails at bind time rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
