/*
 * Collects the four required child views of the fragment_register_step_one layout, whose root is a
 * LinearLayout, into final typed fields. Both inflate methods funnel into bind, which checks the
 * children in a fixed order and builds the binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.TextViewIcon;

public final class FragmentRegisterStepOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two fields share the CarouselCustom type, so the constructor call in bind must keep branch
   * list and term list in their own parameter positions; swapping them would still compile.
   */
  @NonNull
  public final CarouselCustom registerStep1BranchList;

  @NonNull
  public final ConstraintLayout registerStep1ImageLayout;

  @NonNull
  public final CarouselCustom registerStep1TermList;

  @NonNull
  public final TextViewIcon registerStep1Today;

  private FragmentRegisterStepOneBinding(@NonNull LinearLayout rootView,
      @NonNull CarouselCustom registerStep1BranchList,
      @NonNull ConstraintLayout registerStep1ImageLayout,
      @NonNull CarouselCustom registerStep1TermList, @NonNull TextViewIcon registerStep1Today) {
    this.rootView = rootView;
    this.registerStep1BranchList = registerStep1BranchList;
    this.registerStep1ImageLayout = registerStep1ImageLayout;
    this.registerStep1TermList = registerStep1TermList;
    this.registerStep1Today = registerStep1Today;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching, when asked, is done by
    // addView so that bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_register_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterStepOneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // With several views absent, only the first in this order is reported; a layout missing both
      // register_step1_term_list and register_step1_today fails naming register_step1_term_list.
      id = R.id.register_step1_branch_list;
      CarouselCustom registerStep1BranchList = ViewBindings.findChildViewById(rootView, id);
      if (registerStep1BranchList == null) {
        break missingId;
      }

      id = R.id.register_step1_image_layout;
      ConstraintLayout registerStep1ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerStep1ImageLayout == null) {
        break missingId;
      }

      id = R.id.register_step1_term_list;
      CarouselCustom registerStep1TermList = ViewBindings.findChildViewById(rootView, id);
      if (registerStep1TermList == null) {
        break missingId;
      }

      id = R.id.register_step1_today;
      TextViewIcon registerStep1Today = ViewBindings.findChildViewById(rootView, id);
      if (registerStep1Today == null) {
        break missingId;
      }

      return new FragmentRegisterStepOneBinding((LinearLayout) rootView, registerStep1BranchList,
          registerStep1ImageLayout, registerStep1TermList, registerStep1Today);
    }
    // getResourceName turns the int id into a name like com.prilero.app:id/register_step1_today,
    // and throws Resources.NotFoundException for an id unknown to the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
