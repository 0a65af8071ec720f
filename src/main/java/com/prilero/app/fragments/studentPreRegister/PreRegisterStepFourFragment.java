/*
 * Fourth pre-registration step: shows the invoice summary (payable percentage, total level prices,
 * total discount, payable price) and lets the student apply or cancel a discount code. A code is
 * sent as an HTTP GET through the host's IActivityObjectProvider. A successful response is stored
 * in PreRegisterService.discountInfo, checked with PublicService.isAccessDiscountCode, and then
 * the totals are recomputed by initBillingComponent. State shared with the other steps lives in
 * static fields of PreRegisterService (model, discountInfo, discountCode, isShowDiscountInfo and
 * the totals). The views must be bound in definePublicViews before any other helper touches them.
 */
package com.prilero.app.fragments.studentPreRegister;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.student.preRegister.StudentPreRegister;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.register.VmDiscountSelectList;
import com.prilero.app.lib.dto.student.register.VmInfoDiscountCode;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.PreRegisterService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

public class PreRegisterStepFourFragment extends Fragment {

    EditTextLM discountCode;
    ButtonLm codeReview;
    ButtonLm codeCancel;
    ButtonLm showDetails;
    LottieAnimationView loadingView;
    TextViewLm discountCodeTitle;
    TextViewLm baseDiscount;
    TextViewLm totalDiscountText;
    TextViewLm payablePriceText;
    TextViewLm totalPriceLevelsText;
    TextViewLm percentPayable;

    Activity activity = getActivity();

    /**
     * Set only when the hosting context implements IActivityObjectProvider; checkDiscountCode
     * reaches the network through its getHttp().
     */
    private IActivityObjectProvider provider;

    /**
     * Root layout inflated in onCreateView; every findViewById and the delayed requestLayout calls
     * go through it, so it must exist before any helper runs.
     */
    View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        // Drops the host reference once detached so a late callback cannot reach a dead activity
        // through it.
        provider = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when the fragment is shown and its view exists; passing false also resets
        // PreRegisterService.isShowDiscountInfo on every resume.
        if( isVisible() && view != null) {
            view.requestLayout();
            initBillingComponent(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pre_register_step_four, container, false);
        // initView binds the views and fills texts, and listeners attaches handlers to those
        // views, so this order is required.
        initView();
        listeners();
        return view;
    }

    private void initView() {
        definePublicViews();
        initDiscountPart();
        initBillingComponent(false);
    }

