/*
 * Binds the custom_census_details layout, whose root is a ConstraintLayout holding six TextViewLm
 * children, a GridLayout, a LinearLayout named ly10 and a nested ConstraintLayout. bind resolves
 * all nine by ID in a fixed order and returns a binding only when each exists with a compatible
 * type. Unlike CustomCensusBinding, no field here is the root itself; every field comes from a
 * lookup below it.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomCensusDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm customCensusDetailsContentMeeting;

  @NonNull
  public final TextViewLm customCensusDetailsMeetingDescription;

  @NonNull
  public final TextViewLm customCensusDetailsSupervisorDescription;

  @NonNull
  public final TextViewLm customCensusDetailsTeacher;

  @NonNull
  public final TextViewLm customCensusDetailsTypeCensus;

  @NonNull
  public final TextViewLm customCensusDetailsTypeContentOffline;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout ly10;

  /**
   * A ConstraintLayout nested under the root, distinct from the object returned by getRoot, since
   * the lookup searches only the root's descendants.
   */
  @NonNull
  public final ConstraintLayout teacherDetailsDateInfoLayout;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private CustomCensusDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm customCensusDetailsContentMeeting,
      @NonNull TextViewLm customCensusDetailsMeetingDescription,
      @NonNull TextViewLm customCensusDetailsSupervisorDescription,
      @NonNull TextViewLm customCensusDetailsTeacher,
      @NonNull TextViewLm customCensusDetailsTypeCensus,
      @NonNull TextViewLm customCensusDetailsTypeContentOffline, @NonNull GridLayout gridLayout,
      @NonNull LinearLayout ly10, @NonNull ConstraintLayout teacherDetailsDateInfoLayout) {
    this.rootView = rootView;
    this.customCensusDetailsContentMeeting = customCensusDetailsContentMeeting;
    this.customCensusDetailsMeetingDescription = customCensusDetailsMeetingDescription;
    this.customCensusDetailsSupervisorDescription = customCensusDetailsSupervisorDescription;
    this.customCensusDetailsTeacher = customCensusDetailsTeacher;
    this.customCensusDetailsTypeCensus = customCensusDetailsTypeCensus;
    this.customCensusDetailsTypeContentOffline = customCensusDetailsTypeContentOffline;
    this.gridLayout = gridLayout;
    this.ly10 = ly10;
    this.teacherDetailsDateInfoLayout = teacherDetailsDateInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static CustomCensusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets inflation build layout parameters from it. The view is attached only by
   * addView afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CustomCensusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_census_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided its root is a ConstraintLayout. The root
   * cast happens only after all nine lookups succeed, so missing views are reported before a wrong
   * root type.
   */
  @NonNull
  public static CustomCensusDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.custom_census_details_content_meeting;
      TextViewLm customCensusDetailsContentMeeting = ViewBindings.findChildViewById(rootView, id);
      if (customCensusDetailsContentMeeting == null) {
        break missingId;
      }

      id = R.id.custom_census_details_meeting_description;
      TextViewLm customCensusDetailsMeetingDescription = ViewBindings.findChildViewById(rootView, id);
      if (customCensusDetailsMeetingDescription == null) {
        break missingId;
      }

      // The resource name mixes case, so code using R.id must match Supervisor with a capital S.
      id = R.id.custom_census_details_Supervisor_description;
      TextViewLm customCensusDetailsSupervisorDescription = ViewBindings.findChildViewById(rootView, id);
      if (customCensusDetailsSupervisorDescription == null) {
        break missingId;
      }

      id = R.id.custom_census_details_teacher;
      TextViewLm customCensusDetailsTeacher = ViewBindings.findChildViewById(rootView, id);
      if (customCensusDetailsTeacher == null) {
        break missingId;
      }

      id = R.id.custom_census_details_type_census;
      TextViewLm customCensusDetailsTypeCensus = ViewBindings.findChildViewById(rootView, id);
      if (customCensusDetailsTypeCensus == null) {
        break missingId;
      }

      id = R.id.custom_census_details_type_content_offline;
      TextViewLm customCensusDetailsTypeContentOffline = ViewBindings.findChildViewById(rootView, id);
      if (customCensusDetailsTypeContentOffline == null) {
        break missingId;
      }

      // Shares the gridLayout ID with CustomCensusBinding; each binding searches only inside its
      // own root, so the two do not collide.
      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.ly10;
      LinearLayout ly10 = ViewBindings.findChildViewById(rootView, id);
      if (ly10 == null) {
        break missingId;
      }

      id = R.id.teacher_details_date_info_layout;
      ConstraintLayout teacherDetailsDateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherDetailsDateInfoLayout == null) {
        break missingId;
      }

      return new CustomCensusDetailsBinding((ConstraintLayout) rootView,
          customCensusDetailsContentMeeting, customCensusDetailsMeetingDescription,
          customCensusDetailsSupervisorDescription, customCensusDetailsTeacher,
          customCensusDetailsTypeCensus, customCensusDetailsTypeContentOffline, gridLayout, ly10,
          teacherDetailsDateInfoLayout);
    }
    // For example, if the first five text views exist but customCensusDetailsTypeContentOffline is
    // absent, id was last set to R.id.custom_census_details_type_content_offline. The thrown
    // message is then the fixed prefix followed by that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
