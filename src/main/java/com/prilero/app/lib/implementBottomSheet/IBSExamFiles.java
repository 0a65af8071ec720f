/*
 * Fills a bottom sheet that lists the answer files already stored for one exam question and,
 * outside review and correction, lets the student pick and send more. The constructor starts the
 * request for stored files at once, while onResult binds the sheet's views. The network reply then
 * writes to parent and allowedFile, so onResult must have run before that reply arrives. The reply
 * sets the picker's remaining limit, shows the files and wires deletion. Each successful delete
 * raises the picker limit by one and lowers alreadyFileExist. Counts are shared with ExamService
 * through numberFileSent and fillHasAnswerFileField.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.FilePickerCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.file.VmDeleteFileView;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.dto.common.filePicker.VmFilePickerCustomList;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.dto.student.onlineExam.VmExamFile;
import com.prilero.app.lib.dto.student.onlineExam.VmExamFileInfo;
import com.prilero.app.lib.dto.student.onlineExam.VmExamQuestion;
import com.prilero.app.lib.enums.CameraTypes;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.ExamService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.VibrationService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IBSExamFiles implements ICallbackResult {
    BottomSheetService bottomSheet;
    FilePickerCustom filePicker;
    Context context;
    LinearLayout parent;
    VmExamQuestion question;
    ExamService examService;
    List<VmSelectedFilePicker> selectedFile = new ArrayList<>();
    FileDownloadViewerCustom fileListView;
    TextViewLm allowedFile;
    /**
     * Number of files the server holds for this question: set from the load reply, lowered by one
     * per successful delete, and used to compute the remaining allowance shown in allowedFile.
     */
    int alreadyFileExist;
    /**
     * Sent as the compId query parameter only when positive, and always forwarded to submitFiles
     * and fillHasAnswerFileField.
     */
    int compId = 0;

    public IBSExamFiles(BottomSheetService bottomSheet, ExamService examService, VmExamQuestion question, int compId) {
        this.bottomSheet = bottomSheet;
        this.context = examService.context;
        this.examService = examService;
        this.question = question;
        this.compId = compId;
        // The request starts here, before the sheet's views are bound in onResult.
        loadAlreadyAnswerFiles(compId);
    }

    @Override
    public void onResult(Boolean b, Object o) {

        // In review or correction no picker or send button is added, so filePicker stays null in
        // those modes and the load reply skips its limit update.
        View cView = bottomSheet.getCustomView();
        parent = cView.findViewById(R.id.parent);
        allowedFile = cView.findViewById(R.id.allowed_file);
        if (examService.isReview || examService.isCorrection) {
            allowedFile.setVisibility(View.GONE);

            TextViewIcon title = cView.findViewById(R.id.title_exam_file);
            title.setText(context.getString(R.string.answer_files_question));
        } else {
            // The picker is added before the send button so it sits above it in parent.
            addFilePicker();
            buttonOperation();
        }
    }

    public void addFilePicker() {

        filePicker = new FilePickerCustom(context);
        filePicker.http = examService.http;
        filePicker.limitSizeInKb = examService.maxFileSize;
        filePicker.cameraType = CameraTypes.Image;
        // The starting limit of 1 is replaced by the load reply if the picker already exists by
        // then. For example, with maxAllowedFiles 3 and 1 file sent, the limit becomes 2.
        filePicker.limitCount = 1;

        // Documents are limited to zip and rar MIME types under the compress_file label; audio and
        // images pass no type filter; the camera entry gets the two listed patterns.
        List<VmFilePickerCustomList> customList = Arrays.asList(
                new VmFilePickerCustomList(FilePickerType.Document,
                        R.string.compress_file,
                        new String[]{"application/zip", "application/rar"}),
                new VmFilePickerCustomList(FilePickerType.Audio, 0, new String[]{}),
                new VmFilePickerCustomList(FilePickerType.Image, 0, new String[]{}),
                new VmFilePickerCustomList(FilePickerType.Camera, 0, new String[]{"*/image", "*/video"})
        );

        filePicker.customItem(customList);

        parent.addView(filePicker);
    }

    public void buttonOperation() {
        ButtonLm sendBtn = new ButtonLm(context);
        sendBtn.setPadding(0, 0, 0, 0);
        ViewCreatorHelpers.layoutParams(sendBtn, context.getResources().getDimensionPixelSize(R.dimen.general_size_160dp)
                , context.getResources().getDimensionPixelSize(R.dimen.general_size_30dp),
                0, 0, context.getResources().getDimensionPixelSize(R.dimen.general_size_10dp)
                , 0, context.getResources().getDimensionPixelSize(R.dimen.general_size_10dp));
        sendBtn.setText(context.getString(R.string.send_file));
        sendBtn.themeAble = true;
        sendBtn.setBack();
        sendBtn.setFont(context);
        sendBtn.setThemeColor(true, 0);
        sendBtn.setOnClickListener(v -> {
            // An empty selection only shows a toast. Otherwise the upload and its result are
            // handled entirely by examService.submitFiles, keyed by question id and compId.
            if (filePicker.getSelectedFiles().isEmpty()) {
                ToastService.error(context.getString(R.string.no_file_to_send), context);
                return;
            }
            List<VmSelectedFilePicker> filesToUpload = filePicker.getSelectedFiles();

            examService.submitFiles(filesToUpload, examService, bottomSheet, question.question_id, compId);
        });

        parent.addView(sendBtn);

    }

    public void loadAlreadyAnswerFiles(int compId) {
        // Because && binds tighter than ||, examId is checked only when not in view mode. A
        // non-positive question id or holdingId always skips the request.
        if (question.question_id <= 0 || examService.holdingId <= 0 || !examService.isViewMode && examService.examId <= 0) {
            return;
        }
        // compId and studentId are appended only when positive, so zero leaves them out of the
        // query.
        String url = "api/exam/student/question/files?holdingId=" + examService.holdingId + "&questionId=" + question.question_id;
        if (compId > 0) {
            url += "&compId=" + compId;
        }
        if (examService.studentId > 0) {
            url += "&studentId=" + examService.studentId;
        }
        examService.http.get(url, false, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement JSON) {
                // Stops before touching any view once PublicService.isActivityValid rejects the
                // sheet.
                if (!PublicService.isActivityValid(bottomSheet))
                    return;

                VmCrudResult data = PublicHelpers.fromJson(JSON, VmCrudResult.class);

                if (!data.succeed) {
                    ToastService.error(context.getString(R.string.exam_error_show_file) + data.message, context);
                    return;
                }

                Gson g = new Gson();
                // other_data is re-serialized to JSON and parsed again to turn the generic payload
                // into a typed VmExamFile.
                VmExamFile result = g.fromJson(g.toJson(data.other_data), VmExamFile.class);

                examService.numberFileSent = result.files_info.size();
                if (filePicker != null) {
                    // The remaining allowance is the configured maximum minus the files already
                    // stored. For example, 5 minus 2 leaves 2 picks.
                    filePicker.limitCount = examService.maxAllowedFiles - examService.numberFileSent;
                }
                alreadyFileExist = result.files_info.size();
                updateAllowedSelectedFiles();
                addFileViewer(result);
                deleteAlreadySentFile();
                // Reports the current stored-file count back to the service for this question and
                // component.
                examService.fillHasAnswerFileField(false, result.files_info.size(), question.question_id, compId);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(bottomSheet))
                    return;

                ToastService.error(context.getString(R.string.no_internet), context);
                // The sheet closes 500 ms after the error toast. Validity is checked again because
                // the sheet may have closed during the delay.
                new Handler().postDelayed(() -> {
                    if (PublicService.isActivityValid(bottomSheet) && bottomSheet != null)
                        bottomSheet.safeDismissDialog();
                }, 500);
            }
        });
    }

    public void addFileViewer(VmExamFile result) {
        // Empty review or correction results get a centered placeholder text in a layout of height
        // 200. fileListView then stays null, so deleteAlreadySentFile returns early.
        if ((examService.isCorrection || examService.isReview) && result.files_info.isEmpty()) {
            LinearLayout lyt = ViewCreatorHelpers.linearLayout(context, LinearLayout.LayoutParams.MATCH_PARENT, 200);
            lyt.setGravity(Gravity.CENTER);
            parent.addView(lyt);
            TextViewLm text = new TextViewLm(context);
            text.setGravity(Gravity.CENTER);
            text.setText(R.string.no_response_file);
            lyt.addView(text);
            return;
        }
        fileListView = new FileDownloadViewerCustom(context);
        // The delete button appears only for a student who is not reviewing.
        fileListView.isShowDeleteBtn = HotValues.memberType == InsMemberTypes.Student && !examService.isReview;
        parent.addView(fileListView);

        List<VmFileItem> alreadyFile = new ArrayList<>();
        for (VmExamFileInfo item : result.files_info) {
            // Each stored file becomes a VmFileItem carrying its URL and file id. That id is what
            // a delete sends back in examResultFileId.
            alreadyFile.add(new VmFileItem("", item.file_url, true, "", item.file_id));
        }

        fileListView.setMultipleFiles(alreadyFile);
    }

    public void updateAllowedSelectedFiles() {
        // The label shows the maximum minus stored files after a space. For example, a maximum of
        // 3 with 1 stored shows 2.
        allowedFile.setText(context.getString(R.string.number_of_files_remaining) + " " + (examService.maxAllowedFiles - alreadyFileExist));
    }

    private void deleteAlreadySentFile() {
        if (fileListView == null) {
            return;
        }
        fileListView.setOnDeleteItemListener(new ICallbackResult() {
            @Override
            public void onResult(Boolean status, Object otherData) {
                if (!PublicService.isActivityValid(bottomSheet))
                    return;

                // Deletion is refused while an upload is running.
                if (examService.isUploadingFiles) {
                    ToastService.warning(context.getString(R.string.file_sending_please_wait), context);
                    return;
                }
                AlertDialogService.alertYesNo(context, "", context.getString(R.string.are_you_sure_delete_file), new IAlertYesNo() {
                    @Override
                    public void onAccept(Boolean accepted, Object data) {

                        // otherData is the item chosen for deletion, not the dialog result
                        VmDeleteFileView fileInfo = new VmDeleteFileView();
                        if (otherData != null) {
                            fileInfo = ((VmDeleteFileView) otherData);
                            // The row's delete button is hidden while the request runs, which
                            // blocks a second tap on it.
                            fileInfo.deleteBtn.setVisibility(View.GONE);
                        }
                        String url = "api/exam/student/delete/question/file?holdingId=" + examService.holdingId + "&examResultFileId=" + fileInfo.id;
                        // The id and button are copied to locals so the network callbacks can use
                        // them.
                        int finalId = fileInfo.id;
                        ImageView deleteBtn = fileInfo.deleteBtn;
                        examService.http.get(url, new INetworkCallback() {
                            @Override
                            public void onSuccess(JsonElement JSON) {
                                if (!PublicService.isActivityValid(bottomSheet))
                                    return;

                                VmCrudResult result = PublicHelpers.fromJson(JSON, VmCrudResult.class);
                                if (!result.succeed) {
                                    ToastService.error(result.message, context);
                                    return;
                                }
                                VibrationService.vibrateSingle(context);
                                // After removal, the picker limit and alreadyFileExist move in
                                // opposite directions. For example, a limit of 1 with 2 stored
                                // becomes a limit of 2 with 1 stored; the label and the service
                                // count are then refreshed.
                                fileListView.deleteItemView(finalId);

                                filePicker.limitCount = filePicker.limitCount + 1;
                                alreadyFileExist -= 1;
                                updateAllowedSelectedFiles();
                                examService.fillHasAnswerFileField(false, alreadyFileExist, question.question_id, compId);
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                if (!PublicService.isActivityValid(bottomSheet))
                                    return;

                                // Only a network failure shows the button again. A reply with
                                // succeed false only shows a toast.
                                deleteBtn.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onCancel(Boolean status, Object otherData) {

                    }
                });
            }
        });
    }
}
