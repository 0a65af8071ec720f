/*
 * Shows the content items of one class session and handles adding, editing, opening, copying and
 * deleting them. The class code id, session id and date come from the intent. loadData fetches the
 * session with its items, rebuilds the adapter and fills the summary; it runs on create, on pull
 * to refresh, and after every successful save or delete. Selection is kept on the items through
 * isSelected, so the delete-multiple bar is worked out by scanning contentList. Add and edit open
 * the same IBSNewContent sheet, and single and multiple delete both go through deleteContent,
 * which asks for confirmation and then posts the ids.
 */
package com.prilero.app.activities.teacher.sessionContent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityTeacherSessionContentBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.teacher.freeTime.VmItemId;
import com.prilero.app.lib.dto.teacher.sessionContent.VmTeacherSessionContent;
import com.prilero.app.lib.dto.teacher.sessionContent.VmTeacherSessionContentItem;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSNewContent;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The educational content of one session of a class: lists it and lets the teacher add, edit,
 * copy the link of and delete (one or several) content items. Add and edit use IBSNewContent.
 */
public class TeacherSessionContentActivity extends BaseActivity {

    ActivityTeacherSessionContentBinding binding;
    PublicPagingAdapter<VmTeacherSessionContentItem> adapter;
    ShimmerService shimmerService;
    /**
     * Null before the first successful load, and null again whenever a response fails to parse;
     * updateSummary is only called while it is non-null.
     */
    VmTeacherSessionContent sessionContent;
    /**
     * The adapter's data. The delete-multiple button and updateDeleteMultiple scan it for items
     * whose isSelected is true.
     */
    List<VmTeacherSessionContentItem> contentList = new ArrayList<>();

