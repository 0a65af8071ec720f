package com.prilero.app.lib.implement;

import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;

import java.util.List;
import java.util.Objects;

/**
 * Diff for the dashboard grid. A header is known by its group, a tile by its dashboard order. A
 * tile whose only change is its badge count gets the "BADGE_UPDATE" payload, so the adapter
 * updates the badge without replaying the tile's animation.
 */
public class DashboardDiffCallback extends PublicDiffCallback<VmDashboardItem> {

    private static final String BADGE_UPDATE = "BADGE_UPDATE";

    public DashboardDiffCallback(List<VmDashboardItem> oldList, List<VmDashboardItem> newList) {
        super(oldList, newList);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        VmDashboardItem oldItem = oldList.get(oldItemPosition);
        VmDashboardItem newItem = newList.get(newItemPosition);
        if (!Objects.equals(oldItem.isHeader, newItem.isHeader))
            return false;
        if (Boolean.TRUE.equals(oldItem.isHeader))
            return oldItem.group == newItem.group && Objects.equals(oldItem.title, newItem.title);
        return oldItem.order == newItem.order;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        VmDashboardItem oldItem = oldList.get(oldItemPosition);
        VmDashboardItem newItem = newList.get(newItemPosition);
        boolean onlyBadge = !Boolean.TRUE.equals(newItem.isHeader)
                && !Objects.equals(oldItem.badgeCount, newItem.badgeCount)
                && Objects.equals(oldItem.title, newItem.title)
                && Objects.equals(oldItem.icon, newItem.icon)
                && Objects.equals(oldItem.activity, newItem.activity)
                && oldItem.group == newItem.group;
        return onlyBadge ? BADGE_UPDATE : null;
    }
}
