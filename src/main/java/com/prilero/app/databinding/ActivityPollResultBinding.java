/*
 * Gives typed access to the views of the activity_poll_result layout: a spinner, two
 * ExpandableRecycler lists, a title toggle with its labels, the total-average views and a warning
 * area. The inflate overloads create the tree and delegate to bind. bind checks sixteen child ids
 * in a fixed sequence, binds the included toolbar as a nested CustomToolbarBinding and builds the
 * object through the private constructor. A missing view ends bind with a NullPointerException
 * that names the view's resource, so no caller ever gets a binding with a null field.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.customView.ToggleSwitchCustom;

public final class ActivityPollResultBinding implements ViewBinding {
  /**
   * The inflated layout's top view; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avgPollItem;

  @NonNull
  public final FrameLayout avgPollItemLayout;

  @NonNull
  public final FrameLayout centerShapeLayout;

  /**
   * Same instance as rootView, since bind takes it by casting the root rather than by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextViewLm notShowTitleItemText;

  @NonNull
  public final Spinner pollSpinner;

  /**
   * recycler and shimmer have the same ExpandableRecycler type but come from separate ids, so they
   * are two distinct views.
   */
  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final ExpandableRecycler shimmer;

  @NonNull
  public final ToggleSwitchCustom showTitleItemSwitch;

  @NonNull
  public final TextViewLm showTitleItemText;

  @NonNull
  public final SwiperLm swiper;

  /**
   * A nested binding for the included toolbar, giving typed access to its children instead of a
   * bare View.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final FrameLayout totalAvgColor;

  @NonNull
  public final TextViewLm totalAvgTitle;

  @NonNull
  public final TextViewLm totalAvgValue;

  @NonNull
  public final LinearLayout warningLayout;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private ActivityPollResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avgPollItem, @NonNull FrameLayout avgPollItemLayout,
      @NonNull FrameLayout centerShapeLayout, @NonNull ConstraintLayout main,
      @NonNull TextViewLm notShowTitleItemText, @NonNull Spinner pollSpinner,
      @NonNull ExpandableRecycler recycler, @NonNull ExpandableRecycler shimmer,
      @NonNull ToggleSwitchCustom showTitleItemSwitch, @NonNull TextViewLm showTitleItemText,
      @NonNull SwiperLm swiper, @NonNull CustomToolbarBinding toolbar,
      @NonNull FrameLayout totalAvgColor, @NonNull TextViewLm totalAvgTitle,
      @NonNull TextViewLm totalAvgValue, @NonNull LinearLayout warningLayout) {
    this.rootView = rootView;
    this.avgPollItem = avgPollItem;
    this.avgPollItemLayout = avgPollItemLayout;
    this.centerShapeLayout = centerShapeLayout;
    this.main = main;
    this.notShowTitleItemText = notShowTitleItemText;
    this.pollSpinner = pollSpinner;
    this.recycler = recycler;
    this.shimmer = shimmer;
    this.showTitleItemSwitch = showTitleItemSwitch;
    this.showTitleItemText = showTitleItemText;
    this.swiper = swiper;
    this.toolbar = toolbar;
    this.totalAvgColor = totalAvgColor;
    this.totalAvgTitle = totalAvgTitle;
    this.totalAvgValue = totalAvgValue;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so it returns the layout root itself; when
    // attachToParent is true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_poll_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups follow the order of the fields, and the first null result stops the sequence.
      id = R.id.avg_poll_item;
      FrameLayout avgPollItem = ViewBindings.findChildViewById(rootView, id);
      if (avgPollItem == null) {
        break missingId;
      }

      id = R.id.avg_poll_item_layout;
      FrameLayout avgPollItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (avgPollItemLayout == null) {
        break missingId;
      }

      id = R.id.center_shape_layout;
      FrameLayout centerShapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerShapeLayout == null) {
        break missingId;
      }

      // The root is used directly as main; a root that is not a ConstraintLayout fails here with
      // ClassCastException, not the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.not_show_title_item_text;
      TextViewLm notShowTitleItemText = ViewBindings.findChildViewById(rootView, id);
      if (notShowTitleItemText == null) {
        break missingId;
      }

      id = R.id.poll_spinner;
      Spinner pollSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pollSpinner == null) {
        break missingId;
      }

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // A separate lookup from recycler; a layout that has only one of the two ids still fails.
      ExpandableRecycler shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.show_title_item_switch;
      ToggleSwitchCustom showTitleItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showTitleItemSwitch == null) {
        break missingId;
      }

      id = R.id.show_title_item_text;
      TextViewLm showTitleItemText = ViewBindings.findChildViewById(rootView, id);
      if (showTitleItemText == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwiperLm swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the last four lookups; if one of those fails, it is
      // discarded and the exception below is thrown.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.total_avg_color;
      FrameLayout totalAvgColor = ViewBindings.findChildViewById(rootView, id);
      if (totalAvgColor == null) {
        break missingId;
      }

      id = R.id.total_avg_title;
      TextViewLm totalAvgTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalAvgTitle == null) {
        break missingId;
      }

      id = R.id.total_avg_value;
      TextViewLm totalAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (totalAvgValue == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      return new ActivityPollResultBinding((ConstraintLayout) rootView, avgPollItem,
          avgPollItemLayout, centerShapeLayout, main, notShowTitleItemText, pollSpinner, recycler,
          shimmer, showTitleItemSwitch, showTitleItemText, swiper, binding_toolbar, totalAvgColor,
          totalAvgTitle, totalAvgValue, warningLayout);
    }
    // For example, if total_avg_value is absent, id was last set to R.id.total_avg_value, so the
    // message ends in ":id/total_avg_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
