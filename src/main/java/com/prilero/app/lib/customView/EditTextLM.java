/*
 * An EditText styled from XML attributes. It picks text color, background, size, padding, a bold
 * font and right-to-left text direction once at construction. setBack and setETEnabled later
 * reapply the same background choice.
 */
package com.prilero.app.lib.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.prilero.app.R;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class EditTextLM extends EditText {
    Drawable back;

    boolean themeAble;

    public EditTextLM(Context context) {
        super(context);
        init(null, context);
    }

    public EditTextLM(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }


    public EditTextLM(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context) {
        // When the view is built from code with no attributes, none of the styling runs and
        // themeAble and back keep their defaults of false and null. A later setBack or
        // setETEnabled(true) then uses the gray background.
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.EditTextLm);

        themeAble = a.getBoolean(R.styleable.EditTextLm_edit_text_themeAble, true);

        String color = a.getString(R.styleable.EditTextLm_edit_text_color);


        back = a.getDrawable(R.styleable.EditTextLm_edit_text_background);


        setThemeColor(themeAble, color);
        // When PublicService.setTextSize reports -1, the size falls back to the details_text_size
        // dimension, given in pixels.
        if (PublicService.setTextSize(context, attrs) == -1) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_text_size));
        }
        int padding = PublicService.getDimen(R.dimen.general_size_10dp);
        this.setPadding(padding, padding, padding, padding);
        setFont(context);

        setBack();

        setTextDirection(View.TEXT_DIRECTION_RTL);

        // During construction the view has no parent yet, so getRootView() returns this view
        // itself.
        PublicService.disableDragAndDrop(getRootView());


        a.recycle();


    }


    /**
     * Disabling swaps in the gray background and dark gray text. Enabling again calls only
     * setBack, so the text color stays dark gray.
     */
    public void setETEnabled(boolean able) {
        setEnabled(able);
        if (!able) {
            setBackgroundResource(R.drawable.back_edit_text_lm_gray);
            setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark_gray));
        } else {
            setBack();
        }
    }

    /**
     * Order of choice: the theme drawable when themeAble is set, otherwise the XML background if
     * one was given, otherwise the gray drawable.
     */
    public void setBack() {
        if (themeAble) {
            setBackgroundResource(R.drawable.back_edit_text_lm);
        } else if (back != null) {
            setBackground(back);
        } else {
            setBackgroundResource(R.drawable.back_edit_text_lm_gray);
        }
    }

    private void setThemeColor(boolean themeAble, String color) {
        if (themeAble) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark_gray));
        } else {
            if (color != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                setTextColor(Color.parseColor(color));
            } else {
                setTextColor(PrileroThemeUtils.primaryColor);
            }
        }


    }

    private void setFont(Context context) {
        setTypeface(ResourcesCompat.getFont(context, R.font.iran_sans), Typeface.BOLD);
    }


}
