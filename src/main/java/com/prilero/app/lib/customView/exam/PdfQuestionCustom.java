/*
 * Builds one compact answer row for an exam question: a numbered cell with a hidden resend icon
 * next to either a row of checkboxes (multiple choice) or a descriptive answer view. Ticking a
 * checkbox updates the selection stored in ExamService's exam data and sends it through
 * multiChoiceAnswerChange. The result callback then either restores the row and hides the icon, or
 * paints the row red, shows the icon and asks ExamService to offer a resend. Views are found again
 * by ids derived from the question id plus an index, so creation and lookup must derive them the
 * same way.
 */
package com.prilero.app.lib.customView.exam;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.onlineExam.VmExamQuestion;
import com.prilero.app.lib.dto.student.onlineExam.VmSendAnswerMultiChoice;
import com.prilero.app.lib.enums.QuestionTypes;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.ExamService;

public class PdfQuestionCustom extends LinearLayout {

    Context context;
    VmExamQuestion question;
    LinearLayout parent;
    LinearLayout options;
    ExamService examService;
    /**
     * Zero-based row index. It picks the alternating background, gives the shown number (position
     * + 1) and selects the entry of examService.examData.questions that answerChecked edits.
     */
    int position;
    /**
     * True after the last send reported false. While it is set, the row is painted with the red
     * background.
     */
    boolean isNotSubmit;

    public PdfQuestionCustom(Context context, ExamService examService, VmExamQuestion question, int position) {
        super(context);
        this.examService = examService;
        this.context = context;
        // Side effect: constructing the row makes this question the service's current question.
        examService.question = question;
        this.question = question;
        this.position = position;
        ViewCreatorHelpers.layoutParams(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.0f);
        ViewCreatorHelpers.drawableBackground(this, R.drawable.back_public_icon_radius_5);
        setOrientation(VERTICAL);
        initQuestions();
    }