    private void listeners () {
        // show details [ discounts | total price | payable count ]
        showDetails.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            ((StudentPreRegister)requireActivity()).step = 3;
            ((StudentPreRegister)requireActivity()).navigateToStep();
            ((StudentPreRegister)requireActivity()).changeSaveButtonText(true);
            // Set after the host navigates; initBillingComponent overwrites this flag with its own
            // argument whenever this fragment recomputes.
            PreRegisterService.isShowDiscountInfo = true;
        }));

        // <<< LISTENERS : discount code >>>
        codeReview.setOnClickListener(new DebounceClickListenerHelpers(view -> checkDiscountCode()));

        // Cancel only appears after loading(false) has shown it, which happens once a code is
        // accepted.
        codeCancel.setOnClickListener(new DebounceClickListenerHelpers (view -> {
            cancelDiscountCode();
        }));
    }

    private void definePublicViews () {
        discountCode = view.findViewById(R.id.pre_register_step4_discount_code);
        codeReview = view.findViewById(R.id.pre_register_step4_discount_code_review);
        codeCancel = view.findViewById(R.id.pre_register_step4_discount_code_cancel);
        showDetails = view.findViewById(R.id.pre_register_step4_show_details);
        loadingView = view.findViewById(R.id.pre_register_step4_discount_code_loading);
        discountCodeTitle = view.findViewById(R.id.pre_register_step4_discount_code_title);
        baseDiscount = view.findViewById(R.id.pre_register_step4_base_discount);
        percentPayable = view.findViewById(R.id.pre_register_step4_invoice_percent_payable);
        totalPriceLevelsText = view.findViewById(R.id.pre_register_step4_invoice_total_price_levels);
        totalDiscountText = view.findViewById(R.id.pre_register_step4_invoice_total_discount);
        payablePriceText = view.findViewById(R.id.pre_register_step4_invoice_payable_price);
    }

    /** <<< Discount Code Activities >>> **/
    private void checkDiscountCode () {
        // An empty field sends no request and leaves the buttons unchanged.
        if(discountCode.getText().toString().isEmpty()) return;

        // Hides both the review and cancel buttons and shows the animation until a callback
        // restores them.
        loading(true);
        // The group query value is whatever PublicHelpers.encode produces for "2".
        String group = PublicHelpers.encode("2", false);
        // The user's code is URI-encoded so spaces or '&' cannot break the query string.
        provider.getHttp().get("api/student/register/discount/code?discountCode="+Uri.encode(discountCode.getText().toString())+"&group="+ group, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement body) {
                // The response may arrive after the activity is gone; in that case it is dropped
                // without touching views.
                if (!PublicService.isActivityValid(getActivity())) return;

                PreRegisterService.discountInfo =  PublicHelpers.fromJson(body, VmInfoDiscountCode.class);
                PublicService.hideKeyboard(requireContext(), discountCode);
                // Relayout is delayed 100 ms so it runs after the keyboard has been hidden.
                view.postDelayed(() -> view.requestLayout(), 100);
                if( PreRegisterService.discountInfo != null ) {
                    setDiscountInfo();
                    // true marks that a discount code is active while totals are recomputed.
                    initBillingComponent(true);
                } else{
                    resetDiscountViews();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(getActivity())) return;
                view.postDelayed(() -> view.requestLayout(), 100);
                // A failed request clears the field and brings back the review button, the same as
                // a null response.
                resetDiscountViews();
            }
        });
    }

    /**
     * Leaves the cancel button as loading(true) left it (hidden), so the user can only try again.
     */
    private void resetDiscountViews() {
        loadingView.setVisibility(View.GONE);
        codeReview.setVisibility(View.VISIBLE);
        PreRegisterService.discountInfo = null;
        PublicService.hideKeyboard(requireContext(), discountCode);
        discountCode.setText("");
    }

    private void cancelDiscountCode () {
        codeCancel.setVisibility(View.GONE);
        codeReview.setVisibility(View.VISIBLE);
        // Restores the "without discount code" title and rebuilds the base-discount text.
        defaultDiscountInit();
        discountCode.setText("");
        discountCode .setEnabled(true);
        PreRegisterService.discountInfo = null;
        initBillingComponent(false);
    }

    /**
     * The flag is stored before calcTotalPrice runs, so the recalculation sees the current
     * discount state.
     */
    private void initBillingComponent (boolean has) {
        PreRegisterService.isShowDiscountInfo = has;
        PreRegisterService.calcTotalPrice(requireContext());
        PublicService.boldKeyValue(percentPayable, PreRegisterService.model.percentage_of_price + " %" , getString(R.string.percent_payable));
        PublicService.boldKeyValue(totalPriceLevelsText, PublicService.numberFormatter(PreRegisterService.totalPriceLevels) + getString(R.string.rial), getString(R.string.total_price_classes));
        PublicService.boldKeyValue(totalDiscountText, PublicService.numberFormatter(PreRegisterService.totalDiscount) + getString(R.string.rial), getString(R.string.total_discount));
        PublicService.boldKeyValue(payablePriceText, PublicService.numberFormatter(PreRegisterService.totalPayablePrice) + getString(R.string.rial), getString(R.string.payable));

        // The save button text switches only when payment is compulsory and something is left to
        // pay; a code that brings the payable amount to 0 turns it off.
        boolean v = PreRegisterService.model.is_pay_compulsory && PreRegisterService.totalPayablePrice > 0;
        ((StudentPreRegister)requireActivity()).changeSaveButtonText( v );
    }

    /** <<< Discount Part >>> **/
    private void initDiscountPart() {
        PublicService.setRippleEffect(codeReview);
        PublicService.setRippleEffect(showDetails);
        defaultDiscountInit();
    }

    private void defaultDiscountInit() {
        PublicService.boldKeyValue(discountCodeTitle, getString(R.string.without_discount_code), getString(R.string.discount_code));

        // An empty discount list shows the "has not" text instead of an empty value.
        if(PreRegisterService.model.all_discounts.isEmpty()) {
            PublicService.boldKeyValue(baseDiscount, getString(R.string.has_not), getString(R.string.base_discount));
        }else {
            StringBuilder builder = new StringBuilder();
            for(VmDiscountSelectList item : PreRegisterService.model.all_discounts) {
                // Separator goes only between entries: a 10 percent item A and a fixed 5000 item B
                // give "A (10 %) , B (5000" plus the rial label and ")".
                if(builder.length() > 0) builder.append(" , ");
                builder.append(
                        item.text +
                                (item.is_percent
                                        ? " (" + item.value + " %)"
                                        : " (" + item.value + getString(R.string.rial) + ")" ));
            }
            PublicService.boldKeyValue(baseDiscount, builder.toString(), getString(R.string.base_discount));
        }
    }

    private void setDiscountInfo() {
        // A rejected code is cleared like a failed one, and the cancel button stays hidden because
        // loading(false) is never called.
        if (!PublicService.isAccessDiscountCode(PreRegisterService.discountInfo.value, requireContext())) {
            loadingView.setVisibility(View.GONE);
            codeReview.setVisibility(View.VISIBLE);
            PreRegisterService.discountInfo = null;
            discountCode.setText("");
            return;
        }
        // Saved before the field is disabled so the accepted code text is kept for later steps.
        PreRegisterService.discountCode = discountCode.getText().toString();

        discountCode .setEnabled(false);
        ToastService.success( getString(R.string.discount_was_registered), requireContext());
        // false hides the animation and shows the cancel button, so the user can remove the code.
        loading(false);

        String txt = PreRegisterService.discountInfo.title +
                (PreRegisterService.discountInfo.is_percent
                        ? " (" + PreRegisterService.discountInfo.value + " %)"
                        : " (" + PreRegisterService.discountInfo.value + getString(R.string.rial) + ")");
        PublicService.boldKeyValue(discountCodeTitle, txt, getString(R.string.discount_code));
    }

    /**
     * The review button is always hidden here; true shows only the animation, and false shows only
     * the cancel button.
     */
    private void loading(boolean f) {
        codeReview.setVisibility( View.GONE );
        codeCancel.setVisibility( f ? View.GONE : View.VISIBLE );
        loadingView.setVisibility( !f ? View.GONE : View.VISIBLE );
    }

}
