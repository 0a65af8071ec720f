/*
 * Holds typed references to the views of the course purchase details screen, so callers reach each
 * one through a field instead of searching by id. Both inflate overloads build the tree from
 * R.layout.activity_course_purchase_details and pass its root to bind. bind looks up every
 * required child once, in a fixed order, and hands them all to the private constructor. If any
 * lookup finds nothing, bind throws a NullPointerException naming that view's resource id, so a
 * binding either holds every view or is never created. The fields are final and set only by the
 * constructor, so they stay tied to the tree they were found in.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the top of the
 * tree through getRoot.
 */
public final class ActivityCoursePurchaseDetailsBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind fills it with the view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView coursePurchaseDetailsContentLayout;

  @NonNull
  public final ShapeableImageView coursePurchaseDetailsImage;

  @NonNull
  public final TextViewLm coursePurchaseDetailsName;

  @NonNull
  public final ExpandableRecycler coursePurchaseDetailsRecycler;

  @NonNull
  public final TextViewIcon coursePurchaseDetailsSessionCount;

  @NonNull
  public final FrameLayout coursePurchaseDetailsSessionCountLay;

  @NonNull
  public final ExpandableRecycler coursePurchaseDetailsShimmer;

  @NonNull
  public final TextViewIcon coursePurchaseDetailsSize;

  @NonNull
  public final FrameLayout coursePurchaseDetailsSizeLay;

  /**
   * Not a view but a nested binding over the toolbar, built by passing the toolbar view found by
   * id to CustomToolbarBinding.bind.
   */
  @NonNull
  public final CustomToolbarBinding coursePurchaseDetailsToolbar;

  @NonNull
  public final LinearLayout coursePurchaseDetailsTopLayout;

  @NonNull
  public final WebView coursePurchaseDetailsView;

  @NonNull
  public final ConstraintLayout coursePurchaseDetailsViewLy;

  @NonNull
  public final TextViewIcon coursePurchasedDetailsLen;

  @NonNull
  public final FrameLayout coursePurchasedDetailsLenLay;

  @NonNull
  public final TextViewIcon coursePurchasedDetailsTeacher;

  @NonNull
  public final FrameLayout coursePurchasedDetailsTeacherLay;

  /**
   * The same object as rootView: bind casts the root twice and passes it for both parameters, so
   * changing one field's type means changing both casts.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Private, so bind is the only way in; the constructor does no checks and relies on bind having
   * found every view.
   */
  private ActivityCoursePurchaseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView coursePurchaseDetailsContentLayout,
      @NonNull ShapeableImageView coursePurchaseDetailsImage,
      @NonNull TextViewLm coursePurchaseDetailsName,
      @NonNull ExpandableRecycler coursePurchaseDetailsRecycler,
      @NonNull TextViewIcon coursePurchaseDetailsSessionCount,
      @NonNull FrameLayout coursePurchaseDetailsSessionCountLay,
      @NonNull ExpandableRecycler coursePurchaseDetailsShimmer,
      @NonNull TextViewIcon coursePurchaseDetailsSize,
      @NonNull FrameLayout coursePurchaseDetailsSizeLay,
      @NonNull CustomToolbarBinding coursePurchaseDetailsToolbar,
      @NonNull LinearLayout coursePurchaseDetailsTopLayout, @NonNull WebView coursePurchaseDetailsView,
      @NonNull ConstraintLayout coursePurchaseDetailsViewLy,
      @NonNull TextViewIcon coursePurchasedDetailsLen,
      @NonNull FrameLayout coursePurchasedDetailsLenLay,
      @NonNull TextViewIcon coursePurchasedDetailsTeacher,
      @NonNull FrameLayout coursePurchasedDetailsTeacherLay, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.coursePurchaseDetailsContentLayout = coursePurchaseDetailsContentLayout;
    this.coursePurchaseDetailsImage = coursePurchaseDetailsImage;
    this.coursePurchaseDetailsName = coursePurchaseDetailsName;
    this.coursePurchaseDetailsRecycler = coursePurchaseDetailsRecycler;
    this.coursePurchaseDetailsSessionCount = coursePurchaseDetailsSessionCount;
    this.coursePurchaseDetailsSessionCountLay = coursePurchaseDetailsSessionCountLay;
    this.coursePurchaseDetailsShimmer = coursePurchaseDetailsShimmer;
    this.coursePurchaseDetailsSize = coursePurchaseDetailsSize;
    this.coursePurchaseDetailsSizeLay = coursePurchaseDetailsSizeLay;
    this.coursePurchaseDetailsToolbar = coursePurchaseDetailsToolbar;
    this.coursePurchaseDetailsTopLayout = coursePurchaseDetailsTopLayout;
    this.coursePurchaseDetailsView = coursePurchaseDetailsView;
    this.coursePurchaseDetailsViewLy = coursePurchaseDetailsViewLy;
    this.coursePurchasedDetailsLen = coursePurchasedDetailsLen;
    this.coursePurchasedDetailsLenLay = coursePurchasedDetailsLenLay;
    this.coursePurchasedDetailsTeacher = coursePurchasedDetailsTeacher;
    this.coursePurchasedDetailsTeacherLay = coursePurchasedDetailsTeacherLay;
    this.main = main;
  }

  /**
   * Returns the root passed to the constructor, which is the view bind was given, not a new one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place it.
   */
  @NonNull
  public static ActivityCoursePurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so a parent here only supplies layout params for the
    // root; attaching is done by hand below, which keeps the returned view the inflated layout
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_course_purchase_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the lookups run on the same tree whether or not it was
    // added to the parent.
    return bind(root);
  }

  /**
   * Takes a root that must already hold this layout's views, whether it came from inflate or
   * elsewhere.
   */
  @NonNull
  public static ActivityCoursePurchaseDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id set to the view just
    // found missing; if the image and the teacher label were both absent, only the image would be
    // reported because it is checked first.
    missingId: {
      id = R.id.course_purchase_details_content_layout;
      // ViewBindings.findChildViewById searches under the root and returns null when no view has
      // the id; the result is assigned to the declared type unchecked, so a view of another class
      // under this id would fail with a ClassCastException instead.
      NestedScrollView coursePurchaseDetailsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchaseDetailsContentLayout == null) {
        break missingId;
      }

      id = R.id.course_purchase_details_image;
      ShapeableImageView coursePurchaseDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchaseDetailsImage == null) {
        break missingId;
      }

      id = R.id.course_purchase_details_name;
      TextViewLm coursePurchaseDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchaseDetailsName == null) {
        break missingId;
      }

      id = R.id.course_purchase_details_recycler;
      ExpandableRecycler coursePurchaseDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchaseDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.course_purchase_details_session_count;
      TextViewIcon coursePurchaseDetailsSessionCount = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchaseDetailsSessionCount == null) {
        break missingId;
      }

      id = R.id.course_purchase_details_session_count_lay;
      FrameLayout coursePurchaseDetailsSessionCountLay = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchaseDetailsSessionCountLay == null) {
        break missingId;
      }

      id = R.id.course_purchase_details_shimmer;
      ExpandableRecycler coursePurchaseDetailsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchaseDetailsShimmer == null) {
        break missingId;
      }

      id = R.id.course_purchase_details_size;
      TextViewIcon coursePurchaseDetailsSize = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchaseDetailsSize == null) {
        break missingId;
      }

      id = R.id.course_purchase_details_size_lay;
      FrameLayout coursePurchaseDetailsSizeLay = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchaseDetailsSizeLay == null) {
        break missingId;
      }

      id = R.id.course_purchase_details_toolbar;
      // Kept as a plain View because it is only handed to CustomToolbarBinding.bind, not stored.
      View coursePurchaseDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchaseDetailsToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so CustomToolbarBinding.bind never receives null
      // from here; what it requires inside the toolbar is up to that class.
      CustomToolbarBinding binding_coursePurchaseDetailsToolbar = CustomToolbarBinding.bind(coursePurchaseDetailsToolbar);

      id = R.id.course_purchase_details_top_layout;
      LinearLayout coursePurchaseDetailsTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchaseDetailsTopLayout == null) {
        break missingId;
      }

      id = R.id.course_purchase_details_view;
      WebView coursePurchaseDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchaseDetailsView == null) {
        break missingId;
      }

      id = R.id.course_purchase_details_view_ly;
      ConstraintLayout coursePurchaseDetailsViewLy = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchaseDetailsViewLy == null) {
        break missingId;
      }

      id = R.id.course_purchased_details_len;
      TextViewIcon coursePurchasedDetailsLen = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedDetailsLen == null) {
        break missingId;
      }

      id = R.id.course_purchased_details_len_lay;
      FrameLayout coursePurchasedDetailsLenLay = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedDetailsLenLay == null) {
        break missingId;
      }

      id = R.id.course_purchased_details_teacher;
      TextViewIcon coursePurchasedDetailsTeacher = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedDetailsTeacher == null) {
        break missingId;
      }

      id = R.id.course_purchased_details_teacher_lay;
      FrameLayout coursePurchasedDetailsTeacherLay = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedDetailsTeacherLay == null) {
        break missingId;
      }

      // No lookup for main: it is the root itself, cast to ConstraintLayout, which throws
      // ClassCastException if the layout's top view is of another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Reached only when all seventeen lookups succeeded; the argument order must match the
      // constructor's, since several neighbours share a type and a swap would still compile.
      return new ActivityCoursePurchaseDetailsBinding((ConstraintLayout) rootView,
          coursePurchaseDetailsContentLayout, coursePurchaseDetailsImage, coursePurchaseDetailsName,
          coursePurchaseDetailsRecycler, coursePurchaseDetailsSessionCount, coursePurchaseDetailsSessionCountLay,
          coursePurchaseDetailsShimmer, coursePurchaseDetailsSize, coursePurchaseDetailsSizeLay,
          binding_coursePurchaseDetailsToolbar, coursePurchaseDetailsTopLayout, coursePurchaseDetailsView,
          coursePurchaseDetailsViewLy, coursePurchasedDetailsLen, coursePurchasedDetailsLenLay,
          coursePurchasedDetailsTeacher, coursePurchasedDetailsTeacherLay, main);
    }
    // Reached only through a break; getResourceName turns the numeric id into the full
    // package:type/entry name, for example com.prilero.app:id/course_purchase_details_image, so
    // the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing view; views later in the sequence were never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
