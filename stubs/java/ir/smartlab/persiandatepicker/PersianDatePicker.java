// Stand-in for the PersianDatePicker library (ir.smartlab.persiandatepicker), which no served
// package provides: only the members the app calls. The app never shows the picker; it reads the
// date it displays, which starts at today.
package ir.smartlab.persiandatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ir.smartlab.persiandatepicker.util.PersianCalendar;

public class PersianDatePicker extends LinearLayout {

    private final PersianCalendar displayDate = new PersianCalendar();

    public PersianDatePicker(Context context) {
        super(context);
    }

    public PersianDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersianCalendar getDisplayPersianDate() {
        return displayDate;
    }
}
