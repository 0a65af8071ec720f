/*
 * Binds the views of the bottom_sheet_widget_order_list layout. inflate creates the layout and
 * passes its root to bind. bind finds four descendants by id and uses the root itself as main. A
 * missing id stops binding with a NullPointerException naming it, and a root that is not a
 * ConstraintLayout stops it with a ClassCastException.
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
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.ReorderableLinearLayout;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetWidgetOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bsLayout;

  /**
   * Same object as getRoot(): bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextViewLm text;

  @NonNull
  public final ReorderableLinearLayout widgetOrderListLayout;

  @NonNull
  public final ButtonLoadingCustom widgetOrderSave;

  private BottomSheetWidgetOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bsLayout, @NonNull ConstraintLayout main, @NonNull TextViewLm text,
      @NonNull ReorderableLinearLayout widgetOrderListLayout,
      @NonNull ButtonLoadingCustom widgetOrderSave) {
    this.rootView = rootView;
    this.bsLayout = bsLayout;
    this.main = main;
    this.text = text;
    this.widgetOrderListLayout = widgetOrderListLayout;
    this.widgetOrderSave = widgetOrderSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWidgetOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is then added through
   * parent.addView.
   */
  @NonNull
  public static BottomSheetWidgetOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the new root while a given parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_widget_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWidgetOrderListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so at a break it names the view that was not found; the error
    // below reads it.
    missingId: {
      id = R.id.bs_layout;
      LinearLayout bsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsLayout == null) {
        break missingId;
      }

      // The root is taken directly because a descendant search skips it. This cast runs after the
      // bs_layout lookup, so a wrong root type fails here, before text and the later ids are
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.text;
      TextViewLm text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.widget_order_list_layout;
      ReorderableLinearLayout widgetOrderListLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetOrderListLayout == null) {
        break missingId;
      }

      id = R.id.widget_order_save;
      ButtonLoadingCustom widgetOrderSave = ViewBindings.findChildViewById(rootView, id);
      if (widgetOrderSave == null) {
        break missingId;
      }

      // rootView is passed both as the root and as main, so both fields reference one view.
      return new BottomSheetWidgetOrderListBinding((ConstraintLayout) rootView, bsLayout, main,
          text, widgetOrderListLayout, widgetOrderSave);
    }
    // The failing id's resource name is put into the exception message so the missing layout entry
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
