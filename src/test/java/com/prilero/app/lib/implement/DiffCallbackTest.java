/*
 * Plain JUnit tests, with no Robolectric runner, for two DiffUtil callbacks. DashboardDiffCallback
 * is checked directly for item identity by header group or order type, and for a "BADGE_UPDATE"
 * payload when only the badge differs. PublicDiffCallback is run through DiffUtil.calculateDiff,
 * with a ListUpdateCallback that records each reported operation.
 */
package com.prilero.app.lib.implement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.enums.DashboardItemGroupTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiffCallbackTest {

    /**
     * Every other constructor argument is fixed, so two tiles differ only in order type and badge.
     */
    private static VmDashboardItem tile(OrderDashboardTypes order, Integer badge) {
        return new VmDashboardItem(false, order, 1, 2, badge, null, DashboardItemGroupTypes.Financial);
    }

    /**
     * The leading true marks a header; the order type is null, so the group is what varies.
     */
    private static VmDashboardItem header(DashboardItemGroupTypes group) {
        return new VmDashboardItem(true, null, 3, null, null, null, group);
    }

    @Test
    public void dashboardTilesAreKnownByOrderAndABadgeChangeIsAPayload() {
        List<VmDashboardItem> old = Arrays.asList(header(DashboardItemGroupTypes.Financial), tile(OrderDashboardTypes.Register, 1), tile(OrderDashboardTypes.Solvency, 0));
        List<VmDashboardItem> now = Arrays.asList(header(DashboardItemGroupTypes.Financial), tile(OrderDashboardTypes.Register, 5), tile(OrderDashboardTypes.PreRegister, 0));
        DashboardDiffCallback diff = new DashboardDiffCallback(old, now);

        assertTrue(diff.areItemsTheSame(0, 0));
        assertTrue(diff.areContentsTheSame(0, 0));
        // A header and a tile never count as the same item.
        assertFalse(diff.areItemsTheSame(0, 1));
        assertTrue(diff.areItemsTheSame(1, 1));
        // Same order type (Register) but badge 1 becomes 5: the same item with changed contents.
        assertFalse(diff.areContentsTheSame(1, 1));
        assertEquals("BADGE_UPDATE", diff.getChangePayload(1, 1));
        // Solvency against PreRegister: a different order type is a different item, even with
        // equal badges.
        assertFalse(diff.areItemsTheSame(2, 2));
        // Two headers of different groups, Financial against Exam, are different items.
        assertFalse(new DashboardDiffCallback(old, Arrays.asList(header(DashboardItemGroupTypes.Exam))).areItemsTheSame(0, 0));

        VmDashboardItem renamed = tile(OrderDashboardTypes.Register, 5);
        renamed.title = 9;
        // When more than the badge has changed, no payload is given, so DiffUtil reports a plain
        // change.
        assertNull(new DashboardDiffCallback(old, Arrays.asList(header(DashboardItemGroupTypes.Financial), renamed)).getChangePayload(1, 1));
    }

    @Test
    public void publicDiffMatchesEqualItemsAndReportsTheChanges() {
        Object kept = new Object();
        List<Object> old = Arrays.asList("a", kept, "c");
        // A mutable copy; the last element is a new Object, equal to nothing in the old list.
        List<Object> now = new ArrayList<>(Arrays.asList("a", kept, new Object()));
        List<String> ops = new ArrayList<>();
        DiffUtil.calculateDiff(new PublicDiffCallback<>(old, now)).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override public void onInserted(int position, int count) { ops.add("insert " + position); }
            @Override public void onRemoved(int position, int count) { ops.add("remove " + position); }
            @Override public void onMoved(int from, int to) { ops.add("move"); }
            @Override public void onChanged(int position, int count, Object payload) { ops.add("change " + position); }
        });

        // Only the replaced last item changes; the equal and the same items stay.
        assertEquals(2, ops.size());
        // The replaced element is reported as a removal and an insertion at index 2, not as a
        // change, because no old item equals it.
        assertTrue(ops.containsAll(Arrays.asList("remove 2", "insert 2")));
    }
}
