/*
 * Drives a bottom sheet for creating or editing a personnel document type. The constructor only
 * stores collaborators. onResult binds the views, fills them from editItem in edit mode, wires the
 * checkbox logic, starts the async fetch of receive-type options and attaches the buttons. The
 * type field (0 description, 1 document) and selectedItem are shared state: the checkbox listener
 * and the spinner write them, and saveDocument reads them to build the request. A successful save
 * reports the model to the caller's callback and closes the sheet.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.personnel.document.type.VmPersonnelDocumentType;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

import java.util.List;

public class IBSAddDocument implements ICallbackResult {

    ButtonLm btnBack, btnRecInfo;
    Spinner spinner;
    CheckBox cbDescription, cbDocument;
    LinearLayout bsChoiceRcv;
    ICallbackResult callback;
    BottomSheetService bottomSheet;
    EditTextLM putTitle;
    HttpHandlerService http;
    Context context;
    /**
     * Selected kind of item, 0 for a description and 1 for a document; it stays 0 until an edit
     * item or a checkbox sets it.
     */
    int type;
    VmPersonnelDocumentType editItem;
    /**
     * True only when an existing item was passed in; it picks the update endpoint and the result
     * messages, and makes save modify editItem itself.
     */
    boolean isEdit = false;
    /**
     * Receive-type options from the server; null until the combo request succeeds.
     */
    List<VmNumberSelectList> receiveType;
    VmNumberSelectList selectedItem;


    public IBSAddDocument(BottomSheetService bottomSheet, Context context, VmPersonnelDocumentType editItem, HttpHandlerService http, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.callback = callback;
        this.context = context;
        this.editItem = editItem;
        this.http = http;
    }

    @Override
    public void onResult(Boolean status, Object data) {
        // Every view lookup goes through the sheet's custom view, so this method has to run before
        // any other method here touches a view.
        View customView = bottomSheet.getCustomView();

        spinner = customView.findViewById(R.id.spinner);
        cbDescription = customView.findViewById(R.id.check_box_Description);
        cbDocument = customView.findViewById(R.id.check_box_Document);
        bsChoiceRcv = customView.findViewById(R.id.bs_choice_receive_type_ly);
        btnRecInfo = customView.findViewById(R.id.btn_rec_info);
        btnBack = customView.findViewById(R.id.btn_back);
        putTitle = customView.findViewById(R.id.put_title);
        if (editItem != null) {
            isEdit = true;
            putTitle.setText(editItem.title);
            // Any stored type other than 0 is shown as a document, with the receive-type row
            // visible.
            if (editItem.type == 0) {
                cbDescription.setChecked(true);
                cbDocument.setChecked(false);
                type = 0;
                bsChoiceRcv.setVisibility(View.GONE);
            } else {
                cbDescription.setChecked(false);
                cbDocument.setChecked(true);
                type = 1;
                bsChoiceRcv.setVisibility(View.VISIBLE);
            }
        }
        setupCheckBoxLogic();
        loadData();
        clickListener();
    }

    private void setupCheckBoxLogic() {
        PublicService.listCheckListeners(new CheckBox[]{cbDescription, cbDocument},
                new ICallbackResult() {
                    @Override
                    public void onResult(Boolean status, Object data) {
                        // Only acts when the listener reports a checked state; description wins if
                        // both boxes are checked, and if neither is, type keeps its previous
                        // value.
                        if (status) {
                            if (cbDescription.isChecked()) {
                                type = 0;
                                bsChoiceRcv.setVisibility(View.GONE);
                            } else if (cbDocument.isChecked()) {
                                type = 1;
                                bsChoiceRcv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    private void loadData() {
        // Responses are dropped when PublicService.isActivityValid rejects the sheet, and a failed
        // request leaves the spinner without options and selectedItem null.
        http.get("api/member/document/type/combo", false, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(bottomSheet)) return;
                receiveType = PublicHelpers.fromJsonArray(data, VmNumberSelectList[].class);
                setTypeSpinner();
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    private void setTypeSpinner() {
        PublicSpinnerAdapter<VmNumberSelectList> adapterForSpinnerFormat = new PublicSpinnerAdapter<>(
                context,
                receiveType,
                R.layout.custom_spinner_item,
                (view, item, position) ->
                        ((TextViewLm) view.findViewById(R.id.spinner_item_text)).setText(item.text)
        );
        spinner.setAdapter(adapterForSpinnerFormat);
        // Selection keeps the adapter's highlighted position and selectedItem in step with the
        // spinner, and saveDocument reads selectedItem.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapterForSpinnerFormat.setSelectedPosition(i);
                selectedItem = receiveType.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedItem = null;
            }
        });
        // In edit mode the stored receive_type is matched to an option by comparing both as
        // strings, e.g. receive_type 3 selects the option whose value prints as "3"; with no match
        // the spinner keeps its default position.
        if (isEdit && editItem != null && receiveType != null) {
            for (int i = 0; i < receiveType.size(); i++) {
                if (String.valueOf(receiveType.get(i).value).equals(String.valueOf(editItem.receive_type))) {
                    spinner.setSelection(i);
                    break;
                }
            }
        }
    }

    private void clickListener() {
        // Like the back button, save is debounced, so quick taps send only one request.
        btnRecInfo.setOnClickListener(new DebounceClickListenerHelpers(view -> saveDocument()));
        btnBack.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            bottomSheet.safeDismissDialog();
        }));
    }

    private void saveDocument() {
        String title = putTitle.getText().toString().trim();
        if (title.isEmpty()) {
            ToastService.error(context.getString(R.string.enter_title), context);
            return;
        }
        if (!cbDescription.isChecked() && !cbDocument.isChecked()) {
            ToastService.error(context.getString(R.string.enter_type_item), context);
            return;
        }
        // In edit mode the caller's editItem is modified in place, so it already holds the new
        // title and type before the server answers.
        VmPersonnelDocumentType model = isEdit ? editItem : new VmPersonnelDocumentType();
        model.title = title;
        model.type = type;
        // Description items always send receive_type 0; document items send the chosen option's
        // value, or 0 if nothing is selected, for example when the options never loaded.
        if (type == 0) {
            model.receive_type = 0;
        } else {
            model.receive_type = selectedItem != null ? selectedItem.value.intValue() : 0;
        }
        String endpoint = isEdit ? "api/member/document/type/update" : "api/member/document/type/create";
        http.post(endpoint, model, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(bottomSheet)) return;
                // The callback gets the same model object that was posted, before the toast and
                // the dismissal.
                if (callback != null) callback.onResult(true, model);
                ToastService.success(context.getString(isEdit ? R.string.edite_successful_item : R.string.create_successful_item), context);
                bottomSheet.safeDismissDialog();
            }

            @Override
            public void onFailure(Throwable error) {
                // On failure the sheet stays open with its input, so the user can try again.
                if (!PublicService.isActivityValid(bottomSheet)) return;
                ToastService.error(context.getString(isEdit ? R.string.edite_unsuccessful_item : R.string.create_unsuccessful_item), context);
            }
        });
    }

}
