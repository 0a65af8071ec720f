/*
 * Wraps the class grade list layout, whose root is a ConstraintLayout that is also exposed as
 * main, and holds its app bar, data and title containers, a grades container inside a horizontal
 * scroll view, a recycler, a summary view, a nested toolbar binding and three text labels. inflate
 * produces the hierarchy and hands it to bind, which resolves every child by id in the order shown
 * and throws on the first one it cannot find. The toolbar is an included layout and is wrapped in
 * its own CustomToolbarBinding. Instances exist only after every lookup has succeeded.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivityClassGradeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout dataLayout;

  /**
   * Despite its name, this field is typed LinearLayout, matching the view found under the
   * frameLayout id.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final LinearLayout gradesContainer;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * The root view itself, stored again under its own id; it refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollHorizontal;

  @NonNull
  public final SummaryViewCustom summary;

  /**
   * A nested binding over the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextViewLm txtAvgGrade;

  @NonNull
  public final TextViewLm txtSumGrade;

  @NonNull
  public final TextViewLm txtUserName;

  /**
   * Private; the only caller is bind, after all required views have been found.
   */
  private ActivityClassGradeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout dataLayout,
      @NonNull LinearLayout frameLayout, @NonNull LinearLayout gradesContainer,
      @NonNull LinearLayout layoutTitle, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull HorizontalScrollView scrollHorizontal,
      @NonNull SummaryViewCustom summary, @NonNull CustomToolbarBinding toolbar,
      @NonNull TextViewLm txtAvgGrade, @NonNull TextViewLm txtSumGrade,
      @NonNull TextViewLm txtUserName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.dataLayout = dataLayout;
    this.frameLayout = frameLayout;
    this.gradesContainer = gradesContainer;
    this.layoutTitle = layoutTitle;
    this.main = main;
    this.recyclerView = recyclerView;
    this.scrollHorizontal = scrollHorizontal;
    this.summary = summary;
    this.toolbar = toolbar;
    this.txtAvgGrade = txtAvgGrade;
    this.txtSumGrade = txtSumGrade;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassGradeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must put getRoot into its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassGradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is this layout's top view, then adds it to the
    // parent by hand when attachToParent is true. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_class_grade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassGradeListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id holding the resource id of the missing view
    // for the message below.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.grades_container;
      LinearLayout gradesContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradesContainer == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Not searched: the root carries this id, so it is cast directly. It sits between the
      // lookups because the steps follow the fields' declaration order.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollHorizontal;
      HorizontalScrollView scrollHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (scrollHorizontal == null) {
        break missingId;
      }

      id = R.id.summary;
      SummaryViewCustom summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar is found as a plain View and wrapped only after the null check.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the toolbar's children, so a fault there is raised
      // from that call and not from this block.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.txt_avg_grade;
      TextViewLm txtAvgGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgGrade == null) {
        break missingId;
      }

      id = R.id.txt_sum_grade;
      TextViewLm txtSumGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtSumGrade == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextViewLm txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // rootView is cast twice, once as the root and once already as main, so getRoot() and main
      // return the same view.
      return new ActivityClassGradeListBinding((ConstraintLayout) rootView, appbar, dataLayout,
          frameLayout, gradesContainer, layoutTitle, main, recyclerView, scrollHorizontal, summary,
          binding_toolbar, txtAvgGrade, txtSumGrade, txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException naming the missing resource, and no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
