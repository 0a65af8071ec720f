/*
 * Shows a question's options as a single-choice list, each row holding a checkbox, a label and a
 * web view of the option text, with the question text above the list when compId is 0. A click on
 * a checkbox or label clears every other option, toggles the clicked one, restyles the rows found
 * by their generated ids, and sends the answer through examService. A failed send shows a resend
 * view in resendAnswerLayout, carrying the same request and callback. In review mode, clicks are
 * ignored, checkboxes are disabled, and the correct option gets a green label.
 */
package com.prilero.app.lib.customView.exam;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.onlineExam.VmExamQuestion;
import com.prilero.app.lib.dto.student.onlineExam.VmExamQuestionOption;
import com.prilero.app.lib.dto.student.onlineExam.VmSendAnswerMultiChoice;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.ExamService;
import com.prilero.app.lib.services.PublicService;

import java.util.List;

public class MultipleCustom extends LinearLayout {
    Context context;
    List<VmExamQuestionOption> options;
    VmExamQuestion question;
    ICallbackResult onCallbackSend;
    LinearLayout resendAnswerLayout;
    VmSendAnswerMultiChoice sendAnswerMultiChoice;
    ExamService examService;
    /**
     * Passed to each row and to the request as comprehension_id; 0 also enables the question text.
     */
    int compId = 0;

    /**
     * The attribute-set constructors only forward to super; they set no fields and build no
     * content.
     */
    public MultipleCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MultipleCustom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MultipleCustom(Context context, ExamService examService, List<VmExamQuestionOption> opt, int compId) {
        super(context);
        this.context = context;
        this.examService = examService;
        this.question = examService.question;
        this.compId = compId;
        this.options = opt;
        this.setOrientation(LinearLayout.VERTICAL);
        this.setHorizontalGravity(Gravity.CENTER);
        init();
    }

    public void init() {
        // resendAnswerLayout is added first, so any resend view appears above the question and
        // options.
        resendAnswerLayout = new LinearLayout(context);
        resendAnswerLayout.setOrientation(VERTICAL);
        addView(resendAnswerLayout);
        if (compId == 0)
            addView(ViewCreatorHelpers.webview(context, question.question_text));
        addView(multiChoice());

    }

    public LinearLayout multiChoiceItem(int item, int id) {


        LinearLayout parent = new LinearLayout(context);
        ViewCreatorHelpers.layoutParams(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0, 5);

        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(VERTICAL);


        LinearLayout multiChoice = new LinearLayout(context);

        parent.addView(multiChoice);

        // The row's click listener captures the option index and compId, so answerChecked can find
        // this option in the shared list.
        VmExamQuestionOption opt = options.get(item);
        View.OnClickListener checked = view -> {
            answerChecked(options, item, id);
        };
        // Gives a preselected or correct option its border as the row is built.
        borderCheckedOption(multiChoice, opt, id);

        review(opt, parent);

        // Generated ids tied to option_id let answerChecked find this row and its checkbox later
        // with findViewById.
        multiChoice.setId(ViewCreatorHelpers.createCustomViewId("body", opt.option_id));
        multiChoice.setOrientation(LinearLayout.HORIZONTAL);
        multiChoice.setVerticalGravity(Gravity.CENTER);
        ViewCreatorHelpers.layoutParams(multiChoice, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);


        CheckBox opsCheck = new CheckBox(context);
        opsCheck.setChecked(opt.is_user_selected);
        // In review mode the checkbox is disabled; answerChecked also returns early, so label
        // clicks change nothing.
        if (examService.isReview)
            opsCheck.setEnabled(false);
        opsCheck.setId(ViewCreatorHelpers.createCustomViewId("chk", opt.option_id));
        opsCheck.setOnClickListener(checked);


        TextView optsLabel = new TextView(context);
        optsLabel.setOnClickListener(checked);

        LinearLayout parentTxt = new LinearLayout(context);
        ViewCreatorHelpers.layoutParams(parentTxt, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1, 0, context.getResources().getDimensionPixelSize(R.dimen.general_size_5dp), 0, 0);
        parentTxt.setVerticalGravity(Gravity.CENTER);
        parentTxt.addView(ViewCreatorHelpers.webview(context, opt.text));
        // Left-to-right rows read checkbox, "A - ", text; RTL rows reverse the order, read " - A",
        // and set the app typeface.
        if (!question.rtl) {
            multiChoice.addView(opsCheck);
            multiChoice.addView(optsLabel);
            multiChoice.addView(parentTxt);
            optsLabel.setText(getMultiChoiceLabel(item) + " - ");
        } else {
            optsLabel.setTypeface(PublicService.getTypeFace(context));
            optsLabel.setText(" - " + getMultiChoiceLabel(item));
            multiChoice.addView(parentTxt);
            multiChoice.addView(optsLabel);
            multiChoice.addView(opsCheck);
        }

        return parent;
    }

    public LinearLayout multiChoice() {
        LinearLayout parent = ViewCreatorHelpers.linearLayout(context);
        parent.setOrientation(VERTICAL);
        for (int i = 0; i < options.size(); i++) {
            parent.addView(multiChoiceItem(i, compId));
        }
        return parent;
    }

