/*
 * Binds the bottom_sheet_theme_item layout to typed fields: six FrameLayouts whose ids start with
 * theme_item_color, an ImageView, a LinearLayout and a TextViewLm. inflate creates the view tree
 * and hands its root to bind. bind finds the nine children by id and calls the private constructor
 * only when all were found; otherwise it throws with the name of the first missing id. The binding
 * keeps just these references and the root.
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
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetThemeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six FrameLayout fields share one type, so only their ids in bind tell them apart; swapping
   * two of those ids in the layout would still bind without error.
   */
  @NonNull
  public final FrameLayout themeItemColorBorder;

  @NonNull
  public final FrameLayout themeItemColorDeepTone;

  @NonNull
  public final FrameLayout themeItemColorIcon;

  @NonNull
  public final FrameLayout themeItemColorLight;

  @NonNull
  public final FrameLayout themeItemColorPrimary;

  @NonNull
  public final FrameLayout themeItemColorShadow;

  @NonNull
  public final ImageView themeItemIcon;

  @NonNull
  public final LinearLayout themeItemLayout;

  @NonNull
  public final TextViewLm themeItemText;

  /**
   * Every argument has already been checked non-null by bind, the only caller of this private
   * constructor.
   */
  private BottomSheetThemeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout themeItemColorBorder, @NonNull FrameLayout themeItemColorDeepTone,
      @NonNull FrameLayout themeItemColorIcon, @NonNull FrameLayout themeItemColorLight,
      @NonNull FrameLayout themeItemColorPrimary, @NonNull FrameLayout themeItemColorShadow,
      @NonNull ImageView themeItemIcon, @NonNull LinearLayout themeItemLayout,
      @NonNull TextViewLm themeItemText) {
    this.rootView = rootView;
    this.themeItemColorBorder = themeItemColorBorder;
    this.themeItemColorDeepTone = themeItemColorDeepTone;
    this.themeItemColorIcon = themeItemColorIcon;
    this.themeItemColorLight = themeItemColorLight;
    this.themeItemColorPrimary = themeItemColorPrimary;
    this.themeItemColorShadow = themeItemColorShadow;
    this.themeItemIcon = themeItemIcon;
    this.themeItemLayout = themeItemLayout;
    this.themeItemText = themeItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed only when attachToParent is true or when the root's layout params should be
   * resolved against it; with null and false, the root comes back detached.
   */
  @NonNull
  public static BottomSheetThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetThemeItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // The nine lookups run in order; a null from any of them jumps past the return to the error
    // code after the block.
    missingId: {
      id = R.id.theme_item_color_border;
      FrameLayout themeItemColorBorder = ViewBindings.findChildViewById(rootView, id);
      if (themeItemColorBorder == null) {
        break missingId;
      }

      // Example: if theme_item_color_border is found but theme_item_color_deep_tone is not, the
      // break below leaves id at the deep tone id, and the message ends with
      // theme_item_color_deep_tone.
      id = R.id.theme_item_color_deep_tone;
      FrameLayout themeItemColorDeepTone = ViewBindings.findChildViewById(rootView, id);
      if (themeItemColorDeepTone == null) {
        break missingId;
      }

      id = R.id.theme_item_color_icon;
      FrameLayout themeItemColorIcon = ViewBindings.findChildViewById(rootView, id);
      if (themeItemColorIcon == null) {
        break missingId;
      }

      id = R.id.theme_item_color_light;
      FrameLayout themeItemColorLight = ViewBindings.findChildViewById(rootView, id);
      if (themeItemColorLight == null) {
        break missingId;
      }

      id = R.id.theme_item_color_primary;
      FrameLayout themeItemColorPrimary = ViewBindings.findChildViewById(rootView, id);
      if (themeItemColorPrimary == null) {
        break missingId;
      }

      id = R.id.theme_item_color_shadow;
      FrameLayout themeItemColorShadow = ViewBindings.findChildViewById(rootView, id);
      if (themeItemColorShadow == null) {
        break missingId;
      }

      id = R.id.theme_item_icon;
      ImageView themeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (themeItemIcon == null) {
        break missingId;
      }

      id = R.id.theme_item_layout;
      LinearLayout themeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeItemLayout == null) {
        break missingId;
      }

      id = R.id.theme_item_text;
      TextViewLm themeItemText = ViewBindings.findChildViewById(rootView, id);
      if (themeItemText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, matching the rootView field
      // type; getRoot later returns this same object.
      return new BottomSheetThemeItemBinding((ConstraintLayout) rootView, themeItemColorBorder,
          themeItemColorDeepTone, themeItemColorIcon, themeItemColorLight, themeItemColorPrimary,
          themeItemColorShadow, themeItemIcon, themeItemLayout, themeItemText);
    }
    // Reached only through a break, so id is one of the nine ids above, turned here into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
