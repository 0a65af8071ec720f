/*
 * Shows a teacher the files of one class level and session. The three ids arrive as intent extras,
 * and loadDate sends them to the server on create and on each pull-to-refresh. A successful reply
 * is kept in offlineContent and offlineContentList, which feed both the summary header and a
 * freshly built list adapter. Each row binds through a cached view holder and opens the item's
 * download link when tapped. The swipe-to-refresh is allowed only when the list is scrolled to its
 * top.
 */
package com.prilero.app.activities.teacher.offlineContent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityTeacherOfflineContentBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.teacher.offlineContent.VmTeacherOfflineContent;
import com.prilero.app.lib.dto.teacher.offlineContent.VmTeacherOfflineContentList;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class TeacherOfflineContentActivity extends BaseActivity {

    /**
     * View binding, inflated once in onCreate and used by every other method, so none of them may
     * run before onCreate has set it.
     */
    ActivityTeacherOfflineContentBinding binding;

    /**
     * Last successful server reply. It stays null until the first load succeeds, and updateSummary
     * does nothing while it is null.
     */
    VmTeacherOfflineContent offlineContent;

    List<VmTeacherOfflineContentList> offlineContentList;
    PublicPagingAdapter<VmTeacherOfflineContentList> adapter;

    /**
     * Read from the intent in initView and placed unencoded into the request query. A missing
     * extra gives null, which then appears as the text "null" in the URL.
     */
    String classCodeId, levelId, sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTeacherOfflineContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView has to run first because it reads the ids that loadDate puts into the query.
        // initSummary sets up the placeholder summary that the load later fills.
        initView();
        initSummary();
        loadDate();
        swiperListener();
    }

    private void initView() {
        int toolbarIconId = R.drawable.icon_dashboard_offline_content_primary;

        toolbarService = new ToolbarService (
                activity,
                findViewById(R.id.toolbar),
                0, toolbarIconId,
                getString(R.string.offline_content)
        );

        Intent intent = getIntent();

        classCodeId = intent.getStringExtra("class_code_id");
        levelId = intent.getStringExtra("level_id");
        sessionId = intent.getStringExtra("session_id");

        PublicService.setClipPadding(binding.swiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
    }

    private void swiperListener() {
        // Lets the pull gesture start a refresh only when the recycler can no longer scroll up
        // (direction -1), so a downward swipe in the middle of the list scrolls instead of
        // refreshing.
        binding.swiper.setOnChildScrollUpCallback((parent, child) -> binding.recycler.canScrollVertically(-1));
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            // Expands the app bar again before reloading, so the summary header is visible while
            // new data arrives.
            binding.appbar.setExpanded(true, true);
            loadDate();
        }));
    }

    private void initSummary() {
        var summaryView = new VmSummaryView();
        summaryView.image_id = R.drawable.img_summary_offline_content;
        summaryView.has_icon = false;
        // The "?" texts and the summary shimmer stay until updateSummary runs after a successful
        // load. A failed load only stops the shimmer.
        summaryView.items.add(new VmSummaryItem("?", R.drawable.icon_summary_teacher));
        summaryView.items.add(new VmSummaryItem("?", R.drawable.icon_summary_book));
        summaryView.items.add(new VmSummaryItem("?", R.drawable.icon_chart_primary));

        binding.summary.setViewModel(summaryView);
    }

    private void updateSummary() {
        if (offlineContent != null) {
            // Each line is built as label + colon + value, e.g. class code label, ":" and
            // offlineContent.class_code, and is written to summary positions 1 to 3.
            binding.summary.setTextItem(1, getString(R.string.class_code) + getString(R.string.colon) + offlineContent.class_code);
            binding.summary.setTextItem(2, getString(R.string.level_summary) + getString(R.string.colon) + offlineContent.level_name);
            binding.summary.setTextItem(3, getString(R.string.session) + getString(R.string.colon) + offlineContent.session_number);

            binding.summary.stopSummaryShimmer();
        }
    }

    /**
     * This is called both on create and on refresh. onFailure stops the spinner and the summary
     * shimmer, and keeps the previous list.
     */
    private void loadDate() {
        // Both branches first check that the activity is still valid, because the reply can arrive
        // after the screen is closed and the binding must not be touched then.
        INetworkCallback callback = new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {

                //region Check if activity is valid
                if (!PublicService.isActivityValid(activity)) return;
                //endregion

                offlineContent = PublicHelpers.fromJson(result, VmTeacherOfflineContent.class);

                // copy list to prevent reference assignment
                offlineContentList = new ArrayList<>(offlineContent.list);

                // Stops the spinner before the list is rebuilt, so the indicator ends even if
                // binding the rows takes time.
                binding.swiper.setRefreshing(false);

                createList();

                updateSummary();
            }

            @Override
            public void onFailure(Throwable t) {
                // When error occur
                if (!PublicService.isActivityValid(activity)) return;

                binding.swiper.setRefreshing(false);
                binding.summary.stopSummaryShimmer();
            }
        };

        // Builds the query from the three intent ids in the order levelId, classCodeId, sessionId.
        String command = "api/level/files/details/list/for/teacher?levelId=" + levelId + "&classCodeId=" + classCodeId + "&sessionId=" + sessionId;
        http.get(command, callback);
    }

    private void createList() {
        // A new adapter is created on every successful load rather than updating the old one. That
        // replaces the whole list, and the old adapter is dropped.
        adapter = new PublicPagingAdapter<>(
                offlineContentList,
                R.layout.custom_content_offline,
                this::bindOfflineContent,
                binding.recycler,
                null
        );

        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);

        // Adds bottom clip padding so the last row can scroll clear of the bottom navigation area.
        PublicService.setClipPadding(binding.recycler, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    private void bindOfflineContent(View view, VmTeacherOfflineContentList item, int index) {
        // The holder is cached in the view's tag, so the findViewById lookups happen only the
        // first time a row view is bound. A recycled view reuses them.
        offlineContentViewHolder customContentOfflineViewHolder = (offlineContentViewHolder) view.getTag();
        if (customContentOfflineViewHolder == null) {
            customContentOfflineViewHolder = new offlineContentViewHolder(view);
            view.setTag(customContentOfflineViewHolder);
        }

        final offlineContentViewHolder finalCustomContentOfflineViewHolder = customContentOfflineViewHolder;
        PublicService.boldKeyValue(finalCustomContentOfflineViewHolder.caption, item.caption, getString(R.string.title));
        PublicService.boldKeyValue(finalCustomContentOfflineViewHolder.fileGroup, item.file_group, getString(R.string.file_group));
        PublicService.boldKeyValue(finalCustomContentOfflineViewHolder.accessTime, item.access_time, getString(R.string.access_time));
        // file_size is narrowed to an int before formatting, so a value above Integer.MAX_VALUE
        // would wrap.
        PublicService.boldKeyValue(finalCustomContentOfflineViewHolder.fileSize, Utils.fileSizeFormat(item.file_size.intValue()),getString(R.string.file_size));
        // The click listener is set again on every bind, so a recycled row always opens the
        // download link of the item it currently shows.
        finalCustomContentOfflineViewHolder.downloadLink.setOnClickListener(v -> PublicService.openLink(context, item.download_link));
    }

    /**
     * Holds the five row views of custom_content_offline, looked up once per inflated row.
     */
    private static class offlineContentViewHolder {
        TextViewLm caption, fileGroup, fileSize, accessTime;
        ButtonLm downloadLink;

        offlineContentViewHolder(View view) {
            caption = view.findViewById(R.id.caption);
            fileGroup = view.findViewById(R.id.file_group);
            fileSize = view.findViewById(R.id.file_size);
            accessTime = view.findViewById(R.id.access_time);
            downloadLink = view.findViewById(R.id.btn_download_link);
        }
    }
}
