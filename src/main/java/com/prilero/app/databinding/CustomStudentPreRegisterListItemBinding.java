/*
 * Turns the custom_student_pre_register_list_item layout into an object that holds typed
 * references to its root and to each child view with a required id. Callers either inflate the
 * layout with one of the two inflate methods or pass an already inflated view to bind. Both paths
 * end in bind, which looks up every id once and hands the results to the private constructor. The
 * lookups run in a fixed order and stop at the first id that is not found, which is then named in
 * a NullPointerException. The root view must be a ConstraintLayout.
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

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Implements ViewBinding so that generic code can reach the inflated tree through getRoot without
 * knowing this layout's fields.
 */
public final class CustomStudentPreRegisterListItemBinding implements ViewBinding {
  /**
   * The inflated top view, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and is assigned only in the constructor, which bind reaches
   * only after that view's lookup succeeded, so none of them is null on a built binding.
   */
  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final LinearLayout ly4;

  @NonNull
  public final LinearLayout ly6;

  @NonNull
  public final ConstraintLayout stuPreReglistArrow;

  @NonNull
  public final TextViewLm stuPreReglistBranch;

  @NonNull
  public final TextViewLm stuPreReglistByOperatorText;

  @NonNull
  public final TextViewLm stuPreReglistDate;

  @NonNull
  public final TextViewLm stuPreReglistDiscountPrice;

  @NonNull
  public final ConstraintLayout stuPreReglistInfoLayout;

  @NonNull
  public final TextViewLm stuPreReglistIsSettlementText;

  @NonNull
  public final ExpandableRecycler stuPreReglistLevelsList;

  @NonNull
  public final ConstraintLayout stuPreReglistLongItemLayout;

  @NonNull
  public final TextViewLm stuPreReglistPaidPrice;

  @NonNull
  public final TextViewLm stuPreReglistPayablePrice;

  @NonNull
  public final ConstraintLayout stuPreReglistPointerBack;

  @NonNull
  public final TextViewLm stuPreReglistRemainedPrice;

  @NonNull
  public final ConstraintLayout stuPreReglistRing;

  @NonNull
  public final ConstraintLayout stuPreReglistShortItemLayout;

  @NonNull
  public final TextViewLm stuPreReglistTerm;

  @NonNull
  public final LinearLayout stuPreReglistTitleLayout;

  @NonNull
  public final TextViewLm stuPreReglistTitleTxt;

  @NonNull
  public final TextViewLm stuPreReglistTotalPrice;

  @NonNull
  public final ButtonLm stuPreReglistVoucherList;

