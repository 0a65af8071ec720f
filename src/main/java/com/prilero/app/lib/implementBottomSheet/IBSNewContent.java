/*
 * Builds a form in a bottom sheet that creates a session content item, or edits one when an item
 * is given. onResult binds the sheet's views, starts a fresh VmNewContentCreate model and copies
 * the item into it when editing. It then requests the form options, and setData fills the text
 * fields, the address/upload choice and three spinners from them; every control writes its value
 * back into the model. A FilePickerFragment, added to the activity by tag without a container,
 * returns picked files that are size-checked, copied to a local File and kept as the single
 * upload. Save posts the model with that file to the create or update endpoint, then signals the
 * callback and dismisses the sheet.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.fragments.filePicker.FilePickerFragment;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.dto.common.filePicker.VmIconFilePicker;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.dto.teacher.sessionContent.VmNewContent;
import com.prilero.app.lib.dto.teacher.sessionContent.VmNewContentCreate;
import com.prilero.app.lib.dto.teacher.sessionContent.VmTeacherSessionContentItem;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.IFilesPickerCallback;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.utilities.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IBSNewContent implements ICallbackResult {
    /**
     * The tag lets pickerLauncher find a picker fragment already attached to the activity instead
     * of adding a second one.
     */
    private static final String TAG_FRAGMENT = "FilePickerHelperFragment";
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    /**
     * Used only as the suffix of the title set in setData.
     */
    String date;
    /**
     * Null means create mode. Non-null means edit mode: the model is prefilled, the update
     * endpoint is used and the spinners are preselected from the model.
     */
    VmTeacherSessionContentItem item;
    /**
     * Sent in the info request path, and copied into the model as session_id in create mode.
     */
    int sessionId;
    /**
     * pickerLauncher casts this to FragmentActivity, so it must be one.
     */
    Context context;
    HttpHandlerService http;

    /* Declare Variables */
    ButtonLm back;
    ButtonLm selectFile;
    CheckBox haveAddress;
    CheckBox uploadFile;
    ButtonLoadingCustom save;
    TextViewIcon title;
    TextViewIcon uploadFileTitle;
    Spinner limitTimeSpinner;
    Spinner playTypeSpinner;
    Spinner fileGroupSpinner;
    EditTextLM fileAddress;
    EditTextLM contentTitle;
    LinearLayout fileAddressLayout;
    LinearLayout uploadFileLayout;
    LinearLayout filesLayout;
    LinearLayout playTypeSpinnerLayout;
    /**
     * The request body sent on save; it is filled by setContentInfo, the text watchers, the check
     * boxes and the spinner listeners.
     */
    VmNewContentCreate model;
    /**
     * Form options from the server; null until loadData succeeds, and setData with its helpers
     * dereference it.
     */
    VmNewContent content;
    /**
     * Holds at most one file, since every accepted pick and every delete replaces the list.
     */
    List<VmSelectedFilePicker> selectedFiles;
    /**
     * Zero disables the size check in the picker callback; setMaxFileSize sets it from the
     * server's per-group limits.
     */
    long limitSizeInKb = 0;

    /* Files Picker Launcher */
    private FilePickerFragment fragment;

    public IBSNewContent(BottomSheetService bottomSheet,
                         String date, VmTeacherSessionContentItem item,
                         int sessionId, Context context,
                         HttpHandlerService http,
                         ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.callback = callback;
        this.date = date;
        this.item = item;
        this.sessionId = sessionId;
        this.context = context;
        this.http = http;
    }

    @Override
    public void onResult(Boolean flag, Object result) {
        // The custom view must already be inflated, because every field below is looked up in it.
        View bottomSheetView = this.bottomSheet.getCustomView();
        title = bottomSheetView.findViewById(R.id.session_title);
        uploadFileTitle = bottomSheetView.findViewById(R.id.upload_file_title);
        contentTitle = bottomSheetView.findViewById(R.id.content_title);
        fileAddress = bottomSheetView.findViewById(R.id.file_address);
        fileGroupSpinner = bottomSheetView.findViewById(R.id.file_group_spinner);
        limitTimeSpinner = bottomSheetView.findViewById(R.id.limit_time_spinner);
        playTypeSpinner = bottomSheetView.findViewById(R.id.play_type_spinner);
        haveAddress = bottomSheetView.findViewById(R.id.have_address);
        uploadFile = bottomSheetView.findViewById(R.id.upload_file);
        fileAddressLayout = bottomSheetView.findViewById(R.id.file_address_layout);
        uploadFileLayout = bottomSheetView.findViewById(R.id.upload_file_layout);
        playTypeSpinnerLayout = bottomSheetView.findViewById(R.id.play_type_spinner_layout);
        back = bottomSheetView.findViewById(R.id.back);
        save = bottomSheetView.findViewById(R.id.save);
        selectFile = bottomSheetView.findViewById(R.id.select_file);
        filesLayout = bottomSheetView.findViewById(R.id.files_layout);

        /* Init Values */
        uploadFileTitle.setGravityLayout(Gravity.CENTER_VERTICAL);
        save.setText(context.getString(R.string.save_information));
        save.getButton().setTextSize(PublicService.getDimen(R.dimen.general_text_size_5sp).intValue());
        // A new model on each call, so edits from an earlier call are not carried over.
        model = new VmNewContentCreate();
        selectedFiles = new ArrayList<>();

        /* Fill Content Data */
        if (item != null) setContentInfo();
        else model.session_id = sessionId;

        /* Load Content Data */
        loadData();

        /* Apply Listeners */
        listeners();

        /* Launch File Picker Service */
        pickerLauncher();
    }

    /**
     * Reuses the fragment already attached under TAG_FRAGMENT, or adds a new one. Either way it
     * sets the picker callback again so that picks reach this instance's fields.
     */
    public void pickerLauncher() {
        /* Launch File Picker Service */
        FragmentManager fm = ((FragmentActivity) this.context).getSupportFragmentManager();
        fragment = (FilePickerFragment) fm.findFragmentByTag(TAG_FRAGMENT);
        if (fragment == null) {
            fragment = new FilePickerFragment(this.context);
            // commit is asynchronous, but the fragment field is set at once, so the callback below
            // is attached either way.
            fm.beginTransaction().add(fragment, TAG_FRAGMENT).commit();
        }

        fragment.setFilesPickerCallback(new IFilesPickerCallback() {
            @Override
            public void onFilesPicked(List<Uri> files) throws IOException {
                /* Check Show Or Hide Screen */
                if (context == null) return;

                /* Check File Selected */
                if (files == null || files.isEmpty()) {
                    // Only the first Uri is used; an empty or null list reports that no file was
                    // chosen.
                    ToastService.info(context.getString(R.string.file_not_selected), context);
                    return;
                }

                /* File Info */
                Uri fileUri = files.get(0);
                if (fileUri == null) {
                    ToastService.info(context.getString(R.string.file_not_selected), context);
                    return;
                }

                /* Check File Size */
                if (limitSizeInKb > 0) {
                    // getUriSize gives bytes and integer division turns them into KB. For example,
                    // 5,000,000 bytes gives 4882 KB, which is rejected against a 4096 KB limit. A
                    // file under 1024 bytes gives 0 and skips the check.
                    long currentFileSizeKb = PublicService.getUriSize(context, fileUri) / 1024;
                    if (currentFileSizeKb > 0 && currentFileSizeKb > limitSizeInKb) {
                        //size limited!
                        ToastService.error(context.getString(R.string.size_selected_file) +
                                        FileManagerService.convertKbToMb(limitSizeInKb) +
                                        " " + context.getString(R.string.mb) +
                                        context.getString(R.string.it_is),
                                context);
                        return;
                    }
                }

                // The Uri is copied into a File. A no-space IOException becomes a toast, while any
                // other IOException is rethrown from onFilesPicked.
                File file = null;
                try {
                    file = PublicService.uriToFile(fileUri, context);
                } catch (IOException e) {
                    if (PublicService.isNoSpaceError(e)) {
                        ToastService.error(context.getString(R.string.no_space_for_this_operation), context);
                        return;
                    } else
                        throw e;
                }

                //check file is good and exist or not!
                if (file == null || !file.exists()) {
                    ToastService.info(context.getString(R.string.file_not_selected), context);
                    return;
                }

                //build file
                VmSelectedFilePicker currentFile = new VmSelectedFilePicker(file, null, null, null, null);

                //Check duplicate
                for (VmSelectedFilePicker needCheck : selectedFiles) {
                    // Duplicates are matched by file name only. Since the list holds at most the
                    // previous pick, picking "a.mp4" twice in a row is refused with a toast.
                    if (needCheck.file != null && file.getName().equals(needCheck.file.getName())) {
                        ToastService.info(context.getString(R.string.already_exist_file), context);
                        return;
                    }
                }
                //set in list that we save
                selectedFiles = new ArrayList<>();
                // The list is replaced rather than appended to, so only the latest pick is
                // uploaded.
                selectedFiles.add(currentFile);
                // The upload takes the place of any link carried over from the edited item.
                model.download_link = "";
                // isShow false hides the download button, since the entry points to a local path.
                addFile(file.getAbsolutePath(), false);
            }
        });
    }

    /**
     * Runs only in edit mode and copies every editable field from item, so that save sends back
     * the unchanged values too.
     */
    private void setContentInfo() {
        /* Fill Model Info */
        model.caption = item.caption;
        model.file_size = item.file_size;
        model.file_group = item.file_group;
        model.file_group_id = item.file_group_id;
        model.file_url = item.file_url;
        model.download_link = item.download_link;
        model.id = item.id;
        model.session_id = item.sessionId;
        model.access_time_id = item.access_time_id;
        model.access_time = item.access_time;
        /* Fill Download Link */
        addFile(model.download_link, true);
    }

    /**
     * A null or empty link returns early and leaves any current viewer in place. Otherwise the
     * layout is cleared first, so at most one viewer is shown.
     */
    private void addFile(String downloadLink, boolean isShow) {
        if (downloadLink == null || downloadLink.isEmpty()) return;

        filesLayout.removeAllViews();
        FileDownloadViewerCustom viewer = new FileDownloadViewerCustom(context);
        List<VmFileItem> fileItems = new ArrayList<>();
        fileItems.add(new VmFileItem("", downloadLink, true, ""));
        viewer.setMultipleFiles(fileItems);
        viewer.isShowDownloadBtn = isShow;

        viewer.setOnDeleteItemListener(new ICallbackResult() {
            @Override
            public void onResult(Boolean flag, Object result) {
                //delete row
                if (!flag || fileItems.isEmpty()) return;

                // The viewer holds a single entry, so its row is always at index 0. Deleting it
                // also drops the pending upload, but model.download_link is left as it is.
                viewer.deleteItemView(0);

                //also clear selected files
                selectedFiles = new ArrayList<>();
            }
        });
        filesLayout.addView(viewer);
    }

    private void listeners() {
        // File Picker Selection Event
        selectFile.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            VmIconFilePicker iconFilePicker = null;
            // file_group_id picks the picker type: 0 audio, 1 video, 2 image, 3 document, 4 other.
            // Any other value leaves iconFilePicker null, and the click does nothing.
            switch (model.file_group_id) {
                case 0:
                    iconFilePicker = new VmIconFilePicker(R.drawable.icon_file_picker_music_white, R.string.select,
                            R.drawable.gradient_green, FilePickerType.Audio);
                    break;
                case 1:
                    iconFilePicker = new VmIconFilePicker(R.drawable.icon_file_picker_video_white, R.string.select,
                            R.drawable.gradient_purple, FilePickerType.Video);
                    break;
                case 2:
                    iconFilePicker = new VmIconFilePicker(R.drawable.icon_file_picker_image_white, R.string.select,
                            R.drawable.gradient_orange, FilePickerType.Image);
                    break;
                case 3:
                    iconFilePicker = new VmIconFilePicker(R.drawable.icon_file_picker_file_white, R.string.select,
                            R.drawable.gradient_pink, FilePickerType.Document);
                    break;
                case 4:
                    iconFilePicker = new VmIconFilePicker(R.drawable.icon_file_picker_file_white, R.string.select,
                            R.drawable.gradient_pink, FilePickerType.Other);
                    break;
            }
            if (iconFilePicker != null) fragment.pickFile(iconFilePicker, false);
        }));

        // Title Edit Text Listener To Save It In Model
        contentTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so clearing the field keeps the last non-empty caption in
                // the model.
                if (s.toString().isEmpty()) return;
                model.caption = s.toString();
            }
        });

        // File Address Edit Text Listener To Save It In Model
        fileAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) return;
                // download_link follows the field only in edit mode, while file_url follows it in
                // both modes.
                if (item != null) model.download_link = s.toString();
                model.file_url = s.toString();
            }
        });

        //Back button...
        back.setOnClickListener(new DebounceClickListenerHelpers(view -> bottomSheet.safeDismissDialog()));

        //Save edit information...
        save.getButton().setOnClickListener(new DebounceClickListenerHelpers(view -> {
            //validation
            if (model.caption.isEmpty()) {
                // Save is refused while the caption is empty, which can happen in create mode
                // before anything is typed.
                ToastService.error(context.getString(R.string.empty_title_error), context);
                return;
            }

            // The loading state is cleared here only when the server reports failure; on success
            // the sheet closes.
            save.setLoading(true);

            //send field to api
            String url = "api/session/edu/content/" + (item != null ? "update" : "create");
            // In edit mode this posts to "api/session/edu/content/update", and in create mode to
            // ".../create", with the single selected file, or none, as the upload.
            http.uploadFileWithBody(url, selectedFiles, model, context, new INetworkCallback() {
                @Override
                public void onSuccess(JsonElement jse) {
                    //check view is valid
                    if (!PublicService.isActivityValid(bottomSheet)) return;

                    //convert json data to class
                    VmCrudResult crud = PublicHelpers.fromJson(jse, VmCrudResult.class);

                    //check result and show message
                    if (!crud.succeed) {
                        ToastService.error(crud.message, context);
                        save.setLoading(false);
                        return;
                    }

                    ToastService.success(context.getString(R.string.success_operation), context);
                    // The caller receives true with no payload before the sheet is dismissed.
                    callback.onResult(true, null);
                    bottomSheet.safeDismissDialog();
                }

                @Override
                public void onFailure(Throwable er) {

                }
            });
        }));
    }

    /**
     * Create mode sends id 0. For example, item id 42 in session 7 requests ".../info/42/7", and a
     * new item requests ".../info/0/7".
     */
    private void loadData() {
        //get content data
        http.get("api/session/edu/content/info/" + (item == null ? "0" : item.id) + "/" + sessionId,
                new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement jse) {
                        //check view is valid
                        if (!PublicService.isActivityValid(bottomSheet)) return;

                        // content must be set before setData, because every helper it calls reads
                        // these options.
                        content = PublicHelpers.fromJson(jse, VmNewContent.class);
                        setData();
                    }

                    @Override
                    public void onFailure(Throwable er) {
                    }
                });
    }

    /**
     * Runs only after the options arrive. setFileSelection comes before setFileGroupSpinner, so
     * the first size limit uses the model's current group, and the group spinner updates it on
     * later changes.
     */
    private void setData() {
        //set session main title...
        title.setText("فایل های جلسه " + date);

        //fill edit text data...
        if (item != null) {
            // Setting these fields fires the watchers, which copy the values back into the model.
            contentTitle.setText(model.caption);
            fileAddress.setText(model.download_link);
        }

        //set file source selection (address or upload)...
        this.setFileSelection();

        //create spinner access time...
        this.setAccessTypeSpinner();

        //create spinner file group...
        this.setFileGroupSpinner();

        //create spinner play type...
        this.setPlayTypeSpinner();
    }

    /**
     * listCheckListeners runs this callback for the two boxes. The address box shows the address
     * field and marks the model as by-URL. The upload box shows the upload area, clears that flag
     * and applies the size limit of the current group.
     */
    private void setFileSelection() {
        PublicService.listCheckListeners(new CheckBox[]{haveAddress, uploadFile},
                new ICallbackResult() {
                    @Override
                    public void onResult(Boolean flag, Object result) {
                        //check view is valid
                        if (!PublicService.isActivityValid(bottomSheet)) return;

                        if (haveAddress.isChecked()) {
                            fileAddressLayout.setVisibility(View.VISIBLE);
                            uploadFileLayout.setVisibility(View.GONE);
                            model.is_by_url = true;
                        }
                        if (uploadFile.isChecked()) {
                            fileAddressLayout.setVisibility(View.GONE);
                            uploadFileLayout.setVisibility(View.VISIBLE);
                            model.is_by_url = false;
                            //set max size
                            setMaxFileSize(model.file_group_id);
                        }
                    }
                }, false);

        // The initial choice follows the server's is_by_url value, not the item.
        if (content.is_by_url) haveAddress.setChecked(true);
        else uploadFile.setChecked(true);
    }

    /**
     * Binds the play type options. The selected entry's value goes into model.play_type.
     */
    private void setPlayTypeSpinner() {
        PublicSpinnerAdapter adapter = new PublicSpinnerAdapter<>(this.context, content.play_types,
                R.layout.custom_spinner_item, (view, item, position) -> {
            TextViewLm itemText = view.findViewById(R.id.spinner_item_text);
            itemText.setText(item.text);
        });
        playTypeSpinner.setAdapter(adapter);
        playTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                model.play_type = content.play_types.get(position).value;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //set selected play type to spinner
        playTypeSpinner.setSelection(this.content.play_type.ordinal());
    }

    private void setFileGroupSpinner() {
        PublicSpinnerAdapter adapter = new PublicSpinnerAdapter<>(this.context, content.file_groups,
                R.layout.custom_spinner_item, (view, item, position) -> {
            TextViewLm itemText = view.findViewById(R.id.spinner_item_text);
            itemText.setText(item.text);
        });
        fileGroupSpinner.setAdapter(adapter);
        fileGroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                model.file_group_id = content.file_groups.get(position).value;
                model.file_group = content.file_groups.get(position).text;
                // Value 1, the video group in the picker switch, is the only group that shows the
                // play type spinner.
                if (content.file_groups.get(position).value == 1)
                    playTypeSpinnerLayout.setVisibility(View.VISIBLE);
                else
                    playTypeSpinnerLayout.setVisibility(View.GONE);

                //if select upload files...
                if (uploadFile.isChecked()) setMaxFileSize(content.file_groups.get(position).value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        // The group id is used as a list position, so file_groups must be ordered with value equal
        // to index; for example, value 2 must be the third entry.
        if (item != null) fileGroupSpinner.setSelection(model.file_group_id);
    }

    /**
     * Looks for the max_sizes entry whose text equals the group id as a string, and takes its
     * value as the limit in KB. For group 1 and an entry ("1", 20480), the limit becomes 20480. If
     * nothing matches, the previous limit and title stay; if several match, the last one wins.
     */
    private void setMaxFileSize(Integer groupId) {
        for (VmNumberSelectList selectList : content.max_sizes) {
            if (selectList.text.equals(String.valueOf(groupId))) {
                uploadFileTitle.setText("بارگذاری فایل (" + "حداکثر " + Utils.fileSizeFormat(selectList.value.intValue()) + ")");
                limitSizeInKb = selectList.value.intValue();
            }
        }
    }

    /**
     * Binds the access time options. The selected entry's text and value go into model.access_time
     * and model.access_time_id.
     */
    private void setAccessTypeSpinner() {
        PublicSpinnerAdapter adapter = new PublicSpinnerAdapter<>(this.context, content.access_times,
                R.layout.custom_spinner_item, (view, item, position) -> {
            TextViewLm itemText = view.findViewById(R.id.spinner_item_text);
            itemText.setText(item.text);
        });
        limitTimeSpinner.setAdapter(adapter);
        limitTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                model.access_time = content.access_times.get(position).text;
                model.access_time_id = content.access_times.get(position).value;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        // As with the file groups, access_time_id is used as the list position, so it must equal
        // that entry's index in access_times.
        if (item != null) limitTimeSpinner.setSelection(model.access_time_id);
    }
}
