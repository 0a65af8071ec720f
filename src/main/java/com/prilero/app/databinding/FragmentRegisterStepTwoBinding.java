/*
 * Gives typed access to the views of the fragment_register_step_two layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and hands the root to bind. bind
 * looks up eleven child views by id in a fixed order and passes them, with the root, to the
 * private constructor. The fields are final and set once, so a binding stays tied to the view tree
 * it was built from. A layout that lacks any of the ids fails at bind time with an exception
 * naming the first absent id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;

public final class FragmentRegisterStepTwoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a LinearLayout rather than a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchViewCustom customSearchView;

  @NonNull
  public final ExpandableRecycler registerStep2ClassListRecycler;

  @NonNull
  public final ExpandableRecycler registerStep2ClassListShimmer;

  @NonNull
  public final ImageView registerStep2Image;

  @NonNull
  public final TextViewLm registerStep2TabAll;

  @NonNull
  public final ConstraintLayout registerStep2TabLayout;

  @NonNull
  public final TextViewLm registerStep2TabOffline;

  @NonNull
  public final TextViewLm registerStep2TabOnline;

  @NonNull
  public final TextViewLm registerStep2TabPresent;

  @NonNull
  public final FrameLayout registerStep2TabShadow;

  @NonNull
  public final TextViewLm registerStep2Title;

  private FragmentRegisterStepTwoBinding(@NonNull LinearLayout rootView,
      @NonNull SearchViewCustom customSearchView,
      @NonNull ExpandableRecycler registerStep2ClassListRecycler,
      @NonNull ExpandableRecycler registerStep2ClassListShimmer,
      @NonNull ImageView registerStep2Image, @NonNull TextViewLm registerStep2TabAll,
      @NonNull ConstraintLayout registerStep2TabLayout,
      @NonNull TextViewLm registerStep2TabOffline, @NonNull TextViewLm registerStep2TabOnline,
      @NonNull TextViewLm registerStep2TabPresent, @NonNull FrameLayout registerStep2TabShadow,
      @NonNull TextViewLm registerStep2Title) {
    this.rootView = rootView;
    this.customSearchView = customSearchView;
    this.registerStep2ClassListRecycler = registerStep2ClassListRecycler;
    this.registerStep2ClassListShimmer = registerStep2ClassListShimmer;
    this.registerStep2Image = registerStep2Image;
    this.registerStep2TabAll = registerStep2TabAll;
    this.registerStep2TabLayout = registerStep2TabLayout;
    this.registerStep2TabOffline = registerStep2TabOffline;
    this.registerStep2TabOnline = registerStep2TabOnline;
    this.registerStep2TabPresent = registerStep2TabPresent;
    this.registerStep2TabShadow = registerStep2TabShadow;
    this.registerStep2Title = registerStep2Title;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout; the cast in bind means the stored root
   * always is one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot() in a view tree itself.
   */
  @NonNull
  public static FragmentRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it, while attaching is
   * left to the addView below; attachToParent true needs a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static FragmentRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is always the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_register_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root in both branches, whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose children carry the listed ids. The checks run in field order, so if
   * several ids are absent, only the first one in that order is reported.
   */
  @NonNull
  public static FragmentRegisterStepTwoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id that was not found.
    int id;
    missingId: {
      // id is set before each lookup so that, when the block is left, it still holds the id whose
      // lookup returned null.
      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      id = R.id.register_step2_class_list_recycler;
      ExpandableRecycler registerStep2ClassListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (registerStep2ClassListRecycler == null) {
        break missingId;
      }

      id = R.id.register_step2_class_list_shimmer;
      ExpandableRecycler registerStep2ClassListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (registerStep2ClassListShimmer == null) {
        break missingId;
      }

      id = R.id.register_step2_image;
      ImageView registerStep2Image = ViewBindings.findChildViewById(rootView, id);
      if (registerStep2Image == null) {
        break missingId;
      }

      id = R.id.register_step2_tab_all;
      TextViewLm registerStep2TabAll = ViewBindings.findChildViewById(rootView, id);
      if (registerStep2TabAll == null) {
        break missingId;
      }

      id = R.id.register_step2_tab_layout;
      ConstraintLayout registerStep2TabLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerStep2TabLayout == null) {
        break missingId;
      }

      id = R.id.register_step2_tab_offline;
      TextViewLm registerStep2TabOffline = ViewBindings.findChildViewById(rootView, id);
      if (registerStep2TabOffline == null) {
        break missingId;
      }

      id = R.id.register_step2_tab_online;
      TextViewLm registerStep2TabOnline = ViewBindings.findChildViewById(rootView, id);
      if (registerStep2TabOnline == null) {
        break missingId;
      }

      id = R.id.register_step2_tab_present;
      TextViewLm registerStep2TabPresent = ViewBindings.findChildViewById(rootView, id);
      if (registerStep2TabPresent == null) {
        break missingId;
      }

      id = R.id.register_step2_tab_shadow;
      FrameLayout registerStep2TabShadow = ViewBindings.findChildViewById(rootView, id);
      if (registerStep2TabShadow == null) {
        break missingId;
      }

      id = R.id.register_step2_title;
      TextViewLm registerStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (registerStep2Title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentRegisterStepTwoBinding((LinearLayout) rootView, customSearchView,
          registerStep2ClassListRecycler, registerStep2ClassListShimmer, registerStep2Image,
          registerStep2TabAll, registerStep2TabLayout, registerStep2TabOffline,
          registerStep2TabOnline, registerStep2TabPresent, registerStep2TabShadow,
          registerStep2Title);
    }
    // Turns the int id into its full resource name; for example, an absent title gives a name
    // ending in id/register_step2_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
