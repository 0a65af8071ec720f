/*
 * Holds typed references to the views of the custom_final_grades_list_item layout: a LinearLayout
 * root with nine required children, which are a download icon, four TextViewLm fields, two
 * dividers, an inner LinearLayout and a Lottie loading animation. Callers get an instance from
 * either inflate overload, which inflates the layout and passes the root to bind, or by calling
 * bind on a view already inflated from this layout. bind looks up every child in a fixed order and
 * stops with a NullPointerException naming the first ID it cannot find, so every public field is
 * non-null once an instance exists.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomFinalGradesListItemBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and reached through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewIcon finalGradeDownload;

  @NonNull
  public final TextViewLm finalGradeField;

  @NonNull
  public final TextViewLm finalGradeGrade;

  @NonNull
  public final MaterialDivider finalGradeItemDividerBottom;

  @NonNull
  public final MaterialDivider finalGradeItemDividerTop;

  @NonNull
  public final TextViewLm finalGradeMax;

  @NonNull
  public final TextViewLm finalGradeMin;

  @NonNull
  public final LinearLayout frontLy1;

  @NonNull
  public final LottieAnimationView loading;

  /**
   * Private so that instances come only from bind, after each argument has passed its null check.
   */
  private CustomFinalGradesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewIcon finalGradeDownload, @NonNull TextViewLm finalGradeField,
      @NonNull TextViewLm finalGradeGrade, @NonNull MaterialDivider finalGradeItemDividerBottom,
      @NonNull MaterialDivider finalGradeItemDividerTop, @NonNull TextViewLm finalGradeMax,
      @NonNull TextViewLm finalGradeMin, @NonNull LinearLayout frontLy1,
      @NonNull LottieAnimationView loading) {
    this.rootView = rootView;
    this.finalGradeDownload = finalGradeDownload;
    this.finalGradeField = finalGradeField;
    this.finalGradeGrade = finalGradeGrade;
    this.finalGradeItemDividerBottom = finalGradeItemDividerBottom;
    this.finalGradeItemDividerTop = finalGradeItemDividerTop;
    this.finalGradeMax = finalGradeMax;
    this.finalGradeMin = finalGradeMin;
    this.frontLy1 = frontLy1;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFinalGradesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFinalGradesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater uses parent only to build layout params;
    // attaching, when requested, is done separately by addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_final_grades_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFinalGradesListItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Each step sets id before searching, so a break always reports the exact view that was
      // missing; lookups run in field order and the first absent view wins.
      id = R.id.final_grade_download;
      TextViewIcon finalGradeDownload = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeDownload == null) {
        break missingId;
      }

      id = R.id.final_grade_field;
      TextViewLm finalGradeField = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeField == null) {
        break missingId;
      }

      id = R.id.final_grade_grade;
      TextViewLm finalGradeGrade = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeGrade == null) {
        break missingId;
      }

      id = R.id.final_grade_item_divider_bottom;
      MaterialDivider finalGradeItemDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeItemDividerBottom == null) {
        break missingId;
      }

      id = R.id.final_grade_item_divider_top;
      MaterialDivider finalGradeItemDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeItemDividerTop == null) {
        break missingId;
      }

      id = R.id.final_grade_max;
      TextViewLm finalGradeMax = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeMax == null) {
        break missingId;
      }

      id = R.id.final_grade_min;
      TextViewLm finalGradeMin = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeMin == null) {
        break missingId;
      }

      id = R.id.front_ly1;
      LinearLayout frontLy1 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy1 == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another type throws
      // ClassCastException instead of the missing-ID error.
      return new CustomFinalGradesListItemBinding((LinearLayout) rootView, finalGradeDownload,
          finalGradeField, finalGradeGrade, finalGradeItemDividerBottom, finalGradeItemDividerTop,
          finalGradeMax, finalGradeMin, frontLy1, loading);
    }
    // getResourceName gives the full package:type/entry name. For example, if final_grade_grade is
    // absent, the download and field lookups succeed, id is left at R.id.final_grade_grade, and
    // the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
