/*
 * Shows one row per saved user. onResult reads the saved users and the active user once and builds
 * the rows, and each row compares its user_id with the active user to decide both its marker and
 * its click action. Tapping the active row only closes the sheet. Tapping any other row runs
 * switchUser, which clears the old user's push token and messaging session, stores the new active
 * user, nulls the cached HotValues, clears the live hubs and then starts the institute selector.
 * The add button logs out through http.exitAccount. Both of those paths call the callback before
 * dismissing.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilero.app.R;
import com.prilero.app.activities.common.InsSelectorActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.enums.GenderTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.FirebaseService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.LiveService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists the users saved on this device. Choosing another user makes it the active user and
 * reopens the institute selector with its stored token; "add" leaves for the login screen while
 * keeping the saved users. The callback gets true when the app moved to another screen.
 */
public class IBSUserList implements ICallbackResult {
    BottomSheetService bottomSheet;
    HttpHandlerService http;
    ICallbackResult callback;

    public IBSUserList(BottomSheetService bottomSheet, HttpHandlerService http, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.http = http;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean flag, Object result) {
        View view = bottomSheet.getCustomView();
        TextViewIcon title = view.findViewById(R.id.bs_user_list_title);
        ExpandableRecycler recycler = view.findViewById(R.id.user_list_recycler);
        ButtonLm addUser = view.findViewById(R.id.user_list_add);
        Context context = view.getContext();

        title.setText(context.getString(R.string.select_user));

        // Read once when the sheet opens, so every row works from these two values.
        List<VmUserData> users = UserManagementService.getAllUser();
        VmUserData activeUser = UserManagementService.getActiveUser();

        // A null user list becomes an empty one, so the adapter is still set and shows no rows.
        PublicRecyclerViewAdapter<VmUserData> adapter = new PublicRecyclerViewAdapter<>(users == null ? new ArrayList<>() : users,
                R.layout.custom_bottom_sheet_user_item, (itemView, user, position) -> {
            ImageView avatar = itemView.findViewById(R.id.user_list_item_avatar);
            ImageView active = itemView.findViewById(R.id.user_list_item_active);
            TextViewLm fullName = itemView.findViewById(R.id.user_list_item_full_name);
            TextViewLm userName = itemView.findViewById(R.id.user_list_item_user_name);
            TextViewLm insName = itemView.findViewById(R.id.user_list_item_ins_name);

            fullName.setText(user.user_full_name);
            userName.setText(user.username);
            // Institute names are joined by the separator literal, so ["A","B"] shows as A، B.
            insName.setText(user.institutes == null ? "" : String.join("، ", user.institutes));
            // A non-empty avatar address is loaded as a picture. Otherwise the icon depends on
            // gender, and any gender other than Man gets the girl icon.
            if (user.avatar != null && !user.avatar.isEmpty()) {
                Utils.loadPic(user.avatar, avatar, null);
            } else {
                avatar.setImageResource((user.gender == GenderTypes.Man) ? R.drawable.icon_avatar_boy : R.drawable.icon_avatar_girl);
            }

            // If there is no active user, no row is marked. Objects.equals also compares null ids
            // without throwing.
            boolean isActive = activeUser != null && Objects.equals(activeUser.user_id, user.user_id);
            // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not
            // they are marked.
            active.setVisibility(isActive ? View.VISIBLE : View.INVISIBLE);

            itemView.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                // isActive is fixed when the row is bound, so a row's action follows the user that
                // was active when the sheet opened.
                if (isActive) {
                    bottomSheet.safeDismissDialog();
                    return;
                }
                // activeUser may be null here when no user was active.
                switchUser(context, activeUser, user);
            }));
        });
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setScrollingEnabled(false);
        recycler.setAdapter(adapter);

        addUser.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // exitAccount keeps the saved users and marks the next login as a new user.
            http.exitAccount(context);
            // There is no user to report, so the callback gets null; true tells the caller the app
            // is leaving this screen.
            callback.onResult(true, null);
            bottomSheet.safeDismissDialog();
        }));
        PublicService.setRippleEffect(addUser);
    }

    /**
     * Same clean-up as leaving an account: the old user's push token is released and the session
     * data of the old user dropped before the chosen user becomes active.
     */
    private void switchUser(Context context, VmUserData oldUser, VmUserData newUser) {
        FirebaseService.firebaseLogOut(oldUser, false, http);
        MessagingService.disposeMessagingSession();

        // The old user's token and session are cleared first, while oldUser still refers to the
        // account being left.
        UserManagementService.saveActiveUserInStorage(newUser);
        // Cached values from the previous user's session are dropped so none of them carries over
        // to the new user.
        HotValues.insSelectorData = null;
        HotValues.dashboardDynamicParam = null;
        HotValues.branches = null;
        LiveService.clearHubs();

        // The selector starts only after the new user is stored as active.
        PublicService.startActivityWithClearFlag(context, InsSelectorActivity.class);
        // The callback receives the user that is now active.
        callback.onResult(true, newUser);
        bottomSheet.safeDismissDialog();
    }
}
