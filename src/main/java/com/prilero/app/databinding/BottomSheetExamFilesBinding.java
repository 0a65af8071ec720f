/*
 * Binds the bottom_sheet_exam_files layout's four required children to final fields: two
 * LinearLayout containers, a TextViewLm and a TextViewIcon title. inflate builds the tree,
 * optionally attaches it, then calls bind. bind searches for each child in turn and builds the
 * binding only when all are present. The first absent child stops the search and produces an
 * exception carrying its resource name.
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
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetExamFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm allowedFile;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * A LinearLayout child whose id is parent. It is unrelated to the ViewGroup parameter of the
   * same name in inflate, which is the container the root may be added to.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextViewIcon titleExamFile;

  private BottomSheetExamFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm allowedFile, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout parent, @NonNull TextViewIcon titleExamFile) {
    this.rootView = rootView;
    this.allowedFile = allowedFile;
    this.mainLayout = mainLayout;
    this.parent = parent;
    this.titleExamFile = titleExamFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetExamFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetExamFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the inflate argument, not the field. Inflation never attaches; the addView
    // below does so only when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_exam_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExamFilesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order, starting with allowed_file. The first absent view leaves its id
    // in id and skips the rest.
    missingId: {
      id = R.id.allowed_file;
      TextViewLm allowedFile = ViewBindings.findChildViewById(rootView, id);
      if (allowedFile == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.title_exam_file;
      TextViewIcon titleExamFile = ViewBindings.findChildViewById(rootView, id);
      if (titleExamFile == null) {
        break missingId;
      }

      // Only reached with all four children found; the cast requires the root itself to be a
      // ConstraintLayout.
      return new BottomSheetExamFilesBinding((ConstraintLayout) rootView, allowedFile, mainLayout,
          parent, titleExamFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
