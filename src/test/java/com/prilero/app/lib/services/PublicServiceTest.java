/*
 * Runs several PublicService-driven flows against the stub server. These cover login through the
 * institute selector to the dashboard, the class-code details sheet, the homework HTML viewer, the
 * app-version check and role and denial lookups. setUp resets the static HotValues fields these
 * flows read and write, so one test's institute or update state cannot change another's. Helpers
 * wait for a started activity of a given class, and read the latest dialog's text. They also
 * return the content of the shown bottom sheet and search a view tree depth-first for a WebView or
 * an exact text.
 */
package com.prilero.app.lib.services;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.activities.common.InsSelectorActivity;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.activities.common.MainActivity;
import com.prilero.app.activities.student.classes.StudentClassesActivity;
import com.prilero.app.activities.teacher.homework.TeacherHomeworkActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.dto.personnel.dashboard.VmInsSelectedInfo;
import com.prilero.app.lib.enums.DenyPermissionTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublicServiceTest extends BackendTest {
    private static final String APP_VERSION = "api/app/version/mobile";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HotValues.insSelectorData = null;
        HotValues.insSelectedInfo = null;
        // The update flags and lastUpdateMessageShown are static; lastUpdateMessageShown must be
        // false or the update dialog is not shown again.
        HotValues.isAvailableUpdate = false;
        HotValues.isRequiredAvailableUpdate = false;
        HotValues.lastUpdateMessageShown = false;
    }

    @Test
    public void logInThenInstituteSelectorThenDashboardWithTheStoredToken() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditTextLabelCustom) login.findViewById(R.id.username)).setInputText("student");
        ((EditTextLabelCustom) login.findViewById(R.id.password)).setInputText("student123");
        tap(login.findViewById(R.id.btnLogin));

        Intent selectorIntent = awaitStarted(InsSelectorActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK means the selector starts on a cleared task, with no login
        // screen left behind it.
        assertTrue((selectorIntent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        VmUserData user = UserManagementService.getActiveUser();
        assertEquals("student", user.username);
        // The stub login returns user id 101 for this user, and it is saved as the active user.
        assertEquals(Integer.valueOf(101), user.user_id);
        assertFalse(user.auth_token.isEmpty());

        InsSelectorActivity selector = Robolectric.buildActivity(InsSelectorActivity.class, selectorIntent).setup().get();
        // "Sample Institute" is the institute name from the stub server; waiting for it ensures
        // the list has loaded before the tap.
        AppHost.await("the institute card", () -> findText(selector.getWindow().getDecorView(), "Sample Institute") != null);
        tap(selector.getWindow().getDecorView().findViewById(R.id.new_ins_item_student));

        Intent dashboardIntent = awaitStarted(MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, dashboardIntent).setup();
        String selectPath = "api/dashboard/institutes/select/1/2";
        AppHost.await("the dashboard's institute request", () -> !server.requests(selectPath).isEmpty());
        // The dashboard's request carries the stored token as a Bearer Authorization header, which
        // shows it reads the saved user's token.
        assertEquals("Bearer " + user.auth_token, server.requests(selectPath).get(0).header("Authorization"));
    }

    @Test
    public void classCodeDetailsSheetShowsTheClass() {
        // The student's register list holds one class with class_code_id 7; that id is what the
        // details route below is keyed on.
        server.put("api/student/register/read?studentId=0&branchId=0&listType=4",
                "{\"reg_list\":[{\"term\":\"Spring\",\"branch_name\":\"Main\",\"class_codes\":[{\"class_code_id\":7,\"class_code\":1207,"
                        + "\"level\":\"English 2\",\"teacher\":\"Tara Teacher\",\"hide_grades_reasons\":[]}]}]}");
        server.put("api/class/code/details?classCodeId=7",
                "{\"class_code_id\":7,\"class_code\":1207,\"department\":\"Languages\",\"level\":\"English 2\",\"teacher\":\"Tara Teacher\","
                        + "\"capacity\":12,\"session_count\":20,\"class_time\":\"Mon 10:00\",\"price\":5000000}");
        // The navigation extra is the enum's name, read by the screen to pick which list it loads.
        Intent intent = new Intent(app, StudentClassesActivity.class)
                .putExtra("navigation", OrderDashboardTypes.StudentClasses.name());
        StudentClassesActivity classes = Robolectric.buildActivity(StudentClassesActivity.class, intent).setup().get();
        AppHost.await("the class row", () -> classes.findViewById(R.id.class_code_item_code) != null);

        tap(classes.findViewById(R.id.class_code_item_code));
        // The sheet can exist before its data arrives, so the wait also requires the teacher text
        // to be filled in.
        AppHost.await("the details", () -> sheetView(classes) != null
                && ((TextView) sheetView(classes).findViewById(R.id.teacher)).getText().toString().contains("Tara Teacher"));
        // Exactly one details request: tapping the code loads the details once.
        assertEquals(1, server.requests("api/class/code/details").size());
        View sheet = sheetView(classes);
        assertTrue(((TextView) sheet.findViewById(R.id.class_code)).getText().toString().contains("1207"));
        assertTrue(((TextView) sheet.findViewById(R.id.capacity)).getText().toString().contains("12"));
    }

    @Test
    public void htmlViewerShowsTheHomeworkDescription() {
        // Registers a current WebView package with the shadow, so WebView.getCurrentWebViewPackage
        // returns it during this test.
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        // One homework item for class 5 whose description is raw HTML, the text the viewer must
        // pass on to the WebView.
        server.put("api/homework/read/5", "[{\"id\":1,\"title\":\"Essay\",\"description\":\"<p>Write about your city</p>\","
                + "\"submitted\":0,\"not_checked\":0,\"not_submitted\":[],\"files\":[]}]");
        Intent intent = new Intent(app, TeacherHomeworkActivity.class).putExtra("classCodeId", 5);
        TeacherHomeworkActivity homework = Robolectric.buildActivity(TeacherHomeworkActivity.class, intent).setup().get();
        AppHost.await("the homework row", () -> homework.findViewById(R.id.homework_item_show_description) != null);

        // The description button is looked up inside the homework recycler so the tap reaches the
        // row's own button.
        tap(homework.findViewById(R.id.teacher_homework_recycler).findViewById(R.id.homework_item_show_description));
        AppHost.await("the viewer", () -> sheetView(homework) != null);
        View sheet = sheetView(homework);
        assertEquals(homework.getString(R.string.homework_description),
                ((TextView) sheet.findViewById(R.id.bs_public_view_title)).getText().toString());
        WebView web = findWebView(sheet);
        assertNotNull(web);
        // The shadow records the last loadDataWithBaseURL call; its data must still contain the
        // HTML tags unchanged.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>Write about your city</p>"));
    }

    @Test
    public void versionCheckSetsRequiredAvailableOrNoUpdate() {
        PrileroThemeUtils.isThemeChanging = false; // as in a new process: a theme change earlier in this JVM skips the check
        // With version name 2.4.1, new_version 242 counts as newer and 241 as the same, as the
        // three cases below assert.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.4.1";
        VmUserData user = new VmUserData();
        user.user_id = 101;
        user.username = "student";
        UserManagementService.saveActiveUserInStorage(user);

        // required: the selector checks on opening, the user is told and sent to the store
        server.put(APP_VERSION, "{\"succeed\":true,\"other_data\":{\"is_required_update\":true,\"new_version\":242}}");
        InsSelectorActivity selector = Robolectric.buildActivity(InsSelectorActivity.class).setup().get();
        String required = selector.getString(R.string.update_available_error_message);
        // Waits until the latest dialog shows the required-update message, which opening the
        // selector triggers.
        AppHost.await("the required-update message", () -> required.equals(latestDialogText()));
        assertTrue(HotValues.isAvailableUpdate && HotValues.isRequiredAvailableUpdate);
        // The version check is a GET request.
        assertEquals("GET", server.requests(APP_VERSION).get(0).method);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A required update gives a dialog that cannot be cancelled, so the user cannot dismiss it
        // without acting.
        assertFalse(shadowOf(dialog).isCancelable());
        tap(dialog.findViewById(R.id.btn_ok));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Tapping OK opens the store address from getBazarAppUrl with ACTION_VIEW.
        assertEquals(PublicService.getBazarAppUrl(app), store.getDataString());

        // available, not required (a new run, so the message is shown again)
        HotValues.lastUpdateMessageShown = false;
        server.put(APP_VERSION, "{\"succeed\":true,\"other_data\":{\"is_required_update\":false,\"new_version\":242}}");
        // Calls the check directly with a main-looper Handler and the selector's http client,
        // without reopening the screen.
        PublicService.getAppVersion(selector, new Handler(Looper.getMainLooper()), selector.http);
        String optional = selector.getString(R.string.waiting_update);
        AppHost.await("the optional-update message", () -> optional.equals(latestDialogText()));
        assertTrue(HotValues.isAvailableUpdate);
        // is_required_update false with a newer version sets only isAvailableUpdate.
        assertFalse(HotValues.isRequiredAvailableUpdate);

        // same version, even if the server marks it required
        server.put(APP_VERSION, "{\"succeed\":true,\"other_data\":{\"is_required_update\":true,\"new_version\":241}}");
        PublicService.getAppVersion(selector, new Handler(Looper.getMainLooper()), selector.http);
        // When the version is the same, both flags are cleared even though the server marked it
        // required.
        AppHost.await("no update", () -> !HotValues.isAvailableUpdate);
        assertFalse(HotValues.isRequiredAvailableUpdate);
        // Three version requests: one made by opening the selector and one for each direct call.
        assertEquals(3, server.requests(APP_VERSION).size());
    }

    @Test
    public void rolesComeFromTheActiveUserAndDenialsFromTheInstitute() {
        // No active user is stored yet, so no role is granted.
        assertFalse(PublicService.getAccessibilityOfRoles(null, "CensusSave"));

        VmUserData user = new VmUserData();
        user.user_id = 102;
        user.allowed_roles = Arrays.asList("CensusSave", "LevelFilesRead");
        UserManagementService.saveActiveUserInStorage(user);
        // Roles come from the active user's allowed_roles; the store passed in may also be null,
        // as the next line shows with the same result.
        assertTrue(PublicService.getAccessibilityOfRoles(StorageService.getInstance().getStore(), "CensusSave"));
        assertTrue(PublicService.getAccessibilityOfRoles(null, "LevelFilesRead"));
        assertFalse(PublicService.getAccessibilityOfRoles(StorageService.getInstance().getStore(), "TicketRead"));

        // With insSelectedInfo null, hasDeniedPermission answers false.
        assertFalse(PublicService.hasDeniedPermission(DenyPermissionTypes.PreventPrintList));
        HotValues.insSelectedInfo = new VmInsSelectedInfo();
        // A new VmInsSelectedInfo already has a list of personnel denials, so entries can be added
        // directly.
        HotValues.insSelectedInfo.personnel_deny_permissions.add(DenyPermissionTypes.PreventPrintList);
        assertTrue(PublicService.hasDeniedPermission(DenyPermissionTypes.PreventPrintList));
        // Only the types in that list are denied; other types still answer false.
        assertFalse(PublicService.hasDeniedPermission(DenyPermissionTypes.InsServicesManagement));
    }

    /**
     * Polls for a started activity of the given class and discards intents for other screens on
     * the way. An earlier start therefore cannot block the wait, and the matching intent is
     * consumed and returned.
     */
    private Intent awaitStarted(Class<?> screen) {
        AppHost.await(screen.getSimpleName(), () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            if (next != null && !screen.getName().equals(next.getComponent().getClassName()))
                shadowOf(app).getNextStartedActivity();
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Returns the text of the view with id text in the latest dialog, or an empty string when
     * there is no dialog or no such view.
     */
    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog != null ? dialog.findViewById(R.id.text) : null;
        return text != null ? text.getText().toString() : "";
    }

    /**
     * Returns the custom view of the first added BottomSheetService fragment, or null when none is
     * shown; callers poll on the null.
     */
    private static View sheetView(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments)
            if (f instanceof BottomSheetService && f.isAdded())
                return ((BottomSheetService) f).getCustomView();
        return null;
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView)
            return (WebView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly, or
     * null.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
