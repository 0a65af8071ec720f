/*
 * Controls the group form inside a bottom sheet. onResult is the entry point and needs the sheet's
 * custom view to exist. It binds the views, sets up the three fields, wires the listeners and the
 * picker fragment, and then either fills the form from data when editing or, for a new group,
 * fetches defaults and branches from the info endpoint. The form writes back into the shared data
 * object, which saveGroup sends with any picked file to the create or update endpoint. The sheet
 * closes only on a succeeded result; a failed result shows an error and makes the save button
 * usable again.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmEditTextLabel;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.dto.common.filePicker.VmIconFilePicker;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.dto.messaging.group.VmAddEditGroup;
import com.prilero.app.lib.dto.messaging.group.VmCrudGroupManagement;
import com.prilero.app.lib.dto.messaging.group.VmGroupInfo;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates a messaging group or channel (data.id null, data.is_group picks which) or edits one
 * (data.id set). A new one gets its branch and the defaults from the server; an optional picture
 * is sent with the form. On success the callback receives the VmId of the group.
 */
public class IBSNewMessagingGroup implements ICallbackResult {
    /**
     * Tag under which the picker fragment is added, so a later sheet in the same activity finds
     * and reuses it.
     */
    private static final String TAG_FRAGMENT = "FilePickerHelperFragment";
    BottomSheetService bottomSheet;
    /**
     * Edited in place: fillFields reads it, loadInfo and saveGroup write to it, and the same
     * object becomes the request body.
     */
    VmAddEditGroup data;
    Context context;
    HttpHandlerService http;
    ICallbackResult callback;

    TextViewIcon title;
    EditTextLabelCustom groupTitle, expire, maxSize;
    LinearLayout branchLayout, uploadFileLayout;
    Spinner branchSpinner;
    ButtonLm selectFile;
    ButtonLoadingCustom save;
    List<VmSelectedList> branches = new ArrayList<>();
    /**
     * After a pick it holds exactly one file; left empty, the form is sent without a picture.
     */
    List<VmSelectedFilePicker> selectedFiles = new ArrayList<>();
    FileDownloadViewerCustom fileViewer;
    private FilePickerFragment fragment;

    public IBSNewMessagingGroup(BottomSheetService bottomSheet, VmAddEditGroup data, Context context, HttpHandlerService http, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.data = data;
        this.context = context;
        this.http = http;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean flag, Object result) {
        // The flag and result arguments are not used; the sheet's layout must contain every one of
        // these ids.
        View view = bottomSheet.getCustomView();
        title = view.findViewById(R.id.title_bs);
        groupTitle = view.findViewById(R.id.group_title);
        expire = view.findViewById(R.id.expire);
        maxSize = view.findViewById(R.id.max_size);
        branchLayout = view.findViewById(R.id.branch_layout);
        branchSpinner = view.findViewById(R.id.branch_spinner);
        uploadFileLayout = view.findViewById(R.id.upload_file_layout);
        selectFile = view.findViewById(R.id.select_file);
        save = view.findViewById(R.id.save);

        // An id of 0 or below counts as a new group, the same test saveGroup uses to pick its
        // endpoint.
        boolean isEdit = data.id != null && data.id > 0;
        // Only an explicit false gives the channel label; null or true gives the group label.
        String type = context.getString(Boolean.FALSE.equals(data.is_group) ? R.string.channel : R.string.group);
        // When editing, the current group title follows a fixed prefix; when creating, the prefix
        // is followed by the type label.
        title.setText(isEdit ? "ویرایش " + data.title : "ساخت " + type);
        save.setText(context.getString(R.string.save_information));

        // initFields gives each field its view model before fillFields writes text into it.
        initFields();
        listeners();
        pickerLauncher();

        if (isEdit) {
            // The branch of an existing group is not changed here.
            branchLayout.setVisibility(View.GONE);
            fillFields();
        } else {
            loadInfo();
        }
    }

    private void initFields() {
        VmEditTextLabel titleProps = new VmEditTextLabel();
        // Marked required; saveGroup also enforces a non-empty title itself.
        titleProps.is_required_field = true;
        titleProps.title_text = R.string.title;
        groupTitle.setViewModel(titleProps);

        VmEditTextLabel expireProps = new VmEditTextLabel();
        expireProps.title_text = R.string.expire_date;
        expire.setViewModel(expireProps);
        // The date is only picked, never typed.
        expire.getInput().setFocusable(false);

        VmEditTextLabel maxSizeProps = new VmEditTextLabel();
        maxSizeProps.title_text = R.string.file_size;
        // Numeric keyboard only; saveGroup still parses the text itself.
        maxSizeProps.inputType = InputType.TYPE_CLASS_NUMBER;
        maxSize.setViewModel(maxSizeProps);
    }

    private void fillFields() {
        // Setting even an empty text runs the field's watcher, which shows the empty-title warning:
        // a new group has no title yet, so its box stays plain until save is tried without one.
        if (!TextUtils.isEmpty(data.title)) groupTitle.setInputText(data.title);
        expire.setInputText(data.expire_date);
        // A null size is shown as an empty field.
        maxSize.setInputText(data.max_file_size == null ? "" : String.valueOf(data.max_file_size));
    }

