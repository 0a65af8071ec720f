/*
 * Shows the list of recorded online class sessions fetched from the server. onCreate sets up the
 * toolbar, shimmer, summary header, pull-to-refresh and then the request, in that order. A
 * successful response is parsed into a list, and createSessionsList builds a new paging adapter
 * for it and binds the search view to that adapter. A failed request stops the refresh indicator
 * and the shimmer and shows an error toast. Each row's button opens VideoSessionsActivity for that
 * row's class_code_id.
 */
package com.prilero.app.activities.student.classes.onlineTrainingRecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityOnlineClassesVideosBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.product.VmVideoDataList;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.skydoves.balloon.IconGravity;

import java.util.List;

public class OnlineClassesVideosActivity extends BaseActivity {
    ActivityOnlineClassesVideosBinding binding;
    ShimmerService shimmerService;
    /**
     * Replaced on every successful load, and the search view filter is rebound to each new
     * instance.
     */
    PublicPagingAdapter<VmVideoDataList> adapter;
    SearchViewCustom customSearchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnlineClassesVideosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        // Must run before loadData, because the failure callback calls shimmerService.stop() and
        // createSessionsList hands shimmerService to the adapter.
        initShimmer();
        initSummary();
        swiperListener();
        loadData();
    }

    private void initView() {
        Intent intent = getIntent();
        int icon = 0;
        String title = "ویدئوهای جلسات آنلاین";
        View toolbar = findViewById(R.id.toolbar);
        // toolbarService is a field inherited from BaseActivity, not declared here.
        toolbarService = new ToolbarService(activity, toolbar, 0, icon, title);

        customSearchView = findViewById(R.id.customSearchView);

        //add padding for swiper
        PublicService.setClipPadding(binding.swiper,
                PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
    }

    private void initSummary() {
        VmSummaryView vm = new VmSummaryView();
        vm.image_id = R.drawable.img_summary_teacher_online_session;
        vm.has_icon = true;

        binding.summary.setViewModel(vm);

        // Toggles the search box: when it is GONE it is moved down, otherwise it is moved up, and
        // AnimationService handles the visibility change.
        binding.summary.setOnSearchClickListener(() -> {
            if (binding.searchBox.getVisibility() == View.GONE) {
                AnimationService.moveDown(binding.searchBox);
            } else {
                AnimationService.moveUp(binding.searchBox);
            }
        });

        // No items are added to vm in this method, so this depends on the items VmSummaryView
        // starts with.
        if (vm.items.isEmpty()) {
            binding.searchBox.setBackgroundColor(ContextCompat.getColor(this, R.color.main_background));
        }
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(binding.shimmer, R.layout.shimmer_student_online_record_item, activity, binding.recycler);
        shimmerService.bindLifecycle(this);
    }

    private void swiperListener() {
        // Returns true while the list can still scroll up (direction -1), so a swipe starts a
        // refresh only when the list is at its top.
        binding.swiper.setOnChildScrollUpCallback((swipeRefreshLayout, view) -> binding.recycler.canScrollVertically(-1));
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            // Expands the app bar with animation so the header is visible again during the reload.
            binding.appbar.setExpanded(true, true);
            loadData();
        }));
    }

    private void loadData() {
        // This endpoint takes no query parameters and returns a JSON array.
        String path = "api/online/training/session/recordings/v2";

        http.get(path, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                // The response can arrive after the activity has finished, so this returns without
                // touching any views.
                if (!PublicService.isActivityValid(activity)) return;

                List<VmVideoDataList> list = PublicHelpers.fromJsonArray(data, VmVideoDataList[].class);
                createSessionsList(list);
                // Refreshing is cleared here and in onFailure.
                binding.swiper.setRefreshing(false);
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity)) return;
                binding.swiper.setRefreshing(false);
                // On failure the shimmer is stopped here, because no adapter is created to take it
                // over.
                shimmerService.stop();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    private void createSessionsList(List<VmVideoDataList> list) {
        // Clears the previous query before the list is replaced, so old search text is not left
        // over the new list.
        customSearchView.clearText();

        // The lambda binds one row for each item, finding every view inside that row.
        adapter = new PublicPagingAdapter<>(list, R.layout.ma_custom_online_video, (row, item, position) -> {
            TextViewLm levelTV = row.findViewById(R.id.level);
            TextViewLm dateTV = row.findViewById(R.id.date_time);
            TextViewLm classCodeTV = row.findViewById(R.id.class_code);
            TextViewLm teacherTV = row.findViewById(R.id.teacher);
            TextViewLm termTV = row.findViewById(R.id.term);
            ButtonLm button = row.findViewById(R.id.button);

            levelTV.setText(item.level);
            PublicService.boldKeyValue(dateTV, item.session_date, getString(R.string.date));
            PublicService.boldEnterKeyValue(classCodeTV, String.valueOf(item.class_code), getString(R.string.class_code));
            PublicService.boldEnterKeyValue(termTV, item.term_title, getString(R.string.term));
            PublicService.boldEnterKeyValue(teacherTV, item.teacher, getString(R.string.teacher));
            // dateTV is written a second time here, with the class time under the day_time label
            // in the theme primary colour.
            PublicService.setTextWithUnderlineEnter(dateTV, item.farsi_class_time,
                    getString(R.string.day_time), PrileroThemeUtils.primaryColor);

            button.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                // VideoSessionsActivity reads this extra with a default of 0 when it is missing.
                Intent intent = new Intent(context, VideoSessionsActivity.class)
                        .putExtra("class_code_id", item.class_code_id);
                startActivity(intent);
            }));

            // Tapping the date shows the full class time in a balloon below the view, with its
            // icon at the end.
            dateTV.setOnClickListener(new DebounceClickListenerHelpers(v -> PublicService.showBalloonOnView(dateTV,
                    item.farsi_class_time, DirectionTypes.DOWN, 0,
                    0, 0, IconGravity.END)));

            AnimationService.fadeInViewsSequentially(200L, row);
        }, binding.recycler, shimmerService);
        binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.recycler.setScrollingEnabled(true);
        binding.recycler.setNestedScrollingEnabled(true);
        binding.recycler.setAdapter(adapter);

        // Must follow setAdapter so the search filters the adapter just created and not an older
        // one.
        customSearchView.setFilter(adapter);

        // Adds bottom padding of nav_clip_padding_bottom to the recycler, with no top padding.
        PublicService.setClipPadding(binding.recycler, 0,
                PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }
}
