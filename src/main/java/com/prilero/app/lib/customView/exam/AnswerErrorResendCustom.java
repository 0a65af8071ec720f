/*
 * Builds a retry warning for an exam answer that failed to send, made of an animation, a message
 * and a retry button, all stacked into this view as soon as it is constructed. The constructor
 * stores the exam service, the answer-type flag, both answer payloads and the callback before
 * building, because the button's handler and the alert call read those fields. Only the payload
 * that matches the flag is sent when the user retries.
 */
package com.prilero.app.lib.customView.exam;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.dto.student.onlineExam.VmSendAnswerDescriptive;
import com.prilero.app.lib.dto.student.onlineExam.VmSendAnswerMultiChoice;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.ExamHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.ExamService;

/**
 * @overview این کلاس برای ارسال مجدد پاسخ دانش آموز کاربرد دارد
 */
public class AnswerErrorResendCustom extends LinearLayout {

    Context context;
    boolean isMultiple;
    ExamService examService;
    VmSendAnswerMultiChoice sendAnswerMultiChoice;
    VmSendAnswerDescriptive sendAnswerDescriptive;
    ICallbackResult onCallbackSend;


    public AnswerErrorResendCustom(Context context, ExamService examService, boolean isMultiple, VmSendAnswerMultiChoice sendAnswerMultiChoice, VmSendAnswerDescriptive sendAnswerDescriptive, ICallbackResult onCallbackSend) {
        super(context);
        this.context = context;
        this.examService = examService;
        this.isMultiple = isMultiple;
        this.sendAnswerDescriptive = sendAnswerDescriptive;
        this.sendAnswerMultiChoice = sendAnswerMultiChoice;
        this.onCallbackSend = onCallbackSend;
        // Fills the parent's width and sizes to its content height, with weight 0.
        ViewCreatorHelpers.layoutParams(this, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F);
        // Must run after the fields are assigned, because the views it builds and the retry
        // handler read them.
        resendAnswerError();
    }

    public AnswerErrorResendCustom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerErrorResendCustom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnswerErrorResendCustom(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * این تابع اخطار ارسال مجدد پاسخ را میسازد
     */
    public void resendAnswerError() {

        // A 5dp size converted to pixels, reused as padding for the warning box and its button.
        int _5dp = context.getResources().getDimensionPixelSize(R.dimen.general_size_5dp);

        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        ViewCreatorHelpers.layoutParams(rootView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F);
        addView(rootView);
        rootView.removeAllViews();


        LinearLayout warningLayout = ExamHelpers.warningLayout(context, _5dp);
        rootView.addView(warningLayout);
        warningLayout.removeAllViews();

        //lottie and text
        warningLayout.addView(ExamHelpers.warningLottie(context));
        warningLayout.addView(ExamHelpers.warningTextView(context, context.getString(R.string.resend_exam_answer)));

        //button
        ButtonLm btnReLoading = ExamHelpers.warningButton(context, getResources().getString(R.string.retry_loading), _5dp);
        warningLayout.addView(btnReLoading);
        // Wrapped in the debounce helper so repeated taps go through that helper rather than
        // straight to the send call.
        btnReLoading.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            // Picks the payload by the flag given at construction: the multi-choice payload when
            // true, otherwise the descriptive one.
            if (isMultiple)
                examService.multiChoiceAnswerChange(sendAnswerMultiChoice, onCallbackSend);
            else
                examService.descriptiveAnswerChange(sendAnswerDescriptive, onCallbackSend);
        }));
        // Called once while the view is built, before any tap, with the same flag, payloads and
        // callback that the retry button uses.
        examService.alertResendAnswer(isMultiple, sendAnswerMultiChoice, sendAnswerDescriptive, onCallbackSend);

    }

}
