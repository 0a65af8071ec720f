/*
 * Holds typed references to nine children of an inflated layout whose root is a LinearLayout: two
 * plain Views, a MaterialDivider, one FrameLayout and five LinearLayouts. inflate inflates the
 * layout and passes the root to bind, which checks each child id in a fixed order and throws on
 * the first one it cannot find. A returned instance therefore has every public field non-null, and
 * nothing is looked up again afterwards.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;

public final class ShimmerTeacherScoreRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * customRegisterScoreDescription and customRegisterScoreTitle are typed as plain View, so
   * widget-specific calls need a cast.
   */
  @NonNull
  public final View customRegisterScoreDescription;

  @NonNull
  public final View customRegisterScoreTitle;

  @NonNull
  public final MaterialDivider customScoreRegisterDivider;

  /**
   * Typed as FrameLayout, while linearLay2 through linearLay6 are LinearLayouts.
   */
  @NonNull
  public final FrameLayout linearLay1;

  @NonNull
  public final LinearLayout linearLay2;

  @NonNull
  public final LinearLayout linearLay3;

  @NonNull
  public final LinearLayout linearLay4;

  @NonNull
  public final LinearLayout linearLay5;

  @NonNull
  public final LinearLayout linearLay6;

  /**
   * Private, so instances only come from bind after every view is found.
   */
  private ShimmerTeacherScoreRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull View customRegisterScoreDescription, @NonNull View customRegisterScoreTitle,
      @NonNull MaterialDivider customScoreRegisterDivider, @NonNull FrameLayout linearLay1,
      @NonNull LinearLayout linearLay2, @NonNull LinearLayout linearLay3,
      @NonNull LinearLayout linearLay4, @NonNull LinearLayout linearLay5,
      @NonNull LinearLayout linearLay6) {
    this.rootView = rootView;
    this.customRegisterScoreDescription = customRegisterScoreDescription;
    this.customRegisterScoreTitle = customRegisterScoreTitle;
    this.customScoreRegisterDivider = customScoreRegisterDivider;
    this.linearLay1 = linearLay1;
    this.linearLay2 = linearLay2;
    this.linearLay3 = linearLay3;
    this.linearLay4 = linearLay4;
    this.linearLay5 = linearLay5;
    this.linearLay6 = linearLay6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTeacherScoreRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTeacherScoreRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent adds the root below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_teacher_score_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTeacherScoreRegisterBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The nine lookups run top to bottom and the first null ends the block. For example, if
      // linear_lay_4 and linear_lay_6 are both missing, id is R.id.linear_lay_4 and only that one
      // is reported.
      id = R.id.custom_register_score_description;
      View customRegisterScoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (customRegisterScoreDescription == null) {
        break missingId;
      }

      id = R.id.custom_register_score_title;
      View customRegisterScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (customRegisterScoreTitle == null) {
        break missingId;
      }

      id = R.id.custom_score_register_divider;
      MaterialDivider customScoreRegisterDivider = ViewBindings.findChildViewById(rootView, id);
      if (customScoreRegisterDivider == null) {
        break missingId;
      }

      // This id is spelled with a capital L, unlike linear_lay_2 to linear_lay_6, so
      // R.id.linear_lay_1 would be a different identifier.
      id = R.id.linear_Lay_1;
      FrameLayout linearLay1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLay1 == null) {
        break missingId;
      }

      id = R.id.linear_lay_2;
      LinearLayout linearLay2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLay2 == null) {
        break missingId;
      }

      id = R.id.linear_lay_3;
      LinearLayout linearLay3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLay3 == null) {
        break missingId;
      }

      id = R.id.linear_lay_4;
      LinearLayout linearLay4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLay4 == null) {
        break missingId;
      }

      id = R.id.linear_lay_5;
      LinearLayout linearLay5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLay5 == null) {
        break missingId;
      }

      id = R.id.linear_lay_6;
      LinearLayout linearLay6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLay6 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ShimmerTeacherScoreRegisterBinding((LinearLayout) rootView,
          customRegisterScoreDescription, customRegisterScoreTitle, customScoreRegisterDivider,
          linearLay1, linearLay2, linearLay3, linearLay4, linearLay5, linearLay6);
    }
    // id holds the failing resource id, and getResourceName turns it into its full name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
