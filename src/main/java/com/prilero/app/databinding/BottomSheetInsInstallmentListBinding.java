/*
 * Binds eight views of bottom_sheet_ins_installment_list to final fields. They are
 * filter_item_date_layout with filter_item_start_date and filter_item_end_date, the ImageView
 * searchBtn, the LottieAnimationView loading, a title, and two ExpandableRecycler views, recycler
 * and shimmer. inflate creates the layout and, when asked, adds it to a parent before passing the
 * root to bind. bind finds each id among the root's descendants in a fixed order and throws a
 * NullPointerException naming the first one missing. Only after all eight are found is the
 * ConstraintLayout root cast and the binding built.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetInsInstallmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout filterItemDateLayout;

  @NonNull
  public final TextViewLm filterItemEndDate;

  @NonNull
  public final TextViewLm filterItemStartDate;

  @NonNull
  public final LottieAnimationView loading;

  /**
   * recycler and shimmer share the type ExpandableRecycler but are distinct views found through
   * separate ids.
   */
  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final ExpandableRecycler shimmer;

  @NonNull
  public final TextViewLm title;

  /**
   * Private; bind calls it only after every one of the eight views was found non-null.
   */
  private BottomSheetInsInstallmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout filterItemDateLayout, @NonNull TextViewLm filterItemEndDate,
      @NonNull TextViewLm filterItemStartDate, @NonNull LottieAnimationView loading,
      @NonNull ExpandableRecycler recycler, @NonNull ImageView searchBtn,
      @NonNull ExpandableRecycler shimmer, @NonNull TextViewLm title) {
    this.rootView = rootView;
    this.filterItemDateLayout = filterItemDateLayout;
    this.filterItemEndDate = filterItemEndDate;
    this.filterItemStartDate = filterItemStartDate;
    this.loading = loading;
    this.recycler = recycler;
    this.searchBtn = searchBtn;
    this.shimmer = shimmer;
    this.title = title;
  }

  /**
   * The ConstraintLayout return type lets callers use the root as one without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is not attached and receives no container layout params; the caller
   * adds getRoot() wherever it is shown.
   */
  @NonNull
  public static BottomSheetInsInstallmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInsInstallmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_ins_installment_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInsInstallmentListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup; if filter_item_date_layout is found but filter_item_end_date
      // is not, the break leaves id equal to R.id.filter_item_end_date.
      id = R.id.filter_item_date_layout;
      LinearLayout filterItemDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterItemDateLayout == null) {
        break missingId;
      }

      id = R.id.filter_item_end_date;
      TextViewLm filterItemEndDate = ViewBindings.findChildViewById(rootView, id);
      if (filterItemEndDate == null) {
        break missingId;
      }

      id = R.id.filter_item_start_date;
      TextViewLm filterItemStartDate = ViewBindings.findChildViewById(rootView, id);
      if (filterItemStartDate == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Bound as a plain ImageView; a view of another class under searchBtn throws
      // ClassCastException on assignment instead of a missing-view error.
      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ExpandableRecycler shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // title is checked last, so with several views missing only the first one in this order is
      // reported.
      id = R.id.title;
      TextViewLm title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BottomSheetInsInstallmentListBinding((ConstraintLayout) rootView,
          filterItemDateLayout, filterItemEndDate, filterItemStartDate, loading, recycler, searchBtn,
          shimmer, title);
    }
    // getResourceName gives the package:type/entry form, e.g. package:id/shimmer when that lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
