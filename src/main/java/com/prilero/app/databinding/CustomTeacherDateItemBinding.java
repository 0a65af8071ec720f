/*
 * Wraps one inflated custom_teacher_date_item layout, whose root is a LinearLayout, and exposes
 * thirty-one typed views as public final fields. One of them, customCensusParent, is the root
 * again; the other thirty are descendants found by id. Both inflate overloads end in bind, which
 * casts the root first, then checks each id in a fixed order and calls the private constructor
 * only when all are present. On the first missing id, bind throws a NullPointerException carrying
 * that id's resource name. Since bind is the only creator, no field is ever null.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * The root is a LinearLayout here, so getRoot's return type narrows ViewBinding's View to
 * LinearLayout and callers can use it without a cast.
 */
public final class CustomTeacherDateItemBinding implements ViewBinding {
  /**
   * The same object as customCensusParent; both are filled from the one view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root to this type, because findChildViewById never returns
   * the root itself. Changing the root's class in XML therefore breaks this cast first.
   */
  @NonNull
  public final LinearLayout customCensusParent;

  /**
   * The first id checked in bind, so its absence is reported ahead of any other missing view.
   */
  @NonNull
  public final LinearLayout customTeacherDateBtnLayout;

  /**
   * The four buttons share the type ButtonLm, so each matching layout element must be ButtonLm or
   * a subclass. A plain Button there throws ClassCastException in bind instead of the missing-view
   * error.
   */
  @NonNull
  public final ButtonLm customTeacherDateCensus;

  @NonNull
  public final ButtonLm customTeacherDateOfflineContent;

  @NonNull
  public final ButtonLm customTeacherDateSessionContent;

  @NonNull
  public final ButtonLm customTeacherDateStartOnlineTraining;

  /**
   * Its type is LinearLayout; the element with id gridLayout must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout gridLayout;

  /**
   * A plain ImageView; any ImageView subclass in the layout also passes the typed lookup.
   */
  @NonNull
  public final ImageView iconOpenCloseList;

  /**
   * Its type is FrameLayout; the element with id linearLayout must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout linearLayout;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final FrameLayout ly10;

  @NonNull
  public final LinearLayout meetingContentLayout;

  @NonNull
  public final LinearLayout offlineContentLayout;

  /**
   * teacherCensusType and teacherDateItemCensusType come from two separate ids and differ in type:
   * this one is TextViewLm, the other an ImageView.
   */
  @NonNull
  public final TextViewLm teacherCensusType;

  @NonNull
  public final TextViewLm teacherClassCode;

  @NonNull
  public final ImageView teacherDateItemCensusType;

  @NonNull
  public final TextViewLm teacherDateItemDate;

  @NonNull
  public final TextViewLm teacherDateItemDay;

  /**
   * A Material Components MaterialDivider; the layout must use that class or a subclass for this
   * id.
   */
  @NonNull
  public final MaterialDivider teacherDateItemDivider;

  @NonNull
  public final TextViewLm teacherDateItemHour;

  @NonNull
  public final TextViewLm teacherDateItemOfflineContent;

  @NonNull
  public final TextViewLm teacherDateItemRoom;

  @NonNull
  public final TextViewLm teacherDateItemSessionDescription;

  @NonNull
  public final TextViewLm teacherDateItemSessionStatus;

  @NonNull
  public final TextViewLm teacherDateItemSupervisorDescription;

  /**
   * A ConstraintLayout nested inside the LinearLayout root, found by id like the other
   * descendants.
   */
  @NonNull
  public final ConstraintLayout teacherDetailsDateInfoLayout;

  @NonNull
  public final TextViewLm teacherDetailsDateSessionContent;

  @NonNull
  public final TextViewLm teacherMeetingContent;

  @NonNull
  public final TextViewLm teacherMeetingType;

