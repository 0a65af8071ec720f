/*
 * Turns the VmShoppingInfo handed over by the hosting PrileroStoreActivity into a store form, and
 * turns the user's spinner choices into invoice lines through storeActivity.addBill. onCreateView
 * finds the views and wires the click handlers, then registers onStoreInfo and calls it at once. A
 * non-null answer runs setData, which first reseeds the static ShoppingService fields in
 * setProductModelInfo and then binds every spinner. Spinner callbacks write product ids into
 * ShoppingService.products, and the add-to-invoice handlers read those ids back, with spinner
 * position 0 meaning nothing is chosen. Online-training choices run through a type, duration and
 * user-count chain whose refreshes are ordered by Handler delays.
 */
package com.prilero.app.fragments.personnel.shopping;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.common.PrileroStoreActivity;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.personnel.shopping.VmInsWebsite;
import com.prilero.app.lib.dto.personnel.shopping.VmPlanDetails;
import com.prilero.app.lib.dto.personnel.shopping.VmPlansDetails;
import com.prilero.app.lib.dto.personnel.shopping.VmProductDetailsShopping;
import com.prilero.app.lib.dto.personnel.shopping.VmProductShoppingV2;
import com.prilero.app.lib.dto.personnel.shopping.VmRequestDiscount;
import com.prilero.app.lib.dto.personnel.shopping.VmSeparationProducts;
import com.prilero.app.lib.dto.personnel.shopping.VmShoppingInfo;
import com.prilero.app.lib.enums.PrileroProductGroupTypes;
import com.prilero.app.lib.enums.SpecialTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSNewWebsite;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShoppingService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Store tab where the user picks plans, add-ons, website time and online-training services and
 * adds them to the invoice held by PrileroStoreActivity. Selection state lives in
 * ShoppingService.products, not in this fragment, so every handler reads and writes those shared
 * fields.
 */
public class PurchaseProductFragment extends Fragment {
    /**
     * Root of the inflated layout; every findViewById and the delayed badge update go through it,
     * so no view lookup may run before onCreateView assigns it.
     */
    View view;
    /**
     * Assigned by the onStoreInfo callback; setProductModelInfo copies its products, plan details,
     * institute info, discounts and websites into ShoppingService.
     */
    VmShoppingInfo shoppingInfo;
    NestedScrollView scrollView;
    /**
     * Set in setProductModelInfo from ShoppingService.isMultipleSites().
     */
    boolean isMultipleSiteProduct = false;

    /**
     * Six plan cards (duration, register, exam, SMS, host, price), each made of a background
     * layout, a top strip, a label and a value; setColorPlan tints them, setPlanInfo fills the
     * values and resetPlanInfo clears them.
     */
    LinearLayout planDurationLayout;
    LinearLayout planRegisterLayout;
    LinearLayout planExamLayout;
    LinearLayout planSmsLayout;
    LinearLayout planHostLayout;
    LinearLayout planPriceLayout;

    FrameLayout planDurationTop;
    FrameLayout planRegisterTop;
    FrameLayout planExamTop;
    FrameLayout planSmsTop;
    FrameLayout planHostTop;
    FrameLayout planPriceTop;

    TextViewLm planDurationValue;
    TextViewLm planRegisterValue;
    TextViewLm planExamValue;
    TextViewLm planSmsValue;
    TextViewLm planHostValue;
    TextViewLm planPriceValue;
    TextViewLm planDurationText;
    TextViewLm planRegisterText;
    TextViewLm planExamText;
    TextViewLm planSmsText;
    TextViewLm planHostText;
    TextViewLm planPriceText;

    ImageView backToWebsite;

    /**
     * Panel slid in from the right when the institute has more than one website; it holds
     * sitesSpinner and siteAddToInvoice and is slid out again after a website is billed or the
     * back arrow is tapped.
     */
    LinearLayout selectSiteLayout;
    ButtonLm planAddToInvoice;
    ButtonLm registerAddToInvoice;
    ButtonLm examAddToInvoice;
    ButtonLm smsAddToInvoice;
    ButtonLm hostAddToInvoice;
    ButtonLm trainingAddToInvoice;

    ButtonLm siteAddToInvoice;
    ButtonLm selectDomain;

    /**
     * Product spinners bound through ShoppingService.setSpinner; their callbacks treat position 0
     * as the empty choice and map any position p above 0 to list index p - 1.
     */
    Spinner planSpinner;
    Spinner registerSpinner;
    Spinner examSpinner;
    Spinner smsSpinner;
    Spinner hostSpinner;
    Spinner trainingSpinner;
    Spinner sitesSpinner;
    Spinner websiteSpinner;


    /**
     * Online-training chain: choosing a type rebuilds the duration spinner, and choosing a
     * duration loads the products that fill the user-count spinner.
     */
    Spinner serviceTypeSpinner;
    Spinner serviceDurationSpinner;
    Spinner serviceUserCountSpinner;

    /**
     * Compared against products.otGroupId in otServiceTypeChanged to set the store activity's
     * selectedOTService label.
     */
    PrileroProductGroupTypes oTSkyRoom = PrileroProductGroupTypes.OnlineTrainingSkyRoom;
    PrileroProductGroupTypes oTAlocom = PrileroProductGroupTypes.OnlineTrainingAlocom;
    String selectedOTService = "";
    /**
     * Holds the prefixed description shown in currentServiceDescription, or "" when the service
     * has no current description.
     */
    String currentOtServiceDes = "";
    ButtonLm selectCurrentService;
    TextViewLm currentServiceDescription;
    ButtonLm onlineTrainingAddToInvoice;

