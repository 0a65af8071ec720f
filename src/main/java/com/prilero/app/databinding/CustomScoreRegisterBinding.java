/*
 * Holds typed references to the views of the custom_score_register layout, whose root is a
 * LinearLayout, so callers reach each child through a final field instead of looking it up by ID.
 * Both inflate overloads inflate that layout and hand the root to bind. bind finds every required
 * child by ID, stops at the first one not found and throws, and otherwise builds the binding
 * through the private constructor. bind can also be given a root that was inflated elsewhere, as
 * long as it is a LinearLayout with all twenty-three IDs beneath it. The fields are set once in
 * the constructor and never reassigned.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Implements ViewBinding so that code which only knows the interface can still obtain the layout
 * root through getRoot.
 */
public final class CustomScoreRegisterBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to LinearLayout; it is private and reached only through
   * getRoot, whose return type narrows ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds one child that bind found under the root by its resource ID;
   * none can be null, because bind throws instead of constructing a binding with a missing view.
   */
  @NonNull
  public final ImageView customRegisterScoreConfirmIcon;

  @NonNull
  public final TextViewLm customRegisterScoreConfirmText;

  @NonNull
  public final ImageView customRegisterScoreCup;

  @NonNull
  public final EditTextLM customRegisterScoreDescription;

  @NonNull
  public final TextViewLm customRegisterScoreRank;

  @NonNull
  public final TextViewLm customRegisterScoreStatus;

  @NonNull
  public final TextViewLm customRegisterScoreTitle;

  @NonNull
  public final CheckBox customRegisterScoreTop;

  @NonNull
  public final TextViewLm customRegisterScoreTopTitle;

  @NonNull
  public final TextViewIcon customScoreRegisterDeleteGrade;

  @NonNull
  public final MaterialDivider customScoreRegisterDivider;

  @NonNull
  public final TextViewLm customScoreRegisterFatherName;

  @NonNull
  public final ExpandableRecycler customScoreRegisterRecycler;

  @NonNull
  public final LinearLayout gradeListFooter;

  @NonNull
  public final TextViewLm gradeListFooterSum;

  @NonNull
  public final TextViewLm gradeListFooterTitle;

  @NonNull
  public final LinearLayout gradeListHeader;

  @NonNull
  public final TextViewLm gradeListItemHeaderGrade;

  @NonNull
  public final TextViewLm gradeListItemMax;

  @NonNull
  public final TextViewLm gradeListItemTitle;

  /**
   * Its ID, R.id.linear_Lay_1, is spelled with a capital L, unlike linear_lay_2 and linear_lay_3,
   * so that exact casing must be kept wherever the ID is referenced.
   */
  @NonNull
  public final ConstraintLayout linearLay1;

  @NonNull
  public final LinearLayout linearLay2;

  @NonNull
  public final LinearLayout linearLay3;

  /**
   * Private so that instances come only from bind, after every view has been checked. The
   * parameter order matches the field list and the argument list in bind, and many parameters
   * share the TextViewLm type, so a swapped pair would still compile; adding a view means changing
   * all three places in step.
   */
  private CustomScoreRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customRegisterScoreConfirmIcon,
      @NonNull TextViewLm customRegisterScoreConfirmText, @NonNull ImageView customRegisterScoreCup,
      @NonNull EditTextLM customRegisterScoreDescription,
      @NonNull TextViewLm customRegisterScoreRank, @NonNull TextViewLm customRegisterScoreStatus,
      @NonNull TextViewLm customRegisterScoreTitle, @NonNull CheckBox customRegisterScoreTop,
      @NonNull TextViewLm customRegisterScoreTopTitle,
      @NonNull TextViewIcon customScoreRegisterDeleteGrade,
      @NonNull MaterialDivider customScoreRegisterDivider,
      @NonNull TextViewLm customScoreRegisterFatherName,
      @NonNull ExpandableRecycler customScoreRegisterRecycler,
      @NonNull LinearLayout gradeListFooter, @NonNull TextViewLm gradeListFooterSum,
      @NonNull TextViewLm gradeListFooterTitle, @NonNull LinearLayout gradeListHeader,
      @NonNull TextViewLm gradeListItemHeaderGrade, @NonNull TextViewLm gradeListItemMax,
      @NonNull TextViewLm gradeListItemTitle, @NonNull ConstraintLayout linearLay1,
      @NonNull LinearLayout linearLay2, @NonNull LinearLayout linearLay3) {
    this.rootView = rootView;
    this.customRegisterScoreConfirmIcon = customRegisterScoreConfirmIcon;
    this.customRegisterScoreConfirmText = customRegisterScoreConfirmText;
    this.customRegisterScoreCup = customRegisterScoreCup;
    this.customRegisterScoreDescription = customRegisterScoreDescription;
    this.customRegisterScoreRank = customRegisterScoreRank;
    this.customRegisterScoreStatus = customRegisterScoreStatus;
    this.customRegisterScoreTitle = customRegisterScoreTitle;
    this.customRegisterScoreTop = customRegisterScoreTop;
    this.customRegisterScoreTopTitle = customRegisterScoreTopTitle;
    this.customScoreRegisterDeleteGrade = customScoreRegisterDeleteGrade;
    this.customScoreRegisterDivider = customScoreRegisterDivider;
    this.customScoreRegisterFatherName = customScoreRegisterFatherName;
    this.customScoreRegisterRecycler = customScoreRegisterRecycler;
    this.gradeListFooter = gradeListFooter;
    this.gradeListFooterSum = gradeListFooterSum;
    this.gradeListFooterTitle = gradeListFooterTitle;
    this.gradeListHeader = gradeListHeader;
    this.gradeListItemHeaderGrade = gradeListItemHeaderGrade;
    this.gradeListItemMax = gradeListItemMax;
    this.gradeListItemTitle = gradeListItemTitle;
    this.linearLay1 = linearLay1;
    this.linearLay2 = linearLay2;
    this.linearLay3 = linearLay3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static CustomScoreRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomScoreRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the inflater returns this layout's own root rather
    // than parent, which is the view bind needs; a non-null parent is still used to create
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.custom_score_register, parent, false);
    // Attaching is done here, after inflation; passing true together with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomScoreRegisterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed and can be named in the exception.
    int id;
    // Breaking out of this block is the only way to reach the throw below; if every lookup
    // succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.custom_register_score_confirm_icon;
      // Lookups run in field order, and the first null ends the search, so only the first missing
      // view is reported. findChildViewById searches rootView's descendants; if the view found has
      // a different class than the local's type, the assignment throws ClassCastException instead
      // of the missing-view error.
      ImageView customRegisterScoreConfirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (customRegisterScoreConfirmIcon == null) {
        break missingId;
      }

      id = R.id.custom_register_score_confirm_text;
      TextViewLm customRegisterScoreConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (customRegisterScoreConfirmText == null) {
        break missingId;
      }

      id = R.id.custom_register_score_cup;
      // For example, if custom_register_score_cup is absent, the first two lookups succeed, this
      // one returns null, id still equals R.id.custom_register_score_cup, and the exception
      // message names that ID.
      ImageView customRegisterScoreCup = ViewBindings.findChildViewById(rootView, id);
      if (customRegisterScoreCup == null) {
        break missingId;
      }

      id = R.id.custom_register_score_description;
      EditTextLM customRegisterScoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (customRegisterScoreDescription == null) {
        break missingId;
      }

      id = R.id.custom_register_score_rank;
      TextViewLm customRegisterScoreRank = ViewBindings.findChildViewById(rootView, id);
      if (customRegisterScoreRank == null) {
        break missingId;
      }

      id = R.id.custom_register_score_status;
      TextViewLm customRegisterScoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (customRegisterScoreStatus == null) {
        break missingId;
      }

      id = R.id.custom_register_score_title;
      TextViewLm customRegisterScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (customRegisterScoreTitle == null) {
        break missingId;
      }

      id = R.id.custom_register_score_top;
      CheckBox customRegisterScoreTop = ViewBindings.findChildViewById(rootView, id);
      if (customRegisterScoreTop == null) {
        break missingId;
      }

      id = R.id.custom_register_score_top_title;
      TextViewLm customRegisterScoreTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (customRegisterScoreTopTitle == null) {
        break missingId;
      }

      id = R.id.custom_score_register_delete_grade;
      TextViewIcon customScoreRegisterDeleteGrade = ViewBindings.findChildViewById(rootView, id);
      if (customScoreRegisterDeleteGrade == null) {
        break missingId;
      }

      id = R.id.custom_score_register_divider;
      MaterialDivider customScoreRegisterDivider = ViewBindings.findChildViewById(rootView, id);
      if (customScoreRegisterDivider == null) {
        break missingId;
      }

      id = R.id.custom_score_register_father_name;
      TextViewLm customScoreRegisterFatherName = ViewBindings.findChildViewById(rootView, id);
      if (customScoreRegisterFatherName == null) {
        break missingId;
      }

      id = R.id.custom_score_register_recycler;
      ExpandableRecycler customScoreRegisterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (customScoreRegisterRecycler == null) {
        break missingId;
      }

      id = R.id.grade_list_footer;
      LinearLayout gradeListFooter = ViewBindings.findChildViewById(rootView, id);
      if (gradeListFooter == null) {
        break missingId;
      }

      id = R.id.grade_list_footer_sum;
      TextViewLm gradeListFooterSum = ViewBindings.findChildViewById(rootView, id);
      if (gradeListFooterSum == null) {
        break missingId;
      }

      id = R.id.grade_list_footer_title;
      TextViewLm gradeListFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (gradeListFooterTitle == null) {
        break missingId;
      }

      id = R.id.grade_list_header;
      LinearLayout gradeListHeader = ViewBindings.findChildViewById(rootView, id);
      if (gradeListHeader == null) {
        break missingId;
      }

      id = R.id.grade_list_item_header_grade;
      TextViewLm gradeListItemHeaderGrade = ViewBindings.findChildViewById(rootView, id);
      if (gradeListItemHeaderGrade == null) {
        break missingId;
      }

      id = R.id.grade_list_item_max;
      TextViewLm gradeListItemMax = ViewBindings.findChildViewById(rootView, id);
      if (gradeListItemMax == null) {
        break missingId;
      }

      id = R.id.grade_list_item_title;
      TextViewLm gradeListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (gradeListItemTitle == null) {
        break missingId;
      }

      id = R.id.linear_Lay_1;
      ConstraintLayout linearLay1 = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the root given to bind to be a LinearLayout; any other root throws
      // ClassCastException here, even after every lookup has succeeded.
      return new CustomScoreRegisterBinding((LinearLayout) rootView, customRegisterScoreConfirmIcon,
          customRegisterScoreConfirmText, customRegisterScoreCup, customRegisterScoreDescription,
          customRegisterScoreRank, customRegisterScoreStatus, customRegisterScoreTitle,
          customRegisterScoreTop, customRegisterScoreTopTitle, customScoreRegisterDeleteGrade,
          customScoreRegisterDivider, customScoreRegisterFatherName, customScoreRegisterRecycler,
          gradeListFooter, gradeListFooterSum, gradeListFooterTitle, gradeListHeader,
          gradeListItemHeaderGrade, gradeListItemMax, gradeListItemTitle, linearLay1, linearLay2,
          linearLay3);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
