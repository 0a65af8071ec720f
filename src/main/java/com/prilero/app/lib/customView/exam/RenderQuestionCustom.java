/*
 * Builds the full-page view of ExamService's current question: a subject bar with the question
 * number, then a rounded card with a title bar (label and grade) and a body holding the answer
 * widget for the question's type. Question, questionIndex and isReview are all read from the
 * service when the view is constructed, so the service must already point at the wanted question.
 * Right-to-left and left-to-right questions differ in child order, gravity and the Latin typeface
 * given to left-to-right texts.
 */
package com.prilero.app.lib.customView.exam;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.onlineExam.VmExamQuestion;
import com.prilero.app.lib.dto.student.onlineExam.VmSendAnswerDescriptive;
import com.prilero.app.lib.dto.student.onlineExam.VmSendAnswerMultiChoice;
import com.prilero.app.lib.enums.QuestionTypes;
import com.prilero.app.lib.helpers.ExamHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.services.ExamService;

public class RenderQuestionCustom extends LinearLayout {

    Context context;
    LinearLayout body, parent;
    VmExamQuestion question;
    int qNumber;
    boolean isReview;
    ExamService examService;
    /**
     * Pixel sizes are resolved once in the constructor from dimension resources and reused by the
     * builder methods.
     */
    int spacing40dp;
    int spacing10dp;
    int spacing5dp;
    float textSize15;
    LinearLayout reSendAnswerLayout, sendAnswerFileLayout;
    VmSendAnswerMultiChoice sendAnswerMultiChoice;
    VmSendAnswerDescriptive sendAnswerDescriptive;


    public RenderQuestionCustom(ExamService examService) {
        super(examService.context);
        this.context = examService.context;
        question = examService.question;
        this.qNumber = examService.questionIndex;
        this.isReview = examService.isReview;
        this.examService = examService;
        spacing40dp = getResources().getDimensionPixelSize(R.dimen.general_size_40dp);
        spacing10dp = context.getResources().getDimensionPixelSize(R.dimen.general_size_10dp);
        this.spacing5dp = context.getResources().getDimensionPixelSize(R.dimen.general_size_5dp);

        textSize15 = 15f;
        // No top padding; left, right and bottom get 10dp.
        setPadding(spacing10dp, 0, spacing10dp, spacing10dp);
        setOrientation(VERTICAL);
        ViewCreatorHelpers.layoutParams(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0f);
        init();
    }

    private void init() {
        // Children stack in this order: the empty file-answer layout, the resend layout, the
        // subject bar, then the question card.
        this.addView(sendAnswerFileLayout = new LinearLayout(context));
        reSendAnswerLayout = new LinearLayout(context);
        ViewCreatorHelpers.layoutParams(reSendAnswerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 0, 0, 0, spacing10dp);
        reSendAnswerLayout.setOrientation(VERTICAL);

        reSendAnswerLayout.setGravity(Gravity.CENTER);
        this.addView(reSendAnswerLayout);
        subjectLayout();
        questionBody();
        // The height is read in a posted task because it is still 0 during construction, before
        // any layout pass.
        post(() -> {
            int h = getHeight();
            Log.e("QUESTION_LOG", "QUESTION_SIZE:" + " type=" + question.question_type + " h=" + h + " subject=" + question.subject);
        });

    }

    /**
     * Subject bar: a 40dp square holding the 1-based question number, plus a subject text that
     * takes the remaining width through weight 1 and width 0.
     */
    private void subjectLayout() {
        LinearLayout subjectLayout = ViewCreatorHelpers.linearLayout(context);
        subjectLayout.setOrientation(HORIZONTAL);
        subjectLayout.setPadding(spacing5dp, spacing5dp, spacing5dp, spacing5dp);
        ViewCreatorHelpers.drawableBackground(subjectLayout, R.drawable.back_public_icon_radius_5);
        this.addView(subjectLayout);
        LinearLayout qNumberLyt = ViewCreatorHelpers.linearLayout(context, spacing40dp, spacing40dp);
        ViewCreatorHelpers.drawableBackground(qNumberLyt, R.drawable.back_square_theme);
        qNumberLyt.setGravity(Gravity.CENTER);
        TextViewLm qNumberText = new TextViewLm(getContext());
        qNumberText.setText((qNumber + 1) + "");
        qNumberText.setThemeAble(false);
        qNumberText.setTextColor(Color.WHITE);
        qNumberText.setTextSize(textSize15);
        qNumberLyt.addView(qNumberText);

        TextViewLm subjectText = new TextViewLm(getContext());
        LinearLayout.LayoutParams subjectLp = new LinearLayout.LayoutParams(0, spacing40dp, 1.0f);
        subjectText.setLayoutParams(subjectLp);
        subjectText.setText(question.subject);
        subjectText.setGravity(Gravity.CENTER);
        subjectText.setThemeAble(false);


        // For right-to-left questions the subject comes first and the number last, aligned right.
        // Otherwise the number leads, aligned left, and gets the Latin typeface.
        if (question.rtl) {
            subjectLayout.addView(subjectText);
            subjectLayout.addView(qNumberLyt);
            subjectLayout.setGravity(Gravity.RIGHT);

        } else {
            subjectLayout.addView(qNumberLyt);
            subjectLayout.addView(subjectText);
            subjectLayout.setGravity(Gravity.LEFT);
            ExamHelpers.textViewLatinTypeFace(qNumberText);
        }
    }


