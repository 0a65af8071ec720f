/*
 * Builds the answer widget for one descriptive exam question, or for one comprehension item of it
 * when compId is above zero. The six-argument constructor adds children to this vertical layout in
 * a fixed order: the resend area, the question text, the answer box, the upload button, the review
 * block and the grading row. Typed answers are sent through ExamService after a 1.5 second pause
 * in typing, and a failed send is replaced by a retry view. Review and correction modes, read from
 * ExamService flags, add the correct answer and a teacher grade field that writes into the
 * question or comprehension model and is kept between zero and the item's grade. The three
 * attribute constructors set up none of this state.
 */
package com.prilero.app.lib.customView.exam;

import static com.prilero.app.lib.helpers.ExamHelpers.formatFloatToString;
import static com.prilero.app.lib.helpers.ExamHelpers.handledGradeView;
import static com.prilero.app.lib.helpers.ViewCreatorHelpers.drawableBackground;
import static com.prilero.app.lib.helpers.ViewCreatorHelpers.layoutParams;
import static com.prilero.app.lib.helpers.ViewCreatorHelpers.linearLayout;
import static com.prilero.app.lib.helpers.ViewCreatorHelpers.linearLayoutMargin;
import static com.prilero.app.lib.helpers.ViewCreatorHelpers.webview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.onlineExam.VmComprehension;
import com.prilero.app.lib.dto.student.onlineExam.VmExamQuestion;
import com.prilero.app.lib.dto.student.onlineExam.VmSendAnswerDescriptive;
import com.prilero.app.lib.enums.DescriptiveAnswerTypes;
import com.prilero.app.lib.enums.QuestionTypes;
import com.prilero.app.lib.helpers.ExamHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSExamFiles;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.ExamService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

public class DescriptiveCustom extends LinearLayout {
    VmExamQuestion question;
    ExamService examService;
    Context context;
    String userDescriptive;
    DescriptiveAnswerTypes type;
    LinearLayout resendAnswerLayout;
    /**
     * Pixel sizes read once from dimension resources in the main constructor and reused for
     * margins, padding and the review header height.
     */
    int spacing10dp;
    int spacing40dp;
    /**
     * Zero means the whole question is shown; a positive value selects the comprehension with that
     * comp_id.
     */
    int compId;
    /**
     * Rebuilt on every send, so a retry view always gets the most recent payload.
     */
    VmSendAnswerDescriptive sendAnswerDescriptive;
    EditText editText;
    EditText gotGradeEditText;
    ICallbackResult onCallbackSend;
    VmComprehension comprehension;
    /**
     * Shared by the answer box and the grade box; setTextSize(float) reads this as scaled pixels.
     */
    int editTextSize = 15;

    public DescriptiveCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DescriptiveCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DescriptiveCustom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public DescriptiveCustom(Context context, VmExamQuestion question, ExamService examService, String userDescriptive,
                             DescriptiveAnswerTypes type, int compId) {
        super(context);
        this.context = context;
        this.question = question;
        this.examService = examService;
        this.userDescriptive = userDescriptive;
        this.type = type;
        this.compId = compId;
        spacing10dp = getResources().getDimensionPixelSize(R.dimen.general_size_10dp);
        spacing40dp = getResources().getDimensionPixelSize(R.dimen.general_size_40dp);

        // If no comprehension matches compId, comprehension stays null while the later compId > 0
        // branches still read it.
        if (compId > 0) {
            for (VmComprehension vmComprehension : question.comprehensions) {
                if (vmComprehension.comp_id == compId) {
                    comprehension = vmComprehension;
                    break;
                }
            }
        }

        setOrientation(LinearLayout.VERTICAL);
        setHorizontalGravity(Gravity.CENTER);
        // Added first, so a retry view for a failed send appears above everything else in the
        // widget.
        resendAnswerLayout = new LinearLayout(context);
        resendAnswerLayout.setOrientation(VERTICAL);
        addView(resendAnswerLayout);

        init();
    }

