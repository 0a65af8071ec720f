package com.prilero.app.activities.common;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // This static outlives a test, so it is cleared before each one.
        HotValues.insSelectorData = null;
    }

    @Test
    public void sampleStudentLogsInAndSeesTheInstitute() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The count covers only shown EditTexts, so a hidden extra box inside the field does not
        // count.
        assertEquals("boxes of the username field", 1, shownBoxes(login.findViewById(R.id.username)));
        logIn(login, "student", "student123");

        // The intent is peeked rather than taken, so the wait leaves it for the next line to read.
        AppHost.await("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InsSelectorActivity.class.getName(), next.getComponent().getClassName());
        // This checks that the stub received the typed username, not just that the next screen
        // opened.
        assertEquals("student", JsonParser.parseString(server.requests(StubServer.LOGIN).get(0).body).getAsJsonObject().get("username").getAsString());

        InsSelectorActivity selector = Robolectric.buildActivity(InsSelectorActivity.class, next).setup().get();
        AppHost.await("the institute card", () -> findText(selector.getWindow().getDecorView(), "Sample Institute") != null);

        // The user saved by the login carries the theme the sheets read: the user list opens.
        tap(selector.findViewById(R.id.icon_user));
        AppHost.await("the user list", () -> ScreenViews.sheet(selector) != null && ScreenViews.findText(ScreenViews.sheet(selector), "Sara Student") != null);
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "student", "wrong");

        String message = login.getString(R.string.incorrectUsernamePassword);
        AppHost.await("the login message", () -> ShadowToast.getLatestToast() != null
                && message.equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast)).getText().toString()));
        // The refusal arrives with status 200. The message shown therefore comes from the answer's
        // body, not from an HTTP error.
        assertEquals(200, server.requests(StubServer.LOGIN).get(0).status);
        // Null here means no screen was started.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void aWebLinkOpensTheLoginWithTheUserAndPasswordFilled() {
        // As a browser opens the link: the system finds the screen by the manifest's filters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("prilero://app/login?user=student&pass=student123"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity returns null when no filter matches, so a broken filter fails here with
        // a NullPointerException.
        ResolveInfo found = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(LoginActivity.class.getName(), found.activityInfo.name);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, link.setClassName(app, found.activityInfo.name)).setup().get();
        assertEquals("student", ((EditTextLabelCustom) login.findViewById(R.id.username)).getInputText());
        assertEquals("student123", ((EditTextLabelCustom) login.findViewById(R.id.password)).getInputText());
    }

    private static void logIn(LoginActivity login, String username, String password) {
        ((EditTextLabelCustom) login.findViewById(R.id.username)).setInputText(username);
        ((EditTextLabelCustom) login.findViewById(R.id.password)).setInputText(password);
        tap(login.findViewById(R.id.btnLogin));
    }

    private static int shownBoxes(View view) {
        // A box counts only if it is an EditText and isShown() holds, which requires its parents
        // to be visible as well.
        int boxes = view instanceof EditText && view.isShown() ? 1 : 0;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                boxes += shownBoxes(((ViewGroup) view).getChildAt(i));
        return boxes;
    }

    /**
     * This is a depth-first search that returns the first TextView whose whole text equals the
     * given text. Partial matches do not count, and it returns null if none is found.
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
