/*
 * Binds the fragment_teacher_dashboard layout to typed fields, including a nested binding for its
 * toolbar. Either inflate overload builds the tree and passes its root to bind. bind looks up
 * eleven child views by ID in a fixed order, then finds the toolbar view and wraps it with
 * CustomToolbarBinding.bind. The first absent ID ends the search with a NullPointerException
 * naming it, so a returned binding has every field set. The layout root must be a
 * ConstraintLayout; the scrolling child is a separate view.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.AnnouncePopupViewCustom;
import com.prilero.app.lib.customView.DashboardSummaryViewCustom;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class FragmentTeacherDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind. It is distinct from scrollView,
   * which is looked up as a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnnouncePopupViewCustom announceView;

  @NonNull
  public final DashboardSummaryViewCustom dashboardFinanceOpe;

  @NonNull
  public final DashboardSummaryViewCustom dashboardTeacherEducationalOpe;

  @NonNull
  public final DashboardSummaryViewCustom dashboardTeacherReports;

  @NonNull
  public final TextViewLm newAnnouncesBadge;

  @NonNull
  public final ImageView newAnnouncesIcon;

  @NonNull
  public final LinearLayout newAnnouncesLayout;

  @NonNull
  public final ExpandableRecycler recyclerDashboardTeacherEducation;

  @NonNull
  public final ExpandableRecycler recyclerDashboardTeacherExam;

  @NonNull
  public final ExpandableRecycler recyclerDashboardTeacherReports;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the nested binding built by CustomToolbarBinding.bind from the view found under
   * R.id.toolbar, not the View itself.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Called only from bind, after every lookup has succeeded and the toolbar binding exists. It
   * only copies references.
   */
  private FragmentTeacherDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncePopupViewCustom announceView,
      @NonNull DashboardSummaryViewCustom dashboardFinanceOpe,
      @NonNull DashboardSummaryViewCustom dashboardTeacherEducationalOpe,
      @NonNull DashboardSummaryViewCustom dashboardTeacherReports,
      @NonNull TextViewLm newAnnouncesBadge, @NonNull ImageView newAnnouncesIcon,
      @NonNull LinearLayout newAnnouncesLayout,
      @NonNull ExpandableRecycler recyclerDashboardTeacherEducation,
      @NonNull ExpandableRecycler recyclerDashboardTeacherExam,
      @NonNull ExpandableRecycler recyclerDashboardTeacherReports,
      @NonNull NestedScrollView scrollView, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.announceView = announceView;
    this.dashboardFinanceOpe = dashboardFinanceOpe;
    this.dashboardTeacherEducationalOpe = dashboardTeacherEducationalOpe;
    this.dashboardTeacherReports = dashboardTeacherReports;
    this.newAnnouncesBadge = newAnnouncesBadge;
    this.newAnnouncesIcon = newAnnouncesIcon;
    this.newAnnouncesLayout = newAnnouncesLayout;
    this.recyclerDashboardTeacherEducation = recyclerDashboardTeacherEducation;
    this.recyclerDashboardTeacherExam = recyclerDashboardTeacherExam;
    this.recyclerDashboardTeacherReports = recyclerDashboardTeacherReports;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view given to bind, typed as ConstraintLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent; the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentTeacherDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that inflate returns the layout root rather than parent,
   * as bind needs. A non-null parent still supplies that root's layout params.
   */
  @NonNull
  public static FragmentTeacherDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teacher_dashboard, parent, false);
    // Attaching is done by hand here. attachToParent true needs a non-null parent, because addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view fails with a NullPointerException whose message ends in the full resource name
   * of the first absent ID.
   */
  @NonNull
  public static FragmentTeacherDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any break skips the return and falls to the error path with id holding the failed ID.
    // Lookups after it are skipped.
    missingId: {
      id = R.id.announce_view;
      // announce_view and dashboard_finance_ope are the same R.id constants the student dashboard
      // binding uses, since resource IDs are app-wide. The lookups stay correct because
      // findChildViewById searches only below this rootView.
      AnnouncePopupViewCustom announceView = ViewBindings.findChildViewById(rootView, id);
      if (announceView == null) {
        break missingId;
      }

      id = R.id.dashboard_finance_ope;
      DashboardSummaryViewCustom dashboardFinanceOpe = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFinanceOpe == null) {
        break missingId;
      }

      id = R.id.dashboard_teacher_educational_ope;
      DashboardSummaryViewCustom dashboardTeacherEducationalOpe = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTeacherEducationalOpe == null) {
        break missingId;
      }

      id = R.id.dashboard_teacher_reports;
      DashboardSummaryViewCustom dashboardTeacherReports = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTeacherReports == null) {
        break missingId;
      }

      id = R.id.newAnnouncesBadge;
      TextViewLm newAnnouncesBadge = ViewBindings.findChildViewById(rootView, id);
      if (newAnnouncesBadge == null) {
        break missingId;
      }

      id = R.id.newAnnouncesIcon;
      ImageView newAnnouncesIcon = ViewBindings.findChildViewById(rootView, id);
      if (newAnnouncesIcon == null) {
        break missingId;
      }

      id = R.id.newAnnouncesLayout;
      LinearLayout newAnnouncesLayout = ViewBindings.findChildViewById(rootView, id);
      if (newAnnouncesLayout == null) {
        break missingId;
      }

      id = R.id.recycler_dashboard_teacher_education;
      ExpandableRecycler recyclerDashboardTeacherEducation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDashboardTeacherEducation == null) {
        break missingId;
      }

      id = R.id.recycler_dashboard_teacher_exam;
      ExpandableRecycler recyclerDashboardTeacherExam = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDashboardTeacherExam == null) {
        break missingId;
      }

      id = R.id.recycler_dashboard_teacher_reports;
      ExpandableRecycler recyclerDashboardTeacherReports = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDashboardTeacherReports == null) {
        break missingId;
      }

      // Looked up as a child, unlike the shopping invoice binding, where the scroll view is the
      // root itself.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found. An exception thrown inside
      // CustomToolbarBinding.bind passes straight out of this method, not through the missing-ID
      // path below.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. This is
      // reached only when every lookup has succeeded.
      return new FragmentTeacherDashboardBinding((ConstraintLayout) rootView, announceView,
          dashboardFinanceOpe, dashboardTeacherEducationalOpe, dashboardTeacherReports,
          newAnnouncesBadge, newAnnouncesIcon, newAnnouncesLayout, recyclerDashboardTeacherEducation,
          recyclerDashboardTeacherExam, recyclerDashboardTeacherReports, scrollView,
          binding_toolbar);
    }
    // id still holds the ID that caused the break, and getResourceName gives its readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
