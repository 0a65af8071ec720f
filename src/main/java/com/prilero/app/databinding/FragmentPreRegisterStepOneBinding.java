/*
 * Binds the fragment_pre_register_step_one layout: inflate or bind yields an object whose final
 * fields hold its NestedScrollView root and four child views, two of them CarouselCustom. bind
 * finds each id in turn and throws a NullPointerException naming the first one missing, so a
 * returned binding always has every view.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.TextViewIcon;

public final class FragmentPreRegisterStepOneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CarouselCustom preRegisterStep1BranchList;

  @NonNull
  public final ConstraintLayout preRegisterStep1ImageLayout;

  @NonNull
  public final CarouselCustom preRegisterStep1TermList;

  @NonNull
  public final TextViewIcon preRegisterStep1Today;

  /**
   * The two CarouselCustom arguments share a type, so swapping the branch list and the term list
   * in bind's call would still compile. Each field would then hold the other's view.
   */
  private FragmentPreRegisterStepOneBinding(@NonNull NestedScrollView rootView,
      @NonNull CarouselCustom preRegisterStep1BranchList,
      @NonNull ConstraintLayout preRegisterStep1ImageLayout,
      @NonNull CarouselCustom preRegisterStep1TermList,
      @NonNull TextViewIcon preRegisterStep1Today) {
    this.rootView = rootView;
    this.preRegisterStep1BranchList = preRegisterStep1BranchList;
    this.preRegisterStep1ImageLayout = preRegisterStep1ImageLayout;
    this.preRegisterStep1TermList = preRegisterStep1TermList;
    this.preRegisterStep1Today = preRegisterStep1Today;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens by hand below. This keeps the
    // bound view the inflated NestedScrollView rather than the parent that inflate with attach
    // true would return. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pre_register_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreRegisterStepOneBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // The four lookups run in field order. For example, if only pre_register_step1_today were
      // absent, three lookups would pass, id would hold its id at the break, and the error would
      // name it.
      id = R.id.pre_register_step1_branch_list;
      CarouselCustom preRegisterStep1BranchList = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep1BranchList == null) {
        break missingId;
      }

      id = R.id.pre_register_step1_image_layout;
      ConstraintLayout preRegisterStep1ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep1ImageLayout == null) {
        break missingId;
      }

      id = R.id.pre_register_step1_term_list;
      CarouselCustom preRegisterStep1TermList = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep1TermList == null) {
        break missingId;
      }

      id = R.id.pre_register_step1_today;
      TextViewIcon preRegisterStep1Today = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep1Today == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView, and
      // that happens only after all four children have been found.
      return new FragmentPreRegisterStepOneBinding((NestedScrollView) rootView,
          preRegisterStep1BranchList, preRegisterStep1ImageLayout, preRegisterStep1TermList,
          preRegisterStep1Today);
    }
    // This line is reached only through a break, and getResourceName gives the missing id in the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
