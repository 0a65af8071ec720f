/*
 * Binds the custom_personnel_financial_warning_item layout: a ConstraintLayout root, a middle
 * ConstraintLayout, four LinearLayouts, and eight text views paired as A and B for rows one to
 * four. inflate creates the tree from the resource and passes it to bind, which alone builds
 * instances. bind resolves all thirteen children in the root's subtree and stops at the first that
 * is absent, throwing a NullPointerException that names that id. An instance is returned only when
 * every child was found with the expected class.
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
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomPersonnelFinancialWarningItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout censusItemMiddle;

  @NonNull
  public final LinearLayout frontLy1;

  @NonNull
  public final LinearLayout frontLy2;

  @NonNull
  public final LinearLayout frontLy3;

  @NonNull
  public final LinearLayout frontLy4;

  @NonNull
  public final TextViewLm rowFourA;

  @NonNull
  public final TextViewLm rowFourB;

  @NonNull
  public final TextViewLm rowOneA;

  @NonNull
  public final TextViewLm rowOneB;

  @NonNull
  public final TextViewLm rowThreeA;

  @NonNull
  public final TextViewLm rowThreeB;

  @NonNull
  public final TextViewLm rowTwoA;

  @NonNull
  public final TextViewLm rowTwoB;

  /**
   * Private and called only from bind after every lookup succeeded, so each field holds a view.
   */
  private CustomPersonnelFinancialWarningItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout censusItemMiddle, @NonNull LinearLayout frontLy1,
      @NonNull LinearLayout frontLy2, @NonNull LinearLayout frontLy3,
      @NonNull LinearLayout frontLy4, @NonNull TextViewLm rowFourA, @NonNull TextViewLm rowFourB,
      @NonNull TextViewLm rowOneA, @NonNull TextViewLm rowOneB, @NonNull TextViewLm rowThreeA,
      @NonNull TextViewLm rowThreeB, @NonNull TextViewLm rowTwoA, @NonNull TextViewLm rowTwoB) {
    this.rootView = rootView;
    this.censusItemMiddle = censusItemMiddle;
    this.frontLy1 = frontLy1;
    this.frontLy2 = frontLy2;
    this.frontLy3 = frontLy3;
    this.frontLy4 = frontLy4;
    this.rowFourA = rowFourA;
    this.rowFourB = rowFourB;
    this.rowOneA = rowOneA;
    this.rowOneB = rowOneB;
    this.rowThreeA = rowThreeA;
    this.rowThreeB = rowThreeB;
    this.rowTwoA = rowTwoA;
    this.rowTwoB = rowTwoB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPersonnelFinancialWarningItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The view is not attached and gets no parent layout params; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPersonnelFinancialWarningItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view; the
    // parent argument only shapes its layout params.
    View root = inflater.inflate(R.layout.custom_personnel_financial_warning_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached when bind runs, so a failed bind leaves it in the parent.
    return bind(root);
  }

  @NonNull
  public static CustomPersonnelFinancialWarningItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking this label skips the return and goes to the error lines, with id still set to the
    // child that could not be found.
    missingId: {
      id = R.id.census_item_middle;
      // The search covers rootView's children only and yields null for a non-ViewGroup root. A
      // child with the id but a different class throws ClassCastException on assignment.
      ConstraintLayout censusItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (censusItemMiddle == null) {
        break missingId;
      }

      id = R.id.front_ly1;
      LinearLayout frontLy1 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy1 == null) {
        break missingId;
      }

      id = R.id.front_ly2;
      LinearLayout frontLy2 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy2 == null) {
        break missingId;
      }

      id = R.id.front_ly3;
      LinearLayout frontLy3 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy3 == null) {
        break missingId;
      }

      id = R.id.front_ly4;
      LinearLayout frontLy4 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy4 == null) {
        break missingId;
      }

      // The row ids are checked in alphabetical order (four, one, three, two), not numeric row
      // order. With row_one_a and row_two_b both missing, row_one_a is the one reported.
      id = R.id.row_four_a;
      TextViewLm rowFourA = ViewBindings.findChildViewById(rootView, id);
      if (rowFourA == null) {
        break missingId;
      }

      id = R.id.row_four_b;
      TextViewLm rowFourB = ViewBindings.findChildViewById(rootView, id);
      if (rowFourB == null) {
        break missingId;
      }

      id = R.id.row_one_a;
      TextViewLm rowOneA = ViewBindings.findChildViewById(rootView, id);
      if (rowOneA == null) {
        break missingId;
      }

      id = R.id.row_one_b;
      TextViewLm rowOneB = ViewBindings.findChildViewById(rootView, id);
      if (rowOneB == null) {
        break missingId;
      }

      id = R.id.row_three_a;
      TextViewLm rowThreeA = ViewBindings.findChildViewById(rootView, id);
      if (rowThreeA == null) {
        break missingId;
      }

      id = R.id.row_three_b;
      TextViewLm rowThreeB = ViewBindings.findChildViewById(rootView, id);
      if (rowThreeB == null) {
        break missingId;
      }

      id = R.id.row_two_a;
      TextViewLm rowTwoA = ViewBindings.findChildViewById(rootView, id);
      if (rowTwoA == null) {
        break missingId;
      }

      id = R.id.row_two_b;
      TextViewLm rowTwoB = ViewBindings.findChildViewById(rootView, id);
      if (rowTwoB == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new CustomPersonnelFinancialWarningItemBinding((ConstraintLayout) rootView,
          censusItemMiddle, frontLy1, frontLy2, frontLy3, frontLy4, rowFourA, rowFourB, rowOneA,
          rowOneB, rowThreeA, rowThreeB, rowTwoA, rowTwoB);
    }
    // getResourceName turns the failed id into a package:type/entry string, for example ending in
    // id/row_two_b, so the message says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
