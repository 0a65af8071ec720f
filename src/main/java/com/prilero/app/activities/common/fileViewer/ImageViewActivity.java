/*
 * Shows one image full screen, taken from the intent's "url" extra, which may be an online address
 * or a local file path. A loading indicator is shown first. The image is then loaded with
 * Utils.loadPicWithoutOverride; for a local path this happens only if the file exists. The load
 * callback hides the indicator, and for online images a failure also shows an error toast.
 * FileManagerService.findFilePath resolves the same value, and a non-empty result turns on the
 * toolbar menu, whose download callbacks also drive the loading indicator. Otherwise the menu is
 * hidden.
 */
package com.prilero.app.activities.common.fileViewer;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityImageViewBinding;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.IDownloadService;
import com.prilero.app.lib.services.DownloadManagerService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.utilities.Utils;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;

public class ImageViewActivity extends BaseActivity {
    ActivityImageViewBinding binding;
    ImageView menuBtn;
    String imageUrl;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the binding lets load and download callbacks that arrive after destruction see
        // null and skip touching views that no longer exist.
        binding = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // SENSOR lets the image rotate with the device sensor, so wide images can be viewed in
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        PublicService.setFullScreenActivity(this);
        PhotoView mImageView = (PhotoView) findViewById(R.id.photo_view);
        menuBtn = (ImageView) findViewById(R.id.menu);
        imageUrl = getIntent().getStringExtra("url");
        // Shown before either load branch starts; only the load callbacks or the download-finished
        // callback hide it again.
        binding.loading.setVisibility(View.VISIBLE);
        if (DownloadManagerService.isOnlineUri(imageUrl)) {
            Utils.loadPicWithoutOverride(imageUrl, mImageView, new ICallbackResult() {
                @Override
                public void onResult(Boolean success, Object obj) {
                    // Only the online branch reports failure; the local branch just hides the
                    // indicator whatever the result.
                    if (!success)
                        ToastService.error(getString(R.string.error_download_file), context);
                    // The callback can run after onDestroy has nulled the binding, hence the
                    // check.
                    if (binding != null)
                        binding.loading.setVisibility(View.GONE);
                }
            });
        } else {
            if (new File(imageUrl).exists()) {
                Utils.loadPicWithoutOverride(imageUrl, mImageView, new ICallbackResult() {
                    @Override
                    public void onResult(Boolean success, Object obj) {
                        if (binding != null)
                            binding.loading.setVisibility(View.GONE);
                    }
                });
            }
        }
        // An empty result means there is no file to offer actions on, so the else branch hides the
        // menu button.
        String filePath = FileManagerService.findFilePath(imageUrl, activity);
        if (!filePath.isEmpty()) {
            // The menu reuses the same loading indicator to show a download in progress; progress
            // updates are ignored and only start and finish change it.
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
                    if (binding != null)
                        binding.loading.setVisibility(View.GONE);

                }
            });
        } else
            binding.menu.setVisibility(View.GONE);
    }
}
