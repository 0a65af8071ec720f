/*
 * Tracks the state of a student's online exam screen and sends answers to the server.
 * Multiple-choice and descriptive answers go out as HTTP posts, and answer files go out as a
 * multipart upload. After each send, the matching question or comprehension entry in examData is
 * marked with its sent status or has-file flag, and the screen's IExamCallback listeners run 100
 * ms later so it can redraw. http and examData must be assigned before any send. A failed file
 * upload calls ExamHelpers.examCallback, which handleFileSendingError installs and which asks the
 * user whether to retry the last upload.
 */
package com.prilero.app.lib.services;

import android.content.Context;
import android.os.Handler;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.dto.student.onlineExam.VmExamQuestion;
import com.prilero.app.lib.dto.student.onlineExam.VmExamSendModel;
import com.prilero.app.lib.dto.student.onlineExam.VmLoadExamData;
import com.prilero.app.lib.dto.student.onlineExam.VmSendAnswerDescriptive;
import com.prilero.app.lib.dto.student.onlineExam.VmSendAnswerMultiChoice;
import com.prilero.app.lib.enums.ExamSendResultType;
import com.prilero.app.lib.enums.ExamTypes;
import com.prilero.app.lib.helpers.ExamHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.exam.IExamCallback;
import com.prilero.app.lib.interfaces.exam.IExamUploadFileCallback;

import java.util.ArrayList;
import java.util.List;

public class ExamService {

    /**
     * isReview, isCorrection, examEnded and timerIsFinished together decide in isAllowedSendAnswer
     * whether any answer may be sent.
     */
    public boolean isReview;
    public boolean isCorrection;
    public boolean isViewMode;
    public boolean timerIsFinished;
    public boolean examEnded;
    public Context context;
    public HttpHandlerService http;
    public VmExamQuestion question;
    public VmLoadExamData examData;
    BottomSheetService bottomSheet;

    public int studentId;
    public int examId;
    public int holdingId;
    /**
     * A failed upload reports this value plus one, so index 0 appears as question 1 in the retry
     * prompt.
     */
    public int questionIndex;
    public IExamUploadFileCallback onFileUploadClickCallback;
    public List<String> opsLabelArray;
    /**
     * Runs after the user accepts a file-upload retry.
     */
    public IExamCallback onChangeQuestionPosition;
    /**
     * Runs 100 ms after a sent status or has-file flag in examData changes, so the question
     * bubbles can be recolored.
     */
    public IExamCallback onChangeColorBubbleQuestion;

    public ExamService(Context cntx) {
        this.context = cntx;
    }

    public int maxAllowedFiles = 5;
    public int maxFileSize = (100 * 1024);
    public int numberFileSent;
    /**
     * Reset to false by every upload attempt in saveAnswerFiles.
     */
    public boolean isUploadingFiles = false;


    /**
     * Ids come from the examService argument, not from this instance; bottomSheetService is
     * dismissed once the upload call returns, not from the upload callback.
     */
    public void submitFiles(List<VmSelectedFilePicker> files, ExamService examService, BottomSheetService bottomSheetService,
                            int question_id, int comprehension_id) {

        this.bottomSheet = bottomSheetService;
        // Installs the retry prompt before uploading, so a failure of this upload can reach it.
        handleFileSendingError();
        var model = new VmExamSendModel();
        model.exam_id = examService.examId;
        model.holding_id = examService.holdingId;
        model.comprehension_id = comprehension_id;
        model.question_id = question_id;

        // The first call clones the model; a successful upload later sets sendModelBackup to a
        // fresh non-null model, so this clone runs only while the field is null.
        if (sendModelBackup == null)
            sendModelBackup = PublicHelpers.clone(model, VmExamSendModel.class);

        // When the exam id is not positive, the earlier backup model is sent in place of the
        // freshly built one.
        if (model.exam_id <= 0)
            if (sendModelBackup != null)
                model = sendModelBackup;

        saveAnswerFiles(files, model);

        bottomSheetService.safeDismissDialog();
    }

    /**
     * Set by a failed upload and cleared at the start of the next attempt.
     */
    public boolean hasErrorSendFile = false;
    /**
     * One-based number of the question whose upload failed; it is only assigned while not
     * positive, so a later failure keeps the earlier number.
     */
    public int questionNumberSendError = 0;

