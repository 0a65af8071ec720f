/*
 * A Button styled from XML attributes, where themeAble picks the look: the primary background with
 * white text, or a custom (else white) background with the given text colour, falling back to the
 * primary colour. init applies a default text size, 5dp padding, a bold font, the background, the
 * text colour and a 100dp by 40dp minimum size. setBtnEnabled swaps in the disabled background and
 * restores the normal one through setBack. Built from code with no attributes, init returns at
 * once and none of this styling is applied.
 */
package com.prilero.app.lib.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;

import com.prilero.app.R;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class ButtonLm extends Button {
/**
 * Custom background from XML; setBack uses it only when themeAble is false, and falls back to the
 * white drawable when it is unset.
 */
Drawable backButton;
    public boolean themeAble;
    public ButtonLm(Context context) {
        super(context);
        init(null,context);
    }

    public ButtonLm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs,context);
    }

    public ButtonLm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs,context);
    }

    private void init(AttributeSet attrs, Context context) {
        if (attrs == null){
            return;
        }

        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonLm);
        // Defaults to true, so a button without the attribute gets the primary look.
        themeAble = t.getBoolean(R.styleable.ButtonLm_button_themeAble,true);
        backButton = t.getDrawable(R.styleable.ButtonLm_button_background);
        // 0 means unset here; setThemeColor then falls back to the primary colour, so a colour
        // whose value is 0 cannot be chosen.
        int color = t.getInt(R.styleable.ButtonLm_button_text_color,0);

        // When PublicService.setTextSize returns -1, the default dimension is applied as a pixel
        // size.
        if ( PublicService.setTextSize(context, attrs) == -1)
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.button_lm_default_text_size));

        int paddingValue = PublicService.getDimen(R.dimen.general_size_5dp);
        this.setPadding(paddingValue,paddingValue,paddingValue,paddingValue);
        setFont(context);
        setBack();
        setThemeColor(themeAble,color);
        int minWidthOfButton =PublicService.getDimen(R.dimen.general_size_100dp);
        int minHeightOfButton =PublicService.getDimen(R.dimen.general_size_40dp);
        // Both the TextView and the View minimums are set, since each one limits measurement on
        // its own.
        this.setMinHeight(minHeightOfButton);
        this.setMinimumHeight(minHeightOfButton);
        this.setMinWidth(minWidthOfButton);
        this.setMinimumWidth(minWidthOfButton);
        PublicService.disableDragAndDrop(this.getRootView());
        t.recycle();
    }

    /**
     * Re-enabling calls setBack, so the themed or custom background comes back in place of the
     * disabled one.
     */
    public void setBtnEnabled(boolean isEnabled){
        setEnabled(isEnabled);
        if (isEnabled)
            setBack();
        else
            setBackgroundResource(R.drawable.back_new_button_disable);
    }

    public void setBack(){
        if (!themeAble){
            if (backButton != null)
                this.setBackground(backButton);
            else
                this.setBackgroundResource(R.drawable.back_new_button_white);
            PublicService.setRippleEffect(this.getRootView());
        }else {
            this.setBackgroundResource(R.drawable.back_new_button_primary);
            PublicService.setRippleEffect(this.getRootView());
        }
    }

    public void setThemeColor(boolean isThemeAble,int textColor){
        if(!isThemeAble ){
            if(textColor != 0 )
              setTextColor(textColor);
            else
                setTextColor(PrileroThemeUtils.primaryColor);
        }
        else
            this.setTextColor(Color.WHITE);
    }

    public void setFont(Context context){
        this.setTypeface(ResourcesCompat.getFont(context, R.font.iran_sans), Typeface.BOLD);
    }
}
