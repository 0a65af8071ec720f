package com.prilero.app.lib.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.prilero.app.R;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

/**
 * TextView with the app font. A themeAble text takes the theme primary color, and takes it again
 * whenever it is attached, so a color meant to stay must be set after setThemeAble(false).
 */
public class TextViewLm extends AppCompatTextView {

    /**
     * Read again on every attach, so setting it before the view is shown is enough.
     */
    public boolean isBold;
    boolean themeAble;

    public TextViewLm(Context context) {
        super(context);
        init(null, context);
    }

    public TextViewLm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    public TextViewLm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context) {
        // Texts created in code only get the font; their color and size stay the TextView defaults.
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.TextViewLm);
            isBold = t.getBoolean(R.styleable.TextViewLm_text_view_bold, false);
            themeAble = t.getBoolean(R.styleable.TextViewLm_text_view_themeAble, false);
            // 0 means unset, so the layout's android:textColor is kept.
            int color = t.getColor(R.styleable.TextViewLm_text_view_color, 0);
            t.recycle();

            // themeAble wins over text_view_color when both are given.
            if (themeAble)
                setTextColor(PrileroThemeUtils.primaryColor);
            else if (color != 0)
                setTextColor(color);

            // -1 means the layout gave no text size, so the default detail size is applied.
            if (PublicService.setTextSize(context, attrs) == -1)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_text_size));
        }
        setFont(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isBold may have been set after construction, and the theme may have changed since.
        setFont(getContext());
        if (themeAble)
            setTextColor(PrileroThemeUtils.primaryColor);
    }

    /**
     * Keeps a bold or italic style given in the layout; isBold only adds bold to it.
     */
    private void setFont(Context context) {
        // A null typeface counts as normal style.
        int style = getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL;
        if (isBold)
            style |= Typeface.BOLD;
        // The app font replaces the family; only the style bits carry over.
        setTypeface(ResourcesCompat.getFont(context, R.font.iran_sans), style);
    }

    public void setTextStyle(int style) {
        // Keeps isBold in step with the style, so a later attach does not drop bold; BOLD_ITALIC
        // sets it true.
        isBold = (style & Typeface.BOLD) != 0;
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.iran_sans), style);
    }

    /**
     * Turning theming on recolors the text at once; turning it off keeps the current color.
     */
    public void setThemeAble(boolean themeAble) {
        this.themeAble = themeAble;
        if (themeAble)
            setTextColor(PrileroThemeUtils.primaryColor);
    }

    /**
     * A disabled text is dimmed and takes no clicks; enabling restores both.
     */
    public void setTVEnabled(boolean enabled) {
        setEnabled(enabled);
        setClickable(enabled);
        // Half opacity marks the disabled state.
        setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Size in dp, so it does not grow with the user's font scale.
     */
    public void setTextSizeCustom(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    /**
     * One line that scrolls when it does not fit; the marquee runs only while the view is selected.
     */
    public void setMarquee() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        setSelected(true);
    }
}