    /**
     * Uses examService's label for the index when one exists; otherwise it returns the 1-based
     * number, so index 5 with four labels gives "6".
     */
    public String getMultiChoiceLabel(int item) {
        if (examService.opsLabelArray != null && examService.opsLabelArray.size() > item)
            return examService.opsLabelArray.get(item);

        return (item + 1) + "";
    }


    public void answerChecked(List<VmExamQuestionOption> item, int position, int comprehension_id) {
        if (examService.isReview)
            return;
        // A new callback per click; on failure it passes itself to the resend view, so a retry
        // result also lands here and clears that view on success.
        onCallbackSend = new ICallbackResult() {
            @Override
            public void onResult(Boolean isSuccess, Object value) {
                resendAnswerLayout.removeAllViews();
                if (!isSuccess) {
                    AnswerErrorResendCustom items = new AnswerErrorResendCustom(context, examService, true, sendAnswerMultiChoice, null, onCallbackSend);
                    resendAnswerLayout.addView(items);
                }
            }
        };


        //deselect every other option
        VmExamQuestionOption setChecked = item.get(position);
        // Clears the selection flag, checkbox and background of every other option, so at most one
        // option stays selected.
        for (int j = 0; j < item.size(); j++) {
            VmExamQuestionOption opsCheckFromList = item.get(j);
            if (position != j) {
                opsCheckFromList.is_user_selected = false;
                CheckBox check = findViewById(ViewCreatorHelpers.createCustomViewId("chk", opsCheckFromList.option_id));
                if (check != null)
                    check.setChecked(false);
                LinearLayout parent = findViewById(ViewCreatorHelpers.createCustomViewId("body", opsCheckFromList.option_id));
                if (parent != null) {
                    parent.setBackground(null);
                }
            }
        }
        // Toggles the clicked option, so a second click on the selected option deselects it.
        setChecked.is_user_selected = !setChecked.is_user_selected;
        CheckBox current = findViewById(ViewCreatorHelpers.createCustomViewId("chk", setChecked.option_id));
        current.setChecked(setChecked.is_user_selected);
        LinearLayout parent = findViewById(ViewCreatorHelpers.createCustomViewId("body", setChecked.option_id));
        borderCheckedOption(parent, setChecked, comprehension_id);
        sendAnswerMultiChoice = new VmSendAnswerMultiChoice();
        sendAnswerMultiChoice.exam_id = examService.examId;
        sendAnswerMultiChoice.holding_id = examService.holdingId;
        sendAnswerMultiChoice.question_id = question.question_id;
        // A deselection is sent as option_id 0; for example, clicking option 11 twice sends 11 and
        // then 0.
        sendAnswerMultiChoice.option_id = setChecked.is_user_selected ? setChecked.option_id : 0;
        sendAnswerMultiChoice.option_no = 0;
        sendAnswerMultiChoice.option_no_checked = false;
        sendAnswerMultiChoice.comprehension_id = comprehension_id;
        // borderCheckedOption does nothing for an unselected, non-correct option, so a toggled-off
        // row has its background cleared here.
        if (!setChecked.is_user_selected) {
            parent.setBackground(null);
        }


        examService.multiChoiceAnswerChange(sendAnswerMultiChoice, onCallbackSend);
    }

    /**
     * Runs only for selected or correct options: correct ones get light green; in review mode
     * selected ones get a red border; otherwise comprehension_id above 0 selects the primary icon
     * border, else the white primary border.
     */
    private void borderCheckedOption(View parent, VmExamQuestionOption setChecked, int comprehension_id) {
        if (setChecked.is_user_selected || setChecked.is_true_answer) {
            int back = R.drawable.back_white_border_primary_10;
            if (setChecked.is_true_answer) {
                back = R.drawable.back_square_light_green;
            } else if (examService.isReview) {
                back = R.drawable.back_icon_border_red_10;
            } else {
                if (comprehension_id > 0) {
                    back = R.drawable.back_icon_border_primary_10;
                }
            }

            ViewCreatorHelpers.setDrawableWithAnimation(parent, context, back);
        }
    }


    /**
     * Only in review mode, and only for the correct option, appends a 150dp green label below the
     * option row in the given container. The label has one of two fixed texts, chosen by the
     * question's rtl flag.
     */
    public void review(VmExamQuestionOption opt, LinearLayout multiChoice) {
        if (!examService.isReview || !opt.is_true_answer)
            return;

        TextViewLm text = new TextViewLm(context);
        ViewCreatorHelpers.layoutParams(text, getResources().getDimensionPixelSize(R.dimen.general_size_150dp), ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0, getResources().getDimensionPixelSize(R.dimen.general_size_5dp));
        text.setText(question.rtl ? "پاسخ صحیح" : "Correct answer");
        text.setGravity(Gravity.CENTER);
        text.setBackgroundResource(R.drawable.back_square_green);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.general_size_3dp));

        multiChoice.addView(text);


    }


}
