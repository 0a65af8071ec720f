/*
 * Shows the per-student results of one exam holding, whose id comes from the holdingId extra, and
 * lets the teacher open a correctable result in ExamPaper. loadData fetches the rows, clears any
 * level data, refreshes the fraud warning banner and rebuilds the adapter; it runs on create and
 * again on each restart, so returning from ExamPaper redraws the rows. When the show-result-levels
 * box is checked, one POST for all listed users fetches their per-level results into
 * resultPercentage, and bindLevels draws them under each row; unchecking the box only redraws.
 * Fraud marks come from the device and IP counts of each result.
 */
package com.prilero.app.activities.teacher.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.student.onlineExam.ExamPaper;
import com.prilero.app.databinding.ActivityTeacherExamManagementBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.teacher.exam.VmResultPercentage;
import com.prilero.app.lib.dto.teacher.exam.VmResultPercentageList;
import com.prilero.app.lib.dto.teacher.exam.VmResultPercentagePayload;
import com.prilero.app.lib.dto.teacher.exam.VmTeacherExamManagement;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.ExamBSTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSExamManagementDetail;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToolbarService;
import com.skydoves.balloon.IconGravity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Results of one exam holding, one row per student. A row opens the correction of its result in
 * ExamPaper; the per-level results and the holding's level details are shown in
 * IBSExamManagementDetail.
 */
public class TeacherExamManagementActivity extends BaseActivity {

    ActivityTeacherExamManagementBinding binding;
    /**
     * Rebuilt by createList after every successful load; null until the first one, so the box
     * listener and the level callback check for null.
     */
    PublicPagingAdapter<VmTeacherExamManagement> adapter;
    ShimmerService shimmerService;
    /**
     * Never null: loadData swaps in a fresh list on each success, and loadResultPercentage and
     * showFraudWarning read it.
     */
    List<VmTeacherExamManagement> results = new ArrayList<>();
    /**
     * Per-level results of the listed users; null until the "show result levels" box is checked.
     */
    VmResultPercentage resultPercentage;
    /**
     * Stays 0 when the intent has no extras or no holdingId key, and 0 is then sent in every
     * request.
     */
    int holdingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTeacherExamManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initShimmer();
        listeners();
        loadData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A correction saved in ExamPaper changes the grade and the unchecked count of its row.
        loadData();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            holdingId = bundle.getInt("holdingId");

