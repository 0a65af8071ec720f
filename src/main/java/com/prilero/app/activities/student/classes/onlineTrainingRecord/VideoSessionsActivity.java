/*
 * Lists the recorded session videos for one class, chosen by the class_code_id intent extra. The
 * request is sent only from the callback of PublicService.getBranches, and its URL carries
 * classCodeId and HotValues.branchId. The response is parsed into VmVideoSessionData, and its
 * dataList fills a new paging adapter that the search view then filters. Each row's button opens a
 * bottom sheet, driven by IBSVideoList, for that row's session_id. Pull-to-refresh repeats the
 * same request.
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
import com.prilero.app.databinding.ActivityVideoSessionsBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.VmVideoSessionData;
import com.prilero.app.lib.dto.student.product.VmVideoDataList;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSVideoList;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.List;

public class VideoSessionsActivity extends BaseActivity {

    ActivityVideoSessionsBinding binding;
    String title;
    int icon;
    ShimmerService shimmerService;
    PublicPagingAdapter<VmVideoDataList> adapter;
    SearchViewCustom customSearchView;
    /**
     * Reset to false on every pull-to-refresh.
     */
    boolean isInitSearch = false;
    /**
     * Stays 0 until initView reads the intent extra, and is sent as the classCodeId query value.
     */
    Integer classCodeId = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityVideoSessionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initSummary();
        initShimmer();
        // Must run before any loadData, because it sets classCodeId and customSearchView, which
        // the request and createSessionsList use.
        initView();
        swiperListener();
        // Loading waits for this callback, and the callback's arguments are ignored.
        PublicService.getBranches(getApplicationContext(), http, (o, i) -> loadData());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        Intent intent = getIntent();
        icon = 0;
        title = "ویدئوهای جلسات";
        View toolbar = findViewById(R.id.video_session_list_toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, icon, title);

        customSearchView = findViewById(R.id.customSearchView);
        // Falls back to 0 when the extra is absent, and 0 is then sent to the server unchanged.
        classCodeId = intent.getIntExtra("class_code_id", 0);
        //add padding for swiper
        PublicService.setClipPadding(binding.videoSessionListSwiper,
                PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
    }

    private void initSummary() {
        VmSummaryView vm = new VmSummaryView();
        // Students get one summary image, and every other member type gets the other one.
        vm.image_id = HotValues.memberType == InsMemberTypes.Student ? R.drawable.img_summary_online_record : R.drawable.img_summary_teacher_online_session_videos;
        vm.has_icon = true;

        binding.videoSessionListSummary.setViewModel(vm);

        binding.videoSessionListSummary.setOnSearchClickListener(() -> {
            if (binding.videoSessionListSearchBox.getVisibility() == View.GONE) {
                AnimationService.moveDown(binding.videoSessionListSearchBox);
            } else {
                AnimationService.moveUp(binding.videoSessionListSearchBox);
            }
        });

        if (vm.items.isEmpty()) {
            binding.videoSessionListSearchBox.setBackgroundColor(ContextCompat.getColor(this, R.color.main_background));
        }
    }

    private void swiperListener() {
        // Same top-of-list check as in the other list: refresh starts only when the recycler
        // cannot scroll up (direction -1).
        binding.videoSessionListSwiper.setOnChildScrollUpCallback((swipeRefreshLayout, view) -> binding.videoSessionListRecycler.canScrollVertically(-1));

        binding.videoSessionListSwiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.videoSessionListSwiper, () -> {
            isInitSearch = false;
            binding.appbar.setExpanded(true, true);
            loadData();
        }));
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(binding.videoSessionListShimmer, R.layout.shimmer_student_online_record_item, activity, binding.videoSessionListRecycler);
        shimmerService.bindLifecycle(this);
    }

    private void loadData() {
        // With no http client, this returns without a request and leaves the refresh indicator in
        // whatever state it was in.
        if (http == null) return;

        String path = "api/online/training/session/recorded/videos";
        // For example, classCodeId 42 and branchId 3 give
        // "api/online/training/session/recorded/videos?classCodeId=42&branchId=3".
        path = path + "?classCodeId=" + classCodeId;
        path += "&branchId=" + HotValues.branchId;
        http.get(path, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;

                // The response is a JSON object rather than an array, and its dataList field is
                // passed on as it is.
                VmVideoSessionData sessionData = PublicHelpers.fromJson(data, VmVideoSessionData.class);
                createSessionsList(sessionData.dataList);
                binding.videoSessionListSwiper.setRefreshing(false);
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity)) return;
                // On failure only the refresh indicator is cleared.
                binding.videoSessionListSwiper.setRefreshing(false);
            }
        });
    }

    private void createSessionsList(List<VmVideoDataList> list) {
        customSearchView.clearText();

        // Each row shows the session number under the session label, then the date, class code,
        // time, day and teacher.
        adapter = new PublicPagingAdapter<>(list, R.layout.custom_online_record_item, (row, item, position) -> {
            TextViewLm levelTV = row.findViewById(R.id.online_record_item_level);
            TextViewLm dateTV = row.findViewById(R.id.online_record_item_date);
            TextViewLm classCodeTV = row.findViewById(R.id.online_record_item_class_code);
            TextViewLm timeTV = row.findViewById(R.id.online_record_item_time);
            TextViewLm dayTV = row.findViewById(R.id.online_record_item_day);
            TextViewLm teacherTV = row.findViewById(R.id.online_record_item_teacher_name);
            ButtonLm button = row.findViewById(R.id.online_record_item_button);

            PublicService.boldKeyValue(levelTV, String.valueOf(item.session_number), getString(R.string.session));
            PublicService.boldKeyValue(dateTV, item.session_date, getString(R.string.date));
            PublicService.boldEnterKeyValue(classCodeTV, String.valueOf(item.class_code), getString(R.string.class_code));
            PublicService.boldEnterKeyValue(timeTV, item.time, getString(R.string.hour));
            PublicService.boldEnterKeyValue(dayTV, item.session_day, getString(R.string.day));
            PublicService.boldEnterKeyValue(teacherTV, item.teacher, getString(R.string.teacher));

            button.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                BottomSheetService bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_video_list);
                // IBSVideoList gets the bottom sheet, the session_id as a string and the shared
                // http client, and its result callback does nothing.
                bottomSheet.callbackResult = new IBSVideoList(bottomSheet, String.valueOf(item.session_id), http, (o, i) -> {
                });
                // Shown through the activity's support fragment manager under the sheet's own tag.
                bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            }));

            PublicService.setRippleEffect(button);

            // Fades the row in over 200 ms each time it is bound.
            AnimationService.fadeInViewsSequentially(200L, row);
        }, binding.videoSessionListRecycler, shimmerService);
        // The layout manager, scrolling flags and adapter are set again on every successful load.
        binding.videoSessionListRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.videoSessionListRecycler.setScrollingEnabled(true);
        binding.videoSessionListRecycler.setNestedScrollingEnabled(true);
        binding.videoSessionListRecycler.setAdapter(adapter);

        // Binds the search box to the newly created adapter.
        customSearchView.setFilter(adapter);

        // Adds bottom padding of nav_clip_padding_bottom to the recycler, with no top padding.
        PublicService.setClipPadding(binding.videoSessionListRecycler, 0,
                PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }
}
