/*
 * Binds the LinearLayout-rooted custom_view_alert_date_picker layout. It exposes three ButtonLm
 * buttons, three CarouselRecyclerview views, two TextViewLm texts and an ImageView as final
 * fields. inflate builds the tree and passes it to bind, and bind resolves all nine ids under the
 * root in a fixed order. The first id that cannot be found ends the binding with a
 * NullPointerException naming it, so a returned object always has every field set.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomViewAlertDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonLm btnCancel;

  @NonNull
  public final ButtonLm btnConfirm;

  @NonNull
  public final ButtonLm btnToday;

  /**
   * The binding only stores the CarouselRecyclerview references. It sets no adapter or layout
   * manager on dayNumber, mountNumber or yearNumber, so callers must configure them after bind.
   */
  @NonNull
  public final CarouselRecyclerview dayNumber;

  @NonNull
  public final CarouselRecyclerview mountNumber;

  @NonNull
  public final TextViewLm text;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextViewLm titleText;

  @NonNull
  public final CarouselRecyclerview yearNumber;

  /**
   * Private, so every instance comes from bind with all nine views already verified non-null.
   */
  private CustomViewAlertDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonLm btnCancel, @NonNull ButtonLm btnConfirm, @NonNull ButtonLm btnToday,
      @NonNull CarouselRecyclerview dayNumber, @NonNull CarouselRecyclerview mountNumber,
      @NonNull TextViewLm text, @NonNull ImageView titleIcon, @NonNull TextViewLm titleText,
      @NonNull CarouselRecyclerview yearNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnToday = btnToday;
    this.dayNumber = dayNumber;
    this.mountNumber = mountNumber;
    this.text = text;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
    this.yearNumber = yearNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAlertDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewAlertDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the dialog root. addView attaches only on
    // request, and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.custom_view_alert_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAlertDatePickerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so a failure can be reported precisely. For example, if
    // title_icon is absent, the six lookups from btn_cancel through text succeed, the break leaves
    // id at R.id.title_icon, and title_text and yearNumber are skipped.
    int id;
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

      id = R.id.btn_today;
      ButtonLm btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.dayNumber;
      // Because findChildViewById is generic, the downcast to CarouselRecyclerview happens at this
      // assignment. A view of another class with this id throws ClassCastException here.
      CarouselRecyclerview dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      id = R.id.mountNumber;
      CarouselRecyclerview mountNumber = ViewBindings.findChildViewById(rootView, id);
      if (mountNumber == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewLm text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextViewLm titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.yearNumber;
      CarouselRecyclerview yearNumber = ViewBindings.findChildViewById(rootView, id);
      if (yearNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException after every
      // lookup has already succeeded.
      return new CustomViewAlertDatePickerBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnToday, dayNumber, mountNumber, text, titleIcon, titleText, yearNumber);
    }
    // Converts the failing id to its full resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