        View toolbar = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, R.drawable.icon_dashboard_teacher_holding_exam_management_primary, getString(R.string.exam_result));

        // The banner starts hidden; only showFraudWarning shows it, after a load.
        binding.warningLayout.setVisibility(View.GONE);
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(binding.teacherExamManagementShimmer, R.layout.shimmer_teacher_exam_management_item, activity, binding.teacherExamManagementRecycler);
        shimmerService.bindLifecycle(this);
    }

    private void listeners() {
        binding.examManagementBtnDetailsExam.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            BottomSheetService bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_exam_management_details);
            // The details sheet is opened for the whole holding with ExamDetailsType, and its
            // result callback does nothing.
            bottomSheet.callbackResult = new IBSExamManagementDetail(bottomSheet, holdingId, ExamBSTypes.ExamDetailsType, http, (s, d) -> {
            });
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
        }));
        PublicService.setRippleEffect(binding.examManagementBtnDetailsExam);

        // Closing only animates the banner away; the next load's showFraudWarning sets its
        // visibility again.
        binding.warningClose.setOnClickListener(v -> AnimationService.moveUp(binding.warningLayout));

        // The first check with no level data starts the fetch and returns, and the redraw then
        // comes from that request's success. Every other change, unchecking included, only
        // redraws, so bindLevels can show or hide the levels. Example: check fetches, uncheck
        // hides, and checking again redraws with the data already held.
        binding.showResultLevels.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && resultPercentage == null) {
                loadResultPercentage();
                return;
            }
            if (adapter != null) adapter.notifyDataSetChanged();
        });
    }

    private void loadData() {
        // Runs on create and on every restart, so the rows reflect corrections saved in ExamPaper.
        http.get("api/exam/holding/results?holdingId=" + holdingId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;

                List<VmTeacherExamManagement> list = PublicHelpers.fromJsonArray(data, VmTeacherExamManagement[].class);
                results = (list == null) ? new ArrayList<>() : new ArrayList<>(list);
                // The level results belong to the users of the previous load.
                resultPercentage = null;
                // If the box was checked, this fires its listener with isChecked false, which only
                // redraws the current adapter; if it was already unchecked, nothing fires.
                binding.showResultLevels.setChecked(false);

                // The banner is recomputed from the new results before the list is rebuilt.
                showFraudWarning();
                // Comes last, so the new adapter binds its rows with the level data already
                // cleared.
                createList();
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity)) return;
                shimmerService.stop();
            }
        });
    }

    private void loadResultPercentage() {
        VmResultPercentagePayload payload = new VmResultPercentagePayload();
        payload.holding_id = holdingId;
        // Sends the user id of every row currently in results, so the response covers exactly the
        // listed users; with no rows, no ids are sent.
        for (VmTeacherExamManagement item : results) {
            payload.user_ids.add(item.user_id);
        }

        http.post("api/exam/holding/result/percentage", payload, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;

                // A null parse leaves resultPercentage null, so the rows show no levels while the
                // box stays checked.
                resultPercentage = PublicHelpers.fromJson(data, VmResultPercentage.class);
                if (adapter != null) adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity)) return;
                // Unchecking after a failure lets the teacher check again to retry; the listener
                // only redraws, because isChecked is false.
                binding.showResultLevels.setChecked(false);
            }
        });
    }

    /**
     * A result taken from more than one device or IP is suspected of fraud; from more than one of
     * both, it has a high probability of fraud.
     */
    private static boolean isSuspected(VmTeacherExamManagement item) {
        // Null counts are taken as 0. Example: device_count 2 and ip_count 1 make a result
        // suspected but not high; 2 and 2 make it both.
        return count(item.device_count) > 1 || count(item.ip_count) > 1;
    }

    private static boolean isHighProbability(VmTeacherExamManagement item) {
        return count(item.device_count) > 1 && count(item.ip_count) > 1;
    }

    /**
     * Maps a null count to 0, so the comparisons above never unbox null.
     */
    private static int count(Integer value) {
        return value == null ? 0 : value;
    }

    private void showFraudWarning() {
        boolean hasHigh = false, hasSuspected = false;
        for (VmTeacherExamManagement item : results) {
            // A high-probability row is not also counted as suspected, so each inner layout shows
            // only its own kind. Example: one row at 2/2 and another at 1/3 show both layouts, and
            // a lone 2/2 row shows only the high one.
            if (isHighProbability(item)) hasHigh = true;
            else if (isSuspected(item)) hasSuspected = true;
        }
        binding.highProbabilityOfFraudLayout.setVisibility(hasHigh ? View.VISIBLE : View.GONE);
        binding.suspectedOfFraudLayout.setVisibility(hasSuspected ? View.VISIBLE : View.GONE);
        // The outer banner is shown when either kind occurs and hidden when neither does.
        binding.warningLayout.setVisibility(hasHigh || hasSuspected ? View.VISIBLE : View.GONE);
    }

    private void createList() {
        // Uses the results field itself as the adapter's data, not a copy.
        adapter = new PublicPagingAdapter<>(results, R.layout.custom_teacher_exam_management_item, this::bindResult, binding.teacherExamManagementRecycler, shimmerService);
        binding.teacherExamManagementRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.teacherExamManagementRecycler.setNestedScrollingEnabled(false);
        binding.teacherExamManagementRecycler.setAdapter(adapter);

        PublicService.setClipPadding(binding.teacherExamManagementRecycler, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    private void bindResult(View view, VmTeacherExamManagement item, int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        holder.title.setText(item.user_full_name);
        PublicService.boldKeyValue(holder.status, item.status, getString(R.string.status));
        // A null grade shows as a dash instead of a formatted number.
        PublicService.boldKeyValue(holder.score, item.grade == null ? "-" : PublicHelpers.formatDecimal(item.grade), getString(R.string.score));
        PublicService.boldKeyValue(holder.rank, String.valueOf(item.rank), getString(R.string.rank));
        PublicService.boldKeyValue(holder.questionCount, String.valueOf(item.question_count), getString(R.string.question_count));
        PublicService.boldKeyValue(holder.trueCount, String.valueOf(item.true_count), getString(R.string.true_count));
        PublicService.boldKeyValue(holder.falseCount, String.valueOf(item.false_count), getString(R.string.exam_stats_false_count));
        PublicService.boldKeyValue(holder.unanswered, String.valueOf(item.unanswer_count), getString(R.string.unanswer_count));
        PublicService.boldKeyValue(holder.notChecked, String.valueOf(item.not_checked_count), getString(R.string.not_checked));
        PublicService.boldKeyValue(holder.start, item.start, getString(R.string.start_fa));
        PublicService.boldKeyValue(holder.end, item.end, getString(R.string.end_fa));

        // Called on every bind so that a reused row drops the icon of its last item.
        bindFraudIcon(holder.alertIcon, item);

        // Only results the server marks correctable can be opened for correction.
        boolean correctable = Boolean.TRUE.equals(item.is_correctable);
        holder.btnCorrection.setVisibility(correctable ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden, so it stays tied to the current item
        // if the row is reused.
        holder.btnCorrection.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // Coming back from ExamPaper triggers onRestart, which reloads every row.
            Intent intent = new Intent(context, ExamPaper.class);
            Bundle bundle = new Bundle();
            bundle.putInt("resultIdForCorrection", item.holding_result_id);
            bundle.putInt("holdingId", holdingId);
            bundle.putInt("examId", item.exam_id);
            bundle.putInt("examStudentId", item.user_id);
            intent.putExtras(bundle);
            startActivity(intent);
        }));

        // Levels reflect the box state and resultPercentage at the time of binding, which is why
        // the box listener and the level fetch call notifyDataSetChanged to show or hide them.
        bindLevels(holder.levels, item);
    }

    private void bindFraudIcon(ImageView alertIcon, VmTeacherExamManagement item) {
        if (!isSuspected(item)) {
            // Hiding the icon is enough; its old click listener cannot fire while it is gone.
            alertIcon.setVisibility(View.GONE);
            return;
        }
        alertIcon.setVisibility(View.VISIBLE);
        boolean high = isHighProbability(item);
        // Red marks high probability; the primary-coloured icon marks a result that is only
        // suspected.
        alertIcon.setImageResource(high ? R.drawable.icon_warning_red : R.drawable.icon_warning_primary);
        alertIcon.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // The balloon text is HTML: a coloured heading, red for high probability and orange
            // otherwise, then the device, IP and entrance counts, with a null count shown as 0.
            String hint = "<font color='" + (high ? "#B71C1C" : "#E65100") + "'>" + getString(R.string.suspected_of_fraud) + "</font><br>"
                    + getString(R.string.fraud_device_count, count(item.device_count)) + "<br>"
                    + getString(R.string.fraud_ip_count, count(item.ip_count)) + "<br>"
                    + getString(R.string.fraud_entrance_count, count(item.entrance_count));
            PublicService.showBalloonOnView(alertIcon, hint, DirectionTypes.DOWN, 0, 0, 0, IconGravity.TOP);
        }));
    }

    /**
     * Shows the user's per-level results under the row while the "show result levels" box is
     * checked; a level opens its detail sheet.
     */
    private void bindLevels(ExpandableRecycler levels, VmTeacherExamManagement item) {
        // Both checks are needed, because the box can be checked while the fetch is still pending
        // or after its response failed to parse.
        if (!binding.showResultLevels.isChecked() || resultPercentage == null) {
            levels.setVisibility(View.GONE);
            return;
        }

        List<VmResultPercentageList> userLevels = new ArrayList<>();
        // resultPercentage.list holds the levels of all users; each row keeps only those whose
        // user_id matches its own, and Objects.equals does not throw if an id is null.
        for (VmResultPercentageList level : resultPercentage.list) {
            if (Objects.equals(level.user_id, item.user_id)) userLevels.add(level);
        }
        // A row with no levels hides the section instead of showing an empty list.
        if (userLevels.isEmpty()) {
            levels.setVisibility(View.GONE);
            return;
        }

        // A new inner adapter is built on every bind, from this row's levels only.
        PublicRecyclerViewAdapter<VmResultPercentageList> levelAdapter = new PublicRecyclerViewAdapter<>(userLevels, R.layout.custom_exam_details_item, (row, level, index) -> {
            TextViewLm title = row.findViewById(R.id.title);
            TextViewLm count = row.findViewById(R.id.count);
            TextViewLm grade = row.findViewById(R.id.grade);

            title.setText(level.level_title);
            // The percentage is formatted first and a percent sign is added after it.
            count.setText(PublicHelpers.formatDecimal(level.level_percent) + "%");
            grade.setText(PublicHelpers.formatDecimal(level.level_got_grade));

            row.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                // The sheet type depends on whether the whole exam is multiple choice only;
                // otherwise None is passed.
                ExamBSTypes type = resultPercentage.is_exam_only_multiple_choice ? ExamBSTypes.ExamOnlyMultipleType : ExamBSTypes.None;
                BottomSheetService bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_exam_management_details);
                // This sheet receives the level itself, while the header button passes the holding
                // id.
                bottomSheet.callbackResult = new IBSExamManagementDetail(bottomSheet, level, type, http, (s, d) -> {
                });
                bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            }));
        });
        levels.setLayoutManager(new LinearLayoutManager(context));
        // Inner scrolling is turned off for the levels list.
        levels.setScrollingEnabled(false);
        levels.setAdapter(levelAdapter);
        levels.setVisibility(View.VISIBLE);
    }

    /**
     * Caches the child views of one result row, including its nested levels list, so each is
     * looked up only once.
     */
    private static class ViewHolder {
        TextViewLm title, status, score, rank, questionCount, trueCount, falseCount, unanswered, notChecked, start, end;
        ImageView alertIcon;
        ButtonLm btnCorrection;
        ExpandableRecycler levels;

        ViewHolder(View view) {
            title = view.findViewById(R.id.teacher_exam_management_item_title);
            status = view.findViewById(R.id.teacher_exam_management_item_status);
            score = view.findViewById(R.id.teacher_exam_management_item_score);
            rank = view.findViewById(R.id.teacher_exam_management_item_rank);
            questionCount = view.findViewById(R.id.teacher_exam_management_item_content_question);
            trueCount = view.findViewById(R.id.teacher_exam_management_item_count_true_question);
            falseCount = view.findViewById(R.id.teacher_exam_management_count_false_question);
            unanswered = view.findViewById(R.id.teacher_exam_management_item_content_unanswered);
            notChecked = view.findViewById(R.id.teacher_exam_management_item_not_checked);
            start = view.findViewById(R.id.teacher_exam_management_item_exam_start);
            end = view.findViewById(R.id.teacher_exam_management_item_end);
            alertIcon = view.findViewById(R.id.alert_icon);
            btnCorrection = view.findViewById(R.id.btn_correction);
            levels = view.findViewById(R.id.teacher_exam_management_details_recycler);
        }
    }
}