    int classCodeId, sessionId;
    /**
     * Shown in the summary and passed to the content form; null if the caller set no date extra.
     */
    String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTeacherSessionContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initSummary();
        initShimmer();
        listeners();
        swiperListener();
        loadData();
    }

    private void initView() {
        // The session screens pass the ids as ints, unlike the offline content screen.
        Intent intent = getIntent();
        classCodeId = intent.getIntExtra("class_code_id", 0);
        sessionId = intent.getIntExtra("id", 0);
        date = intent.getStringExtra("date");

        toolbarService = new ToolbarService(activity, findViewById(R.id.toolbar), 0,
                R.drawable.icon_dashboard_offline_content_primary, getString(R.string.session_content));

        // Hidden until at least one item is checked.
        binding.deleteMultipleLayout.setVisibility(View.GONE);
        PublicService.setClipPadding(binding.swiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
    }

    private void initSummary() {
        // Three placeholder items with question-mark text stay until updateSummary fills them; it
        // addresses them as 1, 2 and 3, in the order they are added here.
        var summaryView = new VmSummaryView();
        summaryView.image_id = R.drawable.img_summary_teacher_content_session;
        summaryView.has_icon = false;
        summaryView.items.add(new VmSummaryItem("?", R.drawable.icon_summary_teacher));
        summaryView.items.add(new VmSummaryItem("?", R.drawable.icon_summary_book));
        summaryView.items.add(new VmSummaryItem("?", R.drawable.icon_chart_primary));

        binding.summary.setViewModel(summaryView);
    }

    private void updateSummary() {
        binding.summary.setTextItem(1, getString(R.string.class_code) + getString(R.string.colon) + sessionContent.class_code);
        binding.summary.setTextItem(2, getString(R.string.level_summary) + getString(R.string.colon) + sessionContent.level_name);
        // The session line adds the intent date in parentheses after the number. Example:
        // session_number 4 shows as the session label, a colon, then 4 followed by the date in
        // parentheses.
        binding.summary.setTextItem(3, getString(R.string.session) + getString(R.string.colon) + sessionContent.session_number + " (" + date + ")");

        // Stops the summary's own shimmer, which is separate from the list shimmer.
        binding.summary.stopSummaryShimmer();
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(binding.shimmer, R.layout.shimmer_content_item, activity, binding.recycler);
        shimmerService.bindLifecycle(this);
    }

    private void listeners() {
        // Opens the form with a null item, so it creates a new content item for this session.
        binding.newContent.setOnClickListener(new DebounceClickListenerHelpers(v -> openContentForm(null)));

        binding.btnDeleteMultiple.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // Collects the ids of the selected items in list order. If none are selected, no
            // dialog opens and nothing is sent.
            List<Integer> ids = new ArrayList<>();
            for (VmTeacherSessionContentItem item : contentList) {
                if (Boolean.TRUE.equals(item.isSelected)) ids.add(item.id);
            }
            if (!ids.isEmpty()) deleteContent(ids);
        }));
    }

    private void swiperListener() {
        // The swiper only starts a refresh when the recycler is at its top;
        // canScrollVertically(-1) is true while the list can still scroll up.
        binding.swiper.setOnChildScrollUpCallback((parent, child) -> binding.recycler.canScrollVertically(-1));
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            // Expands the app bar so the summary shows again while the list reloads.
            binding.appbar.setExpanded(true, true);
            loadData();
        }));
    }

    private void loadData() {
        // Both ids are part of the path; if the intent extras were missing, both are 0.
        http.get("api/session/edu/content/list/" + classCodeId + "/" + sessionId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(activity)) return;

                sessionContent = PublicHelpers.fromJson(result, VmTeacherSessionContent.class);
                // Falls back to an empty list when either the response or its list is null.
                contentList = (sessionContent == null || sessionContent.list == null) ? new ArrayList<>() : new ArrayList<>(sessionContent.list);

                binding.swiper.setRefreshing(false);
                // A reload replaces the items, so the bar is hidden until an item is checked
                // again.
                binding.deleteMultipleLayout.setVisibility(View.GONE);
                createList();
                // Without a parsed session the summary keeps its placeholders and its shimmer.
                if (sessionContent != null) updateSummary();
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity)) return;
                // Both loading indicators are stopped; the list and summary from the last load
                // stay on screen.
                binding.swiper.setRefreshing(false);
                shimmerService.stop();
            }
        });
    }

    private void createList() {
        // The adapter holds contentList itself, so the selection flags set in bindContent are the
        // ones the delete scans read.
        adapter = new PublicPagingAdapter<>(contentList, R.layout.custom_teacher_session_content_item, this::bindContent, binding.recycler, shimmerService);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);

        PublicService.setClipPadding(binding.recycler, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    private void bindContent(View view, VmTeacherSessionContentItem item, int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        PublicService.boldKeyValue(holder.title, item.caption, getString(R.string.title));
        PublicService.boldKeyValue(holder.fileType, item.file_group, getString(R.string.file_group));
        PublicService.boldKeyValue(holder.timeLimit, item.access_time, getString(R.string.access_time));
        // A null file_size is formatted as 0.
        PublicService.boldKeyValue(holder.fileSize, Utils.fileSizeFormat(item.file_size == null ? 0 : item.file_size), getString(R.string.file_size));

        // The listener is cleared before the state is restored, so a reused row does not report
        // the restored state as a change.
        holder.itemCheck.setOnCheckedChangeListener(null);
        holder.itemCheck.setChecked(Boolean.TRUE.equals(item.isSelected));
        holder.itemCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The flag is kept on the item, so it survives row reuse and can be collected for
            // multiple delete.
            item.isSelected = isChecked;
            updateDeleteMultiple();
        });

        // Opens the item's download link, and the copy button puts the same link on the clipboard
        // under the link label.
        holder.btnLink.setOnClickListener(new DebounceClickListenerHelpers(v -> PublicService.openLink(context, item.download_link)));
        holder.btnCopy.setOnClickListener(new DebounceClickListenerHelpers(v -> PublicService.copyToClipboard(item.download_link, getString(R.string.link), context)));
        // Edit opens the same form, filled from this item.
        holder.btnEdit.setOnClickListener(new DebounceClickListenerHelpers(v -> openContentForm(item)));
        holder.btnDelete.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // A single delete uses the same confirm-and-post path as multiple delete, with a list
            // of one id.
            List<Integer> ids = new ArrayList<>();
            ids.add(item.id);
            deleteContent(ids);
        }));
    }

    private void updateDeleteMultiple() {
        boolean anySelected = false;
        // Stops at the first selected item; the bar stays visible while at least one item is
        // checked.
        for (VmTeacherSessionContentItem item : contentList) {
            if (Boolean.TRUE.equals(item.isSelected)) {
                anySelected = true;
                break;
            }
        }
        binding.deleteMultipleLayout.setVisibility(anySelected ? View.VISIBLE : View.GONE);
    }

    /**
     * A null item opens the form for a new content item of this session.
     */
    private void openContentForm(VmTeacherSessionContentItem item) {
        // The list rows carry no session id; the form sends item.sessionId on update.
        if (item != null) item.sessionId = sessionId;

        BottomSheetService bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_new_content);
        // Only a true result reloads the list; any other result leaves the list as it is.
        bottomSheet.callbackResult = new IBSNewContent(bottomSheet, date, item, sessionId, activity, http, (result, data) -> {
            if (result) loadData();
        });
        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
    }

    /**
     * Deletes the given content items of this session in one request: item_id is the session and
     * other_data the content ids.
     */
    private void deleteContent(List<Integer> ids) {
        AlertDialogService.alertYesNo(context, getString(R.string.session_content), getString(R.string.delete_item_question), new IAlertYesNo() {
            @Override
            public void onAccept(Boolean isAccepted, Object otherData) {
                // The request is built only after the user accepts, so cancelling sends nothing.
                VmItemId model = new VmItemId(sessionId);
                model.other_data.addAll(ids);

                http.post("api/session/edu/content/delete", model, new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        if (!PublicService.isActivityValid(activity)) return;

                        VmCrudResult result = PublicHelpers.fromJson(data, VmCrudResult.class);
                        // succeed must be exactly TRUE; a null flag counts as failure.
                        if (result != null && Boolean.TRUE.equals(result.succeed)) {
                            ToastService.success(getString(R.string.delete_successful_item), context);
                            // The reload also hides the delete bar and rebuilds the list from the
                            // server.
                            loadData();
                        } else {
                            // Shows the server's message when the response parsed, and the generic
                            // failure text when it did not.
                            ToastService.error(result != null ? result.message : getString(R.string.fail_operation), context);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
            }

            @Override
            public void onCancel(Boolean isRejected, Object otherData) {
            }
        });
    }

    /**
     * Caches the child views of one content row, so each is looked up only once.
     */
    private static class ViewHolder {
        TextViewLm title, fileType, timeLimit, fileSize;
        CheckBox itemCheck;
        ImageView btnCopy;
        ButtonLm btnDelete, btnEdit, btnLink;

        ViewHolder(View view) {
            title = view.findViewById(R.id.title);
            fileType = view.findViewById(R.id.file_type);
            timeLimit = view.findViewById(R.id.time_limit);
            fileSize = view.findViewById(R.id.file_size);
            itemCheck = view.findViewById(R.id.item_check);
            btnCopy = view.findViewById(R.id.btn_copy);
            btnDelete = view.findViewById(R.id.btn_delete);
            btnEdit = view.findViewById(R.id.btn_edit);
            btnLink = view.findViewById(R.id.btn_link);
        }
    }
}
