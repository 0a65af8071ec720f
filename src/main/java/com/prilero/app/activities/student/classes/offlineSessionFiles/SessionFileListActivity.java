/*
 * Shows one session's downloadable files in five sections: video, audio, image, PDF and
 * compressed. The files come from one of two endpoints, chosen by the navigation type passed in
 * the intent. onCreate builds the shimmer, initView reads the intent extras and wires
 * pull-to-refresh, and loadData sends the request; refresh calls the same loadData. A successful
 * reply is parsed into the type that matches its endpoint, each file group is drawn into its
 * section by createFileLists, and the watermark info is stored in the static
 * FileManagerService.watermark. A failure reported by the server opens a dialog that closes the
 * screen.
 */
package com.prilero.app.activities.student.classes.offlineSessionFiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivitySessionFileListBinding;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.dto.student.file.VmFileInfo;
import com.prilero.app.lib.dto.student.file.VmOfflineSessionFileStorageData;
import com.prilero.app.lib.dto.student.file.VmSessionFileList;
import com.prilero.app.lib.dto.student.file.VmSessionFileStorageData;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertOK;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerViewService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.ArrayList;
import java.util.List;

public class SessionFileListActivity extends BaseActivity {
    ActivitySessionFileListBinding binding;
    /**
     * Chooses both the request URL and the response type in loadData, so it must be set in
     * initView before loadData runs, which is the order onCreate follows.
     */
    OrderDashboardTypes navigationType;
    /**
     * levelId and sessionNumber appear only in the OfflineClass URL; sessionId is used by both
     * URLs.
     */
    String levelId;
    String sessionNumber;
    String sessionId;

    ShimmerViewService shimmerViewService;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySessionFileListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The shimmer starts before the request, so a quick answer stops it rather than being
        // hidden by a shimmer started after it.
        shimmerViewService = new ShimmerViewService(activity , new View[]{binding.sessionFileListSwiper});

