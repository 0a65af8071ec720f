/*
 * Binds the views of the activity_teacher_census_status layout to typed final fields, so callers
 * reach each widget without repeated id lookups. Control enters through either inflate overload,
 * which inflates the layout without attaching it and passes the root to bind. bind looks up every
 * required id in a fixed order, then hands the results to the private constructor, which only
 * stores them. If any lookup returns null, bind stops at that id and throws a NullPointerException
 * naming its resource, so a half-filled binding is never returned. The toolbar is an included
 * layout wrapped in its own CustomToolbarBinding, and getRoot returns the same object that is
 * exposed as main.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.customView.ToggleSwitchCustom;

/**
 * Instances come only from inflate or bind because the constructor is private, and every field is
 * final, so the set of views is fixed once the object exists; any id added to or removed from the
 * layout needs a matching field, constructor parameter and lookup in bind.
 */
public final class ActivityTeacherCensusStatusBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind passes the same cast rootView here and into
   * main, so both fields hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView closeOpenInnerView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final LinearLayout customSummaryItemLeftLayout;

  @NonNull
  public final LinearLayout customSummaryItemRightLayout;

  @NonNull
  public final LinearLayout helperViewTeacherCensus;

  @NonNull
  public final ConstraintLayout helperViewTeacherCensusShadow;

  @NonNull
  public final LinearLayout lyHelperCensusTeacher;

  /**
   * Unlike its neighbours this field is not found by id: bind fills it with the root view itself,
   * so it and getRoot() are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ButtonLm sessionDescriptionSave;

  @NonNull
  public final LinearLayout smsLayout;

  @NonNull
  public final LinearLayout summaryViewManual;

  @NonNull
  public final LinearLayout supervisorLayout;

  @NonNull
  public final SwiperLm swiper;

  @NonNull
  public final TextViewLm teacherCensusStatusAbsentError;

  @NonNull
  public final ButtonLm teacherCensusStatusBack;

  @NonNull
  public final TextViewIcon teacherCensusStatusClassCode;

  @NonNull
  public final LinearLayout teacherCensusStatusClassCodeLayout;

  @NonNull
  public final TextViewIcon teacherCensusStatusDate;

  @NonNull
  public final LinearLayout teacherCensusStatusDateLayout;

  @NonNull
  public final CheckBox teacherCensusStatusIsSendSms;

  @NonNull
  public final CheckBox teacherCensusStatusIsSendSmsClassActivity;

  @NonNull
  public final TextViewLm teacherCensusStatusIsSendSmsClassActivityText;

  @NonNull
  public final TextViewLm teacherCensusStatusIsSendSmsText;

  @NonNull
  public final TextViewIcon teacherCensusStatusLevel;

  @NonNull
  public final LinearLayout teacherCensusStatusLevelLayout;

  /**
   * bind looks this view up under teacher_census_status_Recycler with a capital R, so the id in
   * the layout must keep exactly that case or bind throws for it.
   */
  @NonNull
  public final ExpandableRecycler teacherCensusStatusRecycler;

  @NonNull
  public final ButtonLm teacherCensusStatusSave;

  @NonNull
  public final TextViewIcon teacherCensusStatusSession;

  @NonNull
  public final EditTextLM teacherCensusStatusSessionDescription;

  @NonNull
  public final LinearLayout teacherCensusStatusSessionLayout;

  @NonNull
  public final TextViewIcon teacherCensusStatusTeacher;

  @NonNull
  public final LinearLayout teacherCensusStatusTeacherLayout;

  @NonNull
  public final TextViewIcon teacherCensusStatusTerm;

  @NonNull
  public final LinearLayout teacherCensusStatusTermLayout;

  /**
   * Holds a nested binding rather than a view: bind finds the included toolbar as a plain View and
   * wraps it with CustomToolbarBinding.bind before storing it.
   */
  @NonNull
  public final CustomToolbarBinding teacherCensusStatusToolbar;

  @NonNull
  public final EditTextLM teacherCensusSupervisorDescription;

  @NonNull
  public final TextViewLm teacherStatusBox;

  @NonNull
  public final EditTextLM teacherStatusDelay;

  @NonNull
  public final ToggleSwitchCustom teacherStatusSwitch;

  @NonNull
  public final TextViewLm teacherStatusTitle;

  /**
   * Performs no checks of its own; the non-null contract is enforced entirely by bind, which
   * reaches this call only after every lookup has succeeded.
   */
  private ActivityTeacherCensusStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout btnLayout,
      @NonNull ImageView closeOpenInnerView, @NonNull ConstraintLayout constraintLayout4,
      @NonNull LinearLayout customSummaryItemLeftLayout,
      @NonNull LinearLayout customSummaryItemRightLayout,
      @NonNull LinearLayout helperViewTeacherCensus,
      @NonNull ConstraintLayout helperViewTeacherCensusShadow,
      @NonNull LinearLayout lyHelperCensusTeacher, @NonNull ConstraintLayout main,
      @NonNull ButtonLm sessionDescriptionSave, @NonNull LinearLayout smsLayout,
      @NonNull LinearLayout summaryViewManual, @NonNull LinearLayout supervisorLayout,
      @NonNull SwiperLm swiper, @NonNull TextViewLm teacherCensusStatusAbsentError,
      @NonNull ButtonLm teacherCensusStatusBack, @NonNull TextViewIcon teacherCensusStatusClassCode,
      @NonNull LinearLayout teacherCensusStatusClassCodeLayout,
      @NonNull TextViewIcon teacherCensusStatusDate,
      @NonNull LinearLayout teacherCensusStatusDateLayout,
      @NonNull CheckBox teacherCensusStatusIsSendSms,
      @NonNull CheckBox teacherCensusStatusIsSendSmsClassActivity,
      @NonNull TextViewLm teacherCensusStatusIsSendSmsClassActivityText,
      @NonNull TextViewLm teacherCensusStatusIsSendSmsText,
      @NonNull TextViewIcon teacherCensusStatusLevel,
      @NonNull LinearLayout teacherCensusStatusLevelLayout,
      @NonNull ExpandableRecycler teacherCensusStatusRecycler,
      @NonNull ButtonLm teacherCensusStatusSave, @NonNull TextViewIcon teacherCensusStatusSession,
      @NonNull EditTextLM teacherCensusStatusSessionDescription,
      @NonNull LinearLayout teacherCensusStatusSessionLayout,
      @NonNull TextViewIcon teacherCensusStatusTeacher,
      @NonNull LinearLayout teacherCensusStatusTeacherLayout,
      @NonNull TextViewIcon teacherCensusStatusTerm,
      @NonNull LinearLayout teacherCensusStatusTermLayout,
      @NonNull CustomToolbarBinding teacherCensusStatusToolbar,
      @NonNull EditTextLM teacherCensusSupervisorDescription,
      @NonNull TextViewLm teacherStatusBox, @NonNull EditTextLM teacherStatusDelay,
      @NonNull ToggleSwitchCustom teacherStatusSwitch, @NonNull TextViewLm teacherStatusTitle) {
    // Plain field assignments with no side effects, so their order carries no meaning; the
    // argument order, however, must match the parameter list exactly, since many neighbouring
    // parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnLayout = btnLayout;
    this.closeOpenInnerView = closeOpenInnerView;
    this.constraintLayout4 = constraintLayout4;
    this.customSummaryItemLeftLayout = customSummaryItemLeftLayout;
    this.customSummaryItemRightLayout = customSummaryItemRightLayout;
    this.helperViewTeacherCensus = helperViewTeacherCensus;
    this.helperViewTeacherCensusShadow = helperViewTeacherCensusShadow;
    this.lyHelperCensusTeacher = lyHelperCensusTeacher;
    this.main = main;
    this.sessionDescriptionSave = sessionDescriptionSave;
    this.smsLayout = smsLayout;
    this.summaryViewManual = summaryViewManual;
    this.supervisorLayout = supervisorLayout;
    this.swiper = swiper;
    this.teacherCensusStatusAbsentError = teacherCensusStatusAbsentError;
    this.teacherCensusStatusBack = teacherCensusStatusBack;
    this.teacherCensusStatusClassCode = teacherCensusStatusClassCode;
    this.teacherCensusStatusClassCodeLayout = teacherCensusStatusClassCodeLayout;
    this.teacherCensusStatusDate = teacherCensusStatusDate;
    this.teacherCensusStatusDateLayout = teacherCensusStatusDateLayout;
    this.teacherCensusStatusIsSendSms = teacherCensusStatusIsSendSms;
    this.teacherCensusStatusIsSendSmsClassActivity = teacherCensusStatusIsSendSmsClassActivity;
    this.teacherCensusStatusIsSendSmsClassActivityText = teacherCensusStatusIsSendSmsClassActivityText;
    this.teacherCensusStatusIsSendSmsText = teacherCensusStatusIsSendSmsText;
    this.teacherCensusStatusLevel = teacherCensusStatusLevel;
    this.teacherCensusStatusLevelLayout = teacherCensusStatusLevelLayout;
    this.teacherCensusStatusRecycler = teacherCensusStatusRecycler;
    this.teacherCensusStatusSave = teacherCensusStatusSave;
    this.teacherCensusStatusSession = teacherCensusStatusSession;
    this.teacherCensusStatusSessionDescription = teacherCensusStatusSessionDescription;
    this.teacherCensusStatusSessionLayout = teacherCensusStatusSessionLayout;
    this.teacherCensusStatusTeacher = teacherCensusStatusTeacher;
    this.teacherCensusStatusTeacherLayout = teacherCensusStatusTeacherLayout;
    this.teacherCensusStatusTerm = teacherCensusStatusTerm;
    this.teacherCensusStatusTermLayout = teacherCensusStatusTermLayout;
    this.teacherCensusStatusToolbar = teacherCensusStatusToolbar;
    this.teacherCensusSupervisorDescription = teacherCensusSupervisorDescription;
    this.teacherStatusBox = teacherStatusBox;
    this.teacherStatusDelay = teacherStatusDelay;
    this.teacherStatusSwitch = teacherStatusSwitch;
    this.teacherStatusTitle = teacherStatusTitle;
  }

  /**
   * Satisfies ViewBinding by returning the layout root, the view an activity passes to
   * setContentView or a parent adds to its hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls are cheap and always give the
    // same instance.
    return rootView;
  }

  /**
   * Convenience overload for the common case with no parent: it forwards null and false, so the
   * returned root is detached and the caller must place it in a window or hierarchy itself.
   */
  @NonNull
  public static ActivityTeacherCensusStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container from which to build layout params for
    // the root, so the root's own layout_ attributes are not applied until it is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller supply a parent so the root receives layout params generated by that parent, and
   * optionally attaches the root in the same call.
   */
  @NonNull
  public static ActivityTeacherCensusStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attachToParent is true, because LayoutInflater.inflate
    // returns the parent rather than the inflated root when it attaches; inflating detached keeps
    // root pointing at the layout's own ConstraintLayout, which bind requires.
    View root = inflater.inflate(R.layout.activity_teacher_census_status, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // parent.addView throws a NullPointerException, so callers must pass a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing-view exception leaves the already-added root inside
    // the parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, for example one created elsewhere.
   * Preconditions: rootView must be a ConstraintLayout and must contain every listed id. The nine
   * lookups before main come first, so a view whose first nine ids are all present but which is
   * not a ConstraintLayout fails with a ClassCastException at the cast to main rather than with
   * the missing-view error.
   */
  @NonNull
  public static ActivityTeacherCensusStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block acts as a single exit for every failure: each break skips the return and
    // lands on the throw after the block, with id still holding the resource being looked up. For
    // example, if only sms_layout is absent, the lookups for appbar through
    // session_description_save succeed, the sms_layout check breaks, and the message names
    // sms_layout.
    missingId: {
      // The target type is inferred from the assignment, so a view that carries the right id but
      // the wrong class fails with a ClassCastException at this assignment, not with the
      // missing-view exception below.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.close_open_inner_view;
      ImageView closeOpenInnerView = ViewBindings.findChildViewById(rootView, id);
      if (closeOpenInnerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.custom_summary_item_left_layout;
      LinearLayout customSummaryItemLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSummaryItemLeftLayout == null) {
        break missingId;
      }

      id = R.id.custom_summary_item_right_layout;
      LinearLayout customSummaryItemRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSummaryItemRightLayout == null) {
        break missingId;
      }

      id = R.id.helper_view_teacher_census;
      LinearLayout helperViewTeacherCensus = ViewBindings.findChildViewById(rootView, id);
      if (helperViewTeacherCensus == null) {
        break missingId;
      }

      id = R.id.helper_view_teacher_census_shadow;
      ConstraintLayout helperViewTeacherCensusShadow = ViewBindings.findChildViewById(rootView, id);
      if (helperViewTeacherCensusShadow == null) {
        break missingId;
      }

      id = R.id.ly_helper_census_teacher;
      LinearLayout lyHelperCensusTeacher = ViewBindings.findChildViewById(rootView, id);
      if (lyHelperCensusTeacher == null) {
        break missingId;
      }

      // No id is set and nothing can break out here, because the root is used directly; if the
      // cast fails, the ClassCastException propagates instead of reaching the missing-view
      // message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.session_description_save;
      ButtonLm sessionDescriptionSave = ViewBindings.findChildViewById(rootView, id);
      if (sessionDescriptionSave == null) {
        break missingId;
      }

      id = R.id.sms_layout;
      LinearLayout smsLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsLayout == null) {
        break missingId;
      }

      id = R.id.summary_view_manual;
      LinearLayout summaryViewManual = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewManual == null) {
        break missingId;
      }

      id = R.id.supervisor_layout;
      LinearLayout supervisorLayout = ViewBindings.findChildViewById(rootView, id);
      if (supervisorLayout == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwiperLm swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_absent_error;
      TextViewLm teacherCensusStatusAbsentError = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusAbsentError == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_back;
      ButtonLm teacherCensusStatusBack = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusBack == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_class_code;
      TextViewIcon teacherCensusStatusClassCode = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusClassCode == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_class_code_layout;
      LinearLayout teacherCensusStatusClassCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusClassCodeLayout == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_date;
      TextViewIcon teacherCensusStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusDate == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_date_layout;
      LinearLayout teacherCensusStatusDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusDateLayout == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_is_send_sms;
      CheckBox teacherCensusStatusIsSendSms = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusIsSendSms == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_is_send_sms_class_activity;
      CheckBox teacherCensusStatusIsSendSmsClassActivity = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusIsSendSmsClassActivity == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_is_send_sms_class_activity_text;
      TextViewLm teacherCensusStatusIsSendSmsClassActivityText = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusIsSendSmsClassActivityText == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_is_send_sms_text;
      TextViewLm teacherCensusStatusIsSendSmsText = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusIsSendSmsText == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_level;
      TextViewIcon teacherCensusStatusLevel = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusLevel == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_level_layout;
      LinearLayout teacherCensusStatusLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusLevelLayout == null) {
        break missingId;
      }

      // The capital R in this id is deliberate in the sense that the lookup depends on it; the
      // layout's id must be spelled the same way.
      id = R.id.teacher_census_status_Recycler;
      ExpandableRecycler teacherCensusStatusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusRecycler == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_save;
      ButtonLm teacherCensusStatusSave = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusSave == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_session;
      TextViewIcon teacherCensusStatusSession = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusSession == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_session_description;
      EditTextLM teacherCensusStatusSessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusSessionDescription == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_session_layout;
      LinearLayout teacherCensusStatusSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusSessionLayout == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_teacher;
      TextViewIcon teacherCensusStatusTeacher = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusTeacher == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_teacher_layout;
      LinearLayout teacherCensusStatusTeacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusTeacherLayout == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_term;
      TextViewIcon teacherCensusStatusTerm = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusTerm == null) {
        break missingId;
      }

      id = R.id.teacher_census_status_term_layout;
      LinearLayout teacherCensusStatusTermLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusTermLayout == null) {
        break missingId;
      }

      // Looked up as a plain View rather than a concrete widget type, because only the nested
      // binding below is stored and its root type is not needed here.
      id = R.id.teacher_census_status_toolbar;
      View teacherCensusStatusToolbar = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusStatusToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so CustomToolbarBinding.bind is never handed null;
      // any exception it raises propagates unchanged out of this method.
      CustomToolbarBinding binding_teacherCensusStatusToolbar = CustomToolbarBinding.bind(teacherCensusStatusToolbar);

      // Lookups resume after the nested bind, so a layout missing both the toolbar and this field
      // reports the toolbar, the earlier of the two.
      id = R.id.teacher_census_supervisor_description;
      EditTextLM teacherCensusSupervisorDescription = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusSupervisorDescription == null) {
        break missingId;
      }

      id = R.id.teacher_status_box;
      TextViewLm teacherStatusBox = ViewBindings.findChildViewById(rootView, id);
      if (teacherStatusBox == null) {
        break missingId;
      }

      id = R.id.teacher_status_delay;
      EditTextLM teacherStatusDelay = ViewBindings.findChildViewById(rootView, id);
      if (teacherStatusDelay == null) {
        break missingId;
      }

      id = R.id.teacher_status_switch;
      ToggleSwitchCustom teacherStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (teacherStatusSwitch == null) {
        break missingId;
      }

      id = R.id.teacher_status_title;
      TextViewLm teacherStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (teacherStatusTitle == null) {
        break missingId;
      }

      // Reached only when all lookups were non-null and the cast to main succeeded; rootView is
      // cast again for the first argument, so rootView and main receive the same reference.
      return new ActivityTeacherCensusStatusBinding((ConstraintLayout) rootView, appbar, btnLayout,
          closeOpenInnerView, constraintLayout4, customSummaryItemLeftLayout,
          customSummaryItemRightLayout, helperViewTeacherCensus, helperViewTeacherCensusShadow,
          lyHelperCensusTeacher, main, sessionDescriptionSave, smsLayout, summaryViewManual,
          supervisorLayout, swiper, teacherCensusStatusAbsentError, teacherCensusStatusBack,
          teacherCensusStatusClassCode, teacherCensusStatusClassCodeLayout, teacherCensusStatusDate,
          teacherCensusStatusDateLayout, teacherCensusStatusIsSendSms,
          teacherCensusStatusIsSendSmsClassActivity, teacherCensusStatusIsSendSmsClassActivityText,
          teacherCensusStatusIsSendSmsText, teacherCensusStatusLevel, teacherCensusStatusLevelLayout,
          teacherCensusStatusRecycler, teacherCensusStatusSave, teacherCensusStatusSession,
          teacherCensusStatusSessionDescription, teacherCensusStatusSessionLayout,
          teacherCensusStatusTeacher, teacherCensusStatusTeacherLayout, teacherCensusStatusTerm,
          teacherCensusStatusTermLayout, binding_teacherCensusStatusToolbar,
          teacherCensusSupervisorDescription, teacherStatusBox, teacherStatusDelay,
          teacherStatusSwitch, teacherStatusTitle);
    }
    // Reached only through a break, so id always holds one of the R.id constants assigned above;
    // getResourceName turns that number into its full name, such as one ending in id/swiper, which
    // makes the message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is always NullPointerException whichever view is missing, so a caller cannot tell
    // failures apart by exception class, only by the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
