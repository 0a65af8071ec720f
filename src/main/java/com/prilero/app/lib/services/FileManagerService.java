package com.prilero.app.lib.services;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.prilero.app.R;
import com.prilero.app.activities.common.fileViewer.ImageViewActivity;
import com.prilero.app.activities.common.fileViewer.PdfViewActivity;
import com.prilero.app.activities.common.fileViewer.PlayerViewActivity;
import com.prilero.app.lib.dto.common.filePicker.VmFileCategoryInfo;
import com.prilero.app.lib.dto.common.filePicker.VmFileInfo;
import com.prilero.app.lib.dto.student.file.VmFileWatermarkInfo;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Files the app saves: each kind has its own folder under the app's external files folder (the
 * internal one when there is no external storage), and a downloaded file keeps the last part of
 * its address as its name, so an address always maps to one local path. The kind comes from the
 * extension.
 */
public class FileManagerService {
    /**
     * Files still being downloaded start with this prefix. savedFiles leaves them out of listings
     * and bulk deletes.
     */
    private static final String DOWNLOADING_PREFIX = "downloading_";
    /**
     * These are alternatives for String.matches, which must match the whole extension: "jpg"
     * matches but "jpgx" does not.
     */
    private static final String IMAGE_EXT = "jpg|jpeg|png|gif|webp|heic|heif|bmp|tif|tiff";
    private static final String VIDEO_EXT = "mp4|m4v|mov|mkv|webm|3gp|avi";
    private static final String AUDIO_EXT = "mp3|m4a|aac|ogg|wav|flac|amr|opus";
    private static final String DOCUMENT_EXT = "pdf|doc|docx|xls|xlsx|ppt|pptx|txt|rtf|csv|zip|rar|7z";

    /**
     * Watermark of the product whose files are listed now; the player shows it on videos and
     * audios opened through showFile.
     */
    public static VmFileWatermarkInfo watermark;

    /**
     * e.g. 1572864 gives "1.5".
     */
    public static String convertByteToMb(long bytes) {
        return PublicHelpers.formatDecimal(bytes / (1024.0 * 1024.0));
    }

    /**
     * e.g. 1536 gives "1.5".
     */
    public static String convertKbToMb(long kb) {
        return PublicHelpers.formatDecimal(kb / 1024.0);
    }

    /**
     * Copies f to path, creating its folder; nothing happens when both are the same file.
     */
    public static void copyFileToPath(File f, String path) {
        File destination = new File(path);
        try {
            // The paths are compared before the output stream is opened, because opening it would
            // truncate the very file about to be read.
            if (f.getCanonicalPath().equals(destination.getCanonicalPath()))
                return;
            File parent = destination.getParentFile();
            if (parent != null && !parent.exists())
                parent.mkdirs();
            try (InputStream in = new FileInputStream(f); OutputStream out = new FileOutputStream(destination)) {
                copy(in, out);
            }
        } catch (IOException e) {
            // Failures are only logged. A caller that needs to know checks the destination
            // afterwards, as saveFileToGallery does.
            Log.e("FileManagerService", "copyFileToPath: " + e.getMessage());
        }
    }

    /**
     * false when f is null, missing or could not be deleted.
     */
    public static boolean deleteFile(File f) {
        return f != null && f.exists() && f.delete();
    }

    /**
     * Deletes every saved file of the kind t, except downloads still running.
     */
    public static void deleteFilesByType(Context c, FilePickerType t) {
        // Delete results are not checked, so a file that can't be deleted shows up again in the
        // next listing.
        for (File file : savedFiles(getSaveDir(c, t)))
            file.delete();
    }

    /**
     * The local copy of url: url itself when it is a local file that exists, the saved download
     * when there is one, "" otherwise.
     */
    public static String findFilePath(String url, Context c) {
        if (url == null || url.isEmpty())
            return "";
        // A local path is returned as given, and only when it exists.
        if (!DownloadManagerService.isOnlineUri(url))
            return new File(url).exists() ? url : "";
        // An address that ends with '/' gives an empty name and therefore no local copy.
        String name = getFileName(url);
        if (name.isEmpty())
            return "";
        // This uses the same folder-by-extension rule as getSaveFolder, so the address's file name
        // alone locates the saved copy.
        File saved = new File(getSaveFolder(name, c), name);
        return saved.exists() ? saved.getAbsolutePath() : "";
    }

