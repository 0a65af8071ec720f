/*
 * Holds typed references to every view the online training classes screen needs, so callers reach
 * each widget without their own lookups. A caller gets an instance from one of the two inflate
 * methods, which build the tree from R.layout.activity_online_training_classes and pass its root
 * to bind, or calls bind directly on a tree inflated elsewhere. bind resolves each required ID
 * beneath that root in a fixed order. It stops at the first ID it cannot find and throws. Only
 * when all IDs are present does it call the private constructor, which stores the references in
 * final fields.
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

/**
 * Implementing ViewBinding lets code typed against that interface call getRoot() without knowing
 * this layout. Every public field is final and non-null once construction has succeeded.
 */
public final class ActivityOnlineTrainingClassesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same object that main refers to,
   * because bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three top icons and the help box fields below repeat one pattern for boxes A, B and C.
   * Each field is found by its own R.id constant in bind, so renaming an ID in the layout means
   * changing the matching lookup step.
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
   * Each help entry is a TextViewLm; the assignment in bind casts the found view to that type, so
   * a layout that puts a different view type under one of these IDs fails with ClassCastException
   * rather than the missing-view exception.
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
   * Not looked up by ID: bind casts the root itself, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout onlineTrainingClassList;

  /**
   * The recycler and the shimmer share the type ExpandableRecycler, so swapping their IDs in the
   * layout would still bind without error; they differ only by the ID each was found under.
   */
  @NonNull
  public final ExpandableRecycler onlineTrainingClassRecycler;

  @NonNull
  public final ExpandableRecycler onlineTrainingClassShimmer;

  @NonNull
  public final SummaryViewCustom onlineTrainingClassSummary;

  @NonNull
  public final FrameLayout onlineTrainingClassSummaryLayout;

  @NonNull
  public final SwiperLm onlineTrainingClassSwiper;

  /**
   * Holds the nested CustomToolbarBinding for the included toolbar layout, not the toolbar view
   * itself; its widgets are reached through that binding's own fields.
   */
  @NonNull
  public final CustomToolbarBinding onlineTrainingClassToolbar;

  @NonNull
  public final NestedScrollView onlineTrainingClassView;

  /**
   * Private, so an instance only comes from bind, which checks every reference first; the
   * constructor itself does no checks and only copies its arguments into the fields.
   */
  private ActivityOnlineTrainingClassesBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull FrameLayout onlineTrainingClassList,
      @NonNull ExpandableRecycler onlineTrainingClassRecycler,
      @NonNull ExpandableRecycler onlineTrainingClassShimmer,
      @NonNull SummaryViewCustom onlineTrainingClassSummary,
      @NonNull FrameLayout onlineTrainingClassSummaryLayout,
      @NonNull SwiperLm onlineTrainingClassSwiper,
      @NonNull CustomToolbarBinding onlineTrainingClassToolbar,
      @NonNull NestedScrollView onlineTrainingClassView) {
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
    this.onlineTrainingClassList = onlineTrainingClassList;
    this.onlineTrainingClassRecycler = onlineTrainingClassRecycler;
    this.onlineTrainingClassShimmer = onlineTrainingClassShimmer;
    this.onlineTrainingClassSummary = onlineTrainingClassSummary;
    this.onlineTrainingClassSummaryLayout = onlineTrainingClassSummaryLayout;
    this.onlineTrainingClassSwiper = onlineTrainingClassSwiper;
    this.onlineTrainingClassToolbar = onlineTrainingClassToolbar;
    this.onlineTrainingClassView = onlineTrainingClassView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root has no container to resolve its layout
   * params against; the caller must still add getRoot() to a container or set it as the content
   * view.
   */
  @NonNull
  public static ActivityOnlineTrainingClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only to build layout params, with attachToRoot false, and
   * any add happens separately. This keeps the returned view equal to the layout's own root, which
   * bind needs; attaching through inflate would return the parent instead.
   */
  @NonNull
  public static ActivityOnlineTrainingClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_online_training_classes, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root already inflated from this layout; it must be a ConstraintLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static ActivityOnlineTrainingClassesBinding bind(@NonNull View rootView) {
    // Always holds the last ID tried, so after any break it names the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, and only falling
    // through every check reaches the return. Lookups run in the order written, so the first
    // missing view in that order is reported; if help_box_a and online_training_class_view are
    // both absent, the message names help_box_a.
    missingId: {
      id = R.id.box_a_top_icon;
      // findChildViewById returns null when no view beneath the root carries this ID; the generic
      // result is cast to ImageView by this assignment.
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

      // The root is the layout's own top view, so it is taken by cast rather than by lookup. id is
      // not updated here, so this step can never be the one reported as missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.online_training_class_list;
      FrameLayout onlineTrainingClassList = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassList == null) {
        break missingId;
      }

      id = R.id.online_training_class_recycler;
      ExpandableRecycler onlineTrainingClassRecycler = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassRecycler == null) {
        break missingId;
      }

      id = R.id.online_training_class_shimmer;
      ExpandableRecycler onlineTrainingClassShimmer = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassShimmer == null) {
        break missingId;
      }

      id = R.id.online_training_class_summary;
      SummaryViewCustom onlineTrainingClassSummary = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassSummary == null) {
        break missingId;
      }

      id = R.id.online_training_class_summary_layout;
      FrameLayout onlineTrainingClassSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassSummaryLayout == null) {
        break missingId;
      }

      id = R.id.online_training_class_swiper;
      SwiperLm onlineTrainingClassSwiper = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassSwiper == null) {
        break missingId;
      }

      id = R.id.online_training_class_toolbar;
      // Fetched as a plain View because the included layout's root is handed to
      // CustomToolbarBinding next, which does the typed wrapping.
      View onlineTrainingClassToolbar = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a view that
      // exists; a missing include is reported by this method under online_training_class_toolbar.
      CustomToolbarBinding binding_onlineTrainingClassToolbar = CustomToolbarBinding.bind(onlineTrainingClassToolbar);

      id = R.id.online_training_class_view;
      NestedScrollView onlineTrainingClassView = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the constructor's
      // root parameter, giving the same object as main.
      return new ActivityOnlineTrainingClassesBinding((ConstraintLayout) rootView, boxATopIcon,
          boxBTopIcon, boxCTopIcon, helpBoxA, helpBoxALayout, helpBoxATopLayout, helpBoxB,
          helpBoxBLayout, helpBoxBTopLayout, helpBoxC, helpBoxCLayout, helpBoxCTopLayout,
          helpBrowserCompatible, helpConnectToMicrophone, helpEnterAdobeConnect, helpEnterBigBlue,
          helpIssueSoundEcho, helpMicrophoneTest, helpNotOpenOnlineTrainingSoftware, helpOther,
          helpSpeedTest, main, onlineTrainingClassList, onlineTrainingClassRecycler,
          onlineTrainingClassShimmer, onlineTrainingClassSummary, onlineTrainingClassSummaryLayout,
          onlineTrainingClassSwiper, binding_onlineTrainingClassToolbar, onlineTrainingClassView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so an ID declared as
    // help_other gives a name ending in id/help_other. It throws Resources.NotFoundException if
    // these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing view only, so fixing that one ID in the layout may reveal the
    // next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
