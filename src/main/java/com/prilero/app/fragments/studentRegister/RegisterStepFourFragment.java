/*
 * Runs the discount and invoice step of a student registration: it inflates the layout, binds the
 * views, fills in the base discounts, credit balance and optional note, and then staggers fade and
 * scale animations over them. A code typed by the user is sent by HTTP GET through the host's
 * IActivityObjectProvider. The parsed reply goes into RegisterService.discountInfo, is checked for
 * access, is displayed, and then the invoice is recalculated. All invoice figures come from the
 * static state that RegisterService.calcTotalPrice fills, so discountInfo and isShowDiscountInfo
 * must be set before each recalculation. The host activity must be a StudentRegister, because
 * several handlers cast to it.
 */
package com.prilero.app.fragments.studentRegister;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.student.register.StudentRegister;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.student.register.VmDiscountSelectList;
import com.prilero.app.lib.dto.student.register.VmInfoDiscountCode;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.RegisterService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.List;

public class RegisterStepFourFragment extends Fragment {
    TextViewIcon title;
    LinearLayout discountCodeLayout;
    ConstraintLayout discountLayout;
    ConstraintLayout invoiceLayout;
    EditTextLM discountCode;
    ButtonLm codeReview;
    ButtonLm codeCancel;
    ButtonLm showDetails;
    LottieAnimationView loadingView;
    TextViewLm discountCodeTitle;
    TextViewLm baseDiscount;
    TextViewLm usableInLevel;
    TextViewLm usableInHolding;
    TextViewIcon credit;
    TextViewLm percentPayable;
    TextViewLm totalPriceClassesText;
    TextViewLm totalDiscountText;
    TextViewLm totalTaxText;
    TextViewLm payablePriceText;
    TextViewLm payablePriceWithCreditorText;
    View view;
    /**
     * Set to true in initBillingPart only when the user has a positive balance and credit applies
     * to online registration. Nothing in this class sets it back to false, so it stays true for
     * this fragment instance once set. It decides whether initBillingComponent shows the
     * payable-with-credit row.
     */
    boolean isAffectCreditor = false;
    /**
     * Assigned only when the attached context implements the interface, and cleared in onDetach.
     * checkDiscountCode uses it for the HTTP request.
     */
    private IActivityObjectProvider provider;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        provider = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the invoice on every resume once the view exists, passing false, which resets
        // RegisterService.isShowDiscountInfo even if a code is already applied.
        if (isVisible() && view != null) {
            view.requestLayout();
            initBillingComponent(false, requireContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        view = inflater.inflate(R.layout.fragment_register_step_four, container, false);
        // initView must run before listeners, because listeners uses the view fields that
        // definePublicViews binds.
        initView();
        listeners();
        return view;
    }

    private void initView() {
        // Must come first, since every later init step reads the fields bound here.
        definePublicViews();
        initDiscountPart();
        initBillingPart();
        initNotePart();
        // The containers start fading in at 1000 ms and the inner views start scaling in at 2000
        // ms, so the details appear after their frames are visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimationService.fadeInViewsSequentially(200L,
                        title, discountCodeLayout,
                        discountLayout, invoiceLayout);
            }
        }, 1000);
        discountLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimationService.scaleInViewsSequentially(100L, true,
                        discountCode, codeReview, discountCodeTitle,
                        baseDiscount, usableInLevel, usableInHolding, showDetails);
            }
        }, 2000);
    }

    private void listeners() {
        // Switches the host activity to step index 3 and navigates there, then flags
        // RegisterService so that discount info is shown.
        showDetails.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            ((StudentRegister) requireActivity()).step = 3;
            ((StudentRegister) requireActivity()).navigateToStep();
            ((StudentRegister) requireActivity()).changeSaveButtonText(true);
            RegisterService.isShowDiscountInfo = true;
        }));
        codeReview.setOnClickListener(new DebounceClickListenerHelpers(v -> checkDiscountCode()));
        codeCancel.setOnClickListener(new DebounceClickListenerHelpers(v -> cancelDiscountCode()));
        discountCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void checkDiscountCode() {
        // An empty field sends no request and leaves the buttons as they are.
        if (discountCode.getText().toString().isEmpty())
            return;
        // Hides the review and cancel buttons and shows the spinner until the reply comes back.
        loading(true);

        String group = PublicHelpers.encode("1", false);
        // Uri.encode escapes the typed code, so characters such as '&', '=' or spaces cannot break
        // the query string.
        provider.getHttp().get("api/student/register/discount/code?discountCode="
                + Uri.encode(discountCode.getText().toString()) + "&group=" + group, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                Activity activity = getActivity();
                // The reply can arrive after the activity is gone, so the views are touched only
                // while it is still valid.
                if (!PublicService.isActivityValid(activity))
                    return;
                RegisterService.discountInfo = PublicHelpers.fromJson(result, VmInfoDiscountCode.class);

                // A null parse result is treated as an unknown code: the field is cleared and the
                // review button comes back.
                if (RegisterService.discountInfo != null) {
                    setDiscountInfo();
                    // Passes true so the discount details are flagged for display before the
                    // totals are recalculated. The flag is set whether or not setDiscountInfo
                    // accepted the code.
                    initBillingComponent(true, activity.getApplicationContext());
                } else
                    resetDiscountViews();
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(getActivity()))
                    return;
                resetDiscountViews();
            }
        });
    }

    /**
     * Hides the spinner and shows the review button again, but leaves codeCancel alone;
     * cancelDiscountCode hides it separately. The field is cleared only when it is non-empty,
     * which avoids a text change on an already-empty field.
     */
    private void resetDiscountViews() {
        loadingView.setVisibility(View.GONE);
        codeReview.setVisibility(View.VISIBLE);
        if (!discountCode.getText().toString().isEmpty())
            discountCode.setText("");
    }

    private void setDiscountInfo() {
        Context context = getContext();
        if (!PublicService.isActivityValid(context))
            return;

        // When access to this discount value is denied, discountInfo is cleared, so the
        // recalculation that onSuccess runs next works without a discount.
        if (!PublicService.isAccessDiscountCode(RegisterService.discountInfo.value, context)) {
            RegisterService.discountInfo = null;
            resetDiscountViews();
            return;
        }
        // Stores the accepted code in the registration model, then locks the field so the code
        // cannot be edited while it is applied.
        RegisterService.model.discount_code = discountCode.getText().toString();
        disableEditText(discountCode, true);
        ToastService.success(getString(R.string.discount_was_registered), context);
        // Shows the cancel button and hides the spinner; the review button stays hidden because
        // loading hides it in both modes.
        loading(false);

        // For a percent discount of 15 this gives "15 %". Otherwise a value of 250000 is cut to an
        // int, number-formatted, and followed by a space and the rial string.
        String value = RegisterService.discountInfo.is_percent == true
                ? RegisterService.discountInfo.value + " %" :
                PublicService.numberFormatter(RegisterService.discountInfo.value.intValue()) + " " + getString(R.string.rial);
        PublicService.boldKeyValue(discountCodeTitle, RegisterService.discountInfo.title + " - "
                + value, getString(R.string.discount_code));

        String allLevelString = getString(R.string.all_level);
        // An empty selected_levels list shows the all-levels text. Levels "A" and "B" become "A،
        // B" through joinStringsWithComma.
        String spanRequiredForDynamicString = !RegisterService.discountInfo.selected_levels.isEmpty() ?
                joinStringsWithComma(RegisterService.discountInfo.selected_levels) : allLevelString;
        // The leading newline puts the list on its own line below the bold key.
        PublicService.boldKeyValue(usableInLevel, "\n" + spanRequiredForDynamicString,
                getString(R.string.usable_in_level));

        String allHoldingTypeString = getString(R.string.all_holding_type);
        spanRequiredForDynamicString = !RegisterService.discountInfo.usable_in_holding_types.isEmpty()
                ? joinStringsWithComma(RegisterService.discountInfo.usable_in_holding_types) :
                allHoldingTypeString;
        PublicService.boldKeyValue(usableInHolding, "\n" + spanRequiredForDynamicString,
                getString(R.string.usable_in_holding));
    }

    /**
     * The order matters: the views are reset and the default discount texts restored, then
     * discountInfo is nulled before initBillingComponent so the totals come out without the code,
     * and only then is the field unlocked for a new entry.
     */
    private void cancelDiscountCode() {
        RegisterStepFourFragment.this.resetDiscountViews();
        codeCancel.setVisibility(View.GONE);
        defaultDiscountInit();
        RegisterService.discountInfo = null;
        initBillingComponent(false, requireContext());
        disableEditText(discountCode, false);
    }

    /*<***** Private Methods *****>*/
    private void definePublicViews() {
        title = view.findViewById(R.id.register_step4_discount_code_text);
        discountLayout = view.findViewById(R.id.register_step4_discount_details_layout);
        discountCodeLayout = view.findViewById(R.id.register_step4_discount_code_layout);
        invoiceLayout = view.findViewById(R.id.register_step4_invoice_layout);
        discountCode = view.findViewById(R.id.register_step4_discount_code);
        codeReview = view.findViewById(R.id.register_step4_discount_code_review);
        codeCancel = view.findViewById(R.id.register_step4_discount_code_cancel);
        showDetails = view.findViewById(R.id.register_step4_show_details);
        loadingView = view.findViewById(R.id.register_step4_discount_code_loading);
        discountCodeTitle = view.findViewById(R.id.register_step4_discount_code_title);
        baseDiscount = view.findViewById(R.id.register_step4_base_discount);
        usableInLevel = view.findViewById(R.id.register_step4_usable_in_level);
        usableInHolding = view.findViewById(R.id.register_step4_usable_in_holding);
        credit = view.findViewById(R.id.register_step4_balance_layout);
        percentPayable = view.findViewById(R.id.register_step4_invoice_percent_payable);
        totalPriceClassesText = view.findViewById(R.id.register_step4_invoice_total_price_classes);
        totalDiscountText = view.findViewById(R.id.register_step4_invoice_total_discount);
        totalTaxText = view.findViewById(R.id.register_step4_invoice_total_tax);
        payablePriceText = view.findViewById(R.id.register_step4_invoice_payable_price);
        payablePriceWithCreditorText = view.findViewById(R.id.register_step4_invoice_payable_with_creditor);
    }

    /**
     * Shows the note only when regInfo is present and the registration forces buying a product;
     * otherwise the note layout is hidden, or left untouched when regInfo is null.
     */
    private void initNotePart() {
        StudentRegister activity = (StudentRegister) requireActivity();
        if (!PublicService.isActivityValid(activity) || RegisterService.regInfo == null)
            return;
        ConstraintLayout noteLayout = view.findViewById(R.id.register_step4_note_layout);
        if (!RegisterService.regInfo.is_forced_buying_product) {
            noteLayout.setVisibility(View.GONE);
            return;
        }
        // Fades the note in one second later through the activity's delayed UI post.
        activity.postUiDelayed(new Runnable() {
            @Override
            public void run() {
                AnimationService.fadeInViewsSequentially(200, noteLayout);
            }
        }, 1000);
        TextViewLm noteText = view.findViewById(R.id.register_step4_note_text);
        noteText.setText(getString(R.string.register_note_for_forced_product));
    }

    private void initBillingPart() {
        // Without regInfo or a user balance, the method returns before it sets credit visibility
        // or schedules the first invoice calculation.
        if (RegisterService.regInfo == null || RegisterService.regInfo.user_balance == null)
            return;
        StudentRegister activity = (StudentRegister) requireActivity();
        if (!PublicService.isActivityValid(activity))
            return;
        // The text is the balance label, a colon, the formatted balance, the rial string, a space
        // and the creditor string. Only the label-plus-colon prefix is passed for white coloring.
        if (RegisterService.regInfo.user_balance > 0 &&
                RegisterService.regInfo.credit_affect_online_reg) {
            isAffectCreditor = true;
            String colon = getString(R.string.colon);
            PublicService.setTextWithColor(credit,
                    getString(R.string.balance)
                            + colon
                            + PublicService.numberFormatter(RegisterService.regInfo.user_balance.longValue())
                            + getString(R.string.rial)
                            + " " + getString(R.string.creditor),
                    getString(R.string.balance) + colon,
                    Color.WHITE);
            credit.setVisibility(View.VISIBLE);
        } else
            credit.setVisibility(View.GONE);
        // The first invoice calculation runs 500 ms later with the activity's context.
        activity.postUiDelayed(new Runnable() {
            @Override
            public void run() {
                initBillingComponent(false, activity.context);
            }
        }, 500);
    }

    /**
     * Needs RegisterService.regInfo to be non-null, because it reads percentage_of_price after
     * calcTotalPrice has filled the static totals. The discount and tax go through
     * PublicHelpers.priceCorrection before formatting, while the class total and payable price are
     * formatted directly.
     */
    private void initBillingComponent(boolean shouldShowDiscountInfo, Context context) {
        RegisterService.isShowDiscountInfo = shouldShowDiscountInfo;
        RegisterService.calcTotalPrice(context);
        PublicService.boldKeyValue(percentPayable,
                RegisterService.regInfo.percentage_of_price + " %",
                getString(R.string.percent_payable));
        PublicService.boldKeyValue(totalPriceClassesText,
                PublicService.numberFormatter(RegisterService.totalPriceClasses.longValue())
                        + getString(R.string.rial),
                getString(R.string.total_price_classes));
        PublicService.boldKeyValue(totalDiscountText,
                PublicService.numberFormatter(PublicHelpers.priceCorrection(RegisterService.totalDiscount))
                        + getString(R.string.rial),
                getString(R.string.total_discount));
        PublicService.boldKeyValue(totalTaxText,
                PublicService.numberFormatter(PublicHelpers.priceCorrection(RegisterService.totalTax.longValue()))
                        + getString(R.string.rial),
                getString(R.string.total_tax));
        PublicService.boldKeyValue(payablePriceText,
                PublicService.numberFormatter(RegisterService.payablePrice.longValue())
                        + getString(R.string.rial),
                getString(R.string.payable));
        // When credit applies, payablePriceWithCreditor decides the save button text. Otherwise a
        // payable price above zero gives changeSaveButtonText(false), and zero or less gives true.
        if (isAffectCreditor) {
            payablePriceWithCreditorText.setVisibility(View.VISIBLE);
            PublicService.boldKeyValue(payablePriceWithCreditorText,
                    PublicService.numberFormatter(payablePriceWithCreditor())
                            + getString(R.string.rial),
                    getString(R.string.total_payable_with_creditor));
        } else {
            if (RegisterService.payablePrice > 0)
                ((StudentRegister) requireActivity()).changeSaveButtonText(false);
            else
                ((StudentRegister) requireActivity()).changeSaveButtonText(true);
        }
    }

    /**
     * Subtracts the payable price from the balance and, as a side effect, sets the save button
     * text. A balance of 300000 against 450000 payable gives -150000, so it returns 150000 and
     * calls changeSaveButtonText(false). A balance of 500000 gives 50000, so it returns 0 and
     * calls changeSaveButtonText(true).
     */
    private double payablePriceWithCreditor() {
        double payablePriceWithCredit =
                ((RegisterService.regInfo.user_balance) - RegisterService.payablePrice);

        if (payablePriceWithCredit >= 0) {
            ((StudentRegister) requireActivity()).changeSaveButtonText(true);
            return 0;
        } else {
            ((StudentRegister) requireActivity()).changeSaveButtonText(false);
            return -payablePriceWithCredit;
        }
    }

    private void initDiscountPart() {
        PublicService.setRippleEffect(codeReview);
        PublicService.setRippleEffect(showDetails);
        defaultDiscountInit();
    }

    /**
     * Resets the title, level and holding rows to their placeholders. The base discount row is
     * updated only when regInfo and all_discounts are both present.
     */
    private void defaultDiscountInit() {
        PublicService.boldKeyValue(usableInHolding, "-", getString(R.string.usable_in_holding));
        PublicService.boldKeyValue(usableInLevel, "-", getString(R.string.usable_in_level));
        PublicService.boldKeyValue(discountCodeTitle, getString(R.string.without_discount_code),
                getString(R.string.discount_code));
        if (RegisterService.regInfo == null || RegisterService.regInfo.all_discounts == null)
            return;
        if (RegisterService.regInfo.all_discounts.isEmpty())
            PublicService.boldKeyValue(baseDiscount, getString(R.string.has_not),
                    getString(R.string.base_discount));
        else {
            StringBuilder baseDiscountsStringBuilder = new StringBuilder();
            // Two discounts, "X" at 10 percent and "Y" at a fixed 50000, give "X (10 %) , Y
            // (50000" followed by the rial string and ")". Fixed values here are not
            // number-formatted.
            for (VmDiscountSelectList discount : RegisterService.regInfo.all_discounts) {
                if (baseDiscountsStringBuilder.length() > 0)
                    baseDiscountsStringBuilder.append(" , ");
                baseDiscountsStringBuilder.append(discount.text +
                        (discount.is_percent == true ? " (" + discount.value + " %)"
                                : " (" + discount.value + getString(R.string.rial) + ")"));
            }
            PublicService.boldKeyValue(baseDiscount, baseDiscountsStringBuilder.toString(),
                    getString(R.string.base_discount));
        }
    }

    /**
     * The review button is hidden in both modes. true shows the spinner and hides cancel; false
     * hides the spinner and shows cancel.
     */
    private void loading(boolean shouldLoading) {
        codeReview.setVisibility(View.GONE);
        codeCancel.setVisibility(shouldLoading == true ? View.GONE : View.VISIBLE);
        loadingView.setVisibility(shouldLoading == true ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins the item texts with an Arabic comma and a space; an empty list yields an empty string.
     */
    private String joinStringsWithComma(List<VmNumberSelectList> numberList) {
        StringBuilder spanStringBuilder = new StringBuilder();
        for (VmNumberSelectList str : numberList) {
            if (spanStringBuilder.length() > 0)
                spanStringBuilder.append("، ");
            spanStringBuilder.append(str.text);
        }
        return spanStringBuilder.toString();
    }

    /**
     * a method for disable and enable edit text
     *
     * @param editText    enter edit text to disable or enable
     * @param shouldThis boolean for disable or enable
     */
    private void disableEditText(EditTextLM editText, boolean shouldThis) {
        // setFocusable(false) also clears focusable-in-touch-mode, so the unlock path has to
        // restore it before making the field focusable again.
        if (!shouldThis)
            editText.setFocusableInTouchMode(true);
        editText.setFocusable(!shouldThis);
        // A locked field is gray; an editable one uses the theme's primary color.
        editText.setTextColor(shouldThis
                ? getResources().getColor(R.color.text_gray)
                : PrileroThemeUtils.primaryColor);
        editText.setCursorVisible(!shouldThis);
        editText.setEnabled(!shouldThis);
    }
    /*<***** End Private Methods *****>*/
}
