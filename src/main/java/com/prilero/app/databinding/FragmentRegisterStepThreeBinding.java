/*
 * Binds the fragment_register_step_three layout, whose root is a FrameLayout rather than a
 * LinearLayout, to two typed fields: an ExpandableRecycler and a TextViewLm. bind finds both among
 * the root's descendants and builds the binding only if both exist, throwing a
 * NullPointerException with the missing id otherwise; the inflate methods inflate the layout and
 * hand the root to bind.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class FragmentRegisterStepThreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableRecycler registerStep3ClassListRecycler;

  @NonNull
  public final TextViewLm registerStep3Title;

  private FragmentRegisterStepThreeBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableRecycler registerStep3ClassListRecycler,
      @NonNull TextViewLm registerStep3Title) {
    this.rootView = rootView;
    this.registerStep3ClassListRecycler = registerStep3ClassListRecycler;
    this.registerStep3Title = registerStep3Title;
  }

  /**
   * Returns FrameLayout to match the cast in bind; a root of any other type passed to bind throws
   * ClassCastException once both children are found.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view itself; with true the inflater would return
    // the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_register_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterStepThreeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Order decides the reported id: a root lacking both children reports
      // register_step3_class_list_recycler.
      id = R.id.register_step3_class_list_recycler;
      ExpandableRecycler registerStep3ClassListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (registerStep3ClassListRecycler == null) {
        break missingId;
      }

      id = R.id.register_step3_title;
      TextViewLm registerStep3Title = ViewBindings.findChildViewById(rootView, id);
      if (registerStep3Title == null) {
        break missingId;
      }

      return new FragmentRegisterStepThreeBinding((FrameLayout) rootView,
          registerStep3ClassListRecycler, registerStep3Title);
    }
    // The message carries the full resource name of the missing view, for example "Missing
    // required view with ID: com.prilero.app:id/register_step3_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
