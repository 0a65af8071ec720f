/*
 * Gives typed access to the three views of the bottom_sheet_select_time_interview layout: a
 * ButtonLm, a LinearLayout and an ExpandableRecycler under a ConstraintLayout root. Both inflate
 * overloads end in bind, which finds each child by id and returns a binding only when none is
 * missing.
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

/**
 * Auto-generated class from xml file named bottom_sheet_select_time_interview.xml. Do NOT modify.
 */
public final class BottomSheetSelectTimeInterviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm btnConfirm;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ExpandableRecycler recycler;

  private BottomSheetSelectTimeInterviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm btnConfirm, @NonNull LinearLayout mainLayout,
      @NonNull ExpandableRecycler recycler) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.mainLayout = mainLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectTimeInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectTimeInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_select_time_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectTimeInterviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // If btnConfirm and main_layout are found but recycler is not, id is R.id.recycler at the
    // break, so the exception names recycler.
    missingId: {
      id = R.id.btnConfirm;
      ButtonLm btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new BottomSheetSelectTimeInterviewBinding((ConstraintLayout) rootView, btnConfirm,
          mainLayout, recycler);
    }
    // Reached only through a break; the thrown NullPointerException carries the resource name in
    // package:type/entry form, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
