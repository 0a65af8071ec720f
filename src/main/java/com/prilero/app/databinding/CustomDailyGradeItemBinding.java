/*
 * Inflates the custom_daily_grade_item layout, or wraps a view already inflated from it, and holds
 * a typed reference to each of its fourteen named children alongside the ConstraintLayout root.
 * Both inflate overloads hand the root to bind, which resolves every child by id and only then
 * calls the private constructor, so any instance a caller obtains has every field filled. If a
 * child is absent, bind throws instead of returning, so renaming or dropping an id in the layout
 * shows up as an exception at bind time rather than as a null field later. The bound views are
 * then read and written directly through the public final fields.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomDailyGradeItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm dailyGradeItemCode;

  @NonNull
  public final TextViewLm dailyGradeItemDate;

  @NonNull
  public final TextViewLm dailyGradeItemDay;

  @NonNull
  public final MaterialDivider dailyGradeItemDividerTop;

  @NonNull
  public final TextViewLm dailyGradeItemGrade;

  @NonNull
  public final ConstraintLayout dailyGradeItemMiddle;

  @NonNull
  public final TextViewLm dailyGradeItemSessionState;

  @NonNull
  public final TextViewLm dailyGradeItemSessionTitle;

  @NonNull
  public final TextViewLm dailyGradeItemTeacherName;

  @NonNull
  public final TextViewLm dailyGradeItemTime;

  @NonNull
  public final LinearLayout dailyGradeItemTop;

  @NonNull
  public final LinearLayout frontLy1;

  @NonNull
  public final LinearLayout frontLy2;

  @NonNull
  public final FrameLayout frontLy3;

  /**
   * Private, so bind is the only way to build an instance; it stores each reference as given and
   * does no checking of its own, relying on bind having already rejected missing children.
   */
  private CustomDailyGradeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm dailyGradeItemCode, @NonNull TextViewLm dailyGradeItemDate,
      @NonNull TextViewLm dailyGradeItemDay, @NonNull MaterialDivider dailyGradeItemDividerTop,
      @NonNull TextViewLm dailyGradeItemGrade, @NonNull ConstraintLayout dailyGradeItemMiddle,
      @NonNull TextViewLm dailyGradeItemSessionState,
      @NonNull TextViewLm dailyGradeItemSessionTitle,
      @NonNull TextViewLm dailyGradeItemTeacherName, @NonNull TextViewLm dailyGradeItemTime,
      @NonNull LinearLayout dailyGradeItemTop, @NonNull LinearLayout frontLy1,
      @NonNull LinearLayout frontLy2, @NonNull FrameLayout frontLy3) {
    this.rootView = rootView;
    this.dailyGradeItemCode = dailyGradeItemCode;
    this.dailyGradeItemDate = dailyGradeItemDate;
    this.dailyGradeItemDay = dailyGradeItemDay;
    this.dailyGradeItemDividerTop = dailyGradeItemDividerTop;
    this.dailyGradeItemGrade = dailyGradeItemGrade;
    this.dailyGradeItemMiddle = dailyGradeItemMiddle;
    this.dailyGradeItemSessionState = dailyGradeItemSessionState;
    this.dailyGradeItemSessionTitle = dailyGradeItemSessionTitle;
    this.dailyGradeItemTeacherName = dailyGradeItemTeacherName;
    this.dailyGradeItemTime = dailyGradeItemTime;
    this.dailyGradeItemTop = dailyGradeItemTop;
    this.frontLy1 = frontLy1;
    this.frontLy2 = frontLy2;
    this.frontLy3 = frontLy3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params from, so the root's
   * own layout_ attributes in the XML are not applied and the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static CustomDailyGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDailyGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root get layout params suited to
    // parent while still returning the root itself; with true, LayoutInflater would return parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.custom_daily_grade_item, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a missing child throws only once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static CustomDailyGradeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // throw, with id still holding the resource id that was just searched for.
    missingId: {
      id = R.id.daily_grade_item_code;
      TextViewLm dailyGradeItemCode = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeItemCode == null) {
        break missingId;
      }

      id = R.id.daily_grade_item_date;
      TextViewLm dailyGradeItemDate = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeItemDate == null) {
        break missingId;
      }

      id = R.id.daily_grade_item_day;
      TextViewLm dailyGradeItemDay = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeItemDay == null) {
        break missingId;
      }

      id = R.id.daily_grade_item_divider_top;
      MaterialDivider dailyGradeItemDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeItemDividerTop == null) {
        break missingId;
      }

      id = R.id.daily_grade_item_grade;
      TextViewLm dailyGradeItemGrade = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeItemGrade == null) {
        break missingId;
      }

      id = R.id.daily_grade_item_middle;
      ConstraintLayout dailyGradeItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeItemMiddle == null) {
        break missingId;
      }

      id = R.id.daily_grade_item_session_state;
      TextViewLm dailyGradeItemSessionState = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeItemSessionState == null) {
        break missingId;
      }

      id = R.id.daily_grade_item_session_title;
      TextViewLm dailyGradeItemSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeItemSessionTitle == null) {
        break missingId;
      }

      id = R.id.daily_grade_item_teacher_name;
      TextViewLm dailyGradeItemTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeItemTeacherName == null) {
        break missingId;
      }

      id = R.id.daily_grade_item_time;
      TextViewLm dailyGradeItemTime = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeItemTime == null) {
        break missingId;
      }

      id = R.id.daily_grade_item_top;
      LinearLayout dailyGradeItemTop = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeItemTop == null) {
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

      id = R.id.front_ly3;
      FrameLayout frontLy3 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy3 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast throws ClassCastException
      // if the view passed to bind is not a ConstraintLayout.
      return new CustomDailyGradeItemBinding((ConstraintLayout) rootView, dailyGradeItemCode,
          dailyGradeItemDate, dailyGradeItemDay, dailyGradeItemDividerTop, dailyGradeItemGrade,
          dailyGradeItemMiddle, dailyGradeItemSessionState, dailyGradeItemSessionTitle,
          dailyGradeItemTeacherName, dailyGradeItemTime, dailyGradeItemTop, frontLy1, frontLy2,
          frontLy3);
    }
    // For example, if the code, date and day views resolve but daily_grade_item_divider_top does
    // not, id is left at R.id.daily_grade_item_divider_top and getResourceName turns it into its
    // full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
