/*
 * Gives typed access to the views of the student certificate list layout, including an included
 * toolbar and an app bar. inflate builds the view tree and passes its root to bind. bind checks
 * each id in order and either returns a complete binding or throws an exception naming the first
 * id it could not find. main is the root view itself, and the toolbar is held as a nested
 * CustomToolbarBinding.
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

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once a caller holds one.
 */
public final class ActivityStudentCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ExpandableRecycler certificateListRecycler;

  @NonNull
  public final ExpandableRecycler certificateListShimmer;

  @NonNull
  public final SummaryViewCustom certificateListSummary;

  @NonNull
  public final FrameLayout certificateListSummaryLayout;

  @NonNull
  public final SwiperLm certificateListSwiper;

  /**
   * A binding rather than a view, because the toolbar is an included layout; use
   * certificateListToolbar.getRoot() for the included view.
   */
  @NonNull
  public final CustomToolbarBinding certificateListToolbar;

  /**
   * The same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityStudentCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ExpandableRecycler certificateListRecycler,
      @NonNull ExpandableRecycler certificateListShimmer,
      @NonNull SummaryViewCustom certificateListSummary,
      @NonNull FrameLayout certificateListSummaryLayout, @NonNull SwiperLm certificateListSwiper,
      @NonNull CustomToolbarBinding certificateListToolbar, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.certificateListRecycler = certificateListRecycler;
    this.certificateListShimmer = certificateListShimmer;
    this.certificateListSummary = certificateListSummary;
    this.certificateListSummaryLayout = certificateListSummaryLayout;
    this.certificateListSwiper = certificateListSwiper;
    this.certificateListToolbar = certificateListToolbar;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the call returns the layout's own root; if attachToParent is set,
    // the root is added by addView below, where parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_student_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentCertificateBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id still holding the failed id, skipping the
    // later lookups and the constructor.
    missingId: {
      id = R.id.appbar;
      // Searches only below the root, so an id carried by the root itself would never be found
      // here.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.certificate_list_recycler;
      ExpandableRecycler certificateListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (certificateListRecycler == null) {
        break missingId;
      }

      id = R.id.certificate_list_shimmer;
      ExpandableRecycler certificateListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (certificateListShimmer == null) {
        break missingId;
      }

      id = R.id.certificate_list_summary;
      SummaryViewCustom certificateListSummary = ViewBindings.findChildViewById(rootView, id);
      if (certificateListSummary == null) {
        break missingId;
      }

      id = R.id.certificate_list_summary_layout;
      FrameLayout certificateListSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateListSummaryLayout == null) {
        break missingId;
      }

      id = R.id.certificate_list_swiper;
      SwiperLm certificateListSwiper = ViewBindings.findChildViewById(rootView, id);
      if (certificateListSwiper == null) {
        break missingId;
      }

      id = R.id.certificate_list_toolbar;
      // The toolbar is fetched as a View because it is the root of an include; its children are
      // resolved by CustomToolbarBinding.bind.
      View certificateListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (certificateListToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_certificateListToolbar = CustomToolbarBinding.bind(certificateListToolbar);

      // Cast, not looked up, because it is the root; placing it after the lookups changes nothing,
      // since no id is involved and a wrong root class throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Reached only when all seven lookups found their views.
      return new ActivityStudentCertificateBinding((ConstraintLayout) rootView, appbar,
          certificateListRecycler, certificateListShimmer, certificateListSummary,
          certificateListSummaryLayout, certificateListSwiper, binding_certificateListToolbar, main);
    }
    // Converts the last attempted id to its resource name so the message identifies the missing
    // view, for example certificate_list_summary_layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
