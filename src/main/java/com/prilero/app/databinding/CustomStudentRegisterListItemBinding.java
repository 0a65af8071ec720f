/*
 * Holds typed references to the views of the custom_student_register_list_item layout: TextViewLm
 * and ButtonLm views, nested ConstraintLayout and LinearLayout containers, and an
 * ExpandableRecycler. Callers either inflate the layout through one of the two inflate methods,
 * which then call bind, or call bind directly on a view tree they already have. bind resolves each
 * ID in a fixed order, from description to stuReglistVoucherList, and builds the binding only when
 * none came back null. Otherwise it throws on the first absent ID. The fields are final and set
 * once, so a binding always describes the tree it was built from.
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
 * Each instance belongs to exactly one view tree. Binding a second inflated item needs a second
 * bind call, since the fields cannot be re-pointed.
 */
public final class CustomStudentRegisterListItemBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is private; getRoot is its accessor. Its ConstraintLayout
   * type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the plain ID description, while most IDs here carry the stu_reglist_ prefix.
   * Renaming that ID in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final TextViewLm description;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final LinearLayout ly4;

  @NonNull
  public final LinearLayout ly5;

  @NonNull
  public final LinearLayout ly6;

  @NonNull
  public final LinearLayout ly7;

  /**
   * stuReglistArrow, stuReglistPointerBack, stuReglistRing and the two item-layout fields are
   * ConstraintLayout containers in this binding. The layout has to declare those IDs on
   * ConstraintLayout views or subclasses for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout stuReglistArrow;

  @NonNull
  public final TextViewLm stuReglistBranch;

  @NonNull
  public final TextViewLm stuReglistByOperatorText;

  /**
   * Typed as ExpandableRecycler, so the layout's view with this ID must be that class or a
   * subclass. It is the only field of that type here.
   */
  @NonNull
  public final ExpandableRecycler stuReglistClassList;

  @NonNull
  public final TextViewLm stuReglistDate;

  @NonNull
  public final TextViewLm stuReglistDiscountPrice;

  /**
   * stuReglistFactorsList, stuReglistNewFactor and stuReglistVoucherList are the ButtonLm fields.
   * Each lookup casts to ButtonLm, so swapping one of these views for a TextViewLm in the layout
   * breaks bind with a ClassCastException.
   */
  @NonNull
  public final ButtonLm stuReglistFactorsList;

  @NonNull
  public final TextViewLm stuReglistFinancialYear;

  @NonNull
  public final ConstraintLayout stuReglistInfoLayout;

  @NonNull
  public final TextViewLm stuReglistIntroducer;

  @NonNull
  public final TextViewLm stuReglistIsSettlementText;

  @NonNull
  public final ConstraintLayout stuReglistLongItemLayout;

  @NonNull
  public final ButtonLm stuReglistNewFactor;

  @NonNull
  public final TextViewLm stuReglistPaidPrice;

  @NonNull
  public final TextViewLm stuReglistPayablePrice;

  @NonNull
  public final ConstraintLayout stuReglistPointerBack;

  @NonNull
  public final TextViewLm stuReglistRemainedPrice;

  @NonNull
  public final ConstraintLayout stuReglistRing;

  @NonNull
  public final ConstraintLayout stuReglistShortItemLayout;

  @NonNull
  public final TextViewLm stuReglistTerm;

  @NonNull
  public final LinearLayout stuReglistTitleLayout;

  @NonNull
  public final TextViewLm stuReglistTitleTxt;

  @NonNull
  public final TextViewLm stuReglistTotalPrice;

  @NonNull
  public final TextViewLm stuReglistTotalTax;

  @NonNull
  public final ButtonLm stuReglistVoucherList;

  private CustomStudentRegisterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm description, @NonNull LinearLayout ly1, @NonNull LinearLayout ly2,
      @NonNull LinearLayout ly3, @NonNull LinearLayout ly4, @NonNull LinearLayout ly5,
      @NonNull LinearLayout ly6, @NonNull LinearLayout ly7,
      @NonNull ConstraintLayout stuReglistArrow, @NonNull TextViewLm stuReglistBranch,
      @NonNull TextViewLm stuReglistByOperatorText,
      @NonNull ExpandableRecycler stuReglistClassList, @NonNull TextViewLm stuReglistDate,
      @NonNull TextViewLm stuReglistDiscountPrice, @NonNull ButtonLm stuReglistFactorsList,
      @NonNull TextViewLm stuReglistFinancialYear,
      @NonNull ConstraintLayout stuReglistInfoLayout, @NonNull TextViewLm stuReglistIntroducer,
      @NonNull TextViewLm stuReglistIsSettlementText,
      @NonNull ConstraintLayout stuReglistLongItemLayout, @NonNull ButtonLm stuReglistNewFactor,
      @NonNull TextViewLm stuReglistPaidPrice, @NonNull TextViewLm stuReglistPayablePrice,
      @NonNull ConstraintLayout stuReglistPointerBack,
      @NonNull TextViewLm stuReglistRemainedPrice, @NonNull ConstraintLayout stuReglistRing,
      @NonNull ConstraintLayout stuReglistShortItemLayout, @NonNull TextViewLm stuReglistTerm,
      @NonNull LinearLayout stuReglistTitleLayout, @NonNull TextViewLm stuReglistTitleTxt,
      @NonNull TextViewLm stuReglistTotalPrice, @NonNull TextViewLm stuReglistTotalTax,
      @NonNull ButtonLm stuReglistVoucherList) {
    // Every final field must be assigned here. Adding a field therefore also means adding a
    // parameter and passing a looked-up view from bind.
    this.rootView = rootView;
    this.description = description;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.ly4 = ly4;
    this.ly5 = ly5;
    this.ly6 = ly6;
    this.ly7 = ly7;
    this.stuReglistArrow = stuReglistArrow;
    this.stuReglistBranch = stuReglistBranch;
    this.stuReglistByOperatorText = stuReglistByOperatorText;
    this.stuReglistClassList = stuReglistClassList;
    this.stuReglistDate = stuReglistDate;
    this.stuReglistDiscountPrice = stuReglistDiscountPrice;
    this.stuReglistFactorsList = stuReglistFactorsList;
    this.stuReglistFinancialYear = stuReglistFinancialYear;
    this.stuReglistInfoLayout = stuReglistInfoLayout;
    this.stuReglistIntroducer = stuReglistIntroducer;
    this.stuReglistIsSettlementText = stuReglistIsSettlementText;
    this.stuReglistLongItemLayout = stuReglistLongItemLayout;
    this.stuReglistNewFactor = stuReglistNewFactor;
    this.stuReglistPaidPrice = stuReglistPaidPrice;
    this.stuReglistPayablePrice = stuReglistPayablePrice;
    this.stuReglistPointerBack = stuReglistPointerBack;
    this.stuReglistRemainedPrice = stuReglistRemainedPrice;
    this.stuReglistRing = stuReglistRing;
    this.stuReglistShortItemLayout = stuReglistShortItemLayout;
    this.stuReglistTerm = stuReglistTerm;
    this.stuReglistTitleLayout = stuReglistTitleLayout;
    this.stuReglistTitleTxt = stuReglistTitleTxt;
    this.stuReglistTotalPrice = stuReglistTotalPrice;
    this.stuReglistTotalTax = stuReglistTotalTax;
    this.stuReglistVoucherList = stuReglistVoucherList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the view bind received, which is the inflated item root when the binding came
    // from inflate.
    return rootView;
  }

  @NonNull
  public static CustomStudentRegisterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStudentRegisterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of attachToParent, so inflate returns the item root itself. With
    // true it would return parent, and bind would run on the container instead of the item.
    View root = inflater.inflate(R.layout.custom_student_register_list_item, parent, false);
    // Attaching is done here by hand, after inflation, so parent must then be non-null. bind runs
    // after attaching and sees the same item tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, not only on views produced by inflate,
   * as long as the view itself is a ConstraintLayout.
   */
  @NonNull
  public static CustomStudentRegisterListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still set to the ID being looked up. Leaving the block through the return means all lookups
    // passed.
    missingId: {
      id = R.id.description;
      // ViewBindings.findChildViewById searches the views under rootView and yields null when the
      // ID is absent. The generic result is cast to TextViewLm on assignment, so a different view
      // class under this ID throws before the null check.
      TextViewLm description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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

      id = R.id.ly5;
      LinearLayout ly5 = ViewBindings.findChildViewById(rootView, id);
      if (ly5 == null) {
        break missingId;
      }

      id = R.id.ly6;
      LinearLayout ly6 = ViewBindings.findChildViewById(rootView, id);
      if (ly6 == null) {
        break missingId;
      }

      id = R.id.ly7;
      LinearLayout ly7 = ViewBindings.findChildViewById(rootView, id);
      if (ly7 == null) {
        break missingId;
      }

      id = R.id.stu_reglist_arrow;
      ConstraintLayout stuReglistArrow = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistArrow == null) {
        break missingId;
      }

      id = R.id.stu_reglist_branch;
      TextViewLm stuReglistBranch = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistBranch == null) {
        break missingId;
      }

      id = R.id.stu_reglist_by_operator_text;
      TextViewLm stuReglistByOperatorText = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistByOperatorText == null) {
        break missingId;
      }

      // Example: if a layout variant leaves out stu_reglist_class_list, the lookups from
      // description through stuReglistByOperatorText succeed and this one returns null. The break
      // then fires with id equal to R.id.stu_reglist_class_list, and the later IDs are never
      // checked.
      id = R.id.stu_reglist_class_list;
      ExpandableRecycler stuReglistClassList = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistClassList == null) {
        break missingId;
      }

      id = R.id.stu_reglist_date;
      TextViewLm stuReglistDate = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistDate == null) {
        break missingId;
      }

      id = R.id.stu_reglist_discount_price;
      TextViewLm stuReglistDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistDiscountPrice == null) {
        break missingId;
      }

      id = R.id.stu_reglist_factors_list;
      ButtonLm stuReglistFactorsList = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistFactorsList == null) {
        break missingId;
      }

      id = R.id.stu_reglist_financial_year;
      TextViewLm stuReglistFinancialYear = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistFinancialYear == null) {
        break missingId;
      }

      id = R.id.stu_reglist_info_layout;
      ConstraintLayout stuReglistInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistInfoLayout == null) {
        break missingId;
      }

      id = R.id.stu_reglist_introducer;
      TextViewLm stuReglistIntroducer = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistIntroducer == null) {
        break missingId;
      }

      id = R.id.stu_reglist_is_settlement_text;
      TextViewLm stuReglistIsSettlementText = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistIsSettlementText == null) {
        break missingId;
      }

      id = R.id.stu_reglist_long_item_layout;
      ConstraintLayout stuReglistLongItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistLongItemLayout == null) {
        break missingId;
      }

      id = R.id.stu_reglist_new_factor;
      ButtonLm stuReglistNewFactor = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistNewFactor == null) {
        break missingId;
      }

      id = R.id.stu_reglist_paid_price;
      TextViewLm stuReglistPaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistPaidPrice == null) {
        break missingId;
      }

      id = R.id.stu_reglist_payable_price;
      TextViewLm stuReglistPayablePrice = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistPayablePrice == null) {
        break missingId;
      }

      id = R.id.stu_reglist_pointer_back;
      ConstraintLayout stuReglistPointerBack = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistPointerBack == null) {
        break missingId;
      }

      id = R.id.stu_reglist_remained_price;
      TextViewLm stuReglistRemainedPrice = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistRemainedPrice == null) {
        break missingId;
      }

      id = R.id.stu_reglist_ring;
      ConstraintLayout stuReglistRing = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistRing == null) {
        break missingId;
      }

      id = R.id.stu_reglist_short_item_layout;
      ConstraintLayout stuReglistShortItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistShortItemLayout == null) {
        break missingId;
      }

      id = R.id.stu_reglist_term;
      TextViewLm stuReglistTerm = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistTerm == null) {
        break missingId;
      }

      id = R.id.stu_reglist_title_layout;
      LinearLayout stuReglistTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistTitleLayout == null) {
        break missingId;
      }

      id = R.id.stu_reglist_title_txt;
      TextViewLm stuReglistTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistTitleTxt == null) {
        break missingId;
      }

      id = R.id.stu_reglist_total_price;
      TextViewLm stuReglistTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistTotalPrice == null) {
        break missingId;
      }

      id = R.id.stu_reglist_total_tax;
      TextViewLm stuReglistTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistTotalTax == null) {
        break missingId;
      }

      id = R.id.stu_reglist_voucher_list;
      ButtonLm stuReglistVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistVoucherList == null) {
        break missingId;
      }

      // The root is cast only here, after the child lookups. A root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      return new CustomStudentRegisterListItemBinding((ConstraintLayout) rootView, description, ly1,
          ly2, ly3, ly4, ly5, ly6, ly7, stuReglistArrow, stuReglistBranch, stuReglistByOperatorText,
          stuReglistClassList, stuReglistDate, stuReglistDiscountPrice, stuReglistFactorsList,
          stuReglistFinancialYear, stuReglistInfoLayout, stuReglistIntroducer,
          stuReglistIsSettlementText, stuReglistLongItemLayout, stuReglistNewFactor,
          stuReglistPaidPrice, stuReglistPayablePrice, stuReglistPointerBack, stuReglistRemainedPrice,
          stuReglistRing, stuReglistShortItemLayout, stuReglistTerm, stuReglistTitleLayout,
          stuReglistTitleTxt, stuReglistTotalPrice, stuReglistTotalTax, stuReglistVoucherList);
    }
    // Resolves the failing ID to a name in "package:type/entry" form, for example ending in
    // ":id/stu_reglist_class_list" for the case traced above. The message thus names the absent
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
