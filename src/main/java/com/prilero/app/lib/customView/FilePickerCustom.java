package com.prilero.app.lib.customView;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;
import com.prilero.app.R;
import com.prilero.app.databinding.CustomFilePickerSelectedItemBinding;
import com.prilero.app.fragments.filePicker.FilePickerFragment;
import com.prilero.app.lib.dto.common.filePicker.VmFilePickerCustomList;
import com.prilero.app.lib.dto.common.filePicker.VmIconFilePicker;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.enums.CameraTypes;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.FileCompressService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.utilities.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Attachment picker for forms: a row of type tiles (the same tiles as the chat picker, plus voice
 * recording) over the list of chosen files. Each chosen file shows its name, size and, while the
 * form uploads through http, its progress; its close button removes it, or cancels the running
 * upload and reports that through cancelUploadFile. Images and videos are compressed first, with
 * startCompressFileListener told true when that starts and false when the files are in the list.
 */
public class FilePickerCustom extends LinearLayout {
    /**
     * One tag for the whole activity, so every picker on it shares one headless fragment.
     */
    private static final String TAG_FRAGMENT = "FilePickerHelperFragment";

    Context context;
    private FilePickerFragment fragment;
    private FragmentManager fragmentManager;
    LinearLayout selectedFileLayout;
    LinearLayout filePickerLayout;

    public HttpHandlerService http;
    public List<VmIconFilePicker> items = new ArrayList<>();
    public int limitCount = 10;
    /**
     * 0 means no size limit.
     */
    public int limitSizeInKb = 0;
    public CameraTypes cameraType = CameraTypes.All;
    /**
     * Background of each chosen-file row; 0 keeps the default.
     */
    public int backItemRes = 0;
    /**
     * A recorder-only picker keeps its recorder on screen after a recording.
     */
    public boolean isJustRecorder = false;
    /**
     * Not null while the recorder is shown.
     */
    public AudioRecorderCustom recorder;
    public ICallbackResult startCompressFileListener;
    public ICallbackResult cancelUploadFile;

    /**
     * Kept in the same order as the rows in selectedFileLayout. The index reported by
     * cancelUploadFile is a position in this list.
     */
    private final List<VmSelectedFilePicker> selectedFiles = new ArrayList<>();
    private FilePickerType selectedFileType;

    public FilePickerCustom(Context context) {
        super(context);
        init();
    }