    /**
     * Saved files of the four storage kinds (Image, Video, Audio, Document), with their count and
     * total size in kilobytes.
     */
    public static List<VmFileCategoryInfo> getAllSavedFilesWithSize(Context c) {
        List<VmFileCategoryInfo> categories = new ArrayList<>();
        // Camera and Record share the Images and Audios folders, and Other shares Documents. Only
        // these four are listed so no folder is counted twice.
        for (FilePickerType type : new FilePickerType[]{FilePickerType.Image, FilePickerType.Video, FilePickerType.Audio, FilePickerType.Document}) {
            VmFileCategoryInfo category = new VmFileCategoryInfo(type);
            long totalSizeKb = 0;
            for (File file : savedFiles(getSaveDir(c, type))) {
                VmFileInfo info = new VmFileInfo(file);
                category.files.add(info);
                totalSizeKb += info.sizeKb;
            }
            category.setFileCount(category.files.size());
            category.setTotalSizeKb(totalSizeKb);
            categories.add(category);
        }
        return categories;
    }

    /**
     * Lower-case extension without the dot, "" when there is none.
     */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        // The extension comes from the name only, so dots in folder names are ignored: "a." gives
        // "" and ".nomedia" gives "nomedia".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * Last part of a path or address, without query or fragment.
     */
    public static String getFileName(String url) {
        if (url == null)
            return "";
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0)
            path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0)
            path = path.substring(0, cut);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Image, Video, Audio or Document by extension; Other for anything else.
     */
    public static FilePickerType getFileTypeFromPathOrUrl(String s) {
        String ext = getFileExtension(s);
        if (ext.isEmpty())
            return FilePickerType.Other;
        if (ext.matches(IMAGE_EXT))
            return FilePickerType.Image;
        if (ext.matches(VIDEO_EXT))
            return FilePickerType.Video;
        if (ext.matches(AUDIO_EXT))
            return FilePickerType.Audio;
        if (ext.matches(DOCUMENT_EXT))
            return FilePickerType.Document;
        return FilePickerType.Other;
    }

    /**
     * "image", "video", "audio", "pdf", "document" or "other".
     */
    public static String getFileTypeStringFromUrl(String url) {
        // pdf is checked first because DOCUMENT_EXT includes it and would otherwise give
        // "document".
        if (getFileExtension(url).equals("pdf"))
            return "pdf";
        return getFileTypeFromPathOrUrl(url).name().toLowerCase(Locale.US);
    }

    public static String getMimeTypeFromUri(Uri uri, Context c) {
        String mime = c.getContentResolver().getType(uri);
        // The resolver's type wins; for a Uri it has no type for, the extension decides.
        return mime != null ? mime : getMimeTypeFromUrl(uri.toString());
    }

    /**
     * From the extension; null when it is unknown.
     */
    public static String getMimeTypeFromUrl(String url) {
        String ext = getFileExtension(url);
        return ext.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }

    /**
     * The folder of the kind t, created when missing. Camera shots go with images, records with
     * audios, and anything else with documents.
     */
    public static File getSaveDir(Context c, FilePickerType t) {
        String folder;
        switch (t) {
            case Image:
            case Camera:
                folder = "Images";
                break;
            case Video:
                folder = "Videos";
                break;
            case Audio:
            case Record:
                folder = "Audios";
                break;
            default:
                folder = "Documents";
        }
        // getExternalFilesDir returns null when shared storage is not available.
        File base = c.getExternalFilesDir(null);
        if (base == null)
            base = c.getFilesDir();
        File dir = new File(base, folder);
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }

    /**
     * The folder a file of this name is saved in.
     */
    public static File getSaveFolder(String fileName, Context c) {
        return getSaveDir(c, getFileTypeFromPathOrUrl(fileName));
    }

    /**
     * Gives f the name newName in the same folder.
     */
    public static void renameFile(File f, String newName) {
        if (f.exists() && !newName.isEmpty())
            f.renameTo(new File(f.getParentFile(), newName));
    }

    /**
     * Copies the file into the shared Pictures, Movies, Music or Download collection by its kind,
     * tells the user, and gives cb (when given) whether it worked and the new Uri.
     */
    public static void saveFileToGallery(Activity a, String path, ICallbackResult cb) {
        File file = new File(path);
        FilePickerType type = getFileTypeFromPathOrUrl(path);
        String mime = getMimeTypeFromUrl(path);
        Uri saved = null;
        try {
            // RELATIVE_PATH and MediaStore.Downloads exist from Android Q on. Older versions copy
            // straight into the public folder and then have the media scanner index the file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri collection;
                String folder;
                if (type == FilePickerType.Image) {
                    collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    folder = Environment.DIRECTORY_PICTURES;
                } else if (type == FilePickerType.Video) {
                    collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    folder = Environment.DIRECTORY_MOVIES;
                } else if (type == FilePickerType.Audio) {
                    collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    folder = Environment.DIRECTORY_MUSIC;
                } else {
                    collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                    folder = Environment.DIRECTORY_DOWNLOADS;
                }
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                if (mime != null)
                    values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
                ContentResolver resolver = a.getContentResolver();
                saved = resolver.insert(collection, values);
                // Throwing here sends every failure to the single catch, which tells the user and
                // calls cb with false.
                if (saved == null)
                    throw new IOException("Failed to create MediaStore record.");
                try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(saved)) {
                    if (out == null)
                        throw new IOException("Failed to open output stream.");
                    copy(in, out);
                }
            } else {
                String folder = type == FilePickerType.Image ? Environment.DIRECTORY_PICTURES
                        : type == FilePickerType.Video ? Environment.DIRECTORY_MOVIES
                        : type == FilePickerType.Audio ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_DOWNLOADS;
                File destination = new File(Environment.getExternalStoragePublicDirectory(folder), file.getName());
                copyFileToPath(file, destination.getAbsolutePath());
                // copyFileToPath only logs its errors, so the copy is confirmed by checking that
                // the destination exists.
                if (!destination.exists())
                    throw new IOException("Failed to copy " + path);
                MediaScannerConnection.scanFile(a, new String[]{destination.getAbsolutePath()}, new String[]{mime}, null);
                saved = Uri.fromFile(destination);
            }
            ToastService.success(a.getString(R.string.success_operation), a);
            if (cb != null)
                cb.onResult(true, saved);
        } catch (Exception e) {
            Log.e("FileManagerService", "saveFileToGallery: " + e.getMessage());
            ToastService.error(a.getString(R.string.unknown_error), a);
            if (cb != null)
                cb.onResult(false, null);
        }
    }

    public static void shareFile(Activity a, String path) {
        try {
            // The authority must match the FileProvider declared for the app. A path outside its
            // configured folders throws and ends in the error toast.
            Uri uri = FileProvider.getUriForFile(a, a.getPackageName() + ".provider", new File(path));
            String mime = getMimeTypeFromUrl(path);
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType(mime != null ? mime : "*/*");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content Uri.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            a.startActivity(Intent.createChooser(send, a.getString(R.string.share_out)));
        } catch (Exception e) {
            Log.e("FileManagerService", "shareFile: " + e.getMessage());
            ToastService.error(a.getString(R.string.not_found_app_for_open_file), a);
        }
    }

    /**
     * Opens a file or address in the app's viewer for its kind: images in ImageViewActivity,
     * local PDFs in PdfViewActivity, videos and audios in PlayerViewActivity (with the current
     * watermark). Anything else, and PDFs not saved yet, go to another app through ACTION_VIEW.
     */
    public static void showFile(Context c, String path) {
        if (path == null || path.isEmpty()) {
            ToastService.error(c.getString(R.string.file_not_found), c);
            return;
        }
        String type = getFileTypeStringFromUrl(path);
        Intent intent;
        switch (type) {
            case "image":
                intent = new Intent(c, ImageViewActivity.class).putExtra("url", path);
                break;
            case "video":
            case "audio":
                intent = new Intent(c, PlayerViewActivity.class)
                        .putExtra("url", path)
                        .putExtra("type", type)
                        .putExtra("watermark", (Parcelable) watermark);
                break;
            case "pdf":
                // a PDF that is only an address goes on to another app
                if (!DownloadManagerService.isOnlineUri(path)) {
                    intent = new Intent(c, PdfViewActivity.class).putExtra("url", path);
                    break;
                }
            default:
                openWithOtherApp(c, path);
                return;
        }
        // Starting an activity from a non-Activity context needs a new task.
        if (!(c instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    private static void openWithOtherApp(Context c, String path) {
        Intent view = new Intent(Intent.ACTION_VIEW);
        String mime = getMimeTypeFromUrl(path);
        if (DownloadManagerService.isOnlineUri(path)) {
            // An address is handed over without a type, and the receiving app resolves it.
            view.setData(Uri.parse(path));
        } else {
            File file = new File(path);
            // Checked here so that a missing local file gets its own message.
            if (!file.exists()) {
                ToastService.error(c.getString(R.string.file_not_found), c);
                return;
            }
            Uri uri = FileProvider.getUriForFile(c, c.getPackageName() + ".provider", file);
            view.setDataAndType(uri, mime != null ? mime : "*/*");
            view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (!(c instanceof Activity))
            view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            c.startActivity(view);
        } catch (ActivityNotFoundException e) {
            ToastService.error(c.getString(R.string.not_found_app_for_open_file), c);
        }
    }

    private static List<File> savedFiles(File dir) {
        List<File> files = new ArrayList<>();
        File[] all = dir.listFiles();
        // listFiles gives null when dir is not a folder or cannot be read.
        if (all == null)
            return files;
        for (File file : all) {
            // Subfolders and files still downloading are skipped.
            if (file.isFile() && !file.getName().startsWith(DOWNLOADING_PREFIX))
                files.add(file);
        }
        return files;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1)
            out.write(buffer, 0, read);
        // The streams stay open here; callers close them with try-with-resources.
        out.flush();
    }
}