    private void loadInfo() {
        http.get("api/messaging/group/info", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                // Stops if the sheet's host is no longer valid when the response arrives.
                if (!PublicService.isActivityValid(bottomSheet)) return;

                VmGroupInfo info = PublicHelpers.fromJson(json, VmGroupInfo.class);
                // A response that cannot be parsed leaves the form blank.
                if (info == null) return;
                // Stored on data first because fillFields reads only from data.
                data.expire_date = info.expire_date;
                data.max_file_size = info.max_file_size;
                fillFields();
                setBranchSpinner(info.branches);
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    private void setBranchSpinner(List<VmSelectedList> list) {
        // A null list gives an empty spinner.
        branches = list == null ? new ArrayList<>() : list;
        PublicSpinnerAdapter<VmSelectedList> adapter = new PublicSpinnerAdapter<>(context, branches, R.layout.custom_spinner_item, (view, item, position) -> {
            TextViewLm text = view.findViewById(R.id.spinner_item_text);
            text.setText(item.text);
        });
        branchSpinner.setAdapter(adapter);
        branchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Keeps the adapter's selected position in step with the spinner.
                adapter.setSelectedPosition(position);
                // The chosen branch's value string is parsed to an int and sent as branch_id.
                data.branch_id = Integer.parseInt(branches.get(position).value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Preselects the branch the server marked; if several are marked, the last one wins.
        for (int i = 0; i < branches.size(); i++) {
            if (Boolean.TRUE.equals(branches.get(i).selected)) branchSpinner.setSelection(i);
        }
    }

    private void listeners() {
        expire.getInput().setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // DateService needs an Activity, so with any other context the click does nothing.
            if (!(context instanceof Activity)) return;
            // The current field text is passed as the starting date; a null result leaves the
            // field as it is.
            new DateService((Activity) context).getDate(expire.getInputText(), (result, date) -> {
                if (date != null) expire.setInputText((String) date);
            });
        }));

        // Opens an image picker; its result arrives through the callback set in pickerLauncher.
        selectFile.setOnClickListener(new DebounceClickListenerHelpers(v -> fragment.pickFile(
                new VmIconFilePicker(R.drawable.icon_file_picker_image_white, R.string.select, R.drawable.gradient_orange, FilePickerType.Image), false)));

        // The listener goes on the inner button of the loading button.
        save.getButton().setOnClickListener(new DebounceClickListenerHelpers(v -> saveGroup()));
    }

    /**
     * Same picker set-up as IBSNewContent: one picker fragment per activity, found by tag.
     */
    private void pickerLauncher() {
        // The context must be a FragmentActivity.
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        fragment = (FilePickerFragment) fm.findFragmentByTag(TAG_FRAGMENT);
        if (fragment == null) {
            fragment = new FilePickerFragment(context);
            // The fragment is added without a container, only to host the picker.
            fm.beginTransaction().add(fragment, TAG_FRAGMENT).commit();
        }

        // Set anew each time a sheet opens, so picks go to the most recent form.
        fragment.setFilesPickerCallback(files -> {
            // Only the first picked uri is used.
            if (files == null || files.isEmpty() || files.get(0) == null) {
                ToastService.info(context.getString(R.string.file_not_selected), context);
                return;
            }
            Uri fileUri = files.get(0);
            File file;
            try {
                file = PublicService.uriToFile(fileUri, context);
            } catch (IOException e) {
                // A full disk ends the pick with an error toast.
                if (PublicService.isNoSpaceError(e)) {
                    ToastService.error(context.getString(R.string.no_space_for_this_operation), context);
                    return;
                } else
                    throw e;
            }
            if (file == null || !file.exists()) {
                ToastService.info(context.getString(R.string.file_not_selected), context);
                return;
            }

            // A fresh list, so a new pick replaces the earlier file instead of adding to it.
            selectedFiles = new ArrayList<>();
            selectedFiles.add(new VmSelectedFilePicker(file, null, null, null, null));
            showSelectedFile(file);
        });
    }

    private void showSelectedFile(File file) {
        // Only one picture is sent, so a new pick replaces the previous preview.
        if (fileViewer != null) uploadFileLayout.removeView(fileViewer);
        fileViewer = new FileDownloadViewerCustom(context);
        fileViewer.isShowDownloadBtn = false;
        List<VmFileItem> items = new ArrayList<>();
        items.add(new VmFileItem("", file.getAbsolutePath(), true, ""));
        fileViewer.setMultipleFiles(items);
        uploadFileLayout.addView(fileViewer);
    }

    private void saveGroup() {
        // Trimmed, so a title of only spaces counts as empty.
        String groupName = groupTitle.getInputText().trim();
        if (groupName.isEmpty()) {
            groupTitle.showWarning(true);
            return;
        }
        data.title = groupName;
        data.expire_date = expire.getInputText();
        String size = maxSize.getInputText().trim();
        // An empty size field is sent as 0.
        data.max_file_size = size.isEmpty() ? 0 : Integer.parseInt(PublicService.normalizeDigits(size));

        // The button stays in loading state until a response; on success the sheet is dismissed
        // rather than reset.
        save.setLoading(true);
        String url = "api/messaging/group/" + (data.id != null && data.id > 0 ? "update" : "create");
        // Sent together with the picked file when there is one, or with an empty file list
        // otherwise.
        http.uploadFileWithBody(url, selectedFiles, data, context, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                if (!PublicService.isActivityValid(bottomSheet)) return;

                VmCrudGroupManagement result = PublicHelpers.fromJson(json, VmCrudGroupManagement.class);
                // A missing result or one whose succeed is not true counts as failure, and the
                // server's message is shown when there is one.
                if (result == null || !Boolean.TRUE.equals(result.succeed)) {
                    ToastService.error(result != null ? result.message : context.getString(R.string.fail_operation), context);
                    save.setLoading(false);
                    return;
                }

                ToastService.success(context.getString(R.string.success_operation), context);
                // The callback runs before the sheet is dismissed.
                callback.onResult(true, result.other_data);
                bottomSheet.safeDismissDialog();
            }

            @Override
            public void onFailure(Throwable t) {
                // A network failure only restores the save button, with no message.
                if (!PublicService.isActivityValid(bottomSheet)) return;
                save.setLoading(false);
            }
        });
    }
}
