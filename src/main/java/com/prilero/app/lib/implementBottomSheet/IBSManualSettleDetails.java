/*
 * Displays one manual settlement record in a bottom sheet and, depending on the action passed in,
 * lets the user edit its fields or change its status. When the sheet calls onResult, the views are
 * bound and shown or hidden for that action. The record's details are then fetched by id and
 * branch, and the reply fills the labels, the spinners and the update body. Two request bodies are
 * kept side by side: model gathers the edits that the save button posts to the update endpoint,
 * and confirmModel gathers the chosen term and a status that the approve and reject buttons post.
 * Both requests report the outcome through the callback and close the sheet when the server
 * answers.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.core.widget.NestedScrollView;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.personnel.manualSettle.VmManualSettleConfirmModel;
import com.prilero.app.lib.dto.personnel.manualSettle.VmManualSettleInfo;
import com.prilero.app.lib.dto.personnel.manualSettle.VmManualSettleList;
import com.prilero.app.lib.dto.personnel.manualSettle.VmManualSettleModel;
import com.prilero.app.lib.dto.student.manualSettle.VmBank;
import com.prilero.app.lib.dto.student.manualSettle.VmSettleType;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.enums.SettleActionTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.utilities.Utils;

public class IBSManualSettleDetails implements ICallbackResult {


    BottomSheetService bottomSheet;
    ICallbackResult callback;
    VmManualSettleList item;
    HttpHandlerService http;
    TextViewLm rejectionReason, terms, registeredUser, description, bankName, date, putDate, time, putTime, paidPrice, typePaidPrice, settleType, mobileNumber, namePay, trackingNumber;
    ImageView image;
    EditTextLM putTrackingNumber, putPaidPrice;
    NestedScrollView scrollView;
    Context context;
    /**
     * Body for the status change request. term_id comes from the term spinner, status from
     * whichever of the two status buttons is tapped, and the ids from the list item.
     */
    VmManualSettleConfirmModel confirmModel;
    VmManualSettleInfo settleInfo;
    /**
     * Body for the update request. setData seeds it from the fetched record, then the edit
     * listeners overwrite single fields.
     */
    VmManualSettleModel model;
    ButtonLm saveChange, registrationConfirmation, disapproval;
    TextViewIcon titleText;
    LinearLayout termLayout;
    Spinner putTermsSpinner, putBankSpinner, settleTypeSpinner;
    /**
     * Decides both which views initViews shows and which fields setData fills.
     */
    SettleActionTypes action;
    DateService datePicker;
    public TimePickerDialog timePicker;

    /**
     * Only stores its arguments. No view work happens here, because the sheet's custom view is
     * read later, in onResult.
     */
    public IBSManualSettleDetails(BottomSheetService bs, VmManualSettleList item, SettleActionTypes action, Context context, HttpHandlerService http, ICallbackResult callback) {
        this.bottomSheet = bs;
        this.callback = callback;
        this.item = item;
        this.action = action;
        this.context = context;
        this.http = http;
    }

    @Override
    public void onResult(Boolean isOk, Object data) {
        View view = bottomSheet.getCustomView();
        registrationConfirmation = view.findViewById(R.id.registrationConfirmation);
        disapproval = view.findViewById(R.id.disapproval);
        titleText = view.findViewById(R.id.titleText);
        rejectionReason = view.findViewById(R.id.rejectionReason);
        terms = view.findViewById(R.id.terms);
        registeredUser = view.findViewById(R.id.registeredUser);
        description = view.findViewById(R.id.description);
        bankName = view.findViewById(R.id.bankName);
        date = view.findViewById(R.id.date);
        time = view.findViewById(R.id.time);
        paidPrice = view.findViewById(R.id.paidPrice);
        settleType = view.findViewById(R.id.settleType);
        mobileNumber = view.findViewById(R.id.mobileNumber);
        namePay = view.findViewById(R.id.namePay);
        putDate = view.findViewById(R.id.putDate);
        putTime = view.findViewById(R.id.putTime);
        putPaidPrice = view.findViewById(R.id.putPaidPrice);
        putTermsSpinner = view.findViewById(R.id.putTermsSpinner);
        putBankSpinner = view.findViewById(R.id.putBankSpinner);
        settleTypeSpinner = view.findViewById(R.id.settleTypeSpinner);
        termLayout = view.findViewById(R.id.termLayout);
        image = view.findViewById(R.id.image);
        scrollView = view.findViewById(R.id.scrollView);
        putTrackingNumber = view.findViewById(R.id.putTrackingNumber);
        trackingNumber = view.findViewById(R.id.trackingNumber);
        saveChange = view.findViewById(R.id.saveChange);
        typePaidPrice = view.findViewById(R.id.typePaidPrice);

        PublicService.setClipPadding(scrollView, 0, PublicService.getDimen(R.dimen.general_size_40dp).intValue());
        model = new VmManualSettleModel();
        confirmModel = new VmManualSettleConfirmModel();
        datePicker = new DateService(bottomSheet.requireActivity());
        initViews();
        // Views are set up before the fetch and listeners are attached after it starts. Any
        // listener that reads settleInfo before the response arrives sees null, so the date
        // picker does nothing until then.
        loadData();
        listeners();
    }

    private void initViews() {
        // Only the four listed actions change visibility; any other value keeps the layout's
        // defaults. Only Edit shows the input fields and the save button. Review and Rejected show
        // the term layout. Confirm shows the reject button and hides the approve button.
        switch (action) {
            case Edit:
                termLayout.setVisibility(View.GONE);
                saveChange.setVisibility(View.VISIBLE);
                disapproval.setVisibility(View.GONE);
                registrationConfirmation.setVisibility(View.GONE);
                titleText.setText(context.getString(R.string.deposit_slip_edit));
                putTermsSpinner.setVisibility(View.VISIBLE);
                putDate.setVisibility(View.VISIBLE);
                putTime.setVisibility(View.VISIBLE);
                putTrackingNumber.setVisibility(View.VISIBLE);
                putPaidPrice.setVisibility(View.VISIBLE);
                putBankSpinner.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
                typePaidPrice.setVisibility(View.VISIBLE);
                settleTypeSpinner.setVisibility(View.VISIBLE);
                break;
            case Review:
                saveChange.setVisibility(View.GONE);
                termLayout.setVisibility(View.VISIBLE);
                putTermsSpinner.setVisibility(View.VISIBLE);
                break;
            case Confirm:
                saveChange.setVisibility(View.GONE);
                disapproval.setVisibility(View.VISIBLE);
                registrationConfirmation.setVisibility(View.GONE);
                break;
            case Rejected:
                termLayout.setVisibility(View.VISIBLE);
                saveChange.setVisibility(View.GONE);
                disapproval.setVisibility(View.GONE);
                rejectionReason.setVisibility(View.VISIBLE);
                putTermsSpinner.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void loadData() {
        // The list item's id and branch select the record. A failed request is ignored, so the
        // labels stay empty and settleInfo stays null.
        http.get("api/ins/manual/settle/info?id=" + item.id + "&branchId=" + item.branch_id, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                // The reply can arrive after the sheet has gone away; returning here keeps setData
                // from touching views that are no longer shown.
                if (!PublicService.isActivityValid(bottomSheet))
                    return;
                settleInfo = PublicHelpers.fromJson(json, VmManualSettleInfo.class);
                setData();
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    private void setData() {
        Utils.loadPicWithoutOverride(settleInfo.model.file_url, image, null);
        PublicService.boldKeyValue(namePay, settleInfo.model.payer_name, context.getString(R.string.payer_name));
        PublicService.boldKeyValue(mobileNumber, settleInfo.model.payer_mobile, context.getString(R.string.mobile));
        PublicService.boldKeyValue(description, settleInfo.model.description, context.getString(R.string.descriptions));
        // The confirmer and the rejection reason may be missing, so a null is replaced by an empty
        // value before it reaches the label.
        PublicService.boldKeyValue(registeredUser, (settleInfo.model.confirmer_user != null ? settleInfo.model.confirmer_user : ""), context.getString(R.string.confirmer_user));
        PublicService.boldKeyValue(rejectionReason, (settleInfo.model.rejection_reason != null ? settleInfo.model.rejection_reason : ""), context.getString(R.string.rejection_reason));
        // The term spinner is filled for every action, before the fields that depend on the
        // action.
        setTermSpinner();
        switch (action) {
            case Edit:
                // Edit mode fills the editable fields and the bank and type spinners. It leaves
                // the read-only labels, which the other three actions fill instead.
                putPaidPrice.setText(PublicService.numberFormatter(settleInfo.model.paid_price.longValue()));
                putDate.setText(settleInfo.model.date);
                putTime.setText(settleInfo.model.time);
                putTrackingNumber.setText(settleInfo.model.ref_id);
                setSettleTypeSpinner();
                setBankSpinner();
                break;
            case Review:
            case Confirm:
            case Rejected:
                PublicService.boldKeyValue(paidPrice, PublicService.numberFormatter(settleInfo.model.paid_price.longValue()) + context.getString(R.string.rial), context.getString(R.string.deposit_amount));
                PublicService.boldKeyValue(settleType, settleInfo.model.settle_type, context.getString(R.string.deposit_type));
                PublicService.boldKeyValue(date, settleInfo.model.date_time, context.getString(R.string.date_time));
                PublicService.boldKeyValue(bankName, settleInfo.model.bank_name, context.getString(R.string.deposit_to));
                PublicService.boldKeyValue(trackingNumber, settleInfo.model.ref_id, context.getString(R.string.tracking_number));
                // Shows the text of the term whose value, parsed as an int, equals term_id. If
                // nothing matches, the label stays unset, and a non-numeric value makes parseInt
                // throw NumberFormatException.
                for (VmSelectedList term : settleInfo.all_terms) {
                    if (settleInfo.term_id.equals(Integer.parseInt(term.value))) {
                        PublicService.boldKeyValue(terms, term.text, context.getString(R.string.sindh_semester));
                        break;
                    }
                }
                break;
        }

        // Seeds the update body from the fetched record, so fields the user never touches are sent
        // back unchanged. settle_type takes settle_type_value, not the display text shown in the
        // label above.
        model.branch_id = settleInfo.model.branch_id;
        model.id = settleInfo.model.id;
        model.ref_id = settleInfo.model.ref_id;
        model.settle_type = settleInfo.model.settle_type_value;
        model.date = settleInfo.model.date;
        model.time = settleInfo.model.time;
        model.paid_price = settleInfo.model.paid_price;
        model.bank_id = settleInfo.model.bank_id;
    }

    private void listeners() {
        putTime.setOnClickListener(v-> {
            // A new dialog is built on each tap. It always opens at 0:00 in 24-hour mode rather
            // than at the stored time.
            timePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Hour and minute are joined without padding, so picking 9:05 gives the text
                    // "9:5".
                    String timeText = hourOfDay+":"+minute;
                    putTime.setText(timeText);
                    model.time = timeText;
                }
            }, 0, 0, true);
            timePicker.show();
        });

        // The picker starts from the record's date and returns the chosen date as a String. That
        // value goes both to the field and to the update body.
        putDate.setOnClickListener(new DebounceClickListenerHelpers(v-> {
            if (settleInfo == null)
                return;
            datePicker.getDate(settleInfo.model.date, new ICallbackResult() {
                @Override
                public void onResult(Boolean isOk, Object data) {
                    String date = (String) data;
                    putDate.setText(date);
                    model.date = date;
                }
            });
        }));

        putPaidPrice.addTextChangedListener(new TextWatcher() {
            private boolean isEditing = false; // برای جلوگیری از حلقه بی‌نهایت

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // جلوگیری از حلقه بی‌نهایت
                if (isEditing) return;

                isEditing = true;

                // ۱. پاکسازی ورودی: تبدیل اعداد به انگلیسی و حذف کاراکترهای غیرعددی
                String rawInput = s.toString();
                String digitsOnly = PublicService.sanitizeNumber(PublicService.normalizeDigits(rawInput,true));

                // ۲. مدیریت ورودی خالی
                if (digitsOnly.isEmpty()) {
                    // Clearing the field sets the price to zero and leaves the empty text in
                    // place.
                    model.paid_price = 0L;
                    isEditing = false;
                    return;
                }

                // ۴. فرمت‌سازی عدد با کاما (بزرگ‌بندی سه‌رقم سه‌رقم)
                String formattedNumber = PublicService.numberFormatter(Double.parseDouble(digitsOnly));

                // ۵. تنظیم متن جدید در EditText (فقط اگر متن با متن قبلی فرق داشته باشه)
                try {
                    // Only rewrites the field when formatting changed the text. A value that
                    // already matches its formatted form keeps its text and cursor untouched.
                    if (!formattedNumber.equals(digitsOnly)) {
                        // This setText fires the watcher again. The isEditing flag makes that
                        // nested call return at once, and the finally block clears the flag only
                        // after the outer pass ends.
                        putPaidPrice.setText(formattedNumber);

                        // ۶. مدیریت موقعیت کرسر (مکان‌نما)
                        // کرسر رو در انتهای متن جدید قرار می‌دیم
                        android.text.Editable editableText = putPaidPrice.getText();

                        // بررسی خطای احتمالی IndexOutOfBounds
                        int length = editableText != null ? editableText.length() : 0;
                        // Keeps the caret at the end of the new text and never past the field's
                        // real length, so setSelection gets a valid index.
                        int cursorPosition = Math.max(0, Math.min(formattedNumber.length(), length));
                        putPaidPrice.setSelection(cursorPosition);
                    }

                    // ۷. ذخیره مقدار عددی انگلیسی در model
                    model.paid_price = Long.parseLong(digitsOnly);
                }
                catch (NumberFormatException e)
                {
                    // Long.parseLong fails on digit strings beyond the long range; a 20-digit
                    // entry, for example, exceeds the maximum of about 9.22e18. The price then
                    // falls back to zero while the field keeps its text.
                    model.paid_price = 0L;
                    e.printStackTrace();
                }finally {
                    // آزاد کردن قفل
                    isEditing = false;
                }
            }
        });


        putTrackingNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // An emptied field leaves ref_id at its last non-empty value, so clearing the
                // tracking number never sends an empty one.
                if (s.toString().isEmpty())
                    return;
                model.ref_id = s.toString();
            }
        });
        // Posts the whole update body. If the server reports failure, its message is shown, the
        // sheet closes and the callback gets false. A network failure does nothing and leaves the
        // sheet open.
        saveChange.setOnClickListener(new DebounceClickListenerHelpers(v-> {
            http.post("api/ins/manual/settle/update", model, new INetworkCallback() {
                @Override
                public void onSuccess(JsonElement json) {
                    if (!PublicService.isActivityValid(bottomSheet))
                        return;
                    VmCrudResult res = PublicHelpers.fromJson(json, VmCrudResult.class);
                    if (!res.succeed) {
                        ToastService.error(res.message, context);
                        bottomSheet.safeDismissDialog();
                        callback.onResult(false, null);
                        return;
                    }
                    ToastService.success(context.getString(R.string.success_operation), context);
                    callback.onResult(true, null);
                    bottomSheet.safeDismissDialog();
                }

                @Override
                public void onFailure(Throwable t) {
                }
            });
        }));

        disapproval.setOnClickListener(new DebounceClickListenerHelpers(v-> {
            // The reject button sends status 2 and the approve button sends status 1. Both carry
            // whichever term the term spinner last set.
            confirmModel.status = 2;
            changeStatus();
        }));

        registrationConfirmation.setOnClickListener(new DebounceClickListenerHelpers(v-> {
            confirmModel.status = 1;
            changeStatus();
        }));
    }

    private void changeStatus() {
        // The ids come from the list item passed in, not from the fetched record. A status change
        // can therefore be sent before the details reply arrives, but term_id is then still unset.
        confirmModel.branch_id = item.branch_id;
        confirmModel.id = item.id;
        confirmModel.student_id = item.user_id;

        http.post("api/ins/manual/settle/status/change", confirmModel, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                if (!PublicService.isActivityValid(bottomSheet))
                    return;
                VmCrudResult res = PublicHelpers.fromJson(json, VmCrudResult.class);
                if (!res.succeed) {
                    ToastService.error(res.message, context);
                    bottomSheet.safeDismissDialog();
                    callback.onResult(false, null);
                    return;
                }
                ToastService.success(context.getString(R.string.success_operation), context);
                callback.onResult(true, null);
                bottomSheet.safeDismissDialog();
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void setBankSpinner() {
        PublicSpinnerAdapter<VmBank> adapter = new PublicSpinnerAdapter<>(context, settleInfo.banks, R.layout.custom_spinner_item, (v, bank, position) -> {
            TextViewLm item = v.findViewById(R.id.spinner_item_text);
            item.setText(bank.bank_name);
        });
        putBankSpinner.setAdapter(adapter);

        // جلوگیری از تریگر شدن خودکار سلکشن در فرگمنت باز شده
        putBankSpinner.post(new Runnable() {
            @Override
            public void run() {
                putBankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        adapter.setSelectedPosition(position);
                        // Position indexes settleInfo.banks directly, which holds because the
                        // adapter was built from that same list.
                        model.bank_id = settleInfo.banks.get(position).id;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        });
    }

    private void setSettleTypeSpinner() {
        PublicSpinnerAdapter<VmSettleType> adapter = new PublicSpinnerAdapter<>(context, settleInfo.settle_types, R.layout.custom_spinner_item, (v, vmRegisterTerm, position) -> {
            TextViewLm item = v.findViewById(R.id.spinner_item_text);
            item.setText(vmRegisterTerm.text);
        });
        settleTypeSpinner.setAdapter(adapter);

        // جلوگیری از تریگر شدن خودکار سلکشن در فرگمنت باز شده
        settleTypeSpinner.post(new Runnable() {
            @Override
            public void run() {
                settleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        adapter.setSelectedPosition(position);
                        model.settle_type = settleInfo.settle_types.get(position).value;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        });
    }

    private void setTermSpinner() {
        // Set Term Spinner
        PublicSpinnerAdapter<VmSelectedList> adapter = new PublicSpinnerAdapter<>(context, settleInfo.all_terms, R.layout.custom_spinner_item, (v, vmRegisterTerm, position) -> {
            TextViewLm item = v.findViewById(R.id.spinner_item_text);
            item.setText(vmRegisterTerm.text);
        });
        putTermsSpinner.setAdapter(adapter);
        // جلوگیری از تریگر شدن خودکار سلکشن در فرگمنت باز شده
        putTermsSpinner.post(new Runnable() {
            @Override
            public void run() {
                putTermsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        adapter.setSelectedPosition(position);
                        // Term choices go only to confirmModel. The update body posted by the save
                        // button never carries a term.
                        confirmModel.term_id = settleInfo.all_terms.get(position).value;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        });

        // Preselects the first term flagged as selected and copies its value into confirmModel, so
        // a status change sends that term even if the user never opens the spinner. If no term is
        // flagged, term_id stays unset.
        for (int i = 0; i < settleInfo.all_terms.size(); i++) {
            if (settleInfo.all_terms.get(i).selected) {
                putTermsSpinner.setSelection(i);
                confirmModel.term_id = settleInfo.all_terms.get(i).value;
                break;
            }
        }
    }
}
