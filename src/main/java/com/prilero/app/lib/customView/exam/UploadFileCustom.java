/*
 * Builds and drives an upload panel for exam file answers. The panel is a hidden container with a
 * looping upload animation and a progress label. When sending fails, the animation is swapped for
 * a warning block with a retry button. The ExamService constructor registers a click callback on
 * the service. When the service fires it with a question, sendFileAnswer builds the panel once and
 * setProgressCallback wires the failure, retry and progress callbacks. Progress arrives through
 * the static HttpHandlerService.currentProgress listener, which shows the panel, writes the
 * percentage and hides the panel after completion. examService.isUploadingFiles is shared: the
 * listener writes it and setProgressCallback reads it.
 */
package com.prilero.app.lib.customView.exam;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.downloadService.VmDownloadProgress;
import com.prilero.app.lib.dto.student.onlineExam.VmExamQuestion;
import com.prilero.app.lib.enums.DescriptiveAnswerTypes;
import com.prilero.app.lib.helpers.ExamHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.common.IDownloadProgress;
import com.prilero.app.lib.interfaces.exam.IExamCallback;
import com.prilero.app.lib.interfaces.exam.IExamUploadFileCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.ExamService;
import com.prilero.app.lib.services.HttpHandlerService;

public class UploadFileCustom extends LinearLayout {

    Context context;
    LinearLayout sendAnswerFileLayout;
    LinearLayout fileErrorLayout;
    TextViewLm txtProgress;
    LinearLayout answerFileLayout;
    /**
     * Pixel sizes read by sendFileAnswer on every call, even when it returns early, and reused for
     * the panel margin and the warning block's spacing.
     */
    int size10;
    int size5;

    ExamService examService;

    /**
     * Stretches to full width and registers the upload-click callback at once, so the panel is
     * only built when the service reports a file upload.
     */
    public UploadFileCustom(Context context, ExamService examService) {
        super(context);
        this.context = context;
        this.examService = examService;
        ViewCreatorHelpers.layoutParams(this,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,0f);

        onFileUploadOperation();
    }

    public UploadFileCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UploadFileCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UploadFileCustom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void sendFileAnswer() {
        size10 = getResources().getDimensionPixelSize(R.dimen.general_size_10dp);
        size5 = getResources().getDimensionPixelSize(R.dimen.general_size_5dp);
        // The panel is built only once. Later calls keep the existing views, so every callback
        // keeps referring to the same txtProgress and layouts.
        if(sendAnswerFileLayout != null) {
            return;
        }
        sendAnswerFileLayout = new LinearLayout(context);
        addView(sendAnswerFileLayout);
        sendAnswerFileLayout.setOrientation(VERTICAL);
        // Starts hidden; the progress listener reveals it with a scale animation on the first
        // unfinished update.
        sendAnswerFileLayout.setVisibility(GONE);
        ViewCreatorHelpers.layoutParams(sendAnswerFileLayout,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,0f,0,size10,0,0);
        ViewCreatorHelpers.drawableBackground(sendAnswerFileLayout, R.drawable.back_transparent_primary);

        answerFileLayout = new LinearLayout(context);
        answerFileLayout.setOrientation(VERTICAL);
        answerFileLayout.setGravity(Gravity.CENTER);
        ViewCreatorHelpers.layoutParams(answerFileLayout,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,0f,0,0,0,size10);
        sendAnswerFileLayout.addView(answerFileLayout);


        LottieAnimationView fileView = new LottieAnimationView(context);
        answerFileLayout.addView(fileView);
        ViewCreatorHelpers.layoutParams(fileView
                ,getResources().getDimensionPixelSize(R.dimen.general_size_180dp)
                , getResources().getDimensionPixelSize(R.dimen.general_size_130dp),0f);

        // Loads the animation by asset name and loops it indefinitely for as long as the panel
        // exists.
        fileView.setAnimation("upload_2.json");
        fileView.setRepeatCount(LottieDrawable.INFINITE);
        fileView.playAnimation();


        txtProgress = new TextViewLm(context);
        txtProgress.setThemeAble(false);
        txtProgress.setGravity(Gravity.CENTER);
        txtProgress.setTextColor(Color.WHITE);
        answerFileLayout.addView(txtProgress);


    }
    public void resendFileAnswerError(){
        // Registers the handler the service runs when a file send fails; it hides the upload
        // animation and shows a freshly built warning block instead.
        this.examService.onExamErrorFileCallback = new IExamCallback() {
            @Override
            public void onExamCallback() {
                answerFileLayout.setVisibility(GONE);

                // Removing the previous warning block first stops repeated failures from stacking
                // several blocks in the container.
                if(fileErrorLayout != null)
                    sendAnswerFileLayout.removeView(fileErrorLayout);

                fileErrorLayout = ExamHelpers.warningLayout(context, size5);

                sendAnswerFileLayout.setVisibility(VISIBLE);
                sendAnswerFileLayout.addView(fileErrorLayout);

                fileErrorLayout.addView(ExamHelpers.warningLottie(context));
                fileErrorLayout.addView(ExamHelpers.warningTextView(context, getResources().getString(R.string.send_file_error)));

                ButtonLm btn = ExamHelpers.warningButton(context, getResources().getString(R.string.retry_loading), size5);
                // Retry asks the service to resend pending files, then restores the progress view
                // so the next updates are visible.
                btn.setOnClickListener(v -> {
                    examService.retryToSendPendingFiles(context);
                    retryToSendPendingFilesOperation();
                });

                fileErrorLayout.addView(btn);

            }
        };
    }