    /**
     * The card has a 40dp title bar and a padded body. The title gets weight 1 and the grade
     * weight 3, both at width 0, so the grade text takes three quarters of the bar's width.
     */
    private void questionBody() {
        parent = ViewCreatorHelpers.linearLayoutMargin(context, 0, spacing10dp, 0, 0);
        parent.setOrientation(VERTICAL);
        ViewCreatorHelpers.drawableBackground(parent, R.drawable.back_public_icon_radius_10);
        this.addView(parent);
        LinearLayout parentTitle = ViewCreatorHelpers.linearLayout(context, ViewGroup.LayoutParams.MATCH_PARENT, spacing40dp);
        parentTitle.setVerticalGravity(Gravity.CENTER);
        parentTitle.setOrientation(HORIZONTAL);
        parentTitle.setPadding(spacing10dp, 0, spacing10dp, 0);
        ViewCreatorHelpers.drawableBackground(parentTitle, R.drawable.back_public_primary_top_radius_10);
        parent.addView(parentTitle);

        body = ViewCreatorHelpers.linearLayout(context);
        body.setOrientation(VERTICAL);
        body.setPadding(spacing10dp, spacing10dp, spacing10dp, spacing10dp);
        parent.addView(body);


        TextViewLm titleText = new TextViewLm(getContext());
        // Comprehension questions get a text label and all other types a question label, each with
        // a right-to-left variant. Example: a left-to-right question with qNumber 4 reads
        // "Question 5".
        String title = question.question_type == QuestionTypes.Comprehension ? question.rtl ? "\u0645\u062a\u0646" : "Text" : question.rtl ? "\u0633\u0648\u0627\u0644" : "Question";
        ViewCreatorHelpers.layoutParams(titleText, 0, LayoutParams.WRAP_CONTENT, 1f);
        titleText.setText(title + " " + (qNumber + 1));
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSizeCustom(textSize15);

        TextViewLm gardeText = new TextViewLm(getContext());
        ViewCreatorHelpers.layoutParams(gardeText, 0, LayoutParams.WRAP_CONTENT, 3f);
        // Whether the question is multiple choice, and its negative grade, are passed along with
        // the grade so ExamHelpers can build the grade wording.
        gardeText.setText(ExamHelpers.gradeText(question.rtl, question.grade, question.question_type == QuestionTypes.MultipleChoice, question.negative_grade));
        gardeText.setThemeAble(false);
        gardeText.setTextColor(Color.WHITE);
        gardeText.setTextSize(textSize15);
        gardeText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        // In right-to-left order the grade comes first, so the title still sits at the reading
        // start.
        if (question.rtl) {
            parentTitle.addView(gardeText);
            parentTitle.addView(titleText);
        } else {
            parentTitle.addView(titleText);
            parentTitle.addView(gardeText);
            ExamHelpers.textViewLatinTypeFace(titleText);
            ExamHelpers.textViewLatinTypeFace(gardeText);

        }
        question();
    }

    /**
     * Picks the answer widget by question type. Any type not listed in the switch leaves the body
     * empty.
     */
    private void question() {
        switch (question.question_type) {
            case MultipleChoice:
                MultipleCustom multiple = new MultipleCustom(context, examService, question.options, 0);
                body.addView(multiple);
                break;
            case Descriptive:
                DescriptiveCustom des = new DescriptiveCustom(context, question, examService, question.user_descriptive_answer, question.descriptive_type, 0);
                body.addView(des);
                break;
            case Comprehension:
                ComprehensionCustom comprehension = new ComprehensionCustom(context, examService);
                body.addView(comprehension);
                break;
        }

    }

}