    public void handleFileSendingError() {
        // The callback is static in ExamHelpers, so the last ExamService to call this method owns
        // the prompt.
        ExamHelpers.examCallback = new IExamCallback() {
            @Override
            public void onExamCallback() {
                if (onExamErrorFileCallback != null)
                    onExamErrorFileCallback.onExamCallback();

                // The question number is placed between two string resources to form the prompt
                // text.
                String msgBody = context.getString(R.string.sendExamFilePart1) + questionNumberSendError
                        + context.getString(R.string.sendExamFilePart2);
                AlertDialogService.alertYesNo(context, context.getString(R.string.send_file),
                        msgBody, new IAlertYesNo() {
                            @Override
                            public void onAccept(Boolean updateList, Object object) {
                                // Re-sends the files and model remembered by the last
                                // saveAnswerFiles call.
                                retryToSendPendingFiles(context);

                                if (onRetryToSendPendingFilesOperation != null)
                                    onRetryToSendPendingFilesOperation.onExamCallback();

                                //changePosition
                                if (onChangeQuestionPosition != null)
                                    onChangeQuestionPosition.onExamCallback();
                            }

                            @Override
                            public void onCancel(Boolean updateList, Object object) {
                            }
                        });

            }
        };
    }

    /**
     * Before any upload, retryFiles and retrySendModel are both null; the cntx argument is not
     * read.
     */
    public void retryToSendPendingFiles(Context cntx) {
        saveAnswerFiles(retryFiles, retrySendModel);
    }

    List<VmSelectedFilePicker> retryFiles;
    VmExamSendModel retrySendModel;

    /**
     * Remembers its arguments first, so a retry after a failure re-sends exactly this batch.
     */
    private void saveAnswerFiles(List<VmSelectedFilePicker> files, VmExamSendModel sendModel) {
        retryFiles = files;
        retrySendModel = sendModel;
        isUploadingFiles = false;
        hasErrorSendFile = false;
        http.uploadFileWithBody("api/exam/student/save/answer/file", files, sendModel, context, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {
                var result = PublicHelpers.fromJson(element, VmCrudResult.class);
                // A reply whose succeed is false only shows the server's message and leaves
                // examData unchanged.
                if (result.succeed) {
                    sendModelBackup = new VmExamSendModel();
                    ToastService.info("ارسال انجام شد.", context);
                    // Passing true makes has_answer_file true whatever the file count.
                    fillHasAnswerFileField(true, files.size(), sendModel.question_id, sendModel.comprehension_id);
                } else {
                    ToastService.error(result.message, context);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A transport failure, unlike a rejected reply, opens the retry prompt through the
                // static callback.
                hasErrorSendFile = true;
                // For example, questionIndex 3 with no earlier failure stores 4.
                if (questionNumberSendError <= 0)
                    questionNumberSendError = questionIndex + 1;

                if (ExamHelpers.examCallback != null)
                    ExamHelpers.examCallback.onExamCallback();
            }
        });
    }

    /**
     * Returns false once the exam has ended, in review or correction mode, or after the timer ran
     * out; otherwise true.
     */
    public boolean isAllowedSendAnswer() {

        if (examEnded || isReview || isCorrection)
            return false;

        if (timerIsFinished)
            return false;

        return true;
    }

