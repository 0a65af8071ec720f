/*
 * Binds the views of the bottom_sheet_class_code_details layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each of the thirty required children by resource id and constructs the
 * binding only once all of them are found. A missing child ends the lookup and raises an exception
 * naming that id, so no partly filled binding can exist. The root must be a ConstraintLayout,
 * because bind casts it to one and getRoot returns it as one.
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
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Instances are immutable: every field is final and set once by the private constructor, so a
 * binding reflects the views that bind found.
 */
public final class BottomSheetClassCodeDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires; it is the same view that
   * bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found below the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout bsStoreSearchLayout;

  @NonNull
  public final TextViewLm capacity;

  @NonNull
  public final TextViewLm classCode;

  @NonNull
  public final TextViewLm classTime;

  @NonNull
  public final TextViewLm department;

  @NonNull
  public final TextViewLm description;

  @NonNull
  public final TextViewLm endClass;

  /**
   * The ten frontLy containers are held as plain LinearLayout fields. Their order here, in the
   * constructor and in bind sorts by name, so frontLy10 sits between frontLy1 and frontLy2.
   */
  @NonNull
  public final LinearLayout frontLy1;

  @NonNull
  public final LinearLayout frontLy10;

  @NonNull
  public final LinearLayout frontLy2;

  @NonNull
  public final LinearLayout frontLy3;

  @NonNull
  public final LinearLayout frontLy4;

  @NonNull
  public final LinearLayout frontLy5;

  @NonNull
  public final LinearLayout frontLy6;

  @NonNull
  public final LinearLayout frontLy7;

  @NonNull
  public final LinearLayout frontLy8;

  @NonNull
  public final LinearLayout frontLy9;

  @NonNull
  public final TextViewLm gender;

  @NonNull
  public final TextViewLm holding;

  @NonNull
  public final TextViewLm level;

  @NonNull
  public final TextViewLm midterm;

  @NonNull
  public final TextViewLm price;

  @NonNull
  public final TextViewLm priceCalculation;

  @NonNull
  public final TextViewLm registrationCount;

  @NonNull
  public final TextViewLm roomNumber;

  @NonNull
  public final TextViewLm section;

  @NonNull
  public final TextViewLm sessionsCount;

  @NonNull
  public final TextViewLm startClass;

  @NonNull
  public final TextViewLm teacher;

  @NonNull
  public final TextViewLm type;

  /**
   * Private, so bind is the only way to build a binding. It performs no checks and relies on bind
   * having already rejected every missing view. The argument order must match the call in bind
   * exactly: many parameters share a type, so a swap would compile but wire the wrong view to a
   * field.
   */
  private BottomSheetClassCodeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bsStoreSearchLayout, @NonNull TextViewLm capacity,
      @NonNull TextViewLm classCode, @NonNull TextViewLm classTime, @NonNull TextViewLm department,
      @NonNull TextViewLm description, @NonNull TextViewLm endClass,
      @NonNull LinearLayout frontLy1, @NonNull LinearLayout frontLy10,
      @NonNull LinearLayout frontLy2, @NonNull LinearLayout frontLy3,
      @NonNull LinearLayout frontLy4, @NonNull LinearLayout frontLy5,
      @NonNull LinearLayout frontLy6, @NonNull LinearLayout frontLy7,
      @NonNull LinearLayout frontLy8, @NonNull LinearLayout frontLy9, @NonNull TextViewLm gender,
      @NonNull TextViewLm holding, @NonNull TextViewLm level, @NonNull TextViewLm midterm,
      @NonNull TextViewLm price, @NonNull TextViewLm priceCalculation,
      @NonNull TextViewLm registrationCount, @NonNull TextViewLm roomNumber,
      @NonNull TextViewLm section, @NonNull TextViewLm sessionsCount, @NonNull TextViewLm startClass,
      @NonNull TextViewLm teacher, @NonNull TextViewLm type) {
    this.rootView = rootView;
    this.bsStoreSearchLayout = bsStoreSearchLayout;
    this.capacity = capacity;
    this.classCode = classCode;
    this.classTime = classTime;
    this.department = department;
    this.description = description;
    this.endClass = endClass;
    this.frontLy1 = frontLy1;
    this.frontLy10 = frontLy10;
    this.frontLy2 = frontLy2;
    this.frontLy3 = frontLy3;
    this.frontLy4 = frontLy4;
    this.frontLy5 = frontLy5;
    this.frontLy6 = frontLy6;
    this.frontLy7 = frontLy7;
    this.frontLy8 = frontLy8;
    this.frontLy9 = frontLy9;
    this.gender = gender;
    this.holding = holding;
    this.level = level;
    this.midterm = midterm;
    this.price = price;
    this.priceCalculation = priceCalculation;
    this.registrationCount = registrationCount;
    this.roomNumber = roomNumber;
    this.section = section;
    this.sessionsCount = sessionsCount;
    this.startClass = startClass;
    this.teacher = teacher;
    this.type = type;
  }

  /**
   * Returns the very view passed to bind, so its identity matches what was inflated or handed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the XML root's layout_ attributes get no parent to resolve against,
   * and nothing is attached.
   */
  @NonNull
  public static BottomSheetClassCodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetClassCodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the inflater never
    // adds the view. Any attaching is done explicitly below, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_class_code_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetClassCodeDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores the resource id in id before its lookup, so when a break leaves this block,
    // id still names the view that was not found. The checks run in field order: if both
    // class_code and gender were absent, the message would cite class_code and gender would never
    // be searched.
    missingId: {
      id = R.id.bs_store_search_layout;
      ConstraintLayout bsStoreSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchLayout == null) {
        break missingId;
      }

      id = R.id.capacity;
      TextViewLm capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.class_code;
      TextViewLm classCode = ViewBindings.findChildViewById(rootView, id);
      if (classCode == null) {
        break missingId;
      }

      id = R.id.class_time;
      TextViewLm classTime = ViewBindings.findChildViewById(rootView, id);
      if (classTime == null) {
        break missingId;
      }

      id = R.id.department;
      TextViewLm department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewLm description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_class;
      TextViewLm endClass = ViewBindings.findChildViewById(rootView, id);
      if (endClass == null) {
        break missingId;
      }

      id = R.id.front_ly1;
      LinearLayout frontLy1 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy1 == null) {
        break missingId;
      }

      id = R.id.front_ly10;
      LinearLayout frontLy10 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy10 == null) {
        break missingId;
      }

      id = R.id.front_ly2;
      LinearLayout frontLy2 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy2 == null) {
        break missingId;
      }

      id = R.id.front_ly3;
      LinearLayout frontLy3 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy3 == null) {
        break missingId;
      }

      id = R.id.front_ly4;
      LinearLayout frontLy4 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy4 == null) {
        break missingId;
      }

      id = R.id.front_ly5;
      LinearLayout frontLy5 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy5 == null) {
        break missingId;
      }

      id = R.id.front_ly6;
      LinearLayout frontLy6 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy6 == null) {
        break missingId;
      }

      id = R.id.front_ly7;
      LinearLayout frontLy7 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy7 == null) {
        break missingId;
      }

      id = R.id.front_ly8;
      LinearLayout frontLy8 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy8 == null) {
        break missingId;
      }

      id = R.id.front_ly9;
      LinearLayout frontLy9 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy9 == null) {
        break missingId;
      }

      id = R.id.gender;
      TextViewLm gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.holding;
      TextViewLm holding = ViewBindings.findChildViewById(rootView, id);
      if (holding == null) {
        break missingId;
      }

      id = R.id.level;
      TextViewLm level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.midterm;
      TextViewLm midterm = ViewBindings.findChildViewById(rootView, id);
      if (midterm == null) {
        break missingId;
      }

      id = R.id.price;
      TextViewLm price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_calculation;
      TextViewLm priceCalculation = ViewBindings.findChildViewById(rootView, id);
      if (priceCalculation == null) {
        break missingId;
      }

      id = R.id.registration_count;
      TextViewLm registrationCount = ViewBindings.findChildViewById(rootView, id);
      if (registrationCount == null) {
        break missingId;
      }

      id = R.id.room_number;
      TextViewLm roomNumber = ViewBindings.findChildViewById(rootView, id);
      if (roomNumber == null) {
        break missingId;
      }

      id = R.id.section;
      TextViewLm section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.sessions_count;
      TextViewLm sessionsCount = ViewBindings.findChildViewById(rootView, id);
      if (sessionsCount == null) {
        break missingId;
      }

      id = R.id.start_class;
      TextViewLm startClass = ViewBindings.findChildViewById(rootView, id);
      if (startClass == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextViewLm teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.type;
      TextViewLm type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException rather than with the missing-view error.
      return new BottomSheetClassCodeDetailsBinding((ConstraintLayout) rootView,
          bsStoreSearchLayout, capacity, classCode, classTime, department, description, endClass,
          frontLy1, frontLy10, frontLy2, frontLy3, frontLy4, frontLy5, frontLy6, frontLy7, frontLy8,
          frontLy9, gender, holding, level, midterm, price, priceCalculation, registrationCount,
          roomNumber, section, sessionsCount, startClass, teacher, type);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as a name ending
    // in id/class_code, which is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it; it signals a
    // layout that lacks a view this class expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
