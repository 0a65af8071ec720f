/*
 * Binds the activity_turnover layout to typed fields covering an app bar, two action buttons with
 * a loading animation each, a filter panel built from radio buttons, text fields, a spinner and an
 * apply button, a branch carousel, a balance label, a recycler with a second recycler beside it, a
 * swiper and an included toolbar. The only ways to get an instance are the inflate overloads and
 * bind. Both inflate overloads end in bind, which performs 28 id lookups in a fixed order and
 * stops at the first one that fails. All fields are final, so a binding describes exactly the view
 * tree handed to bind.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivityTurnoverBinding implements ViewBinding {
  /**
   * The root layout, also exposed as main. getRoot returns it as ConstraintLayout, the type bind
   * casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ButtonLm btnExcel;

  @NonNull
  public final ButtonLm btnPrint;

  @NonNull
  public final RadioGroup filterRadioGroup;

  /**
   * loadingExcel and loadingPrint are separate LottieAnimationView fields with distinct ids. The
   * binding only exposes them and does not link either to a button.
   */
  @NonNull
  public final LottieAnimationView loadingExcel;

  @NonNull
  public final LottieAnimationView loadingPrint;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final TextViewIcon turnoverBalance;

  @NonNull
  public final CarouselCustom turnoverBranchList;

  @NonNull
  public final ImageView turnoverFilterArrow;

  /**
   * filterRadioGroup and the three RadioButton fields are bound independently. Whether the buttons
   * exclude each other depends only on their being direct children of a RadioGroup in the layout,
   * which bind does not check.
   */
  @NonNull
  public final RadioButton turnoverFilterItemAllCheck;

  @NonNull
  public final TextViewLm turnoverFilterItemAllText;

  @NonNull
  public final ButtonLm turnoverFilterItemButton;

  @NonNull
  public final TextViewLm turnoverFilterItemCurrentTerm;

  @NonNull
  public final LinearLayout turnoverFilterItemDateLayout;

  @NonNull
  public final TextViewLm turnoverFilterItemEndDate;

  @NonNull
  public final LinearLayout turnoverFilterItemLayout;

  @NonNull
  public final TextViewLm turnoverFilterItemStartDate;

  @NonNull
  public final RadioButton turnoverFilterItemTermCheck;

  /**
   * The only Spinner in this binding. Filling it with an adapter is left to the caller, since bind
   * only locates the view.
   */
  @NonNull
  public final Spinner turnoverFilterItemTermSpinner;

  @NonNull
  public final TextViewLm turnoverFilterItemTermText;

  @NonNull
  public final RadioButton turnoverFilterItemTimeCheck;

  @NonNull
  public final TextViewLm turnoverFilterItemTimeText;

  @NonNull
  public final ConstraintLayout turnoverFilterLayout;

  @NonNull
  public final ExpandableRecycler turnoverRecycler;

  @NonNull
  public final ExpandableRecycler turnoverShimmer;

  @NonNull
  public final SwiperLm turnoverSwiper;

  /**
   * Unlike the other two screens' bindings, the included toolbar here sits under
   * R.id.turnover_toolbar, so the nested binding takes that field name.
   */
  @NonNull
  public final CustomToolbarBinding turnoverToolbar;

  /**
   * There are 30 positional arguments, and runs of the same type (six TextViewLm, three
   * RadioButton, three ButtonLm, two ExpandableRecycler) mean a swapped argument in bind's call
   * compiles silently and binds the wrong view.
   */
  private ActivityTurnoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ButtonLm btnExcel, @NonNull ButtonLm btnPrint,
      @NonNull RadioGroup filterRadioGroup, @NonNull LottieAnimationView loadingExcel,
      @NonNull LottieAnimationView loadingPrint, @NonNull ConstraintLayout main,
      @NonNull LinearLayout recyclerLayout, @NonNull TextViewIcon turnoverBalance,
      @NonNull CarouselCustom turnoverBranchList, @NonNull ImageView turnoverFilterArrow,
      @NonNull RadioButton turnoverFilterItemAllCheck, @NonNull TextViewLm turnoverFilterItemAllText,
      @NonNull ButtonLm turnoverFilterItemButton, @NonNull TextViewLm turnoverFilterItemCurrentTerm,
      @NonNull LinearLayout turnoverFilterItemDateLayout, @NonNull TextViewLm turnoverFilterItemEndDate,
      @NonNull LinearLayout turnoverFilterItemLayout, @NonNull TextViewLm turnoverFilterItemStartDate,
      @NonNull RadioButton turnoverFilterItemTermCheck, @NonNull Spinner turnoverFilterItemTermSpinner,
      @NonNull TextViewLm turnoverFilterItemTermText,
      @NonNull RadioButton turnoverFilterItemTimeCheck,
      @NonNull TextViewLm turnoverFilterItemTimeText,
      @NonNull ConstraintLayout turnoverFilterLayout,
      @NonNull ExpandableRecycler turnoverRecycler,
      @NonNull ExpandableRecycler turnoverShimmer,
      @NonNull SwiperLm turnoverSwiper,
      @NonNull CustomToolbarBinding turnoverToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnExcel = btnExcel;
    this.btnPrint = btnPrint;
    this.filterRadioGroup = filterRadioGroup;
    this.loadingExcel = loadingExcel;
    this.loadingPrint = loadingPrint;
    this.main = main;
    this.recyclerLayout = recyclerLayout;
    this.turnoverBalance = turnoverBalance;
    this.turnoverBranchList = turnoverBranchList;
    this.turnoverFilterArrow = turnoverFilterArrow;
    this.turnoverFilterItemAllCheck = turnoverFilterItemAllCheck;
    this.turnoverFilterItemAllText = turnoverFilterItemAllText;
    this.turnoverFilterItemButton = turnoverFilterItemButton;
    this.turnoverFilterItemCurrentTerm = turnoverFilterItemCurrentTerm;
    this.turnoverFilterItemDateLayout = turnoverFilterItemDateLayout;
    this.turnoverFilterItemEndDate = turnoverFilterItemEndDate;
    this.turnoverFilterItemLayout = turnoverFilterItemLayout;
    this.turnoverFilterItemStartDate = turnoverFilterItemStartDate;
    this.turnoverFilterItemTermCheck = turnoverFilterItemTermCheck;
    this.turnoverFilterItemTermSpinner = turnoverFilterItemTermSpinner;
    this.turnoverFilterItemTermText = turnoverFilterItemTermText;
    this.turnoverFilterItemTimeCheck = turnoverFilterItemTimeCheck;
    this.turnoverFilterItemTimeText = turnoverFilterItemTimeText;
    this.turnoverFilterLayout = turnoverFilterLayout;
    this.turnoverRecycler = turnoverRecycler;
    this.turnoverShimmer = turnoverShimmer;
    this.turnoverSwiper = turnoverSwiper;
    this.turnoverToolbar = turnoverToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurnoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params. The caller is responsible for placing
    // getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurnoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. Passing parent only shapes the root's layout
    // params, and attaching is handled just below.
    View root = inflater.inflate(R.layout.activity_turnover, parent, false);
    if (attachToParent) {
      // This runs only when asked, and it needs a non-null parent. Otherwise it throws
      // NullPointerException before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurnoverBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Each step stores the id and then searches for it. On failure the break leaves id naming that
    // view for the message built after the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnExcel;
      ButtonLm btnExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnExcel == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      ButtonLm btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.filterRadioGroup;
      // findChildViewById returns the requested type through an unchecked generic cast. A view
      // with this id but of another class makes the assignment throw ClassCastException rather
      // than taking the missing-view path.
      RadioGroup filterRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterRadioGroup == null) {
        break missingId;
      }

      id = R.id.loadingExcel;
      LottieAnimationView loadingExcel = ViewBindings.findChildViewById(rootView, id);
      if (loadingExcel == null) {
        break missingId;
      }

      id = R.id.loadingPrint;
      LottieAnimationView loadingPrint = ViewBindings.findChildViewById(rootView, id);
      if (loadingPrint == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler_layout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.turnover_balance;
      TextViewIcon turnoverBalance = ViewBindings.findChildViewById(rootView, id);
      if (turnoverBalance == null) {
        break missingId;
      }

      id = R.id.turnover_branch_list;
      CarouselCustom turnoverBranchList = ViewBindings.findChildViewById(rootView, id);
      if (turnoverBranchList == null) {
        break missingId;
      }

      id = R.id.turnover_filter_arrow;
      ImageView turnoverFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterArrow == null) {
        break missingId;
      }

      id = R.id.turnover_filter_item_all_check;
      RadioButton turnoverFilterItemAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterItemAllCheck == null) {
        break missingId;
      }

      id = R.id.turnover_filter_item_all_text;
      TextViewLm turnoverFilterItemAllText = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterItemAllText == null) {
        break missingId;
      }

      id = R.id.turnover_filter_item_button;
      ButtonLm turnoverFilterItemButton = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterItemButton == null) {
        break missingId;
      }

      id = R.id.turnover_filter_item_current_term;
      TextViewLm turnoverFilterItemCurrentTerm = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterItemCurrentTerm == null) {
        break missingId;
      }

      id = R.id.turnover_filter_item_date_layout;
      LinearLayout turnoverFilterItemDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterItemDateLayout == null) {
        break missingId;
      }

      id = R.id.turnover_filter_item_end_date;
      TextViewLm turnoverFilterItemEndDate = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterItemEndDate == null) {
        break missingId;
      }

      id = R.id.turnover_filter_item_layout;
      LinearLayout turnoverFilterItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterItemLayout == null) {
        break missingId;
      }

      id = R.id.turnover_filter_item_start_date;
      TextViewLm turnoverFilterItemStartDate = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterItemStartDate == null) {
        break missingId;
      }

      id = R.id.turnover_filter_item_term_check;
      RadioButton turnoverFilterItemTermCheck = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterItemTermCheck == null) {
        break missingId;
      }

      id = R.id.turnover_filter_item_term_spinner;
      // For example, if this spinner is missing, the 19 earlier lookups have already succeeded, id
      // holds R.id.turnover_filter_item_term_spinner, and the 8 later lookups are skipped.
      Spinner turnoverFilterItemTermSpinner = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterItemTermSpinner == null) {
        break missingId;
      }

      id = R.id.turnover_filter_item_term_text;
      TextViewLm turnoverFilterItemTermText = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterItemTermText == null) {
        break missingId;
      }

      id = R.id.turnover_filter_item_time_check;
      RadioButton turnoverFilterItemTimeCheck = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterItemTimeCheck == null) {
        break missingId;
      }

      id = R.id.turnover_filter_item_time_text;
      TextViewLm turnoverFilterItemTimeText = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterItemTimeText == null) {
        break missingId;
      }

      id = R.id.turnover_filter_layout;
      // A second ConstraintLayout nested inside the root. Because lookups search the whole subtree
      // under the root, views inside it are found the same way as the others.
      ConstraintLayout turnoverFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFilterLayout == null) {
        break missingId;
      }

      id = R.id.turnover_recycler;
      ExpandableRecycler turnoverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRecycler == null) {
        break missingId;
      }

      id = R.id.turnover_shimmer;
      ExpandableRecycler turnoverShimmer = ViewBindings.findChildViewById(rootView, id);
      if (turnoverShimmer == null) {
        break missingId;
      }

      id = R.id.turnover_swiper;
      SwiperLm turnoverSwiper = ViewBindings.findChildViewById(rootView, id);
      if (turnoverSwiper == null) {
        break missingId;
      }

      id = R.id.turnover_toolbar;
      // This is fetched as a plain View, because it is the root of an included layout that the
      // next line wraps.
      View turnoverToolbar = ViewBindings.findChildViewById(rootView, id);
      if (turnoverToolbar == null) {
        break missingId;
      }
      // This is the last lookup. Only after all 28 ids are found is any binding object created, so
      // a failure leaves nothing half-built.
      CustomToolbarBinding binding_turnoverToolbar = CustomToolbarBinding.bind(turnoverToolbar);

      // The argument order here must match the constructor's parameter list exactly, with main in
      // the eighth position and the nested toolbar binding last.
      return new ActivityTurnoverBinding((ConstraintLayout) rootView, appbar, btnExcel, btnPrint,
          filterRadioGroup, loadingExcel, loadingPrint, main, recyclerLayout, turnoverBalance,
          turnoverBranchList, turnoverFilterArrow, turnoverFilterItemAllCheck,
          turnoverFilterItemAllText, turnoverFilterItemButton, turnoverFilterItemCurrentTerm,
          turnoverFilterItemDateLayout, turnoverFilterItemEndDate, turnoverFilterItemLayout,
          turnoverFilterItemStartDate, turnoverFilterItemTermCheck, turnoverFilterItemTermSpinner,
          turnoverFilterItemTermText, turnoverFilterItemTimeCheck, turnoverFilterItemTimeText,
          turnoverFilterLayout, turnoverRecycler, turnoverShimmer, turnoverSwiper,
          binding_turnoverToolbar);
    }
    // If the id has no resource entry, getResourceName itself throws Resources.NotFoundException
    // instead of this message being built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