  /**
   * Private so that instances come only from bind, which supplies every argument after checking it
   * is non-null; the constructor copies the references and checks nothing again.
   */
  private CustomStudentPreRegisterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ly1, @NonNull LinearLayout ly2, @NonNull LinearLayout ly3,
      @NonNull LinearLayout ly4, @NonNull LinearLayout ly6,
      @NonNull ConstraintLayout stuPreReglistArrow, @NonNull TextViewLm stuPreReglistBranch,
      @NonNull TextViewLm stuPreReglistByOperatorText, @NonNull TextViewLm stuPreReglistDate,
      @NonNull TextViewLm stuPreReglistDiscountPrice,
      @NonNull ConstraintLayout stuPreReglistInfoLayout,
      @NonNull TextViewLm stuPreReglistIsSettlementText,
      @NonNull ExpandableRecycler stuPreReglistLevelsList,
      @NonNull ConstraintLayout stuPreReglistLongItemLayout,
      @NonNull TextViewLm stuPreReglistPaidPrice, @NonNull TextViewLm stuPreReglistPayablePrice,
      @NonNull ConstraintLayout stuPreReglistPointerBack,
      @NonNull TextViewLm stuPreReglistRemainedPrice, @NonNull ConstraintLayout stuPreReglistRing,
      @NonNull ConstraintLayout stuPreReglistShortItemLayout,
      @NonNull TextViewLm stuPreReglistTerm, @NonNull LinearLayout stuPreReglistTitleLayout,
      @NonNull TextViewLm stuPreReglistTitleTxt, @NonNull TextViewLm stuPreReglistTotalPrice,
      @NonNull ButtonLm stuPreReglistVoucherList) {
    this.rootView = rootView;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.ly4 = ly4;
    this.ly6 = ly6;
    this.stuPreReglistArrow = stuPreReglistArrow;
    this.stuPreReglistBranch = stuPreReglistBranch;
    this.stuPreReglistByOperatorText = stuPreReglistByOperatorText;
    this.stuPreReglistDate = stuPreReglistDate;
    this.stuPreReglistDiscountPrice = stuPreReglistDiscountPrice;
    this.stuPreReglistInfoLayout = stuPreReglistInfoLayout;
    this.stuPreReglistIsSettlementText = stuPreReglistIsSettlementText;
    this.stuPreReglistLevelsList = stuPreReglistLevelsList;
    this.stuPreReglistLongItemLayout = stuPreReglistLongItemLayout;
    this.stuPreReglistPaidPrice = stuPreReglistPaidPrice;
    this.stuPreReglistPayablePrice = stuPreReglistPayablePrice;
    this.stuPreReglistPointerBack = stuPreReglistPointerBack;
    this.stuPreReglistRemainedPrice = stuPreReglistRemainedPrice;
    this.stuPreReglistRing = stuPreReglistRing;
    this.stuPreReglistShortItemLayout = stuPreReglistShortItemLayout;
    this.stuPreReglistTerm = stuPreReglistTerm;
    this.stuPreReglistTitleLayout = stuPreReglistTitleLayout;
    this.stuPreReglistTitleTxt = stuPreReglistTitleTxt;
    this.stuPreReglistTotalPrice = stuPreReglistTotalPrice;
    this.stuPreReglistVoucherList = stuPreReglistVoucherList;
  }

  /**
   * Returns the exact view bind received, already typed as ConstraintLayout because bind cast it
   * before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams
   * and the result is not attached anywhere; the caller adds it to a container itself.
   */
  @NonNull
  public static CustomStudentPreRegisterListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets LayoutParams generated for that parent,
   * and always inflates detached; attaching is done separately through addView when requested.
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CustomStudentPreRegisterListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_student_pre_register_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a required view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Checks the given tree for every required id and builds the binding. It works on any view, not
   * only one inflated here, as long as the view's subtree holds all the ids with the expected view
   * classes. rootView itself is not matched, because findChildViewById searches only its children
   * and their descendants.
   */
  @NonNull
  public static CustomStudentPreRegisterListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // The labeled block gives every failed lookup a single exit: any break skips the return and
    // falls through to the error code below, with id still holding the view that was missing.
    missingId: {
      // Lookups go in this fixed order, so if several ids are missing only the first one reached
      // is reported. For example, with ly1 present and both ly2 and ly3 absent, the break happens
      // right after the ly2 lookup and the message names ly2.
      id = R.id.ly1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly2;
      LinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      id = R.id.ly3;
      LinearLayout ly3 = ViewBindings.findChildViewById(rootView, id);
      if (ly3 == null) {
        break missingId;
      }

      id = R.id.ly4;
      LinearLayout ly4 = ViewBindings.findChildViewById(rootView, id);
      if (ly4 == null) {
        break missingId;
      }

      id = R.id.ly6;
      LinearLayout ly6 = ViewBindings.findChildViewById(rootView, id);
      if (ly6 == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_arrow;
      ConstraintLayout stuPreReglistArrow = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistArrow == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_branch;
      TextViewLm stuPreReglistBranch = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistBranch == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_by_operator_text;
      TextViewLm stuPreReglistByOperatorText = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistByOperatorText == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_date;
      TextViewLm stuPreReglistDate = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistDate == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_discount_price;
      TextViewLm stuPreReglistDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistDiscountPrice == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_info_layout;
      ConstraintLayout stuPreReglistInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistInfoLayout == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_is_settlement_text;
      TextViewLm stuPreReglistIsSettlementText = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistIsSettlementText == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_levels_list;
      // The generic lookup result is assigned to the declared type, so a view of an unrelated
      // class under this id fails here with a ClassCastException rather than returning null. The
      // same holds for every typed lookup in this method.
      ExpandableRecycler stuPreReglistLevelsList = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistLevelsList == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_long_item_layout;
      ConstraintLayout stuPreReglistLongItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistLongItemLayout == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_paid_price;
      TextViewLm stuPreReglistPaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistPaidPrice == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_payable_price;
      TextViewLm stuPreReglistPayablePrice = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistPayablePrice == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_pointer_back;
      ConstraintLayout stuPreReglistPointerBack = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistPointerBack == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_remained_price;
      TextViewLm stuPreReglistRemainedPrice = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistRemainedPrice == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_ring;
      ConstraintLayout stuPreReglistRing = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistRing == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_short_item_layout;
      ConstraintLayout stuPreReglistShortItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistShortItemLayout == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_term;
      TextViewLm stuPreReglistTerm = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistTerm == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_title_layout;
      LinearLayout stuPreReglistTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistTitleLayout == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_title_txt;
      TextViewLm stuPreReglistTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistTitleTxt == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_total_price;
      TextViewLm stuPreReglistTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistTotalPrice == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_voucher_list;
      ButtonLm stuPreReglistVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistVoucherList == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast of the root to ConstraintLayout
      // happens only here, so a root of another class fails with a ClassCastException only after
      // all children were found.
      return new CustomStudentPreRegisterListItemBinding((ConstraintLayout) rootView, ly1, ly2, ly3,
          ly4, ly6, stuPreReglistArrow, stuPreReglistBranch, stuPreReglistByOperatorText,
          stuPreReglistDate, stuPreReglistDiscountPrice, stuPreReglistInfoLayout,
          stuPreReglistIsSettlementText, stuPreReglistLevelsList, stuPreReglistLongItemLayout,
          stuPreReglistPaidPrice, stuPreReglistPayablePrice, stuPreReglistPointerBack,
          stuPreReglistRemainedPrice, stuPreReglistRing, stuPreReglistShortItemLayout,
          stuPreReglistTerm, stuPreReglistTitleLayout, stuPreReglistTitleTxt, stuPreReglistTotalPrice,
          stuPreReglistVoucherList);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message is readable. getResourceName throws Resources.NotFoundException if the id has no
    // name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers of bind and of both
    // inflate methods get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
