/*
 * Loads the submitted answers for one homework and lets a teacher review each student's answer in
 * a list. For each answer the teacher can set a status, a grade and a comment, record one voice
 * reply, and upload the result. onCreate reads the homework id, loadData fetches the review model
 * into the shared homework field, and createHomeworkList builds a paging adapter that calls
 * bindHomeworkList for each row. Each row's save button calls homeworkSave, which uploads the row
 * and reloads the whole list on success. The bind and status code read homework.statuses, so it
 * must be loaded before any row is bound.
 */
package com.prilero.app.activities.teacher.homework;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityTeacherReviewHomeworkBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.constants.PublicConst;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.FilePickerCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardDynamicParam;
import com.prilero.app.lib.dto.common.file.VmDeleteFileView;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.dto.student.homework.VmHomeworkFileSelected;
import com.prilero.app.lib.dto.teacher.homework.VmTeacherHomeworkList;
import com.prilero.app.lib.dto.teacher.homework.VmTeacherReviewHomework;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen controller. homework holds the last loaded model and homeworkId comes from the launching
 * intent. loadDataRun keeps the delayed reload posted after a successful save.
 */
public class TeacherReviewHomeworkActivity extends BaseActivity {

    ActivityTeacherReviewHomeworkBinding binding;
    ShimmerService shimmerService;
    VmTeacherReviewHomework homework;
    int homeworkId = 0;
    Runnable loadDataRun;

    /**
     * Caches one row's views in the row's tag so that rebinding a recycled row skips the
     * findViewById calls. filePicker, fileViewer and gradeWatcher are not looked up from the
     * layout; bindHomeworkList assigns them on every bind.
     */
    private static class HomeworkViewHolder {
        TextViewLm title, status, senderName, sendingTime, classCode, level, session, sessionTime;
        ImageView avatar;
        ButtonLm showHomeworkAnswer;
        ButtonLoadingCustom save;
        FileDownloadViewerCustom fileList;
        LinearLayout fileListLayout;
        Spinner statusSpinner;
        LinearLayout recorderLayout;
        FilePickerCustom filePicker;
        FileDownloadViewerCustom fileViewer;
        EditTextLM grade, description;
        TextWatcher gradeWatcher;

        HomeworkViewHolder(View view) {
            title = view.findViewById(R.id.homework_item_title);
            status = view.findViewById(R.id.homework_item_status);
            senderName = view.findViewById(R.id.homework_item_sender_name);
            sendingTime = view.findViewById(R.id.homework_item_sending_time);
            classCode = view.findViewById(R.id.homework_item_class_code);
            level = view.findViewById(R.id.homework_item_level);
            session = view.findViewById(R.id.homework_item_session);
            sessionTime = view.findViewById(R.id.homework_item_time);
            avatar = view.findViewById(R.id.homework_item_avatar);
            showHomeworkAnswer = view.findViewById(R.id.homework_item_show_answer_button);
            save = view.findViewById(R.id.homework_item_send_button);
            fileList = view.findViewById(R.id.homework_item_files);
            fileListLayout = view.findViewById(R.id.homework_item_files_layout);
            statusSpinner = view.findViewById(R.id.homework_item_status_spinner);
            recorderLayout = view.findViewById(R.id.homework_item_file_picker_layout);
            grade = view.findViewById(R.id.homework_item_grade);
            description = view.findViewById(R.id.homework_item_description);
        }
    }

    /**
     * Drops the pending reload reference and clears the Glide image cache that the student avatars
     * fill.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadDataRun != null) loadDataRun = null;
        Utils.clearGlideCache(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The list that createHomeworkList held back for the microphone is built once it is granted.
        if (homework != null && binding.teacherReviewHomeworkRecycler.getAdapter() == null
                && checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
            createHomeworkList(homework);
    }

    /**
     * initView must run before loadData, because loadData builds its URL from the homeworkId that
     * initView reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherReviewHomeworkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        loadData();
        swiperListener();
        initShimmer();
    }

    /**
     * Shows a shimmer placeholder over the recycler, passing 1 as the count, and ties it to this
     * activity's lifecycle. The failure path of loadData stops it.
     */
    private void initShimmer() {
        shimmerService = new ShimmerService(
                binding.teacherReviewHomeworkShimmer,
                R.layout.shimmer_teacher_review_homework_item,
                activity,
                binding.teacherReviewHomeworkRecycler,
                1
        );
        shimmerService.bindLifecycle(this);
    }

