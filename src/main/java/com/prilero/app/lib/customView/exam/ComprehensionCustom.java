/*
 * Renders a reading-comprehension question: the shared passage as a web view, then one bordered
 * card for each sub-question. The constructor takes the current question from the exam service,
 * sets vertical, centered layout and builds everything at once. For each comprehension item, the
 * card holds a numbered header, an answer widget chosen by the item's type and usually a grade
 * line. Answer widgets receive the same exam service and the item's id, so their results are tied
 * to that sub-question.
 */
package com.prilero.app.lib.customView.exam;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.onlineExam.VmComprehension;
import com.prilero.app.lib.dto.student.onlineExam.VmExamQuestion;
import com.prilero.app.lib.enums.ComprehenstionQTypes;
import com.prilero.app.lib.helpers.ExamHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.services.ExamService;
import com.prilero.app.lib.services.PublicService;

/**
 * @overview این تابع پاراگرافی که گزینه های چند جوابی مربوط به آن در ذیل آن می باشد را ایجاد می کند
 */
public class ComprehensionCustom extends LinearLayout {

    Context context;
    ExamService examService;
    VmExamQuestion question;

    public ComprehensionCustom(Context context, ExamService examService) {
        super(context);
        this.context = context;
        this.examService = examService;
        // Captured once here, and the builder below reads this field. The descriptive branch reads
        // the service's question directly, which is the same object at construction time.
        this.question = examService.question;
        setOrientation(LinearLayout.VERTICAL);
        setHorizontalGravity(Gravity.CENTER);
        comprehensions();

        // Runs after the build, logging how many sub-questions there are and the passage length
        // for diagnostics.
        Log.e("QUESTION_LOG", "CMP_COUNT: " + String.valueOf(question.comprehensions.size()));
        Log.e("QUESTION_LOG", "QUESTION_HTML: " + String.valueOf(question.question_text.length()));

    }

    public ComprehensionCustom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ComprehensionCustom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ComprehensionCustom(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * این تابع سوالات paragraph را ایجاد میکند
     */
    public void comprehensions() {

        //questionText
        addView(ViewCreatorHelpers.webview(context, question.question_text));

        //comprehensions
        for (int i = 0; i < question.comprehensions.size(); i++) {
            // Index i also drives the displayed number, which starts at 1, so the first item shows
            // as 1.
            VmComprehension comprehensionItem = question.comprehensions.get(i);

            LinearLayout answerLayout = ViewCreatorHelpers.linearLayout(context);
            // A 10dp margin passed last to the helper, which keeps consecutive cards apart.
            ViewCreatorHelpers.layoutParams(answerLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F, 0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.general_size_10dp));
            answerLayout.setOrientation(LinearLayout.VERTICAL);
            answerLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.back_edit_text_lm));
            addView(answerLayout);

            LinearLayout rootView = ViewCreatorHelpers.linearLayout(context);
            rootView.setVerticalGravity(Gravity.CENTER);
            rootView.setOrientation(LinearLayout.HORIZONTAL);

            TextView tvQuestionIndex = new TextView(context);

            LinearLayout questionLayout = new LinearLayout(context);
            questionLayout.setVerticalGravity(Gravity.CENTER);
            // Weight 1 lets the question text take whatever width the index label leaves, with a
            // 5dp margin on one side.
            ViewCreatorHelpers.layoutParams(questionLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F, 0, context.getResources().getDimensionPixelSize(R.dimen.general_size_5dp), 0, 0);
            questionLayout.addView(ViewCreatorHelpers.webview(context, comprehensionItem.question_text));

            // Left-to-right puts the label before the text, so item 0 reads "1 - " followed by the
            // question. Right-to-left adds the text first and the label " - 1" after it, using the
            // app typeface.
            if (!question.rtl) {
                rootView.addView(tvQuestionIndex);
                rootView.addView(questionLayout);
                tvQuestionIndex.setText((i + 1) + " - ");
            } else {
                tvQuestionIndex.setTypeface(PublicService.getTypeFace(context));
                tvQuestionIndex.setText(" - " + (i + 1));
                rootView.addView(questionLayout);
                rootView.addView(tvQuestionIndex);
            }
            answerLayout.addView(rootView);


            // Only the two listed types get an answer widget. Any other type leaves the card with
            // just its header and possibly the grade line. Multiple-choice widgets get a separator
            // line above and below.
            switch (comprehensionItem.comp_type) {
                case MultipleChoice:
                    answerLayout.addView(ViewCreatorHelpers.separatorLine(context, false, 1));
                    answerLayout.addView(new MultipleCustom(context, examService, comprehensionItem.options, comprehensionItem.comp_id));
                    answerLayout.addView(ViewCreatorHelpers.separatorLine(context, false, 1));
                    break;
                case Descriptive:
                    answerLayout.addView(new DescriptiveCustom(context, examService.question, examService, comprehensionItem.user_descriptive_answer, comprehensionItem.desc_type, comprehensionItem.comp_id));
                    break;
            }

            // The grade line is hidden only in correction mode for descriptive items. For example,
            // with correction on, a Descriptive item shows no grade while a MultipleChoice item
            // still does. With correction off, every item shows one.
            if (!examService.isCorrection || comprehensionItem.comp_type != ComprehenstionQTypes.Descriptive) {
                TextViewLm tvInfo = new TextViewLm(getContext());
                // The third argument is true only for multiple-choice items, and 1000F is passed
                // unchanged to the helper.
                tvInfo.setText(ExamHelpers.gradeText(question.rtl, comprehensionItem.grade, comprehensionItem.comp_type == ComprehenstionQTypes.MultipleChoice, 1000F));

                // Marked theme-able so the grade text follows the app's theme styling.
                tvInfo.setThemeAble(true);
                tvInfo.setGravity(Gravity.CENTER);
                answerLayout.addView(tvInfo);
            }

            // Logs the length of each sub-question's HTML after its card is complete.
            Log.e("QUESTION_LOG", "CMP_HTML: " + String.valueOf(comprehensionItem.question_text.length()));
        }
    }
}