    public void initQuestions() {
        this.addView(parent = ViewCreatorHelpers.linearLayout(context));
        parent.removeAllViews();

        // Alternate rows differ: position 0 gets the plain main_background colour, position 1 the
        // rounded drawable, position 2 the colour again, and so on.
        if (position % 2 == 0) {
            parent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_background));
        } else {
            ViewCreatorHelpers.drawableBackground(parent, R.drawable.back_public_icon_radius_5);
        }
        // A pending failed send overrides the alternating background with red.
        if (isNotSubmit) {
            ViewCreatorHelpers.drawableBackground(parent, R.drawable.back_square_red_light_10);
        }

        LinearLayout layout = optionLyt();
        parent.addView(layout);

        // The options row must be assigned before multiple() or description() run, since both add
        // their views into this field.
        layout.addView(this.options = options(false));
        if (question.question_type == QuestionTypes.MultipleChoice) {

            multiple();
        } else {
            description();

        }

        // textId 0 makes the cell show the number and carry the resend icon.
        LinearLayout questionLyt = questionLyt(position, 0, question.question_id);
        parent.addView(questionLyt);

    }

    public void multiple() {
        int size = context.getResources().getDimensionPixelSize(R.dimen.general_size_40dp);

        // Builds one 40dp-wide cell per option. Option numbers stored on the question are 1-based,
        // so cell i stands for option i + 1.
        for (int i = 0; i < question.option_count; i++) {
            LinearLayout linearLayout = ViewCreatorHelpers.linearLayout(
                    context,
                    size,
                    LayoutParams.WRAP_CONTENT
            );
            linearLayout.setOrientation(HORIZONTAL);
            linearLayout.setHorizontalGravity(Gravity.CENTER);
            options.addView(linearLayout);
            // Only has an effect in review mode; the colour goes on the cell, not the checkbox.
            correctionAnswerBackground(linearLayout, i);

            CheckBox checkBox = new CheckBox(context);
            if (examService.isReview) {
                checkBox.setEnabled(false);
            }
            // With no stored selection every box starts unchecked. Otherwise only the box whose
            // 1-based number matches is ticked.
            if (question.user_selected_option_no != null) {
                boolean check = question.user_selected_option_no == (i + 1);
                checkBox.setChecked(check);
            }
            // the id is built from the question id followed by the option index as text
            checkBox.setId(ViewCreatorHelpers.createCustomViewId(
                    "chk", Integer.parseInt("" + question.question_id + i)
            ));

            // The loop variable cannot be captured by the lambda, so a final copy is taken.
            final int finalI = i;
            checkBox.setOnClickListener(
                    view -> answerChecked(position, finalI, question.question_id)
            );
            linearLayout.addView(checkBox);

        }
    }

    /**
     * Marks the correct option green and, if the user chose another, that one red. Example:
     * answer_option_no 3 and user choice 2 give index 2 green and index 1 red. If the user picked
     * 3, only index 2 turns green, because the correct-answer branch is checked first.
     */
    public void correctionAnswerBackground(LinearLayout option, int index) {
        if (!examService.isReview) return;
        if (question.answer_option_no == (index + 1)) {
            option.setBackgroundResource(R.color.shadowGreen);
        } else {
            if (question.user_selected_option_no != null) {
                if (question.user_selected_option_no == (index + 1)) {
                    option.setBackgroundResource(R.color.shadowRed);
                }
            }
        }
    }

    /**
     * Descriptive questions get a DescriptiveCustom, padded by 5dp, inside the options row instead
     * of checkboxes.
     */
    public void description() {
        int padding = context.getResources().getDimensionPixelSize(R.dimen.general_size_5dp);
        DescriptiveCustom descriptive = new DescriptiveCustom(context, question, examService, question.user_descriptive_answer, question.descriptive_type, 0);
        descriptive.setPadding(padding, padding, padding, padding);
        ViewCreatorHelpers.layoutParams(descriptive, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f);
        options.addView(descriptive);
    }


    public LinearLayout optionLyt() {
        LinearLayout optionLyt = ViewCreatorHelpers.linearLayout(context);
        optionLyt.setOrientation(VERTICAL);
        ViewCreatorHelpers.layoutParams(optionLyt, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        return optionLyt;
    }

    /**
     * The row is laid out right-to-left. With top set it also gets a top border; here it is always
     * called with false.
     */
    public LinearLayout options(boolean top) {
        LinearLayout options = ViewCreatorHelpers.linearLayout(context);
        options.setLayoutDirection(LAYOUT_DIRECTION_RTL);
        if (top) {
            ViewCreatorHelpers.drawableBackground(options, R.drawable.back_border_top);
        }
        ViewCreatorHelpers.layoutParams(options, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f);
        options.setOrientation(HORIZONTAL);
        return options;
    }

    /**
     * With textId 0 the cell shows index + 1 and adds the resend icon for (questionId, index). Any
     * other textId shows that string resource and adds no icon.
     */
    public LinearLayout questionLyt(int index, int textId, int questionId) {
        LinearLayout lyt = ViewCreatorHelpers.linearLayout(context);
        lyt.setOrientation(HORIZONTAL);
        lyt.setGravity(Gravity.CENTER);
        ViewCreatorHelpers.layoutParams(lyt, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 5f);
        ViewCreatorHelpers.drawableBackground(lyt, R.drawable.back_border_left);

        TextViewLm textViewLm = new TextViewLm(context);
        ViewCreatorHelpers.layoutParams(textViewLm, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0f);
        textViewLm.setGravity(Gravity.CENTER);
        lyt.addView(textViewLm);

        if (textId == 0) {
            textViewLm.setText(index + 1 + "");
            lyt.addView(btnUpload(questionId, index));
        } else {
            textViewLm.setText(context.getString(textId));
        }
        return lyt;
    }

    /**
     * These hold the most recent send and its callback, so the resend icon and the resend alert
     * can repeat exactly that request.
     */
    ICallbackResult onCallbackSend;
    String upload = "upload";
    VmSendAnswerMultiChoice sendAnswerMultiChoice;

    /**
     * indexItem is the row position, index the zero-based option and questionId the shown
     * question's id. Does nothing in review mode.
     */
    public void answerChecked(int indexItem, int index, int questionId) {
        if (examService.isReview) return;
        isNotSubmit = false;
        onCallbackSend = new ICallbackResult() {
            @Override
            public void onResult(Boolean data, Object parent) {
                // Same derivation as btnUpload, which is called with the row position, so this
                // finds the icon of this row.
                int btnId = ViewCreatorHelpers.createCustomViewId(
                        upload, Integer.parseInt("" + questionId + indexItem)
                );
                ImageView uploaded = (ImageView) findViewById(btnId);
                if (uploaded != null) {
                    uploaded.setVisibility(data ? GONE : VISIBLE);
                }
                // A false result leaves the row marked as not submitted until a later send
                // succeeds.
                isNotSubmit = !data;

                if (data) {
                    if (position % 2 == 0) {
                        PdfQuestionCustom.this.parent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_background));

                    } else {
                        ViewCreatorHelpers.drawableBackground(PdfQuestionCustom.this.parent, R.drawable.back_public_icon_radius_5);

                    }
                } else {
                    ViewCreatorHelpers.drawableBackground(PdfQuestionCustom.this.parent, R.drawable.back_square_red_light_10);
                    // Offers a resend of the same payload with this same callback, so a later
                    // result lands back here.
                    examService.alertResendAnswer(true, sendAnswerMultiChoice, null, onCallbackSend);
                }
            }
        };
        // The selection is edited on the question held in the service's exam data at this row's
        // position.
        VmExamQuestion question = examService.examData.questions.get(indexItem);
        byte optionNo = (byte) (index + 1);
        // A stored selection of 0 counts as none. When one exists, clicking the same option clears
        // it and clicking another moves it. Example: stored 2, click index 1 (optionNo 2) clears
        // it; click index 2 sets 3.
        if (question.user_selected_option_no != null && question.user_selected_option_no != 0) {

            // Unticks every other box, so at most one box stays ticked.
            for (int i = 0; i < question.option_count; i++) {
                if (index == i) {
                    continue;
                }
                CheckBox chk = (CheckBox) findViewById(ViewCreatorHelpers.createCustomViewId(
                        "chk", Integer.parseInt("" + question.question_id + i)
                ));
                if (chk != null) {
                    chk.setChecked(false);
                }
            }
            if (question.user_selected_option_no == optionNo) {
                question.user_selected_option_no = null;
            } else {
                question.user_selected_option_no = optionNo;
            }
            CheckBox chk = (CheckBox) findViewById(ViewCreatorHelpers.createCustomViewId(
                    "chk", Integer.parseInt("" + question.question_id + index)
            ));
            // The clicked box is ticked only if a selection remains after the toggle.
            chk.setChecked(question.user_selected_option_no != null);

        } else {
            // With no prior selection the clicked box becomes the selection.
            CheckBox chk = (CheckBox) findViewById(ViewCreatorHelpers.createCustomViewId(
                    "chk", Integer.parseInt("" + question.question_id + index)
            ));
            chk.setChecked(true);
            question.user_selected_option_no = optionNo;
        }

        // The payload records the clicked option number and whether it is now selected. option_id
        // and comprehension_id are sent as 0.
        sendAnswerMultiChoice = new VmSendAnswerMultiChoice();
        sendAnswerMultiChoice.exam_id = examService.examId;
        sendAnswerMultiChoice.holding_id = examService.holdingId;
        sendAnswerMultiChoice.question_id = question.question_id;
        sendAnswerMultiChoice.option_id = 0;
        sendAnswerMultiChoice.option_no = optionNo;
        sendAnswerMultiChoice.option_no_checked = (question.user_selected_option_no != null);
        sendAnswerMultiChoice.comprehension_id = 0;
        examService.multiChoiceAnswerChange(sendAnswerMultiChoice, onCallbackSend);
    }

    /**
     * Creates the hidden resend icon whose id pairs questionId with the row index; the failure
     * callback shows it.
     */
    public ImageView btnUpload(int questionId, int index) {
        int general_size_20dp = context.getResources().getDimensionPixelSize(R.dimen.general_size_20dp);
        int general_size_5dp = context.getResources().getDimensionPixelSize(R.dimen.general_size_5dp);
        int btnId = ViewCreatorHelpers.createCustomViewId(
                upload, Integer.parseInt("" + questionId + index)
        );
        ImageView imageView = new ImageView(context);
        imageView.setVisibility(GONE);
        imageView.setId(btnId);
        ViewCreatorHelpers.layoutParams(imageView, general_size_20dp, general_size_20dp, 0f, general_size_5dp, 0, 0, 0);
        imageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_send_again));
        imageView.setOnClickListener(view -> {
            imageView.setVisibility(GONE);
            // Hides itself, then repeats the last stored payload with the last stored callback.
            examService.multiChoiceAnswerChange(sendAnswerMultiChoice, onCallbackSend);
        });
        return imageView;

    }

}
