/*
 * Shows how much space the app's saved files take for each of four types (video, image, audio,
 * document), draws the totals as a pie chart, and lets the user delete whole types or hand-picked
 * files. Data flows from FileManagerService.getAllSavedFilesWithSize into four category fields in
 * setCategoryFiles. drawStorageChart then builds one pie model per type and ticks every non-empty
 * type, and initCategoryTabs shows the file list for currentTab. The ticks add or remove slices,
 * and the clear-storage button deletes every type that is still ticked. Picking files opens a
 * delete bar that blocks tab changes until it is cancelled or applied. After any deletion the
 * whole chain reloads and listeners() runs again, so the click handlers capture the new category
 * objects.
 */
package com.prilero.app.activities.common.storageManagement;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityMemoryStorageBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.customView.chart.PieChartCustom;
import com.prilero.app.lib.dto.common.chart.VmPieModel;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.dto.common.filePicker.VmFileCategoryInfo;
import com.prilero.app.lib.dto.common.filePicker.VmFileInfo;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.FullyExpandedGridLayoutManager;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.fileViewer.IMultipleSelectListener;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.VibrationService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that manages stored files; it keeps all of its state in fields that are rebuilt on each
 * reload and cleared in release().
 */
public class MemoryStorageActivity extends BaseActivity {
    ActivityMemoryStorageBinding binding;
    String fileUnit = "";
    /**
     * Slice and tick colors parsed from color resources in initView; each type uses the same color
     * for its pie slice and its tick background.
     */
    int glassColor, videoColor, imageColor, audioColor, otherColor;
    PieChartCustom mPieChart;
    /**
     * Slices currently drawn in the chart; drawStorageChart rebuilds it, and the tick handlers
     * append to it or remove from it before passing it back to the chart.
     */
    List<VmPieModel> fileModelList = new ArrayList<>();
    /**
     * Created once per drawStorageChart call, so toggling a tick re-adds or removes these same
     * instances instead of building new ones.
     */
    VmPieModel videoModel, imageModel, audioModel, otherModel;
    /**
     * Never null after setCategoryFiles; each reload replaces them, which is why handlers bound to
     * the old objects must be registered again.
     */
    VmFileCategoryInfo videoCat, imageCat, audioCat, otherCat;
    List<VmFileCategoryInfo> filesWithSizes = new ArrayList<>();
    FilePickerType currentTab;
    /**
     * Last file position tapped in the image grid; the grid scrolls back to it after a rebuild,
     * and the files viewer also receives it.
     */
    int currentPos;
    /**
     * False while any files are picked for deletion, so the user cannot switch tabs away from the
     * pending selection.
     */
    boolean allowedChangeTab = true;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity, which here is the main thread.
     */
    private final Handler handler = new Handler();
    private Runnable clearStorageTextRunnable; // Keep a reference to stop it later

    @Override
    protected void onDestroy() {
        // Cancels the pending button-text task and detaches views before the superclass tears the
        // activity down.
        release();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMemoryStorageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be set before getFilesInStorage, because drawStorageChart ends in
        // initCategoryTabs(currentTab), which opens the image tab first.
        currentTab = FilePickerType.Image;
        currentPos = 0;
        initView();
        getFilesInStorage();

        // Runs after getFilesInStorage, because manageItemListener captures the category objects
        // that exist at this moment, and they are only non-null once setCategoryFiles has run.
        listeners();

    }

