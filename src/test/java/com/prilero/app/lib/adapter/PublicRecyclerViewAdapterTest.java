/*
 * Tests `PublicRecyclerViewAdapter` inside a `RecyclerView` with a vertical `LinearLayoutManager`,
 * set as the content of a bare activity. `show` wraps a list in the adapter, using the platform
 * `simple_list_item_1` row and a binder that writes the item as the row's text, then attaches it
 * and idles. `idle` advances the main looper by one simulated second so layout passes and posted
 * work run. The tests cover a first add and a data submit on an empty list, and an add, a full
 * redraw and a row reuse right after an animated removal. Rows are read back with `shownRows`.
 */
package com.prilero.app.lib.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublicRecyclerViewAdapterTest {
    private AppCompatActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Setting the list as content attaches it, so it gets measured and laid out and has child
        // views to read.
        activity.setContentView(list);
    }

    private PublicRecyclerViewAdapter<String> show(List<String> items) {
        // The cast holds because the root view of `simple_list_item_1` is a `TextView`.
        PublicRecyclerViewAdapter<String> adapter = new PublicRecyclerViewAdapter<>(items,
                android.R.layout.simple_list_item_1, (view, item, position) -> ((TextView) view).setText(item));
        list.setAdapter(adapter);
        idle();
        return adapter;
    }

    private void idle() {
        // Runs every main-looper task that is due within the next 1000 ms of simulated time,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void theFirstItemAddedToAnEmptyListTakesTheEmptyRowsPlace() {
        PublicRecyclerViewAdapter<String> adapter = show(new ArrayList<>());

        adapter.addItem("Physics");
        idle();

        // One child means the item replaced the empty-state row instead of being shown next to it.
        assertEquals(1, list.getChildCount());
        assertEquals("Physics", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void dataSubmittedToAnEmptyListIsShown() {
        PublicRecyclerViewAdapter<String> adapter = show(new ArrayList<>());

        adapter.submitData(new ArrayList<>(Arrays.asList("Physics", "Chemistry")));
        idle();

        assertEquals(2, list.getChildCount());
        // "Chemistry" in the second child confirms that submitted items keep their order.
        assertEquals("Chemistry", ((TextView) list.getChildAt(1)).getText().toString());
    }

    private List<String> shownRows() {
        List<String> rows = new ArrayList<>();
        // Reads only the currently attached children, in child order, which for a vertical linear
        // layout is top to bottom.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void anItemAddedRightAfterAnAnimatedRemovalIsShownWithTheRemainingRows() {
        PublicRecyclerViewAdapter<String> adapter = show(new ArrayList<>(Arrays.asList("Physics", "Chemistry", "Biology")));

        // `removeItem` gets both the row's view and the item; `addItem` follows before any idle,
        // so it runs while the removal is still pending.
        adapter.removeItem(list.getChildAt(0), "Physics");
        adapter.addItem("Maths");
        idle();

        // "Maths" is appended after the two remaining rows, and "Physics" must not come back.
        assertEquals(Arrays.asList("Chemistry", "Biology", "Maths"), shownRows());
    }

    @Test
    public void aListRedrawnRightAfterAnAnimatedRemovalKeepsEveryRemainingRow() {
        PublicRecyclerViewAdapter<String> adapter = show(new ArrayList<>(Arrays.asList("Physics", "Chemistry", "Biology")));

        adapter.removeItem(list.getChildAt(0), "Physics");
        // A full redraw requested before the removal has settled must not bring back or drop rows.
        adapter.notifyDataSetChanged();
        idle();

        assertEquals(Arrays.asList("Chemistry", "Biology"), shownRows());
    }

    @Test
    public void aRowReusedAfterAnAnimatedRemovalIsShownAtFullSize() {
        PublicRecyclerViewAdapter<String> adapter = show(new ArrayList<>(Arrays.asList("Physics", "Chemistry", "Biology")));

        adapter.removeItem(list.getChildAt(0), "Physics");
        // This idle lets the removal finish first, so the removed row's view can be recycled for
        // "Maths".
        idle();
        adapter.addItem("Maths");
        idle();

        View maths = list.getChildAt(2);
        assertEquals("Maths", ((TextView) maths).getText().toString());
        // Visibility and a scale of 1 check that the removal's end state is not carried into the
        // reused view.
        assertEquals(View.VISIBLE, maths.getVisibility());
        assertEquals(1f, maths.getScaleX(), 0f);
    }
}
