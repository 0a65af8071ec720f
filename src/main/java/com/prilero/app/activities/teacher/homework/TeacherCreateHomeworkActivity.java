/*
 * Lets a teacher create a homework for a class and level, or edit an existing one, and send it to
 * the server. The class, level and homework ids come from the launching intent, and loadData
 * fetches templates, sessions, contacts and any existing homework from api/homework/info. From
 * that response it builds the shared VmHomeworkModel that every later handler edits in place. The
 * template and session spinners can be linked so that picking one selects the other with the same
 * session number. The contact checkboxes and the select-all box all edit model.contacts. saveRow
 * validates the model, uploads it with the newly picked files, and then returns to
 * TeacherHomeworkActivity.
 */
package com.prilero.app.activities.teacher.homework;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityTeacherCreateHomeworkBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.constants.PublicConst;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.FilePickerCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmEditTextLabel;
import com.prilero.app.lib.dto.common.file.VmDeleteFileView;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.dto.student.homework.VmHomeworkFileSelected;
import com.prilero.app.lib.dto.teacher.homework.VmHomeworkContact;
import com.prilero.app.lib.dto.teacher.homework.VmHomeworkInfo;
import com.prilero.app.lib.dto.teacher.homework.VmHomeworkModel;
import com.prilero.app.lib.dto.teacher.homework.VmHomeworkSession;
import com.prilero.app.lib.dto.teacher.homework.VmHomeworkTemplate;
import com.prilero.app.lib.enums.CrudOpTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSHtmlEditor;
import com.prilero.app.lib.implementBottomSheet.IBSShowTemplate;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.ITextChanged;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A single screen serves both insert and update; op decides the endpoint and the button text, and
 * model and homeworkInfo stay null until the info request succeeds.
 */
public class TeacherCreateHomeworkActivity extends BaseActivity {
    // view binding
    ActivityTeacherCreateHomeworkBinding binding;

    // variable
    Integer classCodeId, levelId, homeworkId
            , currentSessionPos = 0;
    /**
     * Insert when the intent carries no positive homework id, Update otherwise; it is fixed once
     * in initView.
     */
    CrudOpTypes op;
    VmHomeworkInfo homeworkInfo;
    VmHomeworkModel model;
    DateService datePicker;
    FilePickerCustom filePicker;
    /**
     * descriptionHtml is the description currently shown and edited; date is the default deadline
     * text; today is the lower bound that every deadline is checked against.
     */
    String descriptionHtml = "", date = "", today;
    WebView webView;
    /**
     * Set only when the template spinner moves to a real entry (position > 0); showTemplate
     * refuses to open while it is null.
     */
    VmHomeworkTemplate currentTemplate = null;
    /**
     * The last real session chosen; applyTemplate adds the template's deadline days to its date.
     */
    VmHomeworkSession currentSession;
    /**
     * While true, choosing a template selects its session and choosing a session selects its
     * template; the linkTemplate button toggles it.
     */
    boolean isLink = true;
    /**
     * Armed by the first back press and cleared 1500 ms later, so only a second press inside that
     * window leaves the screen.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /* - Override Method */
    @Override
    protected void onDestroy() {
        // Call the helper to clean up the WebView
        ViewCreatorHelpers.destroyWebView(webView);

        // webView stays null unless a description was rendered; it is handed to the helper before
        // the base class finishes teardown.
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTeacherCreateHomeworkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both branches route back navigation to backProcess, so the double-press rule applies on
        // every API level.
        if (Build.VERSION.SDK_INT >= 36) { // Build.VERSION_CODES.BAKLAVA, absent from the API 35 SDK
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    new OnBackAnimationCallback() {
                        @Override
                        public void onBackInvoked() {
                            backProcess();
                        }
                    }
            );
        } else {
            getOnBackPressedDispatcher().addCallback(this, callback);
        }

