/*
 * Binds the custom_course_purchased_item layout: a ConstraintLayout root and eleven required
 * children, including a ButtonLm, a MaterialDivider, a nested ConstraintLayout, three
 * LinearLayouts and five TextViewLm labels. The inflate overloads inflate the layout detached, add
 * it to parent only when attachToParent is true, and then call bind. bind looks each child up by
 * id in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * Because of that check, every public field of a returned binding refers to a real view.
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
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomCoursePurchasedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm coursePurchasedItemButton;

  @NonNull
  public final MaterialDivider coursePurchasedItemDivider;

  @NonNull
  public final TextViewLm coursePurchasedItemLen;

  @NonNull
  public final ConstraintLayout coursePurchasedItemMiddle;

  @NonNull
  public final TextViewLm coursePurchasedItemSessionCount;

  @NonNull
  public final TextViewLm coursePurchasedItemSize;

  @NonNull
  public final TextViewLm coursePurchasedItemTeacher;

  @NonNull
  public final TextViewLm coursePurchasedItemTitle;

  @NonNull
  public final LinearLayout coursePurchasedItemTop;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  /**
   * Only bind calls this constructor. Five parameters are TextViewLm and three are LinearLayout,
   * so the argument order must match bind exactly; a swapped pair would compile and bind the wrong
   * views.
   */
  private CustomCoursePurchasedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm coursePurchasedItemButton,
      @NonNull MaterialDivider coursePurchasedItemDivider,
      @NonNull TextViewLm coursePurchasedItemLen,
      @NonNull ConstraintLayout coursePurchasedItemMiddle,
      @NonNull TextViewLm coursePurchasedItemSessionCount,
      @NonNull TextViewLm coursePurchasedItemSize,
      @NonNull TextViewLm coursePurchasedItemTeacher,
      @NonNull TextViewLm coursePurchasedItemTitle,
      @NonNull LinearLayout coursePurchasedItemTop, @NonNull LinearLayout ly1,
      @NonNull LinearLayout ly2) {
    this.rootView = rootView;
    this.coursePurchasedItemButton = coursePurchasedItemButton;
    this.coursePurchasedItemDivider = coursePurchasedItemDivider;
    this.coursePurchasedItemLen = coursePurchasedItemLen;
    this.coursePurchasedItemMiddle = coursePurchasedItemMiddle;
    this.coursePurchasedItemSessionCount = coursePurchasedItemSessionCount;
    this.coursePurchasedItemSize = coursePurchasedItemSize;
    this.coursePurchasedItemTeacher = coursePurchasedItemTeacher;
    this.coursePurchasedItemTitle = coursePurchasedItemTitle;
    this.coursePurchasedItemTop = coursePurchasedItemTop;
    this.ly1 = ly1;
    this.ly2 = ly2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as passing a null parent and false, so no parent supplies layout parameters
   * to the root.
   */
  @NonNull
  public static CustomCoursePurchasedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout parameters; attaching happens afterwards
   * through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static CustomCoursePurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_course_purchased_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCoursePurchasedItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    // Worked case: if course_purchased_item_teacher is absent, the six lookups before it succeed,
    // the seventh breaks with id equal to R.id.course_purchased_item_teacher, and the message
    // names that resource. The title, top, ly1 and ly2 lookups are then never attempted.
    missingId: {
      id = R.id.course_purchased_item_button;
      ButtonLm coursePurchasedItemButton = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedItemButton == null) {
        break missingId;
      }

      id = R.id.course_purchased_item_divider;
      MaterialDivider coursePurchasedItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedItemDivider == null) {
        break missingId;
      }

      id = R.id.course_purchased_item_len;
      TextViewLm coursePurchasedItemLen = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedItemLen == null) {
        break missingId;
      }

      // course_purchased_item_middle is typed as ConstraintLayout. If the layout declares a
      // different class under this id, the assignment from the generic lookup throws a
      // ClassCastException rather than taking the missing-id path.
      id = R.id.course_purchased_item_middle;
      ConstraintLayout coursePurchasedItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedItemMiddle == null) {
        break missingId;
      }

      id = R.id.course_purchased_item_session_count;
      TextViewLm coursePurchasedItemSessionCount = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedItemSessionCount == null) {
        break missingId;
      }

      id = R.id.course_purchased_item_size;
      TextViewLm coursePurchasedItemSize = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedItemSize == null) {
        break missingId;
      }

      id = R.id.course_purchased_item_teacher;
      TextViewLm coursePurchasedItemTeacher = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedItemTeacher == null) {
        break missingId;
      }

      id = R.id.course_purchased_item_title;
      TextViewLm coursePurchasedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedItemTitle == null) {
        break missingId;
      }

      id = R.id.course_purchased_item_top;
      LinearLayout coursePurchasedItemTop = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedItemTop == null) {
        break missingId;
      }

      // ly1 and ly2 are looked up last, so a missing ly2 is reported only after all ten earlier
      // views were found.
      id = R.id.ly1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly2;
      LinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      // All eleven children have passed their null checks by this point, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new CustomCoursePurchasedItemBinding((ConstraintLayout) rootView,
          coursePurchasedItemButton, coursePurchasedItemDivider, coursePurchasedItemLen,
          coursePurchasedItemMiddle, coursePurchasedItemSessionCount, coursePurchasedItemSize,
          coursePurchasedItemTeacher, coursePurchasedItemTitle, coursePurchasedItemTop, ly1, ly2);
    }
    // This line is reached only through a break; id then holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
