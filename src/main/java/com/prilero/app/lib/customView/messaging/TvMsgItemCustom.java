/*
 * An emoji-capable text view that applies one fixed style from every constructor: 16sp text, extra
 * line spacing, a gray color resource and equal padding on all four sides.
 */
package com.prilero.app.lib.customView.messaging;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.emoji2.widget.EmojiTextView;

import com.prilero.app.R;

public class TvMsgItemCustom extends EmojiTextView {

    public TvMsgItemCustom(Context context) {
        super(context);
        init();
    }

    public TvMsgItemCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TvMsgItemCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        setTextSize(16);
        // The extra spacing is 1dp converted to pixels, and the multiplier of 1.15 then scales the
        // normal line height on top of it.
        setLineSpacing(dp(1), 1.15f);
        setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark_gray));
        int padding = (int)dp(5);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Converts dp to pixels with the display metrics; for example, at density 2.0, dp(5) gives 10,
     * so the padding above becomes 10 pixels.
     */
    public float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
