/*
 * Binds the product delivery-detail bottom-sheet layout to typed references for nineteen child
 * views plus the root. inflate expands the layout resource and passes its root to bind. bind
 * resolves each child by id, then hands them all to the private constructor. Most children are
 * TextViewLm labels; the rest are one ImageView, six LinearLayouts, one TextViewIcon and one
 * nested ConstraintLayout. A missing id stops bind with an exception naming that id.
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
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetProductDeliveryDetailBinding implements ViewBinding {
  /**
   * The layout's top view; bind's cast requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm factorListDeliveryAddress;

  @NonNull
  public final TextViewLm factorListDeliveryCity;

  /**
   * The only ImageView among the factorListDelivery fields; every other one in that group is a
   * TextViewLm.
   */
  @NonNull
  public final ImageView factorListDeliveryCopy;

  @NonNull
  public final TextViewLm factorListDeliveryMobile;

  @NonNull
  public final TextViewLm factorListDeliveryPostTypeText;

  @NonNull
  public final TextViewLm factorListDeliveryPostageCost;

  @NonNull
  public final TextViewLm factorListDeliveryPostalCode;

  @NonNull
  public final TextViewLm factorListDeliveryProvince;

  @NonNull
  public final TextViewLm factorListDeliveryReceiverName;

  @NonNull
  public final TextViewLm factorListDeliverySendDate;

  @NonNull
  public final TextViewLm factorListDeliveryTrackingCode;

  /**
   * ly7 through ly12 are six separate LinearLayouts, each looked up by the id of the same name.
   */
  @NonNull
  public final LinearLayout ly10;

  @NonNull
  public final LinearLayout ly11;

  @NonNull
  public final LinearLayout ly12;

  @NonNull
  public final LinearLayout ly7;

  @NonNull
  public final LinearLayout ly8;

  @NonNull
  public final LinearLayout ly9;

  @NonNull
  public final TextViewIcon preRegisterStep4InvoiceTitle;

  /**
   * A ConstraintLayout nested inside the root, distinct from the private rootView field even
   * though both share the type.
   */
  @NonNull
  public final ConstraintLayout teacherDetailsDateInfoLayout;

  /**
   * Eleven parameters share the TextViewLm type, so a swapped argument in bind's call would still
   * compile and bind the wrong view. The order here must match the order bind passes them.
   */
  private BottomSheetProductDeliveryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm factorListDeliveryAddress, @NonNull TextViewLm factorListDeliveryCity,
      @NonNull ImageView factorListDeliveryCopy, @NonNull TextViewLm factorListDeliveryMobile,
      @NonNull TextViewLm factorListDeliveryPostTypeText,
      @NonNull TextViewLm factorListDeliveryPostageCost,
      @NonNull TextViewLm factorListDeliveryPostalCode,
      @NonNull TextViewLm factorListDeliveryProvince,
      @NonNull TextViewLm factorListDeliveryReceiverName,
      @NonNull TextViewLm factorListDeliverySendDate,
      @NonNull TextViewLm factorListDeliveryTrackingCode, @NonNull LinearLayout ly10,
      @NonNull LinearLayout ly11, @NonNull LinearLayout ly12, @NonNull LinearLayout ly7,
      @NonNull LinearLayout ly8, @NonNull LinearLayout ly9,
      @NonNull TextViewIcon preRegisterStep4InvoiceTitle,
      @NonNull ConstraintLayout teacherDetailsDateInfoLayout) {
    this.rootView = rootView;
    this.factorListDeliveryAddress = factorListDeliveryAddress;
    this.factorListDeliveryCity = factorListDeliveryCity;
    this.factorListDeliveryCopy = factorListDeliveryCopy;
    this.factorListDeliveryMobile = factorListDeliveryMobile;
    this.factorListDeliveryPostTypeText = factorListDeliveryPostTypeText;
    this.factorListDeliveryPostageCost = factorListDeliveryPostageCost;
    this.factorListDeliveryPostalCode = factorListDeliveryPostalCode;
    this.factorListDeliveryProvince = factorListDeliveryProvince;
    this.factorListDeliveryReceiverName = factorListDeliveryReceiverName;
    this.factorListDeliverySendDate = factorListDeliverySendDate;
    this.factorListDeliveryTrackingCode = factorListDeliveryTrackingCode;
    this.ly10 = ly10;
    this.ly11 = ly11;
    this.ly12 = ly12;
    this.ly7 = ly7;
    this.ly8 = ly8;
    this.ly9 = ly9;
    this.preRegisterStep4InvoiceTitle = preRegisterStep4InvoiceTitle;
    this.teacherDetailsDateInfoLayout = teacherDetailsDateInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false; the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately
    // below, so the method returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_product_delivery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductDeliveryDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow the order written, which puts ly10, ly11 and ly12 before ly7, ly8 and ly9. If
    // ly12 and ly7 are both missing, the error names ly12.
    missingId: {
      id = R.id.factor_list_delivery_address;
      TextViewLm factorListDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (factorListDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.factor_list_delivery_city;
      TextViewLm factorListDeliveryCity = ViewBindings.findChildViewById(rootView, id);
      if (factorListDeliveryCity == null) {
        break missingId;
      }

      id = R.id.factor_list_delivery_copy;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but of another class throws ClassCastException here, not the
      // missing-view error below.
      ImageView factorListDeliveryCopy = ViewBindings.findChildViewById(rootView, id);
      if (factorListDeliveryCopy == null) {
        break missingId;
      }

      id = R.id.factor_list_delivery_mobile;
      TextViewLm factorListDeliveryMobile = ViewBindings.findChildViewById(rootView, id);
      if (factorListDeliveryMobile == null) {
        break missingId;
      }

      id = R.id.factor_list_delivery_post_type_text;
      TextViewLm factorListDeliveryPostTypeText = ViewBindings.findChildViewById(rootView, id);
      if (factorListDeliveryPostTypeText == null) {
        break missingId;
      }

      id = R.id.factor_list_delivery_postage_cost;
      TextViewLm factorListDeliveryPostageCost = ViewBindings.findChildViewById(rootView, id);
      if (factorListDeliveryPostageCost == null) {
        break missingId;
      }

      id = R.id.factor_list_delivery_postal_code;
      TextViewLm factorListDeliveryPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (factorListDeliveryPostalCode == null) {
        break missingId;
      }

      id = R.id.factor_list_delivery_province;
      TextViewLm factorListDeliveryProvince = ViewBindings.findChildViewById(rootView, id);
      if (factorListDeliveryProvince == null) {
        break missingId;
      }

      id = R.id.factor_list_delivery_receiver_name;
      TextViewLm factorListDeliveryReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (factorListDeliveryReceiverName == null) {
        break missingId;
      }

      id = R.id.factor_list_delivery_send_date;
      TextViewLm factorListDeliverySendDate = ViewBindings.findChildViewById(rootView, id);
      if (factorListDeliverySendDate == null) {
        break missingId;
      }

      id = R.id.factor_list_delivery_tracking_code;
      TextViewLm factorListDeliveryTrackingCode = ViewBindings.findChildViewById(rootView, id);
      if (factorListDeliveryTrackingCode == null) {
        break missingId;
      }

      id = R.id.ly10;
      LinearLayout ly10 = ViewBindings.findChildViewById(rootView, id);
      if (ly10 == null) {
        break missingId;
      }

      id = R.id.ly11;
      LinearLayout ly11 = ViewBindings.findChildViewById(rootView, id);
      if (ly11 == null) {
        break missingId;
      }

      id = R.id.ly12;
      LinearLayout ly12 = ViewBindings.findChildViewById(rootView, id);
      if (ly12 == null) {
        break missingId;
      }

      id = R.id.ly7;
      LinearLayout ly7 = ViewBindings.findChildViewById(rootView, id);
      if (ly7 == null) {
        break missingId;
      }

      id = R.id.ly8;
      LinearLayout ly8 = ViewBindings.findChildViewById(rootView, id);
      if (ly8 == null) {
        break missingId;
      }

      id = R.id.ly9;
      LinearLayout ly9 = ViewBindings.findChildViewById(rootView, id);
      if (ly9 == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_invoice_title;
      TextViewIcon preRegisterStep4InvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4InvoiceTitle == null) {
        break missingId;
      }

      id = R.id.teacher_details_date_info_layout;
      // The declared type is ConstraintLayout, so the view with this id must be one. Any other
      // class fails with ClassCastException at this line.
      ConstraintLayout teacherDetailsDateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherDetailsDateInfoLayout == null) {
        break missingId;
      }

      // Runs only when all nineteen lookups returned a view. The cast of rootView here is where a
      // root that is not a ConstraintLayout fails.
      return new BottomSheetProductDeliveryDetailBinding((ConstraintLayout) rootView,
          factorListDeliveryAddress, factorListDeliveryCity, factorListDeliveryCopy,
          factorListDeliveryMobile, factorListDeliveryPostTypeText, factorListDeliveryPostageCost,
          factorListDeliveryPostalCode, factorListDeliveryProvince, factorListDeliveryReceiverName,
          factorListDeliverySendDate, factorListDeliveryTrackingCode, ly10, ly11, ly12, ly7, ly8,
          ly9, preRegisterStep4InvoiceTitle, teacherDetailsDateInfoLayout);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null. It is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
