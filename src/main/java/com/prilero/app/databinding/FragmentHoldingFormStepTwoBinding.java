/*
 * Binds the views of the second holding-form layout to typed fields. inflate builds
 * R.layout.fragment_holding_form_step_two and passes its root to bind; bind can also be called on
 * an existing tree. bind finds each required child by id, including the clock, checkbox and
 * spinner widgets. It wraps the toolbar view in a CustomToolbarBinding and hands all of them to
 * the private constructor. If any view is missing it throws and names that view, so an instance
 * only exists with every field filled.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.ClockCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class FragmentHoldingFormStepTwoBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot(). bind casts to ConstraintLayout, so a root of
   * another type makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm backBtn;

  @NonNull
  public final Spinner choseExamSpinner;

  @NonNull
  public final CheckBox choseTimeInterviewForAcademy;

  @NonNull
  public final Spinner correctorsSpinner;

  @NonNull
  public final ButtonLoadingCustom createExam;

  @NonNull
  public final TextViewLm endDate;

  @NonNull
  public final ClockCustom endTime;

  @NonNull
  public final TextViewIcon examType;

  @NonNull
  public final Spinner fieldGradeSpinner;

  @NonNull
  public final TextViewLm guide;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout randomlayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextViewLm startDate;

  @NonNull
  public final ClockCustom startTime;

  /**
   * A nested binding made from the toolbar view, rather than the View itself.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private FragmentHoldingFormStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm backBtn, @NonNull Spinner choseExamSpinner,
      @NonNull CheckBox choseTimeInterviewForAcademy, @NonNull Spinner correctorsSpinner,
      @NonNull ButtonLoadingCustom createExam, @NonNull TextViewLm endDate,
      @NonNull ClockCustom endTime, @NonNull TextViewIcon examType,
      @NonNull Spinner fieldGradeSpinner, @NonNull TextViewLm guide,
      @NonNull LinearLayout linearLayout17, @NonNull LinearLayout randomlayout,
      @NonNull RecyclerView recycler, @NonNull TextViewLm startDate,
      @NonNull ClockCustom startTime, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.choseExamSpinner = choseExamSpinner;
    this.choseTimeInterviewForAcademy = choseTimeInterviewForAcademy;
    this.correctorsSpinner = correctorsSpinner;
    this.createExam = createExam;
    this.endDate = endDate;
    this.endTime = endTime;
    this.examType = examType;
    this.fieldGradeSpinner = fieldGradeSpinner;
    this.guide = guide;
    this.linearLayout17 = linearLayout17;
    this.randomlayout = randomlayout;
    this.recycler = recycler;
    this.startDate = startDate;
    this.startTime = startTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoldingFormStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the new root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoldingFormStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind needs. The
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_holding_form_step_two, parent, false);
    // Attaching is done here instead of by the inflater. When attachToParent is true, parent must
    // not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views one at a time, in alphabetical order of field name. Only the first
   * missing one is reported, even if several are absent.
   */
  @NonNull
  public static FragmentHoldingFormStepTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any failed lookup breaks to the code after this block. The return inside is reached only
    // when every view was found.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the failing id. For
      // example, if chose_exam_spinner is missing, the exception names chose_exam_spinner, not
      // back_btn.
      id = R.id.back_btn;
      ButtonLm backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.chose_exam_spinner;
      Spinner choseExamSpinner = ViewBindings.findChildViewById(rootView, id);
      if (choseExamSpinner == null) {
        break missingId;
      }

      id = R.id.chose_time_interview_for_academy;
      CheckBox choseTimeInterviewForAcademy = ViewBindings.findChildViewById(rootView, id);
      if (choseTimeInterviewForAcademy == null) {
        break missingId;
      }

      id = R.id.correctors_spinner;
      Spinner correctorsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (correctorsSpinner == null) {
        break missingId;
      }

      id = R.id.create_exam;
      ButtonLoadingCustom createExam = ViewBindings.findChildViewById(rootView, id);
      if (createExam == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextViewLm endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_time;
      ClockCustom endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.exam_type;
      TextViewIcon examType = ViewBindings.findChildViewById(rootView, id);
      if (examType == null) {
        break missingId;
      }

      id = R.id.field_grade_spinner;
      Spinner fieldGradeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fieldGradeSpinner == null) {
        break missingId;
      }

      id = R.id.guide;
      TextViewLm guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.randomlayout;
      LinearLayout randomlayout = ViewBindings.findChildViewById(rootView, id);
      if (randomlayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextViewLm startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_time;
      ClockCustom startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because the toolbar is exposed through its own binding built on
      // the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast has to agree with the ConstraintLayout root field and the getRoot return type.
      return new FragmentHoldingFormStepTwoBinding((ConstraintLayout) rootView, backBtn,
          choseExamSpinner, choseTimeInterviewForAcademy, correctorsSpinner, createExam, endDate,
          endTime, examType, fieldGradeSpinner, guide, linearLayout17, randomlayout, recycler,
          startDate, startTime, binding_toolbar);
    }
    // Converts the id left by the last failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
