/*
 * Shows how often a teacher was present across the sessions of one class, with a summary of the
 * class code and session count above the list. The class id comes from the Intent as an int and is
 * passed to the class-date endpoint, and the response is stored in classDate. updateSummary and
 * createAbsentStatusList both read classDate after each successful load. Pull-to-refresh expands
 * the app bar and reloads, and both network callbacks clear the spinner.
 */
package com.prilero.app.activities.teacher.absentStatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityTeacherAbcentStatusBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.teacher.classDate.VmClassDate;
import com.prilero.app.lib.dto.teacher.classDate.VmClassDateList;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.List;

public class TeacherAbsentStatusActivity extends BaseActivity {
    ActivityTeacherAbcentStatusBinding binding;
    ShimmerService shimmerService;
    /**
     * String form of the classCodeId int extra; when the extra is absent it becomes "0".
     */
    String classCodeId = "0";
    String classTitle = "";
    private VmClassDate classDate;
    /**
     * Replaced on each successful load that returns a non-empty list.
     */
    public PublicPagingAdapter<VmClassDateList> adapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherAbcentStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView sets classCodeId before loadData puts it into the URL; the callbacks use
        // shimmerService, which initShimmer assigns on the following line.
        initView();
        loadData();
        initShimmer();
        swiperListener();
    }

    private void swiperListener() {
        // The swipe starts a refresh only when the list cannot scroll further up.
        binding.swiper.setOnChildScrollUpCallback((parent, child) -> binding.recyclerAbsentStatus.canScrollVertically(-1));
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            // The app bar is expanded first so the summary is in view during the reload.
            binding.appbar.setExpanded(true, true);
            loadData();
        }));
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(binding.teacherAbsentStatusShimmer,
                R.layout.shimmer_teacher_absent_status_item, activity, binding.recyclerAbsentStatus);
        shimmerService.bindLifecycle(this);
    }

    private void loadData() {
        http.get("api/class/date/read?classCodeId=" + classCodeId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(activity))
                    return;

                classDate = PublicHelpers.fromJson(result, VmClassDate.class);
                // The refresh spinner is cleared once the response arrives.
                binding.swiper.setRefreshing(false);
                updateSummary();
                createAbsentStatusList();
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity))
                    return;

                // On failure the spinner and both shimmers stop, and no message is shown.
                binding.swiper.setRefreshing(false);
                binding.teacherAbsentStatusSummary.stopSummaryShimmer();
                shimmerService.stop();
            }
        });
    }

    private void createAbsentStatusList() {
        // A null result or an empty data_list returns early, leaving whatever adapter is already
        // set.
        if (classDate == null || classDate.data_list.isEmpty()) {
            return;
        }

        adapter = new PublicPagingAdapter<>(classDate.data_list, R.layout.custom_teacher_absent_status_item, new ItemBinder<VmClassDateList>() {
            @Override
            public void bind(View item, VmClassDateList model, int position) {
                TextViewLm level = item.findViewById(R.id.custom_teacher_absent_status_level);
                TextViewLm date = item.findViewById(R.id.custom_teacher_absent_status_date);
                TextViewLm meetingType = item.findViewById(R.id.custom_teacher_absent_status_meeting_type);
                TextViewLm meetingsType = item.findViewById(R.id.custom_teacher_absent_status_meetings_type);
                TextViewLm time = item.findViewById(R.id.custom_teacher_absent_status_time);
                TextViewLm delay = item.findViewById(R.id.custom_teacher_absent_status_delay);
                TextViewLm absentStatus = item.findViewById(R.id.btn_absent_status_census);

                // The status text comes from the teacher_present string, while the background
                // colour depends on the is_teacher_present boolean, green when true and red
                // otherwise.
                PublicService.boldKeyValue(absentStatus, model.teacher_present, getString(R.string.status));
                PublicService.boldKeyValue(level, model.level_name, getString(R.string.level));
                PublicService.boldKeyValue(date, model.date, getString(R.string.date));
                PublicService.boldKeyValue(meetingType, model.class_type, getString(R.string.session_type));
                // Both session fields show class_type, each under its own label.
                PublicService.boldKeyValue(meetingsType, model.class_type, getString(R.string.sessions_type));
                PublicService.boldKeyValue(time, model.time, getString(R.string.hour));
                PublicService.boldKeyValue(delay, String.valueOf(model.delay), getString(R.string.delay));
                if (model.is_teacher_present) {
                    absentStatus.setBackgroundResource(R.drawable.back_public_green_radius_5);
                } else {
                    absentStatus.setBackgroundResource(R.drawable.back_public_danger_radius_5);
                }
                AnimationService.moveViewsSequentially(250, DirectionTypes.RIGHT, item);
            }
        }, binding.recyclerAbsentStatus, shimmerService);
        binding.recyclerAbsentStatus.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerAbsentStatus.setAdapter(adapter);
        // The bottom padding is applied after the adapter is set, using the
        // nav_clip_padding_bottom dimension.
        PublicService.setClipPadding(binding.recyclerAbsentStatus, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    private void initView() {
        String title = getString(R.string.teacher_absent_status);
        int icon = R.drawable.icon_dashboard_census_primary;
        View toolbar = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, icon, title);
        PublicService.setClipPadding(binding.swiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
        Intent intent = getIntent();
        // getIntExtra falls back to 0, so a missing extra queries class "0".
        classCodeId = String.valueOf(intent.getIntExtra("classCodeId", 0));
        classTitle = intent.getStringExtra("classTitle");
        // This runs while classDate is still null, so both summary items start as "?".
        initSummary();
    }

    private void initSummary() {
        VmSummaryView summaryView = new VmSummaryView();
        summaryView.image_id = R.drawable.img_summary_absent_status;
        summaryView.max_lines = 2;
        // The items are added to the list already held by the new view model instead of to a newly
        // created one.
        List<VmSummaryItem> items = summaryView.items;
        items.add(new VmSummaryItem(getString(R.string.class_code) + "\n" + (classDate != null ? classDate.class_code : "?"),
                R.drawable.icon_summary_teacher));
        items.add(new VmSummaryItem(getString(R.string.session_count) + "\n" + (classDate != null ? classDate.data_list.size() : "?"),
                R.drawable.icon_chart_primary));
        binding.teacherAbsentStatusSummary.setViewModel(summaryView);
    }

    private void updateSummary() {
        if (classDate != null) {
            // The title is appended directly after the class code, and a null title adds nothing.
            binding.teacherAbsentStatusSummary.setTextItem(1, getString(R.string.class_code) + "\n" + classDate.class_code + (classTitle != null ? classTitle : ""));
            binding.teacherAbsentStatusSummary.setTextItem(2, getString(R.string.session_count) + "\n" + classDate.data_list.size());

        }
        // The summary shimmer is stopped even when classDate is null, so the "?" placeholders
        // remain visible without the shimmer.
        binding.teacherAbsentStatusSummary.stopSummaryShimmer();
    }
}
