/*
 * Lets the user top up credit for a chosen branch by typing an amount and sending it to a payment
 * gateway. onCreate runs initView, then loadBranchData, then listeners. initView sets up the
 * toolbar, the price field and the branch carousel. The branch request fills the carousel from the
 * shared HotValues.branches, and selectedBranchId follows the selected item. The button checks the
 * typed amount and, if it passes, hands a JSON payload with the branch id and price to
 * GatewaySelector.
 */
package com.prilero.app.activities.student.payment;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.google.gson.Gson;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.common.GatewaySelector;
import com.prilero.app.databinding.ActivityCreditBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmEditTextLabel;
import com.prilero.app.lib.dto.common.payModel.VmIncreaseCreditPay;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.enums.PayTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.interfaces.common.ITextChanged;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;

public class CreditActivity extends BaseActivity
{
    ActivityCreditBinding binding;
    /**
     * Holds 0 until branches load. If the branch list comes back empty it stays 0, and that id is
     * what the payment request carries.
     */
    int selectedBranchId;
    CarouselCustom<VmSelectedList> branchList;

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first because it assigns branchList, which createBranchList uses once
        // the branch request returns.
        initView();
        loadBranchData();
        listeners();
    }
    private void listeners()
    {
        binding.creditBtn.setOnClickListener(new DebounceClickListenerHelpers(view ->
        {
            // The button does nothing until the value passes three checks: the field is not empty,
            // it is no longer than 15 characters after cleaning, and it is at least 100000.
            String price = binding.creditNewPrice.getInputText();
            if (!price.isEmpty())
            {
                price = PublicService.normalizeDigits(price, true);
                price = PublicService.sanitizeNumber(price);

                // longer values would not fit into a long
                if (price.length() > 15)
                {
                    // An overlong value is cleared from the field, so the user has to type it
                    // again.
                    binding.creditNewPrice.setInputText("");
                    ToastService.error(getString(R.string.not_valid_number), getApplicationContext());
                    return;
                }

                long priceValue = Long.parseLong(price);
                // Example: an input of 99999 shows the minimum-amount toast and no gateway is
                // opened, while 100000 goes on to the gateway.
                if (priceValue >= 100000)
                {
                    VmIncreaseCreditPay vmIncreaseCreditPay = new VmIncreaseCreditPay();
                    vmIncreaseCreditPay.branch_id = selectedBranchId;
                    vmIncreaseCreditPay.price = priceValue;
                    Gson json = new Gson();

                    // The pay type is sent as the enum's ordinal, so reordering PayTypes would
                    // change the number the gateway receives. The "credit" string goes along as a
                    // fixed tag.
                    GatewaySelector.start(this, new GatewayRequestParcelable(
                            selectedBranchId,
                            json.toJson(vmIncreaseCreditPay),
                            PayTypes.InsStudentIncreaseCredit.ordinal(),
                            "credit"
                    ));
                }
                else
                {
                    ToastService.error(getString(R.string.minimum_credit_amount),
                            getApplicationContext());
                }
            }
            else
            {
                // Empty input marks the field with a warning and shows an info toast. No payment
                // is started.
                binding.creditNewPrice.showWarning(true);
                ToastService.info(getString(R.string.please_enter_the_price),
                        getApplicationContext());

            }

        }));

        binding.creditNewPrice.setOnTextChanged(new ITextChanged() {
            @Override
            public void onTextChanged(String value) {
            }
        });
    }

    private void initView()
    {
        View toolbarView = findViewById(R.id.credit_toolbar);
        toolbarService = new ToolbarService(activity, toolbarView, 0, 0, "");

        PublicService.setClipPadding(
                binding.creditScrollView,
                PublicService.getDimen(R.dimen.general_size_20dp).intValue(),
                0);

        PublicService.setRippleEffect(binding.creditBtn);

        branchList = binding.creditBranchList;

        VmEditTextLabel vmEditTextLabel = new VmEditTextLabel();

        vmEditTextLabel.is_required_field = true;
        vmEditTextLabel.is_price_translate = true;
        vmEditTextLabel.inputType = InputType.TYPE_CLASS_NUMBER;
        vmEditTextLabel.hint_input = R.string.please_enter_the_price;
        vmEditTextLabel.title_text = R.string.price_rial;
        vmEditTextLabel.title_icon_id = R.drawable.icon_card_check;

        binding.creditNewPrice.setViewModel(vmEditTextLabel);
        binding.creditNewPrice.setOnTextChanged(new ITextChanged() {
            @Override
            public void onTextChanged(String value) {

                // Fires while the value has at most one character, such as the first digit typed
                // or the field cleared back down. It scrolls the form to its bottom and puts focus
                // back on the price field.
                if (value.length() <= 1)
                {
                    binding.creditScrollView.fullScroll(View.FOCUS_DOWN);
                    binding.creditNewPrice.requestFocus();
                }

            }
        });
    }

    private void loadBranchData()
    {
        // The callback ignores its status and data. createBranchList reads the shared
        // HotValues.branches instead.
        PublicService.getBranches(getApplicationContext(), http, (status, data) ->
                createBranchList());
    }

    private void createBranchList()
    {
        // The first branch is preselected. Branch values are parsed with Integer.parseInt, so a
        // value that is not numeric would throw NumberFormatException here.
        if (!HotValues.branches.isEmpty())
            selectedBranchId = Integer.parseInt(HotValues.branches.get(0).value);

        branchList.setItemList(HotValues.branches, (v, i, p) -> {
            TextViewLm tv = (TextViewLm) v.findViewById(R.id.text);
            tv.setText(i.text);
            tv.setTextSize(16);
            tv.setThemeAble(true);
        }, (status, data) ->
        {
            // The carousel reports the selected position as a boxed Object, which is cast back to
            // int and used to index the same shared branch list.
            final int position = (int) data;
            selectedBranchId = Integer.parseInt(HotValues.branches.get(position).value);
        });
    }
}
