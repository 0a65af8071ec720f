/*
 * Binds the views of the bottom_sheet_verification_file layout. inflate creates the layout and
 * passes its root to bind, which looks up four descendants by id. The lookups run in the order
 * btn_cancel, btn_confirm, file_item_view, main_layout. Only when all four are found is the
 * binding built from them and the root cast to ConstraintLayout; otherwise a NullPointerException
 * names the first missing id.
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
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;

public final class BottomSheetVerificationFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm btnCancel;

  @NonNull
  public final ButtonLm btnConfirm;

  @NonNull
  public final FileDownloadViewerCustom fileItemView;

  @NonNull
  public final LinearLayout mainLayout;

  private BottomSheetVerificationFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm btnCancel, @NonNull ButtonLm btnConfirm,
      @NonNull FileDownloadViewerCustom fileItemView, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.fileItemView = fileItemView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVerificationFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with parent.addView.
   */
  @NonNull
  public static BottomSheetVerificationFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the new root; a given parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_verification_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view works as input if its descendants carry the four ids, but the root must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static BottomSheetVerificationFileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so if btn_cancel is found but btn_confirm is not, the error
    // below reports R.id.btn_confirm.
    missingId: {
      id = R.id.btn_cancel;
      ButtonLm btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ButtonLm btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.file_item_view;
      FileDownloadViewerCustom fileItemView = ViewBindings.findChildViewById(rootView, id);
      if (fileItemView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new BottomSheetVerificationFileBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, fileItemView, mainLayout);
    }
    // The resource name, not the raw number, goes into the message so the missing entry can be
    // found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
