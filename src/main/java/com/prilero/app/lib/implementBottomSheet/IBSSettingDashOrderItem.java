/*
 * Lets the user pick between a grouped and a non-grouped dashboard arrangement in a bottom sheet.
 * onResult binds the two option layouts, reads the active user, highlights the current choice
 * through setState and wires both clicks to dashboardItemChange. A real change is written to the
 * user, saved and confirmed with a toast, and then the hosting activity is finished. Tapping the
 * option that is already active does nothing.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.prilero.app.R;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.UserManagementService;

public class IBSSettingDashOrderItem implements ICallbackResult {
    BottomSheetService bottomSheet;
    Activity activity;
    Context context;
    ICallbackResult callback;
    VmUserData activeUser;
    LinearLayout group;
    LinearLayout nonGroup;
    IStore storageSrv;
    public IBSSettingDashOrderItem(BottomSheetService bottomSheet, Activity activity, IStore storageSrv, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.callback = callback;
        this.storageSrv = storageSrv;
    }

    @Override
    public void onResult(Boolean success, Object result) {
        View customView = bottomSheet.getCustomView();
        group = customView.findViewById(R.id.bs_order_group_layout);
        nonGroup = customView.findViewById(R.id.bs_order_non_group_layout);
        // The user is read once per onResult, and later clicks compare against and change this
        // same object.
        activeUser = UserManagementService.getActiveUser();

        // Both options get a ripple first; setState reapplies it to whichever layout it gives the
        // highlighted background.
        PublicService.setRippleEffect(group);
        PublicService.setRippleEffect(nonGroup);

        setState();

        nonGroup.setOnClickListener(view -> dashboardItemChange(false));
        group.setOnClickListener(view -> dashboardItemChange(true));

    }

    private void setState() {
        // Only the current option gets the primary-stroke background; the other keeps its layout
        // default.
        if (activeUser.is_dashboard_arrange_group) {
            group.setBackgroundResource(R.drawable.back_public_white_stroke_primary);
            PublicService.setRippleEffect(group);
        } else {
            nonGroup.setBackgroundResource(R.drawable.back_public_white_stroke_primary);
            PublicService.setRippleEffect(nonGroup);
        }
    }

    private void dashboardItemChange(boolean newState) {
        // Choosing the current state returns early, with no save, no toast and no finish.
        if (activeUser.is_dashboard_arrange_group == newState)
            return;

        activeUser.is_dashboard_arrange_group = newState;
        // The new flag is stored before the toast and the finish, so it is saved even though the
        // sheet's highlight is never updated.
        UserManagementService.saveActiveUserInStorage(activeUser);
        ToastService.success(activity.getString(R.string.success_operation), context);

        // Finishes the hosting activity instead of refreshing the sheet.
        activity.finish();
    }
}
