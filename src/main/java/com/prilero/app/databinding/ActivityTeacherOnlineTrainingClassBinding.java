/*
 * Holds typed references to the required views of the activity_teacher_online_training_class
 * layout, so callers reach them as fields instead of by id lookups. Both inflate overloads end in
 * bind, which is the only caller of the private constructor. bind looks up each id under the root,
 * stops at the first one that is absent and throws. Otherwise it passes every view to the
 * constructor in one call. The root ConstraintLayout is stored twice, as rootView for getRoot and
 * as main, and the toolbar is kept as a nested CustomToolbarBinding rather than a raw view.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivityTeacherOnlineTrainingClassBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, returned by getRoot; bind stores the same object in main as
   * well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The A, B and C help boxes each bring an icon, a LinearLayout, a ConstraintLayout and a top
   * LinearLayout, twelve views in all. bind checks all of them before any text field.
   */
  @NonNull
  public final ImageView boxATopIcon;

  @NonNull
  public final ImageView boxBTopIcon;

  @NonNull
  public final ImageView boxCTopIcon;

  @NonNull
  public final LinearLayout helpBoxA;

  @NonNull
  public final ConstraintLayout helpBoxALayout;

  @NonNull
  public final LinearLayout helpBoxATopLayout;

  @NonNull
  public final LinearLayout helpBoxB;

  @NonNull
  public final ConstraintLayout helpBoxBLayout;

  @NonNull
  public final LinearLayout helpBoxBTopLayout;

  @NonNull
  public final LinearLayout helpBoxC;

  @NonNull
  public final ConstraintLayout helpBoxCLayout;

  @NonNull
  public final LinearLayout helpBoxCTopLayout;

  /**
   * The nine TextViewLm fields each come from their own help_ id; if any one is absent, bind
   * throws and no binding is created.
   */
  @NonNull
  public final TextViewLm helpBrowserCompatible;

  @NonNull
  public final TextViewLm helpConnectToMicrophone;

  @NonNull
  public final TextViewLm helpEnterAdobeConnect;

  @NonNull
  public final TextViewLm helpEnterBigBlue;

  @NonNull
  public final TextViewLm helpIssueSoundEcho;

  @NonNull
  public final TextViewLm helpMicrophoneTest;

  @NonNull
  public final TextViewLm helpNotOpenOnlineTrainingSoftware;

  @NonNull
  public final TextViewLm helpOther;

  @NonNull
  public final TextViewLm helpSpeedTest;

  /**
   * Has no id lookup: bind fills it by casting the root view itself, so it equals rootView and
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwiperLm swiper;

  @NonNull
  public final SummaryViewCustom teacherOnlineClassSummary;

  @NonNull
  public final FrameLayout teacherOnlineClassSummaryLay;

  /**
   * Recycler and shimmer share the ExpandableRecycler type but are bound from two separate ids,
   * teacher_online_training_class_recycler and teacher_online_training_class_shimmer.
   */
  @NonNull
  public final ExpandableRecycler teacherOnlineTrainingClassRecycler;

  @NonNull
  public final ExpandableRecycler teacherOnlineTrainingClassShimmer;

  /**
   * Nested binding for the toolbar view; its inner views are reached through this object, since
   * the raw toolbar View is not stored.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional, and many
   * share a type (three ImageView, nine TextViewLm), so a swapped pair would still compile and
   * land in the wrong field.
   */
  private ActivityTeacherOnlineTrainingClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boxATopIcon, @NonNull ImageView boxBTopIcon,
      @NonNull ImageView boxCTopIcon, @NonNull LinearLayout helpBoxA,
      @NonNull ConstraintLayout helpBoxALayout, @NonNull LinearLayout helpBoxATopLayout,
      @NonNull LinearLayout helpBoxB, @NonNull ConstraintLayout helpBoxBLayout,
      @NonNull LinearLayout helpBoxBTopLayout, @NonNull LinearLayout helpBoxC,
      @NonNull ConstraintLayout helpBoxCLayout, @NonNull LinearLayout helpBoxCTopLayout,
      @NonNull TextViewLm helpBrowserCompatible, @NonNull TextViewLm helpConnectToMicrophone,
      @NonNull TextViewLm helpEnterAdobeConnect, @NonNull TextViewLm helpEnterBigBlue,
      @NonNull TextViewLm helpIssueSoundEcho, @NonNull TextViewLm helpMicrophoneTest,
      @NonNull TextViewLm helpNotOpenOnlineTrainingSoftware, @NonNull TextViewLm helpOther,
      @NonNull TextViewLm helpSpeedTest, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView scrollView, @NonNull SwiperLm swiper,
      @NonNull SummaryViewCustom teacherOnlineClassSummary,
      @NonNull FrameLayout teacherOnlineClassSummaryLay,
      @NonNull ExpandableRecycler teacherOnlineTrainingClassRecycler,
      @NonNull ExpandableRecycler teacherOnlineTrainingClassShimmer,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.boxATopIcon = boxATopIcon;
    this.boxBTopIcon = boxBTopIcon;
    this.boxCTopIcon = boxCTopIcon;
    this.helpBoxA = helpBoxA;
    this.helpBoxALayout = helpBoxALayout;
    this.helpBoxATopLayout = helpBoxATopLayout;
    this.helpBoxB = helpBoxB;
    this.helpBoxBLayout = helpBoxBLayout;
    this.helpBoxBTopLayout = helpBoxBTopLayout;
    this.helpBoxC = helpBoxC;
    this.helpBoxCLayout = helpBoxCLayout;
    this.helpBoxCTopLayout = helpBoxCTopLayout;
    this.helpBrowserCompatible = helpBrowserCompatible;
    this.helpConnectToMicrophone = helpConnectToMicrophone;
    this.helpEnterAdobeConnect = helpEnterAdobeConnect;
    this.helpEnterBigBlue = helpEnterBigBlue;
    this.helpIssueSoundEcho = helpIssueSoundEcho;
    this.helpMicrophoneTest = helpMicrophoneTest;
    this.helpNotOpenOnlineTrainingSoftware = helpNotOpenOnlineTrainingSoftware;
    this.helpOther = helpOther;
    this.helpSpeedTest = helpSpeedTest;
    this.main = main;
    this.scrollView = scrollView;
    this.swiper = swiper;
    this.teacherOnlineClassSummary = teacherOnlineClassSummary;
    this.teacherOnlineClassSummaryLay = teacherOnlineClassSummaryLay;
    this.teacherOnlineTrainingClassRecycler = teacherOnlineTrainingClassRecycler;
    this.teacherOnlineTrainingClassShimmer = teacherOnlineTrainingClassShimmer;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding by returning the stored root; the cast in bind is what lets the return
   * type be ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherOnlineTrainingClassBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned tree has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherOnlineTrainingClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than
    // parent; parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_teacher_online_training_class, parent, false);
    // Attaching is done by hand: attachToParent true with a null parent throws a
    // NullPointerException here, so parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing required view throws with the tree already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherOnlineTrainingClassBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup so that at a break it still holds the failed id. If
      // box_b_top_icon is absent, the break leaves id = R.id.box_b_top_icon, and box_c_top_icon
      // onward are never searched.
      id = R.id.box_a_top_icon;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view there has the id.
      ImageView boxATopIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxATopIcon == null) {
        break missingId;
      }

      id = R.id.box_b_top_icon;
      ImageView boxBTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxBTopIcon == null) {
        break missingId;
      }

      id = R.id.box_c_top_icon;
      ImageView boxCTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxCTopIcon == null) {
        break missingId;
      }

      id = R.id.help_box_a;
      LinearLayout helpBoxA = ViewBindings.findChildViewById(rootView, id);
      if (helpBoxA == null) {
        break missingId;
      }

      id = R.id.help_box_a_layout;
      ConstraintLayout helpBoxALayout = ViewBindings.findChildViewById(rootView, id);
      if (helpBoxALayout == null) {
        break missingId;
      }

      id = R.id.help_box_a_top_layout;
      LinearLayout helpBoxATopLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpBoxATopLayout == null) {
        break missingId;
      }

      id = R.id.help_box_b;
      LinearLayout helpBoxB = ViewBindings.findChildViewById(rootView, id);
      if (helpBoxB == null) {
        break missingId;
      }

      id = R.id.help_box_b_layout;
      ConstraintLayout helpBoxBLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpBoxBLayout == null) {
        break missingId;
      }

      id = R.id.help_box_b_top_layout;
      LinearLayout helpBoxBTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpBoxBTopLayout == null) {
        break missingId;
      }

      id = R.id.help_box_c;
      LinearLayout helpBoxC = ViewBindings.findChildViewById(rootView, id);
      if (helpBoxC == null) {
        break missingId;
      }

      id = R.id.help_box_c_layout;
      ConstraintLayout helpBoxCLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpBoxCLayout == null) {
        break missingId;
      }

      id = R.id.help_box_c_top_layout;
      LinearLayout helpBoxCTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpBoxCTopLayout == null) {
        break missingId;
      }

      id = R.id.help_browser_compatible;
      TextViewLm helpBrowserCompatible = ViewBindings.findChildViewById(rootView, id);
      if (helpBrowserCompatible == null) {
        break missingId;
      }

      id = R.id.help_connect_to_microphone;
      TextViewLm helpConnectToMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (helpConnectToMicrophone == null) {
        break missingId;
      }

      id = R.id.help_enter_adobe_connect;
      TextViewLm helpEnterAdobeConnect = ViewBindings.findChildViewById(rootView, id);
      if (helpEnterAdobeConnect == null) {
        break missingId;
      }

      id = R.id.help_enter_big_blue;
      TextViewLm helpEnterBigBlue = ViewBindings.findChildViewById(rootView, id);
      if (helpEnterBigBlue == null) {
        break missingId;
      }

      id = R.id.help_issue_sound_echo;
      TextViewLm helpIssueSoundEcho = ViewBindings.findChildViewById(rootView, id);
      if (helpIssueSoundEcho == null) {
        break missingId;
      }

      id = R.id.help_microphone_test;
      TextViewLm helpMicrophoneTest = ViewBindings.findChildViewById(rootView, id);
      if (helpMicrophoneTest == null) {
        break missingId;
      }

      id = R.id.help_not_open_online_training_software;
      TextViewLm helpNotOpenOnlineTrainingSoftware = ViewBindings.findChildViewById(rootView, id);
      if (helpNotOpenOnlineTrainingSoftware == null) {
        break missingId;
      }

      id = R.id.help_other;
      TextViewLm helpOther = ViewBindings.findChildViewById(rootView, id);
      if (helpOther == null) {
        break missingId;
      }

      id = R.id.help_speed_test;
      TextViewLm helpSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (helpSpeedTest == null) {
        break missingId;
      }

      // No null check or id update: the root is taken by cast. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the NullPointerException below. id
      // still holds R.id.help_speed_test, whose lookup already passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwiperLm swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.teacher_online_class_summary;
      SummaryViewCustom teacherOnlineClassSummary = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineClassSummary == null) {
        break missingId;
      }

      id = R.id.teacher_online_class_summary_lay;
      FrameLayout teacherOnlineClassSummaryLay = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineClassSummaryLay == null) {
        break missingId;
      }

      id = R.id.teacher_online_training_class_recycler;
      ExpandableRecycler teacherOnlineTrainingClassRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineTrainingClassRecycler == null) {
        break missingId;
      }

      id = R.id.teacher_online_training_class_shimmer;
      ExpandableRecycler teacherOnlineTrainingClassShimmer = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineTrainingClassShimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the nested binding needs its concrete type; a null
      // here breaks out like the others.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to exist, so CustomToolbarBinding.bind is never
      // given null from here.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Reached only when every lookup succeeded. rootView is cast again for the rootView field,
      // so rootView and main hold one object.
      return new ActivityTeacherOnlineTrainingClassBinding((ConstraintLayout) rootView, boxATopIcon,
          boxBTopIcon, boxCTopIcon, helpBoxA, helpBoxALayout, helpBoxATopLayout, helpBoxB,
          helpBoxBLayout, helpBoxBTopLayout, helpBoxC, helpBoxCLayout, helpBoxCTopLayout,
          helpBrowserCompatible, helpConnectToMicrophone, helpEnterAdobeConnect, helpEnterBigBlue,
          helpIssueSoundEcho, helpMicrophoneTest, helpNotOpenOnlineTrainingSoftware, helpOther,
          helpSpeedTest, main, scrollView, swiper, teacherOnlineClassSummary,
          teacherOnlineClassSummaryLay, teacherOnlineTrainingClassRecycler,
          teacherOnlineTrainingClassShimmer, binding_toolbar);
    }
    // Reached only through a break. getResourceName gives package:type/entry, so a missing
    // help_other yields the message "Missing required view with ID:
    // com.prilero.app:id/help_other".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
