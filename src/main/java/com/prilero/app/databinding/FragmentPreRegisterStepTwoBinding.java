/*
 * Binds the views of the fragment_pre_register_step_two layout to typed, final fields so callers
 * can reach them without their own findViewById calls. A caller gets an instance through one of
 * the two inflate methods, which inflate the layout and hand the root to bind, or calls bind
 * directly on a view that was already inflated. bind looks up all 25 child views by resource id,
 * in a fixed order, and passes them with the root to the private constructor. If any lookup fails,
 * no binding is built and the name of the first missing id is reported in an exception.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * An instance only exists after every lookup in bind has succeeded, so each public field refers to
 * a real view inside the tree returned by getRoot. Fields are final and set once, which means a
 * binding stays tied to the one view tree it was built from; a new inflation needs a new binding.
 */
public final class FragmentPreRegisterStepTwoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract. Its
   * type comes from the cast in bind, so the layout's top-level element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm preRegisterStep2AddPreRegister;

  @NonNull
  public final AppBarLayout preRegisterStep2Appbar;

  @NonNull
  public final ExpandableRecycler preRegisterStep2ClassListRecycler;

  @NonNull
  public final Spinner preRegisterStep2DaySpinner;

  @NonNull
  public final LinearLayout preRegisterStep2DaySpinnerLayout;

  @NonNull
  public final Spinner preRegisterStep2HourSpinner;

  @NonNull
  public final LinearLayout preRegisterStep2HourSpinnerLayout;

  @NonNull
  public final ImageView preRegisterStep2Image;

  @NonNull
  public final Spinner preRegisterStep2LevelSpinner;

  @NonNull
  public final LinearLayout preRegisterStep2LevelSpinnerLayout;

  /**
   * The only NestedScrollView in the binding; like the other fields it is found by id anywhere
   * under the root, not only among the root's direct children.
   */
  @NonNull
  public final NestedScrollView preRegisterStep2MultipleLayout;

  @NonNull
  public final Spinner preRegisterStep2PriorityTeacherSpinner;

  @NonNull
  public final LinearLayout preRegisterStep2PriorityTeacherSpinnerLayout;

  @NonNull
  public final ButtonLm preRegisterStep2PriorityTimeAdd;

  @NonNull
  public final FrameLayout preRegisterStep2PriorityTimeDeleteAll;

  @NonNull
  public final LinearLayout preRegisterStep2PriorityTimeHeader;

  @NonNull
  public final LinearLayout preRegisterStep2PriorityTimeLayout;

  @NonNull
  public final ExpandableRecycler preRegisterStep2PriorityTimeRecycler;

  @NonNull
  public final SearchViewCustom preRegisterStep2Search;

  @NonNull
  public final TextViewLm preRegisterStep2Title;

  @NonNull
  public final LinearLayout preRegisterStep2TopBox;

  /**
   * The four preRegisterTime fields carry ids without the step2 prefix, yet bind resolves them in
   * the same tree and with the same rule as the rest, so the layout must contain them too.
   */
  @NonNull
  public final TextViewLm preRegisterTimeDay;

  @NonNull
  public final TextViewLm preRegisterTimeDeleteTitle;

  @NonNull
  public final TextViewLm preRegisterTimeHour;

  @NonNull
  public final TextViewLm preRegisterTimeRow;

  /**
   * Private so that construction only goes through bind, the one place that checks every view for
   * null. The parameter order must match the argument order of the call in bind; with several
   * parameters of the same type, such as the Spinners and LinearLayouts, a swap would still
   * compile but would bind the wrong views.
   */
  private FragmentPreRegisterStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm preRegisterStep2AddPreRegister,
      @NonNull AppBarLayout preRegisterStep2Appbar,
      @NonNull ExpandableRecycler preRegisterStep2ClassListRecycler,
      @NonNull Spinner preRegisterStep2DaySpinner,
      @NonNull LinearLayout preRegisterStep2DaySpinnerLayout,
      @NonNull Spinner preRegisterStep2HourSpinner,
      @NonNull LinearLayout preRegisterStep2HourSpinnerLayout,
      @NonNull ImageView preRegisterStep2Image, @NonNull Spinner preRegisterStep2LevelSpinner,
      @NonNull LinearLayout preRegisterStep2LevelSpinnerLayout,
      @NonNull NestedScrollView preRegisterStep2MultipleLayout,
      @NonNull Spinner preRegisterStep2PriorityTeacherSpinner,
      @NonNull LinearLayout preRegisterStep2PriorityTeacherSpinnerLayout,
      @NonNull ButtonLm preRegisterStep2PriorityTimeAdd,
      @NonNull FrameLayout preRegisterStep2PriorityTimeDeleteAll,
      @NonNull LinearLayout preRegisterStep2PriorityTimeHeader,
      @NonNull LinearLayout preRegisterStep2PriorityTimeLayout,
      @NonNull ExpandableRecycler preRegisterStep2PriorityTimeRecycler,
      @NonNull SearchViewCustom preRegisterStep2Search, @NonNull TextViewLm preRegisterStep2Title,
      @NonNull LinearLayout preRegisterStep2TopBox, @NonNull TextViewLm preRegisterTimeDay,
      @NonNull TextViewLm preRegisterTimeDeleteTitle, @NonNull TextViewLm preRegisterTimeHour,
      @NonNull TextViewLm preRegisterTimeRow) {
    // Plain assignments with no copying or checks; the views remain owned by the inflated
    // hierarchy.
    this.rootView = rootView;
    this.preRegisterStep2AddPreRegister = preRegisterStep2AddPreRegister;
    this.preRegisterStep2Appbar = preRegisterStep2Appbar;
    this.preRegisterStep2ClassListRecycler = preRegisterStep2ClassListRecycler;
    this.preRegisterStep2DaySpinner = preRegisterStep2DaySpinner;
    this.preRegisterStep2DaySpinnerLayout = preRegisterStep2DaySpinnerLayout;
    this.preRegisterStep2HourSpinner = preRegisterStep2HourSpinner;
    this.preRegisterStep2HourSpinnerLayout = preRegisterStep2HourSpinnerLayout;
    this.preRegisterStep2Image = preRegisterStep2Image;
    this.preRegisterStep2LevelSpinner = preRegisterStep2LevelSpinner;
    this.preRegisterStep2LevelSpinnerLayout = preRegisterStep2LevelSpinnerLayout;
    this.preRegisterStep2MultipleLayout = preRegisterStep2MultipleLayout;
    this.preRegisterStep2PriorityTeacherSpinner = preRegisterStep2PriorityTeacherSpinner;
    this.preRegisterStep2PriorityTeacherSpinnerLayout = preRegisterStep2PriorityTeacherSpinnerLayout;
    this.preRegisterStep2PriorityTimeAdd = preRegisterStep2PriorityTimeAdd;
    this.preRegisterStep2PriorityTimeDeleteAll = preRegisterStep2PriorityTimeDeleteAll;
    this.preRegisterStep2PriorityTimeHeader = preRegisterStep2PriorityTimeHeader;
    this.preRegisterStep2PriorityTimeLayout = preRegisterStep2PriorityTimeLayout;
    this.preRegisterStep2PriorityTimeRecycler = preRegisterStep2PriorityTimeRecycler;
    this.preRegisterStep2Search = preRegisterStep2Search;
    this.preRegisterStep2Title = preRegisterStep2Title;
    this.preRegisterStep2TopBox = preRegisterStep2TopBox;
    this.preRegisterTimeDay = preRegisterTimeDay;
    this.preRegisterTimeDeleteTitle = preRegisterTimeDeleteTitle;
    this.preRegisterTimeHour = preRegisterTimeHour;
    this.preRegisterTimeRow = preRegisterTimeRow;
  }

  /**
   * Returns the same root that was handed to bind, typed as ConstraintLayout instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root view is detached and gets no layout params
   * from a parent; the caller is then expected to place getRoot somewhere, as with a fragment's
   * content view.
   */
  @NonNull
  public static FragmentPreRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it. A non-null parent with attachToParent false is still useful: the inflater uses it to build
   * layout params for the root without adding the root to it.
   */
  @NonNull
  public static FragmentPreRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the layout's root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_pre_register_step_two, parent, false);
    // Adding the view here, after inflation, gives the same result as attaching during inflation
    // while keeping root as the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as any view passed to bind by a caller.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. The lookups run in declaration order and the
   * first null ends the search. For example, if the add button is present but the app bar is
   * missing, id has just been set to pre_register_step2_appbar when the break happens, so the
   * error names that id and no later view is checked.
   */
  @NonNull
  public static FragmentPreRegisterStepTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the view that was not found.
    int id;
    // A labelled block rather than a loop: each failed check jumps straight to the error code
    // after the block, and only the path where all 25 checks pass reaches the return inside it.
    missingId: {
      // Assigning id before each lookup is what lets the code after the block know which view
      // failed; moving a lookup without its id assignment would make the error name the wrong
      // view.
      id = R.id.pre_register_step2_add_pre_register;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when no
      // view with the id is found, which is the case every check below handles.
      ButtonLm preRegisterStep2AddPreRegister = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2AddPreRegister == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_appbar;
      AppBarLayout preRegisterStep2Appbar = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2Appbar == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_class_list_recycler;
      ExpandableRecycler preRegisterStep2ClassListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2ClassListRecycler == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_day_spinner;
      Spinner preRegisterStep2DaySpinner = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2DaySpinner == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_day_spinner_layout;
      LinearLayout preRegisterStep2DaySpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2DaySpinnerLayout == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_hour_spinner;
      Spinner preRegisterStep2HourSpinner = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2HourSpinner == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_hour_spinner_layout;
      LinearLayout preRegisterStep2HourSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2HourSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_image;
      ImageView preRegisterStep2Image = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2Image == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_level_spinner;
      Spinner preRegisterStep2LevelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2LevelSpinner == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_level_spinner_layout;
      LinearLayout preRegisterStep2LevelSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2LevelSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_multiple_layout;
      NestedScrollView preRegisterStep2MultipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2MultipleLayout == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_priority_teacher_spinner;
      Spinner preRegisterStep2PriorityTeacherSpinner = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2PriorityTeacherSpinner == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_priority_teacher_spinner_layout;
      LinearLayout preRegisterStep2PriorityTeacherSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2PriorityTeacherSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_priority_time_add;
      ButtonLm preRegisterStep2PriorityTimeAdd = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2PriorityTimeAdd == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_priority_time_delete_all;
      FrameLayout preRegisterStep2PriorityTimeDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2PriorityTimeDeleteAll == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_priority_time_header;
      LinearLayout preRegisterStep2PriorityTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2PriorityTimeHeader == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_priority_time_layout;
      LinearLayout preRegisterStep2PriorityTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2PriorityTimeLayout == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_priority_time_recycler;
      ExpandableRecycler preRegisterStep2PriorityTimeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2PriorityTimeRecycler == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_search;
      SearchViewCustom preRegisterStep2Search = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2Search == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_title;
      TextViewLm preRegisterStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2Title == null) {
        break missingId;
      }

      id = R.id.pre_register_step2_top_box;
      LinearLayout preRegisterStep2TopBox = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep2TopBox == null) {
        break missingId;
      }

      id = R.id.pre_register_time_day;
      TextViewLm preRegisterTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterTimeDay == null) {
        break missingId;
      }

      id = R.id.pre_register_time_delete_title;
      TextViewLm preRegisterTimeDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterTimeDeleteTitle == null) {
        break missingId;
      }

      id = R.id.pre_register_time_hour;
      TextViewLm preRegisterTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterTimeHour == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null and the binding can be built.
      id = R.id.pre_register_time_row;
      TextViewLm preRegisterTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterTimeRow == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the view passed in has a
      // different root type, even when all child ids were found.
      return new FragmentPreRegisterStepTwoBinding((ConstraintLayout) rootView,
          preRegisterStep2AddPreRegister, preRegisterStep2Appbar,
          preRegisterStep2ClassListRecycler, preRegisterStep2DaySpinner,
          preRegisterStep2DaySpinnerLayout, preRegisterStep2HourSpinner,
          preRegisterStep2HourSpinnerLayout, preRegisterStep2Image, preRegisterStep2LevelSpinner,
          preRegisterStep2LevelSpinnerLayout, preRegisterStep2MultipleLayout,
          preRegisterStep2PriorityTeacherSpinner, preRegisterStep2PriorityTeacherSpinnerLayout,
          preRegisterStep2PriorityTimeAdd, preRegisterStep2PriorityTimeDeleteAll,
          preRegisterStep2PriorityTimeHeader, preRegisterStep2PriorityTimeLayout,
          preRegisterStep2PriorityTimeRecycler, preRegisterStep2Search, preRegisterStep2Title,
          preRegisterStep2TopBox, preRegisterTimeDay, preRegisterTimeDeleteTitle,
          preRegisterTimeHour, preRegisterTimeRow);
    }
    // The label and this local share the name missingId without conflict, because Java keeps
    // labels and variables in separate namespaces. getResourceName gives the full name, package,
    // type and entry together, such as com.prilero.app:id/pre_register_step2_appbar, so the
    // message points at a specific id.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising NullPointerException signals a non-null view that could not be found. It stops
    // binding at once, so no caller ever receives a binding with some fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
