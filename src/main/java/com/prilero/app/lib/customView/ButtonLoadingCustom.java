/*
 * Wraps a ButtonLm and a Lottie animation view in a LinearLayout inflated from a layout resource.
 * setLoading hands both to PublicService.loadingButton, and init styles the container and the
 * button once, with a background, text colour, text size and ripple. The getters expose the inner
 * button and animation so callers can set clicks and text on them.
 */
package com.prilero.app.lib.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class ButtonLoadingCustom extends LinearLayout {
    ButtonLm button;
    LinearLayout main;
    LottieAnimationView loading;
    /**
     * The initializer runs before the constructor body calls init, so themeAble is true during
     * init; the primary background and white text are applied, and setting the flag later does not
     * restyle the views.
     */
    public boolean themeAble=true;

    public ButtonLoadingCustom(@NonNull Context context) {
        super(context);
        init();
    }

    public ButtonLoadingCustom(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ButtonLoadingCustom(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.custom_view_button_loading, this);

        main =findViewById(R.id.main);
        button = findViewById(R.id.button);
        loading = findViewById(R.id.loading);

        setBack(R.drawable.back_new_button_primary);
        PublicService.setRippleEffect(button);
        setTextColor();
        setTextSize();
    }

    private void setTextSize() {
        int textSize = PublicService.getDimen(R.dimen.general_text_size_4sp);
        button.setTextSize(textSize);
    }

    private void setTextColor() {
        if (themeAble)
            button.setTextColor(Color.WHITE);
        else
            button.setTextColor(PrileroThemeUtils.primaryColor);
    }

    public void setText (String text){
        button.setText(text);
    }

    /**
     * Puts the ripple back on the inner button, for example after its background has been
     * replaced.
     */
    public void setRipple(){
        PublicService.setRippleEffect(button);
    }

    private void setBack (int resId){
        if (themeAble)
            main.setBackgroundResource(R.drawable.back_new_button_primary);
        else
            main.setBackgroundResource(resId);
    }

    public ButtonLm getButton(){
        return button;
    }

    public LottieAnimationView getLoading(){
        return loading;
    }

    public void setLoading(boolean isLoading){
        PublicService.loadingButton(isLoading,button,loading);
    }
}