    public FilePickerCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        context = getContext();
        // This order is the order of the tiles on screen unless customItem reorders them.
        items.add(new VmIconFilePicker(R.drawable.icon_file_picker_video_white, R.string.video, R.drawable.gradient_purple, FilePickerType.Video));
        items.add(new VmIconFilePicker(R.drawable.icon_file_picker_image_white, R.string.image, R.drawable.gradient_orange, FilePickerType.Image));
        items.add(new VmIconFilePicker(R.drawable.icon_file_picker_music_white, R.string.audio, R.drawable.gradient_green, FilePickerType.Audio));
        items.add(new VmIconFilePicker(R.drawable.icon_file_picker_file_white, R.string.document, R.drawable.gradient_pink, FilePickerType.Document));
        items.add(new VmIconFilePicker(R.drawable.icon_file_picker_camera_white, R.string.camera, R.drawable.gradient_blue, FilePickerType.Camera));
        items.add(new VmIconFilePicker(R.drawable.icon_microphone_white, R.string.audio_recording, R.drawable.gradient_cyan, FilePickerType.Record));

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Hosts turn this off while their form uploads.
        setClickable(true);
        selectedFileLayout = new LinearLayout(context);
        selectedFileLayout.setOrientation(VERTICAL);
        addView(selectedFileLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        filePickerLayout = new LinearLayout(context);
        filePickerLayout.setGravity(Gravity.CENTER);
        // Tiles keep their order in right-to-left locales too.
        filePickerLayout.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        addView(filePickerLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        generateViewItems();
        // Runs after the views exist. With no FragmentActivity behind the context, fragment stays
        // null and only the recorder tile works.
        attachPickerFragment();
    }

    /**
     * Reuses the headless picker fragment of the activity, adding it the first time. The adding is
     * not run at once, since the picker may be built while a fragment's view is being created.
     */
    private void attachPickerFragment() {
        FragmentActivity activity = findActivity(context);
        if (activity == null)
            return;
        fragmentManager = activity.getSupportFragmentManager();
        fragment = (FilePickerFragment) fragmentManager.findFragmentByTag(TAG_FRAGMENT);
        // After the state is saved, commit would throw IllegalStateException. fragment then stays
        // null until another picker is built.
        if (fragment == null && !fragmentManager.isStateSaved()) {
            fragment = new FilePickerFragment(activity);
            fragmentManager.beginTransaction().add(fragment, TAG_FRAGMENT).commit();
        }
    }

    private static FragmentActivity findActivity(Context context) {
        Context c = context;
        // Unwraps wrappers such as ContextThemeWrapper until the activity is reached. Any other
        // context ends the loop with null.
        while (c instanceof ContextWrapper) {
            if (c instanceof FragmentActivity) return (FragmentActivity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * Rebuilds the tile row from items; with no items only the chosen files are shown.
     */
    public void generateViewItems() {
        filePickerLayout.removeAllViews();
        filePickerLayout.setVisibility(items.isEmpty() ? GONE : VISIBLE);
        for (VmIconFilePicker item : items)
            createItemView(item);
    }

    /**
     * Keeps only the tiles of the listed types, in the list's order. A non-zero alternativeName
     * and a non-empty alternativeMimes replace the tile's name and accepted types.
     */
    public void customItem(List<VmFilePickerCustomList> list) {
        List<VmIconFilePicker> result = new ArrayList<>();
        for (VmFilePickerCustomList custom : list) {
            for (VmIconFilePicker item : items) {
                if (item.type != custom.type)
                    continue;
                // The tile objects are changed in place and the others are dropped from items, so
                // a later call can only choose among the tiles left.
                if (custom.alternativeName != 0)
                    item.name = custom.alternativeName;
                if (custom.alternativeMimes != null && custom.alternativeMimes.length > 0)
                    item.mimeTypes = custom.alternativeMimes;
                result.add(item);
                break;
            }
        }
        items = result;
        generateViewItems();
    }

    private void createItemView(VmIconFilePicker item) {
        // A 55dp tile sits in a 60dp column, leaving room between tiles.
        int tile = PublicService.getDimen(R.dimen.general_size_55dp);
        LinearLayout itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(VERTICAL);
        itemLayout.setGravity(Gravity.CENTER);
        filePickerLayout.addView(itemLayout, new LayoutParams(PublicService.getDimen(R.dimen.general_size_60dp), LayoutParams.WRAP_CONTENT));

        LinearLayout iconLayout = new LinearLayout(context);
        iconLayout.setGravity(Gravity.CENTER);
        iconLayout.setBackgroundResource(item.background);
        itemLayout.addView(iconLayout, new LayoutParams(tile, tile));

        ImageView icon = new ImageView(context);
        icon.setImageResource(item.icon);
        int iconSize = PublicService.getDimen(R.dimen.general_size_25dp);
        iconLayout.addView(icon, new LayoutParams(iconSize, iconSize));

        TextViewLm name = new TextViewLm(context);
        name.setGravity(Gravity.CENTER);
        // At 11sp the longest word ("Document", "recording") fits the 60dp tile whole; two lines
        // for every name keep the tiles at one height.
        name.setTextSize(11);
        name.setLines(2);
        name.setText(item.name);
        itemLayout.addView(name);

        // A second tap within a second cannot open the picker twice.
        itemLayout.setOnClickListener(v -> {
            itemLayout.setEnabled(false);
            clickHandled(item);
            // The tile is enabled again after 1000 ms even if the picker is still open.
            itemLayout.postDelayed(() -> itemLayout.setEnabled(true), 1000);
        });
    }

    /**
     * Opens the picker (or the recorder) for this tile, unless limitCount files are already chosen
     * or an upload is running.
     */
    public void clickHandled(VmIconFilePicker item) {
        // Hosts clear clickable during an upload, and then no tile opens anything.
        if (!isClickable())
            return;
        if (selectedFiles.size() >= limitCount) {
            // Math.max keeps the count from going negative if limitCount was lowered below the
            // files already chosen. A limit of 10 with 10 files shows 0.
            ToastService.error(context.getString(R.string.number_of_files_remaining) + " " + Math.max(0, limitCount - selectedFiles.size()), context);
            return;
        }
        selectedFileType = item.type;
        if (item.type == FilePickerType.Record) {
            manageAudioRecorder();
            return;
        }
        if (fragment == null)
            return;
        // A tap can come before the fragment added at construction is attached.
        if (!fragment.isAdded())
            fragmentManager.executePendingTransactions();
        // The result goes to the picker that asked for it, even when a screen holds several.
        fragment.setFilesPickerCallback(this::onFilesPicked);
        // Multiple selection is offered only when more than one slot is left. With limit 10 and 9
        // chosen, the pick is single.
        fragment.pickFile(item, limitCount - selectedFiles.size() > 1, cameraType);
    }

    private void onFilesPicked(List<Uri> uriList) {
        List<File> files = new ArrayList<>();
        for (Uri uri : uriList) {
            try {
                // A uri that cannot be turned into a file is logged and skipped. The others go on.
                files.add(PublicService.uriToFile(uri, context));
            } catch (Exception e) {
                Log.d("===", "FilePickerCustom onFilesPicked: " + e.getMessage());
            }
        }
        // Only as many files as there is room for are kept.
        int room = limitCount - selectedFiles.size();
        // Limit 10 with 7 chosen and 5 picked keeps the first 3. Math.max avoids a negative end
        // index when room is below zero.
        if (files.size() > room)
            files = new ArrayList<>(files.subList(0, Math.max(0, room)));

        // A camera result is an image or a video, told apart by its MIME type.
        FilePickerType type = selectedFileType;
        if (type == FilePickerType.Camera) {
            // Only the first file's MIME type decides for all of them. An empty result falls
            // through to addFiles with nothing to add.
            String mime = files.isEmpty() ? null : FileManagerService.getMimeTypeFromUrl(files.get(0).getAbsolutePath());
            type = mime != null && mime.contains("image") ? FilePickerType.Image : FilePickerType.Video;
        }

        if (type == FilePickerType.Image && !files.isEmpty()) {
            // The count is taken before compression, so it is the number of files sent to be
            // compressed.
            compressStarted(files.size());
            FileCompressService.compressImagesAsync(context, files, 50, 70, new FileCompressService.ImageCompressCallback() {
                @Override
                public void onSuccess(List<File> compressedFiles) {
                    addFiles(compressedFiles);
                    compressFinished();
                }

                @Override
                public void onError(Exception exception) {
                    // No files are added on error, but the host is still told the compression
                    // ended.
                    compressFinished();
                }
            });
        } else if (type == FilePickerType.Video && !files.isEmpty()) {
            compressStarted(files.size());
            FileCompressService.compressVideosAsync(context, files, VideoQuality.MEDIUM, true, false, new FileCompressService.VideoCompressCallback() {
                @Override public void onItemSuccess(int index, File inputVideo, File outputVideo) {}
                @Override public void onItemFailure(int index, File inputVideo, String error) {}
                @Override public void onItemProgress(int index, File inputVideo, float progress) {}
                @Override public void onCancelled(int index, File inputVideo) {}

                @Override
                public void onAllFinished(List<File> outputFiles) {
                    // post runs the adding on the view's UI thread, where the rows may be changed.
                    post(() -> {
                        addFiles(outputFiles);
                        compressFinished();
                    });
                }
            });
        } else {
            addFiles(files);
        }
    }

    private void compressStarted(int count) {
        if (startCompressFileListener != null)
            startCompressFileListener.onResult(true, count);
    }

    private void compressFinished() {
        if (startCompressFileListener != null)
            startCompressFileListener.onResult(false, selectedFiles.size());
    }

    /**
     * Files over limitSizeInKb are refused with a message; the rest are added to the list.
     */
    private void addFiles(List<File> files) {
        for (File file : files) {
            // Checked again for each file, since other files can be added while compression runs.
            if (selectedFiles.size() >= limitCount)
                break;
            // 512,500 bytes is 500.49 KB and is refused under a 500 KB limit. 512,000 bytes is
            // exactly 500.0 and passes, because the test is strictly greater.
            if (limitSizeInKb > 0 && file.length() / 1024.0 > limitSizeInKb) {
                String type = files.size() > 1 ? context.getString(R.string.one_file) : context.getString(R.string.file);
                ToastService.error(context.getString(R.string.size) + " " + type + " " + context.getString(R.string.more_allowed_size), context);
                continue;
            }
            addSelectedFileView(file);
        }
    }

    private void addSelectedFileView(File file) {
        // The row is attached to selectedFileLayout at once, in the same position as its entry in
        // selectedFiles.
        CustomFilePickerSelectedItemBinding row = CustomFilePickerSelectedItemBinding.inflate(LayoutInflater.from(context), selectedFileLayout, true);
        if (backItemRes != 0)
            row.getRoot().setBackgroundResource(backItemRes);
        row.filePickerSelectedName.setText(file.getName());
        row.filePickerSelectedSize.setText(Utils.fileSizeFormat(file.length() / 1024.0));

        // This row's progress, percent and size views are kept with the file.
        VmSelectedFilePicker selected = new VmSelectedFilePicker(file, row.filePickerSelectedProgress, row.filePickerSelectedPercent, row.filePickerSelectedSize, null);
        selectedFiles.add(selected);

        // The host makes the picker unclickable while its form uploads; closing a file then
        // cancels the whole upload, otherwise it drops the file.
        row.filePickerSelectedRemove.setOnClickListener(v -> {
            if (!isClickable()) {
                if (http != null)
                    http.cancelUploadFile();
                if (cancelUploadFile != null)
                    cancelUploadFile.onResult(true, selectedFiles.indexOf(selected));
                return;
            }
            // The entry and the row are removed together, so the list and the rows stay in step.
            selectedFiles.remove(selected);
            selectedFileLayout.removeView(row.getRoot());
        });
    }

    public List<VmSelectedFilePicker> getSelectedFiles() {
        // A new list, so callers cannot add or remove chosen files. The entries themselves are
        // shared.
        return new ArrayList<>(selectedFiles);
    }

    /**
     * Shows the recorder, created on first use. A finished recording joins the chosen files; the
     * recorder then goes away unless this is a recorder-only picker.
     */
    public void manageAudioRecorder() {
        if (recorder != null) {
            // An existing recorder is only shown again, not rebuilt.
            recorder.setVisibility(VISIBLE);
            return;
        }
        recorder = new AudioRecorderCustom(context, !isJustRecorder, (success, data) -> {
            // Only a File is added, and it goes through addFiles, so the count and size limits
            // apply to recordings too.
            if (success && data instanceof File)
                addFiles(List.of((File) data));
            if (!isJustRecorder) {
                // Removed and nulled, so the next tap on the tile builds a new recorder.
                removeView(recorder);
                recorder = null;
            }
        });
        // Added last, below the chosen files and the tiles.
        addView(recorder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
