/*
 * Holds typed references to the views of the custom_census_item layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated root to bind directly. bind finds
 * all twenty-one child views by id, stops at the first one that is absent and throws, and
 * otherwise hands them all to the private constructor. The resulting object keeps references into
 * that one view tree, so changes made through its fields show directly in that item.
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

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Instances come only from bind, because the constructor is private; all fields are final, so each
 * instance stays tied to the one item tree it was bound to.
 */
public final class CustomCensusItemBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the item, returned by getRoot; bind casts the view it
   * receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backLy1;

  @NonNull
  public final TextViewLm censusItemCode;

  @NonNull
  public final TextViewLm censusItemDate;

  @NonNull
  public final TextViewLm censusItemDay;

  @NonNull
  public final TextViewLm censusItemDelay;

  @NonNull
  public final TextViewLm censusItemDescription;

  @NonNull
  public final MaterialDivider censusItemDividerBottom;

  @NonNull
  public final MaterialDivider censusItemDividerTop;

  @NonNull
  public final LinearLayout censusItemMiddle;

  @NonNull
  public final TextViewLm censusItemRoom;

  @NonNull
  public final TextViewLm censusItemSessionState;

  @NonNull
  public final TextViewLm censusItemSessionTitle;

  @NonNull
  public final TextViewLm censusItemStatus;

  @NonNull
  public final LinearLayout censusItemStatusLayout;

  @NonNull
  public final TextViewLm censusItemTeacherName;

  @NonNull
  public final TextViewLm censusItemTime;

  @NonNull
  public final LinearLayout censusItemTop;

  @NonNull
  public final LinearLayout frontLy1;

  @NonNull
  public final LinearLayout frontLy2;

  @NonNull
  public final LinearLayout frontLy4;

  /**
   * The descendant ConstraintLayout whose id is R.id.parent; despite the name it is not the
   * ViewGroup passed to inflate, which this class never stores.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Only stores its arguments; bind, the sole caller, has already rejected every null, so each
   * field is non-null as annotated.
   */
  private CustomCensusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backLy1, @NonNull TextViewLm censusItemCode,
      @NonNull TextViewLm censusItemDate, @NonNull TextViewLm censusItemDay,
      @NonNull TextViewLm censusItemDelay, @NonNull TextViewLm censusItemDescription,
      @NonNull MaterialDivider censusItemDividerBottom,
      @NonNull MaterialDivider censusItemDividerTop, @NonNull LinearLayout censusItemMiddle,
      @NonNull TextViewLm censusItemRoom, @NonNull TextViewLm censusItemSessionState,
      @NonNull TextViewLm censusItemSessionTitle, @NonNull TextViewLm censusItemStatus,
      @NonNull LinearLayout censusItemStatusLayout, @NonNull TextViewLm censusItemTeacherName,
      @NonNull TextViewLm censusItemTime, @NonNull LinearLayout censusItemTop,
      @NonNull LinearLayout frontLy1, @NonNull LinearLayout frontLy2,
      @NonNull LinearLayout frontLy4, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.backLy1 = backLy1;
    this.censusItemCode = censusItemCode;
    this.censusItemDate = censusItemDate;
    this.censusItemDay = censusItemDay;
    this.censusItemDelay = censusItemDelay;
    this.censusItemDescription = censusItemDescription;
    this.censusItemDividerBottom = censusItemDividerBottom;
    this.censusItemDividerTop = censusItemDividerTop;
    this.censusItemMiddle = censusItemMiddle;
    this.censusItemRoom = censusItemRoom;
    this.censusItemSessionState = censusItemSessionState;
    this.censusItemSessionTitle = censusItemSessionTitle;
    this.censusItemStatus = censusItemStatus;
    this.censusItemStatusLayout = censusItemStatusLayout;
    this.censusItemTeacherName = censusItemTeacherName;
    this.censusItemTime = censusItemTime;
    this.censusItemTop = censusItemTop;
    this.frontLy1 = frontLy1;
    this.frontLy2 = frontLy2;
    this.frontLy4 = frontLy4;
    this.parent = parent;
  }

  /**
   * Every other field is a descendant of this view, so adding or displaying it shows the whole
   * item.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the caller must add the root somewhere to show it.
   */
  @NonNull
  public static CustomCensusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout params that suit that container, while
   * attachToRoot is always false so that attaching happens separately below. When attachToParent
   * is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static CustomCensusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_census_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and returns a binding only when all are
   * found. For example, if back_ly1 is found but census_item_code is not, the block is left with
   * id still set to R.id.census_item_code and the exception names that id; views checked later are
   * never searched for.
   */
  @NonNull
  public static CustomCensusItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failing lookup survives the break and
    // can be reported after it.
    int id;
    // Every failed lookup breaks out of this block; reaching the return at its end means all
    // twenty-one views were found.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches.
      id = R.id.back_ly1;
      LinearLayout backLy1 = ViewBindings.findChildViewById(rootView, id);
      if (backLy1 == null) {
        break missingId;
      }

      id = R.id.census_item_code;
      TextViewLm censusItemCode = ViewBindings.findChildViewById(rootView, id);
      if (censusItemCode == null) {
        break missingId;
      }

      id = R.id.census_item_date;
      TextViewLm censusItemDate = ViewBindings.findChildViewById(rootView, id);
      if (censusItemDate == null) {
        break missingId;
      }

      id = R.id.census_item_day;
      TextViewLm censusItemDay = ViewBindings.findChildViewById(rootView, id);
      if (censusItemDay == null) {
        break missingId;
      }

      id = R.id.census_item_delay;
      TextViewLm censusItemDelay = ViewBindings.findChildViewById(rootView, id);
      if (censusItemDelay == null) {
        break missingId;
      }

      id = R.id.census_item_description;
      TextViewLm censusItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (censusItemDescription == null) {
        break missingId;
      }

      id = R.id.census_item_divider_bottom;
      MaterialDivider censusItemDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (censusItemDividerBottom == null) {
        break missingId;
      }

      id = R.id.census_item_divider_top;
      MaterialDivider censusItemDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (censusItemDividerTop == null) {
        break missingId;
      }

      id = R.id.census_item_middle;
      LinearLayout censusItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (censusItemMiddle == null) {
        break missingId;
      }

      id = R.id.census_item_room;
      TextViewLm censusItemRoom = ViewBindings.findChildViewById(rootView, id);
      if (censusItemRoom == null) {
        break missingId;
      }

      id = R.id.census_item_session_state;
      TextViewLm censusItemSessionState = ViewBindings.findChildViewById(rootView, id);
      if (censusItemSessionState == null) {
        break missingId;
      }

      id = R.id.census_item_session_title;
      TextViewLm censusItemSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (censusItemSessionTitle == null) {
        break missingId;
      }

      id = R.id.census_item_status;
      TextViewLm censusItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (censusItemStatus == null) {
        break missingId;
      }

      id = R.id.census_item_status_layout;
      LinearLayout censusItemStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (censusItemStatusLayout == null) {
        break missingId;
      }

      id = R.id.census_item_teacher_name;
      TextViewLm censusItemTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (censusItemTeacherName == null) {
        break missingId;
      }

      id = R.id.census_item_time;
      TextViewLm censusItemTime = ViewBindings.findChildViewById(rootView, id);
      if (censusItemTime == null) {
        break missingId;
      }

      id = R.id.census_item_top;
      LinearLayout censusItemTop = ViewBindings.findChildViewById(rootView, id);
      if (censusItemTop == null) {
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

      id = R.id.front_ly4;
      LinearLayout frontLy4 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy4 == null) {
        break missingId;
      }

      // Looked up like the other children, so a view with id parent must exist below the root; the
      // root itself carrying that id would not count.
      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here even though every child was found.
      return new CustomCensusItemBinding((ConstraintLayout) rootView, backLy1, censusItemCode,
          censusItemDate, censusItemDay, censusItemDelay, censusItemDescription,
          censusItemDividerBottom, censusItemDividerTop, censusItemMiddle, censusItemRoom,
          censusItemSessionState, censusItemSessionTitle, censusItemStatus, censusItemStatusLayout,
          censusItemTeacherName, censusItemTime, censusItemTop, frontLy1, frontLy2, frontLy4,
          parent);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
