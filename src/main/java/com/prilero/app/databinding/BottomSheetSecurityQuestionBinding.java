/*
 * Gives typed access to the four named views of the bottom_sheet_security_question layout, among
 * them an EditTextLM and a CarouselRecyclerview from a separate library package. inflate builds
 * the tree and passes it to bind, which looks up each child by id in a fixed order. Only when all
 * four are found does bind wrap them with the root in a new instance; otherwise it throws with the
 * name of the first missing id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;

/**
 * Auto-generated class from xml file named bottom_sheet_security_question.xml. Do NOT modify.
 */
public final class BottomSheetSecurityQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextLM answer;

  @NonNull
  public final LinearLayout bsSecurityQuestionLayout;

  @NonNull
  public final ButtonLm btnSecurityQuestionSave;

  @NonNull
  public final CarouselRecyclerview wheelQuestion;

  private BottomSheetSecurityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextLM answer, @NonNull LinearLayout bsSecurityQuestionLayout,
      @NonNull ButtonLm btnSecurityQuestionSave, @NonNull CarouselRecyclerview wheelQuestion) {
    this.rootView = rootView;
    this.answer = answer;
    this.bsSecurityQuestionLayout = bsSecurityQuestionLayout;
    this.btnSecurityQuestionSave = btnSecurityQuestionSave;
    this.wheelQuestion = wheelQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, with parent used only for its layout params. It is added to
    // parent only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSecurityQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Order matters for the error: with answer present and bs_security_question_layout absent, id
    // still holds R.id.bs_security_question_layout at the break, and the later two lookups never
    // run.
    missingId: {
      id = R.id.answer;
      EditTextLM answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.bs_security_question_layout;
      LinearLayout bsSecurityQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsSecurityQuestionLayout == null) {
        break missingId;
      }

      id = R.id.btn_security_question_save;
      ButtonLm btnSecurityQuestionSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityQuestionSave == null) {
        break missingId;
      }

      id = R.id.wheel_question;
      CarouselRecyclerview wheelQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wheelQuestion == null) {
        break missingId;
      }

      // The root itself is not one of the looked-up children; it is cast here, so a root that is
      // not a ConstraintLayout throws ClassCastException.
      return new BottomSheetSecurityQuestionBinding((ConstraintLayout) rootView, answer,
          bsSecurityQuestionLayout, btnSecurityQuestionSave, wheelQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
