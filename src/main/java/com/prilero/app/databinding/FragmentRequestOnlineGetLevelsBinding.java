/*
 * Gives typed access to the views of the fragment_request_online_get_levels layout, which has a
 * ConstraintLayout root. inflate inflates the layout and passes the root to bind, which looks up
 * thirteen ids in order. Twelve are stored as the views found; the view under the toolbar id is
 * handed to CustomToolbarBinding.bind and kept as that nested binding. Only after every lookup
 * succeeds does bind call the private constructor, so no field is null. The first absent id ends
 * binding with an exception that names it.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.TextViewIcon;

public final class FragmentRequestOnlineGetLevelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewIcon age;

  @NonNull
  public final LinearLayout ass;

  @NonNull
  public final ButtonLm backBtn;

  @NonNull
  public final CarouselCustom branchList;

  /**
   * Each of the two RadioButtons has its own LinearLayout field under a separate id; bind finds
   * all four independently and does not link the button to its layout.
   */
  @NonNull
  public final RadioButton choseTimeInterviewForAcademy;

  @NonNull
  public final LinearLayout choseTimeInterviewForAcademyLy;

  @NonNull
  public final RadioButton choseTimeInterviewForMe;

  @NonNull
  public final LinearLayout choseTimeInterviewForMeLy;

  @NonNull
  public final CarouselCustom departmentList;

  @NonNull
  public final CarouselCustom examList;

  @NonNull
  public final TextViewIcon expense;

  @NonNull
  public final ButtonLoadingCustom recordInformationBtn;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own views are reached through this
   * object.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Called only from bind, after all thirteen lookups have succeeded and the toolbar has been
   * wrapped.
   */
  private FragmentRequestOnlineGetLevelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewIcon age, @NonNull LinearLayout ass, @NonNull ButtonLm backBtn,
      @NonNull CarouselCustom branchList, @NonNull RadioButton choseTimeInterviewForAcademy,
      @NonNull LinearLayout choseTimeInterviewForAcademyLy,
      @NonNull RadioButton choseTimeInterviewForMe,
      @NonNull LinearLayout choseTimeInterviewForMeLy,
      @NonNull CarouselCustom departmentList, @NonNull CarouselCustom examList,
      @NonNull TextViewIcon expense, @NonNull ButtonLoadingCustom recordInformationBtn,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.age = age;
    this.ass = ass;
    this.backBtn = backBtn;
    this.branchList = branchList;
    this.choseTimeInterviewForAcademy = choseTimeInterviewForAcademy;
    this.choseTimeInterviewForAcademyLy = choseTimeInterviewForAcademyLy;
    this.choseTimeInterviewForMe = choseTimeInterviewForMe;
    this.choseTimeInterviewForMeLy = choseTimeInterviewForMeLy;
    this.departmentList = departmentList;
    this.examList = examList;
    this.expense = expense;
    this.recordInformationBtn = recordInformationBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached until the caller
   * adds it.
   */
  @NonNull
  public static FragmentRequestOnlineGetLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestOnlineGetLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens through the addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_request_online_get_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in this order: age, ass, back_btn, branch_list, the two interview buttons and their
   * layouts, department_list, exam_list, expense, record_information_btn, toolbar. For example, if
   * both back_btn and exam_list are absent, the message names back_btn.
   */
  @NonNull
  public static FragmentRequestOnlineGetLevelsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id that was not found.
    int id;
    missingId: {
      // id is updated before every lookup so the exit path below reports the exact one that
      // failed.
      id = R.id.age;
      TextViewIcon age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.ass;
      LinearLayout ass = ViewBindings.findChildViewById(rootView, id);
      if (ass == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ButtonLm backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.branch_list;
      CarouselCustom branchList = ViewBindings.findChildViewById(rootView, id);
      if (branchList == null) {
        break missingId;
      }

      id = R.id.chose_time_interview_for_academy;
      RadioButton choseTimeInterviewForAcademy = ViewBindings.findChildViewById(rootView, id);
      if (choseTimeInterviewForAcademy == null) {
        break missingId;
      }

      id = R.id.chose_time_interview_for_academy_ly;
      LinearLayout choseTimeInterviewForAcademyLy = ViewBindings.findChildViewById(rootView, id);
      if (choseTimeInterviewForAcademyLy == null) {
        break missingId;
      }

      id = R.id.chose_time_interview_for_me;
      RadioButton choseTimeInterviewForMe = ViewBindings.findChildViewById(rootView, id);
      if (choseTimeInterviewForMe == null) {
        break missingId;
      }

      id = R.id.chose_time_interview_for_me_ly;
      LinearLayout choseTimeInterviewForMeLy = ViewBindings.findChildViewById(rootView, id);
      if (choseTimeInterviewForMeLy == null) {
        break missingId;
      }

      id = R.id.department_list;
      CarouselCustom departmentList = ViewBindings.findChildViewById(rootView, id);
      if (departmentList == null) {
        break missingId;
      }

      id = R.id.exam_list;
      CarouselCustom examList = ViewBindings.findChildViewById(rootView, id);
      if (examList == null) {
        break missingId;
      }

      id = R.id.expense;
      TextViewIcon expense = ViewBindings.findChildViewById(rootView, id);
      if (expense == null) {
        break missingId;
      }

      id = R.id.record_information_btn;
      ButtonLoadingCustom recordInformationBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordInformationBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View; its concrete type is not checked here before it is wrapped.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view; any exception
      // it throws passes straight out of this bind.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentRequestOnlineGetLevelsBinding((ConstraintLayout) rootView, age, ass,
          backBtn, branchList, choseTimeInterviewForAcademy, choseTimeInterviewForAcademyLy,
          choseTimeInterviewForMe, choseTimeInterviewForMeLy, departmentList, examList, expense,
          recordInformationBtn, binding_toolbar);
    }
    // Resolves the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
