/*
 * Second step of a manual settlement flow, collecting payer name, mobile, price, tracking code,
 * date, time and description into the hosting ManualSettleActivity's shared sendingData object.
 * onCreateView reads the activity's settleManual, sendingData and settlePrice, then runs
 * initViews, fillData and listeners in that order. Most fields write into sendingData on every
 * edit, the date is written when the picker returns, and the time is read only when the step is
 * left. The activity's nextStep button checks the required fields and, for non-student members, a
 * minimum price of 5000000 before it advances the activity's step counter.
 */
package com.prilero.app.fragments.manualSettle;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prilero.app.R;
import com.prilero.app.activities.student.manualSettle.ManualSettleActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ClockCustom;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmEditTextLabel;
import com.prilero.app.lib.dto.student.manualSettle.VmSettleManual;
import com.prilero.app.lib.dto.student.manualSettle.VmSettleRequestPaid;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.ITextChanged;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

public class ManualSettleStepTowFragment extends Fragment {

    View view;
    DateService datePicker;
    EditTextLabelCustom price, payerName, mobile, trackingCode;
    TextViewLm dateView;
    ClockCustom time;
    VmSettleRequestPaid sendingData;
    VmSettleManual settleManual;
    EditTextLM description;
    /**
     * Last chosen date string, passed back to the date picker as its starting value and kept in
     * step with sendingData.date.
     */
    String date;
    String hour;
    String minute;
    /**
     * Settlement amount given by the activity; for non-students a value above zero prefills the
     * price and locks it in initViews.
     */
    Long settlePrice;

    public ManualSettleStepTowFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast to ManualSettleActivity here and in every listener means this fragment works
        // only inside that activity; any other host throws ClassCastException.
        view = inflater.inflate(R.layout.fragment_manual_settle_step_tow, container, false);
        ManualSettleActivity activity = (ManualSettleActivity) requireActivity();
        datePicker = new DateService(activity);
        settleManual = activity.settleManual;
        sendingData = activity.sendingData;
        settlePrice = activity.settlePrice;

        // initViews must run first because fillData and listeners use the view fields it looks up.
        this.initViews();
        this.fillData();
        this.listeners();

