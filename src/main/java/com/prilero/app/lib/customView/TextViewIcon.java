package com.prilero.app.lib.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilero.app.R;
import com.prilero.app.databinding.CustomViewTextIconBinding;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

/**
 * An icon beside a text, both inside one inner layout that carries the background and gravity.
 * A themeAble view, or one given text_icon_color, paints its text and icon in that color.
 */
public class TextViewIcon extends LinearLayout {

    LinearLayout layout;
    ImageView icon;
    TextViewLm title;

    boolean themeAble;
    /**
     * 0 means no color was given, so the icon keeps its own colors.
     */
    int color;
    int iconRes;

    public TextViewIcon(Context context) {
        super(context);
        init(context, null);
    }

    public TextViewIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextViewIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        CustomViewTextIconBinding binding = CustomViewTextIconBinding.inflate(LayoutInflater.from(context), this, true);
        layout = binding.layout_2;
        icon = binding.icon;
        title = binding.title;
        // The LinearLayout constructor applies android:orientation while layout is still null, so
        // the inner layout is synced here.
        layout.setOrientation(getOrientation());

        // A view built in code has no icon, no text gap and no color until the setters are called.
        if (attrs == null) {
            icon.setVisibility(GONE);
            return;
        }
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.TextViewIcon);
        themeAble = t.getBoolean(R.styleable.TextViewIcon_text_icon_themeAble, false);
        color = t.getColor(R.styleable.TextViewIcon_text_icon_color, 0);
        Drawable background = t.getDrawable(R.styleable.TextViewIcon_text_icon_background);
        int src = t.getResourceId(R.styleable.TextViewIcon_text_icon_src, 0);
        String text = t.getString(R.styleable.TextViewIcon_text_icon_text);
        // -1 means unset for both dimensions.
        float padding = t.getDimension(R.styleable.TextViewIcon_text_icon_padding, -1);
        float size = t.getDimension(R.styleable.TextViewIcon_text_icon_size, -1);
        // All values are read before recycling; the TypedArray must not be used after this.
        t.recycle();

        if (background != null)
            layout.setBackground(background);
        if (text != null)
            title.setText(text);
        if (size >= 0)
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // Without text_icon_padding the gap is 5dp.
        setTextPadding(padding >= 0 ? padding : (float) PublicService.getDimen(R.dimen.general_size_5dp));
        // Runs after color and themeAble are read, so the first icon is already tinted.
        setIconSrc(src);
        // themeAble wins over text_icon_color when both are given.
        if (themeAble)
            setThemeAble(true);
        else if (color != 0)
            setThemeColor(color);
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
        // Called by the LinearLayout constructor before the inner layout exists.
        if (layout != null) {
            layout.setOrientation(orientation);
            // Only one of start and top padding is ever set, so their sum is the current gap,
            // moved to the new axis: a row gap of 10 becomes a column gap of 10.
            setTextPadding(title.getPaddingStart() + title.getPaddingTop());
        }
    }

    public ImageView getIconView() {
        return icon;
    }

    public TextViewLm getTextView() {
        return title;
    }

    public void setText(String text) {
        title.setText(text);
    }

    public void setText(int resId) {
        title.setText(resId);
    }

    /**
     * A resource of 0 hides the icon. The icon is tinted only when the view has a color.
     */
    public void setIconSrc(int res) {
        // Kept so setThemeColor can retint the same icon later.
        iconRes = res;
        if (res == 0) {
            icon.setVisibility(GONE);
            return;
        }
        icon.setVisibility(VISIBLE);
        if (themeAble)
            PublicService.setColorVector(icon, res, PrileroThemeUtils.primaryColor);
        else if (color != 0)
            PublicService.setColorVector(icon, res, color);
        else
            icon.setImageResource(res);
    }

    public void setIconPadding(int padding) {
        icon.setPadding(padding, padding, padding, padding);
    }

    /**
     * The gap between icon and text: before the text in a row, above it in a column.
     */
    public void setTextPadding(float padding) {
        // The fraction is dropped, so 12.7 px becomes 12.
        int p = (int) padding;
        if (layout.getOrientation() == VERTICAL)
            title.setPaddingRelative(0, p, 0, 0);
        else
            title.setPaddingRelative(p, 0, 0, 0);
    }

    public void setGravityLayout(int gravity) {
        layout.setGravity(gravity);
    }

    public void setTextGravity(int gravity) {
        title.setGravity(gravity);
    }

    public void setBackgroundLayout(int res) {
        layout.setBackgroundResource(res);
    }

    public void setRipple() {
        PublicService.setRippleEffect(this);
    }

    public void setThemeAble(boolean themeAble) {
        this.themeAble = themeAble;
        // Turning theming off leaves text and icon in their current color.
        title.setThemeAble(themeAble);
        if (themeAble)
            setThemeColor(null);
    }

    /**
     * Paints text and icon in the given color, or in the theme primary color when it is null.
     */
    public void setThemeColor(Integer color) {
        int c = color != null ? color : PrileroThemeUtils.primaryColor;
        title.setTextColor(c);
        // With no icon only the text is recolored.
        if (iconRes != 0)
            PublicService.setColorVector(icon, iconRes, c);
    }
}
