/*
 * Gives typed access to the views of the activity_teacher_session_content layout: an app bar, a
 * delete-multiple button inside its own layout, a content action, a summary, a recycler with a
 * second recycler beside it, a swiper and an included toolbar. Callers obtain an instance only
 * through inflate or bind. Inflating always ends in bind, which checks ten child ids in a fixed
 * order and throws on the first one it cannot find. The toolbar is held as a nested
 * CustomToolbarBinding, not a bare view.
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

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewIcon;

public final class ActivityTeacherSessionContentBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the very object stored in main, so the two always refer to
   * the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ButtonLm btnDeleteMultiple;

  @NonNull
  public final LinearLayout deleteMultipleLayout;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextViewIcon newContent;

  /**
   * recycler and shimmer share the type ExpandableRecycler. Each is bound strictly by its own id,
   * so swapping the two ids in the layout would swap these fields without any error.
   */
  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final ExpandableRecycler shimmer;

  @NonNull
  public final SummaryViewCustom summary;

  @NonNull
  public final SwiperLm swiper;

  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Arguments are positional and several share a type (two LinearLayouts, two
   * ExpandableRecyclers). A reordering in bind's call would still compile but would wire the wrong
   * views.
   */
  private ActivityTeacherSessionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ButtonLm btnDeleteMultiple,
      @NonNull LinearLayout deleteMultipleLayout, @NonNull LinearLayout frameLayout,
      @NonNull ConstraintLayout main, @NonNull TextViewIcon newContent,
      @NonNull ExpandableRecycler recycler, @NonNull ExpandableRecycler shimmer,
      @NonNull SummaryViewCustom summary, @NonNull SwiperLm swiper,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDeleteMultiple = btnDeleteMultiple;
    this.deleteMultipleLayout = deleteMultipleLayout;
    this.frameLayout = frameLayout;
    this.main = main;
    this.newContent = newContent;
    this.recycler = recycler;
    this.shimmer = shimmer;
    this.summary = summary;
    this.swiper = swiper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherSessionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent is given and nothing is attached; the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherSessionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, if any, supplies layout params for the root, and
    // the optional attach below is separate from it.
    View root = inflater.inflate(R.layout.activity_teacher_session_content, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherSessionContentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the lookup that failed. Reaching the return means all ten were found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_delete_multiple;
      ButtonLm btnDeleteMultiple = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMultiple == null) {
        break missingId;
      }

      id = R.id.delete_multiple_layout;
      LinearLayout deleteMultipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteMultipleLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is not a candidate for findChildViewById, which looks only at descendants, so
      // main is taken by casting the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.new_content;
      TextViewIcon newContent = ViewBindings.findChildViewById(rootView, id);
      if (newContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ExpandableRecycler shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.summary;
      SummaryViewCustom summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwiperLm swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View, because the included layout is bound separately
      // on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityTeacherSessionContentBinding((ConstraintLayout) rootView, appbar,
          btnDeleteMultiple, deleteMultipleLayout, frameLayout, main, newContent, recycler, shimmer,
          summary, swiper, binding_toolbar);
    }
    // For example, if R.id.summary is absent but every earlier id was found, the message ends with
    // "com.prilero.app:id/summary". Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
