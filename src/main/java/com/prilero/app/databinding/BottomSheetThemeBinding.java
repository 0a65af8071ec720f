/*
 * Gives typed access to the views of the bottom_sheet_theme layout. These are an outer
 * LinearLayout, an ExpandableRecycler, a ConstraintLayout, and, for each of the dark, light and
 * system modes, a LinearLayout, an ImageView and a TextViewLm. Callers get an instance only from
 * inflate or bind: inflate creates the view tree from the layout, and bind collects the twelve
 * children by id. The binding is built only when all twelve are present. Since the fields are
 * final, a binding refers to one view tree for its whole life and holds nothing else.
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

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bsThemeLayout;

  /**
   * Its id is the plain name recycler; bind searches only below this sheet's root, so views with
   * that id elsewhere in the window are not picked up.
   */
  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final LinearLayout themeModeDark;

  @NonNull
  public final ImageView themeModeDarkCheck;

  @NonNull
  public final TextViewLm themeModeDarkText;

  /**
   * A ConstraintLayout nested below the root; unlike the root, it is found by id in bind rather
   * than received as the argument.
   */
  @NonNull
  public final ConstraintLayout themeModeLayout;

  @NonNull
  public final LinearLayout themeModeLight;

  @NonNull
  public final ImageView themeModeLightCheck;

  @NonNull
  public final TextViewLm themeModeLightText;

  @NonNull
  public final LinearLayout themeModeSystem;

  @NonNull
  public final ImageView themeModeSystemCheck;

  @NonNull
  public final TextViewLm themeModeSystemText;

  /**
   * Fed only by bind, so each of the twelve view fields is non-null once an instance exists.
   */
  private BottomSheetThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bsThemeLayout, @NonNull ExpandableRecycler recycler,
      @NonNull LinearLayout themeModeDark, @NonNull ImageView themeModeDarkCheck,
      @NonNull TextViewLm themeModeDarkText, @NonNull ConstraintLayout themeModeLayout,
      @NonNull LinearLayout themeModeLight, @NonNull ImageView themeModeLightCheck,
      @NonNull TextViewLm themeModeLightText, @NonNull LinearLayout themeModeSystem,
      @NonNull ImageView themeModeSystemCheck, @NonNull TextViewLm themeModeSystemText) {
    this.rootView = rootView;
    this.bsThemeLayout = bsThemeLayout;
    this.recycler = recycler;
    this.themeModeDark = themeModeDark;
    this.themeModeDarkCheck = themeModeDarkCheck;
    this.themeModeDarkText = themeModeDarkText;
    this.themeModeLayout = themeModeLayout;
    this.themeModeLight = themeModeLight;
    this.themeModeLightCheck = themeModeLightCheck;
    this.themeModeLightText = themeModeLightText;
    this.themeModeSystem = themeModeSystem;
    this.themeModeSystemCheck = themeModeSystemCheck;
    this.themeModeSystemText = themeModeSystemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are dropped and the caller must
   * attach getRoot() itself.
   */
  @NonNull
  public static BottomSheetThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent without adding it; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetThemeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // Lookups run in the same order as the constructor arguments; the first one that returns null
    // ends the block early.
    missingId: {
      id = R.id.bs_theme_layout;
      LinearLayout bsThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsThemeLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.theme_mode_dark;
      LinearLayout themeModeDark = ViewBindings.findChildViewById(rootView, id);
      if (themeModeDark == null) {
        break missingId;
      }

      id = R.id.theme_mode_dark_check;
      ImageView themeModeDarkCheck = ViewBindings.findChildViewById(rootView, id);
      if (themeModeDarkCheck == null) {
        break missingId;
      }

      id = R.id.theme_mode_dark_text;
      TextViewLm themeModeDarkText = ViewBindings.findChildViewById(rootView, id);
      if (themeModeDarkText == null) {
        break missingId;
      }

      id = R.id.theme_mode_layout;
      // Example: with every view up to theme_mode_dark_text present but theme_mode_layout absent,
      // the break below leaves id at theme_mode_layout, and the error reports it even if later
      // views are also missing.
      ConstraintLayout themeModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeModeLayout == null) {
        break missingId;
      }

      id = R.id.theme_mode_light;
      LinearLayout themeModeLight = ViewBindings.findChildViewById(rootView, id);
      if (themeModeLight == null) {
        break missingId;
      }

      id = R.id.theme_mode_light_check;
      ImageView themeModeLightCheck = ViewBindings.findChildViewById(rootView, id);
      if (themeModeLightCheck == null) {
        break missingId;
      }

      id = R.id.theme_mode_light_text;
      TextViewLm themeModeLightText = ViewBindings.findChildViewById(rootView, id);
      if (themeModeLightText == null) {
        break missingId;
      }

      id = R.id.theme_mode_system;
      LinearLayout themeModeSystem = ViewBindings.findChildViewById(rootView, id);
      if (themeModeSystem == null) {
        break missingId;
      }

      id = R.id.theme_mode_system_check;
      ImageView themeModeSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (themeModeSystemCheck == null) {
        break missingId;
      }

      id = R.id.theme_mode_system_text;
      TextViewLm themeModeSystemText = ViewBindings.findChildViewById(rootView, id);
      if (themeModeSystemText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root itself is cast to
      // ConstraintLayout, so a layout with another root type fails here with ClassCastException.
      return new BottomSheetThemeBinding((ConstraintLayout) rootView, bsThemeLayout, recycler,
          themeModeDark, themeModeDarkCheck, themeModeDarkText, themeModeLayout, themeModeLight,
          themeModeLightCheck, themeModeLightText, themeModeSystem, themeModeSystemCheck,
          themeModeSystemText);
    }
    // The id left by the failing step is turned into its resource name for the message built on
    // the next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
