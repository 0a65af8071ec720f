/*
 * Tests the app's custom views in a bare activity themed as the app's screens are, with a
 * `FrameLayout` root as content. Views are built in code and added to `root` where being attached
 * matters; `idle` advances the main looper. The tests cover attribute and theme handling of the
 * text views, the dashboard card and the summary's shimmer-then-data flow, the toggle's listener,
 * and the file picker's limits, close buttons and custom tiles. File picks are fed through
 * `HotValues.filesPickerCallback` with URIs of files written to the cache dir by `file`. The zoom
 * tests send synthetic multi-touch events from `spreadTwoFingers` and `pinch`, share `eventTime`
 * so each event is later than the one before, and draw into native bitmaps to read back the
 * drawing matrices.
 */
package com.prilero.app.lib.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.common.filePicker.VmFilePickerCustomList;
import com.prilero.app.lib.dto.common.filePicker.VmIconFilePicker;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private AppCompatActivity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // As BaseActivity does for every screen.
        PrileroThemeUtils.applyTheme(activity);
        // Views that must be attached for a test are added to this root.
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void textViewsTakeTheirAttributesAndTheTheme() {
        // Attributes are given as strings: the icon by resource reference and `themeAble` as
        // "true".
        AttributeSet iconAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.text_icon_text, "Download")
                .addAttribute(R.attr.text_icon_src, "@drawable/icon_pass_white")
                .addAttribute(R.attr.text_icon_themeAble, "true")
                .build();
        TextViewIcon icon = new TextViewIcon(activity, iconAttrs);
        assertEquals("Download", icon.getTextView().getText().toString());
        assertEquals(View.VISIBLE, icon.getIconView().getVisibility());
        // A themed `TextViewIcon` takes `PrileroThemeUtils.primaryColor`, read here after
        // `applyTheme` ran in `setUp`.
        assertEquals(PrileroThemeUtils.primaryColor, icon.getTextView().getCurrentTextColor());

        AttributeSet textAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.text_view_color, "#FF0000")
                .build();
        TextViewLm text = new TextViewLm(activity, textAttrs);
        // "#FF0000" parses to opaque red, 0xFFFF0000, which equals `Color.RED`.
        assertEquals(Color.RED, text.getCurrentTextColor());
    }

    @Test
    public void aThemedTextTakesTheThemeColorBackWhenAttachedUnlessThemingIsOff() {
        TextViewLm themed = new TextViewLm(activity);
        themed.setThemeAble(true);
        // White is set before attaching; a themed view must replace it with the theme color once
        // it is attached.
        themed.setTextColor(Color.WHITE);
        TextViewLm plain = new TextViewLm(activity);
        plain.setThemeAble(true);
        // Turning theming off after turning it on must undo it, so this view keeps its white.
        plain.setThemeAble(false);
        plain.setTextColor(Color.WHITE);
        root.addView(themed);
        root.addView(plain);

        assertEquals(PrileroThemeUtils.primaryColor, themed.getCurrentTextColor());
        assertEquals(Color.WHITE, plain.getCurrentTextColor());
    }

    @Test
    public void dashboardCardShowsItsItemsThroughTextViewIcon() {
        DashboardSummaryViewCustom card = new DashboardSummaryViewCustom(activity);
        // The arguments are the title string, the icon and the background.
        card.initItemTop(R.string.app_name, R.drawable.icon_pass_white, R.drawable.back_public_white_radius_10);

        assertEquals(activity.getString(R.string.app_name), card.itemTop.getTextView().getText().toString());
        assertEquals(View.VISIBLE, card.itemTop.getIconView().getVisibility());
        // The top item stacks its icon and text vertically inside the card.
        assertEquals(LinearLayout.VERTICAL, card.itemTop.layout.getOrientation());
    }

    @Test
    public void summaryShimmersItsItemsUntilTheDataArrives() {
        // As SaleFactorActivity fills its summary: three "?" items, then the data, then the stop.
        SummaryViewCustom summary = new SummaryViewCustom(activity);
        // The summary is attached before it gets its view model.
        root.addView(summary);
        VmSummaryView vm = new VmSummaryView();
        vm.image_id = R.drawable.img_summary_sale_factor;
        vm.items.add(new VmSummaryItem("?", R.drawable.icon_map_location_primary));
        vm.items.add(new VmSummaryItem("?", R.drawable.icon_today_primary));
        summary.setViewModel(vm);
        idle(100);
        // While shimmering, the first item's title is hidden, and so is the item layout at index
        // 2.
        assertEquals(View.GONE, summary.itemTitles[0].getVisibility());
        assertEquals(View.GONE, summary.itemLayouts[2].getVisibility());

        // `setTextItem` counts from 1: item 1 writes `itemTitles[0]` and item 2 writes
        // `itemTitles[1]`.
        summary.setTextItem(1, "Branch A");
        summary.setTextItem(2, "1403/01/05");
        summary.stopSummaryShimmer();
        // A second of idling lets the shimmer stop and the titles show.
        idle(1000);
        assertEquals(View.VISIBLE, summary.itemTitles[0].getVisibility());
        assertEquals("Branch A", summary.itemTitles[0].getText().toString());
        assertEquals("1403/01/05", summary.itemTitles[1].getText().toString());
        // Before `has_icon` is set to true, the search icon layout stays gone.
        assertEquals(View.GONE, summary.binding.customSummarySearchIconLy.getVisibility());

        // A one-element array so the lambda can increment the count.
        int[] clicks = {0};
        vm.has_icon = true;
        vm.has_shimmer = false;
        // The same view model is applied again with the icon on and shimmer off; the click
        // listener set afterward must still be called once.
        summary.setViewModel(vm);
        summary.setOnSearchClickListener(() -> clicks[0]++);
        summary.binding.customSummarySearchIconLy.performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void toggleListenerHearsEachChangeOnce() {
        ToggleSwitchCustom toggle = new ToggleSwitchCustom(activity);
        List<Boolean> heard = new ArrayList<>();
        toggle.setOnCheckedChangeListener((t, selected) -> heard.add(selected));

        // First `true` is heard; the repeated `true` is no change; the click flips to `false` and
        // is heard; `setChecked(false)` is then no change. That gives exactly `[true, false]`.
        toggle.setChecked(true);
        toggle.setChecked(true);
        toggle.performClick();
        toggle.setChecked(false);

        assertEquals(Arrays.asList(true, false), heard);
        assertFalse(toggle.isChecked());
    }

    private File file(String name, int bytes) throws IOException {
        // Writes `bytes` zero bytes to a cache file; only the file's name and size matter to the
        // picker.
        File f = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    @Test
    public void pickerKeepsPickedFilesWithinItsLimits() throws IOException {
        // As IBSAddNewTicket sets it up: no tiles, one file of at most 1 KB, opened by its own button.
        FilePickerCustom picker = new FilePickerCustom(activity);
        picker.limitCount = 1;
        // An empty tile list, so `generateViewItems` builds no tiles.
        picker.items = new ArrayList<>();
        picker.limitSizeInKb = 1;
        // Called after the fields are set, because the tiles are built from `items`.
        picker.generateViewItems();
        root.addView(picker);
        // The Document tile click sets `HotValues.filesPickerCallback` in place for the picks
        // below.
        picker.clickHandled(new VmIconFilePicker(R.drawable.icon_file_picker_file_white, R.string.document, R.drawable.gradient_pink, FilePickerType.Document));

        // 4096 bytes is 4 KB, above the 1 KB limit, so the file is rejected.
        HotValues.filesPickerCallback.onFilesPicked(List.of(Uri.fromFile(file("big.pdf", 4096))));
        assertTrue(picker.getSelectedFiles().isEmpty());

        // `a.pdf` is 766 bytes, under 1024, so it is accepted; `b.pdf` is over the one-file limit
        // and is dropped.
        HotValues.filesPickerCallback.onFilesPicked(List.of(Uri.fromFile(file("a.pdf", 766)), Uri.fromFile(file("b.pdf", 100))));
        assertEquals(1, picker.getSelectedFiles().size());
        assertEquals("a.pdf", picker.getSelectedFiles().get(0).file.getName());
        // 766 / 1024 ≈ 0.748, shown to two places as "0.75 KB".
        assertEquals("0.75 KB", picker.getSelectedFiles().get(0).size.getText().toString());
        // With the one-file limit reached, the tile layout is hidden.
        assertEquals(View.GONE, picker.filePickerLayout.getVisibility());
    }

    @Test
    public void closingAFileDropsItOrCancelsTheRunningUpload() throws IOException {
        FilePickerCustom picker = new FilePickerCustom(activity);
        root.addView(picker);
        // No limits set on this picker, so both files are kept.
        picker.clickHandled(new VmIconFilePicker(R.drawable.icon_file_picker_file_white, R.string.document, R.drawable.gradient_pink, FilePickerType.Document));
        HotValues.filesPickerCallback.onFilesPicked(List.of(Uri.fromFile(file("a.pdf", 10)), Uri.fromFile(file("b.pdf", 10))));
        int[] cancelled = {-1};
        // Records the row index that the picker passes when it cancels an upload.
        picker.cancelUploadFile = (result, index) -> cancelled[0] = (int) index;

        // The host makes the picker unclickable while it uploads.
        picker.setClickable(false);
        // While unclickable, closing row 1 cancels that row's upload and keeps both files.
        closeButton(picker, 1).performClick();
        assertEquals(1, cancelled[0]);
        assertEquals(2, picker.getSelectedFiles().size());

        picker.setClickable(true);
        // Once clickable again, closing row 0 removes `a.pdf`, leaving `b.pdf`.
        closeButton(picker, 0).performClick();
        assertEquals(1, picker.getSelectedFiles().size());
        assertEquals("b.pdf", picker.getSelectedFiles().get(0).file.getName());
    }

    private View closeButton(FilePickerCustom picker, int row) {
        // From a selected-file row, its first child is the line and the line's first child is the
        // close button.
        ViewGroup line = (ViewGroup) ((ViewGroup) picker.selectedFileLayout.getChildAt(row)).getChildAt(0);
        return line.getChildAt(0);
    }

    @Test
    public void customItemsKeepOnlyTheListedTilesWithTheirReplacements() {
        // As IBSExamFiles narrows the picker.
        FilePickerCustom picker = new FilePickerCustom(activity);
        // Document gets a replacement name and a zip MIME type; Image passes 0 as its name and no
        // MIME types.
        picker.customItem(Arrays.asList(
                new VmFilePickerCustomList(FilePickerType.Document, R.string.app_name, new String[]{"application/zip"}),
                new VmFilePickerCustomList(FilePickerType.Image, 0, new String[]{})));

        assertEquals(2, picker.items.size());
        assertEquals(FilePickerType.Document, picker.items.get(0).type);
        assertEquals(R.string.app_name, picker.items.get(0).name);
        assertEquals(Arrays.asList("application/zip"), Arrays.asList(picker.items.get(0).mimeTypes));
        // A name of 0 keeps the tile's default name, `R.string.image`.
        assertEquals(R.string.image, picker.items.get(1).name);
        // Only the two listed types get tiles in the layout.
        assertEquals(2, picker.filePickerLayout.getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPinchKeepsTheContentUnderTheFingers() {
        ZoomRecyclerView zoom = new ZoomRecyclerView(activity, null);
        // Receives the bitmap position at which the page's local point (600, 500) is drawn.
        float[] drawnAt = new float[2];
        zoom.setLayoutManager(new LinearLayoutManager(activity));
        zoom.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // A page as tall as the list, that notes where its point 600, 500 is drawn.
                View page = new View(parent.getContext()) {
                    @Override
                    protected void onDraw(Canvas canvas) {
                        drawnAt[0] = 600;
                        drawnAt[1] = 500;
                        // The canvas matrix maps the page's local coordinates to the bitmap's, so
                        // this yields the drawn position.
                        canvas.getMatrix().mapPoints(drawnAt);
                    }
                };
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        // The list is 1000 × 1000 px, so the single 1000 px page fills it.
        root.addView(zoom, new FrameLayout.LayoutParams(1000, 1000));
        idle(100);

        spreadTwoFingers(zoom);
        zoom.draw(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));

        // The pinch is centred at x 600, and x 600 must stay there within 1 px; only x is checked.
        assertEquals(600, drawnAt[0], 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapOnAZoomedAndPannedListReachesTheRowDrawnUnderTheFinger() {
        ZoomRecyclerView zoom = new ZoomRecyclerView(activity, null);
        // Holds, for each row position (taken from the row's tag), the matrix the row was last
        // drawn with; ten 100 px rows fill the 1000 px list.
        Matrix[] drawnWith = new Matrix[10];
        List<Integer> tapped = new ArrayList<>();
        zoom.setLayoutManager(new LinearLayoutManager(activity));
        zoom.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows 100 px tall that note the matrix they are drawn with.
                View row = new View(parent.getContext()) {
                    @Override
                    protected void onDraw(Canvas canvas) {
                        drawnWith[(int) getTag()] = canvas.getMatrix();
                    }
                };
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                row.setOnClickListener(v -> tapped.add((int) v.getTag()));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                holder.itemView.setTag(position);
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        root.addView(zoom, new FrameLayout.LayoutParams(1000, 1000));
        idle(100);

        // A pinch about x 600 zooms in and pans the content left.
        spreadTwoFingers(zoom);
        // Cancelling with both fingers ends the pinch, so the tap below is read as a new gesture.
        zoom.dispatchTouchEvent(pinch(MotionEvent.ACTION_CANCEL, 2, 700));
        // Drawing after the zoom records each visible row's current matrix.
        zoom.draw(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        int under = -1;
        for (int i = 0; i < drawnWith.length; i++) {
            Matrix toRow = new Matrix();
            float[] point = {600, 900};
            // Rows that were never drawn have no matrix; non-invertible matrices are skipped.
            if (drawnWith[i] == null || !drawnWith[i].invert(toRow)) continue;
            // Maps the screen point (600, 900) into the row's own coordinates; a local y in [0,
            // 100) means the row is drawn under that point.
            toRow.mapPoints(point);
            if (point[1] >= 0 && point[1] < 100) under = i;
        }

        // A single-finger down and up at (600, 900), each 16 ms after the previous event.
        zoom.dispatchTouchEvent(MotionEvent.obtain(0, eventTime += 16, MotionEvent.ACTION_DOWN, 600, 900, 0));
        zoom.dispatchTouchEvent(MotionEvent.obtain(0, eventTime += 16, MotionEvent.ACTION_UP, 600, 900, 0));
        idle(100);

        // Unzoomed, y 900 would be row 9.
        assertTrue(under >= 0 && under < 9);
        // The click must reach exactly the row drawn under the finger, and only once.
        assertEquals(Arrays.asList(under), tapped);
    }

    /**
     * Shared by `pinch` and the tap events so event times keep increasing across a test.
     */
    private long eventTime = 0;

    /** Two fingers either side of x 600 spread from 600 to 1400 px apart. */
    private void spreadTwoFingers(ZoomRecyclerView zoom) {
        // A half span of 300 puts the first finger at x 300 and, on the next event, the second at
        // x 900: 600 px apart.
        zoom.dispatchTouchEvent(pinch(MotionEvent.ACTION_DOWN, 1, 300));
        // The pointer index 1 is packed into the action, so it is the second finger that goes
        // down.
        zoom.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 300));
        // The span grows from 700 to 1400 in steps of 50, giving 15 move events with half spans
        // 350 to 700.
        for (int span = 700; span <= 1400; span += 50) {
            zoom.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 2, span / 2f));
        }
    }

    private MotionEvent pinch(int action, int fingers, float halfSpan) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Finger 0 goes at 600 − halfSpan and finger 1 at 600 + halfSpan, both at y 500; a
            // half span of 700 gives x −100 and 1300, outside the 1000 px view.
            coords[i].x = i == 0 ? 600 - halfSpan : 600 + halfSpan;
            coords[i].y = 500;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        eventTime += 16;
        // Down time 0, no meta or button state, unit precision, device 0, no edge flags,
        // touchscreen source and no flags.
        return MotionEvent.obtain(0, eventTime, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}
