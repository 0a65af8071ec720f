/*
 * Robolectric tests for the full and the semi pie chart. Each test builds a chart on a live
 * activity, gives it an exact size, fills it with VmPieModel items and calls onDraw with a
 * RecordingCanvas. The tests then check the start and sweep angles of the arcs drawn in the items'
 * colors, the texts drawn, and the inner value string. The last test also sends a down and up
 * touch pair to check slice focus and the focus listener.
 */
package com.prilero.app.lib.customView.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.prilero.app.R;
import com.prilero.app.lib.dto.common.chart.VmPieModel;
import com.prilero.app.lib.enums.FilePickerType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PieChartCustomTest {
    /**
     * Built fresh before each test; its themed context is what every chart is constructed with.
     */
    private AppCompatActivity activity;

    /** Keeps the slices (the arcs drawn in an item's color) and the texts the chart draws. */
    static class RecordingCanvas extends Canvas {
        /**
         * Boxed color values; an arc whose paint color is not in this list is dropped, so arcs
         * drawn in any other color never reach the assertions.
         */
        final List<Integer> colors;
        /**
         * One {startAngle, sweepAngle} pair per recorded arc, in draw order, so index 0 is the
         * first item's slice.
         */
        final List<float[]> arcs = new ArrayList<>();
        final List<String> texts = new ArrayList<>();

        /**
         * With no colors given, as in the tapping test, no arc is ever recorded.
         */
        RecordingCanvas(Integer... sliceColors) {
            colors = Arrays.asList(sliceColors);
        }

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            // paint.getColor() is autoboxed to Integer, and List.contains compares with equals, so
            // the match is by color value.
            if (colors.contains(paint.getColor()))
                arcs.add(new float[]{startAngle, sweepAngle});
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        /**
         * Overridden as a no-op, so circles are neither drawn nor recorded.
         */
        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
        }
    }

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume before it is used as a
        // context.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * EXACTLY specs force the given size whatever the layout params are, and layout places the
     * view at the origin, so width and height are set before onDraw runs.
     */
    private static void layout(View chart, int width, int height) {
        chart.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, width, height);
    }

    @Test
    public void storageChartDrawsEachCategoryInProportionAndSumsIt() {
        // As MemoryStorageActivity.drawStorageChart fills it.
        PieChartCustom chart = new PieChartCustom(activity);
        layout(chart, 400, 400);
        chart.clearChart();
        chart.setShowSumValue(true);
        chart.setInnerValueUnit("KB");
        chart.setItemList(Arrays.asList(
                new VmPieModel(FilePickerType.Video, 3000L, Color.RED),
                new VmPieModel(FilePickerType.Image, 1000L, Color.BLUE)));

        RecordingCanvas canvas = new RecordingCanvas(Color.RED, Color.BLUE);
        chart.onDraw(canvas);

        assertEquals(2, canvas.arcs.size());
        // The total is 3000 + 1000 = 4000. The first slice sweeps 3000/4000 × 360 = 270 degrees
        // and starts at 270, which is 12 o'clock in Canvas angles.
        assertEquals(270f, canvas.arcs.get(0)[0], 0.01f);
        assertEquals(270f, canvas.arcs.get(0)[1], 0.01f);
        // The second slice starts where the first ends, 270 + 270 = 540, with no wrap to 180, and
        // sweeps 1000/4000 × 360 = 90.
        assertEquals(540f, canvas.arcs.get(1)[0], 0.01f);
        assertEquals(90f, canvas.arcs.get(1)[1], 0.01f);
        // The sum is formatted with a grouping separator and followed by a space and the unit.
        assertEquals("4,000 KB", chart.getInnerValueString());
        // The drawn text holds the number only, without the unit.
        assertTrue(canvas.texts.contains("4,000"));
    }

    @Test
    public void dashboardSemiChartSharesTheUpperHalf() {
        // As ManagerDashboardFragment.setReceivedChart fills it; a missing amount counts as 0.
        SemiPieChartCustom chart = new SemiPieChartCustom(activity);
        // Twice as wide as tall, for a half circle.
        layout(chart, 400, 200);
        chart.setInnerValueUnit("Total:");
        chart.setShowSumValue(true);
        chart.setItemList(Arrays.asList(new VmPieModel(500L, Color.RED), new VmPieModel(null, Color.GREEN), new VmPieModel(1500L, Color.BLUE)));

        RecordingCanvas canvas = new RecordingCanvas(Color.RED, Color.GREEN, Color.BLUE);
        chart.onDraw(canvas);

        // The total is 500 + 0 + 1500 = 2000 over 180 degrees starting at 180 (9 o'clock); the
        // first sweep is 500/2000 × 180 = 45.
        assertEquals(180f, canvas.arcs.get(0)[0], 0.01f);
        assertEquals(45f, canvas.arcs.get(0)[1], 0.01f);
        // The null amount counts as 0, so its slice sweeps 0 degrees.
        assertEquals(0f, canvas.arcs.get(1)[1], 0.01f);
        // The third slice starts at 180 + 45 + 0 = 225 and sweeps 1500/2000 × 180 = 135, ending at
        // 360 (3 o'clock).
        assertEquals(225f, canvas.arcs.get(2)[0], 0.01f);
        assertEquals(135f, canvas.arcs.get(2)[1], 0.01f);
        // The stored item itself holds 0L, not just the drawn angle.
        assertEquals(0L, chart.items.get(1).getValue());
    }

    @Test
    public void emptyChartShowsItsEmptyTextAndNoSum() {
        // Supplies the two chart attributes as a layout file would; the attrs constructor reads
        // the empty text and the unit from them.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.egEmptyDataText, "No files")
                .addAttribute(R.attr.egInnerValueUnit, "KB")
                .build();
        PieChartCustom chart = new PieChartCustom(activity, attrs);
        layout(chart, 400, 400);
        chart.setShowSumValue(true);
        chart.setItemList(Arrays.asList(new VmPieModel(FilePickerType.Audio, 10L, Color.RED)));
        // The unit comes only from the attribute here, since setInnerValueUnit is never called.
        assertEquals("10 KB", chart.getInnerValueString());

        // Clearing after items were set must wipe both the slices and the sum.
        chart.clearChart();
        RecordingCanvas canvas = new RecordingCanvas(Color.RED);
        chart.onDraw(canvas);
        assertTrue(canvas.arcs.isEmpty());
        // The empty text is the only text drawn, so no sum is drawn even though showSumValue is
        // still true.
        assertEquals(Arrays.asList("No files"), canvas.texts);
        assertEquals("", chart.getInnerValueString());
    }

    @Test
    public void tappingASliceFocusesItAndShowsItsValue() {
        PieChartCustom chart = new PieChartCustom(activity);
        layout(chart, 400, 400);
        chart.setItemList(Arrays.asList(new VmPieModel(FilePickerType.Video, 100L, Color.RED), new VmPieModel(FilePickerType.Image, 300L, Color.BLUE)));
        // Drawn once, recording nothing, so the touches act on a chart that has already been
        // drawn.
        chart.onDraw(new RecordingCanvas());
        List<Integer> focused = new ArrayList<>();
        // The listener receives the index of the focused slice.
        chart.setOnItemFocusChangedListener(focused::add);

        // The first slice runs clockwise from 12 to 3 o'clock; the point is in the ring to its upper right.
        float x = 200 + 170 * (float) Math.cos(Math.toRadians(-45));
        // Radius 170 about the centre (200, 200) at −45 degrees gives about (320.2, 79.8), since
        // screen y grows downward. The first slice is 100/400 × 360 = 90 degrees from 270 to 360,
        // and −45 is 315.
        float y = 200 + 170 * (float) Math.sin(Math.toRadians(-45));
        // Both events share one time stamp and meta state 0, so together they make a tap at one
        // point.
        long now = SystemClock.uptimeMillis();
        chart.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));

        // The listener is called exactly once, with the first slice's index.
        assertEquals(Arrays.asList(0), focused);
        // Without setShowSumValue or a unit, the inner value is just the focused slice's amount.
        assertEquals("100", chart.getInnerValueString());
    }
}
