/*
 * Fills a bottom sheet with exam statistics in one of three modes chosen by ExamBSTypes. It can
 * show a holding's per-level details loaded from the server, or one user's performance in a level,
 * in a general or a multiple-choice form. The constructor casts obj according to the type, and
 * onResult later binds the shared title and hands off to the mode's method. Each mode reveals only
 * its own layout section.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.teacher.exam.VmExamDetails;
import com.prilero.app.lib.dto.teacher.exam.VmResultPercentageList;
import com.prilero.app.lib.enums.ExamBSTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;

import java.util.List;

public class IBSExamManagementDetail implements ICallbackResult {

    BottomSheetService bottomSheet;
    ExamBSTypes type;
    HttpHandlerService http;
    TextViewLm title;
    Integer holdingId;
    VmResultPercentageList opModel;
    ICallbackResult callback;

    public IBSExamManagementDetail(BottomSheetService bottomSheet, Object obj, ExamBSTypes type, HttpHandlerService http, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.callback = callback;
        this.type = type;
        // The caller must pass an Integer holdingId for ExamDetailsType and a
        // VmResultPercentageList for any other type, or the cast fails.
        if (type == ExamBSTypes.ExamDetailsType) {
            holdingId = (Integer) obj;
        } else {
            opModel = (VmResultPercentageList) obj;
        }
        this.http = http;
    }

    @Override
    public void onResult(Boolean b, Object o) {
        View cView = bottomSheet.getCustomView();
        title = cView.findViewById(R.id.title);

        // ExamOnlyMultipleType uses the multiple-choice layout, ExamDetailsType loads details, and
        // every other type falls through to setOperationUser.
        if (type == ExamBSTypes.ExamOnlyMultipleType) {
            setOperationUserInMultiChoice(cView);
        } else if (type == ExamBSTypes.ExamDetailsType) {
            setDetailsExam(cView);
        } else {
            setOperationUser(cView);
        }
    }

    private void setDetailsExam(View cView) {
        LinearLayout detailsLayout = cView.findViewById(R.id.details_layout);
        detailsLayout.setVisibility(View.VISIBLE);
        // The details section is shown before the request. onFailure does nothing, so on failure
        // the title and list keep their layout content.
        http.get("api/exam/holding/exam/level/detail?holdingId=" + holdingId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement JSON) {
                if (!PublicService.isActivityValid(bottomSheet))
                    return;

                VmExamDetails exmResult = PublicHelpers.fromJson(JSON, VmExamDetails.class);
                title.setText("جزئیات سطوح/دروس آزمون " + exmResult.exam_title);
                setDetailList(cView, exmResult.exam_detail);
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void setDetailList(View cView, List<VmResultPercentageList> exam_detail) {
        TextViewLm sumCount = cView.findViewById(R.id.sum_count);
        TextViewLm sumGrade = cView.findViewById(R.id.sum_grade);
        ExpandableRecycler list = cView.findViewById(R.id.list);
        // Totals are always written, so an empty list shows zero sums while the list view is
        // hidden.
        setTotals(sumGrade, sumCount, exam_detail);
        if (!exam_detail.isEmpty()) {
            PublicRecyclerViewAdapter<VmResultPercentageList> listAdapter = new PublicRecyclerViewAdapter<VmResultPercentageList>(
                    exam_detail,
                    R.layout.custom_exam_details_item,
                    (view, item, position) -> {
                        TextViewLm title = view.findViewById(R.id.title);
                        TextViewLm count = view.findViewById(R.id.count);
                        TextViewLm grade = view.findViewById(R.id.grade);

                        title.setText(item.level_title);
                        grade.setText(PublicHelpers.formatDecimal(item.level_grade));
                        count.setText(String.valueOf(item.question_count));
                    }
            );
            list.setLayoutManager(new LinearLayoutManager(bottomSheet.getContext()));
            // Scrolling is turned off on the list, and the adapter binds the title, formatted
            // grade and question count for each row.
            list.setScrollingEnabled(false);
            list.setAdapter(listAdapter);
            return;
        }
        list.setVisibility(View.GONE);

    }

    private void setTotals(TextViewLm sumGrade, TextViewLm sumCount, List<VmResultPercentageList> exam_detail) {
        // Sums grade and question count over all rows as Float. For example, grades 2.5 and 3 with
        // counts 4 and 6 give 5.5 and 10, both passed through formatDecimal.
        Float grade = 0f;
        Float count = 0f;
        for (VmResultPercentageList item : exam_detail) {
            grade += item.level_grade;
            count += item.question_count.intValue();
        }
        sumCount.setText(PublicHelpers.formatDecimal(count));
        sumGrade.setText(PublicHelpers.formatDecimal(grade));

    }

    private void setOperationUser(View cView) {
        LinearLayout operationLayout = cView.findViewById(R.id.operation_layout);
        TextViewLm count = cView.findViewById(R.id.op_question_count);
        TextViewLm totalGrade = cView.findViewById(R.id.op_total_grade);
        TextViewLm grade = cView.findViewById(R.id.op_grade);
        TextViewLm rank = cView.findViewById(R.id.op_rank);
        TextViewLm percent = cView.findViewById(R.id.op_percent);

        operationLayout.setVisibility(View.VISIBLE);
        title.setText("عملکرد " + opModel.user_name + " در سطح " + opModel.level_title);
        PublicService.boldKeyValue(count, String.valueOf(opModel.level_question_count), "تعداد سوالات");
        PublicService.boldKeyValue(totalGrade, PublicHelpers.formatDecimal(opModel.level_grade), "نمره کل سطح");
        PublicService.boldKeyValue(grade, PublicHelpers.formatDecimal(opModel.level_got_grade), "نمره");
        PublicService.boldKeyValue(rank, String.valueOf(opModel.rank_in_level), "رتبه");
        PublicService.boldKeyValue(percent, PublicHelpers.formatDecimal(opModel.level_percent), "درصد");
    }

    private void setOperationUserInMultiChoice(View cView) {
        LinearLayout operationLayout = cView.findViewById(R.id.operation_layout);
        TextViewLm count = cView.findViewById(R.id.op_question_count);
        // This mode reuses the view ids of setOperationUser for other values: op_correct holds
        // rank, op_total_grade correct answers, op_grade wrong answers and op_rank unanswered.
        TextViewLm rank = cView.findViewById(R.id.op_correct);
        TextViewLm rightAnswer = cView.findViewById(R.id.op_total_grade);
        TextViewLm falseAnswer = cView.findViewById(R.id.op_grade);
        TextViewLm nullAnswer = cView.findViewById(R.id.op_rank);
        TextViewLm percent = cView.findViewById(R.id.op_percent);

        operationLayout.setVisibility(View.VISIBLE);
        title.setText("عملکرد " + opModel.user_name + " در سطح " + opModel.level_title);
        PublicService.boldKeyValue(count, String.valueOf(opModel.level_question_count), "تعداد سوالات");
        PublicService.boldKeyValue(rightAnswer, PublicHelpers.formatDecimal(opModel.count_true_answer.intValue()), "صحیح");
        PublicService.boldKeyValue(falseAnswer, PublicHelpers.formatDecimal(opModel.count_false_answer.intValue()), "غلط");
        // Unanswered is the level's question count minus correct and wrong answers. For example,
        // 20 questions with 12 correct and 5 wrong gives 3.
        PublicService.boldKeyValue(nullAnswer,
                String.valueOf(opModel.level_question_count - (opModel.count_false_answer + opModel.count_true_answer)),
                "بی پاسخ");
        PublicService.boldKeyValue(percent, PublicHelpers.formatDecimal(opModel.level_percent), "درصد");
        PublicService.boldKeyValue(rank, PublicHelpers.formatDecimal(opModel.rank_in_level.intValue()), "رتبه");
    }
}
