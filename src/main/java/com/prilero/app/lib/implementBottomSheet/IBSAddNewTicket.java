/*
 * Fills and drives a bottom sheet for creating a support ticket. Once the sheet's view exists,
 * onResult binds the widgets, sets up the required title field, adds a single-file picker,
 * requests section and urgency choices from api/ticket/combo and wires the buttons. The two
 * spinners write their chosen values into int fields. saveData later copies those values, the
 * title, description, branch and picked files into a multipart request to api/ticket/create. On
 * success the caller's callback can receive the server's other_data and the sheet closes; on a
 * rejected or failed request the submit button is re-enabled and an error toast appears.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.customView.FilePickerCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.common.customView.VmEditTextLabel;
import com.prilero.app.lib.dto.common.filePicker.VmIconFilePicker;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.dto.personnel.tickets.VmCreateTicketCrudeResult;
import com.prilero.app.lib.dto.personnel.tickets.VmTicketCreate;
import com.prilero.app.lib.dto.personnel.tickets.VmTicketRefrences;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

import java.util.ArrayList;
import java.util.List;

public class IBSAddNewTicket implements ICallbackResult {
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    Spinner spinnerUrgency, spinnerSection;
    String titleTicket, description;
    EditTextLabelCustom putTitleTicket;
    EditTextLM putDescription;
    Context context;
    ButtonLm applyTicket, attache;
    FrameLayout attacheFileLayout;
    /**
     * Rebuilt from the picker on every submit and passed to the upload as its file list.
     */
    List<VmSelectedFilePicker> files = new ArrayList<>();
    /**
     * Server values of the chosen section and urgency. They stay 0 until a spinner reports a
     * selection, and saveData sends whatever they hold at that moment.
     */
    int references, urgencyLevels;
    /**
     * Combo data from api/ticket/combo. It is null until that request succeeds, and both spinner
     * listeners index into its lists by position.
     */
    VmTicketRefrences ticketRefrences;
    FilePickerCustom filePicker;
    HttpHandlerService http;

    public IBSAddNewTicket(BottomSheetService bottomSheet, Context context, HttpHandlerService http, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.callback = callback;
        this.context = context;
        this.http = http;
    }

    /**
     * Every widget is looked up through getCustomView(), so the sheet's view must already be
     * inflated. The picker is added before clickListener runs because the attach button calls into
     * filePicker.
     */
    @Override
    public void onResult(Boolean isOk, Object data) {
        View view = bottomSheet.getCustomView();
        spinnerSection = view.findViewById(R.id.spinner_section);
        spinnerUrgency = view.findViewById(R.id.spinner_urgency);
        putTitleTicket = view.findViewById(R.id.put_title_ticket);
        putDescription = view.findViewById(R.id.put_description);
        applyTicket = view.findViewById(R.id.apply_ticket);
        attache = view.findViewById(R.id.attache);
        attacheFileLayout = view.findViewById(R.id.attache_file_layout);
        VmEditTextLabel titleTicketProps = new VmEditTextLabel();
        titleTicketProps.is_required_field = true;
        titleTicketProps.title_text = R.string.title;
        titleTicketProps.hint_input = R.string.please_enter_the_title;
        titleTicketProps.inputType = InputType.TYPE_CLASS_TEXT;
        putTitleTicket.setViewModel(titleTicketProps);
        putTitleTicket.setBackInput(true);
        putTitleTicket.setInputGravity(Gravity.FILL_VERTICAL);
        addFilePicker();
        loadData();
        clickListener();
    }

    private void addFilePicker() {
        // Builds a picker limited to one file of at most 50 * 1024 = 51200 KB (50 MB). It shares
        // the sheet's HTTP service and is placed in the attachment frame.
        filePicker = new FilePickerCustom(bottomSheet.getContext());
        filePicker.http = http;
        filePicker.limitCount = 1;
        filePicker.items = new ArrayList<>();
        filePicker.limitSizeInKb = 50 * 1024;
        filePicker.generateViewItems();
        attacheFileLayout.addView(filePicker);
    }


    private void clickListener() {
        // Debounced so rapid taps do not open the picker several times; only the image type is
        // offered.
        attache.setOnClickListener(new DebounceClickListenerHelpers(v ->
                filePicker.clickHandled(new VmIconFilePicker(R.drawable.icon_file_picker_image_white,
                        R.string.image, R.drawable.gradient_orange, FilePickerType.Image))));
        applyTicket.setOnClickListener(v -> {
            // The title is the only field checked here. An empty title marks the input with a
            // warning and shows a toast instead of sending.
            if (!putTitleTicket.getInputText().isEmpty()) {
                saveData();
            } else {
                putTitleTicket.showWarning(true);
                ToastService.error(context.getString(R.string.enter_title_ticket), bottomSheet.getContext());
            }
        });
    }

    private void loadData() {
        // Fills both spinners once the combo request returns; a failure leaves them empty and the
        // selection fields at 0.
        http.get("api/ticket/combo", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                // Stops if the sheet is no longer valid, so no views are touched after it has
                // gone.
                if (!PublicService.isActivityValid(bottomSheet)) return;
                ticketRefrences = PublicHelpers.fromJson(data, VmTicketRefrences.class);
                initSpinnerSection();
                initSpinnerUrgencyLevels();
            }

            @Override
            public void onFailure(Throwable err) {
            }
        });
    }

    private void initSpinnerUrgencyLevels() {
        // Each row shows the option text. The listener maps the picked position back to the same
        // list to read its numeric value, so position 2 stores urgency_levels.get(2).value.
        PublicSpinnerAdapter<VmNumberSelectList> spinnerAdapter =
                new PublicSpinnerAdapter<>(context, ticketRefrences.urgency_levels, R.layout.custom_spinner_item, (v, item, index) -> {
                    TextViewLm textItem = v.findViewById(R.id.spinner_item_text);
                    textItem.setText(item.text);
                });
        spinnerUrgency.setAdapter(spinnerAdapter);
        spinnerUrgency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps the adapter's highlighted row in step with the spinner's selection.
                spinnerAdapter.setSelectedPosition(i);
                urgencyLevels = ticketRefrences.urgency_levels.get(i).value;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void initSpinnerSection() {
        // Same pattern as the urgency spinner, but over the refrences list and writing into
        // references.
        PublicSpinnerAdapter<VmNumberSelectList> spinnerAdapter =
                new PublicSpinnerAdapter<>(context, ticketRefrences.refrences, R.layout.custom_spinner_item, (v, item, index) -> {
                    TextViewLm textItem = v.findViewById(R.id.spinner_item_text);
                    textItem.setText(item.text);
                });
        spinnerSection.setAdapter(spinnerAdapter);
        spinnerSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerAdapter.setSelectedPosition(i);
                references = ticketRefrences.refrences.get(i).value;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Reads the inputs and spinner selections at the moment of the tap, so edits made after the
     * combo load are sent.
     */
    private void saveData() {
        titleTicket = putTitleTicket.getInputText();
        description = putDescription.getText().toString();
        VmTicketCreate model = new VmTicketCreate();
        model.subject = titleTicket;
        model.text = description;
        model.is_institute_answer = true;
        model.ticket_refrences = references;
        model.ticket_urgency_levels = urgencyLevels;
        // The branch comes from global state rather than from the form.
        model.branch = Integer.valueOf(HotValues.branchId);
        // Cleared first so a retry after a failed upload does not send the same file twice.
        files.clear();
        if (!filePicker.getSelectedFiles().isEmpty()) {
            files.addAll(filePicker.getSelectedFiles());
        }
        // Disabled while the request is in flight to block duplicate tickets. Each error path
        // turns it back on, while success closes the sheet instead.
        applyTicket.setEnabled(false);
        http.uploadFileWithBody("api/ticket/create", files, model, context, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(bottomSheet)) return;
                VmCreateTicketCrudeResult result = PublicHelpers.fromJson(data, VmCreateTicketCrudeResult.class);
                if (result.succeed) {
                    // The caller is notified only when the server returns other_data, yet the
                    // sheet closes on any successful result.
                    if (result.other_data != null) {
                        callback.onResult(true, result.other_data);
                    }
                    bottomSheet.safeDismissDialog();
                } else {
                    applyTicket.setEnabled(true);
                    ToastService.error(result.message, context);
                }
            }

            @Override
            public void onFailure(Throwable err) {
                if (!PublicService.isActivityValid(bottomSheet)) return;
                applyTicket.setEnabled(true);
                // Transport failures show a fixed message, while server rejections above show the
                // server's own message.
                ToastService.error("خطا در ارسال داده", context);
            }
        });
    }

}
