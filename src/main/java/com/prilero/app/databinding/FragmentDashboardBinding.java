/*
 * Gives typed, final access to the required views of the fragment_dashboard layout, including the
 * edu, fin and rpt sections, each exposed as a ConstraintLayout, an ExpandableRecycler and a
 * TextView. Both inflate overloads end in bind, which can also be called on a tree inflated
 * elsewhere. bind resolves the children by id one at a time and returns a new object only when all
 * are present; otherwise it throws, naming the first id that was missing. The toolbar is bound
 * into a nested CustomToolbarBinding, and iu76 is the root view itself rather than a looked-up
 * child.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.AnnouncePopupViewCustom;
import com.prilero.app.lib.customView.ExpandableRecycler;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object as iu76.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnnouncePopupViewCustom announceView;

  @NonNull
  public final FrameLayout dashboardLoading;

  /**
   * Nested binding for the toolbar child, built during bind as soon as that child is found.
   */
  @NonNull
  public final CustomToolbarBinding dashboardToolbar;

  @NonNull
  public final NestedScrollView dashboardView;

  @NonNull
  public final ConstraintLayout eduLayout;

  @NonNull
  public final ExpandableRecycler eduRecycler;

  @NonNull
  public final TextView eduTxt;

  @NonNull
  public final ConstraintLayout finLayout;

  @NonNull
  public final ExpandableRecycler finRecycler;

  @NonNull
  public final TextView finTxt;

  @NonNull
  public final ConstraintLayout groupList;

  @NonNull
  public final ConstraintLayout groupListLine;

  @NonNull
  public final ExpandableRecycler groupRecyclerLine;

  /**
   * Not found by id: bind stores the root view here, so it always equals getRoot() and can never
   * cause a missing-view error.
   */
  @NonNull
  public final LinearLayout iu76;

  @NonNull
  public final ConstraintLayout nonGroupList;

  @NonNull
  public final ExpandableRecycler nonGroupRecycler;

  @NonNull
  public final ConstraintLayout rptLayout;

  @NonNull
  public final ExpandableRecycler rptRecycler;

  @NonNull
  public final TextView rptTxt;

  /**
   * Private so only bind creates instances, after every lookup has succeeded; the arguments are
   * stored as given.
   */
  private FragmentDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull AnnouncePopupViewCustom announceView, @NonNull FrameLayout dashboardLoading,
      @NonNull CustomToolbarBinding dashboardToolbar, @NonNull NestedScrollView dashboardView,
      @NonNull ConstraintLayout eduLayout, @NonNull ExpandableRecycler eduRecycler,
      @NonNull TextView eduTxt, @NonNull ConstraintLayout finLayout,
      @NonNull ExpandableRecycler finRecycler, @NonNull TextView finTxt,
      @NonNull ConstraintLayout groupList, @NonNull ConstraintLayout groupListLine,
      @NonNull ExpandableRecycler groupRecyclerLine, @NonNull LinearLayout iu76,
      @NonNull ConstraintLayout nonGroupList, @NonNull ExpandableRecycler nonGroupRecycler,
      @NonNull ConstraintLayout rptLayout, @NonNull ExpandableRecycler rptRecycler,
      @NonNull TextView rptTxt) {
    this.rootView = rootView;
    this.announceView = announceView;
    this.dashboardLoading = dashboardLoading;
    this.dashboardToolbar = dashboardToolbar;
    this.dashboardView = dashboardView;
    this.eduLayout = eduLayout;
    this.eduRecycler = eduRecycler;
    this.eduTxt = eduTxt;
    this.finLayout = finLayout;
    this.finRecycler = finRecycler;
    this.finTxt = finTxt;
    this.groupList = groupList;
    this.groupListLine = groupListLine;
    this.groupRecyclerLine = groupRecyclerLine;
    this.iu76 = iu76;
    this.nonGroupList = nonGroupList;
    this.nonGroupRecycler = nonGroupRecycler;
    this.rptLayout = rptLayout;
    this.rptRecycler = rptRecycler;
    this.rptTxt = rptTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so it returns the new root rather than parent while still
    // using parent for layout params; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.announce_view;
      // Lookups search below rootView, not rootView itself. The assignment casts to the declared
      // type, so a view with the right id but a different class throws ClassCastException.
      AnnouncePopupViewCustom announceView = ViewBindings.findChildViewById(rootView, id);
      if (announceView == null) {
        break missingId;
      }

      id = R.id.dashboard_loading;
      FrameLayout dashboardLoading = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoading == null) {
        break missingId;
      }

      id = R.id.dashboardToolbar;
      // Fetched as a plain View since only CustomToolbarBinding.bind needs it.
      View dashboardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups; if a later view is missing, this nested binding is
      // built and then dropped when the method throws.
      CustomToolbarBinding binding_dashboardToolbar = CustomToolbarBinding.bind(dashboardToolbar);

      id = R.id.dashboardView;
      NestedScrollView dashboardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardView == null) {
        break missingId;
      }

      id = R.id.edu_layout;
      ConstraintLayout eduLayout = ViewBindings.findChildViewById(rootView, id);
      if (eduLayout == null) {
        break missingId;
      }

      id = R.id.edu_recycler;
      ExpandableRecycler eduRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eduRecycler == null) {
        break missingId;
      }

      id = R.id.edu_txt;
      TextView eduTxt = ViewBindings.findChildViewById(rootView, id);
      if (eduTxt == null) {
        break missingId;
      }

      id = R.id.fin_layout;
      ConstraintLayout finLayout = ViewBindings.findChildViewById(rootView, id);
      if (finLayout == null) {
        break missingId;
      }

      id = R.id.fin_recycler;
      ExpandableRecycler finRecycler = ViewBindings.findChildViewById(rootView, id);
      if (finRecycler == null) {
        break missingId;
      }

      id = R.id.fin_txt;
      TextView finTxt = ViewBindings.findChildViewById(rootView, id);
      if (finTxt == null) {
        break missingId;
      }

      id = R.id.group_list;
      ConstraintLayout groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.group_list_line;
      ConstraintLayout groupListLine = ViewBindings.findChildViewById(rootView, id);
      if (groupListLine == null) {
        break missingId;
      }

      id = R.id.group_recycler_line;
      ExpandableRecycler groupRecyclerLine = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerLine == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so id is not changed here and no null check is
      // needed; the cast fails for a non-LinearLayout root.
      LinearLayout iu76 = (LinearLayout) rootView;

      id = R.id.non_group_list;
      ConstraintLayout nonGroupList = ViewBindings.findChildViewById(rootView, id);
      if (nonGroupList == null) {
        break missingId;
      }

      id = R.id.non_group_recycler;
      ExpandableRecycler nonGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nonGroupRecycler == null) {
        break missingId;
      }

      id = R.id.rpt_layout;
      ConstraintLayout rptLayout = ViewBindings.findChildViewById(rootView, id);
      if (rptLayout == null) {
        break missingId;
      }

      id = R.id.rpt_recycler;
      ExpandableRecycler rptRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rptRecycler == null) {
        break missingId;
      }

      id = R.id.rpt_txt;
      TextView rptTxt = ViewBindings.findChildViewById(rootView, id);
      if (rptTxt == null) {
        break missingId;
      }

      // rootView and iu76 are passed as the same object, so getRoot() and iu76 refer to one view.
      return new FragmentDashboardBinding((LinearLayout) rootView, announceView, dashboardLoading,
          binding_dashboardToolbar, dashboardView, eduLayout, eduRecycler, eduTxt, finLayout,
          finRecycler, finTxt, groupList, groupListLine, groupRecyclerLine, iu76, nonGroupList,
          nonGroupRecycler, rptLayout, rptRecycler, rptTxt);
    }
    // id still names the failed lookup. For example, with every view present except rpt_txt, all
    // earlier checks pass, id is R.id.rpt_txt, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
