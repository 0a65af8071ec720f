/*
 * Inflates the messaging tab layout and keeps its icon, count badge and optional title for use as
 * a custom tab view. Each constructor inflates without a parent and caches the children. getView
 * returns the root to attach, and setBadgeCount shows or hides the badge.
 */
package com.prilero.app.lib.customView.messaging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilero.app.R;

public class MsgTabViewCustom {
    private View tabView;
    private ImageView iconView;
    private TextView badgeView;
    private TextView tabTitle;

    /**
     * Icon-only tab: tabTitle stays null, and a non-positive iconResId keeps the icon defined in
     * the layout.
     */
    public MsgTabViewCustom(Context context, int iconResId) {
        tabView = LayoutInflater.from(context)
                .inflate(R.layout.messaging_tab_custom, null);

        iconView = tabView.findViewById(R.id.tabIcon);
        badgeView = tabView.findViewById(R.id.tabBadge);
        if (iconResId > 0) {
            iconView.setImageResource(iconResId);
        }
    }
    /**
     * Titled tab: the title is made visible, and the icon is set without the positive-id check.
     */
    public MsgTabViewCustom(Context context, int iconResId,String title) {
        tabView = LayoutInflater.from(context)
                .inflate(R.layout.messaging_tab_custom, null);

        iconView = tabView.findViewById(R.id.tabIcon);
        badgeView = tabView.findViewById(R.id.tabBadge);
        tabTitle = tabView.findViewById(R.id.tab_title);
        tabTitle.setVisibility(View.VISIBLE);
        tabTitle.setText(title);
        iconView.setImageResource(iconResId);
    }

    public View getView() {
        return tabView;
    }

    /**
     * Counts above zero are shown as text, so 3 shows "3"; zero or negative counts hide the badge.
     */
    public void setBadgeCount(int count) {
        if (count > 0) {
            badgeView.setText(String.valueOf(count));
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }
}
