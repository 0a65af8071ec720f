/*
 * Binds the personnel document screen, which holds a TabLayout, a ViewPager2 and a shadow
 * FrameLayout on a ConstraintLayout root. inflate builds R.layout.activity_personnel_document and
 * passes its root to bind. bind checks each required view and either returns an instance holding
 * them or throws for the first one missing. This class only stores the references and does not
 * connect the tabs to the pager.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilero.app.R;

public final class ActivityPersonnelDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPersonnelDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull FrameLayout shadow, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.main = main;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonnelDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonnelDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personnel_document, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonnelDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main is taken before any lookup, while id is still unassigned; Java accepts this because
      // every break below follows an assignment to id, so the error path always has an ID to
      // report.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // shadow, tab_layout and view_pager are checked in that order, so when more than one is
      // missing the message names the earliest.
      id = R.id.shadow;
      FrameLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPersonnelDocumentBinding((ConstraintLayout) rootView, main, shadow,
          tabLayout, viewPager);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message, and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
