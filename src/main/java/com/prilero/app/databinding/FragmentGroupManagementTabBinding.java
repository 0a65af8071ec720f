/*
 * Holds typed references to the views of the group management tab layout: apply, select-all and
 * show buttons, two spinners, a search view with its button and container, and three expandable
 * lists. inflate creates the layout and passes its root to bind, which checks thirteen ids in
 * alphabetical field order and returns an instance only when all are present. The first absent id
 * is turned into a resource name and thrown in a NullPointerException, so a caller never receives
 * a binding with null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;

public final class FragmentGroupManagementTabBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so binding any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLoadingCustom applyBtn;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ExpandableRecycler currentRecycler;

  @NonNull
  public final SearchViewCustom customSearchView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final Spinner memberTypeSpinner;

  @NonNull
  public final ExpandableRecycler newRecycler;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ButtonLm selectAll;

  @NonNull
  public final ExpandableRecycler shimmer;

  @NonNull
  public final ButtonLm showBtn;

  @NonNull
  public final Spinner showTypeSpinner;

  /**
   * Takes the root plus one argument per public field in the same order; private so instances come
   * only from bind after every view was found.
   */
  private FragmentGroupManagementTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLoadingCustom applyBtn, @NonNull LinearLayout btnLayout,
      @NonNull ExpandableRecycler currentRecycler, @NonNull SearchViewCustom customSearchView,
      @NonNull LinearLayout filterLayout, @NonNull Spinner memberTypeSpinner,
      @NonNull ExpandableRecycler newRecycler, @NonNull ImageView searchBtn,
      @NonNull FrameLayout searchLayout, @NonNull ButtonLm selectAll,
      @NonNull ExpandableRecycler shimmer, @NonNull ButtonLm showBtn,
      @NonNull Spinner showTypeSpinner) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.btnLayout = btnLayout;
    this.currentRecycler = currentRecycler;
    this.customSearchView = customSearchView;
    this.filterLayout = filterLayout;
    this.memberTypeSpinner = memberTypeSpinner;
    this.newRecycler = newRecycler;
    this.searchBtn = searchBtn;
    this.searchLayout = searchLayout;
    this.selectAll = selectAll;
    this.shimmer = shimmer;
    this.showBtn = showBtn;
    this.showTypeSpinner = showTypeSpinner;
  }

  /**
   * Returns the view passed to bind; all thirteen public views were found by searching from it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupManagementTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and has no parent-derived layout
    // parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupManagementTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which is what
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_group_management_tab, parent, false);
    // parent is used without a null check here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is typed by its target, e.g. member_type_spinner must be a Spinner; a view of an
   * incompatible type at that id fails with ClassCastException rather than the missing-id message.
   */
  @NonNull
  public static FragmentGroupManagementTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.apply_btn;
      ButtonLoadingCustom applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.current_recycler;
      ExpandableRecycler currentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (currentRecycler == null) {
        break missingId;
      }

      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.member_type_spinner;
      Spinner memberTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (memberTypeSpinner == null) {
        break missingId;
      }

      id = R.id.new_recycler;
      ExpandableRecycler newRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newRecycler == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_layout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.select_all;
      ButtonLm selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ExpandableRecycler shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.show_btn;
      ButtonLm showBtn = ViewBindings.findChildViewById(rootView, id);
      if (showBtn == null) {
        break missingId;
      }

      id = R.id.show_type_spinner;
      Spinner showTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (showTypeSpinner == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; arguments follow the
      // constructor's parameter order.
      return new FragmentGroupManagementTabBinding((ConstraintLayout) rootView, applyBtn, btnLayout,
          currentRecycler, customSearchView, filterLayout, memberTypeSpinner, newRecycler,
          searchBtn, searchLayout, selectAll, shimmer, showBtn, showTypeSpinner);
    }
    // id holds the last value assigned before the break, e.g. R.id.search_btn when searchBtn was
    // the first view not found, and getResourceName expands it to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
