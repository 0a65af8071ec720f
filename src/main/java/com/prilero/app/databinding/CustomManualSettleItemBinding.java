/*
 * Binds the views of the custom_manual_settle_item layout, whose root is a ConstraintLayout, to
 * typed fields for its rows, buttons, titles, divider and frame views. Both inflate methods build
 * the tree from that layout and pass the root to bind. bind looks up every required child by id in
 * a fixed order and throws a NullPointerException naming the first missing one. Only when all
 * lookups succeed does it call the private constructor, so every field of a built binding is
 * non-null and getRoot returns the exact view bind received.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomManualSettleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.Ly5. Resource ids are case-sensitive, so this is a different id from the
   * lowercase ly1 to ly4 below and must be spelled that way in the layout.
   */
  @NonNull
  public final LinearLayout Ly5;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final LinearLayout ly4;

  @NonNull
  public final ButtonLm rowFiveABtn;

  @NonNull
  public final ButtonLm rowFiveBBtn;

  @NonNull
  public final TextViewLm rowFourA;

  @NonNull
  public final ButtonLm rowFourABtn;

  @NonNull
  public final ButtonLm rowFourBBtn;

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

  @NonNull
  public final MaterialDivider teacherOnlineClassDivider;

  @NonNull
  public final TextViewLm titleA;

  @NonNull
  public final TextViewLm titleB;

  @NonNull
  public final LinearLayout titleLy;

  @NonNull
  public final FrameLayout vectorCircleBottom;

  @NonNull
  public final FrameLayout vectorCircleTop;

  @NonNull
  public final FrameLayout vectorStarBottom;

  @NonNull
  public final FrameLayout vectorStarTop;

  /**
   * Private, so instances come only from bind after all of its checks have passed. The parameter
   * order here must match the argument order in bind, because many parameters share a type and a
   * mismatch would still compile.
   */
  private CustomManualSettleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout Ly5, @NonNull LinearLayout ly1, @NonNull LinearLayout ly2,
      @NonNull LinearLayout ly3, @NonNull LinearLayout ly4, @NonNull ButtonLm rowFiveABtn,
      @NonNull ButtonLm rowFiveBBtn, @NonNull TextViewLm rowFourA, @NonNull ButtonLm rowFourABtn,
      @NonNull ButtonLm rowFourBBtn, @NonNull TextViewLm rowOneA, @NonNull TextViewLm rowOneB,
      @NonNull TextViewLm rowThreeA, @NonNull TextViewLm rowThreeB, @NonNull TextViewLm rowTwoA,
      @NonNull TextViewLm rowTwoB, @NonNull MaterialDivider teacherOnlineClassDivider,
      @NonNull TextViewLm titleA, @NonNull TextViewLm titleB, @NonNull LinearLayout titleLy,
      @NonNull FrameLayout vectorCircleBottom, @NonNull FrameLayout vectorCircleTop,
      @NonNull FrameLayout vectorStarBottom, @NonNull FrameLayout vectorStarTop) {
    this.rootView = rootView;
    this.Ly5 = Ly5;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.ly4 = ly4;
    this.rowFiveABtn = rowFiveABtn;
    this.rowFiveBBtn = rowFiveBBtn;
    this.rowFourA = rowFourA;
    this.rowFourABtn = rowFourABtn;
    this.rowFourBBtn = rowFourBBtn;
    this.rowOneA = rowOneA;
    this.rowOneB = rowOneB;
    this.rowThreeA = rowThreeA;
    this.rowThreeB = rowThreeB;
    this.rowTwoA = rowTwoA;
    this.rowTwoB = rowTwoB;
    this.teacherOnlineClassDivider = teacherOnlineClassDivider;
    this.titleA = titleA;
    this.titleB = titleB;
    this.titleLy = titleLy;
    this.vectorCircleBottom = vectorCircleBottom;
    this.vectorCircleTop = vectorCircleTop;
    this.vectorStarBottom = vectorStarBottom;
    this.vectorStarTop = vectorStarTop;
  }

  /**
   * Returns the stored ConstraintLayout, so callers can add it to a hierarchy or set it as content
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root gets no parent LayoutParams
   * and is left unattached for the caller to place.
   */
  @NonNull
  public static CustomManualSettleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, since addView is called on
   * it. When parent is given but attachToParent is false, parent only supplies LayoutParams and is
   * left unchanged.
   */
  @NonNull
  public static CustomManualSettleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent. That
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.custom_manual_settle_item, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a missing child throws while the root is already
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree. Children are searched below rootView, not in rootView itself, and each
   * view found must be of the field's declared class, or its assignment throws ClassCastException.
   */
  @NonNull
  public static CustomManualSettleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ly5 is checked first, so if it and later views are both missing, only R.id.Ly5 is
      // reported. Each run of bind names at most one missing id.
      id = R.id.Ly5;
      LinearLayout Ly5 = ViewBindings.findChildViewById(rootView, id);
      if (Ly5 == null) {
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

      id = R.id.row_five_a_btn;
      ButtonLm rowFiveABtn = ViewBindings.findChildViewById(rootView, id);
      if (rowFiveABtn == null) {
        break missingId;
      }

      id = R.id.row_five_b_btn;
      ButtonLm rowFiveBBtn = ViewBindings.findChildViewById(rootView, id);
      if (rowFiveBBtn == null) {
        break missingId;
      }

      id = R.id.row_four_a;
      TextViewLm rowFourA = ViewBindings.findChildViewById(rootView, id);
      if (rowFourA == null) {
        break missingId;
      }

      id = R.id.row_four_a_btn;
      ButtonLm rowFourABtn = ViewBindings.findChildViewById(rootView, id);
      if (rowFourABtn == null) {
        break missingId;
      }

      id = R.id.row_four_b_btn;
      ButtonLm rowFourBBtn = ViewBindings.findChildViewById(rootView, id);
      if (rowFourBBtn == null) {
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

      id = R.id.teacher_online_class_divider;
      // The view under this id must be a MaterialDivider from the Material Components library, not
      // a plain View, or this line throws ClassCastException.
      MaterialDivider teacherOnlineClassDivider = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineClassDivider == null) {
        break missingId;
      }

      id = R.id.title_a;
      TextViewLm titleA = ViewBindings.findChildViewById(rootView, id);
      if (titleA == null) {
        break missingId;
      }

      id = R.id.title_b;
      TextViewLm titleB = ViewBindings.findChildViewById(rootView, id);
      if (titleB == null) {
        break missingId;
      }

      id = R.id.title_ly;
      LinearLayout titleLy = ViewBindings.findChildViewById(rootView, id);
      if (titleLy == null) {
        break missingId;
      }

      id = R.id.vector_circle_bottom;
      FrameLayout vectorCircleBottom = ViewBindings.findChildViewById(rootView, id);
      if (vectorCircleBottom == null) {
        break missingId;
      }

      id = R.id.vector_circle_top;
      FrameLayout vectorCircleTop = ViewBindings.findChildViewById(rootView, id);
      if (vectorCircleTop == null) {
        break missingId;
      }

      id = R.id.vector_star_bottom;
      FrameLayout vectorStarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vectorStarBottom == null) {
        break missingId;
      }

      id = R.id.vector_star_top;
      FrameLayout vectorStarTop = ViewBindings.findChildViewById(rootView, id);
      if (vectorStarTop == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast requires rootView to be a
      // ConstraintLayout.
      return new CustomManualSettleItemBinding((ConstraintLayout) rootView, Ly5, ly1, ly2, ly3, ly4,
          rowFiveABtn, rowFiveBBtn, rowFourA, rowFourABtn, rowFourBBtn, rowOneA, rowOneB,
          rowThreeA, rowThreeB, rowTwoA, rowTwoB, teacherOnlineClassDivider, titleA, titleB,
          titleLy, vectorCircleBottom, vectorCircleTop, vectorStarBottom, vectorStarTop);
    }
    // getResourceName turns the numeric id into package:type/entry. For example, if every lookup
    // through row_four_a succeeds but row_four_a_btn is absent, the message ends with
    // id/row_four_a_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
