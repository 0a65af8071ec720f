package com.prilero.app.lib.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilero.app.R;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

/**
 * Pull-to-refresh layout whose spinner takes the theme primary color on a white disc.
 */
public class SwiperLm extends SwipeRefreshLayout {

    public SwiperLm(Context context) {
        super(context);
        init(context);
    }

    public SwiperLm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Before any theme is applied the cached primary color is 0, so the context's theme is
        // asked instead.
        int color = PrileroThemeUtils.primaryColor != 0 ? PrileroThemeUtils.primaryColor
                : PrileroThemeUtils.getThemeColorFromResId(context, androidx.appcompat.R.attr.colorPrimary);
        // A single color, so the spinner keeps one color throughout instead of cycling.
        setColorSchemeColors(color);
        // White disc behind the spinner, independent of the theme.
        setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, R.color.white));
    }
}
