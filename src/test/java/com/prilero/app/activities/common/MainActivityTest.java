/*
 * Robolectric tests of the MainActivity dashboard, reached the way a user reaches it.
 * openDashboard builds InsSelectorActivity, taps a role button on the sample card and builds
 * MainActivity from the intent it started, so the selector's static HotValues and the intent's
 * extras are in place. setUp signs in manager 103 and saves the user. tearDown stops any live hub
 * and clears the selected institute so static state does not leak between tests. Answers for
 * widgets and institute info are registered before openDashboard; grantRole and managerInstitute
 * rewrite the sample answer at select/1/4, which the manager-button tests depend on.
 */
package com.prilero.app.activities.common;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.personnel.FinancialWarningsListActivity;
import com.prilero.app.activities.personnel.PersonnelManualSettleActivity;
import com.prilero.app.activities.teacher.censusStatus.TeacherCensusStatusActivity;
import com.prilero.app.fragments.dashboard.ManagerDashboardFragment;
import com.prilero.app.fragments.dashboard.TeacherDashboardFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.services.StorageService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.services.LiveService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;

/** The dashboard home after the institute selector's teacher / manager button (sample data in stubs/server/data). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTest {
    /**
     * The Robolectric application, used both to build intents and to read the queue of started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Cleared so the selector loads fresh data instead of keeping a static value from an
        // earlier test.
        HotValues.insSelectorData = null;
        VmUserData user = AppHost.signIn(103, "manager");
        user.user_full_name = "Mina Manager";
        user.is_dashboard_arrange_group = true;
        // Saved before any screen is built, so the screens read this changed user from storage.
        UserManagementService.saveActiveUserInStorage(user);
    }

    @After
    public void tearDown() {
        // The dashboard may leave a static live hub running; stopAll is called only when one
        // exists, and the field is nulled so the next test starts without it.
        if (LiveService.liveHub != null)
            LiveService.liveHub.stopAll();
        LiveService.liveHub = null;
        HotValues.insSelectedInfo = null; // the institute's roles and denials stay with this class's tests
    }

    @Test
    public void teacherButtonOpensTheTeacherDashboard() {
        MainActivity main = openDashboard(R.id.new_ins_item_teacher);
        // find searches nested child fragment managers too, because the dashboard fragment may sit
        // inside another fragment.
        AppHost.await("the teacher dashboard", () -> find(main.getSupportFragmentManager(), TeacherDashboardFragment.class) != null);
        AppHost.await("the teacher's home request", () -> !server.requests("api/dashboard/home/teacher").isEmpty());
        // The report card's items have no count: no empty red dot stands beside them.
        View reports = main.findViewById(R.id.dashboard_teacher_reports);
        // Both report items have no count, so both badge views must be GONE.
        assertEquals(View.GONE, reports.findViewById(R.id.dashboard_summary_item_top_Badge).getVisibility());
        assertEquals(View.GONE, reports.findViewById(R.id.dashboard_summary_item_bottom_Badge).getVisibility());
        // The teacher button loaded the institute info from select/1/1 exactly once.
        assertEquals(1, server.requests("api/dashboard/institutes/select/1/1").size());
    }

    @Test
    public void neverShowingAnAnnouncementDropsThatOneAlthoughTheNextIsShownBeforeTheAnswer() throws Exception {
        // Two announcements whose other_data, 1 and 2, serve as their ids; the never-show request
        // for the first must carry ansId=1.
        String announces = "[{\"succeed\":true,\"message\":\"First news\",\"other_data\":1},"
                + "{\"succeed\":true,\"message\":\"Second news\",\"other_data\":2}]";
        String home = Files.readString(server.dataDir().resolve("api/dashboard/home/teacher.json"));
        // The list is spliced into the teacher home answer by a text replace of the empty array.
        server.put("api/dashboard/home/teacher", home.replace("\"dynamic_announces\": []", "\"dynamic_announces\": " + announces));
        // Both were shown on an earlier visit, so the popup opens with the dashboard.
        HotValues.dashboardDynamicParam = null;
        // Storing the same list under announceTeacher marks both as seen before, which makes the
        // popup open with the dashboard.
        StorageService.getInstance().getStore().store(announces, "announceTeacher");
        // The server answers "never show" only after the user has moved on.
        CountDownLatch asked = new CountDownLatch(1), answer = new CountDownLatch(1);
        server.handle("api/dashboard/close/dynamic/announce", request -> {
            asked.countDown();
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the server thread can still see the interruption.
                Thread.currentThread().interrupt();
            }
            return new MockResponse().setBody("{\"succeed\":true,\"message\":\"\"}");
        });

        MainActivity main = openDashboard(R.id.new_ins_item_teacher);
        String number = main.getString(R.string.announce_number);
        // Announcements are shown as the announce_number text followed by their position, here
        // "1".
        AppHost.await("the first announcement", () -> ScreenViews.shows(main, number + "1"));
        tap(main.findViewById(R.id.btn_never_show_announce));
        // The request has arrived but is still unanswered when the popup is closed.
        AppHost.await("the never-show request", () -> asked.getCount() == 0);
        tap(main.findViewById(R.id.btn_close));
        // The second announcement is shown while the never-show answer for the first is still
        // pending.
        AppHost.await("the second announcement", () -> ScreenViews.shows(main, number + "2"));

        // Until the answer arrives, the stored list still holds the first announcement.
        assertTrue(StorageService.getInstance().getStore().load("announceTeacher", "", false).toString().contains("First news"));
        answer.countDown();
        AppHost.await("the answer", () -> !server.requests("api/dashboard/close/dynamic/announce").isEmpty());
        assertEquals("api/dashboard/close/dynamic/announce?ansId=1", server.requests("api/dashboard/close/dynamic/announce").get(0).path);
        // Only after the answer is the first announcement dropped from storage; the second stays,
        // and it remains on screen.
        AppHost.await("the stored list to change", () -> !StorageService.getInstance().getStore().load("announceTeacher", "", false).toString().contains("First news"));
        assertTrue(StorageService.getInstance().getStore().load("announceTeacher", "", false).toString().contains("Second news"));
        assertTrue(ScreenViews.shows(main, number + "2"));
    }

    @Test
    public void managerButtonShowsTheWidgetsAndAWarningCardOpensItsList() {
        // The widget list names only widget 3, and its data is served at data/3/1, with branch 1
        // in the path. The data has three rows with codes 0, 1 and 2.
        server.put("api/widgets/list", "[{\"wdg\":\"3\",\"description\":\"warnings\"}]");
        server.put("api/widgets/data/3/1", "[{\"title\":\"Overdue instalments\",\"count\":2,\"price\":5000,\"code\":0},"
                + "{\"title\":\"Cheques paid\",\"count\":0,\"price\":0,\"code\":1},{\"title\":\"Cheques received\",\"count\":0,\"price\":0,\"code\":2}]");
        server.put("api/widgets/details", "[{\"due_date\":\"1403/01/10\",\"payer\":\"Sara Student\",\"payer_father\":\"Ali\",\"payer_national\":\"1\",\"number\":3,\"price\":5000}]");

        MainActivity main = openDashboard(R.id.new_ins_item_manager);
        AppHost.await("the financial warnings widget", () -> ScreenViews.shows(main, "Overdue instalments"));
        assertTrue(find(main.getSupportFragmentManager(), ManagerDashboardFragment.class) != null);
        assertTrue(ScreenViews.shows(main, "Sample Institute"));

        // The overdue-instalments tile opens the warnings list with type 0, matching code 0 of its
        // row.
        tap(main.findViewById(R.id.deferred_installments_layout));
        Intent next = nextScreen();
        assertEquals(FinancialWarningsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));

        // The list is built from the intent the dashboard started, so it gets the same extras.
        FinancialWarningsListActivity list = Robolectric.buildActivity(FinancialWarningsListActivity.class, next).setup().get();
        AppHost.await("the overdue instalment row", () -> ScreenViews.shows(list, "Sara Student"));
        // The details request carries the detail type (0), the widget number (3) and the branch
        // (1).
        JsonObject sent = ScreenViews.lastJson(server, "api/widgets/details");
        assertEquals(0, sent.get("detail_type").getAsInt());
        assertEquals(3, sent.get("wdg_type").getAsInt());
        assertEquals(1, sent.get("branch_id").getAsInt());
    }

    @Test
    public void anOverdueInstalmentAboveTwoBillionShowsItsWholePrice() {
        // 3,000,000,000 is above the int maximum of 2,147,483,647, so the row must show the
        // grouped whole number.
        server.put("api/widgets/details", "[{\"due_date\":\"1403/01/10\",\"payer\":\"Sara Student\",\"payer_father\":\"Ali\",\"payer_national\":\"1\",\"number\":3,\"price\":3000000000}]");

        FinancialWarningsListActivity list = Robolectric.buildActivity(FinancialWarningsListActivity.class, warningsList(0)).setup().get();
        AppHost.await("the overdue instalment row", () -> ScreenViews.shows(list, "Sara Student"));
        assertTrue(ScreenViews.shows(list, "3,000,000,000"));
    }

    @Test
    public void paidAndReceivedChequesAboveTwoBillionShowTheirWholePrice() {
        server.put("api/widgets/details", "[{\"date\":\"1403/01/10\",\"number\":\"CH-1\",\"tafsil\":\"Sara Student\",\"dar_vajh\":\"Ali\",\"issue_bank\":\"Melli\",\"voucher_number\":7,"
                + "\"bank_name\":\"Melli\",\"bank_branch\":\"Center\",\"price\":3000000000}]");

        // Types 1 and 2 (paid and received cheques) share one stubbed cheque row, so both lists
        // must show the same large price.
        for (int type = 1; type <= 2; type++) {
            FinancialWarningsListActivity list = Robolectric.buildActivity(FinancialWarningsListActivity.class, warningsList(type)).setup().get();
            AppHost.await("the cheque row", () -> ScreenViews.shows(list, "CH-1"));
            assertTrue(ScreenViews.shows(list, "3,000,000,000"));
        }
    }

    @Test
    public void managerTodaySessionsWidgetOpensTheCensusOfASession() throws Exception {
        // Only CensusRead is granted, which the census action on a session row requires.
        grantRole("CensusRead");
        server.put("api/widgets/list", "[{\"wdg\":\"4\",\"description\":\"sessions\"}]");
        // The single current session has session_id 77 and class_code_id 5; these are the values
        // the census request must carry.
        server.put("api/widgets/data/4/1", "{\"past_sessions\":[],\"future_clasess\":[],\"current_sessions\":[{\"session_id\":77,\"class_code_id\":5,"
                + "\"class_code\":\"C-12\",\"level\":\"A1\",\"session_number\":3,\"session_date\":\"1403/01/15\",\"teacher\":\"Tara Teacher\","
                + "\"term_name\":\"Spring 1403\",\"is_teacher_present\":true,\"is_confirmed\":false,\"teacher_delay_mins\":0}]}");
        server.put("api/class/date/present/read/v2", "{\"session_description\":\"Chapter 3\",\"teacher_description\":\"\",\"is_censused\":false,\"list\":[]}");

        MainActivity main = openDashboard(R.id.new_ins_item_manager);
        AppHost.await("the session row", () -> ScreenViews.shows(main, "C-12"));
        tap(main.findViewById(R.id.census));
        Intent next = nextScreen();
        assertEquals(TeacherCensusStatusActivity.class.getName(), next.getComponent().getClassName());
        // The census screen is told it was opened from the dashboard's today-sessions widget.
        assertEquals(OrderDashboardTypes.TodaySession.name(), next.getStringExtra("navType"));

        TeacherCensusStatusActivity census = Robolectric.buildActivity(TeacherCensusStatusActivity.class, next).setup().get();
        AppHost.await("the session's data", () -> !server.requests("api/class/date/present/read/v2").isEmpty());
        // The description is only on screen after this panel is opened.
        tap(census.findViewById(R.id.session_description_save)); // opens the panel that holds the description
        AppHost.await("the session description", () -> ScreenViews.shows(census, "Chapter 3"));
        // classCodeId=5 comes from class_code_id and classDateId=77 from session_id of the tapped
        // row.
        assertEquals("api/class/date/present/read/v2?classCodeId=5&classDateId=77", server.requests("api/class/date/present/read/v2").get(0).path);
        // When reached from the manager's widget, the census screen is expected to show the
        // supervisor section.
        assertEquals(View.VISIBLE, census.findViewById(R.id.supervisor_layout).getVisibility());
    }

    @Test
    public void alertTilesOpenTheirScreenOnlyWithTheRoleTheInstituteGrants() throws Exception {
        // Only ManualSettleList is granted; ConfirmUserPhoto is left out on purpose so the photo
        // tile can be checked to do nothing.
        grantRole("ManualSettleList");
        server.put("api/widgets/list", "[{\"wdg\":\"7\",\"description\":\"alerts\"}]");
        // wait_settles is 4 and wait_photos is 2; the settle badge must show "4".
        server.put("api/widgets/data/7/1", "{\"wait_mem_docs\":0,\"wait_settles\":4,\"wait_photos\":2,\"wait_store_factors\":0,\"unseen_msgs\":0,"
                + "\"ticket_info\":{\"wait_for_reply\":1,\"replied_tickets\":0},\"website_info\":{\"wait_comments\":0,\"wait_hirings\":0,\"wait_consulting\":0}}");

        MainActivity main = openDashboard(R.id.new_ins_item_manager);
        AppHost.await("the settle badge", () -> "4".contentEquals(((TextView) main.findViewById(R.id.manager_dash_alert_settle_badge)).getText()));

        tap(main.findViewById(R.id.manager_dash_alert_settle_layout));
        Intent next = nextScreen();
        assertEquals(PersonnelManualSettleActivity.class.getName(), next.getComponent().getClassName());
        // The branch travels as the string "1", not as an int.
        assertEquals("1", next.getStringExtra("branch_id"));

        // no ConfirmUserPhoto role: the photo tile starts nothing
        tap(main.findViewById(R.id.manager_dash_alert_image_users_layout));
        assertNull(nextScreen());
    }

    @Test
    public void storeButtonIsRefusedWhenTheInstituteDeniesBuyingServices() throws Exception {
        managerInstitute("\"personnel_deny_permissions\": []", "\"personnel_deny_permissions\": [\"16\"]"); // InsServicesManagement

        MainActivity main = openDashboard(R.id.new_ins_item_manager);
        // The click listener is set only after the institute info loads, so the test waits for it
        // before tapping.
        AppHost.await("the store button", () -> main.findViewById(R.id.prilero_store_btn).hasOnClickListeners());
        tap(main.findViewById(R.id.prilero_store_btn));

        String refusal = main.getString(R.string.deny_permission_buy_service_error);
        // The toast uses a custom view, so its text is read from txtToast within that view.
        AppHost.await("the refusal", () -> ShadowToast.getLatestToast() != null
                && refusal.contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast)).getText()));
        // A refused tap starts no screen, so the queue of started activities stays empty.
        assertNull(nextScreen());
    }

    @Test
    public void aFailedInstituteInfoLoadOffersToTryAgainAndTheRetryLoadsTheDashboard() throws Exception {
        String selected = Files.readString(server.dataDir().resolve("api/dashboard/institutes/select/1/1.json"));
        AtomicInteger calls = new AtomicInteger();
        // The first institute-info load fails with a 500, and the retry gets the sample answer.
        server.handle("api/dashboard/institutes/select/1/1", request -> calls.getAndIncrement() == 0
                ? new MockResponse().setResponseCode(500)
                : new MockResponse().setHeader("Content-Type", "application/json").setBody(selected));

        MainActivity main = openDashboard(R.id.new_ins_item_teacher);
        String failed = main.getString(R.string.server_connection_error);
        AppHost.await("the try-again alert", () -> ShadowDialog.getLatestDialog() != null
                && ScreenViews.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), failed) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));

        AppHost.await("the teacher's home request", () -> !server.requests("api/dashboard/home/teacher").isEmpty());
        // Two requests to select/1/1: the failed load and the retry that leads on to the teacher
        // home.
        assertEquals(2, server.requests("api/dashboard/institutes/select/1/1").size());
    }

    /** The selector lists the sample institute; its role button starts MainActivity. */
    private MainActivity openDashboard(int roleButton) {
        InsSelectorActivity selector = Robolectric.buildActivity(InsSelectorActivity.class).setup().get();
        // Waits until both the card title and the requested role button are on screen before
        // tapping.
        AppHost.await("the institute card", () -> selector.findViewById(roleButton) != null && ScreenViews.shows(selector, "Sample Institute"));
        tap(selector.findViewById(roleButton));
        Intent intent = nextScreen();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // MainActivity is built from the selector's own intent, so it gets the same extras the
        // selector put there.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The financial warnings list of one type (0 overdue instalments, 1 paid cheques, 2 received cheques). */
    private Intent warningsList(int type) {
        HotValues.branchId = "1"; // the branch the dashboard picks
        // A directly built intent, used to open the list without going through the dashboard.
        return new Intent(app, FinancialWarningsListActivity.class).putExtra("type", type);
    }

    /** The institute's answer for the manager grants this role only (the dashboard keeps it on the active user). */
    private void grantRole(String role) throws Exception {
        // Starts from the sample manager answer and changes nothing but the roles.
        JsonObject selected = JsonParser.parseString(Files.readString(server.dataDir().resolve("api/dashboard/institutes/select/1/4.json"))).getAsJsonObject();
        JsonArray roles = new JsonArray();
        roles.add(role);
        // JsonObject.add replaces any existing allowed_roles, so the given role becomes the only
        // one granted.
        selected.add("allowed_roles", roles);
        server.put("api/dashboard/institutes/select/1/4", selected.toString());
    }

    /** The sample institute's answer for the manager, with one field changed. */
    private void managerInstitute(String field, String changed) throws Exception {
        String selected = Files.readString(server.dataDir().resolve("api/dashboard/institutes/select/1/4.json"));
        // A plain text replace: if `field` is not found verbatim, the answer is served unchanged.
        server.put("api/dashboard/institutes/select/1/4", selected.replace(field, changed));
    }

    /** The next screen the app started, past the system's permission requests. */
    private Intent nextScreen() {
        // Pops queued intents one at a time, skipping those without a component (such as
        // permission requests), and returns null when the queue is empty.
        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && started.getComponent() == null)
            started = shadowOf(app).getNextStartedActivity();
        return started;
    }

    /**
     * Depth-first search that checks each fragment before its children and returns the first
     * instance of `type`, or null if none is found.
     */
    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f))
                return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null)
                return inner;
        }
        return null;
    }
}
