/*
 * One dashboard tile or group header, tying a title and icon resource, badge count, order and
 * group to the activity it opens, plus hidden and animated state. copy, equals and hashCode share
 * one set of fields, so items compare by content rather than identity.
 */
package com.prilero.app.lib.dto.common.dashboard;

import com.prilero.app.lib.enums.DashboardItemGroupTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import java.util.Objects;

public class VmDashboardItem {

    public Boolean isHeader;

    public OrderDashboardTypes order;

    public Integer iconRes;

    public Integer title;

    public Integer icon;

    public Integer badgeCount;

    public Class<?> activity;

    public DashboardItemGroupTypes group;

    public Boolean isHidden;

    /**
     * A primitive, so it defaults to false and never needs a null check, unlike the boxed flags
     * above.
     */
    public boolean isAnimated ;

    public boolean isAnimated() {
        return isAnimated;
    }

    public void setAnimated(boolean animated) {
        isAnimated = animated;
    }

    public boolean isHeader() {
        // Unboxes the field, so it throws NullPointerException if the item was built with a null
        // isHeader.
        return isHeader;
    }

    /**
     * The copy does not carry iconRes, and through the constructor it always starts with isHidden
     * false and isAnimated false, whatever this item holds.
     */
    public VmDashboardItem copy() {
        return new VmDashboardItem(this.isHeader, this.order, this.title, this.icon, this.badgeCount, this.activity, this.group);
    }

    public VmDashboardItem(Boolean isHeader, OrderDashboardTypes order, Integer title, Integer icon, Integer badgeCount, Class<?> activity, DashboardItemGroupTypes group) {
        this.isHeader = isHeader;
        this.order = order;
        this.title = title;
        this.icon = icon;
        this.badgeCount = badgeCount;
        this.activity = activity;
        this.group = group;
        this.isHidden = false;
        this.setAnimated(false);
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VmDashboardItem item = (VmDashboardItem) o;
        // iconRes and isHidden are not compared, so two items differing only in those count as
        // equal; hashCode below uses the same fields, keeping the two consistent.
        return isAnimated == item.isAnimated && Objects.equals(isHeader, item.isHeader) && Objects.equals(order, item.order) && Objects.equals(title, item.title) && Objects.equals(icon, item.icon) && Objects.equals(badgeCount, item.badgeCount) && Objects.equals(activity, item.activity) && Objects.equals(group, item.group);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isHeader, order, title, icon, badgeCount, activity, group, isAnimated);
    }
}
