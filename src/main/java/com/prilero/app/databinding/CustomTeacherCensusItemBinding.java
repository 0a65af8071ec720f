/*
 * Binds the sixteen named child views of one census row so callers can read and set them through
 * final fields instead of repeated lookups. Inflation goes through one of the inflate methods,
 * which hands the layout root to bind. bind resolves the ids one after another and calls the
 * private constructor only when every one is found; otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id. The holder keeps no state besides these
 * references, and getRoot returns the root that bind received.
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
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.customView.ToggleSwitchCustom;

public final class CustomTeacherCensusItemBinding implements ViewBinding {
  /**
   * The row root given to bind, held as LinearLayout; every other field is a view found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Held as a LinearLayout regardless of its name, so the view carrying this id must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout constraintLayout4;

  /**
   * The EditTextLM, ToggleSwitchCustom and TextViewLm fields are typed by their project classes;
   * bind assigns each lookup straight to that type, so a layout view of a different class fails
   * with ClassCastException.
   */
  @NonNull
  public final EditTextLM customTeacherCensusItemDelay;

  @NonNull
  public final EditTextLM customTeacherCensusItemDescription;

  @NonNull
  public final TextViewLm customTeacherCensusItemFatherName;

  @NonNull
  public final EditTextLM customTeacherCensusItemGrade;

  @NonNull
  public final ToggleSwitchCustom customTeacherCensusItemSms;

  @NonNull
  public final TextViewLm customTeacherCensusItemStatus;

  /**
   * Bound separately from customTeacherCensusItemStatus; both ids are required, and this one is
   * looked up right after it.
   */
  @NonNull
  public final ToggleSwitchCustom customTeacherCensusItemStatusSwitch;

  @NonNull
  public final EditTextLM customTeacherCensusItemSupervisorDescription;

  @NonNull
  public final TextViewLm customTeacherCensusItemTeacherName;

  @NonNull
  public final LinearLayout descriptionLayout;

  /**
   * The only ConstraintLayout among the fields; the other containers are all LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout ly7;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private and called only from bind, which supplies a found view for each of the sixteen
   * children plus the root.
   */
  private CustomTeacherCensusItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull LinearLayout constraintLayout4,
      @NonNull EditTextLM customTeacherCensusItemDelay,
      @NonNull EditTextLM customTeacherCensusItemDescription,
      @NonNull TextViewLm customTeacherCensusItemFatherName,
      @NonNull EditTextLM customTeacherCensusItemGrade,
      @NonNull ToggleSwitchCustom customTeacherCensusItemSms,
      @NonNull TextViewLm customTeacherCensusItemStatus,
      @NonNull ToggleSwitchCustom customTeacherCensusItemStatusSwitch,
      @NonNull EditTextLM customTeacherCensusItemSupervisorDescription,
      @NonNull TextViewLm customTeacherCensusItemTeacherName,
      @NonNull LinearLayout descriptionLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout ly7,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.constraintLayout4 = constraintLayout4;
    this.customTeacherCensusItemDelay = customTeacherCensusItemDelay;
    this.customTeacherCensusItemDescription = customTeacherCensusItemDescription;
    this.customTeacherCensusItemFatherName = customTeacherCensusItemFatherName;
    this.customTeacherCensusItemGrade = customTeacherCensusItemGrade;
    this.customTeacherCensusItemSms = customTeacherCensusItemSms;
    this.customTeacherCensusItemStatus = customTeacherCensusItemStatus;
    this.customTeacherCensusItemStatusSwitch = customTeacherCensusItemStatusSwitch;
    this.customTeacherCensusItemSupervisorDescription = customTeacherCensusItemSupervisorDescription;
    this.customTeacherCensusItemTeacherName = customTeacherCensusItemTeacherName;
    this.descriptionLayout = descriptionLayout;
    this.infoLayout = infoLayout;
    this.linearLayout6 = linearLayout6;
    this.ly7 = ly7;
    this.topLayout = topLayout;
  }

  /**
   * Returns the same object bind was given, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTeacherCensusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated row root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeacherCensusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching yields the row's own root rather than parent,
    // which bind needs to search and cast; parent still informs the root's layout params.
    View root = inflater.inflate(R.layout.custom_teacher_census_item, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater, and it requires parent to be non-null
      // when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in the order below; each lookup records its id first, so when one returns null
   * the throw after the block can name it.
   */
  @NonNull
  public static CustomTeacherCensusItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // return.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      LinearLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.custom_teacher_census_item_delay;
      EditTextLM customTeacherCensusItemDelay = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherCensusItemDelay == null) {
        break missingId;
      }

      id = R.id.custom_teacher_census_item_description;
      EditTextLM customTeacherCensusItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherCensusItemDescription == null) {
        break missingId;
      }

      id = R.id.custom_teacher_census_item_father_name;
      TextViewLm customTeacherCensusItemFatherName = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherCensusItemFatherName == null) {
        break missingId;
      }

      id = R.id.custom_teacher_census_item_grade;
      EditTextLM customTeacherCensusItemGrade = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherCensusItemGrade == null) {
        break missingId;
      }

      id = R.id.custom_teacher_census_item_sms;
      ToggleSwitchCustom customTeacherCensusItemSms = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherCensusItemSms == null) {
        break missingId;
      }

      id = R.id.custom_teacher_census_item_status;
      TextViewLm customTeacherCensusItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherCensusItemStatus == null) {
        break missingId;
      }

      id = R.id.custom_teacher_census_item_status_switch;
      ToggleSwitchCustom customTeacherCensusItemStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherCensusItemStatusSwitch == null) {
        break missingId;
      }

      id = R.id.custom_teacher_census_item_supervisor_description;
      EditTextLM customTeacherCensusItemSupervisorDescription = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherCensusItemSupervisorDescription == null) {
        break missingId;
      }

      id = R.id.custom_teacher_census_item_teacher_name;
      TextViewLm customTeacherCensusItemTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherCensusItemTeacherName == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.ly7;
      LinearLayout ly7 = ViewBindings.findChildViewById(rootView, id);
      if (ly7 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // All sixteen lookups have passed; the remaining failure is the cast, which throws
      // ClassCastException if rootView is not a LinearLayout.
      return new CustomTeacherCensusItemBinding((LinearLayout) rootView, arrowIcon, constraintLayout4,
          customTeacherCensusItemDelay, customTeacherCensusItemDescription,
          customTeacherCensusItemFatherName, customTeacherCensusItemGrade, customTeacherCensusItemSms,
          customTeacherCensusItemStatus, customTeacherCensusItemStatusSwitch,
          customTeacherCensusItemSupervisorDescription, customTeacherCensusItemTeacherName,
          descriptionLayout, infoLayout, linearLayout6, ly7, topLayout);
    }
    // Example: if only top_layout is absent, the first fifteen lookups pass and id ends as
    // R.id.top_layout, so the exception message ends with that id's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
