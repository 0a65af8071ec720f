/*
 * Binds the personnel document list layout: a ButtonLm, an ExpandableRecycler, a SwiperLm and an
 * included toolbar under a ConstraintLayout root. Either inflate method builds
 * R.layout.activity_personnel_document_list and passes its root to bind, which can also be called
 * on a tree inflated elsewhere. bind looks up the views in a fixed order and breaks to a single
 * error path at the first missing ID. Otherwise it wraps the toolbar in its own
 * CustomToolbarBinding before building the instance.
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
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SwiperLm;

public final class ActivityPersonnelDocumentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm btnAddDescription;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final SwiperLm swiper;

  /**
   * A nested binding rather than a view, so toolbar widgets are reached through its fields.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityPersonnelDocumentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm btnAddDescription, @NonNull ConstraintLayout main,
      @NonNull ExpandableRecycler recycler, @NonNull SwiperLm swiper,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnAddDescription = btnAddDescription;
    this.main = main;
    this.recycler = recycler;
    this.swiper = swiper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonnelDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container; the caller must add
    // getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonnelDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personnel_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonnelDocumentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_description;
      ButtonLm btnAddDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDescription == null) {
        break missingId;
      }

      // The root is taken by cast, so main and getRoot() are one object; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwiperLm swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include's root is fetched as a plain View and handed to CustomToolbarBinding.bind only
      // after the null check, so a missing include is reported under toolbar by this method.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityPersonnelDocumentListBinding((ConstraintLayout) rootView,
          btnAddDescription, main, recycler, swiper, binding_toolbar);
    }
    // Reached only through a break; id names the first of btn_add_description, recycler, swiper or
    // toolbar that was not found, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