    private void swiperListener() {
        // Pull-to-refresh may start only when the list is scrolled to its top, that is, when the
        // recycler can no longer scroll up.
        binding.teacherReviewHomeworkSwiper.setOnChildScrollUpCallback((parent, child) -> {
            return binding.teacherReviewHomeworkRecycler.canScrollVertically(-1);
        });
        binding.teacherReviewHomeworkSwiper.setOnRefreshListener(
                new DebounceRefreshSwiperHelpers(binding.teacherReviewHomeworkSwiper, () -> {
                    // The refresh indicator is hidden right after the request is sent, without
                    // waiting for the response.
                    loadData();
                    binding.teacherReviewHomeworkSwiper.setRefreshing(false);
                })
        );
    }

    private void initView() {
        String toolbarTitle = getString(R.string.review_homework);
        int currentRouteId = R.drawable.icon_navbar_review_homework_selected;
        toolbarService = new ToolbarService(
                activity,
                findViewById(R.id.toolbar),
                0,
                currentRouteId,
                toolbarTitle
        );

        // A missing extra leaves homeworkId at 0, and loadData then requests the "undefined" path.
        Intent intent = getIntent();
        if (intent != null) {
            homeworkId = intent.getIntExtra("homework_id", 0);
        }
    }

    private void loadData() {
        // For example, id 42 requests "api/homework/result/read/42", while id 0 or a negative id
        // requests "api/homework/result/read/undefined".
        http.get("api/homework/result/read/" + (homeworkId > 0 ? homeworkId : "undefined"), new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;

                homework = new VmTeacherReviewHomework();
                // The parsed model replaces homework and is handed straight to createHomeworkList.
                // A reload rebuilds the adapter from this new list.
                homework = PublicHelpers.fromJson(data, VmTeacherReviewHomework.class);
                createHomeworkList(homework);
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (!PublicService.isActivityValid(activity)) return;
                shimmerService.stop();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    /**
     * Uploads the row model together with the picked voice file, and shows the button's loading
     * state for the whole request. On any failure the loading state is cleared. On success the
     * loading state stays on until the reload rebuilds the list.
     */
    private void homeworkSave(VmTeacherHomeworkList homeworkList, List<VmSelectedFilePicker> selectedFiles, ButtonLoadingCustom button) {
        button.setLoading(true);
        http.uploadFileWithBody("api/homework/result/update", selectedFiles, homeworkList, context, new INetworkCallback() {
            @Override
            public void onFailure(Throwable throwable) {
                if (!PublicService.isActivityValid(activity)) return;
                button.setLoading(false);
            }

            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;

                VmCrudResult result = PublicHelpers.fromJson(data, VmCrudResult.class);
                if (result == null || !result.succeed) {
                    // A response that does not parse shows a generic error; a rejected save shows
                    // the server's own message.
                    ToastService.error(result == null ? getString(R.string.unknown_error) : result.message, getApplicationContext());
                    button.setLoading(false);
                } else {
                    ToastService.success(
                            getString(R.string.register_answer_homework_1) + homeworkList.student_name + getString(R.string.register_answer_homework_2),
                            getApplicationContext()
                    );

                    // Saving with a status other than 0 lowers the shared unseen-homework counter
                    // by one, clamped at zero. For example, 3 becomes 2, and a null counter is
                    // treated as 0 and stays at 0.
                    VmDashboardDynamicParam dynamicParam = HotValues.dashboardDynamicParam;
                    if (homeworkList.status_id != null && homeworkList.status_id != 0 && dynamicParam != null) {
                        int unseen =
                                dynamicParam.unseen_homework != null ? dynamicParam.unseen_homework : 0;
                        dynamicParam.unseen_homework = Math.max(0, --unseen);
                    }

                    // The reload runs 1.5 seconds after the success toast. It is kept in a field
                    // so that onDestroy can drop the reference.
                    loadDataRun = () -> {
                        loadData();
                    };
                    postUiDelayed(loadDataRun, 1500L);
                }
            }
        });
    }

    /**
     * Binds the status choices to a row's spinner. Choosing an entry updates both the visible
     * status label and the row model's status_id, so the next save sends the choice.
     */
    private void setStatusSpinner(
            List<VmNumberSelectList> statuses,
            Spinner spinner,
            TextViewLm status,
            VmTeacherHomeworkList homeworkList
    ) {
        PublicSpinnerAdapter<VmNumberSelectList> adapter = new PublicSpinnerAdapter<>(
                context,
                statuses,
                R.layout.custom_spinner_item,
                (view, selectedItem, position) -> {
                    TextViewLm spinnerItemText = view.findViewById(R.id.spinner_item_text);
                    spinnerItemText.setText(selectedItem.text);
                }
        );

        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                setStatus(status, statuses.get(position).value);
                homeworkList.status_id = statuses.get(position).value;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Moves the spinner to the entry whose value equals the current status_id. If no entry
        // matches, the spinner keeps its default position.
        for (int i = 0; i < statuses.size(); i++) {
            if (homeworkList.status_id == statuses.get(i).value) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Turns each file the student sent into a download item that uses the file's caption and URL.
     */
    private void createSendingFileList(FileDownloadViewerCustom fileList, List<VmHomeworkFileSelected> files) {
        List<VmFileItem> fileDownloadList = new ArrayList<>();
        for (VmHomeworkFileSelected item : files) {
            fileDownloadList.add(new VmFileItem(item.caption, item.url, true, ""));
        }
        fileList.setMultipleFiles(fileDownloadList);
    }

    /**
     * Reads the label text from homework.statuses by the status id used as a list index, so the
     * list must be ordered by id. For example, id 2 shows statuses.get(2).text with colour
     * "#21A266". A null id or an id outside 0 to 3 leaves the label unchanged. The method returns
     * true only for ids 0 and 1, and its callers ignore the result.
     */
    private boolean setStatus(TextViewLm statusLabel, Integer statusId) {
        if (statusId == null) return false;
        if (statusId == 0) {
            statusLabel.setText(homework.statuses.get(0).text);
            PublicService.setColorDrawable(statusLabel, Color.parseColor("#A8B6C7"));
            return true;
        } else if (statusId == 1) {
            statusLabel.setText(homework.statuses.get(1).text);
            PublicService.setColorDrawable(statusLabel, Color.parseColor("#E39E13"));
            return true;
        } else if (statusId == 2) {
            statusLabel.setText(homework.statuses.get(2).text);
            PublicService.setColorDrawable(statusLabel, Color.parseColor("#21A266"));
        } else if (statusId == 3) {
            statusLabel.setText(homework.statuses.get(3).text);
            PublicService.setColorDrawable(statusLabel, Color.parseColor("#D10F0F"));
        }

        return false;
    }

    private void createHomeworkList(VmTeacherReviewHomework response) {
        // Each item may show an audio recorder, so the list is not built at all until audio
        // permission is granted (onRequestPermissionsResult builds it then).
        if (!PublicService.ensureAudioPermission(activity)) return;

        // Clears any search text left from before, because the new adapter starts unfiltered.
        binding.customSearchView.clearText();

        PublicPagingAdapter<VmTeacherHomeworkList> adapter = new PublicPagingAdapter<>(
                response.list,
                R.layout.custom_teacher_review_homework_item,
                this::bindHomeworkList,
                binding.teacherReviewHomeworkRecycler,
                shimmerService
        );

        binding.teacherReviewHomeworkRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.teacherReviewHomeworkRecycler.setAdapter(adapter);
        // The search view filters through the same adapter that the recycler shows.
        binding.customSearchView.setFilter(adapter);

        // Adds bottom padding so that the last row can scroll clear of the bottom navigation bar.
        int bottomPadding = PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue();
        PublicService.setClipPadding(binding.teacherReviewHomeworkRecycler, 0, bottomPadding);
    }

    /**
     * The paging adapter calls this for every row it shows, including rows whose views are being
     * recycled, so each branch below resets any view state that an earlier item could have left.
     */
    private void bindHomeworkList(View view, VmTeacherHomeworkList item, int position) {
        HomeworkViewHolder holder = (HomeworkViewHolder) view.getTag();
        if (holder == null) {
            holder = new HomeworkViewHolder(view);
            view.setTag(holder);
        }

        // The picker and viewer are created fresh on every bind, so a recording made in one row
        // does not reappear on a recycled row that shows another student.
        holder.filePicker = new FilePickerCustom(context);
        holder.fileViewer = new FileDownloadViewerCustom(context);
        holder.filePicker.http = http;
        // Tags the viewer with this item's homework_id. The delete callback checks the tag so that
        // it acts only while the viewer still belongs to this item.
        holder.fileViewer.setTag(item.homework_id);

        // If the row already has a teacher voice reply, it is shown as a deletable file. Otherwise
        // the row gets an empty recorder instead.
        if (item.teacher_voice != null && !item.teacher_voice.url.isEmpty()) {
            List<VmFileItem> fileDownloadList = new ArrayList<>();
            fileDownloadList.add(new VmFileItem("", item.teacher_voice.url, true, ""));
            holder.fileViewer.setMultipleFiles(fileDownloadList);
            holder.fileViewer.isShowDeleteBtn = true;
            holder.recorderLayout.removeAllViews();
            holder.recorderLayout.addView(holder.fileViewer);
            HomeworkViewHolder finalHolder = holder;
            holder.fileViewer.setOnDeleteItemListener(new ICallbackResult() {
                @Override
                public void onResult(Boolean state, Object data) {
                    if (finalHolder.fileViewer.getTag() != item.homework_id) return;
                    VmDeleteFileView file = new VmDeleteFileView();
                    if (data != null)
                        file = (VmDeleteFileView) data;
                    finalHolder.fileViewer.deleteItemView(file.id);
                    // Deleting marks the stored voice file id for removal on the next save, clears
                    // teacher_voice and rebinds the row. The rebind takes the else branch and
                    // shows an empty recorder.
                    if (item.teacher_voice != null) item.del_file_ids.add(item.teacher_voice.id);
                    item.teacher_voice = null;
                    binding.teacherReviewHomeworkRecycler.getAdapter().notifyItemChanged(position);
                }
            });
        } else {
            // Sets up a recorder-only picker that can hold at most one file.
            holder.recorderLayout.removeAllViews();
            holder.filePicker.items = new ArrayList<>();
            holder.filePicker.isJustRecorder = true;
            holder.filePicker.limitCount = 1;
            holder.filePicker.manageAudioRecorder();
            holder.filePicker.generateViewItems();
            holder.recorderLayout.addView(holder.filePicker);
        }

        holder.title.setText(item.homework_title);
        holder.senderName.setText(item.student_name);
        holder.save.setText(getString(R.string.save_homework_answer));
        holder.sendingTime.setText(getString(R.string.send_time) + getString(R.string.colon) + item.submit_time);

        Utils.loadPic(item.student_photo, holder.avatar, null);
        PublicService.boldKeyValue(holder.classCode, item.class_code, getString(R.string.class_code));
        PublicService.boldKeyValue(holder.level, item.level, getString(R.string.level));
        PublicService.boldKeyValue(holder.session, String.valueOf(item.session_number), getString(R.string.session));
        String key = getString(R.string.day_time) + getString(R.string.colon);
        String value = item.class_time;
        int color = PrileroThemeUtils.primaryColor;
        PublicService.summarizeListener(context, holder.sessionTime, key + value, color);

        // The label shows the stored status first. The spinner can then change both the label and
        // status_id.
        setStatus(holder.status, item.status_id);
        setStatusSpinner(homework.statuses, holder.statusSpinner, holder.status, item);

        if (item.files != null && !item.files.isEmpty()) {
            holder.fileListLayout.setVisibility(View.VISIBLE);
            createSendingFileList(holder.fileList, item.files);
        } else {
            holder.fileListLayout.setVisibility(View.GONE);
        }

        // The old watcher belongs to whichever item this view showed before. It is removed first
        // so that setting this item's grade text cannot write that grade into the previous item.
        if (holder.gradeWatcher != null) holder.grade.removeTextChangedListener(holder.gradeWatcher);
        holder.grade.setText(PublicHelpers.formatDecimal(item.grade));
        holder.description.setText(item.teacher_description);
        PublicService.enableScrollForEditText(holder.description);
        holder.showHomeworkAnswer.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            String subTitle = getString(R.string.homework_answer) + " " + item.student_name;
            PublicService.showHtmlViewer(activity, subTitle, item.student_description, null);
        }));

        HomeworkViewHolder finalHolder = holder;
        // Grade and status are already kept on the item by the watcher and the spinner. The click
        // adds the recorded file and the comment text, read at click time, and then saves.
        holder.save.getButton().setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (!finalHolder.filePicker.getSelectedFiles().isEmpty()) {
                // Only the first recording is sent, because the picker is limited to one file. Its
                // metadata name includes the result id; for example, result 17 gives
                // "voiceRecorded_17".
                item.file = finalHolder.filePicker.getSelectedFiles().get(0).file;
                item.file_meta_data = "voiceRecorded_" + item.homework_result_id;
            }

            // This value is in bytes; MAX_FILE_SIZE (512_000) allows about 500 KB.
            item.max_file_size = PublicConst.MAX_FILE_SIZE;
            item.teacher_description = finalHolder.description.getText().toString();
            // An item with no student files is sent with an empty list rather than null.
            if (item.files == null) item.files = new ArrayList<>();

            homeworkSave(item, finalHolder.filePicker.getSelectedFiles(), finalHolder.save);
        }));

        // Keeps item.grade in step with the grade field as the teacher types.
        holder.gradeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, or text starting with a comma, counts as grade 0.
                if (s.toString().isEmpty() || s.toString().startsWith(",")) {
                    item.grade = 0f;
                } else if (s.toString().startsWith(".")) {
                    finalHolder.grade.setText("0" + s);
                    finalHolder.grade.setSelection(finalHolder.grade.getText().toString().length());
                } else {
                    // normalizeDigits runs before parsing. Text that still fails to parse leaves
                    // the previous grade unchanged.
                    String amount = PublicService.normalizeDigits(s.toString());
                    float value;
                    try {
                        value = Float.parseFloat(amount);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Only 0 to 100 is accepted. For example, typing "150" clears the field and
                    // shows an error, and the emptied field then fires this watcher again, which
                    // sets the grade to 0.
                    if (value > 100 || value < 0) {
                        finalHolder.grade.setText("");
                        ToastService.error(getString(R.string.grade_between_0_100), getApplicationContext());
                    } else {
                        item.grade = Float.valueOf(amount);
                    }
                }
            }
        };
        holder.grade.addTextChangedListener(holder.gradeWatcher);

        // Every bind animates the row view, passing a 200 ms value and the RIGHT direction.
        AnimationService.moveViewsSequentially(200L, DirectionTypes.RIGHT, view);

        // Ripple effects are set only when the bind happens during a recycler layout pass. They
        // are then posted so that they run after that pass ends.
        if (binding.teacherReviewHomeworkRecycler.isComputingLayout()) {
            binding.teacherReviewHomeworkRecycler.post(new Runnable() {
                @Override
                public void run() {
                    PublicService.setRippleEffect(finalHolder.showHomeworkAnswer);
                    finalHolder.save.setRipple();
                }
            });
        }
    }

}
