/*
 * Gives typed access to the two views of the bottom_sheet_session_list layout, an
 * ExpandableRecycler and a TextViewLm under a ConstraintLayout root. inflate builds the tree and
 * calls bind, which finds both children by id and returns a binding only if neither is missing.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Auto-generated class from xml file named bottom_sheet_session_list.xml. Do NOT modify.
 */
public final class BottomSheetSessionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableRecycler list;

  @NonNull
  public final TextViewLm title;

  private BottomSheetSessionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableRecycler list, @NonNull TextViewLm title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; parent only shapes its layout params. It is added
    // to parent afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSessionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // list is checked before title, so if both are absent the exception names list.
    missingId: {
      id = R.id.list;
      ExpandableRecycler list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewLm title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a ConstraintLayout.
      return new BottomSheetSessionListBinding((ConstraintLayout) rootView, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
