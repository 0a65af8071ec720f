/*
 * Gives typed access to the six named views of the bottom_sheet_show_template layout: four
 * TextViewLm views and two FrameLayout containers under a ConstraintLayout root. inflate creates
 * the tree and hands it to bind, which finds each child by id in a fixed order and builds the
 * binding only when all six exist. Any text or children these views get is supplied by the code
 * holding the binding; this class only keeps the references.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Auto-generated class from xml file named bottom_sheet_show_template.xml. Do NOT modify.
 */
public final class BottomSheetShowTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm bsShowTemplateDescriptionKey;

  @NonNull
  public final TextViewLm bsShowTemplateFileKey;

  @NonNull
  public final FrameLayout bsShowTemplateFileLayout;

  @NonNull
  public final TextViewLm bsShowTemplateTitleKey;

  @NonNull
  public final TextViewLm bsShowTemplateTitleValue;

  @NonNull
  public final FrameLayout descriptionLayout;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private BottomSheetShowTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm bsShowTemplateDescriptionKey, @NonNull TextViewLm bsShowTemplateFileKey,
      @NonNull FrameLayout bsShowTemplateFileLayout, @NonNull TextViewLm bsShowTemplateTitleKey,
      @NonNull TextViewLm bsShowTemplateTitleValue, @NonNull FrameLayout descriptionLayout) {
    this.rootView = rootView;
    this.bsShowTemplateDescriptionKey = bsShowTemplateDescriptionKey;
    this.bsShowTemplateFileKey = bsShowTemplateFileKey;
    this.bsShowTemplateFileLayout = bsShowTemplateFileLayout;
    this.bsShowTemplateTitleKey = bsShowTemplateTitleKey;
    this.bsShowTemplateTitleValue = bsShowTemplateTitleValue;
    this.descriptionLayout = descriptionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShowTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShowTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false makes the inflater build layout params for the root from parent
    // without adding it. The manual add below then runs only when attachToParent is true, and it
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_show_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShowTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // The id variable is set before each lookup. If the three views up to
    // bs_show_template_file_layout are found and bs_show_template_title_key is not, id is
    // R.id.bs_show_template_title_key at the break and the last two lookups are skipped.
    missingId: {
      id = R.id.bs_show_template_description_key;
      TextViewLm bsShowTemplateDescriptionKey = ViewBindings.findChildViewById(rootView, id);
      if (bsShowTemplateDescriptionKey == null) {
        break missingId;
      }

      id = R.id.bs_show_template_file_key;
      TextViewLm bsShowTemplateFileKey = ViewBindings.findChildViewById(rootView, id);
      if (bsShowTemplateFileKey == null) {
        break missingId;
      }

      id = R.id.bs_show_template_file_layout;
      FrameLayout bsShowTemplateFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsShowTemplateFileLayout == null) {
        break missingId;
      }

      id = R.id.bs_show_template_title_key;
      TextViewLm bsShowTemplateTitleKey = ViewBindings.findChildViewById(rootView, id);
      if (bsShowTemplateTitleKey == null) {
        break missingId;
      }

      id = R.id.bs_show_template_title_value;
      TextViewLm bsShowTemplateTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (bsShowTemplateTitleValue == null) {
        break missingId;
      }

      id = R.id.description_layout;
      FrameLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      return new BottomSheetShowTemplateBinding((ConstraintLayout) rootView,
          bsShowTemplateDescriptionKey, bsShowTemplateFileKey, bsShowTemplateFileLayout,
          bsShowTemplateTitleKey, bsShowTemplateTitleValue, descriptionLayout);
    }
    // Reached only after a break; the message carries the resource name of the first missing id
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