        // Order matters: initView reads the intent ids that loadData puts in the URL, and it
        // creates the file picker and date service that setFileLayout and dateViewListeners use.
        initView();
        loadData();
        dateViewListeners();
        listeners();
    }

    /* - Init Method - */
    private void initView() {
        String title = getString(R.string.create_homework);
        int icon = R.drawable.icon_homework_white;

        View toolbar = findViewById(R.id.toolbar);
        Intent intent = getIntent();
        // Missing extras fall back to 0, and a homeworkId of 0 makes op Insert.
        classCodeId = intent.getIntExtra("classCodeId", 0);
        levelId = intent.getIntExtra("levelId", 0);
        homeworkId = intent.getIntExtra("id", 0);

        toolbarService = new ToolbarService(activity, toolbar
                , 0, icon, title);
        datePicker = new DateService(activity);
        today = DateService.getTodayPersianDate();
        // A server-supplied today replaces the device date and also becomes the default deadline;
        // without it, date stays empty.
        if (HotValues.insSelectorData != null && HotValues.insSelectorData.today != null) {
            date = HotValues.insSelectorData.today;
            today = HotValues.insSelectorData.today;
        }
        // Example: id 0 or -1 gives Insert, and id 57 gives Update.
        op = (homeworkId <= 0 ? CrudOpTypes.Insert : CrudOpTypes.Update);

        binding.createHomework.setText(getString(op == CrudOpTypes.Insert ? R.string.create_homework : R.string.update_homework));
        binding.date.setText(date);

        VmEditTextLabel vmEditTextLabel = new VmEditTextLabel();
        vmEditTextLabel.is_required_field = true;
        vmEditTextLabel.hint_input = R.string.please_enter_the_title;
        vmEditTextLabel.title_text = R.string.title;
        vmEditTextLabel.title_icon_id = R.drawable.icon_title_primary;
        binding.homeworkTitle.setViewModel(vmEditTextLabel);

        PublicService.setRippleEffect(binding.applyTemplate);
        PublicService.setRippleEffect(binding.showTemplate);
        PublicService.setRippleEffect(binding.linkTemplate);
        PublicService.setRippleEffect(binding.backHomework);
        PublicService.setRippleEffect(binding.createHomework.getButton());

        binding.contactTitle.setGravityLayout(Gravity.CENTER_VERTICAL);

        binding.time.clearTime();

        PublicService.setUnderlineForText(binding.editDesc, getString(R.string.edit), PrileroThemeUtils.primaryColor);
        binding.descriptionTitle.setGravityLayout(Gravity.CENTER_VERTICAL);

        // The picker is added to filesLayout here; setFileLayout later clears that layout and
        // appends the picker again after the existing-file viewer.
        addFilePicker();

        PublicService.setClipPadding(
                binding.scrollView
                , PublicService.getDimen(R.dimen.general_size_20dp).intValue()
                , PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue()
        );
    }

    /**
     * Shows a warning toast on the first press and finishes only on a second press within 1500 ms.
     */
    private void backProcess() {
        if (doubleBackToExitPressedOnce) {
            finish();
            return;
        }
        doubleBackToExitPressedOnce = true;
        ToastService.warning(getString(R.string.exit_homwork_message), getApplicationContext());
        postUiDelayed(() -> doubleBackToExitPressedOnce = false, 1500);
    }

    private void loadData() {
        // Example: classCodeId 12, levelId 3, homeworkId 0 requests api/homework/info/12/3/0.
        http.get("api/homework/info/" + classCodeId + "/" + levelId + "/" + homeworkId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                // The response can arrive after the activity is gone, so nothing is touched then.
                if (!PublicService.isActivityValid(activity)) {
                    return;
                }

                homeworkInfo = PublicHelpers.fromJson(data, VmHomeworkInfo.class);
                model = new VmHomeworkModel();

                // For an insert the model starts empty except for the class code.
                if (op == CrudOpTypes.Insert) {
                    model.class_code_id = classCodeId;

                } else {
                    Type type = new TypeToken<VmHomeworkModel>() {
                    }.getType();
                    // For an update the model is built from the server's homework through
                    // PublicHelpers.clone; the form edits model, while the contact loop below
                    // still reads homeworkInfo.homework.
                    model = PublicHelpers.clone(homeworkInfo.homework, type);
                    if (model != null) {
                        // Contacts are rebuilt from the server list, and isExistContact skips any
                        // entry whose student_id is already present, so each student appears at
                        // most once.
                        model.contacts = new ArrayList<>();

                        // add each contact of the homework once
                        for (VmHomeworkContact contact : homeworkInfo.homework.contacts) {
                            if (!isExistContact(contact.student_id)) {
                                model.contacts.add(contact);
                            }
                        }

                        binding.homeworkTitle.setInputText(model.title);
                        // An empty saved deadline falls back to the default date chosen in
                        // initView.
                        binding.date.setText(model.deadline_date.isEmpty() ? date : model.deadline_date);
                        if (!model.deadline_time.isEmpty()) {
                            binding.time.setTime(model.deadline_time);
                        }
                        descriptionHtml = model.description;
                        if (!descriptionHtml.isEmpty()) {
                            binding.editDesc.setVisibility(View.VISIBLE);

                            // Initialize WebView safely
                            webView = ViewCreatorHelpers.initWebViewSafely(binding.descriptionLayout);

                            if (webView != null) {
                                // load the description HTML
                                PublicService.setWebView(webView, descriptionHtml
                                        , PrileroThemeUtils.intToHexColor(PrileroThemeUtils.iconColor));
                            }
                        }

                        // create custom file viewer and add delete and cancel buttons
                        setFileLayout();
                        // Syncs the select-all box with how many contacts the existing homework
                        // already has.
                        checkStateSelectAll();
                    }
                }

                // fill data in ui
                fillData();
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    private void listeners() {
        binding.applyTemplate.setOnClickListener(new DebounceClickListenerHelpers(v -> applyTemplate()));
        binding.showTemplate.setOnClickListener(new DebounceClickListenerHelpers(v -> showTemplate()));
        // The icon shows the new isLink state; this click is not debounced.
        binding.linkTemplate.setOnClickListener(v -> {
            isLink = !isLink;
            if (isLink) {
                binding.linkTemplate.setImageResource(R.drawable.icon_link_white);

            } else {
                binding.linkTemplate.setImageResource(R.drawable.icon_unlink_white);

            }
        });
        binding.descriptionLayout.setOnClickListener(new DebounceClickListenerHelpers(v -> openHtmlEditor()));
        binding.editDesc.setOnClickListener(new DebounceClickListenerHelpers(v -> openHtmlEditor()));
        // Typed text reaches model.title only after the model exists; saveRow still validates the
        // text held by the view.
        binding.homeworkTitle.setOnTextChanged(new ITextChanged() {
            @Override
            public void onTextChanged(String text) {
                if (text != null && model != null) {
                    model.title = text;
                }
            }
        });
        binding.backHomework.setOnClickListener(new DebounceClickListenerHelpers(v -> backToPrevious()));
        binding.selectAll.setOnCheckedChangeListener(selectAllListener);
        binding.createHomework.getButton().setOnClickListener(new DebounceClickListenerHelpers(v -> saveRow()));
    }

    /**
     * Previews the template chosen in the spinner; the sheet's result callback does nothing.
     */
    private void showTemplate() {
        if (currentTemplate == null) {
            ToastService.info(getString(R.string.select_template), getApplicationContext());
            return;
        }
        BottomSheetService bottomSheetService = BottomSheetService.newInstance(R.layout.bottom_sheet_show_template);
        bottomSheetService.callbackResult = new IBSShowTemplate(bottomSheetService
                , activity
                , currentTemplate
                , (result, data) -> {
        });
        bottomSheetService.show(getSupportFragmentManager(), bottomSheetService.getTag());
    }

    /**
     * Leaves the screen only if the teacher accepts the confirmation; cancel keeps the form as it
     * is.
     */
    private void backToPrevious() {
        AlertDialogService.alertYesNo(
                context
                , getString(R.string.homework)
                , getString(R.string.exit_from_homwork)
                , new IAlertYesNo() {
                    @Override
                    public void onAccept(Boolean result, Object data) {
                        activity.finish();
                    }

                    @Override
                    public void onCancel(Boolean result, Object data) {
                    }
                });
    }

    /**
     * Checks run in order: contacts, title, session, deadline. The first failure shows a toast and
     * stops. Only newly picked files go into the upload, while kept and deleted server files
     * travel inside the model.
     */
    private void saveRow() {
        if (model == null) {
            return;
        }

        model.max_file_size = PublicConst.MAX_FILE_SIZE;
        List<VmSelectedFilePicker> files = new ArrayList<VmSelectedFilePicker>();
        // The deadline is read from the views at save time, so picker and template changes made
        // through the views are what gets sent.
        model.deadline_date = binding.date.getText().toString();
        model.deadline_time = binding.time.getTime();
        if (!filePicker.getSelectedFiles().isEmpty()) {
            files.addAll(filePicker.getSelectedFiles());
        }

        if (model.contacts.isEmpty()) {
            ToastService.error(getString(R.string.contact_count_error), getApplicationContext());
            return;
        }

        if (binding.homeworkTitle.getInputText().isEmpty()) {
            binding.homeworkTitle.showWarning(true);
            ToastService.error(getString(R.string.title_homework_error), getApplicationContext());
            return;
        }

        // The session placeholder has id 0, so leaving the session spinner on it fails here.
        if (model.session_id <= 0) {
            ToastService.error(getString(R.string.session_homework_error), getApplicationContext());
            return;
        }

        // Any deadline that DateService.isBefore does not place after today is rejected, with the
        // same warning applyTemplate uses.
        if (!DateService.isBefore(today, model.deadline_date)) {
            ToastService.warning(getString(R.string.deadline_date_template_error), getApplicationContext());
            return;
        }

        // use the user id as student id where one is set
        for (VmHomeworkContact contact : model.contacts) {
            if (contact.user_id > 0) {
                contact.student_id = contact.user_id;
            }
        }

        // Example: op Update posts to api/homework/update.
        String action = (op == CrudOpTypes.Insert ? "create" : "update");

        // The button shows loading and the picker stops taking clicks while the request runs; both
        // are restored on failure or on a result with succeed false.
        binding.createHomework.setLoading(true);
        setClickableFilePicker(false);
        http.uploadFileWithBody(
                "api/homework/" + action, files, model, context, new INetworkCallback() {

                    @Override
                    public void onSuccess(JsonElement data) {
                        if (!PublicService.isActivityValid(activity)) {
                            return;
                        }

                        VmCrudResult crudResult = PublicHelpers.fromJson(data, VmCrudResult.class);
                        if (!crudResult.succeed) {
                            ToastService.error(crudResult.message, getApplicationContext());
                            binding.createHomework.setLoading(false);
                            setClickableFilePicker(true);
                        } else {
                            ToastService.success(getString(R.string.successful_register_info), getApplicationContext());

                            // After a 1500 ms pause for the toast, it reopens the homework list
                            // for the same class and level with CLEAR_TOP and closes this screen.
                            postUiDelayed(() -> {
                                Intent editIntent = new Intent(activity, TeacherHomeworkActivity.class);
                                editIntent.putExtra("classCodeId", classCodeId);
                                editIntent.putExtra("levelId", levelId);
                                editIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                activity.startActivity(editIntent);
                                activity.finish();
                            }, 1500);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // No message is shown here; only the button and the picker are re-enabled.
                        if (!PublicService.isActivityValid(activity)) {
                            return;
                        }

                        binding.createHomework.setLoading(false);
                        setClickableFilePicker(true);
                    }
                }
        );
    }

    /**
     * Needs a real template in the spinner (template_id > 0). The deadline becomes the current
     * session's date plus the template's deadline_day, or today when no session is set. Example:
     * deadline_day 3 gives a date three days after the session's date_fa. A deadline that is too
     * early only warns and is not applied, but the title, description and files are still copied.
     */
    private void applyTemplate() {
        if (model.template_id != null && model.template_id > 0) {
            String deadlineDate = "";
            if (model.session_id > 0) {
                deadlineDate = DateService.addDaysToPersianDate(currentSession.date_fa, currentTemplate.deadline_day);

            } else {
                deadlineDate = today;
            }

            if (DateService.isBefore(today, deadlineDate)) {
                model.deadline_date = deadlineDate;
                model.deadline_time = binding.time.getTime();
                binding.date.setText(model.deadline_date);

            } else {
                ToastService.warning(getString(R.string.deadline_date_template_error), getApplicationContext());
            }

            if (currentTemplate != null) {
                // Template files replace the homework's current files, and setFileLayout below
                // rebuilds the file area from them.
                model.files = currentTemplate.files;
                binding.homeworkTitle.setInputText(currentTemplate.title);
                if (currentTemplate.description != null && !currentTemplate.description.isEmpty()) {
                    descriptionHtml = currentTemplate.description;
                    model.description = descriptionHtml;
                    binding.editDesc.setVisibility(View.VISIBLE);

                    // Initialize WebView safely
                    webView = ViewCreatorHelpers.initWebViewSafely(binding.descriptionLayout);

                    if (webView != null) {
                        // load the description HTML
                        PublicService.setWebView(webView, currentTemplate.description
                                , PrileroThemeUtils.intToHexColor(PrileroThemeUtils.iconColor));
                    }
                }
            }
            setFileLayout();

        } else {
            ToastService.info(getString(R.string.please_select_template), getApplicationContext());
        }
    }

    /**
     * Each call clears the file area and resets del_file_ids, so deletions recorded before the
     * call are dropped. It shows model.files in a viewer with delete buttons, then appends the
     * picker last.
     */
    private void setFileLayout() {
        binding.filesLayout.removeAllViews();
        model.del_file_ids = new ArrayList<>();
        if (model.files != null && !model.files.isEmpty()) {
            FileDownloadViewerCustom fileDownloadViewer = new FileDownloadViewerCustom(context);
            fileDownloadViewer.isShowDeleteBtn = true;
            fileDownloadViewer.backItemRes = R.drawable.back_public_icon_radius_10;

            List<VmFileItem> files = new ArrayList<>();
            for (VmHomeworkFileSelected item : model.files) {
                VmFileItem newItem = new VmFileItem(item.caption, item.url, true, "", item.id);
                files.add(newItem);
            }
            fileDownloadViewer.setMultipleFiles(files);
            binding.filesLayout.addView(fileDownloadViewer);

            // listener for cancel file
            fileDownloadViewer.setOnCancelItemListener(new ICallbackResult() {
                @Override
                public void onResult(Boolean result, Object data) {

                    if (data != null) {
                        VmFileItem item = (VmFileItem) data;
                        fileDownloadViewer.deleteItemView(item.id);
                    }
                }
            });

            // listener for delete file
            fileDownloadViewer.setOnDeleteItemListener(new ICallbackResult() {
                @Override
                public void onResult(Boolean result, Object data) {
                    VmDeleteFileView vmDeleteFileView = new VmDeleteFileView();

                    if (data != null) {
                        vmDeleteFileView = (VmDeleteFileView) data;
                    }
                    model.del_file_ids.add(vmDeleteFileView.id);
                    fileDownloadViewer.deleteItemView(vmDeleteFileView.id);
                }
            });
        }
        binding.filesLayout.addView(filePicker);
    }

    /**
     * Allows at most 10 picked files and uses the activity's http client for the picker's own
     * requests.
     */
    private void addFilePicker() {
        filePicker = new FilePickerCustom(context);

        // share the activity's http client with the picker
        filePicker.http = http;
        filePicker.limitCount = 10;
        filePicker.backItemRes = R.drawable.back_public_icon_radius_10;

        // uploading and cancel listener
        filePicker.startCompressFileListener = new ICallbackResult() {
            @Override
            public void onResult(Boolean result, Object data) {
                postUi(new Runnable() {
                    @Override
                    public void run() {
                        binding.createHomework.setLoading(result);
                    }
                });
            }
        };

        // Cancelling a pick undoes the busy state that saveRow or the compress listener set.
        filePicker.cancelUploadFile = new ICallbackResult() {
            @Override
            public void onResult(Boolean result, Object data) {
                binding.createHomework.setLoading(false);
                setClickableFilePicker(true);
            }
        };

        binding.filesLayout.addView(filePicker);
    }

    /**
     * The guard covers callbacks that could run before initView has created the picker.
     */
    private void setClickableFilePicker(boolean isBool) {
        if (filePicker == null) {
            return;
        }
        filePicker.setClickable(isBool);
    }

    /**
     * Linear scan of model.contacts by student_id; loadData uses it to skip duplicate contacts.
     */
    private boolean isExistContact(Integer contactId) {
        for (VmHomeworkContact modelContact : model.contacts) {
            if (contactId.equals(modelContact.student_id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Templates go before sessions, and the contact list is built only when the server sent a
     * contact list.
     */
    private void fillData() {
        setTemplateSpinner();
        setSessionSpinner();

        if (homeworkInfo.contacts != null) {
            createContactList();
        }
    }

    /* - contact list - */
    private void createContactList() {
        // init list adapter
        PublicPagingAdapter<VmHomeworkContact> adapter = new PublicPagingAdapter<VmHomeworkContact>(
                homeworkInfo.contacts
                , R.layout.custom_homework_contact_item
                , this::bindContactList
                , binding.contactRecycler, null);
        binding.contactRecycler.setLayoutManager(new LinearLayoutManager(context));
        adapter.noShowEmptyAnimation();
        binding.contactRecycler.setAdapter(adapter);
    }

    /**
     * The row's ViewHolder is cached in the view tag. Odd positions use the theme icon color and
     * even positions the main background, giving striped rows.
     */
    private void bindContactList(View view, VmHomeworkContact item, int position) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        if (position % 2 != 0) {
            view.setBackgroundColor(PrileroThemeUtils.iconColor);
        } else {
            view.setBackgroundResource(R.color.main_background);
        }

        // check is exist
        for (VmHomeworkContact modelContact : model.contacts) {
            if (item.user_id.equals(modelContact.student_id)) {
                item.is_selected = true;
                break;
            }
        }

        // user contact content
        viewHolder.name.setText(item.user_full_name);
        // The old listener is detached before setChecked, so binding a recycled row does not fire
        // the previous item's handler and change model.contacts.
        viewHolder.name.setOnCheckedChangeListener(null);
        viewHolder.name.setChecked(item.is_selected);
        viewHolder.name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // is checked
                if (isChecked) {
                    // The contains check keeps one entry per item when a row is checked again.
                    if (!model.contacts.contains(item)){
                        model.contacts.add(item);
                    }
                } else {
                    item.is_selected = false;
                    // Removal matches on user_id against either id field of the stored contacts.
                    deleteContact(item.user_id);
                }

                checkStateSelectAll();
            }
        });
    }

    /**
     * Ignored until contacts have loaded and the list is non-empty, so an early tap leaves
     * model.contacts untouched.
     */
    private final CompoundButton.OnCheckedChangeListener selectAllListener = (buttonView, isChecked) -> {
        if (homeworkInfo != null && homeworkInfo.contacts != null && !homeworkInfo.contacts.isEmpty()) {
            manageSelectContact(isChecked);
        }
    };

    /**
     * Compares counts only. Example: 5 of 5 selected ticks the box, and 4 of 5 unticks it if it
     * was ticked. The listener is detached around setChecked so this sync does not trigger
     * manageSelectContact, which would clear or refill the whole selection.
     */
    private void checkStateSelectAll() {
        if (model.contacts.size() == homeworkInfo.contacts.size()) {
            binding.selectAll.setOnCheckedChangeListener(null);
            binding.selectAll.setChecked(true);
            binding.selectAll.setOnCheckedChangeListener(selectAllListener);

        } else if (binding.selectAll.isChecked()) {
            binding.selectAll.setOnCheckedChangeListener(null);
            binding.selectAll.setChecked(false);
            binding.selectAll.setOnCheckedChangeListener(selectAllListener);
        }
    }

    /**
     * Removes at most one contact, the first whose user_id or student_id equals the given id.
     */
    private void deleteContact(Integer contactId) {
        for (int i = 0; i < model.contacts.size(); i++) {
            if (model.contacts.get(i).user_id.equals(contactId)
                    || model.contacts.get(i).student_id.equals(contactId)) {
                model.contacts.remove(i);
                break;
            }
        }
    }

    /**
     * Replaces the selection with either every contact or none, then rebinds all rows so
     * bindContactList updates each checkbox from is_selected.
     */
    private void manageSelectContact(boolean isChecked) {
        model.contacts.clear();
        if (isChecked) {
            for (VmHomeworkContact contact : homeworkInfo.contacts) {
                contact.is_selected = true;
                model.contacts.add(contact);
            }
        } else {
            for (VmHomeworkContact contact : homeworkInfo.contacts) {
                contact.is_selected = false;
            }
        }
        binding.contactRecycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * Opens the editor with the current HTML. A non-empty result replaces descriptionHtml and is
     * rendered again. model.description is updated only when the model and its description are
     * non-null.
     */
    private void openHtmlEditor() {
        BottomSheetService bottomSheetService = BottomSheetService.newInstance(R.layout.bottom_sheet_html_editor);
        bottomSheetService.callbackResult = new IBSHtmlEditor(bottomSheetService
                , descriptionHtml
                , (result, data) -> {
            descriptionHtml = (String) data;
            if (descriptionHtml != null && !descriptionHtml.isEmpty()) {
                if (model != null && model.description != null) {
                    model.description = descriptionHtml;
                }
                binding.editDesc.setVisibility(View.VISIBLE);

                // Initialize WebView safely
                webView = ViewCreatorHelpers.initWebViewSafely(binding.descriptionLayout);

                if (webView != null) {
                    // load the description HTML
                    PublicService.setWebView(webView, descriptionHtml
                            , PrileroThemeUtils.intToHexColor(PrileroThemeUtils.iconColor));
                }
            }

        });
        bottomSheetService.show(getSupportFragmentManager(), bottomSheetService.getTag());
    }

    /**
     * Skipped only for an update with no templates; an insert always shows the template controls,
     * even if the only entry is the placeholder.
     */
    private void setTemplateSpinner() {
        if (homeworkInfo.templates.isEmpty() && op == CrudOpTypes.Update) {
            return;
        }

        binding.templateLayout.setVisibility(View.VISIBLE);
        binding.templateButtonLayout.setVisibility(View.VISIBLE);

        VmHomeworkTemplate templateEnd = new VmHomeworkTemplate();
        templateEnd.title = "قالب را انتخاب کنید.";
        templateEnd.session_number = 0;
        // A placeholder with session number 0 is put at index 0, so real templates start at index
        // 1 and position > 0 checks pick real ones.
        homeworkInfo.templates.add(0, templateEnd);
        PublicSpinnerAdapter adapter = new PublicSpinnerAdapter<VmHomeworkTemplate>(
                context
                , homeworkInfo.templates
                , R.layout.custom_spinner_item, (view, item, position) -> {

            TextViewLm spinnerItemText = view.findViewById(R.id.spinner_item_text);
            if (position > 0) {
                // Example: a template titled Essay for session 4 shows as "Essay - 4".
                spinnerItemText.setText(item.title + " - " + item.session_number);
            } else {
                spinnerItemText.setText(item.title);
            }
            spinnerItemText.setTextSize(12);
        });
        binding.templateSpinner.setAdapter(adapter);

        binding.templateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // Runs for the placeholder too, storing its id as template_id, so applyTemplate's
                // > 0 check then rejects it.
                model.template_id = homeworkInfo.templates.get(position).id;

                // when user change template set the session
                if (position > 0) {
                    currentTemplate = homeworkInfo.templates.get(position);
                    if (isLink) {
                        selectSession(homeworkInfo.templates.get(position).session_number);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Selects the first session with the target number, or the placeholder at index 0 when none
     * matches.
     */
    private void selectSession(Integer targetSessionNumber) {
        for (int i = 0; i < homeworkInfo.sessions.size(); i++) {
            if (homeworkInfo.sessions.get(i).number.equals(targetSessionNumber)) {
                binding.sessionsSpinner.setSelection(i);
                return;
            }
        }
        binding.sessionsSpinner.setSelection(0);
    }

    /**
     * The placeholder at index 0 has id and number 0, and its label asks the teacher to choose a
     * session.
     */
    private void setSessionSpinner() {
        VmHomeworkSession sessionEnd = new VmHomeworkSession();
        sessionEnd.date_fa = getString(R.string.please_enter_the_homework_session);
        sessionEnd.number = 0;
        sessionEnd.id = 0;
        homeworkInfo.sessions.add(0, sessionEnd);

        PublicSpinnerAdapter adapter = new PublicSpinnerAdapter<VmHomeworkSession>(
                context
                , homeworkInfo.sessions
                , R.layout.custom_spinner_item, (view, item, position) -> {

            TextViewLm spinnerItemText = view.findViewById(R.id.spinner_item_text);
            if (position > 0) {
                // Example: session 4 shows as its number, Persian date and day joined with " - ".
                spinnerItemText.setText(item.number + " - " + item.date_fa + " - " + item.day);
            } else {
                spinnerItemText.setText(item.date_fa);
            }
            spinnerItemText.setTextSize(12);
        });
        binding.sessionsSpinner.setAdapter(adapter);
        binding.sessionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                model.session_id = homeworkInfo.sessions.get(position).id;

                // when user change session set the template
                if (position > 0) {
                    currentSession = homeworkInfo.sessions.get(position);
                    if (isLink) {
                        // When no template has this session's number, selectTemplate moves the
                        // template spinner to its placeholder, and the session spinner is set to
                        // the same position again. Linked selections settle because a Spinner
                        // reports a selection only when it changes.
                        if (!selectTemplate(homeworkInfo.sessions.get(position).number)) {
                            binding.sessionsSpinner.setSelection(position);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Restores the model's session, which matters for updates. The loop has no break, so the
        // last matching entry is the one selected.
        for (int i = 0; i < homeworkInfo.sessions.size(); i++) {
            if (homeworkInfo.sessions.get(i).id.equals(model.session_id)) {
                binding.sessionsSpinner.setSelection(i);
            }
        }
    }

    /**
     * Returns true after selecting the first template for that session number. Otherwise it
     * selects the placeholder at index 0 and returns false.
     */
    private boolean selectTemplate(Integer targetSessionNumber) {
        for (int i = 0; i < homeworkInfo.templates.size(); i++) {
            if (homeworkInfo.templates.get(i).session_number.equals(targetSessionNumber)) {
                binding.templateSpinner.setSelection(i);
                return true;
            }
        }
        binding.templateSpinner.setSelection(0);
        return false;
    }

    /* - date section - */
    // - view click listeners -
    private void dateViewListeners() {
        binding.date.setOnClickListener(new DebounceClickListenerHelpers(v ->
                datePicker.getDate(binding.date.getText().toString(), new ICallbackResult() {
                    @Override
                    public void onResult(Boolean result, Object data) {
                        String mDate = (String) data;
                        binding.date.setText(mDate);
                        date = mDate;
                    }
                })));
    }

    /**
     * Back handling below API 36; registered in onCreate only on that branch.
     */
    private final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            backProcess();
        }
    };

    /* - View Holder Class - */
    private static class ViewHolder {
        CheckBox name;

        ViewHolder(View view) {
            this.name = (CheckBox) view.findViewById(R.id.contact_name);
        }
    }
}
