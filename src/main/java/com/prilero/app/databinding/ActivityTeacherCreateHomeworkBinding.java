/*
 * Builds typed references to the activity_teacher_create_homework layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and call bind. bind looks up 23 child
 * views by id, one after another; these include buttons, two spinners and their layouts, a
 * checkbox, a scroll view, a clock and an included toolbar. It stops with a NullPointerException
 * at the first id that returns null. Only when all are found does it cast the root, bind the
 * toolbar and build the binding through the private constructor, so no partly filled instance is
 * ever returned.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.ClockCustom;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Only bind creates instances, and each of the 24 public final fields plus rootView is assigned
 * once in the constructor.
 */
public final class ActivityTeacherCreateHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * applyTemplate, backHomework and showTemplate are all ButtonLm, so they differ only by id and
   * by argument position.
   */
  @NonNull
  public final ButtonLm applyTemplate;

  @NonNull
  public final ButtonLm backHomework;

  @NonNull
  public final ExpandableRecycler contactRecycler;

  @NonNull
  public final TextViewIcon contactTitle;

  /**
   * Typed as ButtonLoadingCustom rather than ButtonLm, so a layout change to that view's class
   * surfaces as a ClassCastException inside bind.
   */
  @NonNull
  public final ButtonLoadingCustom createHomework;

  @NonNull
  public final TextViewLm date;

  @NonNull
  public final FrameLayout descriptionLayout;

  @NonNull
  public final TextViewIcon descriptionTitle;

  @NonNull
  public final TextViewLm editDesc;

  @NonNull
  public final LinearLayout filesLayout;

  @NonNull
  public final EditTextLabelCustom homeworkTitle;

  @NonNull
  public final ImageView linkTemplate;

  /**
   * The root view itself, not a child looked up by id; main and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CheckBox selectAll;

  /**
   * sessionsSpinner and templateSpinner are both Spinner, and each sits beside a separate
   * LinearLayout field of its own.
   */
  @NonNull
  public final Spinner sessionsSpinner;

  @NonNull
  public final LinearLayout sessionsSpinnerLayout;

  @NonNull
  public final ButtonLm showTemplate;

  @NonNull
  public final LinearLayout templateButtonLayout;

  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final Spinner templateSpinner;

  @NonNull
  public final LinearLayout templateSpinnerLayout;

  @NonNull
  public final ClockCustom time;

  /**
   * Stores the nested binding for the included toolbar layout rather than the raw view.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Arguments are positional. Many share a type (three ButtonLm, two TextViewIcon, two TextViewLm,
   * two Spinner and several LinearLayout), so a reordering would compile yet bind fields to the
   * wrong views.
   */
  private ActivityTeacherCreateHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonLm applyTemplate, @NonNull ButtonLm backHomework,
      @NonNull ExpandableRecycler contactRecycler, @NonNull TextViewIcon contactTitle,
      @NonNull ButtonLoadingCustom createHomework, @NonNull TextViewLm date,
      @NonNull FrameLayout descriptionLayout, @NonNull TextViewIcon descriptionTitle,
      @NonNull TextViewLm editDesc, @NonNull LinearLayout filesLayout,
      @NonNull EditTextLabelCustom homeworkTitle, @NonNull ImageView linkTemplate,
      @NonNull LinearLayout main, @NonNull NestedScrollView scrollView,
      @NonNull CheckBox selectAll, @NonNull Spinner sessionsSpinner,
      @NonNull LinearLayout sessionsSpinnerLayout, @NonNull ButtonLm showTemplate,
      @NonNull LinearLayout templateButtonLayout, @NonNull LinearLayout templateLayout,
      @NonNull Spinner templateSpinner, @NonNull LinearLayout templateSpinnerLayout,
      @NonNull ClockCustom time, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.applyTemplate = applyTemplate;
    this.backHomework = backHomework;
    this.contactRecycler = contactRecycler;
    this.contactTitle = contactTitle;
    this.createHomework = createHomework;
    this.date = date;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTitle = descriptionTitle;
    this.editDesc = editDesc;
    this.filesLayout = filesLayout;
    this.homeworkTitle = homeworkTitle;
    this.linkTemplate = linkTemplate;
    this.main = main;
    this.scrollView = scrollView;
    this.selectAll = selectAll;
    this.sessionsSpinner = sessionsSpinner;
    this.sessionsSpinnerLayout = sessionsSpinnerLayout;
    this.showTemplate = showTemplate;
    this.templateButtonLayout = templateButtonLayout;
    this.templateLayout = templateLayout;
    this.templateSpinner = templateSpinner;
    this.templateSpinnerLayout = templateSpinnerLayout;
    this.time = time;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only contributes layout params; any attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_teacher_create_homework, parent, false);
    // parent must be non-null when this is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherCreateHomeworkBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its id.
    int id;
    // Each non-null lookup falls through to the next one; a null result breaks to the throw after
    // this block, skipping the return.
    missingId: {
      // apply_template is checked first, so if the whole layout were swapped for another one, this
      // id would be the one reported.
      id = R.id.apply_template;
      ButtonLm applyTemplate = ViewBindings.findChildViewById(rootView, id);
      if (applyTemplate == null) {
        break missingId;
      }

      id = R.id.back_homework;
      ButtonLm backHomework = ViewBindings.findChildViewById(rootView, id);
      if (backHomework == null) {
        break missingId;
      }

      id = R.id.contact_recycler;
      ExpandableRecycler contactRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactRecycler == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextViewIcon contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.create_homework;
      ButtonLoadingCustom createHomework = ViewBindings.findChildViewById(rootView, id);
      if (createHomework == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewLm date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description_layout;
      FrameLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextViewIcon descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      TextViewLm editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.files_layout;
      LinearLayout filesLayout = ViewBindings.findChildViewById(rootView, id);
      if (filesLayout == null) {
        break missingId;
      }

      id = R.id.homework_title;
      EditTextLabelCustom homeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeworkTitle == null) {
        break missingId;
      }

      id = R.id.link_template;
      ImageView linkTemplate = ViewBindings.findChildViewById(rootView, id);
      if (linkTemplate == null) {
        break missingId;
      }

      // Cast midway through the lookups. A wrong root type therefore fails with ClassCastException
      // only after the first twelve children have been found, and a missing earlier child is
      // reported first.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_all;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.sessions_spinner;
      Spinner sessionsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sessionsSpinner == null) {
        break missingId;
      }

      id = R.id.sessions_spinner_layout;
      LinearLayout sessionsSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionsSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.show_template;
      ButtonLm showTemplate = ViewBindings.findChildViewById(rootView, id);
      if (showTemplate == null) {
        break missingId;
      }

      id = R.id.template_button_layout;
      LinearLayout templateButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateButtonLayout == null) {
        break missingId;
      }

      id = R.id.template_layout;
      LinearLayout templateLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateLayout == null) {
        break missingId;
      }

      id = R.id.template_spinner;
      Spinner templateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (templateSpinner == null) {
        break missingId;
      }

      id = R.id.template_spinner_layout;
      LinearLayout templateSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateSpinnerLayout == null) {
        break missingId;
      }

      // ClockCustom is looked up like any other child; a view under this id of another class fails
      // at this assignment rather than returning null.
      id = R.id.time;
      ClockCustom time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once every other child has been found, because toolbar is the final lookup.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // rootView is cast again for the rootView argument; it is the same object already held as
      // main.
      return new ActivityTeacherCreateHomeworkBinding((LinearLayout) rootView, applyTemplate,
          backHomework, contactRecycler, contactTitle, createHomework, date, descriptionLayout,
          descriptionTitle, editDesc, filesLayout, homeworkTitle, linkTemplate, main, scrollView,
          selectAll, sessionsSpinner, sessionsSpinnerLayout, showTemplate, templateButtonLayout,
          templateLayout, templateSpinner, templateSpinnerLayout, time, binding_toolbar);
    }
    // id holds the lookup that failed. If date and time were both missing, date comes first in the
    // order, so the message names date in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