    /**
     * Set only when the attached context implements IActivityObjectProvider and cleared on detach;
     * setProductModelInfo calls provider.getStorage() several times, so the host activity is
     * expected to implement that interface.
     */
    private IActivityObjectProvider provider;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IActivityObjectProvider)
            provider = (IActivityObjectProvider) context;
    }

    @Override
    public void onDetach() {
        provider = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        view.requestLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_purchase_product, container, false);

        scrollView = view.findViewById(R.id.scroll_view);
        PublicService.setClipPadding(scrollView, 0, PublicService.getDimen(R.dimen.general_size_130dp).intValue());

        // Views must be found before listeners() runs, because each handler is set on a field that
        // initView assigns.
        initView();

        listeners();

        Activity activity = requireActivity();
        // The host activity is cast without a check, so this fragment only works inside a
        // PrileroStoreActivity.
        PrileroStoreActivity storeActivity = (PrileroStoreActivity) activity;
        // Store info arrives through the activity's callback, or from the answer the activity
        // kept when it came first. The form is filled only when a non-null VmShoppingInfo is
        // delivered.
        storeActivity.onStoreInfo = new ICallbackResult() {
            @Override
            public void onResult(Boolean result, Object obj) {
                shoppingInfo = (VmShoppingInfo) obj;
                if (shoppingInfo != null) {
                    setData();
                }
            }
        };
        // If the activity has no stored info yet, this call passes null and changes nothing; the
        // form is then filled when the activity calls onStoreInfo itself.
        storeActivity.onStoreInfo.onResult(true, storeActivity.storeInfo);
        return view;
    }

    private void initView() {
        // definePlanViews ends with setColorPlan, which needs every plan card view already found.
        definePlanViews();
        defineExtraViews();
        defineTrainingViews();
    }

    private void defineTrainingViews() {
        serviceTypeSpinner = view.findViewById(R.id.service_type_spinner);
        serviceDurationSpinner = view.findViewById(R.id.service_duration_spinner);
        serviceUserCountSpinner = view.findViewById(R.id.service_user_count_spinner);
        selectCurrentService = view.findViewById(R.id.select_current_service);
        onlineTrainingAddToInvoice = view.findViewById(R.id.online_training_add_to_invoice);
        currentServiceDescription = view.findViewById(R.id.current_service_description);
    }

    private void defineExtraViews() {
        examSpinner = view.findViewById(R.id.exam_spinner);
        registerSpinner = view.findViewById(R.id.register_spinner);
        smsSpinner = view.findViewById(R.id.sms_spinner);
        hostSpinner = view.findViewById(R.id.host_spinner);
        trainingSpinner = view.findViewById(R.id.training_spinner);
        websiteSpinner = view.findViewById(R.id.website_spinner);
        sitesSpinner = view.findViewById(R.id.sites_spinner);

        registerAddToInvoice = view.findViewById(R.id.register_add_to_invoice);
        examAddToInvoice = view.findViewById(R.id.exam_add_to_invoice);
        smsAddToInvoice = view.findViewById(R.id.sms_add_to_invoice);
        hostAddToInvoice = view.findViewById(R.id.host_add_to_invoice);
        trainingAddToInvoice = view.findViewById(R.id.training_add_to_invoice);
        siteAddToInvoice = view.findViewById(R.id.site_add_to_invoice);
        selectDomain = view.findViewById(R.id.select_domain);

        selectSiteLayout = view.findViewById(R.id.select_site_layout);
        backToWebsite = view.findViewById(R.id.back_to_website);
    }

    private void definePlanViews() {
        planSpinner = view.findViewById(R.id.plan_spinner);
        planAddToInvoice = view.findViewById(R.id.plan_add_to_invoice);
        planDurationTop = view.findViewById(R.id.plan_duration_top);
        planDurationText = view.findViewById(R.id.plan_duration_text);
        planDurationValue = view.findViewById(R.id.plan_duration_value);
        planDurationLayout = view.findViewById(R.id.plan_duration_layout);
        planRegisterTop = view.findViewById(R.id.plan_register_top);
        planRegisterText = view.findViewById(R.id.plan_register_text);
        planRegisterValue = view.findViewById(R.id.plan_register_value);
        planRegisterLayout = view.findViewById(R.id.plan_register_layout);
        planExamTop = view.findViewById(R.id.plan_exam_top);
        planExamText = view.findViewById(R.id.plan_exam_text);
        planExamValue = view.findViewById(R.id.plan_exam_value);
        planExamLayout = view.findViewById(R.id.plan_exam_layout);
        planSmsTop = view.findViewById(R.id.plan_sms_top);
        planSmsText = view.findViewById(R.id.plan_sms_text);
        planSmsValue = view.findViewById(R.id.plan_sms_value);
        planSmsLayout = view.findViewById(R.id.plan_sms_layout);
        planHostTop = view.findViewById(R.id.plan_host_top);
        planHostText = view.findViewById(R.id.plan_host_text);
        planHostValue = view.findViewById(R.id.plan_host_value);
        planHostLayout = view.findViewById(R.id.plan_host_layout);
        planPriceTop = view.findViewById(R.id.plan_price_top);
        planPriceText = view.findViewById(R.id.plan_price_text);
        planPriceValue = view.findViewById(R.id.plan_price_value);
        planPriceLayout = view.findViewById(R.id.plan_price_layout);
        // Tinting runs last, after all twelve plan card views and their top strips and layouts are
        // assigned.
        setColorPlan();
    }

    /**
     * Each add-to-invoice handler rejects the tap when its shared id is null or its spinner sits
     * on position 0. Otherwise it passes the id and a fixed product group to addBill. The spinner
     * callbacks store 0 rather than null for the empty row, so the position check is what stops a
     * placeholder from being billed.
     */
    private void listeners() {
        registerAddToInvoice.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            if (ShoppingService.products.registerId == null || registerSpinner.getSelectedItemPosition() == 0) {
                ToastService.error(getString(R.string.product_not_selected), requireActivity());
                return;
            }
            Activity activity = requireActivity();
            PrileroStoreActivity storeActivity = (PrileroStoreActivity) activity;
            storeActivity.addBill(ShoppingService.products.registerId, PrileroProductGroupTypes.Register, false);
        }));
        examAddToInvoice.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            if (ShoppingService.products.examId == null || examSpinner.getSelectedItemPosition() == 0) {
                ToastService.error(getString(R.string.product_not_selected), requireActivity());
                return;
            }
            Activity activity = requireActivity();
            PrileroStoreActivity storeActivity = (PrileroStoreActivity) activity;
            storeActivity.addBill(ShoppingService.products.examId, PrileroProductGroupTypes.AzmoonCount, false);
        }));
        smsAddToInvoice.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            if (ShoppingService.products.smsId == null || smsSpinner.getSelectedItemPosition() == 0) {
                ToastService.error(getString(R.string.product_not_selected), requireActivity());
                return;
            }
            Activity activity = requireActivity();
            PrileroStoreActivity storeActivity = (PrileroStoreActivity) activity;
            storeActivity.addBill(ShoppingService.products.smsId, PrileroProductGroupTypes.SMS, false);
        }));
        trainingAddToInvoice.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            if (ShoppingService.products.trainingId == null || trainingSpinner.getSelectedItemPosition() == 0) {
                ToastService.error(getString(R.string.product_not_selected), requireActivity());
                return;
            }
            Activity activity = requireActivity();
            PrileroStoreActivity storeActivity = (PrileroStoreActivity) activity;
            storeActivity.addBill(ShoppingService.products.trainingId, PrileroProductGroupTypes.Training, false);
        }));
        hostAddToInvoice.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            if (ShoppingService.products.hostId == null || hostSpinner.getSelectedItemPosition() == 0) {
                ToastService.error(getString(R.string.product_not_selected), requireActivity());
                return;
            }
            Activity activity = requireActivity();
            PrileroStoreActivity storeActivity = (PrileroStoreActivity) activity;
            storeActivity.addBill(ShoppingService.products.hostId, PrileroProductGroupTypes.Host, false);
        }));
        planAddToInvoice.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            if (ShoppingService.products.planId == null || planSpinner.getSelectedItemPosition() == 0) {
                // Unlike the other handlers, a rejected plan tap also moves planSpinner back to
                // its placeholder row.
                planSpinner.setSelection(0);
                ToastService.error(getString(R.string.product_not_selected), requireActivity());
                return;
            }

            Activity activity = requireActivity();
            PrileroStoreActivity storeActivity = (PrileroStoreActivity) activity;
            storeActivity.addBill(ShoppingService.products.planId, PrileroProductGroupTypes.Plan, false);
        }));
        // Branches on how many institute websites exist. With none, checkWebsiteDomain ends up
        // offering the new-website form. With exactly one, its id becomes domainId and the website
        // time is billed at once. With two or more, the site picker slides in and siteAddToInvoice
        // finishes the purchase using the domain chosen in sitesSpinner.
        selectDomain.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            if (ShoppingService.products.websiteId == null || websiteSpinner.getSelectedItemPosition() == 0) {
                ToastService.error(getString(R.string.product_not_selected), requireActivity());
                return;
            }
            if (ShoppingService.insWebsites.isEmpty()) {
                checkWebsiteDomain();
                return;
            }
            else if (ShoppingService.insWebsites.size() == 1) {
                ShoppingService.products.domainId = ShoppingService.insWebsites.get(0).id;
                websiteSelected(ShoppingService.products.websiteId);
            }
            else
                AnimationService.slideInFromRight(selectSiteLayout, 300);
        }));
        backToWebsite.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            // Leaves the picker without billing; domainId keeps whatever sitesSpinner last set.
            AnimationService.slideOutToRight(selectSiteLayout, 200);
        }));
        siteAddToInvoice.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            websiteSelected(ShoppingService.products.websiteId);
        }));
        selectCurrentService.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            // A service type must be chosen first, because selectCurrentService looks up products
            // by products.otGroupId.
            if (ShoppingService.products.otGroupId == null || serviceTypeSpinner.getSelectedItemPosition() == 0) {
                ToastService.error(getString(R.string.product_not_selected), requireActivity());
                return;
            }
            selectCurrentService();
        }));
        onlineTrainingAddToInvoice.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            // otId is -1 or 0 after a reset rather than null, so a non-positive otId also
            // blocks adding an unconfigured service.
            if (ShoppingService.products.otId == null || ShoppingService.products.otId <= 0 || serviceTypeSpinner.getSelectedItemPosition() == 0) {
                ToastService.error(getString(R.string.product_not_selected), requireActivity());
                return;
            }
            Activity activity = requireActivity();
            PrileroStoreActivity storeActivity = (PrileroStoreActivity) activity;
            // The group chosen in the service type spinner is used as the product group, so
            // online-training lines are billed under that service's group.
            storeActivity.addBill(ShoppingService.products.otId, ShoppingService.products.otGroupId, false);
        }));
    }

    /**
     * Shows the new-website bottom sheet; only a true result adds the website. The context check
     * matters because this runs from a delayed post and the fragment may have left its activity by
     * then.
     */
    private void openNewWebsiteForm() {
        Context context = getContext();
        if (!PublicService.isActivityValid(context)) return;

        BottomSheetService bottomSheetService = BottomSheetService.newInstance(R.layout.bottom_sheet_new_website);
        bottomSheetService.callbackResult = new IBSNewWebsite(bottomSheetService, context, new ICallbackResult() {
            @Override
            public void onResult(Boolean result, Object obj) {
                if (!result) return;
                addNewWebsite();
            }
        });
        bottomSheetService.show(getFragmentManager(), bottomSheetService.getTag());
    }

    /**
     * Builds a local website entry with id 0, no expiry and zero remaining days, using the domain
     * held in ShoppingService.bill. domainId is set to the same 0, so the following
     * websiteSelected call runs its checks against this new entry. Because remaining_days is 0,
     * the max-days rule then counts only the purchased product's days.
     */
    private void addNewWebsite() {
        VmInsWebsite insWebsite = new VmInsWebsite();
        insWebsite.id = 0;
        insWebsite.domain = ShoppingService.bill.domain;
        insWebsite.is_bilingual = false;
        insWebsite.expire_date = "";
        insWebsite.remaining_days = 0;

        ShoppingService.insWebsites.add(insWebsite);
        ShoppingService.products.domainId = 0;
        websiteSelected(ShoppingService.products.websiteId);
    }

    /**
     * Bills website time only when the product can be found through storeActivity.findProduct and
     * every rule in checkWebsiteDomain passes. After billing, it slides the site picker out.
     */
    private void websiteSelected(Integer websiteId) {
        Activity activity = requireActivity();
        PrileroStoreActivity storeActivity = (PrileroStoreActivity) activity;
        Object productFromBill = storeActivity.findProduct(websiteId, PrileroProductGroupTypes.GeneralWebsiteTime);

        if (productFromBill == null) {
            ToastService.error(getString(R.string.product_not_selected), requireActivity());
            return;
        }

        if (!checkWebsiteDomain()) return;
        storeActivity.addBill(websiteId, PrileroProductGroupTypes.GeneralWebsiteTime, false);
        AnimationService.slideOutToRight(selectSiteLayout, 200);
        ShoppingService.isFirstBuyWebsite();
    }

    /**
     * Returns true only when the chosen domain and website product pass every purchase rule; each
     * failing rule shows its own error and returns false. When no domain matches and the institute
     * has no websites, it stores the activation price and schedules the new-website form instead.
     */
    private boolean checkWebsiteDomain() {
        VmInsWebsite insWebsite = ShoppingService.getDomainFromId();
        if (insWebsite == null) {
            if (ShoppingService.insWebsites == null || ShoppingService.insWebsites.isEmpty()) {
                // No website yet: keep the activation price and offer to create one
                if (ShoppingService.allProducts != null) {
                    // Takes the price of the first product in the first ActivationGeneralWebsite
                    // group that has products; null entries and empty groups are skipped, and the
                    // price is left unchanged when no group matches.
                    for (VmProductShoppingV2 productShopping : ShoppingService.allProducts) {
                        if (productShopping == null) continue;
                        if (productShopping.product_group != PrileroProductGroupTypes.ActivationGeneralWebsite || productShopping.products == null || productShopping.products.isEmpty()) continue;
                        ShoppingService.activationWebsitePrice = productShopping.products.get(0).price;
                        break;
                    }
                }

                // The form opens on a 50 ms Handler post on the current thread's looper rather
                // than inline, and the method still returns false at once, so no bill line is
                // added on this pass.
                Handler handler = new Handler();
                handler.postDelayed(this::openNewWebsiteForm, 50);
            }
            else ToastService.error(getString(R.string.not_found_domain_error), requireActivity());
            return false;
        }

        List<VmProductDetailsShopping> productDetails = new ArrayList<>();
        VmSeparationProducts separationProducts = ShoppingService.products;
        if (separationProducts != null && separationProducts.websites != null) {
            for (VmProductDetailsShopping productDetailsShopping : separationProducts.websites) {
                // Collects website products whose product_id equals the chosen websiteId; only the
                // first match is checked below.
                if (productDetailsShopping.product_id.equals(separationProducts.websiteId)) productDetails.add(productDetailsShopping);
            }
        }
        if (productDetails.isEmpty()) {
            ToastService.error(getString(R.string.not_found_product_error), requireActivity());
            return false;
        }

        VmProductDetailsShopping productDetailsShopping = productDetails.get(0);
        // value is added to remaining_days below, so it counts days; a first website purchase must
        // be at least 180 of them, so a 90-day product is refused while a 365-day product passes
        // this check.
        if (ShoppingService.isFirstBuyWebsite() && productDetailsShopping.value < 180) {
            ToastService.error(getString(R.string.first_purchase_website_message), requireActivity());
            return false;
        }
        // Worked example: 100 remaining days plus a 365-day product gives 465; with
        // max_website_days at 400 this is refused, while a 200-day product giving 300 passes.
        long sumOfRemainingDays = insWebsite.remaining_days.intValue() + productDetailsShopping.value;
        if (sumOfRemainingDays > ShoppingService.insInfo.max_website_days.intValue()) {
            ToastService.error(getString(R.string.max_website_days_error_p1) + ShoppingService.insInfo.max_website_days + getString(R.string.max_website_days_error_p2), requireActivity());
            return false;
        }

        // A bilingual website cannot be extended with a monolingual product; the message uses the
        // selective wording when there are several websites and the institute wording when there
        // is one.
        if (insWebsite.is_bilingual && productDetailsShopping.special_type == SpecialTypes.MonolingualWebsite) {
            String isSingleName = getString(ShoppingService.insWebsites != null && ShoppingService.insWebsites.size() > 1 ? R.string.selective : R.string.institute);
            ToastService.error(getString(R.string.bilingual_site_error_p1) + isSingleName + getString(R.string.bilingual_site_error_p2), requireActivity());
            return false;
        }
        return true;
    }

    /**
     * setProductModelInfo must run first, because it replaces ShoppingService.products and fills
     * the lists these spinners are bound to. Each callback maps position p above 0 to list index p
     * - 1 and position 0 to id 0. For example, with plans [A, B], position 2 selects B.
     */
    private void setData() {
        setProductModelInfo();

        // The plan callback does not test result, and on position 0 it only clears the cards while
        // planId keeps its old value; planAddToInvoice depends on its spinner-position check for
        // that case.
        ShoppingService.setSpinner(ShoppingService.products.plans, planSpinner, (result, obj) -> {
            if (obj == null) return;
            int position = (int) obj;
            if (position > 0) {
                setPlanInfo(ShoppingService.products.plans.get(position - 1));
                ShoppingService.products.planId = ShoppingService.products.plans.get(position - 1).product_id;
                // plansChange runs only after planId is updated, so it works with the plan just
                // chosen.
                ShoppingService.plansChange(requireContext());
            }
            else resetPlanInfo();
        });
        ShoppingService.setSpinner(ShoppingService.products.register, registerSpinner, (result, obj) -> {
            if (!result || obj == null) return;
            int position = (int) obj;
            if (position > 0) ShoppingService.products.registerId = ShoppingService.products.register.get(position - 1).product_id;
            else ShoppingService.products.registerId = 0;
        });
        ShoppingService.setSpinner(ShoppingService.products.exam, examSpinner, (result, obj) -> {
            if (!result || obj == null) return;
            int position = (int) obj;
            if (position > 0) ShoppingService.products.examId = ShoppingService.products.exam.get(position - 1).product_id;
            else ShoppingService.products.examId = 0;
        });
        ShoppingService.setSpinner(ShoppingService.products.sms, smsSpinner, (result, obj) -> {
            if (!result || obj == null) return;
            int position = (int) obj;
            if (position > 0) ShoppingService.products.smsId = ShoppingService.products.sms.get(position - 1).product_id;
            else ShoppingService.products.smsId = 0;
        });
        ShoppingService.setSpinner(ShoppingService.products.training, trainingSpinner, (result, obj) -> {
            if (!result || obj == null) return;
            int position = (int) obj;
            if (position > 0) ShoppingService.products.trainingId = ShoppingService.products.training.get(position - 1).product_id;
            else ShoppingService.products.trainingId = 0;
        });
        ShoppingService.setSpinner(ShoppingService.products.hosts, hostSpinner, (result, obj) -> {
            if (!result || obj == null) return;
            int position = (int) obj;
            if (position > 0) ShoppingService.products.hostId = ShoppingService.products.hosts.get(position - 1).product_id;
            else ShoppingService.products.hostId = 0;
        });
        ShoppingService.setSpinner(ShoppingService.products.websites, websiteSpinner, (result, obj) -> {
            if (!result || obj == null) return;
            int position = (int) obj;
            if (position > 0) ShoppingService.products.websiteId = ShoppingService.products.websites.get(position - 1).product_id;
            else ShoppingService.products.websiteId = 0;
        });

        // Online-training spinners are built type first, then duration, then user count, matching
        // the order in which their listeners rebuild one another.
        setDomainSpinner();

        setOtServiceSpinner();
        setOtDurationSpinner();
        setOtUserCountSpinner();
    }

    /**
     * Binds the institute websites directly with no placeholder row, so a spinner position is also
     * the index into insWebsites. Each selection stores that website's id as domainId.
     */
    private void setDomainSpinner() {
        PublicService.setRippleEffect(selectDomain);
        PublicSpinnerAdapter<VmInsWebsite> spinnerAdapter = new PublicSpinnerAdapter<>(getContext(), ShoppingService.insWebsites, R.layout.custom_spinner_item, (view, item, position) -> {
            TextViewLm text = view.findViewById(R.id.spinner_item_text);
            text.setText(item.domain);
        });
        sitesSpinner.setAdapter(spinnerAdapter);
        sitesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerAdapter.setSelectedPosition(position);
                ShoppingService.products.domainId = ShoppingService.insWebsites.get(position).id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // When websites exist and ShoppingService reports a single-site setup, domainId defaults
        // to the first website.
        if (ShoppingService.insWebsites != null && !ShoppingService.insWebsites.isEmpty() && !ShoppingService.isMultipleSites()) {
            ShoppingService.products.domainId = ShoppingService.insWebsites.get(0).id;
        }
    }

    /**
     * Rebinds the user-count spinner to the current products.ots list. resetOtCombos calls it
     * after emptying that list, and the duration listener calls it again 500 ms later. By then
     * otServiceChanged's 50 ms task has loaded the products, so shortening that delay below 50 ms
     * would rebind an empty list.
     */
    private void setOtUserCountSpinner() {
        ShoppingService.setSpinner(ShoppingService.products.ots, serviceUserCountSpinner, (result, obj) -> {
            if (!result || obj == null) return;
            int position = (int) obj;
            if (position > 0) ShoppingService.products.otId = ShoppingService.products.ots.get(position - 1).product_id;
            else ShoppingService.products.otId = 0;
        });
        // The previous choice is restored only when otId is not null; after a reset it is -1, so
        // getSelectedUserCountPosition decides what that value maps to.
        if (ShoppingService.products.otId != null)
            serviceUserCountSpinner.setSelection(ShoppingService.getSelectedUserCountPosition());
    }

    /**
     * The placeholder row is inserted into the list returned by PublicHelpers.clone, while the
     * listener reads ShoppingService.insInfo.ot_duration at position - 1, so the two lists must
     * match apart from that first row.
     */
    private void setOtDurationSpinner() {
        List<VmNumberSelectList> durations = PublicHelpers.clone(ShoppingService.insInfo.ot_duration, new TypeToken<List<VmNumberSelectList>>() {}.getType());
        VmNumberSelectList select = new VmNumberSelectList();
        select.text = getString(R.string.please_select_subject);
        durations.add(0, select);

        PublicSpinnerAdapter<VmNumberSelectList> spinnerAdapter = new PublicSpinnerAdapter<>(getContext(), durations, R.layout.custom_spinner_item, (view, item, position) -> {
            TextViewLm text = view.findViewById(R.id.spinner_item_text);
            text.setText(item.text);
        });
        serviceDurationSpinner.setAdapter(spinnerAdapter);
        serviceDurationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerAdapter.setSelectedPosition(position);

                // A real duration stores its value, then otServiceChanged checks the month limit
                // and schedules the product load; the user-count spinner is rebuilt 500 ms later.
                // Choosing the placeholder clears the dependent choices instead.
                if (position > 0) {
                    ShoppingService.products.otDurationValue = ShoppingService.insInfo.ot_duration.get(position - 1).value;
                    otServiceChanged();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setOtUserCountSpinner();
                        }
                    }, 500);
                }
                else
                    resetOtCombos(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Restores the stored duration's position, which can fire the listener above again and
        // repeat its check and reload.
        serviceDurationSpinner.setSelection(ShoppingService.getSelectedDurationValuePosition());
    }

    /**
     * Each type change first clears the dependent choices, then stores the new group and rebuilds
     * the duration spinner. Choosing the placeholder disables the current-service button and hides
     * the description, but otGroupId keeps its previous value.
     */
    private void setOtServiceSpinner() {
        List<VmNumberSelectList> selectList = PublicHelpers.clone(ShoppingService.insInfo.ot_services, new TypeToken<List<VmNumberSelectList>>() {}.getType());
        VmNumberSelectList select = new VmNumberSelectList();
        select.text = getString(R.string.please_select_subject);
        selectList.add(0, select);

        PublicSpinnerAdapter<VmNumberSelectList> spinnerAdapter = new PublicSpinnerAdapter<>(getContext(), selectList, R.layout.custom_spinner_item, (view, item, position) -> {
            TextViewLm text = view.findViewById(R.id.spinner_item_text);
            text.setText(item.text);
        });
        serviceTypeSpinner.setAdapter(spinnerAdapter);
        serviceTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerAdapter.setSelectedPosition(position);

                resetOtCombos(false);
                if (position > 0) {
                    // The service value is mapped to a product group through its serialized name,
                    // so ot_services values must match PrileroProductGroupTypes serialized names.
                    ShoppingService.products.otGroupId = PublicService.fromSerializedName(PrileroProductGroupTypes.class, String.valueOf(ShoppingService.insInfo.ot_services.get(position - 1).value));
                    otServiceTypeChanged();
                    setOtDurationSpinner();
                }
                else {
                    selectCurrentService.setBtnEnabled(false);
                    selectCurrentService.setTextColor(Color.parseColor(getString(R.color.white)));
                    currentServiceDescription.setVisibility(View.GONE);
                    setOtDurationSpinner();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Returns without changes when the context is no longer valid. Otherwise it reloads the bill
     * from storage and replaces products, planItem and discountModel with fresh objects. It copies
     * shoppingInfo into the static fields before getProduct runs, so later steps such as
     * applyTaxes and setPlanInfo read the new data rather than leftovers from an earlier visit.
     */
    private void setProductModelInfo() {
        Context context = getContext();
        if (!PublicService.isActivityValid(context)) return;

        ShoppingService.loadBillFromStorage(false, provider.getStorage());
        ShoppingService.products = new VmSeparationProducts();
        ShoppingService.planItem = new VmPlanDetails();
        ShoppingService.discountModel = new VmRequestDiscount();
        ShoppingService.discount.isShowDiscount = false;

        ShoppingService.allProducts = shoppingInfo.products;
        ShoppingService.plansDetails = shoppingInfo.plans_details;
        ShoppingService.insInfo = shoppingInfo.ins_info;
        ShoppingService.taxPercentage = shoppingInfo.tax_percentage;
        ShoppingService.getProduct(context);
        ShoppingService.periodDiscounts = shoppingInfo.discounts;

        // durationMainBk is assigned the same list object as insInfo.ot_duration, not a separate
        // copy.
        ShoppingService.durationMainBk = ShoppingService.insInfo.ot_duration;

        ShoppingService.insWebsites = shoppingInfo.ins_websites;

        selectCurrentService.setBtnEnabled(ShoppingService.products.otGroupId != PrileroProductGroupTypes.OnlineTrainingAlocom && ShoppingService.products.otGroupId != PrileroProductGroupTypes.OnlineTrainingSkyRoom);

        // shoppingInfo.ins_websites is dereferenced here without a null check, so store info
        // without that list would fail at this point.
        if (shoppingInfo.ins_websites.size() == 1) ShoppingService.products.domainId = shoppingInfo.ins_websites.get(0).id;

        ShoppingService.applyTaxes();

        this.isMultipleSiteProduct = ShoppingService.isMultipleSites();

        // The storage-backed checks run only after taxes and the institute info are set, since
        // they compare bill contents against the new data.
        ShoppingService.checkSumAllProduct(provider.getStorage());
        ShoppingService.checkProductTimingAndInsRemainingDaysInBill(provider.getStorage());
        ShoppingService.setPlanItem(requireContext(), provider.getStorage());
        // The badge is refreshed 100 ms later through the root view's message queue rather than
        // inline.
        view.postDelayed(() -> {
            Activity activity = requireActivity();
            PrileroStoreActivity storeActivity = (PrileroStoreActivity) activity;
            storeActivity.updateInvoiceBadge();
        }, 100);

        // The button label follows the same three cases the selectDomain handler branches on:
        // choose among several sites, create the first site, or add directly to the invoice.
        if (ShoppingService.isMultipleSites()) selectDomain.setText(getString(R.string.select_domain));
        else if (ShoppingService.insWebsites.isEmpty()) selectDomain.setText(R.string.create_website);
        else selectDomain.setText(getString(R.string.add_to_invoice));
    }

    private void resetPlanInfo() {
        planDurationValue.setText("-");
        planRegisterValue.setText("-");
        planExamValue.setText("-");
        planSmsValue.setText("-");
        planHostValue.setText("-");
        planPriceValue.setText("-");
    }

    /**
     * The plan product's value is the key passed to getPlanDetails; nothing is shown when either
     * lookup yields null. Duration is whole months by integer division, so 365 days shows 12 and
     * 45 days shows 1. The price is truncated to int before formatting.
     */
    private void setPlanInfo(VmProductDetailsShopping planItem) {
        if (planItem == null) return;
        VmPlansDetails planDetails = ShoppingService.getPlanDetails((int) planItem.value);
        if (planDetails == null) return;
        planDurationValue.setText((planDetails.duration_in_day.intValue() / 30) + " " + getString(R.string.month));
        planRegisterValue.setText(String.valueOf(planDetails.registration_number));
        planExamValue.setText(String.valueOf(planDetails.exam_number));
        planSmsValue.setText(String.valueOf(planDetails.sms_number));
        planHostValue.setText(Utils.fileSizeFormat(planDetails.host_in_kb.longValue()));
        planPriceValue.setText(PublicService.numberFormatter(planDetails.price.intValue()) + getString(R.string.rial));
    }

    /**
     * Each card gets a light background, a dark top strip and a dark label from a matching pair of
     * colour resources; Color.parseColor reads the resource string, so each must be in a form it
     * accepts, such as #RRGGBB.
     */
    private void setColorPlan() {
        int pinkLight = Color.parseColor(getString(R.color.ls_pink_light));
        int pinkDark = Color.parseColor(getString(R.color.ls_pink_dark));
        PublicService.setColorDrawable(planDurationLayout, pinkLight);
        PublicService.setColorDrawable(planDurationTop, pinkDark);
        planDurationText.setTextColor(pinkDark);

        int greenLight = Color.parseColor(getString(R.color.ls_green_light));
        int greenDark = Color.parseColor(getString(R.color.ls_green_dark));
        PublicService.setColorDrawable(planRegisterLayout, greenLight);
        PublicService.setColorDrawable(planRegisterTop, greenDark);
        planRegisterText.setTextColor(greenDark);

        int blueLight = Color.parseColor(getString(R.color.ls_blue_light));
        int blueDark = Color.parseColor(getString(R.color.ls_blue_dark));
        PublicService.setColorDrawable(planExamLayout, blueLight);
        PublicService.setColorDrawable(planExamTop, blueDark);
        planExamText.setTextColor(blueDark);

        int orangeLight = Color.parseColor(getString(R.color.ls_orange_light));
        int orangeDark = Color.parseColor(getString(R.color.ls_orange_dark));
        PublicService.setColorDrawable(planSmsLayout, orangeLight);
        PublicService.setColorDrawable(planSmsTop, orangeDark);
        planSmsText.setTextColor(orangeDark);

        int purpleLight = Color.parseColor(getString(R.color.ls_purple_light));
        int purpleDark = Color.parseColor(getString(R.color.ls_purple_dark));
        PublicService.setColorDrawable(planHostLayout, purpleLight);
        PublicService.setColorDrawable(planHostTop, purpleDark);
        planHostText.setTextColor(purpleDark);

        int cyanLight = Color.parseColor(getString(R.color.ls_cyan_light));
        int cyanDark = Color.parseColor(getString(R.color.ls_cyan_dark));
        PublicService.setColorDrawable(planPriceLayout, cyanLight);
        PublicService.setColorDrawable(planPriceTop, cyanDark);
        planPriceText.setTextColor(cyanDark);
    }

    /**
     * Prefills the online-training choices from the service the institute already has. It finds
     * the product of the chosen group whose value equals the current user count and whose special
     * type matches, then fixes the duration at the 30-day entry. The product id is applied 200 ms
     * later, after otServiceChanged's 50 ms load.
     */
    private void selectCurrentService() {
        resetOtCombos(false);
        Integer OTSkyRoomUserCount = ShoppingService.getCurrentValueOtService(true);
        SpecialTypes oTServiceSpecialType = ShoppingService.getSpecialType(ShoppingService.products.otGroupId);
        List<VmProductDetailsShopping> oTProductsDetail = ShoppingService.getOtProducts(requireContext(), false);
        VmProductDetailsShopping oTProductDetailShopping = null;
        for (VmProductDetailsShopping productDetail : oTProductsDetail) {
            if (productDetail == null || productDetail.value != OTSkyRoomUserCount.intValue() || productDetail.special_type != oTServiceSpecialType) continue;
            oTProductDetailShopping = productDetail;
            break;
        }
        if (oTProductDetailShopping == null) {
            ToastService.info(getString(R.string.current_ot_not_found), requireActivity());
            return;
        }

        // If ot_duration has entries but none equal to 30, the method stops with a message. If
        // ot_duration is null or empty, otDurationValue becomes null, otServiceChanged resets and
        // returns false, and the delayed step still runs.
        Integer isVoted = null;
        if (ShoppingService.insInfo != null && ShoppingService.insInfo.ot_duration != null && !ShoppingService.insInfo.ot_duration.isEmpty()) {
            boolean isFound = false;
            for (VmNumberSelectList numberSelectList : ShoppingService.insInfo.ot_duration) {
                if (numberSelectList == null) continue;
                if (!Objects.equals(numberSelectList.value, 30)) continue;
                isFound = true;
                isVoted = numberSelectList.value;
                break;
            }
            if (!isFound) {
                ToastService.info(getString(R.string.error_getting_ot_duration), requireActivity());
                return;
            }
        }

        ShoppingService.products.otDurationValue = isVoted;
        boolean isResetCombos = otServiceChanged();
        // A true result means the 30-day duration exceeds the months allowed for this group, so
        // nothing more is filled.
        if (isResetCombos) return;
        Integer finalOttId = oTProductDetailShopping.product_id;
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            ShoppingService.products.otId = finalOttId;
            setOtDurationSpinner();
            setOtUserCountSpinner();
        }, 200);
    }

    /**
     * Refreshes the training section after a type change. The current-service button is enabled,
     * with primary-colour text, only when the group is neither Alocom nor SkyRoom, and white text
     * marks it disabled. For those two groups the store activity's label is set; any other group
     * leaves the previous label in place.
     */
    public void otServiceTypeChanged() {
        resetOtCombos(false);
        ShoppingService.decideWhichDurationComboToDisplay();

        selectCurrentService.setBtnEnabled(ShoppingService.products.otGroupId != PrileroProductGroupTypes.OnlineTrainingAlocom && ShoppingService.products.otGroupId != PrileroProductGroupTypes.OnlineTrainingSkyRoom);
        if (ShoppingService.products.otGroupId != PrileroProductGroupTypes.OnlineTrainingAlocom && ShoppingService.products.otGroupId != PrileroProductGroupTypes.OnlineTrainingSkyRoom)
            selectCurrentService.setTextColor(PrileroThemeUtils.primaryColor);
        else
            selectCurrentService.setTextColor(Color.parseColor(getString(R.color.white)));

        String currentOTDes = ShoppingService.getCurrentOtCompleteDescription();
        if (currentOTDes.isEmpty()) {
            currentOtServiceDes = "";
            currentServiceDescription.setVisibility(View.GONE);
        }
        else {
            currentOtServiceDes = getString(R.string.current_service) + currentOTDes;
            currentServiceDescription.setVisibility(View.VISIBLE);
            currentServiceDescription.setText(currentOtServiceDes);
        }

        PrileroProductGroupTypes selectedProductGroup = ShoppingService.products != null ? ShoppingService.products.otGroupId : null;
        if (selectedProductGroup != null && selectedProductGroup == oTSkyRoom) {
            Activity activity = requireActivity();
            PrileroStoreActivity storeActivity = (PrileroStoreActivity) activity;
            storeActivity.selectedOTService = getString(R.string.sky_room);
        }

        if (selectedProductGroup != null && selectedProductGroup == oTAlocom) {
            Activity activity = requireActivity();
            PrileroStoreActivity storeActivity = (PrileroStoreActivity) activity;
            storeActivity.selectedOTService = getString(R.string.alocom);
        }
    }

    /**
     * Clears every choice that depends on the training type; the type itself is cleared only when
     * resetOtType is true. All calls shown here pass false. The user-count spinner is rebound to
     * the new empty list.
     */
    public void resetOtCombos(boolean resetOtType) {
        if (resetOtType)
            ShoppingService.products.otGroupId = null;
        // Chained assignment sets both otId and otDurationValue to -1. The add-to-invoice check
        // rejects a null or non-positive otId, so adding is blocked after a reset.
        ShoppingService.products.otDurationValue = ShoppingService.products.otId = -1;
        ShoppingService.products.ots = null;
        ShoppingService.products.ots = new ArrayList<>();
        setOtUserCountSpinner();
    }

    /**
     * Returns true only when the chosen duration exceeds the months allowed for the group; it then
     * shows the institute's max_ot_time_months (0 when unset) and clears the chain. A missing
     * group or duration also clears the chain but returns false, so callers cannot tell that case
     * from success.
     */
    private boolean otServiceChanged() {
        if (ShoppingService.products == null || ShoppingService.products.otGroupId == null) {
            resetOtCombos(false);
            return false;
        }
        if (ShoppingService.products.otDurationValue == null) {
            resetOtCombos(false);
            return false;
        }

        int monthsAllowedForProduct = ShoppingService.getMonthsAllowed(ShoppingService.products.otGroupId);
        // Integer division in months: 180 days gives 6, which is refused when 3 months are
        // allowed; 45 days gives 1.
        if (ShoppingService.products.otDurationValue / 30 > monthsAllowedForProduct) {
            int maxOtTimeMonths = ShoppingService.insInfo.max_ot_time_months != null ? ShoppingService.insInfo.max_ot_time_months : 0;
            ToastService.info(getString(R.string.max_ot_time_months_error_p1) + maxOtTimeMonths + getString(R.string.max_ot_time_months_error_p2), requireActivity());
            resetOtCombos(false);
            return true;
        }

        Handler handler = new Handler();
        // The product list is loaded 50 ms later and replaces products.ots, which the 200 ms step
        // in selectCurrentService and the 500 ms rebuild in the duration listener depend on.
        handler.postDelayed(() -> {
            Context context = getContext();
            if (!PublicService.isActivityValid(context)) return;
            ShoppingService.products.ots = ShoppingService.getOtProducts(context, false);
        }, 50);
        return false;
    }
}
