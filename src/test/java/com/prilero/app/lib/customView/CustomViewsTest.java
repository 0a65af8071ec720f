package com.prilero.app.lib.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Views are built in code with the activity as context; no layout file is inflated.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private AppCompatActivity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        // Themed views are checked against PrileroThemeUtils.primaryColor, so the theme is applied
        // before any view is built.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // As BaseActivity does for every screen.
        PrileroThemeUtils.applyTheme(activity);
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    /**
     * Moves the main looper clock on by millis, running posted and delayed work such as shimmer
     * animations.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void textViewsTakeTheirAttributesAndTheTheme() {
        AttributeSet iconAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.text_icon_text, "Download")
                .addAttribute(R.attr.text_icon_src, "@drawable/icon_pass_white")
                .addAttribute(R.attr.text_icon_themeAble, "true")
                .build();
        // With text_icon_themeAble true, the text takes the theme's primary color instead of its
        // own.
        TextViewIcon icon = new TextViewIcon(activity, iconAttrs);
        assertEquals("Download", icon.getTextView().getText().toString());
        assertEquals(View.VISIBLE, icon.getIconView().getVisibility());
        assertEquals(PrileroThemeUtils.primaryColor, icon.getTextView().getCurrentTextColor());

        AttributeSet textAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.text_view_color, "#FF0000")
                .build();
        TextViewLm text = new TextViewLm(activity, textAttrs);
        // The "#FF0000" attribute is parsed to Color.RED.
        assertEquals(Color.RED, text.getCurrentTextColor());
    }

    @Test
    public void aThemedTextTakesTheThemeColorBackWhenAttachedUnlessThemingIsOff() {
        TextViewLm themed = new TextViewLm(activity);
        themed.setThemeAble(true);
        // This white is replaced by the theme color once the view is attached.
        themed.setTextColor(Color.WHITE);
        TextViewLm plain = new TextViewLm(activity);
        plain.setThemeAble(true);
        // Turning theming off again keeps the explicit white on attach.
        plain.setThemeAble(false);
        plain.setTextColor(Color.WHITE);
        // The theme color is applied on attach, so the checks come after addView.
        root.addView(themed);
        root.addView(plain);

        assertEquals(PrileroThemeUtils.primaryColor, themed.getCurrentTextColor());
        assertEquals(Color.WHITE, plain.getCurrentTextColor());
    }

    @Test
    public void dashboardCardShowsItsItemsThroughTextViewIcon() {
        DashboardSummaryViewCustom card = new DashboardSummaryViewCustom(activity);
        card.initItemTop(R.string.app_name, R.drawable.icon_pass_white, R.drawable.back_public_white_radius_10);

        assertEquals(activity.getString(R.string.app_name), card.itemTop.getTextView().getText().toString());
        assertEquals(View.VISIBLE, card.itemTop.getIconView().getVisibility());
        // The top item lays its icon and text out vertically.
        assertEquals(LinearLayout.VERTICAL, card.itemTop.layout.getOrientation());
    }

    @Test
    public void summaryShimmersItsItemsUntilTheDataArrives() {
        // As SaleFactorActivity fills its summary: three "?" items, then the data, then the stop.
        SummaryViewCustom summary = new SummaryViewCustom(activity);
        // Attached before the model is set so the shimmer can run.
        root.addView(summary);
        VmSummaryView vm = new VmSummaryView();
        vm.image_id = R.drawable.img_summary_sale_factor;
        vm.items.add(new VmSummaryItem("?", R.drawable.icon_map_location_primary));
        vm.items.add(new VmSummaryItem("?", R.drawable.icon_today_primary));
        summary.setViewModel(vm);
        idle(100);
        // While shimmering, item titles and layouts stay hidden.
        assertEquals(View.GONE, summary.itemTitles[0].getVisibility());
        assertEquals(View.GONE, summary.itemLayouts[2].getVisibility());

        // Positions count from 1: item 1 fills itemTitles[0] and item 2 fills itemTitles[1].
        summary.setTextItem(1, "Branch A");
        summary.setTextItem(2, "1403/01/05");
        summary.stopSummaryShimmer();
        // 1000 ms lets the stop finish before visibility is checked.
        idle(1000);
        assertEquals(View.VISIBLE, summary.itemTitles[0].getVisibility());
        assertEquals("Branch A", summary.itemTitles[0].getText().toString());
        assertEquals("1403/01/05", summary.itemTitles[1].getText().toString());
        // The search icon stays hidden while has_icon is false.
        assertEquals(View.GONE, summary.binding.customSummarySearchIconLy.getVisibility());

        int[] clicks = {0};
        vm.has_icon = true;
        vm.has_shimmer = false;
        // Setting the model again with has_icon true shows the icon; a listener set afterwards
        // still gets the click.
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

        toggle.setChecked(true);
        // Setting the state it already has does not notify; performClick flips to false and
        // notifies; the last setChecked(false) changes nothing, so [true, false] is heard.
        toggle.setChecked(true);
        toggle.performClick();
        toggle.setChecked(false);

        assertEquals(Arrays.asList(true, false), heard);
        assertFalse(toggle.isChecked());
    }

    /**
     * Writes a file of exactly the given number of bytes to the cache dir, so its size is known.
     */
    private File file(String name, int bytes) throws IOException {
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
        // Limits and an empty tile list are set before generateViewItems builds the views.
        picker.limitCount = 1;
        picker.items = new ArrayList<>();
        picker.limitSizeInKb = 1;
        picker.generateViewItems();
        root.addView(picker);
        // clickHandled installs HotValues.filesPickerCallback, which the test then calls as the
        // system picker would.
        picker.clickHandled(new VmIconFilePicker(R.drawable.icon_file_picker_file_white, R.string.document, R.drawable.gradient_pink, FilePickerType.Document));

        // 4096 bytes is 4 KB, over the 1 KB limit, so nothing is kept.
        HotValues.filesPickerCallback.onFilesPicked(List.of(Uri.fromFile(file("big.pdf", 4096))));
        assertTrue(picker.getSelectedFiles().isEmpty());

        // a.pdf, 766 bytes, fits under 1 KB; b.pdf is dropped because limitCount is 1. 766 / 1024
        // = 0.748, shown as "0.75 KB".
        HotValues.filesPickerCallback.onFilesPicked(List.of(Uri.fromFile(file("a.pdf", 766)), Uri.fromFile(file("b.pdf", 100))));
        assertEquals(1, picker.getSelectedFiles().size());
        assertEquals("a.pdf", picker.getSelectedFiles().get(0).file.getName());
        assertEquals("0.75 KB", picker.getSelectedFiles().get(0).size.getText().toString());
        assertEquals(View.GONE, picker.filePickerLayout.getVisibility());
    }

    @Test
    public void closingAFileDropsItOrCancelsTheRunningUpload() throws IOException {
        FilePickerCustom picker = new FilePickerCustom(activity);
        root.addView(picker);
        picker.clickHandled(new VmIconFilePicker(R.drawable.icon_file_picker_file_white, R.string.document, R.drawable.gradient_pink, FilePickerType.Document));
        // With default limits both 10-byte files are kept.
        HotValues.filesPickerCallback.onFilesPicked(List.of(Uri.fromFile(file("a.pdf", 10)), Uri.fromFile(file("b.pdf", 10))));
        int[] cancelled = {-1};
        // Receives the row index of the file whose close button was tapped.
        picker.cancelUploadFile = (result, index) -> cancelled[0] = (int) index;

        // The host makes the picker unclickable while it uploads.
        picker.setClickable(false);
        // While unclickable, close only reports the index to cancelUploadFile and the file stays
        // listed.
        closeButton(picker, 1).performClick();
        assertEquals(1, cancelled[0]);
        assertEquals(2, picker.getSelectedFiles().size());

        picker.setClickable(true);
        // Once clickable again, close removes the file; dropping row 0 leaves b.pdf.
        closeButton(picker, 0).performClick();
        assertEquals(1, picker.getSelectedFiles().size());
        assertEquals("b.pdf", picker.getSelectedFiles().get(0).file.getName());
    }

    /**
     * The close button is the first child of the first child of a selected-file row; a change to
     * that view tree breaks this lookup.
     */
    private View closeButton(FilePickerCustom picker, int row) {
        ViewGroup line = (ViewGroup) ((ViewGroup) picker.selectedFileLayout.getChildAt(row)).getChildAt(0);
        return line.getChildAt(0);
    }

    @Test
    public void customItemsKeepOnlyTheListedTilesWithTheirReplacements() {
        // As IBSExamFiles narrows the picker.
        FilePickerCustom picker = new FilePickerCustom(activity);
        // customItem replaces the default tiles with just the listed types, in list order.
        picker.customItem(Arrays.asList(
                new VmFilePickerCustomList(FilePickerType.Document, R.string.app_name, new String[]{"application/zip"}),
                new VmFilePickerCustomList(FilePickerType.Image, 0, new String[]{})));

        assertEquals(2, picker.items.size());
        assertEquals(FilePickerType.Document, picker.items.get(0).type);
        assertEquals(R.string.app_name, picker.items.get(0).name);
        assertEquals(Arrays.asList("application/zip"), Arrays.asList(picker.items.get(0).mimeTypes));
        // A name of 0 falls back to the type's own label, R.string.image.
        assertEquals(R.string.image, picker.items.get(1).name);
        // One tile view per listed item.
        assertEquals(2, picker.filePickerLayout.getChildCount());
    }
}