    public void setProgressCallback(VmExamQuestion question){
        // Wiring happens only when a question has a file part, meaning a descriptive type other
        // than OnlyDescriptive. It is also skipped while an upload is running, so an upload in
        // flight keeps its current listeners.
        if(question.descriptive_type != null && question.descriptive_type != DescriptiveAnswerTypes.OnlyDescriptive && !examService.isUploadingFiles){
            resendFileAnswerError();

            this.examService.onRetryToSendPendingFilesOperation = new IExamCallback() {
                @Override
                public void onExamCallback() {
                    retryToSendPendingFilesOperation();
                }
            };
        // Replaces the single static progress listener, so only the most recently wired panel
        // receives updates.
        HttpHandlerService.currentProgress = new IDownloadProgress() {
            @Override
            public void onChanged(VmDownloadProgress vmDownloadProgress) {
                txtProgress.setText(vmDownloadProgress.percent);
                // Keeps the shared flag in step with the transfer: true while unfinished, false
                // once complete.
                examService.isUploadingFiles = !vmDownloadProgress.isComplete;
                if(vmDownloadProgress.isComplete){
                    // After completion the panel waits 500 ms, plays the scale-out animation, and
                    // becomes GONE another 500 ms later. The warning block's children are cleared
                    // so an old warning does not show next time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AnimationService.scaleToHideAnimateView(sendAnswerFileLayout);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sendAnswerFileLayout.setVisibility(GONE);
                                }
                            },500);
                            if(fileErrorLayout!=null)
                                fileErrorLayout.removeAllViews();
                        }
                    },500);

                }else{
                    // Only a hidden panel is animated in, so repeated progress updates do not
                    // restart the animation.
                    if(sendAnswerFileLayout.getVisibility()==GONE)
                        AnimationService.scaleAnimateView(sendAnswerFileLayout);
                }
            }
        };
        }
    }

    /**
     * Shared by the retry button and the service's retry callback. It drops the warning block,
     * shows the animation again and blanks the label until new progress arrives.
     */
    private void retryToSendPendingFilesOperation(){
        sendAnswerFileLayout.removeView(fileErrorLayout);
        answerFileLayout.setVisibility(VISIBLE);
        txtProgress.setText("");
    }

    public void onFileUploadOperation(){
            examService.onFileUploadClickCallback = new IExamUploadFileCallback() {
                @Override
                public void onExamCallback(VmExamQuestion q) {
                    // The order matters. The panel views must exist before the progress listener
                    // is installed, because the listener uses sendAnswerFileLayout and
                    // txtProgress.
                    sendFileAnswer();
                    setProgressCallback(q);
                }
            };
    }
}
