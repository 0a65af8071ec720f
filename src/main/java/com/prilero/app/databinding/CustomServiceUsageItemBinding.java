/*
 * Binds the custom_service_usage_item layout, whose root is a ConstraintLayout, exposing a branch
 * text view and three sets of four fields for exam, register and sms. The inflate overloads
 * inflate the layout and hand its root to bind. bind finds the thirteen children by ID in field
 * order, throws naming the first missing one, and otherwise builds the binding through the private
 * constructor. bind may also be given a root inflated elsewhere, as long as it is a
 * ConstraintLayout with all thirteen IDs beneath it.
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

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomServiceUsageItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which is typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm branch;

  /**
   * The exam, register and sms sets each hold a LinearLayout named Layout, a TextViewLm named
   * Text, a FrameLayout named Top and a TextViewLm named Value; like branch, each of these fields
   * is non-null once bind returns.
   */
  @NonNull
  public final LinearLayout planExamLayout;

  @NonNull
  public final TextViewLm planExamText;

  @NonNull
  public final FrameLayout planExamTop;

  @NonNull
  public final TextViewLm planExamValue;

  @NonNull
  public final LinearLayout planRegisterLayout;

  @NonNull
  public final TextViewLm planRegisterText;

  @NonNull
  public final FrameLayout planRegisterTop;

  @NonNull
  public final TextViewLm planRegisterValue;

  @NonNull
  public final LinearLayout planSmsLayout;

  @NonNull
  public final TextViewLm planSmsText;

  @NonNull
  public final FrameLayout planSmsTop;

  @NonNull
  public final TextViewLm planSmsValue;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameter order must match both
   * the field list and the argument list in bind, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private CustomServiceUsageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm branch, @NonNull LinearLayout planExamLayout,
      @NonNull TextViewLm planExamText, @NonNull FrameLayout planExamTop,
      @NonNull TextViewLm planExamValue, @NonNull LinearLayout planRegisterLayout,
      @NonNull TextViewLm planRegisterText, @NonNull FrameLayout planRegisterTop,
      @NonNull TextViewLm planRegisterValue, @NonNull LinearLayout planSmsLayout,
      @NonNull TextViewLm planSmsText, @NonNull FrameLayout planSmsTop,
      @NonNull TextViewLm planSmsValue) {
    this.rootView = rootView;
    this.branch = branch;
    this.planExamLayout = planExamLayout;
    this.planExamText = planExamText;
    this.planExamTop = planExamTop;
    this.planExamValue = planExamValue;
    this.planRegisterLayout = planRegisterLayout;
    this.planRegisterText = planRegisterText;
    this.planRegisterTop = planRegisterTop;
    this.planRegisterValue = planRegisterValue;
    this.planSmsLayout = planSmsLayout;
    this.planSmsText = planSmsText;
    this.planSmsTop = planSmsTop;
    this.planSmsValue = planSmsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is not attached; an item
   * that will be placed in a ViewGroup can use the three-argument overload so its layout
   * attributes are applied.
   */
  @NonNull
  public static CustomServiceUsageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomServiceUsageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root rather than parent,
    // which is what bind needs; parent may be null here as long as attachToParent is false.
    View root = inflater.inflate(R.layout.custom_service_usage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomServiceUsageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a view is null the break leaves id
    // naming it. For example, with planRegisterTop absent, the first seven lookups succeed, the
    // eighth returns null, and the message names R.id.planRegisterTop.
    missingId: {
      id = R.id.branch;
      TextViewLm branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.planExamLayout;
      LinearLayout planExamLayout = ViewBindings.findChildViewById(rootView, id);
      if (planExamLayout == null) {
        break missingId;
      }

      id = R.id.planExamText;
      TextViewLm planExamText = ViewBindings.findChildViewById(rootView, id);
      if (planExamText == null) {
        break missingId;
      }

      id = R.id.planExamTop;
      FrameLayout planExamTop = ViewBindings.findChildViewById(rootView, id);
      if (planExamTop == null) {
        break missingId;
      }

      id = R.id.planExamValue;
      TextViewLm planExamValue = ViewBindings.findChildViewById(rootView, id);
      if (planExamValue == null) {
        break missingId;
      }

      id = R.id.planRegisterLayout;
      LinearLayout planRegisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (planRegisterLayout == null) {
        break missingId;
      }

      id = R.id.planRegisterText;
      TextViewLm planRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (planRegisterText == null) {
        break missingId;
      }

      id = R.id.planRegisterTop;
      FrameLayout planRegisterTop = ViewBindings.findChildViewById(rootView, id);
      if (planRegisterTop == null) {
        break missingId;
      }

      id = R.id.planRegisterValue;
      TextViewLm planRegisterValue = ViewBindings.findChildViewById(rootView, id);
      if (planRegisterValue == null) {
        break missingId;
      }

      id = R.id.planSmsLayout;
      LinearLayout planSmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (planSmsLayout == null) {
        break missingId;
      }

      id = R.id.planSmsText;
      TextViewLm planSmsText = ViewBindings.findChildViewById(rootView, id);
      if (planSmsText == null) {
        break missingId;
      }

      id = R.id.planSmsTop;
      FrameLayout planSmsTop = ViewBindings.findChildViewById(rootView, id);
      if (planSmsTop == null) {
        break missingId;
      }

      id = R.id.planSmsValue;
      TextViewLm planSmsValue = ViewBindings.findChildViewById(rootView, id);
      if (planSmsValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // every child was found.
      return new CustomServiceUsageItemBinding((ConstraintLayout) rootView, branch, planExamLayout,
          planExamText, planExamTop, planExamValue, planRegisterLayout, planRegisterText,
          planRegisterTop, planRegisterValue, planSmsLayout, planSmsText, planSmsTop,
          planSmsValue);
    }
    // Reached only through a break; getResourceName converts the int ID to its resource name so
    // the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
