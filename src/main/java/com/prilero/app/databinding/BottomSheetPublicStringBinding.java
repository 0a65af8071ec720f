/*
 * Binds the public-string bottom-sheet layout to typed references for five children and the
 * ConstraintLayout root. inflate expands the layout resource and passes its root to bind. bind
 * resolves each child by id, in the order written, and builds the binding only if all five are
 * found. Otherwise it throws, naming the first missing id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetPublicStringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm publicStringDescription;

  /**
   * An ExpandableRecycler rather than a plain view; the lookup's declared type requires the view
   * with this id to be of that class.
   */
  @NonNull
  public final ExpandableRecycler publicStringList;

  @NonNull
  public final TextViewLm publicStringRow;

  @NonNull
  public final TextViewLm publicStringTitle;

  @NonNull
  public final LinearLayout titleRowLayout;

  /**
   * Private; only bind calls it, after every lookup has found its view.
   */
  private BottomSheetPublicStringBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm publicStringDescription, @NonNull ExpandableRecycler publicStringList,
      @NonNull TextViewLm publicStringRow, @NonNull TextViewLm publicStringTitle,
      @NonNull LinearLayout titleRowLayout) {
    this.rootView = rootView;
    this.publicStringDescription = publicStringDescription;
    this.publicStringList = publicStringList;
    this.publicStringRow = publicStringRow;
    this.publicStringTitle = publicStringTitle;
    this.titleRowLayout = titleRowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPublicStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPublicStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachment happens below so the layout
    // root, not the parent, is returned.
    View root = inflater.inflate(R.layout.bottom_sheet_public_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPublicStringBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids spell String with a capital S while the field names are camel case. Resource ids
      // are case-sensitive, so these lookups only match that exact spelling.
      id = R.id.public_String_description;
      TextViewLm publicStringDescription = ViewBindings.findChildViewById(rootView, id);
      if (publicStringDescription == null) {
        break missingId;
      }

      id = R.id.public_String_list;
      ExpandableRecycler publicStringList = ViewBindings.findChildViewById(rootView, id);
      if (publicStringList == null) {
        break missingId;
      }

      id = R.id.public_String_row;
      TextViewLm publicStringRow = ViewBindings.findChildViewById(rootView, id);
      if (publicStringRow == null) {
        break missingId;
      }

      id = R.id.public_String_title;
      TextViewLm publicStringTitle = ViewBindings.findChildViewById(rootView, id);
      if (publicStringTitle == null) {
        break missingId;
      }

      id = R.id.title_row_layout;
      LinearLayout titleRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRowLayout == null) {
        break missingId;
      }

      // All five lookups succeeded to reach here. The root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new BottomSheetPublicStringBinding((ConstraintLayout) rootView, publicStringDescription,
          publicStringList, publicStringRow, publicStringTitle, titleRowLayout);
    }
    // Converts the id of the first view not found into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
