/*
 * Checks the sheet that asks the user to confirm a picked file, on a login screen with a temporary
 * .jpg. The test opens the sheet, taps confirm and expects the callback to get true together with
 * the very File it was given. It then reopens the sheet and taps cancel, expecting false and null.
 * The open helper loads the verification-file layout into a BottomSheetService, installs an
 * IBSVerificationFile as its callbackResult with a lambda that appends result and data to a list,
 * shows the sheet and waits for it to appear.
 */
package com.prilero.app.lib.implementBottomSheet;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.services.BottomSheetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IBSVerificationFileTest extends BackendTest {
    @Test
    public void confirmHandsOverThePickedFileAndCancelNothing() throws Exception {
        File picked = Files.createTempFile("national-card", ".jpg").toFile();
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();

        List<Object> confirmed = open(host, picked);
        tap(ScreenViews.sheet(host).findViewById(R.id.btn_confirm));
        // The lambda appends the result first and the data second, so confirm must produce exactly
        // the list [true, picked] in that order.
        assertEquals(List.of(true, picked), confirmed);

        // Lets 500 of AppHost time pass after the first sheet's button before a second sheet is
        // opened on the same host.
        AppHost.step(500);
        List<Object> cancelled = open(host, picked);
        tap(ScreenViews.sheet(host).findViewById(R.id.btn_cancel));
        // Cancel still calls back with two values: index 0 is the result and index 1 the data,
        // which must be null rather than the file.
        assertEquals(false, cancelled.get(0));
        assertEquals(null, cancelled.get(1));
    }

    /** Opens the sheet as InsSelectorActivity and SettingFragment do once a file is picked. */
    private static List<Object> open(LoginActivity host, File file) {
        // Stays empty until a button on the sheet fires the callback, so the caller reads it only
        // after tapping.
        List<Object> answer = new ArrayList<>();
        BottomSheetService sheet = BottomSheetService.newInstance(R.layout.bottom_sheet_verification_file);
        sheet.callbackResult = new IBSVerificationFile(sheet, file, (result, data) -> {
            answer.add(result);
            answer.add(data);
        });
        // The sheet's own tag is the fragment tag, and the host's support fragment manager is
        // where ScreenViews.sheet later finds it.
        sheet.show(host.getSupportFragmentManager(), sheet.getTag());
        AppHost.await("the file sheet", () -> ScreenViews.sheet(host) != null);
        return answer;
    }
}
