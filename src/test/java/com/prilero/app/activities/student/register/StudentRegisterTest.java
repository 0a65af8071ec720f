/*
 * Exercises the student online registration screen under Robolectric with a stub server. A free
 * class is registered directly and the list screen opens next. A priced class is handed to
 * GatewaySelector instead. The agreement sheet blocks the next step until its switch is on, and
 * leaving right after the class step must not throw. `setUp` resets static registration state and
 * stubs the allowed terms and branches and the create response. `stepsWithOneClassOf` walks
 * through all four steps, which the first two tests share.
 */
package com.prilero.app.activities.student.register;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.GatewaySelector;
import com.prilero.app.fragments.studentRegister.RegisterStepTwoFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.enums.PayTypes;
import com.prilero.app.lib.services.RegisterService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StudentRegisterTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // These are static fields that outlive any one activity, so each test starts with demo
        // mode off, no register model, and the agreement not accepted.
        HotValues.isDemoUserActive = false;
        RegisterService.model = null;
        RegisterService.isAgreementAccepted = false;
        // The single allowed term (3) and branch ("5") become the termId and branchId of the
        // register request, as checked in `stepsWithOneClassOf`.
        server.put("api/student/register/allowed/terms/branches", "{\"allowed_terms\":[{\"value\":3,\"text\":\"Fall\"}],"
                + "\"allowed_branches\":[{\"value\":\"5\",\"text\":\"Central\"}]}");
        server.put("api/student/register/create", "{\"succeed\":true,\"message\":\"Registered\",\"other_data\":{\"register_id\":\"55\"}}");
    }

    @Test
    public void freeClassChosenInTheFourStepsIsRegisteredAndTheListOpens() {
        // A price of 0 turns the final button into "registration" rather than "save and pay".
        StudentRegister screen = stepsWithOneClassOf(0);
        assertEquals(screen.getString(R.string.registration), ((TextView) screen.findViewById(R.id.student_register_save_pay)).getText().toString());

        tap(screen.findViewById(R.id.student_register_save_pay));
        AppHost.await("the registration to be sent", () -> !server.requests("api/student/register/create").isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, "api/student/register/create");
        assertEquals(3, sent.get("term_id").getAsInt());
        assertEquals(5, sent.get("branch_id").getAsInt());
        // Class code 77 is the one class offered by `offerOneClassOf`, picked in step two.
        assertEquals(77, sent.getAsJsonArray("selected_classes").get(0).getAsJsonObject()
                .getAsJsonObject("class_info").get("class_code_id").getAsInt());

        // After a successful create, a dialog appears; its OK button must start
        // StudentRegisterListActivity.
        AppHost.await("the success message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StudentRegisterListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pricedClassGoesToTheGatewayWithTheRegistration() {
        // A price of 900000 turns the final button into "save and pay", which leads to the
        // gateway.
        StudentRegister screen = stepsWithOneClassOf(900_000);
        assertEquals(screen.getString(R.string.save_and_pay), ((TextView) screen.findViewById(R.id.student_register_save_pay)).getText().toString());

        tap(screen.findViewById(R.id.student_register_save_pay));
        Intent gateway = shadowOf(app).getNextStartedActivity();
        assertEquals(GatewaySelector.class.getName(), gateway.getComponent().getClassName());
        // The gateway request carries branch 5, the ordinal of InsOnlineRegister, the back URL
        // "regList", and the registration as JSON with class code 77.
        GatewayRequestParcelable request = gateway.getParcelableExtra(GatewaySelector.EXTRA_GATEWAY_REQUEST);
        assertEquals(5, request.getSelectedBranchId());
        assertEquals(PayTypes.InsOnlineRegister.ordinal(), request.getPayType());
        assertEquals("regList", request.getExternalBackUrl());
        assertEquals(77, JsonParser.parseString(request.getJsonPayModel()).getAsJsonObject().getAsJsonArray("selected_classes")
                .get(0).getAsJsonObject().getAsJsonObject("class_info").get("class_code_id").getAsInt());
        // A priced registration must not call create here.
        assertEquals(0, server.requests("api/student/register/create").size());
    }

    @Test
    public void theAgreementHasToBeAcceptedBeforeTheRegistrationGoesOn() {
        // A non-empty agreement and no selectable classes: the sheet must appear on start.
        server.put("api/student/register", "{\"student_id\":100,\"reg_date\":\"1403/07/01\",\"apply_tax\":false,\"percentage_of_price\":100,"
                + "\"user_balance\":0,\"credit_affect_online_reg\":false,\"is_count_term_absent_more_than_allowed\":false,"
                + "\"online_register_agreement\":\"<p>Fees are paid before the first class.</p>\",\"is_forced_buying_product\":false,\"selectable_class_codes\":[]}");
        StudentRegister screen = Robolectric.buildActivity(StudentRegister.class, registerTile()).setup().get();
        AppHost.await("the agreement", () -> ScreenViews.sheet(screen) != null);
        View sheet = ScreenViews.sheet(screen);
        View next = sheet.findViewById(R.id.bs_register_agreement_next);

        // Not accepted yet: "next step" cannot be pressed.
        AssertionError refused = assertThrows(AssertionError.class, () -> tap(next));
        assertTrue(refused.getMessage(), refused.getMessage().contains("disabled"));
        assertFalse(RegisterService.isAgreementAccepted);

        // Turning the switch on enables next; tapping it then closes the sheet, sets the static
        // flag, and leaves the activity running.
        tap(sheet.findViewById(R.id.bs_register_agreement_switch));
        tap(next);
        AppHost.await("the agreement to close", () -> ScreenViews.sheet(screen) == null);
        assertTrue(RegisterService.isAgreementAccepted);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void leavingWithinASecondOfTheClassStepDoesNotCrash() {
        offerOneClassOf(0);
        ActivityController<StudentRegister> started = Robolectric.buildActivity(StudentRegister.class, registerTile()).setup();
        StudentRegister screen = started.get();
        View next = screen.findViewById(R.id.student_register_next_step);
        AppHost.await("the registration info", () -> next.getVisibility() == View.VISIBLE);
        // From here frames wait for the clock, so the step's entry animations do not run a second
        // of it at once.
        ShadowChoreographer.setPaused(true);
        tap(next);
        AppHost.await("the class step", () -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RegisterStepTwoFragment && f.getView() != null));

        // Finishes and destroys the activity while the class step is still showing, then moves on
        // 1100 ms, past the second in the test's name. The test passes if nothing throws.
        screen.finish();
        started.pause().stop().destroy();
        AppHost.step(1100);
    }

    /**
     * Stubs the register info with one class (id 77, code 501) at the given price; the price is
     * inserted as a bare JSON number.
     */
    private void offerOneClassOf(long price) {
        server.put("api/student/register", "{\"student_id\":100,\"reg_date\":\"1403/07/01\",\"apply_tax\":false,\"percentage_of_price\":100,"
                + "\"user_balance\":0,\"credit_affect_online_reg\":false,\"is_count_term_absent_more_than_allowed\":false,"
                + "\"is_forced_buying_product\":false,\"selectable_class_codes\":[{\"class_code_id\":77,\"class_code\":501,\"level\":\"Level A1\","
                + "\"level_id\":4,\"price\":" + price + ",\"is_presence\":true,\"is_online\":false,\"is_offline_watch\":false,\"holding_type\":\"presence\"}]}");
    }

    /**
     * The same extras the dashboard's register tile puts on its Intent.
     */
    private Intent registerTile() {
        return new Intent(app, StudentRegister.class).putExtra("icon", R.drawable.icon_dashboard_register_primary)
                .putExtra("title", app.getString(R.string.register)).putExtra("navigation", OrderDashboardTypes.Register.name());
    }

    /** Starts the screen as the "register" tile does, picks the one class offered and goes on to step 4. */
    private StudentRegister stepsWithOneClassOf(long price) {
        offerOneClassOf(price);
        StudentRegister screen = Robolectric.buildActivity(StudentRegister.class, registerTile()).setup().get();
        View next = screen.findViewById(R.id.student_register_next_step);
        AppHost.await("the registration info", () -> next.getVisibility() == View.VISIBLE);
        // The first register request must use term 3 and branch 5 from the allowed lists, with
        // registerId 0 and studentId "undefined".
        assertEquals("api/student/register?registerId=0&studentId=undefined&termId=3&branchId=5",
                server.requests("api/student/register").get(0).path);

        tap(next);
        // Waits until the class list exists and holds exactly one row, so `getChildAt(0)` is that
        // class.
        AppHost.await("the class offered", () -> screen.findViewById(R.id.register_step2_class_list_recycler) != null
                && ((ViewGroup) screen.findViewById(R.id.register_step2_class_list_recycler)).getChildCount() == 1);
        // Tapping the row's selectable layout selects the class before leaving step two.
        tap(((ViewGroup) screen.findViewById(R.id.register_step2_class_list_recycler)).getChildAt(0).findViewById(R.id.register_selectable_item_layout));
        // Two taps move from step two through step three to step four.
        tap(next);
        tap(next);
        AppHost.await("step 4 with its totals", () -> screen.findViewById(R.id.student_register_save_pay).getVisibility() == View.VISIBLE);
        // Runs another second after step four appears before returning it to the tests that go on
        // from there.
        AppHost.step(1000);
        return screen;
    }
}
