/*
 * Wraps the bottom_sheet_store_professional_search layout so that its button, title, spinners and
 * their LinearLayout containers can be reached as typed fields. Both inflate overloads create the
 * view tree and pass its root to bind. bind looks up each of the fourteen child views by id below
 * that root and passes them all to the private constructor at once. So a binding exists only when
 * every view was found; otherwise bind throws and no partial object is built. The fields are final
 * and set once, so an instance holds nothing but these view references.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetStoreProfessionalSearchBinding implements ViewBinding {
  /**
   * The root view given to bind, exposed only through getRoot; typed as ConstraintLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field below, this is non-null once an instance exists, because bind reaches
   * the constructor only after each lookup returned a view.
   */
  @NonNull
  public final ButtonLm bsStoreSearchButton;

  @NonNull
  public final Spinner bsStoreSearchCourseSpinner;

  @NonNull
  public final LinearLayout bsStoreSearchCourseSpinnerLayout;

  @NonNull
  public final Spinner bsStoreSearchDepSpinner;

  @NonNull
  public final LinearLayout bsStoreSearchDepSpinnerLayout;

  @NonNull
  public final LinearLayout bsStoreSearchLayout;

  @NonNull
  public final LinearLayout bsStoreSearchLevelLayout;

  @NonNull
  public final Spinner bsStoreSearchLevelSpinner;

  @NonNull
  public final LinearLayout bsStoreSearchLevelSpinnerLayout;

  @NonNull
  public final LinearLayout bsStoreSearchTermLayout;

  @NonNull
  public final Spinner bsStoreSearchTermSpinner;

  @NonNull
  public final TextViewLm bsStoreSearchTitle;

  @NonNull
  public final Spinner bsStoreSearchTypeSpinner;

  @NonNull
  public final LinearLayout bsStoreSearchTypeSpinnerLayout;

  /**
   * Private, so bind is the only way to create an instance, which is what keeps the fields
   * non-null; the arguments follow the same order as the lookups in bind.
   */
  private BottomSheetStoreProfessionalSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm bsStoreSearchButton, @NonNull Spinner bsStoreSearchCourseSpinner,
      @NonNull LinearLayout bsStoreSearchCourseSpinnerLayout,
      @NonNull Spinner bsStoreSearchDepSpinner, @NonNull LinearLayout bsStoreSearchDepSpinnerLayout,
      @NonNull LinearLayout bsStoreSearchLayout, @NonNull LinearLayout bsStoreSearchLevelLayout,
      @NonNull Spinner bsStoreSearchLevelSpinner,
      @NonNull LinearLayout bsStoreSearchLevelSpinnerLayout,
      @NonNull LinearLayout bsStoreSearchTermLayout, @NonNull Spinner bsStoreSearchTermSpinner,
      @NonNull TextViewLm bsStoreSearchTitle, @NonNull Spinner bsStoreSearchTypeSpinner,
      @NonNull LinearLayout bsStoreSearchTypeSpinnerLayout) {
    this.rootView = rootView;
    this.bsStoreSearchButton = bsStoreSearchButton;
    this.bsStoreSearchCourseSpinner = bsStoreSearchCourseSpinner;
    this.bsStoreSearchCourseSpinnerLayout = bsStoreSearchCourseSpinnerLayout;
    this.bsStoreSearchDepSpinner = bsStoreSearchDepSpinner;
    this.bsStoreSearchDepSpinnerLayout = bsStoreSearchDepSpinnerLayout;
    this.bsStoreSearchLayout = bsStoreSearchLayout;
    this.bsStoreSearchLevelLayout = bsStoreSearchLevelLayout;
    this.bsStoreSearchLevelSpinner = bsStoreSearchLevelSpinner;
    this.bsStoreSearchLevelSpinnerLayout = bsStoreSearchLevelSpinnerLayout;
    this.bsStoreSearchTermLayout = bsStoreSearchTermLayout;
    this.bsStoreSearchTermSpinner = bsStoreSearchTermSpinner;
    this.bsStoreSearchTitle = bsStoreSearchTitle;
    this.bsStoreSearchTypeSpinner = bsStoreSearchTypeSpinner;
    this.bsStoreSearchTypeSpinnerLayout = bsStoreSearchTypeSpinnerLayout;
  }

  /**
   * Returns the same root view that bind received; every field view sits somewhere below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the root's layout params from the XML are
   * dropped and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BottomSheetStoreProfessionalSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStoreProfessionalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params; attaching is done separately below, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.bottom_sheet_store_professional_search, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view. Each id is looked up once, in a fixed order,
   * and the first null stops the search. The root must be a ConstraintLayout, or the cast at the
   * end throws ClassCastException.
   */
  @NonNull
  public static BottomSheetStoreProfessionalSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error code
    // after it, with id still set to the view that was not found.
    missingId: {
      id = R.id.bs_store_search_button;
      ButtonLm bsStoreSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchButton == null) {
        break missingId;
      }

      id = R.id.bs_store_search_course_spinner;
      Spinner bsStoreSearchCourseSpinner = ViewBindings.findChildViewById(rootView, id);
      // Example: if the button is found but the course spinner is missing, the break here leaves
      // id set to bs_store_search_course_spinner, and the later views are never searched.
      if (bsStoreSearchCourseSpinner == null) {
        break missingId;
      }

      id = R.id.bs_store_search_course_spinner_layout;
      LinearLayout bsStoreSearchCourseSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchCourseSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.bs_store_search_dep_spinner;
      Spinner bsStoreSearchDepSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchDepSpinner == null) {
        break missingId;
      }

      id = R.id.bs_store_search_dep_spinner_layout;
      LinearLayout bsStoreSearchDepSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchDepSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.bs_store_search_layout;
      LinearLayout bsStoreSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchLayout == null) {
        break missingId;
      }

      id = R.id.bs_store_search_level_layout;
      LinearLayout bsStoreSearchLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchLevelLayout == null) {
        break missingId;
      }

      id = R.id.bs_store_search_level_spinner;
      Spinner bsStoreSearchLevelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchLevelSpinner == null) {
        break missingId;
      }

      id = R.id.bs_store_search_level_spinner_layout;
      LinearLayout bsStoreSearchLevelSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchLevelSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.bs_store_search_term_layout;
      LinearLayout bsStoreSearchTermLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchTermLayout == null) {
        break missingId;
      }

      id = R.id.bs_store_search_term_spinner;
      Spinner bsStoreSearchTermSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchTermSpinner == null) {
        break missingId;
      }

      id = R.id.bs_store_search_title;
      TextViewLm bsStoreSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchTitle == null) {
        break missingId;
      }

      id = R.id.bs_store_search_type_spinner;
      Spinner bsStoreSearchTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchTypeSpinner == null) {
        break missingId;
      }

      id = R.id.bs_store_search_type_spinner_layout;
      LinearLayout bsStoreSearchTypeSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchTypeSpinnerLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so no constructor argument is null.
      return new BottomSheetStoreProfessionalSearchBinding((ConstraintLayout) rootView,
          bsStoreSearchButton, bsStoreSearchCourseSpinner, bsStoreSearchCourseSpinnerLayout,
          bsStoreSearchDepSpinner, bsStoreSearchDepSpinnerLayout, bsStoreSearchLayout,
          bsStoreSearchLevelLayout, bsStoreSearchLevelSpinner, bsStoreSearchLevelSpinnerLayout,
          bsStoreSearchTermLayout, bsStoreSearchTermSpinner, bsStoreSearchTitle,
          bsStoreSearchTypeSpinner, bsStoreSearchTypeSpinnerLayout);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind and inflate need no
    // throws clause; the message ends with the resource name from the previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
