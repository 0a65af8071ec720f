/*
 * Gives typed access to fourteen views of the custom_student_classes_item layout under a
 * ConstraintLayout root: eight TextViewLm, one MaterialDivider, two nested ConstraintLayouts and
 * three LinearLayouts. Both inflate overloads pass the inflated tree to bind. bind looks the ids
 * up one after another and builds an instance through the private constructor only when every
 * lookup found a view. The first missing id stops binding with a NullPointerException naming it,
 * so an instance's fields are never null.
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

public final class CustomStudentClassesItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view handed to bind, cast to ConstraintLayout, and it differs
     * from the parent field, which bind finds below it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewLm censusItemCode;

    @NonNull
    public final TextViewLm censusItemDate;

    @NonNull
    public final TextViewLm censusItemDay;

    @NonNull
    public final MaterialDivider censusItemDividerTop;

    @NonNull
    public final ConstraintLayout censusItemMiddle;

    @NonNull
    public final TextViewLm censusItemRoom;

    @NonNull
    public final TextViewLm censusItemSessionState;

    @NonNull
    public final TextViewLm censusItemSessionTitle;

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

    /**
     * Found by R.id.parent among the root's descendants. It is therefore a nested
     * ConstraintLayout, neither the root nor the ViewGroup passed to inflate, though it shares
     * that argument's name.
     */
    @NonNull
    public final ConstraintLayout parent;

    /**
     * Private. Only bind calls it, after all fourteen lookups succeeded, and it copies each
     * reference into its final field unchanged.
     */
    private CustomStudentClassesItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewLm censusItemCode, @NonNull TextViewLm censusItemDate,
            @NonNull TextViewLm censusItemDay, @NonNull MaterialDivider censusItemDividerTop,
            @NonNull ConstraintLayout censusItemMiddle, @NonNull TextViewLm censusItemRoom,
            @NonNull TextViewLm censusItemSessionState,
            @NonNull TextViewLm censusItemSessionTitle,
            @NonNull TextViewLm censusItemTeacherName, @NonNull TextViewLm censusItemTime,
            @NonNull LinearLayout censusItemTop, @NonNull LinearLayout frontLy1,
            @NonNull LinearLayout frontLy2, @NonNull ConstraintLayout parent) {
        this.rootView = rootView;
        this.censusItemCode = censusItemCode;
        this.censusItemDate = censusItemDate;
        this.censusItemDay = censusItemDay;
        this.censusItemDividerTop = censusItemDividerTop;
        this.censusItemMiddle = censusItemMiddle;
        this.censusItemRoom = censusItemRoom;
        this.censusItemSessionState = censusItemSessionState;
        this.censusItemSessionTitle = censusItemSessionTitle;
        this.censusItemTeacherName = censusItemTeacherName;
        this.censusItemTime = censusItemTime;
        this.censusItemTop = censusItemTop;
        this.frontLy1 = frontLy1;
        this.frontLy2 = frontLy2;
        this.parent = parent;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomStudentClassesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate with no parent and no attachment, so the root's layout_ attributes
        // are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * This ViewGroup parent argument is unrelated to the parent field. It only feeds layout params
     * and, when attachToParent is true, receives the root, in which case it must not be null.
     */
    @NonNull
    public static CustomStudentClassesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the item root, not the parent, and
        // bind receives the view it expects.
        View root = inflater.inflate(R.layout.custom_student_classes_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomStudentClassesItemBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Lookups run in declaration order and each sets id first, so the break leaves the id that
        // failed. Example: with census_item_time missing, the first nine lookups succeed, id ends
        // as R.id.census_item_time, and census_item_top through parent are never searched.
        missingId: {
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

            id = R.id.census_item_divider_top;
            // Assigned as MaterialDivider, so a view of another class under this id throws
            // ClassCastException instead of being reported as missing.
            MaterialDivider censusItemDividerTop = ViewBindings.findChildViewById(rootView, id);
            if (censusItemDividerTop == null) {
                break missingId;
            }

            id = R.id.census_item_middle;
            ConstraintLayout censusItemMiddle = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.parent;
            // findChildViewById skips rootView itself, so this matches only when a descendant
            // carries R.id.parent. The id set on the root alone would be reported as missing.
            ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) {
                break missingId;
            }

            // Reached only when all fourteen views were found. The cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new CustomStudentClassesItemBinding((ConstraintLayout) rootView, censusItemCode,
                    censusItemDate, censusItemDay, censusItemDividerTop, censusItemMiddle,
                    censusItemRoom, censusItemSessionState, censusItemSessionTitle,
                    censusItemTeacherName, censusItemTime, censusItemTop, frontLy1, frontLy2,
                    parent);
        }
        // getResourceName gives the package:type/entry form of the failed id for the message. Only
        // that first failure is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
