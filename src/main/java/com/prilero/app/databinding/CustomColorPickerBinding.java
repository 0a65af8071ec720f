/*
 * Wraps the inflated custom_color_picker layout, a LinearLayout root holding a TextViewLm and an
 * ExpandableRecycler, and gives typed final references to both. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or call bind on a view already
 * inflated. bind throws a NullPointerException naming the first required child it cannot find.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomColorPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm colorDefault;

  @NonNull
  public final ExpandableRecycler colorRecycler;

  private CustomColorPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm colorDefault, @NonNull ExpandableRecycler colorRecycler) {
    this.rootView = rootView;
    this.colorDefault = colorDefault;
    this.colorRecycler = colorRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, with parent used only to resolve layout parameters,
   * and is then added by hand when attachToParent is true; passing true with a null parent throws
   * at addView.
   */
  @NonNull
  public static CustomColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomColorPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.color_default;
      TextViewLm colorDefault = ViewBindings.findChildViewById(rootView, id);
      if (colorDefault == null) {
        break missingId;
      }

      id = R.id.color_recycler;
      ExpandableRecycler colorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (colorRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new CustomColorPickerBinding((LinearLayout) rootView, colorDefault, colorRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
