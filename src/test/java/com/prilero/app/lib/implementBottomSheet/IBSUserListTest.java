/*
 * Tests the user-list sheet opened from the login screen. setUp saves an active teacher (user 1)
 * and a second stored student (user 2). It then opens the login screen, clears the intents started
 * so far, taps the users icon and waits for the list. One test picks the other user, who becomes
 * active, and the selector screen opens. The other tests the add button, which sets isNewUser,
 * keeps both users and reopens login.
 */
package com.prilero.app.lib.implementBottomSheet;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;


import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.InsSelectorActivity;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.services.UserManagementService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IBSUserListTest extends BackendTest {
    /**
     * The application whose shadow gives the activities started by a tap.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LoginActivity login;

    @Before
    public void setUp() {
        // Set to false first so the add test can see it turn true.
        HotValues.isNewUser = false;
        UserManagementService.saveActiveUserInStorage(user(1, "Ali Teacher", "teacher"));
        UserManagementService.saveUserInStorage(user(2, "Sara Student", "student"));

        // The users icon of the login screen opens the sheet through UserManagementService.manageUsers.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Drops the intents started while setting up the login screen, so the next one read comes
        // from a tap.
        shadowOf(app).clearNextStartedActivities();
        tap(login.findViewById(R.id.users));
        // The list is ready once the second user's name is shown.
        AppHost.await("the user list", () -> ScreenViews.sheet(login) != null && ScreenViews.findText(ScreenViews.sheet(login), "Sara Student") != null);
    }

    @Test
    public void choosingAnotherUserMakesItActiveAndOpensTheInstitutes() {
        View sheet = ScreenViews.sheet(login);
        // The active user is listed as well.
        assertTrue(ScreenViews.findText(sheet, "Ali Teacher") != null);

        // The row is found by its name text and tapped.
        tap(ScreenViews.row(sheet, "Sara Student"));

        assertEquals(2, (int) UserManagementService.getActiveUser().user_id);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InsSelectorActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void addKeepsTheSavedUsersAndGoesToLoginAsANewUser() {
        tap(ScreenViews.sheet(login).findViewById(R.id.user_list_add));

        assertTrue(HotValues.isNewUser);
        // Two users are still stored, so adding removed none.
        assertEquals(2, UserManagementService.getAllUser().size());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Builds a saved user whose id, name, username and token (e.g. "token-2") differ per user,
     * while avatar and theme are the same for each.
     */
    private static VmUserData user(int id, String fullName, String username) {
        VmUserData user = new VmUserData();
        user.user_id = id;
        user.user_full_name = fullName;
        user.username = username;
        user.auth_token = "token-" + id;
        user.avatar = "";
        user.current_theme = "Theme_Melody";
        return user;
    }
}
