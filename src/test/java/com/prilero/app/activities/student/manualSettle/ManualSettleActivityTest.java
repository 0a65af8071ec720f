/*
 * Drives the student manual-settle screen under Robolectric against the stub `server` inherited
 * from BackendTest, entering a bank deposit over three steps and checking what is posted to the
 * create endpoint. Each test stubs the info endpoint with exactly one settle type, one branch and
 * one bank. It then moves forward by tapping `nextStep` and polling with `AppHost.await` until the
 * screen's `step` counter and views agree. The helpers open the screen at step two, fill the
 * amount and tracking code, and find each step's fragment view through the support fragment
 * manager. They return null until that fragment has a view, which is why the awaits test for it.
 */
package com.prilero.app.activities.student.manualSettle;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.fragments.manualSettle.ManualSettleStepThreeFragment;
import com.prilero.app.fragments.manualSettle.ManualSettleStepTowFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ClockCustom;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.customView.FilePickerCustom;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.StorageService;
import com.prilero.stub.server.StubRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManualSettleActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test: signs in user 1 as "student" and sets the static
        // `HotValues.memberType` to Student, so no test depends on what an earlier one left there.
        AppHost.signIn(1, "student");
        HotValues.memberType = InsMemberTypes.Student;
    }

    @Test
    public void studentRegistersABankDepositInThreeSteps() throws Exception {
        // The info stub offers one choice in each list: settle type 1, branch "2", and bank id 8
        // whose branch_id is 2. The assertions at the end expect exactly these values, so the form
        // must end up on these single entries.
        server.put("api/ins/manual/settle/info", "{\"stude_name\":\"Sara Student\",\"stude_mobile\":\"09120000000\",\"date\":\"1403/02/01\",\"time\":\"10:30\","
                + "\"settle_type\":[{\"text\":\"Card\",\"value\":1}],\"branches\":[{\"text\":\"Central\",\"value\":\"2\"}],"
                + "\"banks\":[{\"id\":8,\"bank_name\":\"City Bank\",\"branch_id\":2,\"account_owner_name\":\"Sample Institute\",\"card_number\":\"6037\"}]}");
        server.put("api/ins/manual/settle/create", "{\"succeed\":true,\"message\":\"\"}");

        // The student dashboard's Settle tile starts the screen.
        VmDashboardItem tile = null;
        // Keeps the last tile whose order is Settle; if there is none, `tile` stays null and is
        // passed on as null.
        for (VmDashboardItem item : DashboardService.initialStudentItems(StorageService.getInstance().getStore()))
            if (item.order == OrderDashboardTypes.Settle)
                tile = item;
        // The LoginActivity only serves as the context for the tile click. The Intent it starts is
        // taken from the shadow application and used to build the settle screen, so the
        // dashboard's own extras are part of the test.
        LoginActivity dashboard = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DashboardService.itemClickOperation(dashboard, tile);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ManualSettleActivity screen = Robolectric.buildActivity(ManualSettleActivity.class, intent).setup().get();

        // Both conditions are needed: the bank name appears only once the info response is
        // applied, and step one can be left only through a visible `nextStep`.
        AppHost.await("step one with its bank", () -> ScreenViews.shows(screen, "City Bank") && screen.nextStep.getVisibility() == View.VISIBLE);
        tap(screen.nextStep);
        // Checks the step counter and that the step-two fragment has a view; `stepTwo` returns
        // null before that, and the lines below dereference it.
        AppHost.await("step two", () -> screen.step == 2 && stepTwo(screen) != null);
        ((EditTextLabelCustom) stepTwo(screen).findViewById(R.id.manual_settle_step2_price)).setInputText("2500000");
        ((EditTextLabelCustom) stepTwo(screen).findViewById(R.id.manual_settle_step2_tracking_code)).setInputText("778899");
        // Lets just over a second of real time pass before leaving step two; the same 1.1 s sleep
        // comes before each such tap in this file.
        Thread.sleep(1100);
        tap(screen.nextStep);
        AppHost.await("step three", () -> screen.step == 3 && screen.save.getVisibility() == View.VISIBLE);

        tap(screen.save);
        // Save opens a confirmation, which `answerYes` accepts; only then is the create request
        // awaited.
        ScreenViews.answerYes();
        AppHost.await("the deposit to be sent", () -> !server.requests("api/ins/manual/settle/create").isEmpty());
        // The amount typed as the text "2500000" must arrive as the number 2500000 in paid_price,
        // the tracking code "778899" as ref_id, and the payer name as the info response's
        // stude_name.
        JsonObject sent = ScreenViews.lastJson(server, "api/ins/manual/settle/create");
        assertEquals(1, sent.get("settle_type").getAsInt());
        assertEquals("2", sent.get("branch_id").getAsString());
        assertEquals(8, sent.get("bank_id").getAsInt());
        assertEquals(2500000, sent.get("paid_price").getAsLong());
        assertEquals("778899", sent.get("ref_id").getAsString());
        assertEquals("Sara Student", sent.get("payer_name").getAsString());
    }

    @Test
    public void theTimeSetOnTheClockIsSentWithTheDeposit() throws Exception {
        ManualSettleActivity screen = openAtStepTwo();
        // Tapping the clock layout opens a TimePickerDialog. Setting 14:45 and pressing the
        // positive button must both change the clock view and replace the info response's "10:30"
        // in the posted time.
        tap(stepTwo(screen).findViewById(R.id.custom_clock_time_layout));
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(14, 45);
        tap(clock.getButton(DialogInterface.BUTTON_POSITIVE));
        ClockCustom time = stepTwo(screen).findViewById(R.id.manual_settle_step2_time);
        AppHost.await("the clock to show 14:45", () -> time.getTime().equals("14:45"));

        JsonObject sent = sendFromStepTwo(screen);
        assertEquals("14:45", sent.get("time").getAsString());
    }

    @Test
    public void aDeletedReceiptImageIsNotUploaded() throws Exception {
        ManualSettleActivity screen = openAtStepTwo();
        fillStepTwoAndGoOn(screen);
        View stepThree = stepThree(screen);
        // Finds the label showing the "image" string and taps its parent, the row that opens file
        // picking.
        tap((View) ScreenViews.findText(stepThree, app.getString(R.string.image)).getParent());
        // Writes a real 40×40 PNG to a temp file, then hands its Uri straight to
        // `HotValues.filesPickerCallback`, the way a picker result would arrive.
        File receipt = File.createTempFile("receipt", ".png");
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HotValues.filesPickerCallback.onFilesPicked(List.of(Uri.fromFile(receipt)));
        FilePickerCustom picker = stepThree.findViewById(R.id.file_picker);
        // The picker must hold exactly one file before the delete, so the later check proves that
        // the delete removed it.
        AppHost.await("the receipt in the picker", () -> picker.getSelectedFiles().size() == 1);

        tap(stepThree.findViewById(R.id.manual_settle_step3_image_delete));
        Thread.sleep(1100);
        tap(screen.save);
        ScreenViews.answerYes();
        AppHost.await("the deposit to be sent", () -> !server.requests("api/ins/manual/settle/create").isEmpty());
        StubRequest sent = server.requests("api/ins/manual/settle/create").get(0);
        // The multipart request must carry only the "json" part; any file part would add a second
        // key. With a single key, the key order of `List.copyOf` cannot affect the result.
        assertEquals(List.of("json"), List.copyOf(sent.parts.keySet()));
    }

    /** The student's settle screen, with one bank, at its second step. */
    private ManualSettleActivity openAtStepTwo() {
        // Same stubs as the first test, so the bank and the expected ids match.
        server.put("api/ins/manual/settle/info", "{\"stude_name\":\"Sara Student\",\"stude_mobile\":\"09120000000\",\"date\":\"1403/02/01\",\"time\":\"10:30\","
                + "\"settle_type\":[{\"text\":\"Card\",\"value\":1}],\"branches\":[{\"text\":\"Central\",\"value\":\"2\"}],"
                + "\"banks\":[{\"id\":8,\"bank_name\":\"City Bank\",\"branch_id\":2,\"account_owner_name\":\"Sample Institute\",\"card_number\":\"6037\"}]}");
        server.put("api/ins/manual/settle/create", "{\"succeed\":true,\"message\":\"\"}");
        // Starts the screen directly with only a "title" extra, skipping the dashboard path that
        // the first test covers.
        Intent intent = new Intent(app, ManualSettleActivity.class).putExtra("title", app.getString(R.string.settle_save));
        ManualSettleActivity screen = Robolectric.buildActivity(ManualSettleActivity.class, intent).setup().get();
        AppHost.await("step one with its bank", () -> ScreenViews.shows(screen, "City Bank") && screen.nextStep.getVisibility() == View.VISIBLE);
        tap(screen.nextStep);
        AppHost.await("step two", () -> screen.step == 2 && stepTwo(screen) != null);
        return screen;
    }

    /**
     * Enters the same amount and tracking code as the first test, waits, and taps next; it returns
     * only when step 3 is showing with `save` visible.
     */
    private static void fillStepTwoAndGoOn(ManualSettleActivity screen) throws InterruptedException {
        ((EditTextLabelCustom) stepTwo(screen).findViewById(R.id.manual_settle_step2_price)).setInputText("2500000");
        ((EditTextLabelCustom) stepTwo(screen).findViewById(R.id.manual_settle_step2_tracking_code)).setInputText("778899");
        Thread.sleep(1100);
        tap(screen.nextStep);
        AppHost.await("step three", () -> screen.step == 3 && screen.save.getVisibility() == View.VISIBLE);
    }

    /**
     * Completes the form from step two, saves, confirms, and returns the JSON body of the most
     * recent create request.
     */
    private JsonObject sendFromStepTwo(ManualSettleActivity screen) throws InterruptedException {
        fillStepTwoAndGoOn(screen);
        tap(screen.save);
        ScreenViews.answerYes();
        AppHost.await("the deposit to be sent", () -> !server.requests("api/ins/manual/settle/create").isEmpty());
        return ScreenViews.lastJson(server, "api/ins/manual/settle/create");
    }

    /**
     * Returns the view of the first ManualSettleStepThreeFragment, or null when there is no such
     * fragment or it has no view yet.
     */
    private static View stepThree(ManualSettleActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof ManualSettleStepThreeFragment)
                return f.getView();
        return null;
    }

    /**
     * Same search as `stepThree` for ManualSettleStepTowFragment; callers poll until it stops
     * returning null.
     */
    private static View stepTwo(ManualSettleActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof ManualSettleStepTowFragment)
                return f.getView();
        return null;
    }
}
