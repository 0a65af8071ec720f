/*
 * Static helpers over the store from StorageService that keep three entries: the saved user list
 * "users", the "activeUser" and the "lastLogoutUser". Users are matched by user_id: saving
 * replaces the matching entry or appends a new one, and logout removes the user and promotes
 * another one to active. Two helpers open bottom sheets for the user list and for user details
 * when the host is an AppCompatActivity.
 */
package com.prilero.app.lib.services;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.lib.dto.common.user.VmLastLogoutUser;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.dto.common.user.VmUserInfoRequest;
import com.prilero.app.lib.implementBottomSheet.IBSUserInformation;
import com.prilero.app.lib.implementBottomSheet.IBSUserList;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.interfaces.common.ICallbackResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserManagementService {
    /**
     * Upserts by user_id and also makes this user active; for example, with the list [A, B],
     * saving B' gives [A, B'] with B' active. Stored entries must have non-null user_id values.
     */
    public static void saveActiveUserInStorage(VmUserData activeUser) {
        List<VmUserData> allUsers = getAllUser();
        if (allUsers != null) {
            boolean isFound = false;
            for (int i = 0; i < allUsers.size(); i++) {
                if (allUsers.get(i).user_id.equals(activeUser.user_id)) {
                    isFound = true;
                    allUsers.set(i, activeUser);
                    break;
                }
            }
            if (!isFound)
                allUsers.add(activeUser);
        } else {
            allUsers = new ArrayList<>();
            allUsers.add(activeUser);
        }
        IStore storage = StorageService.getInstance().getStore();
        storage.store(allUsers, "users", true);
        storage.store(activeUser, "activeUser", true);
    }
    /**
     * Uses the same upsert as saveActiveUserInStorage but leaves "activeUser" unchanged.
     */
    public static void saveUserInStorage(VmUserData activeUser) {
        IStore storage = StorageService.getInstance().getStore();
        List<VmUserData> allUsers = getAllUser();
        if (allUsers != null) {
            boolean isFound = false;
            for (int i = 0; i < allUsers.size(); i++) {
                if (allUsers.get(i).user_id.equals(activeUser.user_id)) {
                    isFound = true;
                    allUsers.set(i, activeUser);
                    break;
                }
            }
            if (!isFound)
                allUsers.add(activeUser);
        } else {
            allUsers = new ArrayList<>();
            allUsers.add(activeUser);
        }
        storage.store(allUsers, "users", true);
    }
    public static VmLastLogoutUser getLastLogoutUser() {
        IStore storage = StorageService.getInstance().getStore();
        Type typeUsers = new TypeToken<VmLastLogoutUser>() {
        }.getType();
        // Returns null when nothing has been stored under "lastLogoutUser".
        return (VmLastLogoutUser) storage.load("lastLogoutUser", null, true, typeUsers);
    }

    public static void saveLastLogoutUser(VmLastLogoutUser value) {
        IStore storage = StorageService.getInstance().getStore();
        storage.store(value, "lastLogoutUser", true);
    }

    public static void deleteLastLogoutUser() {
        IStore storage = StorageService.getInstance().getStore();
        // Storing null under the key is how the entry is cleared.
        storage.store(null, "lastLogoutUser", true);
    }
    public static boolean isEmptyAllUser() {
        List<VmUserData> allUsers = getAllUser();
        return allUsers == null || allUsers.isEmpty();
    }
    public static VmUserData getActiveUser() {
        IStore storage = StorageService.getInstance().getStore();
        Type typeUser = new TypeToken<VmUserData>() {
        }.getType();

        // Every read of the active user also passes its username to setDemoUserActive.
        VmUserData user = (VmUserData) storage.load("activeUser", null, true, typeUser);
        if (user != null)
            PublicService.setDemoUserActive(user.username);
        return user;
    }
    /**
     * An active user must exist, because its user_id is read in the loop; for example, logging out
     * C from [A, B, C] leaves [A, B] with B, the last entry, made active.
     */
    public static void logoutActiveUser(HttpHandlerService http) {
        VmUserData loggedOutUser =  UserManagementService.getActiveUser();
        IStore storage = StorageService.getInstance().getStore();
        FirebaseService.firebaseLogOut(loggedOutUser, true, http);
        List<VmUserData> allUsers = getAllUser();
        if (allUsers != null) {
            for (int i = 0; i < allUsers.size(); i++) {
                if (allUsers.get(i).user_id.equals(loggedOutUser.user_id)) {
                    allUsers.remove(i);
                    break;
                }
            }
            storage.store(allUsers, "users", true);
            if (!allUsers.isEmpty())
                storage.store(allUsers.get(allUsers.size() - 1), "activeUser", true);
            else if (!FingerPrintService.isFingerPrintActive()) {
                storage.store(null, "activeUser", true);
                storage.store(null, "users", true);
            } else
                storage.store(loggedOutUser, "activeUser", true);

        }
    }
    /**
     * Both user and the stored active user must be non-null, because either one being null throws.
     */
    public static boolean isActiveUser(VmUserData user) {
        VmUserData activeUser = getActiveUser();
        return user.user_id.equals(activeUser.user_id);
    }
    public static List<VmUserData> getAllUser() {
        IStore storage = StorageService.getInstance().getStore();
        // A TypeToken carries the generic List<VmUserData> type, which a plain class literal
        // cannot express, so the stored list can be deserialized.
        Type typeUsers = new TypeToken<List<VmUserData>>() {
        }.getType();
        return (List<VmUserData>) storage.load("users", null, true, typeUsers);
    }


    public static void manageUsers(Activity activity, HttpHandlerService http) {
        BottomSheetService myBottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_user_list);
        IBSUserList extra = new IBSUserList(myBottomSheet, http, new ICallbackResult() {
            @Override
            public void onResult(Boolean isSuccess, Object result) {

            }
        });
        myBottomSheet.callbackResult = extra;
        // With a host that is not an AppCompatActivity, the sheet is created but never shown.
        if (activity instanceof AppCompatActivity) {
            myBottomSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), myBottomSheet.getTag());

        }
    }
    public static void showUserInformation(Activity activity, VmUserInfoRequest data, HttpHandlerService http) {
        BottomSheetService myBottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_user_information);
        IBSUserInformation extra = new IBSUserInformation(myBottomSheet, activity, data, http, new ICallbackResult() {
            @Override
            public void onResult(Boolean isSuccess, Object result) {

            }
        });
        myBottomSheet.callbackResult = extra;
        if (activity instanceof AppCompatActivity) {
            myBottomSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), myBottomSheet.getTag());

        }
    }


}
