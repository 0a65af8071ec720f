/*
 * Shows the details of either an announcement or a notification in a bottom sheet. The constructor
 * picks which item field to fill from the tab type, and onResult looks up the shared title, text,
 * icon and web container views, then branches the same way. A notification shows plain text and
 * hides the icon; an announcement colours a bell icon, renders its text in a WebView and shows the
 * container. Both paths report (true, null) to the callback after the views are filled.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.announcement.VmAnnouncementsList;
import com.prilero.app.lib.dto.student.announcement.VmNotificationList;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class IBSAnnounceDetails implements ICallbackResult {
    TabNameTypes tabName;
    VmAnnouncementsList announcementsItem;
    VmNotificationList notificationItem;
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    FrameLayout container;
    TextViewLm title;
    TextViewLm notificationText;
    TextViewIcon icon;

    /**
     * Any tab other than Announcement is treated as a notification. data must match the chosen
     * type, or the cast throws ClassCastException.
     */
    public IBSAnnounceDetails(BottomSheetService bottomSheet, Object data, TabNameTypes tab, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.callback = callback;
        if (tab == TabNameTypes.Announcement) {
            announcementsItem = (VmAnnouncementsList) data;
        } else {
            notificationItem = (VmNotificationList) data;
        }
        tabName = tab;
    }

    @Override
    public void onResult(Boolean isOk, Object data) {
        View view = bottomSheet.getCustomView();
        container = view.findViewById(R.id.webViewContainer);
        title = view.findViewById(R.id.bs_announce_details_title);
        notificationText = view.findViewById(R.id.bs_announce_details_text);
        icon = view.findViewById(R.id.bs_announce_details_icon);
        if (tabName == TabNameTypes.Announcement) {
            manageAnnouncement();
        } else {
            manageNotification();
        }
    }

    private void manageNotification() {
        icon.setVisibility(View.GONE);
        title.setText(notificationItem.title);

        notificationText.setVisibility(View.VISIBLE);
        notificationText.setText(notificationItem.text);

        callback.onResult(true, null);
    }

    private void manageAnnouncement() {
        ImageView iconView = icon.findViewById(R.id.icon);
        PublicService.setColorVector(iconView, R.drawable.icon_bell_small_primary,
            PublicService.selectAnnouncementColor(announcementsItem.color));
        title.setText(announcementsItem.title);
        // Uses 70% of the known screen height, so 2000 px gives 1400 px. When the height is not
        // known (0 or less) it falls back to the 180dp dimension.
        int height = (HotValues.screenHeight > 0) ? (int) (HotValues.screenHeight * 0.7)
            : PublicService.getDimen(R.dimen.general_size_180dp).intValue();
        WebView web = ViewCreatorHelpers.initWebViewSafely(container, height);
        // initWebViewSafely can return null; then no text is rendered, but the container is still
        // made visible below.
        if (web != null) {
            // The page is styled with the theme's icon colour converted to a hex string.
            String colorCode = PrileroThemeUtils.intToHexColor(PrileroThemeUtils.iconColor);
            PublicService.setWebView(web, announcementsItem.text, colorCode);
        }
        container.setVisibility(View.VISIBLE);
        callback.onResult(true, null);
    }
}
