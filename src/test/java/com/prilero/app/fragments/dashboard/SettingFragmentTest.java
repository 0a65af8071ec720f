/*
 * Drives the dashboard settings tab end to end under Robolectric, against the test server that
 * BackendTest provides. Setup signs in user 101 as a student, sets the group arrangement flag and
 * saves that user, so MainActivity starts as that user. The test goes from the institute selector
 * through MainActivity to the theme sheet and picks the "parasto" theme. It then checks the save
 * request and the stored user's theme. Teardown resets static state that outlives a single test:
 * the theme-changing flag and the live hub.
 */
package com.prilero.app.fragments.dashboard;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.InsSelectorActivity;
import com.prilero.app.activities.common.MainActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.enums.UserCustomizationTypes;
import com.prilero.app.lib.services.LiveService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings tab of the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // HotValues fields are static and keep their values between tests in one process, so the
        // selector data is cleared before each run.
        HotValues.insSelectorData = null;
        VmUserData user = AppHost.signIn(101, "student");
        user.is_dashboard_arrange_group = true;
        UserManagementService.saveActiveUserInStorage(user);
    }

    @After
    public void tearDown() {
        // The hub is stopped before the reference is dropped, so anything it started does not keep
        // running into the next test.
        PrileroThemeUtils.isThemeChanging = false;
        if (LiveService.liveHub != null)
            LiveService.liveHub.stopAll();
        LiveService.liveHub = null;
    }

    @Test
    public void choosingAColorThemeAppliesItAndSavesItOnTheServer() {
        InsSelectorActivity selector = Robolectric.buildActivity(InsSelectorActivity.class).setup().get();
        // The selector fills its list asynchronously, so the card is awaited before it is tapped.
        AppHost.await("the institute card", () -> selector.findViewById(R.id.new_ins_item_student) != null);
        tap(selector.findViewById(R.id.new_ins_item_student));
        // Robolectric only records started activities; the recorded intent is used to build
        // MainActivity directly with the extras the selector set.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Page 0 of the pager is taken as the settings tab; passing false switches pages without
        // the scroll animation, so the fragment can attach without extra looper time.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((ViewPager2) main.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        AppHost.await("the settings tab", () -> settings(main) != null && settings(main).getView() != null);

        // The save endpoint gets a success reply before any theme row is tapped, because tapping a
        // row is what sends the request.
        server.put("api/user/customize/save", "{\"succeed\":true}");
        tap(settings(main).getView().findViewById(R.id.theme_layer));
        AppHost.await("the theme sheet", () -> ScreenViews.sheet(main) != null
                && ScreenViews.findText(ScreenViews.sheet(main), main.getString(R.string.theme_parasto)) != null);
        // The theme's label text is found first, and the tap then goes to theme_item_layout inside
        // that label's parent row.
        View row = ScreenViews.findText(ScreenViews.sheet(main), main.getString(R.string.theme_parasto));
        tap(((View) row.getParent()).findViewById(R.id.theme_item_layout));

        AppHost.await("the theme saved on the server", () -> !server.requests("api/user/customize/save").isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, "api/user/customize/save");
        // The request carries the Theme enum's ordinal as an integer and the short name "parasto",
        // while the locally stored active user gets the full style name "Theme_Parasto".
        assertEquals(UserCustomizationTypes.Theme.ordinal(), sent.get("type").getAsInt());
        assertEquals("parasto", sent.get("value").getAsString());
        assertEquals("Theme_Parasto", UserManagementService.getActiveUser().current_theme);
    }

    /**
     * Returns the first SettingFragment attached to the activity, or null while the pager has not
     * created it yet; the await above polls on that null.
     */
    private static SettingFragment settings(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof SettingFragment)
                return (SettingFragment) f;
        return null;
    }
}
