package com.prilero.app.activities.common;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.enums.FastReportFiles;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.StorageService;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TurnoverActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HotValues.branches = null;
    }

    @Test
    public void turnoverOfTheFirstBranchIsShownAndExportedToExcel() {
        server.put("api/dashboard/user/branches", "[{\"text\":\"Central\",\"value\":\"2\"},{\"text\":\"North\",\"value\":\"3\"}]");
        server.put("api/acc/turnover/read", "{\"succeed\":true,\"message\":\"\",\"other_data\":{\"remained_price\":-1500000,\"turnovers\":["
                + "{\"date\":\"1403/01/10\",\"bed\":2000000,\"bes\":0,\"remained_price\":-2000000,\"term_id\":9,\"term\":\"Spring\",\"voucher_number\":501},"
                + "{\"date\":\"1403/02/10\",\"bed\":0,\"bes\":500000,\"remained_price\":-1500000,\"term_id\":9,\"term\":\"Spring\",\"voucher_number\":502}]}}");
        server.putFile("Print/Show.xlsx", new byte[]{1, 2, 3});
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        // The student dashboard's Turnover tile starts the screen.
        VmDashboardItem tile = null;
        for (VmDashboardItem item : DashboardService.initialStudentItems(StorageService.getInstance().getStore()))
            if (item.order == OrderDashboardTypes.Turnover)
                tile = item;
        LoginActivity dashboard = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DashboardService.itemClickOperation(dashboard, tile);
        Intent intent = shadowOf(app).getNextStartedActivity();
        TurnoverActivity screen = Robolectric.buildActivity(TurnoverActivity.class, intent).setup().get();

        AppHost.await("the turnover rows", () -> ScreenViews.shows(screen, "1403/02/10"));
        assertEquals("2", ScreenViews.lastJson(server, "api/acc/turnover/read").get("branch_id").getAsString());
        assertTrue(screen.binding.turnoverBalance.getTextView().getText().toString().contains("1,500,000"));

        tap(screen.binding.btnExcel);
        AppHost.await("the Excel download", () -> !server.requests("Print/Show").isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, "Print/Show");
        assertEquals(new Gson().toJsonTree(FastReportFiles.Turnovers), sent.get("File"));
        assertTrue(sent.get("IsExcel").getAsBoolean());
        assertEquals("Central", JsonParser.parseString(sent.get("OtherData").getAsString()).getAsJsonObject().get("branch_title").getAsString());
    }

    @Test
    public void branchesThatFailedToLoadAreAskedForAgainWhenTheTurnoverOpensAgain() {
        AtomicInteger calls = new AtomicInteger();
        server.handle("api/dashboard/user/branches", request -> calls.getAndIncrement() == 0
                ? new MockResponse().setResponseCode(500)
                : new MockResponse().setHeader("Content-Type", "application/json").setBody("[{\"text\":\"Central\",\"value\":\"2\"}]"));
        server.put("api/acc/turnover/read", "{\"succeed\":true,\"message\":\"\",\"other_data\":{\"remained_price\":-2000000,\"turnovers\":["
                + "{\"date\":\"1403/01/10\",\"bed\":2000000,\"bes\":0,\"remained_price\":-2000000,\"term_id\":9,\"term\":\"Spring\",\"voucher_number\":501}]}}");
        Intent intent = new Intent(app, TurnoverActivity.class).putExtra("title", "Turnover");
        Robolectric.buildActivity(TurnoverActivity.class, intent).setup();
        AppHost.await("the failed branches request", () -> calls.get() == 1);
        AppHost.step(500);

        // The user opens the screen again once the server answers.
        TurnoverActivity screen = Robolectric.buildActivity(TurnoverActivity.class, intent).setup().get();
        AppHost.await("the turnover rows", () -> ScreenViews.shows(screen, "1403/01/10"));
        assertEquals("2", ScreenViews.lastJson(server, "api/acc/turnover/read").get("branch_id").getAsString());
    }
}
