package com.prilero.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.stub.server.StubServer;

import org.robolectric.shadows.ShadowDialog;

/**
 * View look-ups for the screen tests: text on screen, the open bottom sheet, the latest yes/no
 * dialog, and the JSON a request carried.
 */
public final class ScreenViews {
    private ScreenViews() {
    }

    /** The first visible TextView under root whose text contains text, or null. */
    public static TextView findText(View root, String text) {
        return findText(root, text, true);
    }

    /** As findText, also looking inside hidden views when onlyVisible is false (collapsed rows). */
    public static TextView findText(View root, String text, boolean onlyVisible) {
        // With onlyVisible set, a hidden view cuts off its whole subtree.
        if (root == null || (onlyVisible && root.getVisibility() != View.VISIBLE))
            return null;
        // Depth first, in child order; a partial match counts, so "Math" also finds "Mathematics".
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text, onlyVisible);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The list row that shows text. */
    public static View row(FragmentActivity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** The list row under root that shows text. */
    public static View row(View root, String text) {
        View row = findText(root, text);
        // Climbs to the direct child of a RecyclerView. No matching text throws
        // NullPointerException, and no RecyclerView above throws ClassCastException at the root.
        while (!(row.getParent() instanceof RecyclerView))
            row = (View) row.getParent();
        return row;
    }

    public static boolean shows(FragmentActivity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** The view of the bottom sheet the activity shows, or null. */
    public static View sheet(FragmentActivity activity) {
        // The first added BottomSheetService fragment wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof BottomSheetService && f.isAdded())
                return ((BottomSheetService) f).getCustomView();
        return null;
    }

    /**
     * Taps a view as a person does, once what is due on screen has been drawn: it must be shown
     * (itself and every parent visible, in a window), have a size on screen and be enabled (a
     * disabled parent still hands a touch to its children); then it is clicked.
     */
    public static void tap(View view) {
        assertNotNull("no view to tap", view);
        // Runs due main-looper tasks first, so layout has given the view its size.
        shadowOf(Looper.getMainLooper()).idle();
        String name = name(view);
        if (!view.isShown()) {
            View hidden = view;
            // Climbs to the first view that is not visible; if every view is visible, the view is
            // out of a window.
            while (hidden.getVisibility() == View.VISIBLE && hidden.getParent() instanceof View)
                hidden = (View) hidden.getParent();
            fail(name + " is not shown (" + name(hidden) + " is " + (hidden.getVisibility() == View.VISIBLE ? "out of a window" : "hidden") + ")");
        }
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        // Only this view's own flag is checked.
        assertTrue(name + " is disabled", view.isEnabled());
        view.performClick();
    }

    private static String name(View view) {
        // App resource ids carry 0x7f in the top byte and have an entry name. NO_ID (-1) and other
        // ids fall back to toString.
        return view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
    }

    /** Presses "yes" in the latest AlertDialogService.alertYesNo dialog. */
    public static void answerYes() {
        // With no dialog shown yet, this throws NullPointerException.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
    }

    /** The JSON body (or the multipart "json" part) of the last request for a bare path. */
    public static JsonObject lastJson(StubServer server, String barePath) {
        var requests = server.requests(barePath);
        // Throws when no request reached the path.
        var last = requests.get(requests.size() - 1);
        // A request with no body is read as multipart, using its part named json.
        return JsonParser.parseString(last.body != null ? last.body : last.part("json")).getAsJsonObject();
    }
}
