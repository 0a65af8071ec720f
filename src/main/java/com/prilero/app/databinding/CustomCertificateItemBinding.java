/*
 * Binds the ten child views of the custom_certificate_item layout, under a ConstraintLayout root,
 * to typed fields. Both inflate methods create the view tree and then call bind, which resolves
 * the ten ids in order and either returns a complete binding or throws naming the first id it
 * could not find. Callers reach the item's views through the public fields and attach the root
 * obtained from getRoot.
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

/**
 * Every field is final and filled once by the private constructor, so a binding always refers to
 * the same views of a single inflated item.
 */
public final class CustomCertificateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm certificateItemCreateTime;

  @NonNull
  public final LinearLayout certificateItemDetailsLayout;

  /**
   * bind assigns the found view to a TextViewIcon variable, so a view of another class under
   * certificate_item_download would fail with a ClassCastException at that assignment.
   */
  @NonNull
  public final TextViewIcon certificateItemDownload;

  @NonNull
  public final TextViewLm certificateItemGrade;

  @NonNull
  public final TextViewLm certificateItemInfoText;

  @NonNull
  public final TextViewLm certificateItemInquiryCode;

  @NonNull
  public final TextViewLm certificateItemTitle;

  @NonNull
  public final TextViewLm certificateItemType;

  @NonNull
  public final LinearLayout frontLy1;

  @NonNull
  public final LinearLayout frontLy2;

  /**
   * Called only from bind after every lookup succeeded; it stores references and does no checking
   * of its own.
   */
  private CustomCertificateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm certificateItemCreateTime,
      @NonNull LinearLayout certificateItemDetailsLayout,
      @NonNull TextViewIcon certificateItemDownload, @NonNull TextViewLm certificateItemGrade,
      @NonNull TextViewLm certificateItemInfoText, @NonNull TextViewLm certificateItemInquiryCode,
      @NonNull TextViewLm certificateItemTitle, @NonNull TextViewLm certificateItemType,
      @NonNull LinearLayout frontLy1, @NonNull LinearLayout frontLy2) {
    this.rootView = rootView;
    this.certificateItemCreateTime = certificateItemCreateTime;
    this.certificateItemDetailsLayout = certificateItemDetailsLayout;
    this.certificateItemDownload = certificateItemDownload;
    this.certificateItemGrade = certificateItemGrade;
    this.certificateItemInfoText = certificateItemInfoText;
    this.certificateItemInquiryCode = certificateItemInquiryCode;
    this.certificateItemTitle = certificateItemTitle;
    this.certificateItemType = certificateItemType;
    this.frontLy1 = frontLy1;
    this.frontLy2 = frontLy2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller adds getRoot to a container
   * later.
   */
  @NonNull
  public static CustomCertificateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used by the inflater only to shape layout params; attaching is left
   * to addView below, so a true flag with a null parent fails at that call.
   */
  @NonNull
  public static CustomCertificateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_certificate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ten lookups run in the order written, so when several views are absent the one reported is
   * the first in this sequence, starting with certificate_item_create_time.
   */
  @NonNull
  public static CustomCertificateItemBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labeled block with id left pointing at it; falling
    // through to the return requires all ten lookups to succeed.
    missingId: {
      id = R.id.certificate_item_create_time;
      TextViewLm certificateItemCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (certificateItemCreateTime == null) {
        break missingId;
      }

      id = R.id.certificate_item_details_layout;
      LinearLayout certificateItemDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateItemDetailsLayout == null) {
        break missingId;
      }

      id = R.id.certificate_item_download;
      TextViewIcon certificateItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (certificateItemDownload == null) {
        break missingId;
      }

      id = R.id.certificate_item_grade;
      TextViewLm certificateItemGrade = ViewBindings.findChildViewById(rootView, id);
      if (certificateItemGrade == null) {
        break missingId;
      }

      id = R.id.certificate_item_info_text;
      TextViewLm certificateItemInfoText = ViewBindings.findChildViewById(rootView, id);
      if (certificateItemInfoText == null) {
        break missingId;
      }

      id = R.id.certificate_item_inquiry_code;
      TextViewLm certificateItemInquiryCode = ViewBindings.findChildViewById(rootView, id);
      if (certificateItemInquiryCode == null) {
        break missingId;
      }

      id = R.id.certificate_item_title;
      TextViewLm certificateItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (certificateItemTitle == null) {
        break missingId;
      }

      id = R.id.certificate_item_type;
      TextViewLm certificateItemType = ViewBindings.findChildViewById(rootView, id);
      if (certificateItemType == null) {
        break missingId;
      }

      id = R.id.front_ly1;
      LinearLayout frontLy1 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy1 == null) {
        break missingId;
      }

      id = R.id.front_ly2;
      LinearLayout frontLy2 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy2 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout to match getRoot's type, so bind rejects a root of
      // any other class with a ClassCastException.
      return new CustomCertificateItemBinding((ConstraintLayout) rootView, certificateItemCreateTime,
          certificateItemDetailsLayout, certificateItemDownload, certificateItemGrade,
          certificateItemInfoText, certificateItemInquiryCode, certificateItemTitle,
          certificateItemType, frontLy1, frontLy2);
    }
    // Reached only after a break; id then holds the failing resource id, which getResourceName
    // expands to its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
