/*
 * Holds typed references to the views of the store product layout so callers reach them without
 * repeated id lookups. A caller either calls inflate, which builds the view tree and hands its
 * root to bind, or calls bind directly on a tree it already has. bind resolves each required id in
 * a fixed order. The first id that cannot be found ends the search and raises an exception naming
 * that id, so an instance exists only when every view is present. The root ConstraintLayout is
 * exposed twice, through getRoot and as main, and the toolbar is exposed as a nested binding
 * rather than as a plain view.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * The constructor is private, so bind is the only way to build an instance, and every field is
 * final and set once from bind's lookups.
 */
public final class ActivityStoreProductBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it so a caller can attach or display the whole tree at
   * once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm descriptionTitle;

  @NonNull
  public final ShapeableImageView imageSliderImage;

  @NonNull
  public final ExpandableRecycler imageSliderList;

  @NonNull
  public final FrameLayout imageSliderNext;

  @NonNull
  public final FrameLayout imageSliderPrevious;

  /**
   * The root view itself, cast in bind rather than found by id, so it is the same reference as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ButtonLm storeProductAddToCard;

  @NonNull
  public final TextViewLm storeProductName;

  @NonNull
  public final TextViewLm storeProductPrice;

  @NonNull
  public final LinearLayout storeProductPriceLayout;

  @NonNull
  public final ExpandableRecycler storeProductRecycler;

  @NonNull
  public final NestedScrollView storeProductScrollLayout;

  @NonNull
  public final ExpandableRecycler storeProductShimmer;

  @NonNull
  public final ConstraintLayout storeProductSimilarLayout;

  @NonNull
  public final ExpandableRecycler storeProductSimilarRecycler;

  @NonNull
  public final ConstraintLayout storeProductSimilarRecyclerLy;

  @NonNull
  public final FrameLayout storeProductView;

  @NonNull
  public final ConstraintLayout storeProductViewLy;

  /**
   * Binding for the included toolbar layout; its typed children live on this object, and
   * toolbar.getRoot() gives the included view itself.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Stores the views without checking them, because bind calls this only after every lookup has
   * returned non-null.
   */
  private ActivityStoreProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm descriptionTitle, @NonNull ShapeableImageView imageSliderImage,
      @NonNull ExpandableRecycler imageSliderList, @NonNull FrameLayout imageSliderNext,
      @NonNull FrameLayout imageSliderPrevious, @NonNull ConstraintLayout main,
      @NonNull ButtonLm storeProductAddToCard, @NonNull TextViewLm storeProductName,
      @NonNull TextViewLm storeProductPrice, @NonNull LinearLayout storeProductPriceLayout,
      @NonNull ExpandableRecycler storeProductRecycler,
      @NonNull NestedScrollView storeProductScrollLayout,
      @NonNull ExpandableRecycler storeProductShimmer,
      @NonNull ConstraintLayout storeProductSimilarLayout,
      @NonNull ExpandableRecycler storeProductSimilarRecycler,
      @NonNull ConstraintLayout storeProductSimilarRecyclerLy, @NonNull FrameLayout storeProductView,
      @NonNull ConstraintLayout storeProductViewLy, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.descriptionTitle = descriptionTitle;
    this.imageSliderImage = imageSliderImage;
    this.imageSliderList = imageSliderList;
    this.imageSliderNext = imageSliderNext;
    this.imageSliderPrevious = imageSliderPrevious;
    this.main = main;
    this.storeProductAddToCard = storeProductAddToCard;
    this.storeProductName = storeProductName;
    this.storeProductPrice = storeProductPrice;
    this.storeProductPriceLayout = storeProductPriceLayout;
    this.storeProductRecycler = storeProductRecycler;
    this.storeProductScrollLayout = storeProductScrollLayout;
    this.storeProductShimmer = storeProductShimmer;
    this.storeProductSimilarLayout = storeProductSimilarLayout;
    this.storeProductSimilarRecycler = storeProductSimilarRecycler;
    this.storeProductSimilarRecyclerLy = storeProductSimilarRecyclerLy;
    this.storeProductView = storeProductView;
    this.storeProductViewLy = storeProductViewLy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from the XML, but
    // attaching stays false. With attach true the inflater would return the parent instead of the
    // layout's root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_store_product, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView; the
    // one-argument inflate avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreProductBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when control leaves the block early the exception
    // below names exactly the view that failed.
    int id;
    // Each break skips the remaining lookups and the return, and falls through to the exception
    // code after the block.
    missingId: {
      id = R.id.descriptionTitle;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id. A view with the id but of a different class fails with
      // ClassCastException instead.
      TextViewLm descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.image_slider_image;
      ShapeableImageView imageSliderImage = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderImage == null) {
        break missingId;
      }

      id = R.id.image_slider_list;
      ExpandableRecycler imageSliderList = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderList == null) {
        break missingId;
      }

      id = R.id.image_slider_next;
      FrameLayout imageSliderNext = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderNext == null) {
        break missingId;
      }

      id = R.id.image_slider_previous;
      FrameLayout imageSliderPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderPrevious == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById because that call skips the root, so it is
      // cast directly; no id is set for this step, and a root of another class throws
      // ClassCastException rather than the missing-id error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.store_product_add_to_card;
      ButtonLm storeProductAddToCard = ViewBindings.findChildViewById(rootView, id);
      if (storeProductAddToCard == null) {
        break missingId;
      }

      id = R.id.store_product_name;
      TextViewLm storeProductName = ViewBindings.findChildViewById(rootView, id);
      if (storeProductName == null) {
        break missingId;
      }

      id = R.id.store_product_price;
      TextViewLm storeProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (storeProductPrice == null) {
        break missingId;
      }

      id = R.id.store_product_price_layout;
      LinearLayout storeProductPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeProductPriceLayout == null) {
        break missingId;
      }

      id = R.id.store_product_recycler;
      ExpandableRecycler storeProductRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeProductRecycler == null) {
        break missingId;
      }

      id = R.id.store_product_scroll_layout;
      NestedScrollView storeProductScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeProductScrollLayout == null) {
        break missingId;
      }

      id = R.id.store_product_shimmer;
      ExpandableRecycler storeProductShimmer = ViewBindings.findChildViewById(rootView, id);
      if (storeProductShimmer == null) {
        break missingId;
      }

      id = R.id.store_product_similar_layout;
      ConstraintLayout storeProductSimilarLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeProductSimilarLayout == null) {
        break missingId;
      }

      id = R.id.store_product_similar_recycler;
      ExpandableRecycler storeProductSimilarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeProductSimilarRecycler == null) {
        break missingId;
      }

      id = R.id.store_product_similar_recycler_ly;
      ConstraintLayout storeProductSimilarRecyclerLy = ViewBindings.findChildViewById(rootView, id);
      if (storeProductSimilarRecyclerLy == null) {
        break missingId;
      }

      id = R.id.store_product_view;
      FrameLayout storeProductView = ViewBindings.findChildViewById(rootView, id);
      if (storeProductView == null) {
        break missingId;
      }

      id = R.id.store_product_view_ly;
      ConstraintLayout storeProductViewLy = ViewBindings.findChildViewById(rootView, id);
      if (storeProductViewLy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is the root of an included layout; the nested binding
      // built from it below provides its typed children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the include is known to exist, so the nested bind always starts from a real
      // view.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Reached only when all eighteen id lookups have succeeded; the same rootView is cast again
      // for the root field.
      return new ActivityStoreProductBinding((ConstraintLayout) rootView, descriptionTitle,
          imageSliderImage, imageSliderList, imageSliderNext, imageSliderPrevious, main,
          storeProductAddToCard, storeProductName, storeProductPrice, storeProductPriceLayout,
          storeProductRecycler, storeProductScrollLayout, storeProductShimmer,
          storeProductSimilarLayout, storeProductSimilarRecycler, storeProductSimilarRecyclerLy,
          storeProductView, storeProductViewLy, binding_toolbar);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, so a
    // missing store_product_price is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, stops any caller from ever reading a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
