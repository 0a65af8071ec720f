/*
 * Gives typed access to the views of the activity_polling_save layout, whose root is a
 * LinearLayout. The layout holds an app bar with a nested toolbar binding, a description field
 * with its label, a list with a shimmer list, a summary inside a CoordinatorLayout, and a save
 * button. Both inflate overloads end in bind. bind looks up every required child in a fixed
 * sequence and either builds the binding through the private constructor or throws a
 * NullPointerException that names the first missing id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.TextViewIcon;

public final class ActivityPollingSaveBinding implements ViewBinding {
  /**
   * Unlike the other screens, the root here is a LinearLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The same object as rootView, obtained in bind by casting the root.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ButtonLm pollingSaveBtn;

  @NonNull
  public final EditTextLM pollingSaveDescription;

  @NonNull
  public final TextViewIcon pollingSaveDescriptionLabel;

  @NonNull
  public final LinearLayout pollingSaveDescriptionLayout;

  @NonNull
  public final ExpandableRecycler pollingSaveRecycler;

  @NonNull
  public final ExpandableRecycler pollingSaveShimmer;

  @NonNull
  public final SummaryViewCustom pollingSaveSummary;

  @NonNull
  public final FrameLayout pollingSaveSummaryLayout;

  /**
   * The CoordinatorLayout found by its own id; it is a child of the root, not the root itself.
   */
  @NonNull
  public final CoordinatorLayout pollingSaveSummaryMainLayout;

  /**
   * A nested binding over the included toolbar, so its children are reached with types rather than
   * by id.
   */
  @NonNull
  public final CustomToolbarBinding pollingSaveToolbar;

  /**
   * Private, so bind is the only caller, and bind passes only non-null views.
   */
  private ActivityPollingSaveBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout main, @NonNull ButtonLm pollingSaveBtn,
      @NonNull EditTextLM pollingSaveDescription,
      @NonNull TextViewIcon pollingSaveDescriptionLabel,
      @NonNull LinearLayout pollingSaveDescriptionLayout,
      @NonNull ExpandableRecycler pollingSaveRecycler,
      @NonNull ExpandableRecycler pollingSaveShimmer, @NonNull SummaryViewCustom pollingSaveSummary,
      @NonNull FrameLayout pollingSaveSummaryLayout,
      @NonNull CoordinatorLayout pollingSaveSummaryMainLayout,
      @NonNull CustomToolbarBinding pollingSaveToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.main = main;
    this.pollingSaveBtn = pollingSaveBtn;
    this.pollingSaveDescription = pollingSaveDescription;
    this.pollingSaveDescriptionLabel = pollingSaveDescriptionLabel;
    this.pollingSaveDescriptionLayout = pollingSaveDescriptionLayout;
    this.pollingSaveRecycler = pollingSaveRecycler;
    this.pollingSaveShimmer = pollingSaveShimmer;
    this.pollingSaveSummary = pollingSaveSummary;
    this.pollingSaveSummaryLayout = pollingSaveSummaryLayout;
    this.pollingSaveSummaryMainLayout = pollingSaveSummaryMainLayout;
    this.pollingSaveToolbar = pollingSaveToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollingSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollingSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so inflate returns the layout root itself; when attachToParent is
    // true, addView adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_polling_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollingSaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported when more than one view is missing.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The cast runs only after the appbar lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.polling_save_btn;
      ButtonLm pollingSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (pollingSaveBtn == null) {
        break missingId;
      }

      id = R.id.polling_save_description;
      EditTextLM pollingSaveDescription = ViewBindings.findChildViewById(rootView, id);
      if (pollingSaveDescription == null) {
        break missingId;
      }

      id = R.id.polling_save_description_label;
      TextViewIcon pollingSaveDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (pollingSaveDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.polling_save_description_layout;
      LinearLayout pollingSaveDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollingSaveDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.polling_save_recycler;
      ExpandableRecycler pollingSaveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pollingSaveRecycler == null) {
        break missingId;
      }

      // A separate ExpandableRecycler from pollingSaveRecycler, found under its own id.
      id = R.id.polling_save_shimmer;
      ExpandableRecycler pollingSaveShimmer = ViewBindings.findChildViewById(rootView, id);
      if (pollingSaveShimmer == null) {
        break missingId;
      }

      id = R.id.polling_save_summary;
      SummaryViewCustom pollingSaveSummary = ViewBindings.findChildViewById(rootView, id);
      if (pollingSaveSummary == null) {
        break missingId;
      }

      id = R.id.polling_save_summary_layout;
      FrameLayout pollingSaveSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollingSaveSummaryLayout == null) {
        break missingId;
      }

      id = R.id.polling_save_summary_main_layout;
      CoordinatorLayout pollingSaveSummaryMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollingSaveSummaryMainLayout == null) {
        break missingId;
      }

      id = R.id.polling_save_toolbar;
      View pollingSaveToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pollingSaveToolbar == null) {
        break missingId;
      }
      // The include is bound last, after all other lookups succeed, so its lookups run only once
      // the rest of the layout has been found.
      CustomToolbarBinding binding_pollingSaveToolbar = CustomToolbarBinding.bind(pollingSaveToolbar);

      return new ActivityPollingSaveBinding((LinearLayout) rootView, appbar, main, pollingSaveBtn,
          pollingSaveDescription, pollingSaveDescriptionLabel, pollingSaveDescriptionLayout,
          pollingSaveRecycler, pollingSaveShimmer, pollingSaveSummary, pollingSaveSummaryLayout,
          pollingSaveSummaryMainLayout, binding_pollingSaveToolbar);
    }
    // For example, a missing polling_save_summary leaves id at R.id.polling_save_summary, and the
    // message ends in ":id/polling_save_summary".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
