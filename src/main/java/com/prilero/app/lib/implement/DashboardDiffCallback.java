package com.prilero.app.lib.implement;

import androidx.recyclerview.widget.DiffUtil;

import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;

import java.util.List;
import java.util.Objects;

/**
 * Diff for the dashboard grid. A header is known by its group, a tile by its dashboard order. A
 * tile whose only change is its badge count gets the "BADGE_UPDATE" payload, so the adapter
 * updates the badge without replaying the tile's animation.
 */
public class DashboardDiffCallback extends DiffUtil.Callback {

    private static final String BADGE_UPDATE = "BADGE_UPDATE";

    private final List<VmDashboardItem> oldList;
    private final List<VmDashboardItem> newList;

    public DashboardDiffCallback(List<VmDashboardItem> oldList, List<VmDashboardItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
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
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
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