    public void init() {
        // Passed with each send and also to the retry view, so a retry reports back here. On
        // success it clears any earlier retry view; on failure it shows a new one built from the
        // latest payload.
        onCallbackSend = new ICallbackResult() {
            @Override
            public void onResult(Boolean isSuccess, Object object) {
                resendAnswerLayout.removeAllViews();
                if (!isSuccess) {
                    AnswerErrorResendCustom answerErrorResendCustom = new AnswerErrorResendCustom(context, examService, false, null, sendAnswerDescriptive, onCallbackSend);
                    resendAnswerLayout.addView(answerErrorResendCustom);
                }
            }
        };

        // Only the whole question shows its text here; comprehension items show no question text
        // in this widget.
        if (compId == 0) {
            addView(webview(context, question.question_text));
        }


        // The answer box is always created, because sendRequest reads it, but it is only shown
        // when typed answers are allowed.
        editText = new EditText(context);
        if (type != DescriptiveAnswerTypes.OnlyFile) {
            addView(editText);
        }

        ViewCreatorHelpers.layoutParams(editText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
        editText.setMinHeight(150);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        editText.setHint(question.rtl ? "پاسخ سوال را وارد کنید" : "Enter answer here");
        editText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark_gray));
        editText.setGravity(question.rtl ? Gravity.RIGHT : Gravity.LEFT);
        // In review mode the answer cannot be edited, so the watcher below never fires and nothing
        // is resent.
        editText.setEnabled(!examService.isReview);
        editText.setTypeface(PublicService.getTypeFace(context));
        editText.setTextSize(editTextSize);