        initView();
        loadData();
    }


    private void initView() {
        final Intent intent = getIntent();
        int icon = R.drawable.icon_dashboard_offline_class_primary;
        String title = intent.getStringExtra("title");
        levelId = intent.getStringExtra("levelId");
        sessionNumber = intent.getStringExtra("sessionNumber");
        sessionId = intent.getStringExtra("sessionId");

        // valueOf needs the exact constant name, which the session list screen sends as
        // navigationType.name(); a missing or unknown value throws here.
        navigationType = OrderDashboardTypes.valueOf(intent.getStringExtra("navType"));

        View toolbar = findViewById(R.id.session_file_list_toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, icon, title);
        PublicService.setClipPadding(binding.sessionFileListSwiper, PublicService.getDimen(R.dimen.general_size_20dp), 0);

        // setPadding takes left, top, right, bottom, so only the left side of each section title
        // gets the 50dp indent.
        int paddingLeft = PublicService.getDimen(R.dimen.general_size_50dp);
        binding.videoItemTitle.setPadding(paddingLeft, 0, 0, 0);
        binding.audioItemTitle.setPadding(paddingLeft, 0, 0, 0);
        binding.imageItemTitle.setPadding(paddingLeft, 0, 0, 0);
        binding.pdfItemTitle.setPadding(paddingLeft, 0, 0, 0);
        binding.compressItemTitle.setPadding(paddingLeft, 0, 0, 0);

        // A refresh re-runs the whole request, and createFileLists clears each section it fills,
        // so reloading replaces the files rather than adding to them.
        binding.sessionFileListSwiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.sessionFileListSwiper, () -> loadData()));
    }


    private void loadData() {
        String url;

        // For example, OfflineClass with levelId "3", sessionNumber "5" and sessionId "12" gives
        // "api/offline/class/session/files/v2?levelId=3&sessionNumber=5&sessionId=12", and any
        // other type gives "api/session/edu/content/files/12".
        if (navigationType == OrderDashboardTypes.OfflineClass)
            url = "api/offline/class/session/files/v2?levelId=" + levelId + "&sessionNumber=" + sessionNumber + "&sessionId=" + sessionId;
        else
            url = "api/session/edu/content/files/" + sessionId;

        http.get(url, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                // Views are touched only when PublicService.isActivityValid passes for this
                // activity, since the reply may arrive after the screen is gone.
                if (PublicService.isActivityValid(activity)) {

                    if (navigationType == OrderDashboardTypes.OfflineClass) {
                        // The two reply types carry the file groups in different fields, file_list
                        // here and list below, but both feed the same createFileLists.
                        VmOfflineSessionFileStorageData data = PublicHelpers.fromJson(response, VmOfflineSessionFileStorageData.class);
                        if (data.succeed) {
                            createFileLists(data.other_data.file_list);
                            // The watermark is static state on FileManagerService, shared with any
                            // other code that reads it, and it is overwritten on each successful
                            // load.
                            FileManagerService.watermark = data.other_data.watermark_info;
                        } else {
                            showMessage(data.message);
                        }
                    }
                    else {
                        VmSessionFileStorageData data = PublicHelpers.fromJson(response, VmSessionFileStorageData.class);
                        if (data.succeed) {
                            createFileLists(data.other_data.list);
                            FileManagerService.watermark = data.other_data.watermark_info;
                        } else {
                            showMessage(data.message);
                        }
                    }
                    // The spinner is stopped on success, server error and onFailure alike.
                    binding.sessionFileListSwiper.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Throwable error) {
                if (PublicService.isActivityValid(activity)) {
                    binding.sessionFileListSwiper.setRefreshing(false);
                    if (shimmerViewService != null)
                        shimmerViewService.stop();
                }
            }
        });
    }


    /**
     * The dialog's only button finishes the activity, so a server-reported error ends this screen
     * instead of leaving an empty list.
     */
    private void showMessage(String error) {
        AlertDialogService.alertOk(context, getString(R.string.app_name), R.string.exit, false, error, new IAlertOK() {
            @Override
            public void onOK(Boolean result, Object details) {
                activity.finish();
            }
        });
    }


    /**
     * Each group fills the section that matches its kind: the section is cleared, a single viewer
     * holding all of the group's files is added, and the section layout fades in over 300. A group
     * whose kind matches no case is ignored. Sections with no group in the reply are left as they
     * were. If two groups share a kind, the later one replaces the earlier. An empty list fills
     * nothing but still stops the shimmer.
     */
    private void createFileLists(List<VmSessionFileList> items) {
        for (VmSessionFileList group : items) {
            switch (group.group) {
                case Video:
                    binding.sessionFileListVideoList.removeAllViews();
                    binding.sessionFileListVideoList.addView(getVideoListView(group));
                    AnimationService.fadeInViewsSequentially(300, new View[]{binding.sessionFileListVideoLayout});
                    break;
                case Audio:
                    binding.sessionFileListAudioList.removeAllViews();
                    binding.sessionFileListAudioList.addView(getListView(group));
                    AnimationService.fadeInViewsSequentially(300, new View[]{binding.sessionFileListAudioLayout});
                    break;
                case Images:
                    binding.sessionFileListImageList.removeAllViews();
                    binding.sessionFileListImageList.addView(getListView(group));
                    AnimationService.fadeInViewsSequentially(300, new View[]{binding.sessionFileListImageLayout});
                    break;
                case PDF:
                    binding.sessionFileListPdfList.removeAllViews();
                    binding.sessionFileListPdfList.addView(getListView(group));
                    AnimationService.fadeInViewsSequentially(300, new View[]{binding.sessionFileListPdfLayout});
                    break;
                case Compressed:
                    binding.sessionFileListCompressList.removeAllViews();
                    binding.sessionFileListCompressList.addView(getListView(group));
                    AnimationService.fadeInViewsSequentially(300, new View[]{binding.sessionFileListCompressLayout});
                    break;
            }
        }
        // The shimmer stops only after every group has been drawn, so sections appear in place of
        // it at once.
        if (shimmerViewService != null)
            shimmerViewService.stop();
    }


    /**
     * Video rows use the six-argument VmFileItem constructor, which passes the download link in
     * two positions plus the file's play_type. The other sections use the five-argument form in
     * getListView.
     */
    private View getVideoListView(VmSessionFileList item) {
        FileDownloadViewerCustom listView = new FileDownloadViewerCustom(context);
        List<VmFileItem> lists = new ArrayList<>();

        for (VmFileInfo file : item.files) {
            lists.add(new VmFileItem(file.caption, file.download_model.download_link, file.download_model.is_access_link, file.download_model.download_link, "", file.play_type));
        }
        // The delete control is turned off before the files are handed to the viewer, so the
        // student can only view or download.
        listView.isShowDeleteBtn = false;
        listView.setMultipleFiles(lists);

        return listView;
    }


    /**
     * Builds the viewer for the audio, image, PDF and compressed sections, passing an empty string
     * and 0 where the video builder passes the link and the play_type.
     */
    private View getListView(VmSessionFileList item) {
        FileDownloadViewerCustom listView = new FileDownloadViewerCustom(context);
        List<VmFileItem> lists = new ArrayList<>();

        for (VmFileInfo file : item.files) {
            lists.add(new VmFileItem(file.caption, file.download_model.download_link, file.download_model.is_access_link, "", 0));
        }
        listView.isShowDeleteBtn = false;
        listView.setMultipleFiles(lists);

        return listView;
    }
}
