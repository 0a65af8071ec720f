/*
 * Opens either the system document picker or an in-app Camera activity for a VmIconFilePicker
 * item, and checks every returned URI against that item's MIME types before passing the list on.
 * pickFile stores the item in a field and then starts Camera for camera items, or launches the
 * chooser through the launcher registered in onAttach. The launcher's result handler reads that
 * stored item, so the most recent pickFile call decides how files are validated. Callbacks are not
 * held by the fragment: the setters write them into static HotValues fields, and the result
 * handler reads HotValues.filesPickerCallback.
 */
package com.prilero.app.fragments.filePicker;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prilero.app.R;
import com.prilero.app.activities.common.filePicker.Camera;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.filePicker.VmIconFilePicker;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.enums.CameraTypes;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.interfaces.common.IFilePickerCallback;
import com.prilero.app.lib.interfaces.common.IFilesPickerCallback;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePickerFragment extends Fragment {

    /**
     * Set by the one-argument constructor and replaced by the attaching context in onAttach; the
     * result handler uses it for toasts and for MIME lookup.
     */
    Context context;
    public FilePickerFragment(Context context) {
        this.context = context;
    }

    public FilePickerFragment() {}

    VmUserData userData;
    private ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Item from the latest pickFile call; its mimeTypes decide which picked files are accepted.
     */
    VmIconFilePicker item;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The launcher is registered on each attach, and pickFile's chooser path calls launch on
        // it, so that path needs onAttach to have run first.
        filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null)
                return;

            // With no item or an empty MIME list nothing could match, so the result is rejected
            // before any URI is read.
            if (item == null || item.mimeTypes == null || item.mimeTypes.length == 0) {
                ToastService.error(getString(R.string.selected_file_format_not_allowed), context);
                return;
            }

            Intent data = result.getData();

            List<Uri> urisPickedFile = new ArrayList<>();

            // A multi-select result arrives as ClipData, and null item URIs are skipped; a single
            // pick arrives in getData, which is read only when no ClipData is present.
            if (data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null) urisPickedFile.add(uri);
                }
            } else if (data.getData() != null) {
                urisPickedFile.add(data.getData());
            }


            if (urisPickedFile.isEmpty())
                return;

            // One disallowed file rejects the whole selection with a single toast, and the
            // callback is not called.
            for (Uri uri : urisPickedFile) {
                String mimeType = FileManagerService.getMimeTypeFromUri(uri, context);
                if (!isMimeTypeAllowed(mimeType, item.mimeTypes)) {
                    ToastService.error(getString(R.string.selected_file_format_not_allowed), context);
                    return;
                }
            }

            try {
                if (HotValues.filesPickerCallback != null)
                    HotValues.filesPickerCallback.onFilesPicked(urisPickedFile);
            } catch (IOException | RuntimeException e) {
                // A failure thrown inside the callback becomes a toast: a no-space error gets its
                // own message, and anything else shows the exception message.
                if (PublicService.isNoSpaceError(e))
                    ToastService.error(getString(R.string.no_space_for_this_operation), context);
                else
                    ToastService.error(e.getMessage(), context);
            }
        });
    }

    public void pickFile(VmIconFilePicker item, boolean multiple) {
        pickFile(item, multiple, CameraTypes.All);
    }

    public void pickFile(VmIconFilePicker item, boolean multiple, CameraTypes cameraTypes) {
        this.item = item;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        FilePickerType filePickerType = item.type;

        intent.setType("*/*");

        // Camera items bypass the chooser, so EXTRA_MIME_TYPES and the multiple flag are not used
        // for them.
        if (filePickerType == FilePickerType.Camera) {

            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Without camera permission this call only requests it (request code 100) and
                // returns; the camera is not opened by this call.
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 100);
                return;
            }

            try {
                Bundle bundle = new Bundle();
                boolean isImageType = Arrays.asList(item.mimeTypes).contains("*/image") && (cameraTypes == CameraTypes.Image || cameraTypes == CameraTypes.All);
                boolean isVideoType = Arrays.asList(item.mimeTypes).contains("*/video") && (cameraTypes == CameraTypes.Video || cameraTypes == CameraTypes.All);
                if (isImageType) {
                    bundle.putBoolean("image", true);
                }
                if (isVideoType) {
                    bundle.putBoolean("video", true);
                }
                Intent intentCamera = new Intent(context, Camera.class);
                // When both flags are set, Camera starts with no extras; otherwise the bundle
                // carries whichever single flag is true, or nothing at all.
                if (isImageType && isVideoType)
                    startActivity(intentCamera);
                else {
                    intentCamera.putExtras(bundle);
                    startActivity(intentCamera);
                }
            } catch (Exception e) {
                ToastService.info(getString(R.string.not_being_able_use_camera), requireContext());
            }

            return;
        }

        intent.putExtra(Intent.EXTRA_MIME_TYPES, item.mimeTypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        // CATEGORY_OPENABLE limits the picker to URIs that can be opened as streams.
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        filePickerLauncher.launch(Intent.createChooser(intent, "انتخاب فایل"));
    }

    // متد برای بررسی مجاز بودن نوع فایل
    private boolean isMimeTypeAllowed(String mimeType, String[] allowedMimeTypes) {
        if (mimeType == null || allowedMimeTypes == null) return false;

        for (String allowedMimeType : allowedMimeTypes) {
            if (allowedMimeType == null) continue;
            // پشتیبانی از wildcard برای کاتگوری‌های کلی (مثل image/* یا video/*)
            if (allowedMimeType.equals(mimeType)) return true;
            if (allowedMimeType.endsWith("/*")) {
                String prefix = allowedMimeType.substring(0, allowedMimeType.indexOf("/"));
                if (prefix.equals("*") || mimeType.startsWith(prefix + "/")) return true;
            }
        }
        return false;
    }

    /**
     * Both setters store the callback in the same static field, so the last call wins for every
     * FilePickerFragment instance.
     */
    public void setFilesPickerCallbackOld(IFilesPickerCallback callback) {
        HotValues.filesPickerCallback = callback;
    }

    public void setFilesPickerCallback(IFilesPickerCallback callback) {
        HotValues.filesPickerCallback = callback;
    }

    /**
     * The single-file callback goes to a separate static field, which this fragment's result
     * handler does not read.
     */
    public void setCallback(IFilePickerCallback callback) {
        HotValues.filePickerCallbackDep = callback;
    }

}
