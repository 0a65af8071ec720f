/*
 * Binds the store screen's views to typed fields, including a tab layout, a view pager, a nested
 * scroll view and an included toolbar. Both inflate overloads lead to bind, which looks up each
 * required child by resource ID in a fixed order and calls the private constructor only once all
 * are found. The toolbar is held as a CustomToolbarBinding built from the included layout's root,
 * so its inner views are reached through that nested binding. The instance keeps no state beyond
 * the final fields set at construction.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Binds the views of the activity_prilero_store layout to typed fields; every field is non-null
 * once an instance exists, because bind() refuses to build one if any of them is missing.
 */
public final class ActivityPrileroStoreBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is set from the view passed to bind(), cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextViewLm credit;

  @NonNull
  public final TextViewLm expire;

  @NonNull
  public final TextViewLm insName;

  /**
   * Same object as rootView, because bind() takes it by casting the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextViewIcon paymentSave;

  @NonNull
  public final FrameLayout paymentSaveLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextViewIcon servicesUsage;

  @NonNull
  public final FrameLayout servicesUsageLayout;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding for the included toolbar layout rather than a View; that binding's fields
   * hold the included layout's children.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout topBox;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind() calls this, after every lookup has succeeded.
   */
  private ActivityPrileroStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull TextViewLm credit, @NonNull TextViewLm expire,
      @NonNull TextViewLm insName, @NonNull ConstraintLayout main,
      @NonNull TextViewIcon paymentSave, @NonNull FrameLayout paymentSaveLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextViewIcon servicesUsage,
      @NonNull FrameLayout servicesUsageLayout, @NonNull FrameLayout shadow,
      @NonNull TabLayout tabLayout, @NonNull CustomToolbarBinding toolbar,
      @NonNull ConstraintLayout topBox, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.credit = credit;
    this.expire = expire;
    this.insName = insName;
    this.main = main;
    this.paymentSave = paymentSave;
    this.paymentSaveLayout = paymentSaveLayout;
    this.scrollView = scrollView;
    this.servicesUsage = servicesUsage;
    this.servicesUsageLayout = servicesUsageLayout;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topBox = topBox;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrileroStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout parameters from a container for the root,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrileroStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here; attaching is done separately below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prilero_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrileroStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so breaking out of this block leaves id on
    // the first view that was not found and skips the remaining lookups.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.credit;
      TextViewLm credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.expire;
      TextViewLm expire = ViewBindings.findChildViewById(rootView, id);
      if (expire == null) {
        break missingId;
      }

      id = R.id.ins_name;
      TextViewLm insName = ViewBindings.findChildViewById(rootView, id);
      if (insName == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own ID is covered by this
      // cast. A root of another type ends bind with ClassCastException instead of the
      // NullPointerException below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.payment_save;
      TextViewIcon paymentSave = ViewBindings.findChildViewById(rootView, id);
      if (paymentSave == null) {
        break missingId;
      }

      id = R.id.payment_save_layout;
      FrameLayout paymentSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentSaveLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.services_usage;
      TextViewIcon servicesUsage = ViewBindings.findChildViewById(rootView, id);
      if (servicesUsage == null) {
        break missingId;
      }

      id = R.id.services_usage_layout;
      FrameLayout servicesUsageLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesUsageLayout == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      // Taken as a plain View because the included layout's root is handed whole to
      // CustomToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown inside CustomToolbarBinding.bind propagates as is and is not turned
      // into this method's missing-ID message.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.top_box;
      ConstraintLayout topBox = ViewBindings.findChildViewById(rootView, id);
      if (topBox == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // binding_toolbar, not the raw toolbar view, is what the constructor receives for the
      // toolbar field.
      return new ActivityPrileroStoreBinding((ConstraintLayout) rootView, btnLayout, credit, expire,
          insName, main, paymentSave, paymentSaveLayout, scrollView, servicesUsage,
          servicesUsageLayout, shadow, tabLayout, binding_toolbar, topBox, viewPager);
    }
    // For example, if the layout has no view with ID tab_layout, id still holds R.id.tab_layout,
    // and the exception message ends with its resource name in package:type/entry form, ending in
    // id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
