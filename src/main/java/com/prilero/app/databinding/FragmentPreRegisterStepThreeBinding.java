/*
 * Binds the fragment_pre_register_step_three layout to its FrameLayout root, an ExpandableRecycler
 * and a TextViewLm title. inflate inflates the layout, optionally adds it to a parent, then calls
 * bind. bind looks up the two ids in order and throws a NullPointerException naming the first one
 * not found, so a returned binding has both views.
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

public final class FragmentPreRegisterStepThreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableRecycler preRegisterStep3LevelListRecycler;

  @NonNull
  public final TextViewLm preRegisterStep3Title;

  private FragmentPreRegisterStepThreeBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableRecycler preRegisterStep3LevelListRecycler,
      @NonNull TextViewLm preRegisterStep3Title) {
    this.rootView = rootView;
    this.preRegisterStep3LevelListRecycler = preRegisterStep3LevelListRecycler;
    this.preRegisterStep3Title = preRegisterStep3Title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreRegisterStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreRegisterStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout root rather than the parent.
    // Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_pre_register_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreRegisterStepThreeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // This id is checked first, so if both views are missing, the error names
      // pre_register_step3_level_list_recycler and the title is never looked up.
      id = R.id.pre_register_step3_level_list_recycler;
      ExpandableRecycler preRegisterStep3LevelListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep3LevelListRecycler == null) {
        break missingId;
      }

      id = R.id.pre_register_step3_title;
      TextViewLm preRegisterStep3Title = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep3Title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new FragmentPreRegisterStepThreeBinding((FrameLayout) rootView,
          preRegisterStep3LevelListRecycler, preRegisterStep3Title);
    }
    // id still holds the missing view from the break, and getResourceName gives its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
