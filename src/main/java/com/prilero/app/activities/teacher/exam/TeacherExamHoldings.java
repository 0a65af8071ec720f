/*
 * Loads the teacher's exam holdings in one GET request and shows them as cards, and each card
 * opens the results screen for its holding. onCreate works in a fixed order: it inflates the
 * binding and sets it as the content view, builds the toolbar from the intent extras, creates the
 * shimmer over the recycler, and only then sends the request, so both callbacks can rely on the
 * binding and shimmer existing. On success the parsed array goes to a new adapter through
 * createList, and bindHolding fills each row. On failure only the shimmer is stopped, and no
 * adapter is created.
 */
package com.prilero.app.activities.teacher.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityTeacherExamHoldingsBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.teacher.exam.VmTeacherExamHoldings;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the exam holdings of the teacher's classes that can be corrected. Opened from the
 * "correction exam" dashboard tile; each row opens the holding's results.
 */
public class TeacherExamHoldings extends BaseActivity {

    ActivityTeacherExamHoldingsBinding binding;
    /**
     * Null until the first successful response; createList assigns a new adapter each time it
     * runs.
     */
    PublicPagingAdapter<VmTeacherExamHoldings> adapter;
    /**
     * Created in initShimmer before loadData, because the failure callback and the adapter both
     * use it.
     */
    ShimmerService shimmerService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTeacherExamHoldingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initShimmer();
        loadData();
    }

    private void initView() {
        // The tile passes its own icon and title.
        Intent intent = getIntent();
        // Defaults to 0 when the caller set no icon extra, and ToolbarService gets that 0 as it
        // is.
        int icon = intent.getIntExtra("icon", 0);
        // Null when the caller set no title extra.
        String title = intent.getStringExtra("title");

        View toolbar = findViewById(R.id.toolbar);
        // Kept in the inherited toolbarService field rather than in a local variable.
        toolbarService = new ToolbarService(activity, toolbar, 0, icon, title);
    }

    private void initShimmer() {
        // The shimmer uses the holdings-item placeholder layout and is attached to the same
        // recycler that createList later fills.
        shimmerService = new ShimmerService(binding.teacherExamHoldingsShimmer, R.layout.shimmer_teacher_online_exam_item, activity, binding.teacherRecyclerExamHoldings);
        shimmerService.bindLifecycle(this);
    }

    private void loadData() {
        http.get("api/exam/holding/teacher/list", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                // The response can arrive after the activity has gone away; touching its views is
                // skipped then.
                if (!PublicService.isActivityValid(activity)) return;

                // A null parse result becomes an empty list, so createList always receives a
                // non-null list of its own.
                List<VmTeacherExamHoldings> list = PublicHelpers.fromJsonArray(result, VmTeacherExamHoldings[].class);
                createList(list == null ? new ArrayList<>() : new ArrayList<>(list));
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity)) return;
                // Only the shimmer is stopped; no list is built and no message is shown.
                shimmerService.stop();
            }
        });
    }

    private void createList(List<VmTeacherExamHoldings> list) {
        // bindHolding is the row binder; the adapter also receives the recycler and the shimmer
        // service.
        adapter = new PublicPagingAdapter<>(list, R.layout.custom_teacher_exam_holdings_item, this::bindHolding, binding.teacherRecyclerExamHoldings, shimmerService);
        binding.teacherRecyclerExamHoldings.setLayoutManager(new LinearLayoutManager(context));
        binding.teacherRecyclerExamHoldings.setNestedScrollingEnabled(false);
        binding.teacherRecyclerExamHoldings.setAdapter(adapter);

        // Pads the bottom of the list by the nav_clip_padding_bottom dimension, truncated to whole
        // pixels by intValue.
        PublicService.setClipPadding(binding.teacherRecyclerExamHoldings, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    private void bindHolding(View view, VmTeacherExamHoldings item, int position) {
        // Rows are reused, so the view tag caches the child lookups and findViewById runs only the
        // first time a view is bound.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        holder.title.setText(item.exam_title);
        PublicService.boldKeyValue(holder.classCode, item.class_code, getString(R.string.class_code));
        PublicService.boldKeyValue(holder.examCode, String.valueOf(item.exam_code), getString(R.string.exam_code));
        PublicService.boldKeyValue(holder.level, item.level, getString(R.string.level_summary));
        PublicService.boldKeyValue(holder.difficulty, item.difficulty, getString(R.string.difficulty));
        PublicService.boldKeyValue(holder.questionCount, String.valueOf(item.question_count), getString(R.string.total_number_question));
        PublicService.boldKeyValue(holder.startTime, item.start_time, getString(R.string.start_time));
        PublicService.boldKeyValue(holder.time, String.valueOf(item.time_minutes), getString(R.string.time_minutes));
        PublicService.boldKeyValue(holder.random, item.random, getString(R.string.random_questions));

        // The listener is set again on every bind so that it captures this row's item and not the
        // item a reused view showed before; the debounce wrapper stops quick repeat taps from
        // opening the screen more than once.
        holder.button.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            Intent intent = new Intent(context, TeacherExamManagementActivity.class);
            Bundle bundle = new Bundle();
            // TeacherExamManagementActivity reads this key with Bundle.getInt, so the key name and
            // the int type must match on both sides.
            bundle.putInt("holdingId", item.holding_id);
            intent.putExtras(bundle);
            startActivity(intent);
        }));
        PublicService.setRippleEffect(holder.button);

        // Runs on every bind, so a reused row starts the fade-in again each time it is shown.
        AnimationService.fadeInViewsSequentially(200, view);
    }

    /**
     * Caches the child views of one inflated holdings card, so each is looked up only once.
     */
    private static class ViewHolder {
        TextViewLm title, classCode, examCode, level, difficulty, questionCount, startTime, time, random;
        ButtonLm button;

        ViewHolder(View view) {
            title = view.findViewById(R.id.teacher_exam_holdings_item_title);
            classCode = view.findViewById(R.id.teacher_exam_holdings_item_class_code);
            examCode = view.findViewById(R.id.teacher_exam_holdings_item_exam_code);
            level = view.findViewById(R.id.teacher_exam_holdings_item_level);
            difficulty = view.findViewById(R.id.teacher_exam_holdings_item_degree_difficulty);
            questionCount = view.findViewById(R.id.teacher_exam_holdings_item_number_question);
            startTime = view.findViewById(R.id.teacher_exam_holdings_item_start_time);
            time = view.findViewById(R.id.teacher_exam_holdings_item_time);
            random = view.findViewById(R.id.teacher_exam_holdings_random_question);
            button = view.findViewById(R.id.teacher_exam_holdings_item_btn);
        }
    }
}
