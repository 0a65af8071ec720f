/*
 * Shows a student's result statistics for one exam holding and lets them open a review of the
 * paper. onCreate reads examId and holdingId from the launching extras, wires the buttons and
 * calls getData, which requests the statistics and stores the reply in stateData. On success,
 * fillStatistics, examDetails and remainedTime all read that shared stateData to fill the summary,
 * the per-level table and the review countdown. If the server is still preparing results,
 * updateVisible switches the screen to a waiting message, and the recheck button calls getData
 * again.
 */
package com.prilero.app.activities.student.onlineExam;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityExamStatsBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.student.onlineExam.VmExamStateData;
import com.prilero.app.lib.dto.student.onlineExam.VmStatsLevel;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.ExamHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;

public class ExamStatsActivity extends BaseActivity {
    ActivityExamStatsBinding binding;
    /**
     * Both ids come from the intent extras; getData sends a request only when both are positive.
     */
    int holdingId;
    int examId;
    /**
     * Sent as the studentId query parameter of the statistics request.
     */
    int targetStudId;
    /**
     * Last parsed statistics reply; the fill methods read it and assume it is non-null.
     */
    VmExamStateData stateData;
    /**
     * True when the review wait had already run out at load time, that is when
     * watch_remained_seconds is zero or negative.
     */
    boolean canViewDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExamStatsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle b = getIntent().getExtras();
        if (b != null) {
            examId = b.getInt("examId");
            holdingId = b.getInt("holdingId");
        }
        View view_toolbar = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(ExamStatsActivity.this, view_toolbar, 0,
                R.drawable.icon_exam_result, getString(R.string.test_result_statistics));
        PublicService.setRippleEffect(binding.recheckResult);
        PublicService.setRippleEffect(binding.seeDetails);
        btnListeners();
        getData();
    }

    public void btnListeners() {
        // Opens the exam paper in review mode for the same exam and holding, passing isReview as
        // true.
        binding.seeDetails.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            Intent intent = new Intent(getApplicationContext(), ExamPaper.class);
            Bundle b = new Bundle();
            b.putInt("examId", examId);
            b.putInt("holdingId", holdingId);
            b.putBoolean("isReview", true);
            intent.putExtras(b);
            startActivity(intent);
        }));
        binding.recheckResult.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            getData();
        }));
    }

    /**
     * Guards getData so that only one statistics request runs at a time; onFailure and onSuccess
     * both clear it.
     */
    boolean isWaitForResult = false;

    /**
     * The flag and the disabled recheck button together block repeated taps while a request is
     * pending.
     */
    public void getData() {
        if (isWaitForResult)
            return;
        isWaitForResult = true;
        binding.recheckResult.setBtnEnabled(false);
        if (holdingId > 0 && examId > 0) {
            // Hides a statistics panel that is already shown, so stale numbers are not visible
            // while the new reply is loading.
            if (binding.statistics.getVisibility() == View.VISIBLE) {
                AnimationService.hideViewWithAnimation(binding.statistics, View.INVISIBLE);
            }
            String url = "api/exam/student/statistics?holdingId=" + holdingId + "&examId=" + examId + "&studentId=" + targetStudId;
            http.get(url, new INetworkCallback() {
                @Override
                public void onFailure(Throwable e) {
                    // allow the user to retry after a failed request
                    isWaitForResult = false;
                    binding.recheckResult.setBtnEnabled(true);
                }

                @Override
                public void onSuccess(JsonElement element) {
                    // Drops the reply if the activity has gone away, so the views are not touched
                    // after the screen is closed.
                    if (!PublicService.isActivityValid(activity))
                        return;
                    VmCrudResult result = PublicHelpers.fromJson(element, VmCrudResult.class);
                    Gson gson = new Gson();
                    // other_data is untyped, so it is written back to JSON and parsed again to
                    // turn it into a VmExamStateData.
                    stateData = gson.fromJson(gson.toJson(result.other_data), VmExamStateData.class);
                    isWaitForResult = false;
                    binding.recheckResult.setBtnEnabled(true);
                    PublicService.setRippleEffect(binding.recheckResult);
                    // A null stateData shows nothing new, but the recheck button has already been
                    // re-enabled above, so the user can retry.
                    if (stateData != null) {
                        if (result.succeed) {
                            // The panel is shown again after a 500 ms delay, so this runs after
                            // the hide animation started in getData.
                            postUiDelayed(() -> AnimationService.hideViewWithAnimation(binding.statistics, View.VISIBLE), 500);
                            updateVisible(false);
                            if (!stateData.can_review)
                                binding.seeDetails.setVisibility(View.GONE);
                            canViewDetails = stateData.watch_remained_seconds <= 0;
                            fillStatistics();
                            examDetails();
                            remainedTime();
                        } else if (stateData.wait_for_stats) {
                            binding.waitForStatsMsg.setText(result.message);
                            updateVisible(true);
                        }
                    }
                }
            });
        } else
            ToastService.error(getString(R.string.not_valid_exam_data), getApplicationContext());
    }

    /**
     * Needs stateData.stats to be non-null; the count fields are also passed through the float
     * formatter.
     */
    public void fillStatistics() {
        binding.finalGrade.setText(ExamHelpers.formatFloatToString(stateData.stats.final_grade));
        binding.maxExamGrade.setText(ExamHelpers.formatFloatToString(stateData.stats.max_exam_grade));
        binding.questionCount.setText(ExamHelpers.formatFloatToString(stateData.stats.question_count));
        binding.trueCount.setText(ExamHelpers.formatFloatToString(stateData.stats.true_count));
        binding.falseCount.setText(ExamHelpers.formatFloatToString(stateData.stats.false_count));
        binding.unanswerCount.setText(ExamHelpers.formatFloatToString(stateData.stats.unanswer_count));
        binding.notCheckedCount.setText(ExamHelpers.formatFloatToString(stateData.stats.not_checked_count));
        binding.maxGrade.setText(ExamHelpers.formatFloatToString(stateData.stats.max_grade));
        binding.minGrade.setText(ExamHelpers.formatFloatToString(stateData.stats.min_grade));
        binding.rank.setText(ExamHelpers.formatFloatToString(stateData.stats.rank));
        binding.status.setText(stateData.stats.status);
    }

    public void examDetails() {
        // With no levels, the whole per-level section is hidden and no adapter is created.
        if (stateData.levels_percent.list.isEmpty()) {
            binding.levelsPercent.setVisibility(View.GONE);
            return;
        }
        PublicPagingAdapter<VmStatsLevel> adapter = new PublicPagingAdapter<>(stateData.levels_percent.list,
                R.layout.custom_exam_statistics, (view, t, i) -> {
            LinearLayout ll = view.findViewById(R.id.parent);
            TextViewLm title = view.findViewById(R.id.level_title);
            TextViewLm count = view.findViewById(R.id.question_count);
            TextViewLm grade = view.findViewById(R.id.level_grade);
            TextViewLm gotGrade = view.findViewById(R.id.grade);
            TextViewLm rank = view.findViewById(R.id.rank);
            TextViewLm percent = view.findViewById(R.id.percent);
            // Odd positions (1, 3, 5, …) get the light background, which makes the rows alternate.
            if (i % 2 != 0)
                ViewCreatorHelpers.drawableBackground(ll, R.drawable.back_square_light);
            title.setText(t.level_title);
            count.setText(t.level_question_count + "");
            grade.setText(ExamHelpers.formatFloatToString(t.level_grade));
            gotGrade.setText(ExamHelpers.formatFloatToString(t.level_got_grade));
            rank.setText(t.rank_in_level + "");
            percent.setText(t.level_percent + "");
        }, binding.recycler, null);
        adapter.noShowEmptyAnimation();
        binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The list is drawn at full length and is not scrolled by itself.
        binding.recycler.setScrollingEnabled(false);
        binding.recycler.setAdapter(adapter);
    }

    CountDownTimer timer;

    /**
     * Runs only while the review is still locked; in that case the review button stays disabled
     * until onFinish.
     */
    public void remainedTime() {
        if (stateData.watch_remained_seconds <= 0)
            return;

        ViewCreatorHelpers.drawableBackground(binding.seeDetails, R.drawable.back_disabled);
        // Seconds are converted to milliseconds for CountDownTimer, for example 90 s gives 90000
        // ms, ticking every 1000 ms.
        long longRemainedTime = stateData.watch_remained_seconds * 1000L;
        timer = new CountDownTimer(longRemainedTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining seconds, for example 3725 s gives ss=5, mm=2, hh=1.
                int rem = (int) (millisUntilFinished / 1000);
                int ss = rem % 60;
                int mm = (rem / 60) % 60;
                int hh = (rem / 60) / 60;
                mm = mm % 60;
                hh = hh % 24;

                // The hour part is added to the label only when at least one hour remains.
                if (hh > 0)
                    binding.seeDetails.setText("مشاهده جواب ها - " + ExamHelpers.pad(ss) + ":" + ExamHelpers.pad(mm) + ":" + ExamHelpers.pad(hh));
                else
                    binding.seeDetails.setText("مشاهده جواب ها - " + ExamHelpers.pad(ss) + " : " + ExamHelpers.pad(mm));
                binding.seeDetails.setEnabled(false);
            }

            // When the countdown ends, the button label, the enabled state and the theme
            // background are restored so the review can be opened.
            public void onFinish() {
                binding.seeDetails.setText("مشاهده جواب ها");
                binding.seeDetails.setEnabled(true);
                binding.seeDetails.setBackground(null);
                ViewCreatorHelpers.drawableBackground(binding.seeDetails, R.drawable.back_square_theme);
            }
        }.start();
    }

    /**
     * Switches between the waiting panel and the result views; exactly one of the two groups is
     * visible.
     */
    public void updateVisible(boolean isWaitStats) {
        binding.waitForStats.setVisibility(isWaitStats ? View.VISIBLE : View.GONE);
        binding.seeDetails.setVisibility(isWaitStats ? View.GONE : View.VISIBLE);
        binding.state.setVisibility(isWaitStats ? View.GONE : View.VISIBLE);
    }
}