  @NonNull
  public final TextViewLm teacherOfflineContent;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Private, so every instance comes through bind. Its thirty-two parameters include long runs of
   * TextViewLm, so if this order and bind's final call drifted apart it would still compile and
   * assign views to the wrong fields.
   */
  private CustomTeacherDateItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customCensusParent,
      @NonNull LinearLayout customTeacherDateBtnLayout,
      @NonNull ButtonLm customTeacherDateCensus,
      @NonNull ButtonLm customTeacherDateOfflineContent,
      @NonNull ButtonLm customTeacherDateSessionContent,
      @NonNull ButtonLm customTeacherDateStartOnlineTraining, @NonNull LinearLayout gridLayout,
      @NonNull ImageView iconOpenCloseList, @NonNull FrameLayout linearLayout,
      @NonNull LinearLayout ly1, @NonNull FrameLayout ly10, @NonNull LinearLayout meetingContentLayout,
      @NonNull LinearLayout offlineContentLayout, @NonNull TextViewLm teacherCensusType,
      @NonNull TextViewLm teacherClassCode, @NonNull ImageView teacherDateItemCensusType,
      @NonNull TextViewLm teacherDateItemDate, @NonNull TextViewLm teacherDateItemDay,
      @NonNull MaterialDivider teacherDateItemDivider, @NonNull TextViewLm teacherDateItemHour,
      @NonNull TextViewLm teacherDateItemOfflineContent, @NonNull TextViewLm teacherDateItemRoom,
      @NonNull TextViewLm teacherDateItemSessionDescription,
      @NonNull TextViewLm teacherDateItemSessionStatus,
      @NonNull TextViewLm teacherDateItemSupervisorDescription,
      @NonNull ConstraintLayout teacherDetailsDateInfoLayout,
      @NonNull TextViewLm teacherDetailsDateSessionContent,
      @NonNull TextViewLm teacherMeetingContent, @NonNull TextViewLm teacherMeetingType,
      @NonNull TextViewLm teacherOfflineContent, @NonNull LinearLayout titleBox) {
    this.rootView = rootView;
    this.customCensusParent = customCensusParent;
    this.customTeacherDateBtnLayout = customTeacherDateBtnLayout;
    this.customTeacherDateCensus = customTeacherDateCensus;
    this.customTeacherDateOfflineContent = customTeacherDateOfflineContent;
    this.customTeacherDateSessionContent = customTeacherDateSessionContent;
    this.customTeacherDateStartOnlineTraining = customTeacherDateStartOnlineTraining;
    this.gridLayout = gridLayout;
    this.iconOpenCloseList = iconOpenCloseList;
    this.linearLayout = linearLayout;
    this.ly1 = ly1;
    this.ly10 = ly10;
    this.meetingContentLayout = meetingContentLayout;
    this.offlineContentLayout = offlineContentLayout;
    this.teacherCensusType = teacherCensusType;
    this.teacherClassCode = teacherClassCode;
    this.teacherDateItemCensusType = teacherDateItemCensusType;
    this.teacherDateItemDate = teacherDateItemDate;
    this.teacherDateItemDay = teacherDateItemDay;
    this.teacherDateItemDivider = teacherDateItemDivider;
    this.teacherDateItemHour = teacherDateItemHour;
    this.teacherDateItemOfflineContent = teacherDateItemOfflineContent;
    this.teacherDateItemRoom = teacherDateItemRoom;
    this.teacherDateItemSessionDescription = teacherDateItemSessionDescription;
    this.teacherDateItemSessionStatus = teacherDateItemSessionStatus;
    this.teacherDateItemSupervisorDescription = teacherDateItemSupervisorDescription;
    this.teacherDetailsDateInfoLayout = teacherDetailsDateInfoLayout;
    this.teacherDetailsDateSessionContent = teacherDetailsDateSessionContent;
    this.teacherMeetingContent = teacherMeetingContent;
    this.teacherMeetingType = teacherMeetingType;
    this.teacherOfflineContent = teacherOfflineContent;
    this.titleBox = titleBox;
  }

  /**
   * Returns the view given to bind; the same object is also readable as customCensusParent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout attributes get no parent LayoutParams; use
   * the three-argument form when the target parent is known.
   */
  @NonNull
  public static CustomTeacherDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeacherDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the item root, not the parent. When a
    // parent is given, it still provides LayoutParams that match its own type.
    View root = inflater.inflate(R.layout.custom_teacher_date_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, since the parent is
    // used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed bind leaves the new root already in parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, but that view must be a LinearLayout holding all thirty
   * ids below it. Otherwise bind throws ClassCastException or NullPointerException and returns
   * nothing.
   */
  @NonNull
  public static CustomTeacherDateItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id kept in "id".
    int id;
    // The block ends in a return, so the code after it runs only when a break leaves the block
    // with id set to the missing view's id.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when child ids are also missing.
      LinearLayout customCensusParent = (LinearLayout) rootView;

      id = R.id.custom_teacher_date_btn_layout;
      // findChildViewById yields null when no descendant has the id; the generic result is cast to
      // LinearLayout here, so a different view class with this id throws ClassCastException.
      LinearLayout customTeacherDateBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherDateBtnLayout == null) {
        break missingId;
      }

      id = R.id.custom_teacher_date_census;
      ButtonLm customTeacherDateCensus = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherDateCensus == null) {
        break missingId;
      }

      id = R.id.custom_teacher_date_offline_content;
      ButtonLm customTeacherDateOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherDateOfflineContent == null) {
        break missingId;
      }

      id = R.id.custom_teacher_date_session_content;
      ButtonLm customTeacherDateSessionContent = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherDateSessionContent == null) {
        break missingId;
      }

      id = R.id.custom_teacher_date_start_online_training;
      ButtonLm customTeacherDateStartOnlineTraining = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherDateStartOnlineTraining == null) {
        break missingId;
      }

      // Lookups follow the order of the constructor's parameters. The first id missing in this
      // sequence is the one reported, even if later ids are absent too.
      id = R.id.gridLayout;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.icon_open_close_list;
      ImageView iconOpenCloseList = ViewBindings.findChildViewById(rootView, id);
      if (iconOpenCloseList == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      FrameLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ly1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly10;
      FrameLayout ly10 = ViewBindings.findChildViewById(rootView, id);
      if (ly10 == null) {
        break missingId;
      }

      id = R.id.meeting_content_layout;
      LinearLayout meetingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingContentLayout == null) {
        break missingId;
      }

      id = R.id.offline_content_layout;
      LinearLayout offlineContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineContentLayout == null) {
        break missingId;
      }

      id = R.id.teacher_census_type;
      TextViewLm teacherCensusType = ViewBindings.findChildViewById(rootView, id);
      if (teacherCensusType == null) {
        break missingId;
      }

      id = R.id.teacher_class_code;
      TextViewLm teacherClassCode = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassCode == null) {
        break missingId;
      }

      // Two missing ids, for example teacher_date_item_census_type and teacher_date_item_room,
      // produce one exception that names only teacher_date_item_census_type, because it is checked
      // earlier.
      id = R.id.teacher_date_item_census_type;
      ImageView teacherDateItemCensusType = ViewBindings.findChildViewById(rootView, id);
      if (teacherDateItemCensusType == null) {
        break missingId;
      }

      id = R.id.teacher_date_item_date;
      TextViewLm teacherDateItemDate = ViewBindings.findChildViewById(rootView, id);
      if (teacherDateItemDate == null) {
        break missingId;
      }

      id = R.id.teacher_date_item_day;
      TextViewLm teacherDateItemDay = ViewBindings.findChildViewById(rootView, id);
      if (teacherDateItemDay == null) {
        break missingId;
      }

      id = R.id.teacher_date_item_divider;
      MaterialDivider teacherDateItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (teacherDateItemDivider == null) {
        break missingId;
      }

      id = R.id.teacher_date_item_hour;
      TextViewLm teacherDateItemHour = ViewBindings.findChildViewById(rootView, id);
      if (teacherDateItemHour == null) {
        break missingId;
      }

      id = R.id.teacher_date_item_offline_content;
      TextViewLm teacherDateItemOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (teacherDateItemOfflineContent == null) {
        break missingId;
      }

      id = R.id.teacher_date_item_room;
      TextViewLm teacherDateItemRoom = ViewBindings.findChildViewById(rootView, id);
      if (teacherDateItemRoom == null) {
        break missingId;
      }

      id = R.id.teacher_date_item_session_description;
      TextViewLm teacherDateItemSessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (teacherDateItemSessionDescription == null) {
        break missingId;
      }

      id = R.id.teacher_date_item_session_status;
      TextViewLm teacherDateItemSessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (teacherDateItemSessionStatus == null) {
        break missingId;
      }

      id = R.id.teacher_date_item_supervisor_description;
      TextViewLm teacherDateItemSupervisorDescription = ViewBindings.findChildViewById(rootView, id);
      if (teacherDateItemSupervisorDescription == null) {
        break missingId;
      }

      id = R.id.teacher_details_date_info_layout;
      // Typed as ConstraintLayout, unlike the root; its own children are still found from rootView
      // because the search covers all descendants, not only direct children.
      ConstraintLayout teacherDetailsDateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherDetailsDateInfoLayout == null) {
        break missingId;
      }

      id = R.id.teacher_details_date_session_content;
      TextViewLm teacherDetailsDateSessionContent = ViewBindings.findChildViewById(rootView, id);
      if (teacherDetailsDateSessionContent == null) {
        break missingId;
      }

      id = R.id.teacher_meeting_content;
      TextViewLm teacherMeetingContent = ViewBindings.findChildViewById(rootView, id);
      if (teacherMeetingContent == null) {
        break missingId;
      }

      id = R.id.teacher_meeting_type;
      TextViewLm teacherMeetingType = ViewBindings.findChildViewById(rootView, id);
      if (teacherMeetingType == null) {
        break missingId;
      }

      id = R.id.teacher_offline_content;
      TextViewLm teacherOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (teacherOfflineContent == null) {
        break missingId;
      }

      // The final check; getting past it means all thirty lookups returned a view.
      id = R.id.title_box;
      LinearLayout titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as customCensusParent, so both fields
      // refer to one view. The repeated cast cannot fail here, because the block's opening cast
      // already succeeded.
      return new CustomTeacherDateItemBinding((LinearLayout) rootView, customCensusParent,
          customTeacherDateBtnLayout, customTeacherDateCensus, customTeacherDateOfflineContent,
          customTeacherDateSessionContent, customTeacherDateStartOnlineTraining, gridLayout,
          iconOpenCloseList, linearLayout, ly1, ly10, meetingContentLayout, offlineContentLayout,
          teacherCensusType, teacherClassCode, teacherDateItemCensusType, teacherDateItemDate,
          teacherDateItemDay, teacherDateItemDivider, teacherDateItemHour,
          teacherDateItemOfflineContent, teacherDateItemRoom, teacherDateItemSessionDescription,
          teacherDateItemSessionStatus, teacherDateItemSupervisorDescription,
          teacherDetailsDateInfoLayout, teacherDetailsDateSessionContent, teacherMeetingContent,
          teacherMeetingType, teacherOfflineContent, titleBox);
    }
    // getResourceName gives a full name of the form package:type/entry for the id left from the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches it; the exception passes through both inflate overloads to their
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
