/*
 * Checks that a chat event dispatched through `TabFragmentAdapter` still reaches the shown tab
 * after the activity is recreated. `Host` builds a `ViewPager2` with two `ListTab` fragments and
 * the adapter in every `onCreateView`, so each recreation gives it a fresh adapter and fresh tab
 * instances. `ListTab` writes each event's data into its `TextView` and drops events while it has
 * no view. The test adds `Host` by tag, recreates the activity, looks `Host` up again, dispatches
 * an event and reads the text of the pager's first page.
 */
package com.prilero.app.lib.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.prilero.app.R;
import com.prilero.app.lib.enums.ChatItemCallbackTypes;
import com.prilero.app.lib.interfaces.messaging.ICallbackChatItemResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabFragmentAdapterTest {

    /** A chat-list tab: shows each event it receives. */
    public static class ListTab extends Fragment implements ICallbackChatItemResult {
        /**
         * Stays null until `onCreateView` runs, which is what the null check in `onResult` relies
         * on.
         */
        TextView text;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            text = new TextView(requireContext());
            return text;
        }

        @Override
        public void onResult(ChatItemCallbackTypes type, Object data) {
            // As ChatItemFragment, a tab without its view drops the event.
            if (text != null) text.setText(String.valueOf(data));
        }
    }

    /** As MessagingFragment: a pager of tabs in its view, with the adapter built on the activity. */
    public static class Host extends Fragment {
        ViewPager2 pager;
        TabFragmentAdapter adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            pager = new ViewPager2(requireContext());
            // A fixed id lets the pager's view state be saved and matched to this view again when
            // the activity is recreated.
            pager.setId(R.id.viewPager);
            List<Fragment> tabs = new ArrayList<>(Arrays.asList(new ListTab(), new ListTab()));
            adapter = new TabFragmentAdapter(requireActivity(), tabs);
            pager.setAdapter(adapter);
            return pager;
        }
    }

    private static void idle() {
        // Runs main-looper work due within 500 ms of simulated time so fragment and pager
        // transactions complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void afterTheActivityIsRecreatedAnEventReachesTheShownTab() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // `commitNow` adds `Host` synchronously under the tag "host", which is how it is found
        // after recreation.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Host(), "host").commitNow();
        idle();

        // Recreation destroys the activity and restores its fragments, so the earlier `Host`
        // reference would be stale; the lookup below fetches the current one.
        controller.recreate();
        idle();
        Host host = (Host) controller.get().getSupportFragmentManager().findFragmentByTag("host");
        host.adapter.dispatchEventToAllFragments(ChatItemCallbackTypes.New, "Class moved to room 4");
        idle();

        // Walks from the pager to its inner list, then to the first page's container, then to the
        // tab's own view.
        View shown = ((ViewGroup) ((ViewGroup) host.pager.getChildAt(0)).getChildAt(0)).getChildAt(0);
        // Null here would mean no page view is shown for the first tab.
        assertNotNull(shown);
        assertEquals("Class moved to room 4", ((TextView) shown).getText().toString());
    }
}
