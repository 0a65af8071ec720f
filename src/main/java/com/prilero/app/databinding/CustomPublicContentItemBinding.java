/*
 * Wraps one inflated copy of the custom_public_content_item layout and keeps typed references to
 * thirteen of its child views, plus a private ConstraintLayout root. Callers either use one of the
 * two inflate overloads, both of which end in bind, or call bind on a view tree they already have.
 * bind looks up each child by id in a fixed order and calls the private constructor only once
 * every lookup has succeeded, so no public field is ever null. getRoot returns the outer
 * ConstraintLayout that the caller places on screen.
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

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomPublicContentItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final ButtonLm publicContentItemButton;

  @NonNull
  public final TextViewLm publicContentItemCode;

  @NonNull
  public final TextViewLm publicContentItemDate;

  @NonNull
  public final MaterialDivider publicContentItemDivider;

  @NonNull
  public final ConstraintLayout publicContentItemMiddle;

  @NonNull
  public final TextViewLm publicContentItemTextA;

  @NonNull
  public final TextViewLm publicContentItemTextB;

  @NonNull
  public final TextViewLm publicContentItemTextC;

  @NonNull
  public final TextViewLm publicContentItemTextD;

  @NonNull
  public final TextViewLm publicContentItemTextE;

  @NonNull
  public final LinearLayout publicContentItemTop;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CustomPublicContentItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ly1,
      @NonNull LinearLayout ly2, @NonNull ButtonLm publicContentItemButton,
      @NonNull TextViewLm publicContentItemCode, @NonNull TextViewLm publicContentItemDate,
      @NonNull MaterialDivider publicContentItemDivider, @NonNull ConstraintLayout publicContentItemMiddle,
      @NonNull TextViewLm publicContentItemTextA, @NonNull TextViewLm publicContentItemTextB,
      @NonNull TextViewLm publicContentItemTextC, @NonNull TextViewLm publicContentItemTextD,
      @NonNull TextViewLm publicContentItemTextE, @NonNull LinearLayout publicContentItemTop) {
    this.rootView = rootView;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.publicContentItemButton = publicContentItemButton;
    this.publicContentItemCode = publicContentItemCode;
    this.publicContentItemDate = publicContentItemDate;
    this.publicContentItemDivider = publicContentItemDivider;
    this.publicContentItemMiddle = publicContentItemMiddle;
    this.publicContentItemTextA = publicContentItemTextA;
    this.publicContentItemTextB = publicContentItemTextB;
    this.publicContentItemTextC = publicContentItemTextC;
    this.publicContentItemTextD = publicContentItemTextD;
    this.publicContentItemTextE = publicContentItemTextE;
    this.publicContentItemTop = publicContentItemTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root and nothing is
   * attached; the caller must add the returned root itself.
   */
  @NonNull
  public static CustomPublicContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while forcing attachToRoot to false gives the root layout
   * params suited to parent without adding it. The view is then added by hand only when
   * attachToParent is true, so a true flag requires a non-null parent.
   */
  @NonNull
  public static CustomPublicContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_public_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below the root rather than the
   * root itself. On success the root is cast to ConstraintLayout, which throws ClassCastException
   * if the layout's outer view is of another type.
   */
  @NonNull
  public static CustomPublicContentItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below while id still
    // holds the resource id that was just tried; the return inside the block is the only way out
    // on success.
    missingId: {
      // id is set before each lookup, so whenever a break happens it names the view being searched
      // for.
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

      // For example, if ly1 and ly2 are found but this lookup returns null, the break leaves id
      // equal to R.id.public_content_item_button, and the exception message ends with that entry's
      // resource name.
      id = R.id.public_content_item_button;
      ButtonLm publicContentItemButton = ViewBindings.findChildViewById(rootView, id);
      if (publicContentItemButton == null) {
        break missingId;
      }

      id = R.id.public_content_item_code;
      TextViewLm publicContentItemCode = ViewBindings.findChildViewById(rootView, id);
      if (publicContentItemCode == null) {
        break missingId;
      }

      id = R.id.public_content_item_date;
      TextViewLm publicContentItemDate = ViewBindings.findChildViewById(rootView, id);
      if (publicContentItemDate == null) {
        break missingId;
      }

      id = R.id.public_content_item_divider;
      MaterialDivider publicContentItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (publicContentItemDivider == null) {
        break missingId;
      }

      id = R.id.public_content_item_middle;
      ConstraintLayout publicContentItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (publicContentItemMiddle == null) {
        break missingId;
      }

      id = R.id.public_content_item_text_a;
      TextViewLm publicContentItemTextA = ViewBindings.findChildViewById(rootView, id);
      if (publicContentItemTextA == null) {
        break missingId;
      }

      id = R.id.public_content_item_text_b;
      TextViewLm publicContentItemTextB = ViewBindings.findChildViewById(rootView, id);
      if (publicContentItemTextB == null) {
        break missingId;
      }

      id = R.id.public_content_item_text_c;
      TextViewLm publicContentItemTextC = ViewBindings.findChildViewById(rootView, id);
      if (publicContentItemTextC == null) {
        break missingId;
      }

      id = R.id.public_content_item_text_d;
      TextViewLm publicContentItemTextD = ViewBindings.findChildViewById(rootView, id);
      if (publicContentItemTextD == null) {
        break missingId;
      }

      id = R.id.public_content_item_text_e;
      TextViewLm publicContentItemTextE = ViewBindings.findChildViewById(rootView, id);
      if (publicContentItemTextE == null) {
        break missingId;
      }

      id = R.id.public_content_item_top;
      LinearLayout publicContentItemTop = ViewBindings.findChildViewById(rootView, id);
      if (publicContentItemTop == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the order of the
      // lookups above.
      return new CustomPublicContentItemBinding((ConstraintLayout) rootView, ly1, ly2,
          publicContentItemButton, publicContentItemCode, publicContentItemDate,
          publicContentItemDivider, publicContentItemMiddle, publicContentItemTextA,
          publicContentItemTextB, publicContentItemTextC, publicContentItemTextD,
          publicContentItemTextE, publicContentItemTop);
    }
    // getResourceName turns the numeric id into its package:type/entry text, so the message names
    // the layout id instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
