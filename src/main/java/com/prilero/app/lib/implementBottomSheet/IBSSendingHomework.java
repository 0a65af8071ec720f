/*
 * Drives a bottom sheet for sending, editing or viewing a student's homework answer, made up of a
 * description, newly picked files and already-sent files. onResult runs once the sheet's view
 * exists and finds its views, then initView chooses by crudType: Insert shows an empty form, while
 * other types load the saved answer and fill it in. Deleting an already-sent file only records its
 * id in homeworkResult.del_file_ids. The send button asks for confirmation when that list is
 * non-empty, then uploads the description, new files and deletions in one request. On success the
 * caller's callback gets true and the sheet closes after a delay.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.constants.PublicConst;
import com.prilero.app.lib.customView.AudioRecorderCustom;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.FilePickerCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.file.VmDeleteFileView;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.dto.student.homework.VmHomeworkFileSelected;
import com.prilero.app.lib.dto.student.homework.VmHomeworkResult;
import com.prilero.app.lib.enums.CrudOpTypes;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

import java.util.ArrayList;
import java.util.List;

public class IBSSendingHomework implements ICallbackResult {
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    ButtonLoadingCustom sendBtn;
    ButtonLm audioBtn;
    EditTextLM description;
    TextViewLm title;
    LinearLayout filePickerParent, mainLayout, fileListViewLayout;
    FrameLayout top;
    FilePickerCustom filePicker;
    FileDownloadViewerCustom fileListView;
    AudioRecorderCustom recorder = null;
    /**
     * Files taken from the picker at send time; reset to an empty list when the picker cancels an
     * upload.
     */
    List<VmSelectedFilePicker> selectedFiles;
    /**
     * Request body and loaded answer. initView creates it empty and loadData replaces it with the
     * server copy, so del_file_ids collects deletions against whichever copy is current.
     */
    VmHomeworkResult homeworkResult;
    /**
     * hwResultId identifies the student's existing answer and is used to load it; both ids are
     * sent with each save.
     */
    int homeworkId, hwResultId;
    Context context;
    HttpHandlerService http;
    /**
     * Insert, Update or Show; it decides the button text, whether files can be picked or deleted,
     * and which endpoint a save uses.
     */
    CrudOpTypes crudType;
    String homeworkTitle;

    /**
     * The Integer ids are unboxed into int fields, so a null id throws a NullPointerException
     * here.
     */
    public IBSSendingHomework(BottomSheetService bottomSheet, Integer homeworkId, Integer homeworkResultId, String homeworkTitle, CrudOpTypes crudType, Context context, HttpHandlerService http, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.callback = callback;
        this.hwResultId = homeworkResultId;
        this.homeworkTitle = homeworkTitle;
        this.crudType = crudType;
        this.homeworkId = homeworkId;
        this.context = context;
        this.http = http;
    }

    @Override
    public void onResult(Boolean result, Object response) {
        View cs = bottomSheet.getCustomView();
        filePickerParent = cs.findViewById(R.id.bs_sending_homework_file_picker_layout);
        mainLayout = cs.findViewById(R.id.bs_sending_homework_main);
        top = cs.findViewById(R.id.bs_sending_homework_top);
        title = cs.findViewById(R.id.bs_sending_homework_title);
        description = cs.findViewById(R.id.bs_sending_homework_description);
        sendBtn = cs.findViewById(R.id.bs_sending_homework_send_button);
        audioBtn = cs.findViewById(R.id.bs_sending_homework_audio_button);
        fileListView = cs.findViewById(R.id.bs_sending_homework_files);
        fileListViewLayout = cs.findViewById(R.id.bs_sending_homework_files_layout);
        // Both views stay hidden until data is ready; initView for Insert, or fillData otherwise,
        // reveals them with an animation.
        mainLayout.setVisibility(View.GONE);
        top.setVisibility(View.GONE);
        // initView must run first, because it creates homeworkResult and the picker before the
        // listeners can use them.
        initView();
        listeners();
        deleteAlreadySentFile();
    }

    private void listeners() {
        sendBtn.getButton().setOnClickListener(new DebounceClickListenerHelpers(view -> {
            // In Show mode the button only closes the sheet; while the picker is recording,
            // sending is blocked with a toast.
            if (crudType == CrudOpTypes.Show) {
                bottomSheet.safeDismissDialog();
                return;
            } else if (filePicker.recorder != null) {
                ToastService.info(context.getString(R.string.recording), context);
                return;
            }

            // With no deleted files the answer is saved at once; otherwise the user confirms the
            // deletion count first, and cancelling leaves everything unchanged.
            if (homeworkResult.del_file_ids.isEmpty()) {
                saveRow();
                return;
            }

            AlertDialogService.alertYesNo(context, context.getString(R.string.homework), "تعداد " + homeworkResult.del_file_ids.size() + " فایل حذف شده است آیا ادامه می دهید؟", new IAlertYesNo() {
                @Override
                public void onAccept(Boolean result, Object response) {
                    saveRow();
                }

                @Override
                public void onCancel(Boolean result, Object response) {
                }
            });
        }));

        // Let the description scroll inside the bottom sheet
        description.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Returning false lets the EditText still handle the touch itself after the parent has
            // been told not to intercept it.
            return false;
        });
    }

    private void initView() {
        homeworkResult = new VmHomeworkResult();
        selectedFiles = new ArrayList<>();
        // Show mode gets no picker, so filePicker stays null; setClickableFilePicker guards
        // against that.
        if (crudType != CrudOpTypes.Show)
            initFilePicker();
        this.title.setText(homeworkTitle);
        description.setMovementMethod(new ScrollingMovementMethod());
        // Update and Show both load the saved answer; only Insert reveals the empty form directly.
        if (crudType != CrudOpTypes.Insert) {
            sendBtn.setText(context.getString(R.string.edit_homework));
            loadData();
        } else {
            this.sendBtn.setText(context.getString(R.string.homework_send));
            AnimationService.moveViewsSequentially(100, DirectionTypes.UP, mainLayout);
            top.setVisibility(View.VISIBLE);
        }
    }

    private void initFilePicker() {
        filePickerParent.removeAllViews();
        filePicker = new FilePickerCustom(context);
        filePicker.http = http;
        // At most 10 files may be picked.
        filePicker.limitCount = 10;
        filePickerParent.addView(filePicker);
        // The loading state is posted to the main looper, so the button is always updated on the
        // UI thread whichever thread reports the start or end of compression.
        filePicker.startCompressFileListener = new ICallbackResult() {
            @Override
            public void onResult(Boolean result, Object response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        sendBtn.setLoading(result);
                    }
                });
            }
        };

        // Cancelling an upload restores the button and the picker and forgets the files taken for
        // that attempt.
        filePicker.cancelUploadFile = (result, response) -> {
            setClickableFilePicker(true);
            sendBtn.setLoading(false);
            selectedFiles = new ArrayList<>();
        };
    }

    private void setClickableFilePicker(boolean b) {
        if (filePicker == null) return;
        filePicker.setClickable(b);
    }

    private void loadData() {
        http.get("api/homework/student/info/" + hwResultId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(bottomSheet)) return;
                // The server copy replaces the local object, so later deletions and the save use
                // its fields.
                homeworkResult = PublicHelpers.fromJson(result, VmHomeworkResult.class);
                fillData(homeworkResult);
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    private void fillData(VmHomeworkResult r) {
        description.setText(r.student_description);
        // Already-sent files are listed with their ids, and a delete button is shown only in
        // Update mode.
        if (!r.files.isEmpty()) {
            List<VmFileItem> fileItems = new ArrayList<>();
            for (VmHomeworkFileSelected item : r.files) {
                fileItems.add(new VmFileItem(item.caption, item.url, true, "", item.id));
            }
            fileListViewLayout.setVisibility(View.VISIBLE);
            fileListView.isShowDeleteBtn = crudType == CrudOpTypes.Update;
            fileListView.setMultipleFiles(fileItems);
        }

        // Show mode makes the description read-only but still scrollable, and turns the send
        // button into a back button.
        if (crudType == CrudOpTypes.Show) {
            PublicService.disableEditTextWithScroll(description);
            description.setBackgroundResource(R.drawable.back_public_glass_stroke_primary_5);
            sendBtn.setText(context.getString(R.string.back));
        }
        AnimationService.moveViewsSequentially(100, DirectionTypes.UP, mainLayout);
        top.setVisibility(View.VISIBLE);
    }

    private void saveRow() {
        // The loading state and the locked picker prevent a second send while the request runs;
        // the success, error and failure paths below restore both.
        sendBtn.setLoading(true);
        setClickableFilePicker(false);
        // Insert posts to create; any other type that reaches here posts to update.
        String act = crudType == CrudOpTypes.Insert ? "create" : "update";
        // The homework file-size limit (512000 bytes) is sent to the server with the request.
        homeworkResult.max_file_size = PublicConst.MAX_FILE_SIZE;
        homeworkResult.homework_id = homeworkId;
        homeworkResult.homework_result_id = hwResultId;
        homeworkResult.student_description = description.getText().toString();
        homeworkResult.files = new ArrayList<>();
        // Starts a fresh list on each attempt so files from a previous attempt are not sent again.
        selectedFiles = new ArrayList<>(filePicker.getSelectedFiles());
        // Sends the picked files together with homeworkResult as the request body in a single
        // upload.
        http.uploadFileWithBody("api/homework/student/" + act, selectedFiles, homeworkResult, context, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(bottomSheet)) return;

                VmCrudResult res = PublicHelpers.fromJson(result, VmCrudResult.class);
                if (res.succeed) {
                    String msg = crudType == CrudOpTypes.Insert ? context.getString(R.string.homework_sent_successful) : context.getString(R.string.homework_edited_successful);
                    // The success toast, the picker unlock, the callback and the dismissal all
                    // wait 1.5 seconds, and the button stays in its loading state meanwhile.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        ToastService.success(msg, context);
                        setClickableFilePicker(true);
                        sendBtn.setLoading(false);
                        callback.onResult(true, null);
                        if (bottomSheet != null)
                            bottomSheet.safeDismissDialog();
                    }, 1500);
                } else {
                    ToastService.error(res.message, context);
                    sendBtn.setLoading(false);
                    setClickableFilePicker(true);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(bottomSheet)) return;
                sendBtn.setLoading(false);
                setClickableFilePicker(true);
            }
        });
    }

    private void deleteAlreadySentFile() {
        // There is nothing to hook if the layout has no file list view.
        if (fileListView == null) return;
        fileListView.setOnDeleteItemListener(new ICallbackResult() {
            @Override
            public void onResult(Boolean result, Object response) {
                if (!PublicService.isActivityValid(bottomSheet)) return;
                VmDeleteFileView item = new VmDeleteFileView();
                // A null response falls back to a new VmDeleteFileView, and its id is added as it
                // is.
                if (response != null) item = (VmDeleteFileView) response;
                // Only the id is recorded and the row is removed from view; the deletion reaches
                // the server only through del_file_ids in the next save.
                homeworkResult.del_file_ids.add(item.id);
                fileListView.deleteItemView(item.id);
                ToastService.info(context.getString(R.string.homework_delete_file_message), context);
            }
        });
    }

}
