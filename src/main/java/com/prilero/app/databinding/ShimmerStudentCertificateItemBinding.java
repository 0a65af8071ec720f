/*
 * Inflates the shimmer_student_certificate_item layout, or wraps an existing one, and keeps
 * references to its ConstraintLayout root and two required children. Each inflate overload ends in
 * bind. bind looks up the details layout and then the title, and returns the holder only when both
 * are present. If either is absent it throws a NullPointerException naming the first id not found,
 * so no partially bound holder is ever returned.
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

public final class ShimmerStudentCertificateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a LinearLayout under its id; the title is held as a plain View and may be any view
   * class.
   */
  @NonNull
  public final LinearLayout certificateItemDetailsLayout;

  @NonNull
  public final View certificateItemTitle;

  private ShimmerStudentCertificateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout certificateItemDetailsLayout, @NonNull View certificateItemTitle) {
    this.rootView = rootView;
    this.certificateItemDetailsLayout = certificateItemDetailsLayout;
    this.certificateItemTitle = certificateItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStudentCertificateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is detached, and the caller attaches getRoot() wherever it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentCertificateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in the next step rather than inside the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_student_certificate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentCertificateItemBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.certificate_item_details_layout;
      LinearLayout certificateItemDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateItemDetailsLayout == null) {
        break missingId;
      }

      id = R.id.certificate_item_title;
      View certificateItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (certificateItemTitle == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout's root to be a ConstraintLayout.
      return new ShimmerStudentCertificateItemBinding((ConstraintLayout) rootView,
          certificateItemDetailsLayout, certificateItemTitle);
    }
    // When both children are missing, only certificate_item_details_layout is named, because it is
    // looked up first and its failure skips the title lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
