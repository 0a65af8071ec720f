/*
 * Binds the custom_online_exam_item layout, rooted at a ConstraintLayout, to sixteen required
 * child views. These are five LinearLayouts, seven TextViewLm texts, two ButtonLm buttons, a
 * MaterialDivider and a middle ConstraintLayout. Callers reach it through either inflate overload,
 * which inflates detached, optionally adds the root to a parent and delegates to bind; bind can
 * also be called on a view tree that already exists. bind checks each child once in a fixed order
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class CustomOnlineExamItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot typed as ConstraintLayout. It is never
     * looked up by id, only cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each frontLy field maps to the id with the same digit, front_ly1 to front_ly4, and all four
     * are required.
     */
    @NonNull
    public final LinearLayout frontLy1;

    @NonNull
    public final LinearLayout frontLy2;

    @NonNull
    public final LinearLayout frontLy3;

    @NonNull
    public final LinearLayout frontLy4;

    @NonNull
    public final ButtonLm onlineExamItemAction;

    @NonNull
    public final TextViewLm onlineExamItemBranch;

    @NonNull
    public final TextViewLm onlineExamItemCode;

    @NonNull
    public final MaterialDivider onlineExamItemDividerTop;

    @NonNull
    public final ConstraintLayout onlineExamItemMiddle;

    @NonNull
    public final ButtonLm onlineExamItemPay;

    @NonNull
    public final TextViewLm onlineExamItemPrice;

    @NonNull
    public final TextViewLm onlineExamItemStartDate;

    @NonNull
    public final TextViewLm onlineExamItemTeacherName;

    @NonNull
    public final TextViewLm onlineExamItemTime;

    @NonNull
    public final TextViewLm onlineExamItemTitle;

    @NonNull
    public final LinearLayout onlineExamItemTop;

    /**
     * Private, so bind is the sole caller and all sixteen arguments are non-null by construction.
     * The seven TextViewLm parameters are interchangeable to the compiler. Adding or reordering a
     * view means keeping this parameter list, the assignments and the call in bind in the same
     * order, or a field silently points at another view.
     */
    private CustomOnlineExamItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout frontLy1,
            @NonNull LinearLayout frontLy2, @NonNull LinearLayout frontLy3, @NonNull LinearLayout frontLy4,
            @NonNull ButtonLm onlineExamItemAction, @NonNull TextViewLm onlineExamItemBranch,
            @NonNull TextViewLm onlineExamItemCode, @NonNull MaterialDivider onlineExamItemDividerTop,
            @NonNull ConstraintLayout onlineExamItemMiddle, @NonNull ButtonLm onlineExamItemPay,
            @NonNull TextViewLm onlineExamItemPrice, @NonNull TextViewLm onlineExamItemStartDate,
            @NonNull TextViewLm onlineExamItemTeacherName, @NonNull TextViewLm onlineExamItemTime,
            @NonNull TextViewLm onlineExamItemTitle, @NonNull LinearLayout onlineExamItemTop) {
        this.rootView = rootView;
        this.frontLy1 = frontLy1;
        this.frontLy2 = frontLy2;
        this.frontLy3 = frontLy3;
        this.frontLy4 = frontLy4;
        this.onlineExamItemAction = onlineExamItemAction;
        this.onlineExamItemBranch = onlineExamItemBranch;
        this.onlineExamItemCode = onlineExamItemCode;
        this.onlineExamItemDividerTop = onlineExamItemDividerTop;
        this.onlineExamItemMiddle = onlineExamItemMiddle;
        this.onlineExamItemPay = onlineExamItemPay;
        this.onlineExamItemPrice = onlineExamItemPrice;
        this.onlineExamItemStartDate = onlineExamItemStartDate;
        this.onlineExamItemTeacherName = onlineExamItemTeacherName;
        this.onlineExamItemTime = onlineExamItemTime;
        this.onlineExamItemTitle = onlineExamItemTitle;
        this.onlineExamItemTop = onlineExamItemTop;
    }

    /**
     * Narrows ViewBinding.getRoot to ConstraintLayout so callers can use layout-specific methods
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the result is a detached view tree whose root gets no
     * layout params derived from a parent.
     */
    @NonNull
    public static CustomOnlineExamItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomOnlineExamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns this layout's own root, which bind must
        // receive. A given parent only supplies layout params until addView attaches the root, and
        // that call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.custom_online_exam_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomOnlineExamItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view, which is then reported.
        int id;
        // The sixteen checks short-circuit. If online_exam_item_pay is the first absent id, the
        // nine earlier lookups have already passed and the six after it, price through top, never
        // run.
        missingId: {
            id = R.id.front_ly1;
            // findChildViewById checks only descendants of rootView, so the root's own id would
            // not satisfy any of these lookups.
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
            LinearLayout frontLy3 = ViewBindings.findChildViewById(rootView, id);
            if (frontLy3 == null) {
                break missingId;
            }

            id = R.id.front_ly4;
            LinearLayout frontLy4 = ViewBindings.findChildViewById(rootView, id);
            if (frontLy4 == null) {
                break missingId;
            }

            id = R.id.online_exam_item_action;
            ButtonLm onlineExamItemAction = ViewBindings.findChildViewById(rootView, id);
            if (onlineExamItemAction == null) {
                break missingId;
            }

            id = R.id.online_exam_item_branch;
            TextViewLm onlineExamItemBranch = ViewBindings.findChildViewById(rootView, id);
            if (onlineExamItemBranch == null) {
                break missingId;
            }

            id = R.id.online_exam_item_code;
            TextViewLm onlineExamItemCode = ViewBindings.findChildViewById(rootView, id);
            if (onlineExamItemCode == null) {
                break missingId;
            }

            id = R.id.online_exam_item_divider_top;
            MaterialDivider onlineExamItemDividerTop = ViewBindings.findChildViewById(rootView, id);
            if (onlineExamItemDividerTop == null) {
                break missingId;
            }

            id = R.id.online_exam_item_middle;
            ConstraintLayout onlineExamItemMiddle = ViewBindings.findChildViewById(rootView, id);
            if (onlineExamItemMiddle == null) {
                break missingId;
            }

            id = R.id.online_exam_item_pay;
            ButtonLm onlineExamItemPay = ViewBindings.findChildViewById(rootView, id);
            if (onlineExamItemPay == null) {
                break missingId;
            }

            id = R.id.online_exam_item_price;
            TextViewLm onlineExamItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (onlineExamItemPrice == null) {
                break missingId;
            }

            id = R.id.online_exam_item_start_date;
            TextViewLm onlineExamItemStartDate = ViewBindings.findChildViewById(rootView, id);
            if (onlineExamItemStartDate == null) {
                break missingId;
            }

            id = R.id.online_exam_item_teacher_name;
            TextViewLm onlineExamItemTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (onlineExamItemTeacherName == null) {
                break missingId;
            }

            id = R.id.online_exam_item_time;
            TextViewLm onlineExamItemTime = ViewBindings.findChildViewById(rootView, id);
            if (onlineExamItemTime == null) {
                break missingId;
            }

            id = R.id.online_exam_item_title;
            TextViewLm onlineExamItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (onlineExamItemTitle == null) {
                break missingId;
            }

            id = R.id.online_exam_item_top;
            LinearLayout onlineExamItemTop = ViewBindings.findChildViewById(rootView, id);
            if (onlineExamItemTop == null) {
                break missingId;
            }

            // Runs only after all sixteen lookups succeed. The cast of rootView throws
            // ClassCastException if the inflated root is not a ConstraintLayout, so this binding
            // works only with a layout rooted that way.
            return new CustomOnlineExamItemBinding((ConstraintLayout) rootView, frontLy1, frontLy2, frontLy3, frontLy4,
                    onlineExamItemAction, onlineExamItemBranch, onlineExamItemCode, onlineExamItemDividerTop,
                    onlineExamItemMiddle, onlineExamItemPay, onlineExamItemPrice, onlineExamItemStartDate,
                    onlineExamItemTeacherName, onlineExamItemTime, onlineExamItemTitle, onlineExamItemTop);
        }
        // id holds the first id whose lookup returned null. getResourceName turns it into a
        // package-qualified name, for example "com.prilero.app:id/online_exam_item_pay".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never yields a binding with a null field. Callers that may pass
        // an unrelated view must be ready for a NullPointerException rather than a null result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
