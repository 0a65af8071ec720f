/*
 * Binds the views of the first holding-form layout to typed fields, so callers reach them without
 * repeated id lookups. A caller either uses inflate, which builds
 * R.layout.fragment_holding_form_step_one and hands its root to bind, or calls bind on a view tree
 * it already has. bind looks up every required child by id and wraps the toolbar view in a
 * CustomToolbarBinding. It then passes everything to the private constructor, or throws instead of
 * returning a partly filled object. The fields are final, so one instance stays tied to one view
 * tree.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class FragmentHoldingFormStepOneBinding implements ViewBinding {
  /**
   * Private and returned through getRoot(). bind casts the incoming view to ConstraintLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm backBtn;

  @NonNull
  public final TextViewIcon classes;

  @NonNull
  public final Spinner classesSpinner;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextViewIcon examType;

  @NonNull
  public final TextViewLm holdingFormWarningText;

  @NonNull
  public final Spinner holdingTypeSpinner;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final TextViewLm listTitle;

  @NonNull
  public final ButtonLm nextStepBtn;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextViewIcon selectPerson;

  @NonNull
  public final Spinner selectPersonSpinner;

  @NonNull
  public final TextViewIcon term;

  @NonNull
  public final Spinner termSpinner;

  /**
   * Holds the nested binding built from the toolbar view in bind, not the View itself.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private FragmentHoldingFormStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm backBtn, @NonNull TextViewIcon classes, @NonNull Spinner classesSpinner,
      @NonNull FrameLayout container, @NonNull TextViewIcon examType,
      @NonNull TextViewLm holdingFormWarningText, @NonNull Spinner holdingTypeSpinner,
      @NonNull ImageView imageView3, @NonNull LinearLayout layoutButtons,
      @NonNull TextViewLm listTitle, @NonNull ButtonLm nextStepBtn, @NonNull RecyclerView recycler,
      @NonNull ScrollView scrollView, @NonNull TextViewIcon selectPerson,
      @NonNull Spinner selectPersonSpinner, @NonNull TextViewIcon term,
      @NonNull Spinner termSpinner, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.classes = classes;
    this.classesSpinner = classesSpinner;
    this.container = container;
    this.examType = examType;
    this.holdingFormWarningText = holdingFormWarningText;
    this.holdingTypeSpinner = holdingTypeSpinner;
    this.imageView3 = imageView3;
    this.layoutButtons = layoutButtons;
    this.listTitle = listTitle;
    this.nextStepBtn = nextStepBtn;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.selectPerson = selectPerson;
    this.selectPersonSpinner = selectPersonSpinner;
    this.term = term;
    this.termSpinner = termSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoldingFormStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root takes no layout params from a container and is not
    // attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoldingFormStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when a parent is given. The parent then only supplies layout
    // params, and the call returns the layout's own root. With true it would return the parent,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_holding_form_step_one, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order, alphabetical by field name, and builds the
   * binding only once all of them are found.
   */
  @NonNull
  public static FragmentHoldingFormStepOneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it. Only a complete
    // run reaches the return inside, so the throw below is reached only through a break.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if back_btn is found but classes is not, the message names classes.
      id = R.id.back_btn;
      ButtonLm backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.classes;
      TextViewIcon classes = ViewBindings.findChildViewById(rootView, id);
      if (classes == null) {
        break missingId;
      }

      id = R.id.classes_spinner;
      Spinner classesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (classesSpinner == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.exam_type;
      TextViewIcon examType = ViewBindings.findChildViewById(rootView, id);
      if (examType == null) {
        break missingId;
      }

      id = R.id.holding_form_warning_text;
      TextViewLm holdingFormWarningText = ViewBindings.findChildViewById(rootView, id);
      if (holdingFormWarningText == null) {
        break missingId;
      }

      id = R.id.holding_type_spinner;
      Spinner holdingTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (holdingTypeSpinner == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextViewLm listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.next_step_btn;
      ButtonLm nextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextStepBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_person;
      TextViewIcon selectPerson = ViewBindings.findChildViewById(rootView, id);
      if (selectPerson == null) {
        break missingId;
      }

      id = R.id.select_person_spinner;
      Spinner selectPersonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectPersonSpinner == null) {
        break missingId;
      }

      id = R.id.term;
      TextViewIcon term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.term_spinner;
      Spinner termSpinner = ViewBindings.findChildViewById(rootView, id);
      if (termSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast matches the ConstraintLayout type that getRoot promises.
      return new FragmentHoldingFormStepOneBinding((ConstraintLayout) rootView, backBtn, classes,
          classesSpinner, container, examType, holdingFormWarningText, holdingTypeSpinner,
          imageView3, layoutButtons, listTitle, nextStepBtn, recycler, scrollView, selectPerson,
          selectPersonSpinner, term, termSpinner, binding_toolbar);
    }
    // Turns the failing numeric id into its resource name for a readable message. This runs only
    // when some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