        if (compId == 0) {
            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.back_edit_text_lm);
            editText.setBackground(drawable);
        } else {
            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.back_border_top_bottom);
            editText.setBackground(drawable);
        }

        // The prefilled answer is set before the watcher is attached, so restoring it does not
        // trigger a send. Recording it as already sent stops a later pause from resending the same
        // text.
        if (userDescriptive != null && !userDescriptive.isEmpty()) {
            editText.setText(userDescriptive);
            lastSentText = userDescriptive;
        }


        // Debounce: send the answer only after typing pauses and the text actually changed
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending send, so only the runnable posted after the
                // last change runs. With a 1500 ms delay, typing "ab" quickly sends once, 1.5 s
                // after "b".
                handler.removeCallbacks(sendTextRunnable);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                sendTextRunnable = () -> {
                    // Trimmed text is used only to decide whether the answer changed; sendRequest
                    // still sends the untrimmed text.
                    String currentText = editable.toString().trim();
                    if (!currentText.equals(lastSentText)) {
                        lastSentText = currentText;
                        sendRequest();
                    }
                };

                handler.postDelayed(sendTextRunnable, DELAY_MILLIS);
            }
        });
        btnUploadFile();
        review();
        correction();
    }

    /**
     * Shown for every answer type except OnlyDescriptive. Its label switches to viewing files in
     * review mode, and clicks are routed through the checks below.
     */
    private void btnUploadFile() {
        if (type == DescriptiveAnswerTypes.OnlyDescriptive) {
            return;
        }
        ButtonLm btn = new ButtonLm(context);
        btn.setPadding(0, 0, 0, 0);
        ViewCreatorHelpers.layoutParams(btn,
                getResources().getDimensionPixelSize(R.dimen.general_size_160dp),
                getResources().getDimensionPixelSize(R.dimen.general_size_30dp),
                0, 0, spacing10dp, 0, 0);
        btn.themeAble = true;

        String str = "ارسال فایل پاسخ";
        if (examService.isReview) {
            str = "مشاهده فایل های پاسخ";
        }

        btn.setBack();
        btn.setFont(context);
        btn.setThemeColor(true, 0);
        btn.setText(str);
        addView(btn);
        btn.setOnClickListener(view -> {
            // Clicking takes focus onto the button before any of the checks below run.
            view.requestFocus();

            // An earlier file send error takes precedence: the shared exam callback is fired and
            // no sheet opens.
            if (examService.hasErrorSendFile) {
                ExamHelpers.examCallback.onExamCallback();
                return;
            }

            // While files are still uploading, only a warning toast is shown.
            if (examService.isUploadingFiles) {
                ToastService.warning(getContext().getString(R.string.sending_file_please_wait), getContext());
                return;
            }
            BottomSheetService bs = BottomSheetService.newInstance(R.layout.bottom_sheet_exam_files);
            // The sheet's handler gets the same ExamService, question and compId, so it works on
            // the same item as this widget.
            bs.callbackResult = new IBSExamFiles(bs, examService, question, compId);

            AppCompatActivity activity = PublicService.getValidActivity(getContext());
            // The sheet is shown, and the click is reported to ExamService, only when a live
            // activity is found.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                bs.show(activity.getSupportFragmentManager(), bs.getTag());
                examService.onFileUploadClickCallback.onExamCallback(question);
            }
        });
    }

    /**
     * These field initializers run before the constructor body, so handler exists and lastSentText
     * is "" before init() is called. The prefilled answer init() stores in lastSentText is
     * therefore not overwritten afterwards.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable sendTextRunnable;
    private static final int DELAY_MILLIS = 1500;
    private String lastSentText = "";


    /**
     * Builds a new payload from the exam and holding ids, the question id, compId and the current
     * answer text. It also copies that text into the model that owns the answer, so the model
     * matches what was sent.
     */
    public void sendRequest() {
        sendAnswerDescriptive = new VmSendAnswerDescriptive();
        sendAnswerDescriptive.exam_id = examService.examId;
        sendAnswerDescriptive.holding_id = examService.holdingId;
        sendAnswerDescriptive.question_id = question.question_id;
        sendAnswerDescriptive.comprehension_id = compId;
        sendAnswerDescriptive.answer_text = editText.getText().toString();

        // A Descriptive question stores its own answer; any other question type stores it on the
        // selected comprehension, which must exist here.
        if (question.question_type == QuestionTypes.Descriptive) {
            question.user_descriptive_answer = editText.getText().toString();
        } else {
            comprehension.user_descriptive_answer = editText.getText().toString();
        }

        examService.descriptiveAnswerChange(sendAnswerDescriptive, onCallbackSend);
    }

    /**
     * Review mode only: adds a green box with a header and the expected answer, taken from the
     * comprehension when compId > 0 and otherwise from the question.
     */
    public void review() {
        if (!examService.isReview) {
            return;
        }
        LinearLayout mainLn = linearLayoutMargin(context, 0, spacing10dp, 0, 0);
        mainLn.setOrientation(VERTICAL);
        drawableBackground(mainLn, R.drawable.back_square_light_green);
        addView(mainLn);

        LinearLayout linearLayout = linearLayout(context, LayoutParams.MATCH_PARENT, spacing40dp);
        mainLn.addView(linearLayout);
        linearLayout.setVerticalGravity(Gravity.CENTER);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setPadding(spacing10dp, 0, spacing10dp, 0);
        drawableBackground(linearLayout, R.drawable.back_public_green_top_radius_10);


        TextViewLm txt = new TextViewLm(context);
        txt.setGravity(Gravity.CENTER);
        linearLayout.addView(txt);
        txt.setText(question.rtl ? "پاسخ صحیح" : "Correct answer");
        txt.setTextColor(Color.WHITE);


        LinearLayout linear = linearLayout(context);
        linear.setOrientation(VERTICAL);
        linear.setPadding(spacing10dp, spacing10dp, spacing10dp, spacing10dp);
        mainLn.addView(linear);

        TextViewLm text = new TextViewLm(context);
        linear.addView(text);
        text.setGravity(question.rtl ? Gravity.RIGHT : Gravity.LEFT);
        text.setText(compId > 0 ? comprehension.descriptive_answer : question.descriptive_answer);

        // When the question is not corrected by the system, a red notice with the exam_ignore_msg
        // string is added below the expected answer.
        if (!question.system_correction) {
            LinearLayout linear3 = linearLayout(context);
            addView(linear3);
            ViewCreatorHelpers.layoutParams(linear3, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 0, spacing10dp, 0, 0);
            drawableBackground(linear3, R.drawable.back_icon_border_red_10);
            linear3.setPadding(spacing10dp, spacing10dp, spacing10dp, spacing10dp);
            TextViewLm text3 = new TextViewLm(context);
            linear3.addView(text3);
            text3.setGravity(Gravity.CENTER);
            text3.setTextColor(Color.parseColor("#C55B56"));
            text3.setText(context.getString(R.string.exam_ignore_msg));
        }
    }

    /**
     * Correction mode only: adds one centered horizontal row holding a label built from the from
     * string, the item's grade and the grade string, then a grade input, then the teacher grade
     * label.
     */
    public void correction() {
        if (!examService.isCorrection) {
            return;
        }

        LinearLayout linear = linearLayout(context);
        addView(linear);
        ViewCreatorHelpers.layoutParams(linear, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 0, spacing10dp, 0, 0);

        linear.setOrientation(LinearLayout.HORIZONTAL);
        linear.setGravity(Gravity.CENTER);
        TextViewLm textViewLm = new TextViewLm(context);
        linear.addView(textViewLm);
        textViewLm.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark_gray));

        String grade = handledGradeView(compId > 0 ? comprehension.grade : question.grade);
        textViewLm.setText(context.getString(R.string.from) + grade + ' ' + context.getString(R.string.grade));


        gotGradeEditText = new EditText(context);
        linear.addView(gotGradeEditText);
        layoutParams(gotGradeEditText,
                getResources().getDimensionPixelSize(R.dimen.general_size_50dp),
                LayoutParams.WRAP_CONTENT, 0, spacing10dp, 0, spacing10dp, 0);
        gotGradeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        gotGradeEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark_gray));
        gotGradeEditText.setGravity(Gravity.CENTER);
        // Editing is allowed only when the teacher may correct this item; the disabled background
        // chosen below marks a read-only box.
        boolean can_correct = compId > 0 ? comprehension.teacher_can_correct_this : question.teacher_can_correct_this;
        gotGradeEditText.setEnabled(can_correct);
        gotGradeEditText.setTypeface(PublicService.getTypeFace(context));
        gotGradeEditText.setTextSize(editTextSize);

        // The box starts with the grade already stored on the model, formatted by
        // formatFloatToString.
        float got_grade = compId > 0 ? comprehension.got_grade : question.got_grade;
        gotGradeEditText.setText(formatFloatToString(got_grade));

        int resId = R.drawable.back_disabled;
        if (can_correct) {
            resId = R.drawable.back_edit_text_lm;
        }

        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        gotGradeEditText.setBackground(drawable);

        gotGradeEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // onTextChanged writes the parsed grade into the model on every change, and
        // afterTextChanged then clamps it with checkForMax.
        gotGradeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txt = s.toString();
                // Text that does not parse, such as an empty box or a lone ".", stores a grade of
                // 0.
                float f = 0;
                try {
                    f = Float.parseFloat(txt);
                } catch (Exception ignored) {
                }

                if (compId > 0) {
                    comprehension.got_grade = f;
                } else {
                    question.got_grade = f;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkForMax();
            }
        });

        TextViewLm teacherGradeLabel = new TextViewLm(context);
        linear.addView(teacherGradeLabel);
        teacherGradeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark_gray));
        teacherGradeLabel.setText(R.string.teacher_grade);
    }

    /**
     * Reads the grade just stored by the watcher and rewrites the box when it is out of range.
     * Each setText runs the watcher again, which stores the new text's value and checks it once
     * more. Example: with a grade of 20, typing 25 stores 25, the box is reset to the formatted
     * 20, and the nested pass stores that value.
     */
    public void checkForMax() {
        float got_grade = compId > 0 ? comprehension.got_grade : question.got_grade;
        if (got_grade < 0) {
            // A negative grade is replaced by "0.0", which parses to 0 on the nested pass. The
            // cursor is moved to the end so typing goes on after the new text.
            gotGradeEditText.setText("0.0");
            gotGradeEditText.setSelection(gotGradeEditText.getText().length());
            got_grade = 0;

        }

        float grade = compId > 0 ? comprehension.grade : question.grade;

        // Anything above the item's maximum is cut back to the maximum, formatted the same way as
        // the initial value.
        if (got_grade > grade) {
            gotGradeEditText.setText(formatFloatToString(grade));
            gotGradeEditText.setSelection(gotGradeEditText.getText().length());
        }
    }
}
