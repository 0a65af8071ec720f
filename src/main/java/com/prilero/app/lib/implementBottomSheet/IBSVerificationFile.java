package com.prilero.app.lib.implementBottomSheet;

import android.view.View;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picked file before it is uploaded. Confirming passes the file to the callback with
 * true; cancelling passes false and nothing.
 */
public class IBSVerificationFile implements ICallbackResult {
    BottomSheetService bottomSheet;
    File file;
    ICallbackResult callback;

    /**
     * The file is read only when the sheet is shown, so it must not be null by then.
     */
    public IBSVerificationFile(BottomSheetService bottomSheet, File file, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean flag, Object result) {
        View view = bottomSheet.getCustomView();
        FileDownloadViewerCustom fileView = view.findViewById(R.id.file_item_view);
        ButtonLm confirm = view.findViewById(R.id.btn_confirm);
        ButtonLm cancel = view.findViewById(R.id.btn_cancel);

        // The file is local and not uploaded yet, so the viewer shows no download button.
        fileView.isShowDownloadBtn = false;
        List<VmFileItem> items = new ArrayList<>();
        // The viewer takes a list, so the single picked file is wrapped in a one-item list.
        items.add(new VmFileItem(file.getName(), file.getAbsolutePath(), true, ""));
        fileView.setMultipleFiles(items);

        confirm.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // Confirming hands back the same File object that was shown.
            callback.onResult(true, file);
            bottomSheet.safeDismissDialog();
        }));
        cancel.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // Cancelling reports false with null, and the sheet is closed in both cases.
            callback.onResult(false, null);
            bottomSheet.safeDismissDialog();
        }));
    }
}
