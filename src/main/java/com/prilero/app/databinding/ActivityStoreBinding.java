/*
 * Holds typed references to the views of the activity_store layout, so calling code can reach them
 * without doing its own lookups. Both inflate methods build the view tree and hand its root to
 * bind. bind looks up each required child by id in a fixed order, stops at the first one that is
 * absent and throws with that id's resource name; otherwise it passes every found view to the
 * private constructor. The toolbar child is wrapped in its own CustomToolbarBinding, and the root,
 * which must be a LinearLayout, also serves as the main field.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private;
 * all fields are final and set once, so a binding stays tied to the one view tree it was built
 * from.
 */
public final class ActivityStoreBinding implements ViewBinding {
  /**
   * Same object as main; kept separately to back getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView searchRemoveText;

  @NonNull
  public final ShapeableImageView storeImage;

  @NonNull
  public final TextViewIcon storeProfessionalSearch;

  @NonNull
  public final LinearLayout storeProfessionalSearchDetailsLayout;

  @NonNull
  public final LinearLayout storeProfessionalSearchLayout;

  @NonNull
  public final ButtonLm storeProfessionalSearchLevel;

  @NonNull
  public final ButtonLm storeProfessionalSearchTerm;

  @NonNull
  public final ExpandableRecycler storeRecycler;

  @NonNull
  public final LinearLayout storeSearchBoxLayout;

  @NonNull
  public final EditTextLM storeSearchBoxText;

  @NonNull
  public final ExpandableRecycler storeShimmer;

  /**
   * Nested binding for the included toolbar rather than the raw view; the toolbar's children are
   * reached through this object.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * by the time it is stored.
   */
  private ActivityStoreBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout main, @NonNull ImageView searchRemoveText,
      @NonNull ShapeableImageView storeImage, @NonNull TextViewIcon storeProfessionalSearch,
      @NonNull LinearLayout storeProfessionalSearchDetailsLayout,
      @NonNull LinearLayout storeProfessionalSearchLayout,
      @NonNull ButtonLm storeProfessionalSearchLevel, @NonNull ButtonLm storeProfessionalSearchTerm,
      @NonNull ExpandableRecycler storeRecycler, @NonNull LinearLayout storeSearchBoxLayout,
      @NonNull EditTextLM storeSearchBoxText, @NonNull ExpandableRecycler storeShimmer,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.main = main;
    this.searchRemoveText = searchRemoveText;
    this.storeImage = storeImage;
    this.storeProfessionalSearch = storeProfessionalSearch;
    this.storeProfessionalSearchDetailsLayout = storeProfessionalSearchDetailsLayout;
    this.storeProfessionalSearchLayout = storeProfessionalSearchLayout;
    this.storeProfessionalSearchLevel = storeProfessionalSearchLevel;
    this.storeProfessionalSearchTerm = storeProfessionalSearchTerm;
    this.storeRecycler = storeRecycler;
    this.storeSearchBoxLayout = storeSearchBoxLayout;
    this.storeSearchBoxText = storeSearchBoxText;
    this.storeShimmer = storeShimmer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top of the bound tree, which is the same object as main.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build the root's layout params for
    // that parent without adding it; the inflater then returns the layout's own root rather than
    // parent, and that root is what gets bound.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first required child not found under rootView ends the lookups and throws, so
   * any binding that is returned has every field set.
   */
  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break out of this labeled block skips the return and falls through to the throw, with
    // id still naming the view that was not found.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic and takes its type from the local being assigned, so a view
      // of another class under this id fails here with ClassCastException rather than returning
      // null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root itself is the main view, so no lookup or null check is needed; a root that is not
      // a LinearLayout throws ClassCastException at this cast.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.search_remove_text;
      ImageView searchRemoveText = ViewBindings.findChildViewById(rootView, id);
      if (searchRemoveText == null) {
        break missingId;
      }

      // Lookups run in the listed order, so if both store_image and store_recycler were absent,
      // the message would name store_image.
      id = R.id.store_image;
      ShapeableImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.store_professional_search;
      TextViewIcon storeProfessionalSearch = ViewBindings.findChildViewById(rootView, id);
      if (storeProfessionalSearch == null) {
        break missingId;
      }

      id = R.id.store_professional_search_details_layout;
      LinearLayout storeProfessionalSearchDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeProfessionalSearchDetailsLayout == null) {
        break missingId;
      }

      id = R.id.store_professional_search_layout;
      LinearLayout storeProfessionalSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeProfessionalSearchLayout == null) {
        break missingId;
      }

      id = R.id.store_professional_search_level;
      ButtonLm storeProfessionalSearchLevel = ViewBindings.findChildViewById(rootView, id);
      if (storeProfessionalSearchLevel == null) {
        break missingId;
      }

      id = R.id.store_professional_search_term;
      ButtonLm storeProfessionalSearchTerm = ViewBindings.findChildViewById(rootView, id);
      if (storeProfessionalSearchTerm == null) {
        break missingId;
      }

      id = R.id.store_recycler;
      ExpandableRecycler storeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeRecycler == null) {
        break missingId;
      }

      id = R.id.store_search_box_layout;
      LinearLayout storeSearchBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeSearchBoxLayout == null) {
        break missingId;
      }

      id = R.id.store_search_box_text;
      EditTextLM storeSearchBoxText = ViewBindings.findChildViewById(rootView, id);
      if (storeSearchBoxText == null) {
        break missingId;
      }

      id = R.id.store_shimmer;
      ExpandableRecycler storeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (storeShimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and handed to CustomToolbarBinding.bind, and that
      // result is what the toolbar field stores.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityStoreBinding((LinearLayout) rootView, appbar, main, searchRemoveText,
          storeImage, storeProfessionalSearch, storeProfessionalSearchDetailsLayout,
          storeProfessionalSearchLayout, storeProfessionalSearchLevel, storeProfessionalSearchTerm,
          storeRecycler, storeSearchBoxLayout, storeSearchBoxText, storeShimmer, binding_toolbar);
    }
    // getResourceName gives the full package:type/entry form, so for a missing toolbar the message
    // ends with the app package followed by :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
