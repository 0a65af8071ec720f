/*
 * Registers and unregisters this device's Firebase Cloud Messaging token with the backend, and
 * asks for notification permission. firebaseSendToken fetches and posts a token with the device id
 * only when the active user's saved record lacks a token for the lower-cased user name; on success
 * it saves the pair back. firebaseLogOut sends the saved token to the logout endpoint. Both set
 * the shared NetworkMonitorService.isAllowed flag to false before their request and back to true
 * in each completion callback. askNotifPermission offers to open notification settings on denial
 * unless the stored is_allowed_notification flag is false.
 */
package com.prilero.app.lib.services;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.dto.common.firebase.VmFirebaseToken;
import com.prilero.app.lib.dto.common.firebase.VmUserSentFirebaseToken;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public class FirebaseService {

    private static final String NOTIF_CHANNEL_ID = "general";
    private static final String NOTIF_CHANNEL_NAME = "General";
    private static final AtomicInteger NOTIF_ID = new AtomicInteger(1000);
    private static final String KEY_TITLE = "title";
    private static final String KEY_BODY = "body";
    private static final int NOTIF_SMALL_ICON = R.drawable.icon_info_circle_primary;
    private static final AtomicInteger STARTED_COUNT = new AtomicInteger(0);
    private static volatile WeakReference<Activity> LAST_RESUMED = new WeakReference<>(null);


    /**
     * Does nothing for a null user name, no active user, or a record that already matches: the
     * same user after lower-casing and a non-empty token. For example, a stored user "user1" with
     * a token and strUserName "USER1" is skipped, while "user2" triggers a fetch and upload.
     */
    public static void firebaseSendToken(String strUserName, HttpHandlerService http, IStore store) {
        if(strUserName == null){
            return;
        }
        VmUserData activeUser = UserManagementService.getActiveUser();
        if (activeUser == null) {
            return;
        }
        String currentUserFirebasePushNotifications = strUserName.toLowerCase();
        // The conditions short-circuit, so each field is null-checked before it is dereferenced.
        if (activeUser.user_sent_firebase_token == null || activeUser.user_sent_firebase_token.user == null || !activeUser.user_sent_firebase_token.user.equals(currentUserFirebasePushNotifications) || activeUser.user_sent_firebase_token.token == null || activeUser.user_sent_firebase_token.token.isEmpty()) {
            // Cleared here and restored in every branch of both callbacks below, so the flag stays
            // false through the whole asynchronous token fetch and upload.
            NetworkMonitorService.isAllowed = false;
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (!task.isSuccessful()) {
                        NetworkMonitorService.isAllowed = true;
                        Log.e("johndoe", "Firebase token failed", task.getException());
                        return;
                    }
                    String token = task.getResult();
                    // A successful task can still yield no usable token; the flag is restored and
                    // nothing is sent.
                    if (token == null || token.isEmpty()) {
                        NetworkMonitorService.isAllowed = true;
                        return;
                    }
                    VmFirebaseToken sendTokenDto = new VmFirebaseToken();
                    sendTokenDto.token = token;
                    // http is first dereferenced here, after the token arrives, so it must be
                    // non-null.
                    sendTokenDto.device_id = PublicHelpers.getDeviceId(http.context);
                    http.post("api/public/set/firebase/token", false, sendTokenDto, new INetworkCallback() {
                        @Override
                        public void onSuccess(JsonElement data) {
                            // Updates the activeUser object captured before the fetch and persists
                            // it. A later call with the same user name then skips the upload.
                            if (activeUser.user_sent_firebase_token == null) {
                                activeUser.user_sent_firebase_token = new VmUserSentFirebaseToken();
                            }
                            activeUser.user_sent_firebase_token.user = currentUserFirebasePushNotifications;
                            activeUser.user_sent_firebase_token.token = token;
                            UserManagementService.saveActiveUserInStorage(activeUser);
                            NetworkMonitorService.isAllowed = true;
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            NetworkMonitorService.isAllowed = true;
                        }
                    });
                }
            });
        }
    }

    /**
     * Returns silently for a null user or http, or when no non-empty token is saved. The token is
     * sent as a query parameter. When logoutUserName is false, success and failure alike replace
     * the token record with an empty one and save the user, so the next firebaseSendToken uploads
     * again. When it is true, the record is left unchanged.
     */
    public static void firebaseLogOut(VmUserData activeUser, boolean logoutUserName, HttpHandlerService http) {
        if (activeUser == null || activeUser.user_sent_firebase_token == null || activeUser.user_sent_firebase_token.token == null || activeUser.user_sent_firebase_token.token.isEmpty() || http == null) {
            return;
        }
        NetworkMonitorService.isAllowed = false;
        http.get("api/account/logout?firebaseToken=" + activeUser.user_sent_firebase_token.token, false, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (logoutUserName == false) {
                    activeUser.user_sent_firebase_token = new VmUserSentFirebaseToken();
                    UserManagementService.saveUserInStorage(activeUser);
                }
                NetworkMonitorService.isAllowed = true;
            }

            @Override
            public void onFailure(Throwable t) {
                if (logoutUserName == false) {
                    activeUser.user_sent_firebase_token = new VmUserSentFirebaseToken();
                    UserManagementService.saveUserInStorage(activeUser);

                }
                NetworkMonitorService.isAllowed = true;
            }
        });
    }

    /**
     * Handles each outcome of ensurePermission. A grant does nothing and a rationale request
     * proceeds at once. Denial, permanent denial and notifications disabled in settings each show
     * the same yes/no dialog, skipped while is_allowed_notification is stored as false. Accepting
     * opens the app's notification settings and stores true. The dont_show_again button stores
     * false, which suppresses every later dialog.
     */
    public static void askNotifPermission(Activity activity, Context context, NotificationPermissionService notificationPermissionService, IStore storageSrv) {
        notificationPermissionService.ensurePermission(activity, new NotificationPermissionService.Callback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
                boolean isAllowedNotification = (boolean) storageSrv.load("is_allowed_notification", true, false);
                if (isAllowedNotification == false) {
                    return;
                }
                // The message string is formatted with the app name. Accept is labelled
                // go_to_settings and cancel is labelled dont_show_again, which is why cancel
                // stores false.
                AlertDialogService.alertYesNo(context, context.getString(R.string.notification_permission_title), context.getString(R.string.notification_permssion_message, context.getString(R.string.app_name)), context.getString(R.string.go_to_settings), context.getString(R.string.dont_show_again), new IAlertYesNo() {
                    @Override
                    public void onAccept(Boolean checked, Object selectedItem) {
                        NotificationPermissionService.openAppNotificationSettings(activity, context);
                        storageSrv.store(true, "is_allowed_notification");
                    }

                    @Override
                    public void onCancel(Boolean checked, Object selectedItem) {
                        storageSrv.store(false, "is_allowed_notification");

                    }
                });
            }

            @Override
            public void onDeniedPermanently() {
                boolean isAllowedNotification = (boolean) storageSrv.load("is_allowed_notification", true, false);
                if (isAllowedNotification == false) {
                    return;
                }
                AlertDialogService.alertYesNo(context, context.getString(R.string.notification_permission_title), context.getString(R.string.notification_permssion_message, context.getString(R.string.app_name)), context.getString(R.string.go_to_settings), context.getString(R.string.dont_show_again), new IAlertYesNo() {
                    @Override
                    public void onAccept(Boolean checked, Object selectedItem) {
                        NotificationPermissionService.openAppNotificationSettings(activity, context);
                        storageSrv.store(true, "is_allowed_notification");
                    }

                    @Override
                    public void onCancel(Boolean checked, Object selectedItem) {
                        storageSrv.store(false, "is_allowed_notification");

                    }
                });
            }

            @Override
            public void onRationaleNeeded(Runnable proceed) {
                // Continues the permission request immediately, without showing a rationale.
                proceed.run();
            }

            @Override
            public void onNotificationsDisabledInSettings() {
                boolean isAllowedNotification = (boolean) storageSrv.load("is_allowed_notification", true, false);
                if (isAllowedNotification == false) {
                    return;
                }
                AlertDialogService.alertYesNo(context, context.getString(R.string.notification_permission_title), context.getString(R.string.notification_permssion_message, context.getString(R.string.app_name)), context.getString(R.string.go_to_settings), context.getString(R.string.dont_show_again), new IAlertYesNo() {
                    @Override
                    public void onAccept(Boolean checked, Object selectedItem) {
                        NotificationPermissionService.openAppNotificationSettings(activity, context);
                        storageSrv.store(true, "is_allowed_notification");
                    }

                    @Override
                    public void onCancel(Boolean checked, Object selectedItem) {
                        storageSrv.store(false, "is_allowed_notification");
                    }
                });
            }
        });
    }

}
