/*
 * Lists the recorded videos of one online training session and opens the one the user taps.
 * onCreate sets up the shimmer placeholder, reads the title and session id from the intent, wires
 * pull-to-refresh and then requests the recordings list. A successful reply becomes a list of
 * VmVideoInfo that createVideoList binds into numbered, clickable rows. Tapping a row calls
 * showVideo, which asks the server for that video and opens the returned link. sessionId is set in
 * initView and read by both requests, so initView must run before loadData.
 */
package com.prilero.app.activities.student.classes.onlineTrainingVideos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityVideoListBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.student.product.VmVideoInfo;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.List;

public class VideoListActivity extends BaseActivity {
    ActivityVideoListBinding binding;
    /**
     * Held as text because it is only concatenated into query strings; a missing intent extra
     * yields "0".
     */
    String sessionId;

    ShimmerService shimmerService;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initShimmer();
        initView();
        swiperListener();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    //************************************************************** Initialize **************************************************************//

    private void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // getIntExtra falls back to 0 when the caller sent no "sessionId", so requests then go out
        // with sessionId=0.
        sessionId = String.valueOf(intent.getIntExtra("sessionId", 0));

        View toolbarRoot = findViewById(R.id.video_list_toolbar);
        // Assigns the toolbarService field inherited from BaseActivity; the toolbar is taken from
        // the included video_list_toolbar view.
        toolbarService = new ToolbarService(activity, toolbarRoot, 0, 0, title);
    }

    private void initShimmer() {
        // Created first in onCreate so the placeholder stands in for videoListRecycler while the
        // first request is pending.
        shimmerService = new ShimmerService(binding.videoListShimmer, R.layout.shimmer_video_item, activity, binding.videoListRecycler);
        shimmerService.bindLifecycle(this);
    }

    private void swiperListener() {
        // Pull-to-refresh can start only when the recycler is at its top, where
        // canScrollVertically(-1) returns false.
        binding.videoListSwiper.setOnChildScrollUpCallback((parent, child) -> binding.videoListRecycler.canScrollVertically(-1));
        binding.videoListSwiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.videoListSwiper, () -> {
            loadData();
            // The spinner is cleared right after loadData returns, without waiting for either
            // network callback.
            binding.videoListSwiper.setRefreshing(false);
        }));
    }

    //************************************************************** Load Data **************************************************************//

    private void loadData() {
        // Each call, including every refresh, ends in a new adapter being built in
        // createVideoList.
        http.get("api/online/training/session/recordings/list?sessionId=" + sessionId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;
                List<VmVideoInfo> videoData = PublicHelpers.fromJsonArray(data, VmVideoInfo[].class);
                createVideoList(videoData);
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity)) return;
                // On failure the shimmer is stopped here; the success path passes shimmerService
                // to the adapter instead.
                shimmerService.stop();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    //************************************************************** create Video List **************************************************************//

    private void createVideoList(List<VmVideoInfo> videoData) {
        PublicPagingAdapter publicPagingAdapter = new PublicPagingAdapter<>(videoData, R.layout.custom_video_item, (view, content, position) -> {
            TextViewLm val = view.findViewById(R.id.video_item_number);
            // position is zero-based, so the row at position 0 is labelled with number 1.
            val.setText("ویدئو شماره " + String.valueOf(position + 1));

            // content is captured per row, so each tap sends that row's own video_id to showVideo.
            view.setOnClickListener(new DebounceClickListenerHelpers(v -> showVideo(content.video_id)));

            AnimationService.scaleInViewsSequentially(250, view);
        }, binding.videoListRecycler, shimmerService);

        binding.videoListRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.videoListRecycler.setScrollingEnabled(true);
        binding.videoListRecycler.setAdapter(publicPagingAdapter);
    }

    //************************************************************** Show Video **************************************************************//

    private void showVideo(String videoId) {
        String uri = "api/online/training/session/recordings/show?sessionId=" + sessionId + "&videoId=" + videoId;
        http.get(uri, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;
                VmCrudResult crudResult = PublicHelpers.fromJson(data, VmCrudResult.class);
                // The reply is a VmCrudResult whose message holds the error text when succeed is
                // false and the video URL when it is true.
                if (!crudResult.succeed) {
                    ToastService.error(crudResult.message, getApplicationContext());
                    return;
                }
                String urlField = crudResult.message;
                // The URL is not checked here before it is handed to PublicService.openLink.
                PublicService.openLink(context, urlField);
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });

    }
}