    /**
     * When sending is not allowed, this returns without ever calling callbackResult.
     */
    public void multiChoiceAnswerChange(VmSendAnswerMultiChoice sendModel, ICallbackResult callbackResult) {

        if (!isAllowedSendAnswer())
            return;

        http.post("api/exam/student/choose/option", false, sendModel, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {
                var result = PublicHelpers.fromJson(element, VmCrudResult.class);
                // Any reply marks the question Success in examData; only a transport failure marks
                // it Error.
                callbackResult.onResult(result.succeed, null);

                //change color
                changeColorBubbleQuestion(true, sendModel.question_id, sendModel.comprehension_id);
            }

            @Override
            public void onFailure(Throwable e) {
                callbackResult.onResult(false, null);

                //change color
                changeColorBubbleQuestion(false, sendModel.question_id, sendModel.comprehension_id);
            }
        });
    }

    /**
     * Same flow as multiChoiceAnswerChange; on failure the bubble is marked before callbackResult
     * runs.
     */
    public void descriptiveAnswerChange(VmSendAnswerDescriptive sendModel, ICallbackResult callbackResult) {

        if (!isAllowedSendAnswer())
            return;

        http.post("api/exam/student/desc/answer", false, sendModel, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {
                var result = PublicHelpers.fromJson(element, VmCrudResult.class);
                callbackResult.onResult(result.succeed, null);

                //change color
                changeColorBubbleQuestion(true, sendModel.question_id, sendModel.comprehension_id);
            }

            @Override
            public void onFailure(Throwable e) {
                //change color
                changeColorBubbleQuestion(false, sendModel.question_id, sendModel.comprehension_id);

                callbackResult.onResult(false, null);
            }
        });
    }

    /**
     * Filled by callers; checkQuestionNotSendForBubble scans it linearly.
     */
    public List<Integer> notSendQuestionIds = new ArrayList<>();

    /**
     * For example, with the list [5, 9], question 9 returns true and question 7 returns false.
     */
    public boolean checkQuestionNotSendForBubble(int questionId) {

        for (int id : notSendQuestionIds) {
            if (id == questionId)
                return true;
        }

        return false;
    }

    public void changeColorBubbleQuestion(boolean sendResult, int questionId, int comprehension_id) {
        // PDF exams are skipped entirely: no status is written and no listener runs.
        if (examData.exam_type == ExamTypes.PdfExam)
            return;

        for (int i = 0; i < examData.questions.size(); i++) {
            var qst = examData.questions.get(i);
            if (qst.question_id == questionId) {

                // A positive comprehension id marks that child entry; otherwise the question
                // itself is marked. If no child matches, nothing changes.
                if (comprehension_id > 0) {
                    for (var comp : qst.comprehensions) {
                        if (comp.comp_id == comprehension_id) {
                            comp.answer_sent_type = sendResult ? ExamSendResultType.Success : ExamSendResultType.Error;
                            break;
                        }
                    }
                } else
                    qst.answer_sent_type = sendResult ? ExamSendResultType.Success : ExamSendResultType.Error;

                break;
            }
        }

        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                if (onChangeColorBubbleQuestion != null)
                    onChangeColorBubbleQuestion.onExamCallback();

            }
        }, 100);
    }

    /**
     * The flag is true if the send succeeded or any files were counted; for example, (false, 0)
     * clears it and (false, 2) sets it.
     */
    public void fillHasAnswerFileField(boolean sendResult, int filesCount, int questionId, int comprehension_id) {
        boolean hasAnswerFile = sendResult || filesCount > 0;

        for (int i = 0; i < examData.questions.size(); i++) {
            var qst = examData.questions.get(i);
            if (qst.question_id == questionId) {

                if (comprehension_id > 0) {
                    for (var comp : qst.comprehensions) {
                        if (comp.comp_id == comprehension_id) {
                            comp.has_answer_file = hasAnswerFile;
                            break;
                        }
                    }
                } else
                    qst.has_answer_file = hasAnswerFile;

                break;
            }
        }

        // Same 100 ms deferred notification as changeColorBubbleQuestion.
        new Handler().postDelayed(() -> {

            if (onChangeColorBubbleQuestion != null)
                onChangeColorBubbleQuestion.onExamCallback();

        }, 100);
    }

    public void toggleUnsubmittedAnswer() {
    }

    /**
     * Fallback model for submitFiles when the built model has no valid exam id.
     */
    VmExamSendModel sendModelBackup;
    public IExamCallback onRetryToSendPendingFilesOperation;
    public IExamCallback onExamErrorFileCallback;

    /**
     * Only the model matching isMultiChoice is read, so the other may be null. Accepting re-runs
     * the send with the same callback, and a failure there again reports false.
     */
    public void alertResendAnswer(boolean isMultiChoice, VmSendAnswerMultiChoice sendAnswerMultiChoice, VmSendAnswerDescriptive sendAnswerDescriptive, ICallbackResult onCallbackSend) {

        AlertDialogService.alertYesNo(context, context.getString(R.string.error_send_answer_title),
                context.getString(R.string.error_send_answer),
                new IAlertYesNo() {
                    @Override
                    public void onAccept(Boolean flag, Object object) {
                        if (isMultiChoice) {
                            multiChoiceAnswerChange(sendAnswerMultiChoice, onCallbackSend);
                        } else
                            descriptiveAnswerChange(sendAnswerDescriptive, onCallbackSend);
                    }

                    @Override
                    public void onCancel(Boolean flag, Object object) {

                    }
                });
    }

}
