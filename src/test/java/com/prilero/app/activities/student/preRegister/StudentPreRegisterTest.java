/*
 * Walks a student through the pre-registration wizard, where one next button advances each step.
 * The steps are: load the info for the first allowed term and branch, pick the single offered
 * level, review it, then save without payment. The screen is opened with the pre-register tile's
 * extras. Each step waits for the views it needs, because later steps are inflated only when they
 * are reached. At the end the test checks the posted ids and that confirming the success dialog
 * opens StudentPreRegisterListActivity.
 */
package com.prilero.app.activities.student.preRegister;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StudentPreRegisterTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The flag is cleared before each test so the screen runs without the demo user active.
        HotValues.isDemoUserActive = false;
    }

    @Test
    public void levelChosenWithoutCompulsoryPaymentIsPreRegisteredAndTheListOpens() {
        // One term (3) and one branch ("5"), so the info request below has to use them.
        server.put("api/student/register/allowed/terms/branches", "{\"allowed_terms\":[{\"value\":3,\"text\":\"Fall\"}],"
                + "\"allowed_branches\":[{\"value\":\"5\",\"text\":\"Central\"}]}");
        // is_pay_compulsory is false, so the final button is expected to say registration, and
        // level 4 is the only level offered.
        server.put("api/pre/register/info/v2", "{\"succeed\":true,\"other_data\":{\"model\":{\"can_set_time_priority\":false,"
                + "\"can_set_teacher_priority\":false,\"is_pay_compulsory\":false,\"user_balance\":0,\"levels\":[{\"level_id\":4,"
                + "\"level_title\":\"Level A1\",\"dep_title\":\"English\",\"course_title\":\"General\",\"level_price\":300000}]}}}");
        server.put("api/pre/register/create", "{\"succeed\":true,\"message\":\"Pre-registered\"}");

        // As the student dashboard's "pre-register" tile starts it.
        Intent intent = new Intent(app, StudentPreRegister.class).putExtra("icon", R.drawable.icon_dashboard_pre_register_primary)
                .putExtra("title", app.getString(R.string.pre_register)).putExtra("navigation", OrderDashboardTypes.PreRegister.name());
        StudentPreRegister screen = Robolectric.buildActivity(StudentPreRegister.class, intent).setup().get();
        // The same next view drives every step, so the reference is kept.
        View next = screen.findViewById(R.id.student_pre_register_next_step);
        // The next button becomes visible only once the info has loaded, and the wait checks both
        // the request and the visibility.
        AppHost.await("the pre-registration info", () -> !server.requests("api/pre/register/info/v2").isEmpty() && next.getVisibility() == View.VISIBLE);
        AppHost.step(100);
        // Branch 5 and term 3 come from the allowed lists, while userId and preRegId are 0 in this
        // setup.
        assertEquals("api/pre/register/info/v2?userId=0&branchId=5&preRegId=0&termId=3", server.requests("api/pre/register/info/v2").get(0).path);

        tap(next);
        // The step-2 list is inflated only after next is tapped, so the wait checks for null
        // before counting its one row.
        AppHost.await("the level offered", () -> screen.findViewById(R.id.pre_register_step2_class_list_recycler) != null
                && ((ViewGroup) screen.findViewById(R.id.pre_register_step2_class_list_recycler)).getChildCount() == 1);
        // The tap has to hit the row's selectable layout to choose the level.
        tap(((ViewGroup) screen.findViewById(R.id.pre_register_step2_class_list_recycler)).getChildAt(0)
                .findViewById(R.id.pre_register_selectable_item_layout));
        tap(next);
        // getLayout is null until the TextView is laid out, and the ellipsis check below needs a
        // layout.
        AppHost.await("the chosen level", () -> screen.findViewById(R.id.pre_register_selected_item_level) != null
                && ((TextView) screen.findViewById(R.id.pre_register_selected_item_level)).getLayout() != null);
        TextView level = screen.findViewById(R.id.pre_register_selected_item_level);
        // An ellipsis count of 0 on the first line means the level title was shown in full.
        assertEquals("the level's name is hidden", 0, level.getLayout().getEllipsisCount(0));
        tap(next);
        View save = screen.findViewById(R.id.student_pre_register_save_pay);
        // Step 4 shows the save/pay button.
        AppHost.await("step 4", () -> save.getVisibility() == View.VISIBLE);
        AppHost.step(1000);
        // Because payment is not compulsory, the button reads registration instead of offering to
        // pay.
        assertEquals(screen.getString(R.string.registration), ((TextView) save).getText().toString());

        tap(save);
        AppHost.await("the pre-registration to be sent", () -> !server.requests("api/pre/register/create").isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, "api/pre/register/create");
        assertEquals(5, sent.get("branch_id").getAsInt());
        assertEquals(3, sent.get("term_id").getAsInt());
        // The single chosen level is sent as the first entry of pr_levels.
        assertEquals(4, sent.getAsJsonArray("pr_levels").get(0).getAsJsonObject().get("level_id").getAsInt());

        // The success dialog appears after the create response, so the test waits until it is
        // showing before tapping OK.
        AppHost.await("the success message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Confirming the dialog opens the pre-registration list.
        assertEquals(StudentPreRegisterListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
