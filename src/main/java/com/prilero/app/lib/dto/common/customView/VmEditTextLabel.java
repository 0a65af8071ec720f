/*
 * Settings for a labelled text input, held as resource ids for the title and hint plus an input
 * type and flags, each with a default.
 */
package com.prilero.app.lib.dto.common.customView;

import android.text.InputType;

import com.prilero.app.R;

public class VmEditTextLabel {
    public int title_text;
    public int title_color;
    public int inputType = InputType.TYPE_CLASS_TEXT;
    public Boolean is_price_translate = false,
            is_required_field = false,
            is_password_type = false;
    public int hint_input = R.string.khali;
    /**
     * Zero means no icon, since Android never assigns 0 as a resource id.
     */
    public int title_icon_id = 0;
}