        return view;

    }

    private void listeners() {
        this.dateViewListeners();
        // Each change, including clearing the field, is written straight into the activity's
        // current sendingData.
        payerName.setOnTextChanged(new ITextChanged() {
            @Override
            public void onTextChanged(String value) {
               ManualSettleActivity activity = (ManualSettleActivity) requireActivity();
               activity.sendingData.payer_name = value;
            }
        });

        mobile.setOnTextChanged(new ITextChanged() {
            @Override
            public void onTextChanged(String value) {
                ManualSettleActivity activity = (ManualSettleActivity) requireActivity();
                activity.sendingData.payer_mobile = value;
            }
        });


        price.setOnTextChanged(new ITextChanged() {
            @Override
            public void onTextChanged(String value) {
                // Empty text returns before parsing, so clearing the field leaves the last stored
                // paid_price in sendingData; the next-button check catches the empty field
                // instead.
                if(value.isEmpty())
                    return;

                value = PublicService.normalizeDigits(value , true);
                value = PublicService.sanitizeNumber(value);
                long val = Long.parseLong(value);

                // For non-students a value below 5000000 only shows the limit warning and leaves
                // paid_price unchanged, so typing 4999999 keeps the earlier amount while 5000000
                // is stored. Students store any parsed value.
                if(HotValues.memberType != InsMemberTypes.Student){
                    // non-students must pay at least the minimum amount
                    if(val < 5000000)
                    {
                        price.showWarningLimited(true);
                        return;
                    }else{
                        price.showWarningLimited(false);
                        ManualSettleActivity activity = (ManualSettleActivity) requireActivity();
                        activity.sendingData.paid_price = val;
                    }
                    return;
                }

                ManualSettleActivity activity = (ManualSettleActivity) requireActivity();
                activity.sendingData.paid_price = val;

            }
        });

        // The tracking code is stored as ref_id.
        trackingCode.setOnTextChanged(new ITextChanged() {
            @Override
            public void onTextChanged(String value) {

                ManualSettleActivity activity = (ManualSettleActivity) requireActivity();
                activity.sendingData.ref_id = value;
            }
        });

        // Description uses a plain TextWatcher and copies the whole text into sendingData on every
        // change.
        description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ManualSettleActivity activity = (ManualSettleActivity) requireActivity();
                activity.sendingData.description = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // The button belongs to the activity and is shared across steps; this listener validates
        // only when step is 2 and otherwise just advances.
        ManualSettleActivity activity = (ManualSettleActivity) requireActivity();
        activity.nextStep.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            ManualSettleActivity settleActivity = (ManualSettleActivity) requireActivity();
            if(settleActivity.step == 2 ){
                // If any one of the four fields is empty, all four show their warning, not only
                // the empty ones.
                if(payerName.getInputText().isEmpty() || mobile.getInputText().isEmpty() || price.getInputText().isEmpty() || trackingCode.getInputText().isEmpty() ){
                    payerName.showWarning(true);
                    mobile.showWarning(true);
                    price.showWarning(true);
                    trackingCode.showWarning(true);
                    ToastService.error(getString(R.string.required_fields_must_be_filled) ,  settleActivity.getApplicationContext());
                    return;
                }


                // The minimum is checked again because the price listener only refuses to store a
                // low value. For example, typing 100 leaves the field showing 100 while paid_price
                // still holds an earlier amount, and this check stops the step.
                String val = price.getInputText();
                if(!val.isEmpty()){
                    val = PublicService.normalizeDigits(val , true);
                    val = PublicService.sanitizeNumber(val);
                    if(HotValues.memberType != InsMemberTypes.Student) {
                        long value = Long.parseLong(val);
                        if (value < 5000000) {
                            ToastService.error(getString(R.string.minimum_manual_settle_peronnel_amount), settleActivity.getApplicationContext());
                            return;
                        }
                    }
                }

                // The clock has no change listener, so the time it shows is taken as the step is
                // left.
                settleActivity.sendingData.time = time.getTime();
            }
            // Reached only after validation passes, or at once on any step other than 2.
            settleActivity.step ++;
            settleActivity.navigateToStep();
        }));
    }

    private void dateViewListeners() {
        dateView.setOnClickListener(new DebounceClickListenerHelpers(v -> {

                // The status flag from the picker is ignored; the result is cast to String and
                // written to the label, the date field and sendingData.date.
                datePicker.getDate(date, new ICallbackResult() {
                    @Override
                    public void onResult(Boolean status, Object result) {
                        // This local shadows the field, so the field is set through the qualified
                        // ManualSettleStepTowFragment.this.date.
                        String date = (String) result;
                        dateView.setText(date);
                        ManualSettleStepTowFragment.this.date = date;
                        ManualSettleActivity activity = (ManualSettleActivity) requireActivity();
                        activity.sendingData.date = ManualSettleStepTowFragment.this.date;

                    }
                });
        }));
    }

    private void fillData() {
        // With no settleManual nothing is prefilled, and sendingData keeps whatever the activity
        // already holds.
        if(settleManual == null)
            return;

        payerName.setInputText(settleManual.stude_name);
        mobile.setInputText(settleManual.stude_mobile);

        dateView.setText(settleManual.date);
        date = settleManual.date;

        // Prefilled values go into sendingData as well as the views, so they count even if the
        // user never edits these fields.
        sendingData.payer_name = settleManual.stude_name;
        sendingData.payer_mobile = settleManual.stude_mobile;
        sendingData.date = settleManual.date;
        sendingData.time = settleManual.time;
        ManualSettleActivity activity = (ManualSettleActivity) requireActivity();
        // Assigns the fragment's reference back to the activity, the same object read from
        // activity.sendingData in onCreateView.
        activity.sendingData = sendingData;

        // Sets the clock from the same value stored in sendingData.time; leaving the step
        // overwrites that with whatever the clock then shows.
        time.setTime(settleManual.time);
    }


    private void initViews() {
        price = view.findViewById(R.id.manual_settle_step2_price);
        payerName = view.findViewById(R.id.manual_settle_step2_payer_name);
        mobile = view.findViewById(R.id.manual_settle_step2_mobile);
        trackingCode = view.findViewById(R.id.manual_settle_step2_tracking_code);
        dateView = view.findViewById(R.id.manual_settle_step2_date);
        time = view.findViewById(R.id.manual_settle_step2_time);
        description = view.findViewById(R.id.custom_view_edit_text_step2_description);

        ManualSettleActivity activity = (ManualSettleActivity) requireActivity();
       PublicService.enableScrollForEditText(description);
       VmEditTextLabel data = new VmEditTextLabel();
        data.is_required_field = true;
        data.is_price_translate = true;
        data.inputType = InputType.TYPE_CLASS_NUMBER;
        data.hint_input = R.string.please_enter_the_price;
        data.title_text = R.string.price_rial;
        data.title_icon_id = R.drawable.icon_card_check;
        price.setViewModel(data);
        // Non-students see the minimum-amount warning from the start. When settlePrice is above
        // zero, the price is prefilled, stored with the activity's transactionId, and the input is
        // disabled so the amount can't be changed.
        if(HotValues.memberType != InsMemberTypes.Student) {
            price.setWarningText(getString(R.string.minimum_manual_settle_peronnel_amount));
            price.showWarning(true);
           if(settlePrice > 0){
               price.setWarningText(getString(R.string.minimum_manual_settle_peronnel_amount));
               price.showWarning(true);
               price.setInputText(String.valueOf(settlePrice));
               activity.sendingData.paid_price = settlePrice;
               activity.sendingData.transaction_id = activity.transactionId;
               price.getInput().setETEnabled(false);
           }
        }

        // A new view model is made for each field, so no two views share one instance.
        data = new VmEditTextLabel();
        data.is_required_field = true;
        data.hint_input = R.string.please_enter_the_payer_name;
        data.title_text = R.string.payer_name;
        data.title_icon_id = R.drawable.icon_user_payer_primary;
        payerName.setViewModel(data);

        data = new VmEditTextLabel();
        data.is_required_field = true;
        data.hint_input = R.string.please_enter_the_mobile_number;
        data.title_text = R.string.mobile;
        data.title_icon_id = R.drawable.icon_mobile_primary;
        data.inputType = InputType.TYPE_CLASS_NUMBER;
        mobile.setViewModel(data);

        data = new VmEditTextLabel();
        data.is_required_field = true;
        data.hint_input = R.string.please_enter_the_tracking_code;
        data.title_text = R.string.tracking_code;
        data.title_icon_id = R.drawable.icon_barcode_primary;
        data.inputType = InputType.TYPE_CLASS_NUMBER;
        trackingCode.setViewModel(data);
    }

}
