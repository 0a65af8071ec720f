/*
 * Shows a row of tappable tiles for picking video, image, audio, document or camera files, and
 * hands the chosen files to the host through public listener fields. init fills items, builds two
 * stacked containers, draws the tiles and attaches a headless FilePickerFragment that it finds or
 * adds by tag in the host FragmentActivity. A tap stores selectedFileType and asks that fragment
 * to pick files. Returned URIs become Files and are size-checked for private chats. Images and
 * videos are then compressed in the background, while other types are passed on as they are. The
 * four listeners are called without null checks, so they must be set before a pick returns;
 * release clears them.
 */
package com.prilero.app.lib.customView.messaging;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;
import com.prilero.app.R;
import com.prilero.app.fragments.filePicker.FilePickerFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.AudioRecorderCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.filePicker.VmIconFilePicker;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.enums.MessageTypes;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.FileCompressService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.messaging.MessagingService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MsgFilePickerCustom extends LinearLayout {
    /**
     * Tag used to add the picker fragment, so a second instance in the same activity finds and
     * reuses the existing fragment instead of adding another.
     */
    private static final String TAG_FRAGMENT = "FilePickerHelperFragment";
    /**
     * Set in init from getContext(), and used for every child view, string and toast.
     */
    Context context;
    private FilePickerFragment fragment;
    LinearLayout selectedFileLayout;
    LinearLayout filePickerLayout;
    LinearLayout recordingLayout;
    /**
     * Called as (true, index) each time one video finishes compressing.
     */
    public ICallbackResult progressOnSuccessListener;
    /**
     * Receives (true, percent) while a video is being compressed.
     */
    public ICallbackResult progressCompressFileListener;
    /**
     * Receives (true, List<File>) with the final files: compressed images, compressed video
     * outputs, the raw files of other types, or a one-item list holding a recording.
     */
    public ICallbackResult selectedFilePickerListener;
    /**
     * Called before delivery as (true, n), where n is the number of files about to be compressed,
     * or 0 when nothing will be compressed.
     */
    public ICallbackResult startCompressFileListener;

    public int remainingFile = 0;
    VmIconFilePicker audioRecorderIcon;
    AudioRecorderCustom recorder = null;
    /**
     * When true, createItemFilePicker puts the Audio and Record tiles into the shared
     * recordingLayout column, and generateViewItems gives every tile top padding.
     */
    boolean isShowRecorder = false;
    /**
     * When true, the recorder is created with false as its second argument, and after a recording
     * or a cancel it is neither hidden nor removed.
     */
    public boolean isJustRecorder = false;
    public int limitSizeInKb;

    public MsgFilePickerCustom(Context context) {
        super(context);
        init();
    }

    public MsgFilePickerCustom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MsgFilePickerCustom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MsgFilePickerCustom(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public List<ImageView> cancels = new ArrayList<>();
    /**
     * Tile models that generateViewItems draws in order; init adds five of them.
     */
    public List<VmIconFilePicker> items = new ArrayList<>();
    /**
     * Runs from every constructor after the field initializers, so items already exists. The order
     * matters: mainLayoutSetting creates filePickerLayout, which generateViewItems clears and
     * fills.
     */
    public void init(){
        context = this.getContext();
        items.add(new VmIconFilePicker(R.drawable.icon_file_picker_video_white
                ,R.string.video,R.drawable.gradient_purple, FilePickerType.Video));
        items.add(new VmIconFilePicker(R.drawable.icon_file_picker_image_white
                ,R.string.image,R.drawable.gradient_orange, FilePickerType.Image));
        items.add(new VmIconFilePicker(R.drawable.icon_file_picker_music_white
                ,R.string.audio,R.drawable.gradient_green, FilePickerType.Audio));
        items.add(new VmIconFilePicker(R.drawable.icon_file_picker_file_white
                ,R.string.document,R.drawable.gradient_pink, FilePickerType.Document));
        items.add(new VmIconFilePicker(R.drawable.icon_file_picker_camera_white
                ,R.string.camera,R.drawable.gradient_blue, FilePickerType.Camera));
        // The record tile is built but not added to items, so the default row shows only the five
        // picker tiles.
        audioRecorderIcon = new VmIconFilePicker(R.drawable.icon_microphone_white
                ,R.string.audio_recording,R.drawable.gradient_cyan, FilePickerType.Record);

        mainLayoutSetting();
        generateViewItems();
        pickerLauncher();
    }

    /**
     * Set by clickHandled before the picker opens, and read when results arrive to choose the
     * compression path; a Camera pick is rewritten to Image or Video.
     */
    public FilePickerType selectedFileType;
    /**
     * Because init calls this, building the view with a context that is not a FragmentActivity
     * throws IllegalStateException at construction time.
     */
    public void pickerLauncher() {
        if (context instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            fragment = (FilePickerFragment) fragmentManager.findFragmentByTag(TAG_FRAGMENT);
            if (fragment == null) {
                fragment = new FilePickerFragment(context);
                // commit() is asynchronous, so the fragment attaches on a later main-thread pass;
                // the callback is still set on this instance right away.
                fragmentManager.beginTransaction().add(fragment, TAG_FRAGMENT).commit();
            }
            // Runs once per pick with the chosen URIs: each is converted to a File and checked,
            // then the whole list takes one of three paths chosen by selectedFileType.
            fragment.setFilesPickerCallback(uriList -> {
                List<File> files = new ArrayList<>();

                for (Uri r : uriList) {
                    try {
                        File f = PublicService.uriToFile(r, context);

                        // In a private chat, one file over pv_max_file_size_kb aborts the whole
                        // pick: a toast is shown and return leaves the callback, so files already
                        // collected are dropped and no listener fires. For example, with a 1024 KB
                        // limit, a 1,572,864-byte file gives 1536.0 > 1024 and stops. A missing
                        // file returns -1 and passes.
                        if (MessagingService.selectedChatHomeItem.item_type == MessageTypes.PrivateChat &&
                                getFileSizeInKB(f) > MessagingService.homeItemData.settings.pv_max_file_size_kb) {
                            // The message uses the "one file" wording when more than one URI was
                            // picked.
                            String type = uriList.size() > 1 ? context.getString(R.string.one_file) : context.getString(R.string.file);
                            ToastService.error(context.getString(R.string.size) + " " + type + " " + context.getString(R.string.more_allowed_size), context);
                            return;
                        }

                        files.add(f);
                    } catch (Exception e) {
                        Log.d("===", "pickerLauncherMultiple Error line 420: " + e.getMessage());
                    }
                }

                // A camera capture is reclassified by the MIME type of the first file: a type
                // containing "image" takes the image path, and anything else, including an empty
                // list or a null type, takes the video path.
                if (selectedFileType == FilePickerType.Camera) {
                    String f_mime = FileManagerService.getMimeTypeFromUrl(files.isEmpty() ? "" : files.get(0).getAbsolutePath());

                    if (f_mime != null && f_mime.contains("image")) {
                        selectedFileType = FilePickerType.Image;
                    } else {
                        selectedFileType = FilePickerType.Video;
                    }
                }
                if (selectedFileType == FilePickerType.Image) {
                    // Images are compressed with 50 and 70 passed to FileCompressService; only
                    // onSuccess forwards the compressed list, and onError calls nothing.
                    startCompressFileListener.onResult(true, files.size());
                    FileCompressService.compressImagesAsync(
                            context,
                            files,
                            50,
                            70,
                            new FileCompressService.ImageCompressCallback() {
                                @Override
                                public void onSuccess(List<File> compressedList) {
                                    selectedFilePickerListener.onResult(true, compressedList);
                                }

                                @Override
                                public void onError(Exception e) {
                                }
                            }
                    );
                } else if (selectedFileType == FilePickerType.Video) {
                    // --- فشرده‌سازی ویدیوها ---
                    startCompressFileListener.onResult(true, files.size());
                    // Videos are compressed at VideoQuality.MEDIUM. Each item reports its index on
                    // success and its percent on progress, and onAllFinished passes the outputs to
                    // selectedFilePickerListener; item failures and cancellations call nothing.
                    FileCompressService.compressVideosAsync(
                            context,
                            files,
                            VideoQuality.MEDIUM,
                            true,
                            false,
                            new FileCompressService.VideoCompressCallback() {
                                @Override public void onItemSuccess(int index, File input, File output) {
                                    progressOnSuccessListener.onResult(true,index);
                                }
                                @Override public void onItemFailure(int index, File input, String msg) {
                                }
                                @Override public void onItemProgress(int index, File input, float percent) {
                                    progressCompressFileListener.onResult(true,percent);
                                }
                                @Override public void onAllFinished(List<File> outputs) {
                                    selectedFilePickerListener.onResult(true, outputs);
                                }
                                @Override public void onCancelled(int index, File input) {
                                }
                            }
                    );
                } else {
                    // Types that are not Image or Video skip compression: the count 0 is reported
                    // first, then the raw files are delivered at once.
                    startCompressFileListener.onResult(true, 0);
                    selectedFilePickerListener.onResult(true, files);
                }
            });
        } else {
            throw new IllegalStateException("Context باید از نوع FragmentActivity باشد");
        }
    }

    public void mainLayoutSetting(){
        // A fixed left-to-right direction keeps the tile order the same in right-to-left locales.
        // The vertical root stacks selectedFileLayout above filePickerLayout; the padding values
        // are raw pixels.
        this.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        this.setGravity(Gravity.CENTER);
        this.setPadding(0,10,0,10);
        this.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT
                ,LayoutParams.WRAP_CONTENT);
        selectedFileLayout = new LinearLayout(context);
        selectedFileLayout.setOrientation(LinearLayout.VERTICAL);
        selectedFileLayout.setLayoutParams(params);
        this.addView(selectedFileLayout);


        filePickerLayout = new LinearLayout(context);
        filePickerLayout.setGravity(Gravity.CENTER);
        // filePickerLayout keeps LinearLayout's default horizontal orientation, so tiles sit side
        // by side and the row is only as wide as its tiles.
        filePickerLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        this.addView(filePickerLayout);
    }

    public void generateViewItems(){
        // Clears the row before drawing, so this can be rerun whenever items or isShowRecorder
        // change.
        filePickerLayout.removeAllViews();
        int index = 1;
        for (VmIconFilePicker item:items) {
            // With the recorder hidden, odd positions get 0 and even positions get the 25dp
            // dimension, which staggers the row; with it shown, every tile gets 25dp. Lists of two
            // or fewer items get 0 throughout. For example, five items with the recorder hidden
            // give 0, 25dp, 0, 25dp, 0.
            int itemTop = index % 2 != 0 && !isShowRecorder ? 0 : PublicService.getDimen(R.dimen.general_size_25dp);
            itemTop = items.size() > 2 ? itemTop : 0;
            createItemFilePicker(item, itemTop);
            index++;
        }
    }

    public int backItemRes = 0;
    /**
     * Maps a path or URL to the gradient used for its file type, matching the tile colours set in
     * init; every type other than Video, Audio and Document, images included, falls to orange.
     */
    public int getDrawableFromType(String url) {
        FilePickerType type = FileManagerService.getFileTypeFromPathOrUrl(url);
        switch (type) {
            case Video : return R.drawable.gradient_purple;
            case Audio : return R.drawable.gradient_green;
            case Document : return R.drawable.gradient_pink;
            default : return R.drawable.gradient_orange;
        }
    }

    /**
     * Icon counterpart of getDrawableFromType, using the same type lookup and the same image
     * fallback.
     */
    public int getIconFromType(String url) {
        FilePickerType type = FileManagerService.getFileTypeFromPathOrUrl(url);
        switch (type) {
            case Video : return R.drawable.icon_file_video_white;
            case Audio : return R.drawable.icon_file_audio_white;
            case Document : return R.drawable.icon_file_doc_white;
            default : return R.drawable.icon_file_image_white;
        }
    }

    public void createItemFilePicker(VmIconFilePicker item,int itemTop){
        if (isShowRecorder) {
            if (item.type == FilePickerType.Audio || item.type == FilePickerType.Record) {
                createAudioRecordingItem(item, itemTop);
            } else {
                createDefaultItem(item, itemTop);
            }
        } else {
            createDefaultItem(item,itemTop);
        }
    }


    /**
     * The first call creates a 60dp vertical column inside filePickerLayout, and later calls add
     * to that same column, so Audio and Record stack in one slot. itemTop is not used. The
     * recorder callback nulls recordingLayout so that the next redraw builds a new column.
     */
    private void createAudioRecordingItem(final VmIconFilePicker item,int itemTop) {
        if (recordingLayout == null) {
            recordingLayout = new LinearLayout(context);
            recordingLayout.setOrientation(LinearLayout.VERTICAL);
            recordingLayout.setGravity(Gravity.CENTER);
            recordingLayout.setPadding(0, 0, 0, 0);

            LayoutParams textParam = new LayoutParams(
                    context.getResources().getDimensionPixelSize(R.dimen.general_size_60dp),
                    LayoutParams.WRAP_CONTENT);
            textParam.topMargin = PublicService.getDimen(R.dimen.general_size_5dp);
            textParam.bottomMargin = PublicService.getDimen(R.dimen.general_size_5dp);

            recordingLayout.setLayoutParams(textParam);
            filePickerLayout.addView(recordingLayout);
        }
        LinearLayout itemLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LayoutParams(
                PublicService.getDimen(R.dimen.general_size_55dp),
                PublicService.getDimen(R.dimen.general_size_55dp));

        // The Record tile gets a top margin that separates it from the tile above it in the
        // column.
        if (item.type == FilePickerType.Record) {
            params.topMargin = PublicService.getDimen(R.dimen.general_size_7dp);
        }

        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setGravity(Gravity.CENTER);
        itemLayout.setLayoutParams(params);
        itemLayout.setBackgroundResource(item.background);
        recordingLayout.addView(itemLayout);

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LayoutParams(
                PublicService.getDimen(R.dimen.general_size_20dp),
                PublicService.getDimen(R.dimen.general_size_20dp)
        );

        iconParams.topMargin = PublicService.getDimen(R.dimen.general_size_5dp);
        imageView.setLayoutParams(iconParams);
        imageView.setImageResource(item.icon);
        itemLayout.addView(imageView);

        TextViewLm text = new TextViewLm(context);
        LinearLayout.LayoutParams textParam = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        text.setGravity(Gravity.CENTER);
        text.setLayoutParams(textParam);
        text.setText(item.name);
        text.setTextSize(PublicService.getDimen(R.dimen.general_size_4dp));
        text.setThemeAble(false);
        text.setTextColor(Color.WHITE);
        itemLayout.addView(text);

        // Unlike default tiles, these tiles are not disabled after a tap.
        itemLayout.setOnClickListener(v -> {
            clickHandled(item);
        });
    }

    /**
     * Builds a 60dp-wide column holding a 55dp gradient square with the icon, and the caption
     * below it; itemTop becomes top padding, which creates the stagger.
     */
    private void createDefaultItem(final VmIconFilePicker item,int itemTop) {
        LinearLayout itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setGravity(Gravity.CENTER);
        itemLayout.setPadding(0, itemTop, 0, 0);

        LinearLayout.LayoutParams params = new LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.general_size_60dp),
                LayoutParams.WRAP_CONTENT);

        itemLayout.setLayoutParams(params);
        filePickerLayout.addView(itemLayout);
        LinearLayout itemInLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params_2 = new LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.general_size_55dp),
                context.getResources().getDimensionPixelSize(R.dimen.general_size_55dp));

        itemInLayout.setOrientation(LinearLayout.VERTICAL);
        itemInLayout.setGravity(Gravity.CENTER);
        itemInLayout.setLayoutParams(params_2);
        itemInLayout.setBackgroundResource(item.background);
        itemLayout.addView(itemInLayout);

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams imageParams = new LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.general_size_25dp),
                context.getResources().getDimensionPixelSize(R.dimen.general_size_25dp)
        );

        // Weight 1 gives the icon any height left over in the square's vertical layout.
        imageParams.weight = 1;
        imageView.setLayoutParams(imageParams);
        imageView.setImageResource(item.icon);
        itemInLayout.addView(imageView);

        TextViewLm text = new TextViewLm(context);
        text.setGravity(Gravity.CENTER);
        // At 11sp the longest word ("Document", "recording") fits the 60dp tile whole; two lines
        // for every name keep the tiles at one height.
        text.setTextSize(11);
        text.setLines(2);
        text.setText(item.name);
        text.setThemeAble(false);
        itemLayout.addView(text);
        // The tile disables itself for 1000 ms after a tap, so a double tap cannot open the picker
        // twice. The Handler posts back to the thread that handled the click.
        itemLayout.setOnClickListener(v -> {
            itemLayout.setEnabled(false);
            clickHandled(item);
            new android.os.Handler().postDelayed(() -> itemLayout.setEnabled(true), 1000);
        });
    }

    /**
     * Needs fragment, which pickerLauncher sets during init. Audio and every type other than
     * Record open the picker the same way; Record shows the recorder instead.
     */
    public void clickHandled(VmIconFilePicker item){
        selectedFileType = item.type;
        if (item.type == FilePickerType.Audio) {
            fragment.pickFile(item,true);
        } else if (item.type == FilePickerType.Record) {
            manageAudioRecorder();
        } else {
            fragment.pickFile(item, true);
        }
    }

    /**
     * Removes the Record entry from items, clears isShowRecorder and redraws the row.
     */
    private void removeRecorderIcon() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == audioRecorderIcon.type) {
                items.remove(i);
                isShowRecorder = false;
                generateViewItems();
            }
        }
    }

    /**
     * Creates the recorder on first use and appends it below the tile rows; later calls only make
     * it visible again. Its callback gets (true, File) for a finished recording and false
     * otherwise.
     */
    public void manageAudioRecorder() {
        if (recorder == null) {
            recorder = new AudioRecorderCustom(context, !isJustRecorder, new ICallbackResult() {
                @Override
                public void onResult(Boolean success, Object o) {
                    if (success) {
                        File file = (File) o;
                        if (file != null) {
                            // The VmSelectedFilePicker built here is not stored; the file itself
                            // goes to selectedFilePickerListener as a one-item list.
                            new VmSelectedFilePicker(file, null, null, null, null);
                            List<File> recorded = new ArrayList<>();
                            recorded.add(file);
                            // A recording is delivered uncompressed, so the count is 0.
                            startCompressFileListener.onResult(true, 0);
                            selectedFilePickerListener.onResult(true, recorded);
                            if (!isJustRecorder) {
                                recorder.setVisibility(GONE);
                            }
                        }
                    } else {
                        // After a failure or cancel in normal mode, the recorder is removed and
                        // nulled, so the next tap builds a fresh one.
                        if (!isJustRecorder) {
                            removeView(recorder);
                            recorder = null;
                        }
                    }
                    // Whatever the outcome, the column is reset and the tiles are redrawn;
                    // removeAllViews had already detached the old column.
                    recordingLayout = null;
                    removeRecorderIcon();
                    generateViewItems();
                }
            });
            addView(recorder);
        } else {
            recorder.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the size as a fraction of a KB, so 2048 bytes gives 2.0; a file that does not exist
     * gives -1.
     */
    public double getFileSizeInKB(File file) {
        if (file.exists()) {
            return file.length() / 1024.0;
        }
        return -1;
    }

    /**
     * Drops the four listeners and the shared HotValues.filesPickerCallback, so this view stops
     * holding the host's callbacks.
     */
    public void release() {
        selectedFilePickerListener = null;
        progressOnSuccessListener = null;
        progressCompressFileListener = null;
        startCompressFileListener = null;
        HotValues.filesPickerCallback = null;
    }
}