    private void initView() {
        View toolbar = findViewById(R.id.toolbar);
        // The toolbar title is a fixed string rather than a string resource; the last field
        // inherited from BaseActivity is set here.
        toolbarService = new ToolbarService(activity, toolbar, 0, 0, "مدیریت حافظه");

        // Adds 20dp of bottom clip padding to the scroll view so the last row can scroll clear of
        // the edge.
        PublicService.setClipPadding(binding.scrollView, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
        toolbarService.editContentLayout.setVisibility(View.VISIBLE);
        toolbarService.editContent.setImageResource(R.drawable.icon_storage_sd_white);
        toolbarService.editContentWord.setText(R.string.storage);
        mPieChart = findViewById(R.id.memory_usage_file_chart);
        // Color resources are read as strings and parsed, so each resource must resolve to a
        // parseable hex color or parseColor throws.
        videoColor = Color.parseColor(getString(R.color.orange));
        imageColor = Color.parseColor(getString(R.color.purple));
        audioColor = Color.parseColor(getString(R.color.blue));
        otherColor = Color.parseColor(getString(R.color.green_1));
        glassColor = Color.parseColor(getString(R.color.transparent));

        PublicService.setRippleEffect(binding.memoryUsageClearCacheBtn);
        PublicService.setRippleEffect(binding.memoryUsageDeleteFileApply);
        PublicService.setRippleEffect(binding.memoryUsageDeleteFileCancel);

        // Staggers the entrance of the four rows' ticks, labels, sizes and tab layouts, all in the
        // same video, image, audio, other order.
        AnimationService.moveViewsSequentially(250, DirectionTypes.LEFT, binding.memoryUsageVideoItemTick, binding.memoryUsageImageItemTick, binding.memoryUsageAudioItemTick, binding.memoryUsageOtherItemTick);
        AnimationService.moveViewsSequentially(250, DirectionTypes.LEFT, binding.memoryUsageVideoItemText, binding.memoryUsageImageItemText, binding.memoryUsageAudioItemText, binding.memoryUsageOtherItemText);
        AnimationService.moveViewsSequentially(250, DirectionTypes.RIGHT, binding.memoryUsageVideoItemSize, binding.memoryUsageImageItemSize, binding.memoryUsageAudioItemSize, binding.memoryUsageOtherItemSize);
        AnimationService.moveViewsSequentially(250, DirectionTypes.UP, binding.memoryUsageVideoCategoryLayout, binding.memoryUsageImageCategoryLayout, binding.memoryUsageAudioCategoryLayout, binding.memoryUsageFileCategoryLayout);

    }

    /**
     * Registers every click handler on the current category objects; it is called again after each
     * deletion because reloading replaces those objects.
     */
    private void listeners() {
        // Category item tick clicks
        manageItemListener(binding.memoryUsageAudioItemTick, audioCat, audioColor);
        manageItemListener(binding.memoryUsageVideoItemTick, videoCat, videoColor);
        manageItemListener(binding.memoryUsageImageItemTick, imageCat, imageColor);
        manageItemListener(binding.memoryUsageOtherItemTick, otherCat, otherColor);

        // The non-short-circuit & still checks both conditions: tabs switch only when no deletion
        // is pending and the tapped tab is not already open.
        binding.memoryUsageVideoCategoryLayout.setOnClickListener(view -> {
            if (allowedChangeTab & currentTab != FilePickerType.Video) {
                currentTab = FilePickerType.Video;
                initCategoryTabs(currentTab);
            }
        });

        binding.memoryUsageAudioCategoryLayout.setOnClickListener(view -> {
            if (allowedChangeTab & currentTab != FilePickerType.Audio) {
                currentTab = FilePickerType.Audio;
                initCategoryTabs(currentTab);
            }
        });
        binding.memoryUsageImageCategoryLayout.setOnClickListener(view -> {
            if (allowedChangeTab & currentTab != FilePickerType.Image) {
                currentTab = FilePickerType.Image;
                initCategoryTabs(currentTab);
            }
        });
        binding.memoryUsageFileCategoryLayout.setOnClickListener(view -> {
            if (allowedChangeTab & currentTab != FilePickerType.Document) {
                currentTab = FilePickerType.Document;
                initCategoryTabs(currentTab);
            }
        });

        // Does nothing while storage or the chart is empty; otherwise, on confirmation, it deletes
        // only the types whose tick is still selected, so unticking a slice keeps that type's
        // files.
        binding.memoryUsageClearCacheBtn.setOnClickListener(view -> {
            if (!filesWithSizes.isEmpty() && !fileModelList.isEmpty()) {
                AlertDialogService.alertYesNo(context, "حذف فایل", "آیا برای حذف تمامی فایل های ذخیره شده اطمینان دارید؟", new IAlertYesNo() {
                    @Override
                    public void onAccept(Boolean isOk, Object item) {
                        // Clear storage
                        if (videoCat.isSelected) {
                            FileManagerService.deleteFilesByType(context, videoCat.getType());
                        }
                        if (audioCat.isSelected) {
                            FileManagerService.deleteFilesByType(context, audioCat.getType());
                        }
                        if (imageCat.isSelected) {
                            FileManagerService.deleteFilesByType(context, imageCat.getType());
                        }
                        if (otherCat.isSelected) {
                            FileManagerService.deleteFilesByType(context, otherCat.getType());
                        }
                        VibrationService.vibrateSingle(context);
                        // Reloads sizes and the chart, then rebinds the listeners so the ticks
                        // toggle the fresh category objects rather than the deleted ones.
                        getFilesInStorage();
                        listeners();
                    }

                    @Override
                    public void onCancel(Boolean isCancel, Object item) {
                    }
                });
            }
        });

    }

    /**
     * Binds a tick to one category instance; a category with zero size ignores taps, so an empty
     * type can never be added to the chart.
     */
    private void manageItemListener(ShapeableImageView itemTick, VmFileCategoryInfo category, int color) {
        itemTick.setOnClickListener(view -> {
            // Deselecting clears the tick and removes the slice; selecting colors the tick and
            // appends the slice. Either way the button text is refreshed to the new chart sum.
            if (category.getTotalSizeKb() > 0) {
                if (category.isSelected) {
                    category.isSelected = false;
                    itemTick.setBackground(null);
                    removeCategoryFromChart(category);
                } else {
                    category.setSelected();
                    itemTick.setBackgroundColor(color);
                    addCategoryToChart(category);
                }
                setClearStorageBtnText();
            }
        });
    }

    /**
     * Single reload entry point used at start and after every deletion: it fetches sizes, maps
     * them to categories, then redraws the chart and lists.
     */
    private void getFilesInStorage() {
        filesWithSizes = new ArrayList<>();
        filesWithSizes = FileManagerService.getAllSavedFilesWithSize(context);
        setCategoryFiles();
        drawStorageChart();
    }

    private void setCategoryFiles() {
        // Starts from four empty categories so a type with no stored files still yields a
        // zero-size object instead of null.
        imageCat = new VmFileCategoryInfo(FilePickerType.Image);
        videoCat = new VmFileCategoryInfo(FilePickerType.Video);
        audioCat = new VmFileCategoryInfo(FilePickerType.Audio);
        otherCat = new VmFileCategoryInfo(FilePickerType.Document);

        // Each entry replaces the default of its type; if a type appears twice, the later entry
        // wins, and entries of any other type are ignored.
        for (VmFileCategoryInfo category : filesWithSizes) {
            switch (category.getType()) {
                case Image:
                    imageCat = category;
                    break;
                case Video:
                    videoCat = category;
                    break;
                case Audio:
                    audioCat = category;
                    break;
                case Document:
                    // Documents are kept in otherCat, while their pie model uses
                    // FilePickerType.Other, which is the mismatch removeCategoryFromChart has to
                    // handle.
                    otherCat = category;
                    break;
            }
        }
    }

    private void drawStorageChart() {
        // The chart is cleared first, so repeated reloads never stack old slices on top of new
        // ones.
        mPieChart.clearChart();
        mPieChart.setShowSumValue(true);
        mPieChart.setInnerValueUnit(getString(R.string.kylo_byte));
        // All four models are built even for empty types, so addCategoryToChart always has an
        // instance to add.
        videoModel = new VmPieModel(FilePickerType.Video, videoCat.getTotalSizeKb(), videoColor);
        imageModel = new VmPieModel(FilePickerType.Image, imageCat.getTotalSizeKb(), imageColor);
        audioModel = new VmPieModel(FilePickerType.Audio, audioCat.getTotalSizeKb(), audioColor);
        otherModel = new VmPieModel(FilePickerType.Other, otherCat.getTotalSizeKb(), otherColor);

        fileModelList = new ArrayList<>();
        // Only types with a positive size enter the chart and are ticked and marked selected; for
        // example, sizes of 0, 500, 0 and 20 KB give two slices, image and other.
        if (videoCat.getTotalSizeKb() > 0) {
            fileModelList.add(videoModel);
            binding.memoryUsageVideoItemTick.setBackgroundColor(videoColor);
            videoCat.setSelected();

        } else {
            binding.memoryUsageVideoItemTick.setBackground(null);
        }
        if (imageCat.getTotalSizeKb() > 0) {
            fileModelList.add(imageModel);
            binding.memoryUsageImageItemTick.setBackgroundColor(imageColor);
            imageCat.setSelected();
        } else {
            binding.memoryUsageImageItemTick.setBackground(null);
        }
        if (audioCat.getTotalSizeKb() > 0) {
            fileModelList.add(audioModel);
            binding.memoryUsageAudioItemTick.setBackgroundColor(audioColor);
            audioCat.setSelected();

        } else {
            binding.memoryUsageAudioItemTick.setBackground(null);
        }
        if (otherCat.getTotalSizeKb() > 0) {
            fileModelList.add(otherModel);
            binding.memoryUsageOtherItemTick.setBackgroundColor(otherColor);
            otherCat.setSelected();
        } else {
            binding.memoryUsageOtherItemTick.setBackground(null);
        }
        // Hands the finished slice list to the chart; the button text reads its sum only later,
        // through the delayed runnable.
        mPieChart.setItemList(fileModelList);
        initCategoryItems();
    }

    /**
     * Shows each type's formatted total, refreshes the button text, and reopens the current tab so
     * the file list matches the reloaded data.
     */
    private void initCategoryItems() {
        binding.memoryUsageAudioItemSize.setText(Utils.fileSizeFormat(audioCat.getTotalSizeKb()));
        binding.memoryUsageImageItemSize.setText(Utils.fileSizeFormat(imageCat.getTotalSizeKb()));
        binding.memoryUsageVideoItemSize.setText(Utils.fileSizeFormat(videoCat.getTotalSizeKb()));
        binding.memoryUsageOtherItemSize.setText(Utils.fileSizeFormat(otherCat.getTotalSizeKb()));
        setClearStorageBtnText();
        initCategoryTabs(currentTab);
    }

    /**
     * Resets all four tabs to the border color and hides both lists, then highlights the chosen
     * tab. Images use the grid recycler, while audio, video and documents use the files viewer.
     */
    private void initCategoryTabs(FilePickerType type) {
        setDefaultCategoryTabs();
        switch (type) {
            case Image:
                setTabViewStyle(binding.memoryUsageImageCategoryIcon, binding.memoryUsageImageCategoryText, binding.memoryUsageImageCategoryLine, R.drawable.icon_storage_image_unselected, PrileroThemeUtils.primaryColor);
                createImageList(imageCat);
                break;
            case Audio:
                setTabViewStyle(binding.memoryUsageAudioCategoryIcon, binding.memoryUsageAudioCategoryText, binding.memoryUsageAudioCategoryLine, R.drawable.icon_storage_music_unselected, PrileroThemeUtils.primaryColor);
                createFilesViewer(audioCat);
                break;
            case Video:
                setTabViewStyle(binding.memoryUsageVideoCategoryIcon, binding.memoryUsageVideoCategoryText, binding.memoryUsageVideoCategoryLine, R.drawable.icon_storage_video_unselected, PrileroThemeUtils.primaryColor);
                createFilesViewer(videoCat);
                break;
            case Document:
                setTabViewStyle(binding.memoryUsageFileCategoryIcon, binding.memoryUsageFileCategoryText, binding.memoryUsageFileCategoryLine, R.drawable.icon_storage_file_unselected, PrileroThemeUtils.primaryColor);
                createFilesViewer(otherCat);
                break;
        }
    }

    /**
     * Hides both the grid and the viewer, so exactly one of them is shown again by the branch that
     * follows in initCategoryTabs.
     */
    private void setDefaultCategoryTabs() {
        setTabViewStyle(binding.memoryUsageVideoCategoryIcon, binding.memoryUsageVideoCategoryText, binding.memoryUsageVideoCategoryLine, R.drawable.icon_storage_video_unselected, PrileroThemeUtils.borderColor);
        setTabViewStyle(binding.memoryUsageAudioCategoryIcon, binding.memoryUsageAudioCategoryText, binding.memoryUsageAudioCategoryLine, R.drawable.icon_storage_music_unselected, PrileroThemeUtils.borderColor);
        setTabViewStyle(binding.memoryUsageImageCategoryIcon, binding.memoryUsageImageCategoryText, binding.memoryUsageImageCategoryLine, R.drawable.icon_storage_image_unselected, PrileroThemeUtils.borderColor);
        setTabViewStyle(binding.memoryUsageFileCategoryIcon, binding.memoryUsageFileCategoryText, binding.memoryUsageFileCategoryLine, R.drawable.icon_storage_file_unselected, PrileroThemeUtils.borderColor);
        binding.memoryUsageFilesRecycler.setVisibility(View.GONE);
        binding.memoryUsageFilesViewer.setVisibility(View.GONE);

        binding.memoryUsageVideoCategoryText.setMarquee();
        binding.memoryUsageAudioCategoryText.setMarquee();
        binding.memoryUsageImageCategoryText.setMarquee();
        binding.memoryUsageFileCategoryText.setMarquee();
    }

    /**
     * The divider takes the given color only when that color is primaryColor; any other color
     * gives an iconColor divider. For example, borderColor text gets an iconColor line.
     */
    private void setTabViewStyle(ImageView icon, TextViewLm text, MaterialDivider line, int iconId, int color) {
        PublicService.setColorVector(icon, iconId, color);
        text.setTextColor(color);
        line.setDividerColor(color != PrileroThemeUtils.primaryColor ? PrileroThemeUtils.iconColor : color);
    }

    /**
     * Appends at the end, so a slice that is removed and then re-added moves to the last position
     * in the chart order.
     */
    private void addCategoryToChart(VmFileCategoryInfo category) {
        switch (category.getType()) {
            case Image:
                fileModelList.add(imageModel);
                mPieChart.setItemList(fileModelList);
                break;
            case Video:
                fileModelList.add(videoModel);
                mPieChart.setItemList(fileModelList);
                break;
            case Audio:
                fileModelList.add(audioModel);
                mPieChart.setItemList(fileModelList);
                break;
            case Document:
                fileModelList.add(otherModel);
                mPieChart.setItemList(fileModelList);
                break;
        }
    }

    /**
     * Removes only the first matching slice and then stops. A Document category must match the
     * model typed Other, since drawStorageChart builds otherModel with FilePickerType.Other.
     */
    private void removeCategoryFromChart(VmFileCategoryInfo category) {
        for (int i = 0; i < fileModelList.size(); i++) {

            if ((category.getType() == FilePickerType.Document && fileModelList.get(i).getFileType() == FilePickerType.Other) || category.getType() == fileModelList.get(i).getFileType()) {
                fileModelList.remove(i);
                mPieChart.setItemList(fileModelList);
                break;
            }
        }
    }

    /**
     * Builds viewer items from the category's files and enables multi-select; the viewer receives
     * currentPos along with the items.
     */
    private void createFilesViewer(VmFileCategoryInfo category) {
        List<VmFileItem> items = new ArrayList<>();
        for (VmFileInfo file : category.getFiles()) {
            items.add(new VmFileItem(file.file.getName(), file.file.getAbsolutePath(), true, ""));
        }
        binding.memoryUsageFilesViewer.isShowMultipleSelect = true;
        binding.memoryUsageFilesViewer.currentPos = currentPos;
        binding.memoryUsageFilesViewer.setMultipleFiles(items);
        binding.memoryUsageFilesViewer.setVisibility(View.VISIBLE);

        binding.memoryUsageFilesViewer.setOnDeleteItemListener(new ICallbackResult() {
            @Override
            public void onResult(Boolean isOk, Object item) {
                // The toast appears whenever the callback passes a non-null item.
                if ((Integer) item != null) {
                    ToastService.info(context.getString(R.string.delete_file_success), getApplicationContext());
                }
            }
        });

        binding.memoryUsageFilesViewer.setOnMultipleSelectListener(new IMultipleSelectListener() {
            @Override
            public void onSelect(ImageView icon, int position) {
                // The reported position is used as an index into category.files, so the viewer's
                // items must keep the same order as that list.
                selectItem(icon, category.files.get(position), category);
            }
        });
    }

    /**
     * Clears every file's selected flag before binding, so the grid always opens with no ticks
     * shown.
     */
    private void createImageList(VmFileCategoryInfo category) {
        binding.memoryUsageFilesRecycler.setVisibility(View.VISIBLE);
        resetFileSelected(category);
        PublicPagingAdapter<VmFileInfo> adapter = new PublicPagingAdapter<>(category.getFiles(), R.layout.custom_memory_storage_file_item, (view, item, position) -> {
            ImageView itemPic = view.findViewById(R.id.memory_storage_item_image);
            ImageView itemTick = view.findViewById(R.id.memory_storage_item_tick);
            ConstraintLayout itemTickLayout = view.findViewById(R.id.memory_storage_item_tick_layout);
            TextViewLm itemText = view.findViewById(R.id.memory_storage_item_size);

            String url = item.file.getAbsolutePath();
            Utils.loadPic(url, itemPic, null);
            itemText.setText(Utils.fileSizeFormat(item.sizeKb));
            // Tapping the tick area selects or deselects the file and remembers its position for
            // scrolling, while tapping anywhere else on the item opens the file.
            itemTickLayout.setOnClickListener(view1 -> {
                currentPos = position;
                selectItem(itemTick, item, category);
            });

            view.setOnClickListener(view12 -> FileManagerService.showFile(context, item.file.getAbsolutePath()));

            // Posted for every bound item; it disables the recycler's own scrolling so the outer
            // scroll view handles scrolling. The null check covers a post that runs after
            // release().
            postUi(() -> {
                if (binding != null) {
                    binding.memoryUsageFilesRecycler.setScrollingEnabled(false);
                }
            });

        }, binding.memoryUsageFilesRecycler, null, 10);
        // Uses one column when the view type at position 0 is 0, and three columns otherwise.
        binding.memoryUsageFilesRecycler.setLayoutManager(new FullyExpandedGridLayoutManager(context, adapter.getItemViewType(0) == 0 ? 1 : 3));
        binding.memoryUsageFilesRecycler.setAdapter(adapter);
        //Scroll to selected image
        binding.memoryUsageFilesRecycler.smoothScrollToPosition(currentPos);
    }

    /**
     * Only the per-file flags are reset here; selectedFiles is left alone, which is why the cancel
     * handler replaces that list separately.
     */
    private void resetFileSelected(VmFileCategoryInfo category) {
        for (VmFileInfo file : category.files) {
            file.isSelected = false;
        }
    }

    /**
     * Toggles one file in category.selectedFiles and swaps its icon. Every call then rebinds the
     * cancel and apply buttons so they act on this category.
     */
    private void selectItem(ImageView icon, VmFileInfo file, VmFileCategoryInfo category) {
        if (file.isSelected) {
            file.isSelected = false;
            icon.setImageResource(R.drawable.icon_circle_border);
            // Remove from selected files
            for (int i = 0; i < category.selectedFiles.size(); i++) {
                if (file.file.equals(category.selectedFiles.get(i).file)) {
                    category.selectedFiles.remove(i);
                    break;
                }
            }
        } else {
            file.isSelected = true;
            icon.setImageResource(R.drawable.icon_tick_green_white);
            category.selectedFiles.add(file);
        }
        checkDeleteFileLayout(category);
        // Cancel empties the selection, unlocks the tabs and rebuilds the current list so every
        // icon returns to the unselected state.
        binding.memoryUsageDeleteFileCancel.setOnClickListener(view -> {
            category.selectedFiles = new ArrayList<>();
            resetFileSelected(category);
            checkDeleteFileLayout(category);
            allowedChangeTab = true;
            if (category.getType() == FilePickerType.Image) {
                createImageList(category);
            } else {
                createFilesViewer(category);
            }
        });
        // The debounce wrapper keeps a quick double tap from opening two confirmation dialogs.
        binding.memoryUsageDeleteFileApply.setOnClickListener(new DebounceClickListenerHelpers(v -> AlertDialogService.alertYesNo(context, "حذف فایل", "آیا برای حذف فایل های انتخاب شده اطمینان دارید؟", new IAlertYesNo() {

            @Override
            public void onAccept(Boolean isOk, Object item) {
                // Counts only deletions that report success. For example, with three files picked
                // and one failure, the toast reports 2.
                int deletedFile = 0;
                for (VmFileInfo file : category.selectedFiles) {
                    if (FileManagerService.deleteFile(file.file)) {
                        deletedFile++;
                    }
                }
                VibrationService.vibrateSingle(context);

                ToastService.success(deletedFile + getString(R.string.success_delete_file), getApplicationContext());
                // The selection is emptied before the reload so checkDeleteFileLayout hides the
                // bar; listeners() then rebinds to the reloaded categories.
                category.selectedFiles = new ArrayList<>();

                checkDeleteFileLayout(category);
                getFilesInStorage();
                listeners();

                allowedChangeTab = true;
            }

            @Override
            public void onCancel(Boolean isCancel, Object item) {
            }
        })));
    }

    /**
     * The delete bar is visible and tabs are locked exactly while the selection is non-empty;
     * emptying it unlocks the tabs again.
     */
    private void checkDeleteFileLayout(VmFileCategoryInfo category) {
        if (!category.selectedFiles.isEmpty()) {
            binding.memoryUsageDeleteFileCount.setText(category.selectedFiles.size() + " فایل");
            // Shows the selection's summed size, for example 120 KB plus 380 KB gives 500 passed
            // to fileSizeFormat.
            binding.memoryUsageDeleteFileSize.setText(Utils.fileSizeFormat(calcTotalSize(category.selectedFiles)));
            binding.memoryUsageDeleteFileLayout.setVisibility(View.VISIBLE);
            allowedChangeTab = false;
        } else {
            binding.memoryUsageDeleteFileLayout.setVisibility(View.GONE);
            allowedChangeTab = true;
        }
    }

    /**
     * Sums sizeKb as a long; an empty list returns 0.
     */
    private long calcTotalSize(List<VmFileInfo> files) {
        long size = 0;
        for (VmFileInfo file : files) {
            size += file.sizeKb;
        }
        return size;
    }

    /**
     * Debounces the button text: each call cancels any pending update and schedules a new one 250
     * ms later, so several quick tick toggles produce one update. The text reads the chart's
     * current sum, and an empty sum is shown as 0.
     */
    private void setClearStorageBtnText() {
        // Cancel the previous task if it's still running
        if (clearStorageTextRunnable != null) {
            handler.removeCallbacks(clearStorageTextRunnable);
        }

        // Create the new task and schedule it
        clearStorageTextRunnable = new Runnable() {
            @Override
            public void run() {
                // The delay means this can run after release() has nulled the fields, so both are
                // checked before use.
                if (binding != null && mPieChart != null) {
                    String sumVal = mPieChart.getInnerValueString();
                    if (sumVal.isEmpty()) {
                        binding.memoryUsageClearCacheBtn.setText("پاک کردن حافظه موقت: 0");
                    } else {
                        binding.memoryUsageClearCacheBtn.setText("پاک کردن حافظه موقت: " + sumVal);
                    }
                }
            }
        };

        handler.postDelayed(clearStorageTextRunnable, 250);
    }


    /**
     * Each cleanup step has its own try block, so one failure does not skip the rest. The pending
     * runnable is cancelled before binding is nulled.
     */
    private void release() {
        try {
            if (clearStorageTextRunnable != null) {
                handler.removeCallbacks(clearStorageTextRunnable);
                clearStorageTextRunnable = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        try {
            if (toolbarService != null) {
                toolbarService.release();
                toolbarService = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        try {
            // Detaching the adapter and layout manager drops the grid's references to the bound
            // item views and their click lambdas.
            if (binding != null) {
                binding.memoryUsageFilesRecycler.setAdapter(null);
                binding.memoryUsageFilesRecycler.setLayoutManager(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        try {
            if (binding != null) {
                binding.memoryUsageFilesViewer.setOnMultipleSelectListener(null);
                binding.memoryUsageFilesViewer.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        try {
            if (binding != null) {
                // Clears every handler that listeners(), manageItemListener and selectItem set,
                // since each of them captures this activity.
                binding.memoryUsageVideoCategoryLayout.setOnClickListener(null);
                binding.memoryUsageAudioCategoryLayout.setOnClickListener(null);
                binding.memoryUsageImageCategoryLayout.setOnClickListener(null);
                binding.memoryUsageFileCategoryLayout.setOnClickListener(null);
                binding.memoryUsageClearCacheBtn.setOnClickListener(null);
                binding.memoryUsageDeleteFileApply.setOnClickListener(null);
                binding.memoryUsageDeleteFileCancel.setOnClickListener(null);
                binding.memoryUsageVideoItemTick.setOnClickListener(null);
                binding.memoryUsageAudioItemTick.setOnClickListener(null);
                binding.memoryUsageImageItemTick.setOnClickListener(null);
                binding.memoryUsageOtherItemTick.setOnClickListener(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        try {
            if (mPieChart != null) {
                mPieChart.clearChart();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        try {
            if (fileModelList != null) {
                fileModelList.clear();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        try {
            if (filesWithSizes != null) {
                filesWithSizes.clear();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Null references to prevent memory leaks
        videoModel = null;
        imageModel = null;
        audioModel = null;
        otherModel = null;

        videoCat = null;
        imageCat = null;
        audioCat = null;
        otherCat = null;

        fileModelList = null;
        filesWithSizes = null;
        mPieChart = null;
        binding = null;
    }
}
