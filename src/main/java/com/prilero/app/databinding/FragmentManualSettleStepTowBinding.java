/*
 * Wraps a settlement-step layout and exposes its eight child views as typed final fields, each
 * resolved once when the binding is built. Callers get an instance from inflate, which inflates
 * the layout resource and passes its root to bind, or they call bind on a root view they already
 * hold. The private constructor only stores references, and bind is the only place that looks
 * views up and checks that they exist. A missing view stops construction with an exception, so a
 * returned binding never holds a null field.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ClockCustom;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class FragmentManualSettleStepTowBinding implements ViewBinding {
  /**
   * The root as passed to bind; getRoot returns this same instance, and every other field is a
   * descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextLM customViewEditTextStep2Description;

  @NonNull
  public final TextViewLm manualSettleStep2Date;

  @NonNull
  public final TextViewIcon manualSettleStep2DescriptionLabel;

  @NonNull
  public final EditTextLabelCustom manualSettleStep2Mobile;

  @NonNull
  public final EditTextLabelCustom manualSettleStep2PayerName;

  @NonNull
  public final EditTextLabelCustom manualSettleStep2Price;

  @NonNull
  public final ClockCustom manualSettleStep2Time;

  @NonNull
  public final EditTextLabelCustom manualSettleStep2TrackingCode;

  private FragmentManualSettleStepTowBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextLM customViewEditTextStep2Description,
      @NonNull TextViewLm manualSettleStep2Date,
      @NonNull TextViewIcon manualSettleStep2DescriptionLabel,
      @NonNull EditTextLabelCustom manualSettleStep2Mobile,
      @NonNull EditTextLabelCustom manualSettleStep2PayerName,
      @NonNull EditTextLabelCustom manualSettleStep2Price, @NonNull ClockCustom manualSettleStep2Time,
      @NonNull EditTextLabelCustom manualSettleStep2TrackingCode) {
    this.rootView = rootView;
    this.customViewEditTextStep2Description = customViewEditTextStep2Description;
    this.manualSettleStep2Date = manualSettleStep2Date;
    this.manualSettleStep2DescriptionLabel = manualSettleStep2DescriptionLabel;
    this.manualSettleStep2Mobile = manualSettleStep2Mobile;
    this.manualSettleStep2PayerName = manualSettleStep2PayerName;
    this.manualSettleStep2Price = manualSettleStep2Price;
    this.manualSettleStep2Time = manualSettleStep2Time;
    this.manualSettleStep2TrackingCode = manualSettleStep2TrackingCode;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentManualSettleStepTowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualSettleStepTowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params for the
    // root. When attaching is requested, it is done by hand before binding.
    View root = inflater.inflate(R.layout.fragment_manual_settle_step_tow, parent, false);
    // parent is marked nullable, but when attachToParent is true it must be non-null, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualSettleStepTowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each lookup stores its id before searching, so on a break id names exactly the first view
    // that failed, and later views are never searched. For example, if the first three views are
    // found but manual_settle_step2_mobile is absent, id holds that id when control leaves the
    // block.
    missingId: {
      id = R.id.custom_view_edit_text_step2_description;
      EditTextLM customViewEditTextStep2Description = ViewBindings.findChildViewById(rootView, id);
      if (customViewEditTextStep2Description == null) {
        break missingId;
      }

      id = R.id.manual_settle_step2_date;
      TextViewLm manualSettleStep2Date = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep2Date == null) {
        break missingId;
      }

      id = R.id.manual_settle_step2_description_label;
      TextViewIcon manualSettleStep2DescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep2DescriptionLabel == null) {
        break missingId;
      }

      id = R.id.manual_settle_step2_mobile;
      EditTextLabelCustom manualSettleStep2Mobile = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep2Mobile == null) {
        break missingId;
      }

      id = R.id.manual_settle_step2_payer_name;
      EditTextLabelCustom manualSettleStep2PayerName = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep2PayerName == null) {
        break missingId;
      }

      id = R.id.manual_settle_step2_price;
      EditTextLabelCustom manualSettleStep2Price = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep2Price == null) {
        break missingId;
      }

      id = R.id.manual_settle_step2_time;
      ClockCustom manualSettleStep2Time = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep2Time == null) {
        break missingId;
      }

      id = R.id.manual_settle_step2_tracking_code;
      EditTextLabelCustom manualSettleStep2TrackingCode = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep2TrackingCode == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout fails here with a
      // ClassCastException, not with the missing-view error.
      return new FragmentManualSettleStepTowBinding((ConstraintLayout) rootView,
          customViewEditTextStep2Description, manualSettleStep2Date,
          manualSettleStep2DescriptionLabel, manualSettleStep2Mobile, manualSettleStep2PayerName,
          manualSettleStep2Price, manualSettleStep2Time, manualSettleStep2TrackingCode);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: com.prilero.app:id/manual_settle_step2_mobile".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
