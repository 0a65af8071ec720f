/*
 * Binds the fragment_student_dashboard layout to typed fields, including a nested binding for its
 * toolbar. The inflate overloads build the tree and pass its root to bind. bind looks up twelve
 * child views by ID in a fixed order, then finds the toolbar view and hands it to
 * CustomToolbarBinding.bind. The first absent ID ends the search with a NullPointerException
 * naming that ID, so a returned binding has every field filled. The layout root must be a
 * ConstraintLayout.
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

public final class FragmentStudentDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind. The scrolling container is a
   * separate child in dashboardScrollView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnnouncePopupViewCustom announceView;

  @NonNull
  public final DashboardSummaryViewCustom dashboardEducationalOpe;

  @NonNull
  public final DashboardSummaryViewCustom dashboardFinanceOpe;

  @NonNull
  public final DashboardSummaryViewCustom dashboardReports;

  @NonNull
  public final NestedScrollView dashboardScrollView;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final TextViewLm newAnnouncesBadge;

  @NonNull
  public final ImageView newAnnouncesIcon;

  @NonNull
  public final LinearLayout newAnnouncesLayout;

  @NonNull
  public final ExpandableRecycler recyclerDashboardEducation;

  @NonNull
  public final ExpandableRecycler recyclerDashboardFinance;

  @NonNull
  public final ExpandableRecycler recyclerDashboardReports;

  /**
   * Holds a binding object rather than a View. It is built by CustomToolbarBinding.bind from the
   * view found under R.id.toolbar, so the toolbar's children are reached through this object's own
   * fields.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Called only from bind, after all lookups have succeeded and the toolbar binding has been
   * built. It only copies references.
   */
  private FragmentStudentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncePopupViewCustom announceView,
      @NonNull DashboardSummaryViewCustom dashboardEducationalOpe,
      @NonNull DashboardSummaryViewCustom dashboardFinanceOpe,
      @NonNull DashboardSummaryViewCustom dashboardReports,
      @NonNull NestedScrollView dashboardScrollView, @NonNull LinearLayout fragmentContainer,
      @NonNull TextViewLm newAnnouncesBadge, @NonNull ImageView newAnnouncesIcon,
      @NonNull LinearLayout newAnnouncesLayout,
      @NonNull ExpandableRecycler recyclerDashboardEducation,
      @NonNull ExpandableRecycler recyclerDashboardFinance,
      @NonNull ExpandableRecycler recyclerDashboardReports, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.announceView = announceView;
    this.dashboardEducationalOpe = dashboardEducationalOpe;
    this.dashboardFinanceOpe = dashboardFinanceOpe;
    this.dashboardReports = dashboardReports;
    this.dashboardScrollView = dashboardScrollView;
    this.fragmentContainer = fragmentContainer;
    this.newAnnouncesBadge = newAnnouncesBadge;
    this.newAnnouncesIcon = newAnnouncesIcon;
    this.newAnnouncesLayout = newAnnouncesLayout;
    this.recyclerDashboardEducation = recyclerDashboardEducation;
    this.recyclerDashboardFinance = recyclerDashboardFinance;
    this.recyclerDashboardReports = recyclerDashboardReports;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, so the root keeps only the layout params from its own XML, and
   * the caller has to attach the root itself.
   */
  @NonNull
  public static FragmentStudentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so inflate returns the layout root itself for bind, and a
   * non-null parent still supplies that root's layout params.
   */
  @NonNull
  public static FragmentStudentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_student_dashboard, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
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
  public static FragmentStudentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path below, with id holding the ID that failed.
    // Later lookups are skipped.
    missingId: {
      id = R.id.announce_view;
      // findChildViewById searches only below rootView and returns null when no view has this ID.
      AnnouncePopupViewCustom announceView = ViewBindings.findChildViewById(rootView, id);
      if (announceView == null) {
        break missingId;
      }

      id = R.id.dashboard_educational_ope;
      DashboardSummaryViewCustom dashboardEducationalOpe = ViewBindings.findChildViewById(rootView, id);
      if (dashboardEducationalOpe == null) {
        break missingId;
      }

      id = R.id.dashboard_finance_ope;
      DashboardSummaryViewCustom dashboardFinanceOpe = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFinanceOpe == null) {
        break missingId;
      }

      id = R.id.dashboard_reports;
      DashboardSummaryViewCustom dashboardReports = ViewBindings.findChildViewById(rootView, id);
      if (dashboardReports == null) {
        break missingId;
      }

      id = R.id.dashboard_scroll_view;
      NestedScrollView dashboardScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardScrollView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      id = R.id.recycler_dashboard_education;
      ExpandableRecycler recyclerDashboardEducation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDashboardEducation == null) {
        break missingId;
      }

      id = R.id.recycler_dashboard_finance;
      ExpandableRecycler recyclerDashboardFinance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDashboardFinance == null) {
        break missingId;
      }

      id = R.id.recycler_dashboard_reports;
      ExpandableRecycler recyclerDashboardReports = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDashboardReports == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, because only CustomToolbarBinding.bind needs it, not a particular
      // view type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found. An exception thrown inside
      // CustomToolbarBinding.bind passes straight out of this method, without going through the
      // missing-ID path below.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. This is
      // reached only after every lookup has succeeded.
      return new FragmentStudentDashboardBinding((ConstraintLayout) rootView, announceView,
          dashboardEducationalOpe, dashboardFinanceOpe, dashboardReports, dashboardScrollView,
          fragmentContainer, newAnnouncesBadge, newAnnouncesIcon, newAnnouncesLayout,
          recyclerDashboardEducation, recyclerDashboardFinance, recyclerDashboardReports,
          binding_toolbar);
    }
    // id holds the ID that caused the break; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
