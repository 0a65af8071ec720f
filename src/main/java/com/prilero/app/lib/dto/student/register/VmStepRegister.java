/*
 * Holds the views of one registration step: two FrameLayouts named circle and separator and two
 * TextViewLm views named title and number.
 */
package com.prilero.app.lib.dto.student.register;

import android.widget.FrameLayout;

import com.prilero.app.lib.customView.TextViewLm;

public class VmStepRegister {

    public FrameLayout circle;
    public FrameLayout separator;
    public TextViewLm title;
    public TextViewLm number;
}
