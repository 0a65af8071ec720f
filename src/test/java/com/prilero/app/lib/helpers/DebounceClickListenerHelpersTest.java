/*
 * Checks that DebounceClickListenerHelpers lets the first click through and drops a second one
 * inside its window. The window here is 60,000 ms, so two immediate performClick calls both fall
 * inside it.
 */
package com.prilero.app.lib.helpers;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebounceClickListenerHelpersTest {

    @Test
    public void secondClickInsideTheWindowIsDropped() {
        // A one-element array, because the lambda can only change state through an effectively
        // final reference.
        int[] runs = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new DebounceClickListenerHelpers(v -> runs[0]++, 60_000));
        view.performClick();
        view.performClick();
        assertEquals(1, runs[0]);
    }
}
