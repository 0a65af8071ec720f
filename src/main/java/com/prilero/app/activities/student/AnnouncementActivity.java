/*
 * Shows a two-tab screen of notifications and announcements and keeps the notification tab's badge
 * in step with the number of unseen notifications. onCreate builds the tabs first so that
 * tabService exists before any badge update. Personnel and Manager members then fetch their
 * notification list, count the unseen items into the shared HotValues.dashboardDynamicParam and
 * refresh the badge. Other members only show whatever count is already stored there. onDestroy
 * releases the tab manager.
 */
package com.prilero.app.activities.student;

import android.os.Bundle;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityAnnouncementBinding;
import com.prilero.app.fragments.announcement.AnnouncementListFragment;
import com.prilero.app.fragments.announcement.NotificationListFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.VmTabInf;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardDynamicParam;
import com.prilero.app.lib.dto.student.announcement.VmNotificationList;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.TabManagerService;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementActivity extends BaseActivity {
    // ============ Variables ============== //
    private ActivityAnnouncementBinding binding;

    public TabManagerService tabService;

    // ============ (ORC) OverRide Class ============== //
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnnouncementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This must run before the badge work below, because updateBadge does nothing while
        // tabService is null.
        setupTabs();

        // Only these two member types ask the server. Every other type reuses the stored count,
        // and no badge is set when no dashboardDynamicParam exists yet.
        if (HotValues.memberType == InsMemberTypes.Personnel || HotValues.memberType == InsMemberTypes.Manager)
            loadNotificationData();
        else
            updateBadge();
    }

    //  ============ Override Method ============= //
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tabService != null) {
            tabService.release();
            // Clearing the field after release makes updateBadge skip the released manager if it
            // is called later.
            tabService = null;
        }
    }

    // ============ Private Method =============== //
    private void loadNotificationData() {
        // A failed request is ignored, so the badge keeps whatever count was stored before.
        http.get("api/mobile/notification/read/user", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement payload) {
                // The response can arrive after the screen has gone, so it is dropped when the
                // activity is no longer valid.
                if (!PublicService.isActivityValid(activity)) return;
                List<VmNotificationList> items = PublicHelpers.fromJsonArray(payload, VmNotificationList[].class);
                // A fresh VmDashboardDynamicParam is created only when none is shared yet, so its
                // other fields are kept and only the unseen count is set.
                if (HotValues.dashboardDynamicParam == null)
                    HotValues.dashboardDynamicParam = new VmDashboardDynamicParam();
                HotValues.dashboardDynamicParam.notify_unseen_count = getUnseenCountMessage(items);
                updateBadge();
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Counts the items whose is_seen is false. For example, three items marked seen, unseen and
     * unseen give 2, and an empty list gives 0.
     */
    private int getUnseenCountMessage(List<VmNotificationList> items) {
        int count = 0;
        for (VmNotificationList item : items) {
            if (!item.is_seen)
                count++;
        }
        return count;
    }

    /**
     * Both the shared parameter object and the tab manager must exist, otherwise the call silently
     * does nothing.
     */
    private void updateBadge() {
        if (HotValues.dashboardDynamicParam != null)
            if (tabService != null)
                tabService.updateBadge(TabNameTypes.Notification, HotValues.dashboardDynamicParam.notify_unseen_count);
    }

    /**
     * The notification tab is added first and the announcement tab second, and the tab manager
     * receives them in that order.
     */
    private void setupTabs() {
        List<VmTabInf> tabItems = new ArrayList<>();

        /* وضعیت اعلانات */
        tabItems.add(TabManagerService.createTab(TabNameTypes.Notification,
                new NotificationListFragment(), R.string.notification,
                R.drawable.icon_navbar_notification_selected,
                R.drawable.icon_navbar_notification_unselected,
                false));

        /* وضعیت نمایش آگهی ها */
        tabItems.add(TabManagerService.createTab(TabNameTypes.Announcement,
                new AnnouncementListFragment(), R.string.announce,
                R.drawable.icon_navbar_announce_selected,
                R.drawable.icon_navbar_announce_unselected, true));


        // The null check stops a second tab manager from being built over the same tab layout and
        // view pager.
        if (tabService == null)
            tabService = new TabManagerService(activity, binding.tabLayout,
                    binding.announcementViewPager, tabItems, true);
    }

}
