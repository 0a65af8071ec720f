/*
 * A dashboard card with a back image, a title and two icon items stacked vertically, each item
 * able to carry a number badge. init inflates and binds the views and fades in both items. Callers
 * then fill them with initTitle, initItemTop and initItemBottom and register click listeners
 * separately, in either order, because the click handlers read the listener fields only at click
 * time. setBadge updates both badges after a short delay on the main thread.
 */
package com.prilero.app.lib.customView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilero.app.R;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.common.IItemClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;

public class DashboardSummaryViewCustom extends ConstraintLayout {

    TextViewIcon title, itemTop, itemBottom;
    ImageView imageBack;
    ConstraintLayout layout_2;
    TextView badgeBottom, badgeTop;

    /**
     * Set through setOnItemTopClickListener and setOnItemBottomClickListener. Either may stay
     * null, and then clicks on that item do nothing.
     */
    IItemClickListener itemTopClickListener;
    IItemClickListener itemBottomClickListener;

    public DashboardSummaryViewCustom(Context context) {
        super(context);
        init(context, null);
    }

    public DashboardSummaryViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DashboardSummaryViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's children are added to this view and the
        // findViewById calls below resolve against them.
        inflater.inflate(R.layout.custom_view_dashboard_summary, this, true);

        imageBack = findViewById(R.id.dashboard_summary_image);
        title = findViewById(R.id.dashboard_summary_title);
        itemTop = findViewById(R.id.dashboard_summary_item_top);
        itemBottom = findViewById(R.id.dashboard_summary_item_bottom);
        badgeBottom = findViewById(R.id.dashboard_summary_item_bottom_Badge);
        badgeTop = findViewById(R.id.dashboard_summary_item_top_Badge);
        itemTop.setOrientation(LinearLayout.VERTICAL);
        itemTop.setTextPadding(0);
        itemBottom.setOrientation(LinearLayout.VERTICAL);
        itemBottom.setTextPadding(0);
        listeners();


        // Starts the fade-in of both items, with 330 as AnimationService's timing argument.
        AnimationService.fadeInViewsSequentially(330, itemTop, itemBottom);
    }

    private void listeners() {

    }

    public void setImageBack(int resource) {
        imageBack.setImageResource(resource);

    }

    /**
     * Both counts are applied together after a 500 ms delay posted to the main looper, so the
     * badges change later, not when this method returns.
     */
    public void setBadge(int top, int bottom) {

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                String text_top = badgeTop.getText().toString().trim();
                // Compares the requested count with the number already shown, counting an empty
                // badge as 0, and does nothing when they match. With the badge showing "3",
                // setBadge(3, …) leaves it alone and setBadge(0, …) hides it. With an empty badge,
                // a count of 0 changes nothing, including visibility.
                if (top != Integer.parseInt(!text_top.isEmpty() ? text_top : "0")) {
                    // A count of zero or less hides the badge and clears its text. A
                    // positive count fades it in and shows the number.
                    if (top > 0) {
                        AnimationService.fadeInViewsSequentially(200, badgeTop);
                        badgeTop.setText(String.valueOf(top));
                    } else {
                        badgeTop.setVisibility(GONE);
                        badgeTop.setText("");
                    }
                }
                String text_bottom = badgeBottom.getText().toString().trim();
                // Same rule for the bottom badge, checked independently of the top one.
                if (bottom != Integer.parseInt(!text_bottom.isEmpty() ? text_bottom : "0")) {
                    if (bottom > 0) {
                        AnimationService.fadeInViewsSequentially(200, badgeBottom);
                        badgeBottom.setText(String.valueOf(bottom));
                    } else {
                        badgeBottom.setVisibility(GONE);
                        badgeBottom.setText("");
                    }
                }
            }
        }, 500);
    }

    /**
     * Takes string and drawable resource ids. The icon padding comes from the general 10dp
     * dimension.
     */
    public void initTitle(int text, int icon) {
        title.setText(text);
        title.setIconSrc(icon);
        title.setGravityLayout(Gravity.CENTER_VERTICAL);

        title.setIconPadding(PublicService.getDimen(R.dimen.general_size_10dp));
        title.setThemeColor(null);
    }

    public void initItemTop(int text, int icon, int background) {
        itemTop.setText(text);
        itemTop.setIconSrc(icon);
        itemTop.setBackgroundLayout(background);
        itemTop.setRipple();
        itemTop.getTextView().setSingleLine();
        // The listener always receives 0, so which item was tapped is known only from which setter
        // registered the listener.
        itemTop.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            if (itemTopClickListener != null) {
                itemTopClickListener.onItemClick(0);
            }
        }));
    }

    public void setItemBottomVisibility(int visibility) {
        itemBottom.setVisibility(visibility);
    }

    public void initItemBottom(int text, int icon, int background) {
        itemBottom.setText(text);
        itemBottom.setIconSrc(icon);
        itemBottom.setBackgroundLayout(background);
        itemBottom.getTextView().setSingleLine();
        itemBottom.setRipple();
        itemBottom.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            if (itemBottomClickListener != null) {
                itemBottomClickListener.onItemClick(0);
            }
        }));
    }

    public void refreshBackTitle() {
        ViewCreatorHelpers.drawableBackground(title, R.drawable.back_summary_dashboard_title);
    }

    public void setOnItemTopClickListener(IItemClickListener clickListener) {
        itemTopClickListener = clickListener;
    }

    public void setOnItemBottomClickListener(IItemClickListener clickListener) {
        itemBottomClickListener = clickListener;
    }

}
