/*
 * Shows a PDF from the local path in the intent's "url" extra. First PdfPageCacheWarmer.warmAsync
 * runs on the file, and only when its callback fires is the file handed to binding.pdfView and the
 * loading indicator hidden. The toolbar menu works as in the image viewer. A path that
 * FileManagerService.findFilePath resolves enables it with download callbacks that toggle the
 * loading indicator, and an empty result hides it. onDestroy nulls the binding so late callbacks
 * can bail out.
 */
package com.prilero.app.activities.common.fileViewer;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityPdfViewBinding;
import com.prilero.app.lib.helpers.PdfPageCacheWarmer;
import com.prilero.app.lib.helpers.PdfRendererCore;
import com.prilero.app.lib.interfaces.common.IDownloadService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;

public class PdfViewActivity extends BaseActivity {
    ActivityPdfViewBinding binding;

    private PdfRendererCore renderer;
    String url;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        PublicService.setFullScreenActivity(this);
        // Sets the window-level fullscreen flag in addition to the helper call above.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        url = getIntent().getStringExtra("url");
        // The extra is treated as a file path directly; no online check is made here, unlike the
        // image viewer.
        File pdfToDownload = new File(url);
        binding.loading.setVisibility(View.VISIBLE);
        // The PDF view is bound only after warming finishes. The callback returns early if the
        // activity was destroyed in the meantime, since binding is then null.
        PdfPageCacheWarmer.warmAsync(this, pdfToDownload, () -> {
            if (binding == null) return;

            binding.pdfView.initWithFile(pdfToDownload);

            binding.loading.setVisibility(View.GONE);
        });
        // Tints the overflow icon to the dark gray text color so it shows against the viewer
        // background.
        PublicService.setColorVector(binding.menu, R.drawable.icon_more_vert, ContextCompat.getColor(this, R.color.text_dark_gray));
        String filePath = FileManagerService.findFilePath(url, activity);
        if (!filePath.isEmpty()) {
            PublicService.initToolbarMenu(activity, binding.menu, filePath, new IDownloadService() {
                @Override
                public void onStart(DownloadTask task, int mode) {
                    binding.loading.setVisibility(View.VISIBLE);
                }

                @Override
                public void onProgress(DownloadTask task, long currOffset, int speed, double progress, int state) {

                }

                @Override
                public void onDownloadFinished(DownloadTask task, File file, int mode) {
                    // A download may finish after the activity is gone, so the null binding is
                    // checked first.
                    if (binding == null) return;
                    binding.loading.setVisibility(View.GONE);

                }
            });
        } else
            binding.menu.setVisibility(View.GONE);
    }
}
