/*
 * Runs the store screen with two tabs, one for picking products and one for the invoice. It loads
 * the institute's store info into a header and turns picks into a bill, which is paid from credit
 * or handed to a payment gateway. Most shared state lives in static ShoppingService fields (bill,
 * insInfo, planItem, products, allProducts, insKey), which this activity and its fragments both
 * read and change. addBill adds an item after group and plan checks, then reprices and saves it
 * shortly after. saveFactor checks debt, a pending plan removal, SMS items and plan limits, copies
 * the bill and pays.
 */
package com.prilero.app.activities.common;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.student.manualSettle.ManualSettleActivity;
import com.prilero.app.databinding.ActivityPrileroStoreBinding;
import com.prilero.app.fragments.personnel.shopping.PurchaseProductFragment;
import com.prilero.app.fragments.personnel.shopping.ShoppingInvoiceFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.VmTabInf;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.dto.personnel.shopping.VmProductDetailsShopping;
import com.prilero.app.lib.dto.personnel.shopping.VmProductShoppingV2;
import com.prilero.app.lib.dto.personnel.shopping.VmSeparationProducts;
import com.prilero.app.lib.dto.personnel.shopping.VmShoppingBill;
import com.prilero.app.lib.dto.personnel.shopping.VmShoppingBillDetails;
import com.prilero.app.lib.dto.personnel.shopping.VmShoppingInfo;
import com.prilero.app.lib.dto.personnel.shopping.VmShoppingInsInfo;
import com.prilero.app.lib.dto.personnel.shopping.VmSumBillResult;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.PrileroProductGroupTypes;
import com.prilero.app.lib.enums.PayTypes;
import com.prilero.app.lib.enums.PlanTypes;
import com.prilero.app.lib.enums.ShoppingPayTypes;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.HideTabLayoutOnScrollHelper;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSServiceUsage;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertOK;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShoppingService;
import com.prilero.app.lib.services.TabManagerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.VibrationService;
import com.prilero.app.lib.utilities.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds the store tabs and the bill actions that the tab fragments call into. Its references to
 * the fragments, tab manager, scroll helper, listener and binding are cleared in release when the
 * activity is destroyed.
 */
public class PrileroStoreActivity extends BaseActivity {
    /**
     * Built once in setupTabs, and only while still null. updateInvoiceBadge and the
     * credit-payment success path use it, so setupTabs must have run before either.
     */
    public TabManagerService tabManagerSrv;
    ActivityPrileroStoreBinding binding;
    /**
     * Moves the tab layout and shadow as the scroll view scrolls. alwaysVisible is set to true
     * only after it has been attached.
     */
    public HideTabLayoutOnScrollHelper helper;
    /**
     * Optional listener, called on each successful info load with the whole VmShoppingInfo as its
     * entity. loadData runs again after every successful credit payment, so it can fire more than
     * once.
     */
    public ICallbackResult onStoreInfo;
    // The last info answer, kept for a listener set after it came (PurchaseProductFragment).
    public VmShoppingInfo storeInfo;
    PurchaseProductFragment purchaseProduct;
    ShoppingInvoiceFragment shoppingInvoice;
    /**
     * Name of the chosen online training service. addBill pastes it twice into the notice for the
     * two online training groups and calls isEmpty on it there, so it must not be null by then.
     */
    public String selectedOTService;
    FrameLayout shadow;


    @Override
    protected void onDestroy(){
        // Helpers and references are released before the base class finishes destroying the
        // activity.
        release();
        super.onDestroy();
    }


    @Override
    protected void onResume(){
        // The screen scrolls back to the top on every return, for example after coming back from
        // ManualSettleActivity.
        scrollToTop();
        super.onResume();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        ///region binding
        binding = ActivityPrileroStoreBinding.inflate(getLayoutInflater());
        // setContentView must run before findViewById, otherwise shadow would be null.
        setContentView(binding.getRoot());
        shadow = findViewById(R.id.shadow);
        ///endregion

        setupTabs();

        initView();

        // The request goes out last, and its answer fills the header and fires onStoreInfo
        // asynchronously.
        loadData();
    }


    public void scrollToTop(){
        // post defers the scroll until the view works through its message queue, so it acts after
        // any pending layout rather than on a view not yet measured.
        binding.scrollView.post(() -> binding.scrollView.scrollTo(0, 0));
    }


    private void loadData(){
        // The key is copied into ShoppingService before the request, because saveFactor later
        // stamps ShoppingService.insKey on every bill it sends.
        ShoppingService.insKey = HotValues.insKeyShopping;
        // Info is fetched per institute key. The same call is made again after each successful
        // credit payment, so the credit and days in the header refresh.
        http.get("api/shopping/v2/info/" + HotValues.insKeyShopping, new INetworkCallback(){
            @Override
            public void onSuccess(JsonElement result){
                // All UI work is skipped when the activity is no longer valid, because release
                // sets binding to null.
                if (PublicService.isActivityValid(activity)){
                    VmShoppingInfo shoppingInfo = PublicHelpers.fromJson(result, VmShoppingInfo.class);
                    storeInfo = shoppingInfo;

                    // setTopBox also wires the two header click listeners, so this code gives
                    // those buttons no listener until the first load succeeds.
                    setTopBox(shoppingInfo.ins_info);

                    // The listener is optional and gets the whole info object, not only the top
                    // box data; one set later gets storeInfo when it is set.
                    if (onStoreInfo != null) onStoreInfo.onResult(true, shoppingInfo);
                }
            }


            @Override
            public void onFailure(Throwable exception){
            }
        });
    }


    /**
     * Fills the header from the institute info. Credit is formatted and followed by the rial
     * label. Expiry reads as date, dash, remaining days and the day word; for example,
     * remained_days 12 gives "<date> - 12 <day>".
     */
    private void setTopBox(VmShoppingInsInfo insInfo){
        // insName
        binding.insName.setText(insInfo.name);

        // credit
        PublicService.boldKeyValue(binding.credit, PublicService.numberFormatter(insInfo.credit) + getString(R.string.rial), getString(R.string.credit));

        // remainingDays
        PublicService.boldKeyValue(binding.expire, insInfo.expire_date + " - " + insInfo.remained_days + " " + getString(R.string.day), getString(R.string.expire_date));


        // Debounced so quick repeated taps do not open several settle screens. The settle screen
        // gets its title through the "title" extra.
        binding.paymentSave.setOnClickListener(new DebounceClickListenerHelpers(view -> startActivity(new Intent(context, ManualSettleActivity.class).putExtra("title", getString(R.string.settle_save)))));
        // initView makes the services-usage button visible only for managers, but this listener is
        // set for every member type.
        binding.servicesUsage.setOnClickListener(new DebounceClickListenerHelpers(view -> manageServiceUsage()));
    }


    private void initView(){
        //region toolbarService
        final String toolbarTitle = getString(R.string.prilero_store);
        final View toolbarContainer = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, toolbarContainer, 0, R.drawable.icon_prilero_store, toolbarTitle);
        //endregion

        //region Decoration
        final int padding = PublicService.getDimen(R.dimen.general_size_20dp).intValue();
        PublicService.setClipPadding(binding.scrollView, padding, 0);
        Utils.setGradientBackground(binding.paymentSaveLayout, R.drawable.gradient_list);
        PublicService.setRippleEffect(binding.paymentSave);

        // Managers get the services-usage button and a 10dp text padding on the save button.
        // Everyone else has only the save button, laid out vertically.
        if (HotValues.memberType == InsMemberTypes.Manager){
            binding.servicesUsageLayout.setVisibility(View.VISIBLE);
            PublicService.setRippleEffect(binding.servicesUsage);
            binding.paymentSave.setTextPadding(PublicService.getDimen(R.dimen.general_size_10dp).intValue());
        } else {
            binding.paymentSave.setOrientation(LinearLayout.VERTICAL);
        }
        //endregion

        //region hideTabLayoutOnScrollHelper
        helper = HideTabLayoutOnScrollHelper.forTabs(binding.tabLayout);
        // The int cast applies to density alone, before the multiplication. On a 2.75 density the
        // two distances therefore become 2*24=48 and 2*12=24.
        helper = new HideTabLayoutOnScrollHelper(
                binding.tabLayout,
                binding.shadow,
                new FastOutSlowInInterpolator(),
                220,
                (int) Resources.getSystem().getDisplayMetrics().density * 24,
                (int) Resources.getSystem().getDisplayMetrics().density * 12
        );

        helper.attachTo(binding.scrollView);
        helper.alwaysVisible = true;
        //endregion
    }


    private void setupTabs(){
        // Tab order fixes the indexes: purchase is 0 and invoice is 1. That is why selectTab(0)
        // after a credit payment returns to purchasing.
        final List<VmTabInf> listTabInf = new ArrayList<>();

        purchaseProduct = new PurchaseProductFragment();
        listTabInf.add(TabManagerService.createTab(TabNameTypes.ShoppingPurchaseService, purchaseProduct, R.string.purchase_service, R.drawable.icon_navbar_purchase_service_selected, R.drawable.icon_navbar_purchase_service_unselected, true));

        shoppingInvoice = new ShoppingInvoiceFragment();
        listTabInf.add(TabManagerService.createTab(TabNameTypes.ShoppingInvoice, shoppingInvoice, R.string.purchase_invoice, R.drawable.icon_navbar_invoice_selected, R.drawable.icon_navbar_invoice_unselected, false));

        if (tabManagerSrv == null)
            tabManagerSrv = new TabManagerService(activity, binding.tabLayout, binding.viewPager, listTabInf, true);
    }


    private void manageServiceUsage(){
        // Opens a bottom sheet with the installment-list layout. IBSServiceUsage receives the
        // sheet, the activity and the http client to fill and drive it.
        final BottomSheetService settleDetailService = BottomSheetService.newInstance(R.layout.bottom_sheet_ins_installment_list);
        settleDetailService.callbackResult = new IBSServiceUsage(settleDetailService, activity, http);
        settleDetailService.show(getSupportFragmentManager(), settleDetailService.getTag());
    }

    /**
     * Adds the given product to the shopping bill.
     *
     * @param productId    product id
     * @param group        product group
     * @param isConfirmDel skips the plan check when true
     */
    public void addBill(int productId, PrileroProductGroupTypes group, boolean isConfirmDel){
        // Bill size before adding, compared at the end to choose the "added" or "updated" toast.
        // For example, 3 before and 4 after shows added, while a net count that is back at 3 after
        // the helper calls shows updated.
        final int size = ShoppingService.bill.products.size();
        // findProduct shows its own error toast when nothing matches, so a null result here just
        // ends the method.
        final VmProductDetailsShopping productDetails = findProduct(productId, group);

        if (productDetails != null){
            // Unlimited institutes cannot buy Register or AzmoonCount products.
            // Boolean.TRUE.equals treats a null is_unlimited as false.
            if (Boolean.TRUE.equals(ShoppingService.insInfo.is_unlimited) && (group == PrileroProductGroupTypes.Register || group == PrileroProductGroupTypes.AzmoonCount)){
                ToastService.error(getString(R.string.inlimited_error_for_registration_and_azmoon), getApplicationContext());
                return;
            }
            // isConfirmDel is true when the user has already accepted the question in
            // checkAllowedPlan, which then calls back here. Passing true skips a second check and
            // so a second dialog.
            if (isConfirmDel || checkAllowedPlan(productId, group, true)){
                ShoppingService.checkAndChangeProductInGroup(group);

                // The bill item is appended before the host-space checks, so those checks already
                // see it in ShoppingService.bill.
                final VmShoppingBillDetails billProduct = ShoppingService.convertProductItemToBillItem(context, productDetails, group, false, false);
                ShoppingService.bill.products.add(billProduct);

                //region Merge Host Space
                final Integer findIndex = ShoppingService.checkExistProductHostInProductList(context, group, billProduct.id);

                // The follow-up steps run only when the lookup returns null or an index of zero or
                // more.
                if (findIndex == null || findIndex > -1){
                    ShoppingService.checkHostProductWithHostPlan(group, billProduct.id, getApplicationContext());

                    ShoppingService.checkForAddingHostSpaceWhenAddPlan(context, group);
                    //endregion

                    ShoppingService.addingActivationWebsiteProduct(context, group);

                    ShoppingService.insHasCredibility();

                    if (size != ShoppingService.bill.products.size())
                        ToastService.success(getString(R.string.success_add_to_invoice), getApplicationContext());
                    else ToastService.success(getString(R.string.success_update_invoice), getApplicationContext());

                    // The badge shows the new count immediately, before the delayed recalculation
                    // below.
                    updateInvoiceBadge();

                    // Sorting, taxes, discount, host pricing and the storage save are deferred 20
                    // ms on the main looper, so they run after the current click handling. Taxes
                    // are applied before the discount.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        ShoppingService.sortBillProducts();

                        ShoppingService.applyTaxes();

                        ShoppingService.applyDiscount(false);

                        ShoppingService.changeHostPriceAndDescription(context, storageSrv);

                        //region Save in Storage
                        ShoppingService.saveBillInStorage(storageSrv);
                        //endregion
                    }, 20);

                    // online training services show an extra notice
                    if (Objects.equals(group, PrileroProductGroupTypes.OnlineTrainingSkyRoom) || Objects.equals(group, PrileroProductGroupTypes.OnlineTrainingAlocom)){
                        // The service name goes in twice, between three string parts; an empty
                        // name leaves just the parts joined together.
                        final String service = !this.selectedOTService.isEmpty() ? this.selectedOTService : "";
                        final String message = getString(R.string.message_for_online_services_p1) + service + getString(R.string.message_for_online_services_p2) + service + getString(R.string.message_for_online_services_p3);

                        // The success toast is shown again once the notice viewer reports back.
                        PublicService.showHtmlViewer(activity, getString(R.string.attention), message, new ICallbackResult(){
                            @Override
                            public void onResult(Boolean isSuccess, Object entity){
                                ToastService.success(getString(R.string.success_add_to_invoice), getApplicationContext());
                            }
                        });
                        return;
                    }
                }
            }
        }
    }


    public void updateInvoiceBadge(){
        // The badge count is the raw number of items in ShoppingService.bill.products.
        tabManagerSrv.updateBadge(TabNameTypes.ShoppingInvoice, ShoppingService.bill.products.size());
    }


    /**
     * Looks up a product in ShoppingService.allProducts and returns it with a bill-ready title, or
     * returns null after an error toast.
     */
    public VmProductDetailsShopping findProduct(int productId, PrileroProductGroupTypes group){
        final List<VmProductShoppingV2> productIndexList = new ArrayList<>();
        for (VmProductShoppingV2 productItem : ShoppingService.allProducts)
            if (productItem.product_group == group)
                productIndexList.add(productItem);

        // Only the first collected entry for this group is searched below.
        if (productIndexList.isEmpty()) return null;

        final List<VmProductDetailsShopping> products = new ArrayList<>();
        final String productGroupTitle = productIndexList.get(0).product_group_title;

        if (group == PrileroProductGroupTypes.Plan){
            for (VmProductDetailsShopping product : productIndexList.get(0).products)
                if (Objects.equals(product.product_id, productId))
                    products.add(product);
        } else {
            for (VmProductDetailsShopping product : productIndexList.get(0).products)
                if (Objects.equals(product.product_id, productId))
                    products.add(product);
        }

        // No product with this id exists in the group, so the toast text comes from that group's
        // warning description.
        if (products.isEmpty()){
            ToastService.error(ShoppingService.getWarningDescription(context, group), getApplicationContext());
            return null;
        }

        // The Gson TypeToken gives PublicHelpers.clone the exact type. The title below is changed
        // on the returned object, not on the element held in products.
        final Type type = new TypeToken<VmProductDetailsShopping>(){}.getType();
        final VmProductDetailsShopping product = PublicHelpers.clone(products.get(0), type);

        final String titlePostfix = " - " + (product.product_title != null ? product.product_title : "");
        final VmSeparationProducts selectedItems = ShoppingService.products;
        String productTitlePostfix = titlePostfix;
        // The " - product" suffix is dropped when the selected online-training group id equals the
        // serialized name of either online-training group, parsed as an int.
        if (selectedItems != null && (
                Objects.equals(selectedItems.otGroupId, Integer.parseInt(PublicService.getSerializedName(PrileroProductGroupTypes.OnlineTrainingSkyRoom)))
                        || Objects.equals(selectedItems.otGroupId, Integer.parseInt(PublicService.getSerializedName(PrileroProductGroupTypes.OnlineTrainingAlocom)))
        )) productTitlePostfix = "";

        // For example, group title "Plans" and product title "Gold" give "Plans - Gold". With an
        // online-training group selected the result is "Plans", and a null product title gives
        // "Plans - ".
        product.product_title = (productGroupTitle != null ? productGroupTitle : "") + productTitlePostfix;

        return product;
    }


    /**
     * @param productId     productId
     * @param group         group
     * @param isCallAddBill isCallAddBill
     * @return true if the product may be added
     */
    public boolean checkAllowedPlan(int productId, PrileroProductGroupTypes group, boolean isCallAddBill){
        // Only plan products are limited; every other group passes at once.
        if (group != PrileroProductGroupTypes.Plan) return true;

        // The stored id is cleared on every plan check and set again only if the minimum-time rule
        // below applies, so saveFactor sees the latest outcome.
        storageSrv.remove("notAddPlanProductId");

        // Applies to a normal plan whose remaining days are at or above min_software_time_days,
        // for example 30 days against a minimum of 30. It records the product id and warns, but
        // does not block the add by itself; saveFactor later offers to delete that plan.
        if (ShoppingService.planItem.Type == PlanTypes.Normal && ShoppingService.insInfo.remained_days >= ShoppingService.insInfo.min_software_time_days){
            final VmProductDetailsShopping product = findProduct(productId, group);
            if (product != null) storageSrv.store(product.product_id, "notAddPlanProductId", false);

            final String message = getString(R.string.min_software_time_days_error_p1) + ShoppingService.insInfo.min_software_time_days + getString(R.string.min_software_time_days_error_p2);
            AlertDialogService.alertOk(context, getString(R.string.plan), message);
        }

        // For other plan types, the remaining days plus the plan duration may not exceed the
        // maximum. For example, 40 days plus a 365-day plan is 405, which fails against a maximum
        // of 390.
        if (ShoppingService.planItem.Type != PlanTypes.Normal && ShoppingService.insInfo.remained_days + ShoppingService.planItem.DurationInDay > ShoppingService.insInfo.max_software_time_days){
            final String message = getString(R.string.max_software_time_days_error_p1) + ShoppingService.insInfo.max_software_time_days + getString(R.string.max_software_time_days_error_p2);

            ToastService.error(message, getApplicationContext());
            return false;
        }

        // When the previous plan still has values left, the user is asked first and false is
        // returned at once. On yes, the original action runs again with the check skipped: addBill
        // with isConfirmDel true, or saveFactor with isCallFromCheckAllowedPlan true.
        final VmCrudResult result = ShoppingService.checkRemainingValuesPreviousPlan();
        if (result.succeed){
            AlertDialogService.alertYesNo(context, "خطر", result.message, new IAlertYesNo(){
                @Override
                public void onAccept(Boolean entity, Object param){
                    if (isCallAddBill) addBill(productId, group, true);
                    else saveFactor(true, null);
                }


                @Override
                public void onCancel(Boolean entity, Object param){
                }
            });
            return false;
        }

        return true;
    }


    private boolean isDebtor(){
        // Any negative credit blocks saving. The alert shows the formatted amount with the rial
        // label.
        if (ShoppingService.insInfo.credit < 0d){
            final String message = getString(R.string.institute_credit_error_p1) + PublicService.numberFormatter(ShoppingService.insInfo.credit) + getString(R.string.rial) + getString(R.string.institute_credit_error_p2);
            AlertDialogService.alertOk(context, "", message);

            return true;
        }
        return false;
    }


    /**
     * Saves and pays the current bill. onCreditPayFactorSuccess is passed only to the credit path,
     * so online payment never calls it.
     */
    public void saveFactor(boolean isCallFromCheckAllowedPlan, ICallbackResult onCreditPayFactorSuccess){
        if (isDebtor()) return;

        // Greater than zero when checkAllowedPlan has recorded a normal plan under the
        // minimum-time rule.
        Integer notAddPlanProductId = (Integer) storageSrv.load("notAddPlanProductId", 0, false);

        if (notAddPlanProductId != null && notAddPlanProductId > 0){
            final String message = getString(R.string.not_add_plan_product_error_p1) + ShoppingService.insInfo.min_software_time_days + getString(R.string.not_add_plan_product_error_p2);
            AlertDialogService.alertYesNo(context, getString(R.string.delete_plan), message, new IAlertYesNo(){
                @Override
                public void onAccept(Boolean entity, Object param){
                    // Resets the marker to 0 so the next save passes this step, then removes the
                    // plan item by ShoppingService.products.planId.
                    storageSrv.store(0, "notAddPlanProductId");
                    ShoppingService.removeBillItem(context, storageSrv, ShoppingService.products.planId);
                    VibrationService.vibrateSingle(context);
                    // The invoice list, invoice layout, badge and button loading state are
                    // refreshed 500 ms later rather than at once.
                    new Handler().postDelayed(new Runnable(){
                        @Override
                        public void run(){
                            shoppingInvoice.setProductList();
                            shoppingInvoice.setInvoiceLayout();
                            updateInvoiceBadge();
                            shoppingInvoice.savePayInvoice.setLoading(false);
                        }
                    }, 500);
                }


                @Override
                public void onCancel(Boolean entity, Object param){
                    shoppingInvoice.savePayInvoice.setLoading(false);
                }
            });

            return;
        }

        // Credit payment cannot include SMS items, and the message names only the first such item.
        final List<VmShoppingBillDetails> sms = ShoppingService.checkSmsInBill();

        if (ShoppingService.bill.pay_type == ShoppingPayTypes.Credit && !sms.isEmpty()){
            final String message = getString(R.string.save_error_for_sms_product_p1) + sms.get(0).title + getString(R.string.save_error_for_sms_product_p2);
            PublicService.showHtmlViewer(activity, getString(R.string.prilero_store), message, null);

            shoppingInvoice.savePayInvoice.setLoading(false);
            return;
        }


        // checkAllowedPlan gets the Plan group only when the bill holds a plan item; with Other it
        // returns true immediately.
        PrileroProductGroupTypes newGroup = PrileroProductGroupTypes.Other;
        for (VmShoppingBillDetails item : ShoppingService.bill.products){
            if (item != null && item.product_group == PrileroProductGroupTypes.Plan){
                newGroup = PrileroProductGroupTypes.Plan;
                break;
            }
        }

        if (isCallFromCheckAllowedPlan || checkAllowedPlan(0, newGroup, false)){
            final Type type = new TypeToken<VmShoppingBill>(){}.getType();
            // Everything below changes the bill returned by clone, not ShoppingService.bill
            // itself, so the encoded and zeroed fields go only into the request.
            final VmShoppingBill bill = PublicHelpers.clone(ShoppingService.bill, type); //VmShoppingBill

            bill.ins_key = ShoppingService.insKey;

            final VmSumBillResult billResult = ShoppingService.getSumBillItem();
            // A zero or negative payable total is refused before any request is sent.
            if (billResult.payablePrice <= 0){
                ToastService.error(getString(R.string.invoice_amount_is_not_valid), getApplicationContext());
                shoppingInvoice.savePayInvoice.setLoading(false);
                return;
            }

            // pay_key carries the payable price in encoded form. check_sum and remained_days are
            // sent as 0.
            bill.pay_key = PublicHelpers.encode(String.valueOf(billResult.payablePrice), false);
            bill.check_sum = 0;
            bill.remained_days = 0;

            //region-- Encode BillDetails
            if (bill.products != null){
                // Each non-null item description is encoded, with the flag set to true, before
                // sending.
                for (VmShoppingBillDetails item : bill.products){
                    if (item != null)
                        item.description = PublicHelpers.encode(item.description, true);
                }
            }
            //endregion

            // region Store Payment
            if (bill.pay_type == ShoppingPayTypes.Online){ // Payment Gateway
                // For online payment the button stops loading right after the hand-off, since no
                // result comes back to this method.
                onlinePayFactor(bill);

                shoppingInvoice.savePayInvoice.setLoading(false);
            } else creditPayFactor(bill, onCreditPayFactorSuccess);
            // endregion
        } else shoppingInvoice.savePayInvoice.setLoading(false);
    }


    private void creditPayFactor(VmShoppingBill bill, ICallbackResult onCreditPayFactorSuccess){
        // Credit payment is refused locally, before any request, when ShoppingService reports the
        // institute as not creditable.
        if (!ShoppingService.isInsFinanciallyCreditable()){
            ToastService.error(getString(R.string.credit_not_enough), getApplicationContext());
            return;
        }

        http.post("api/shopping/v2/save/factor", bill, new INetworkCallback(){
            @Override
            public void onSuccess(JsonElement result){
                final VmCrudResult crud = PublicHelpers.fromJson(result, VmCrudResult.class);
                // A paid bill leaves storage at once, also when the screen was left meanwhile, so
                // the next visit does not load it to be paid again.
                if (crud.succeed) ShoppingService.resetAndRemoveBillFromStorage(storageSrv);
                if (PublicService.isActivityValid(activity)){
                    // On success, OK returns the user to tab 0, the info reloads for the new
                    // credit, and 1500 ms later the online-training combos are reset and the
                    // caller is told of success.
                    if (crud.succeed){
                        AlertDialogService.alertOk(context, getString(R.string.store), R.string.ok, false, getString(R.string.success_save_and_pay_invoice), new IAlertOK(){
                            @Override
                            public void onOK(Boolean entity, Object param){
                                tabManagerSrv.selectTab(0);
                            }
                        });
                        loadData();

                        postUiDelayed(new Runnable(){
                            @Override
                            public void run(){
                                purchaseProduct.resetOtCombos(true);

                                if (onCreditPayFactorSuccess != null)
                                    onCreditPayFactorSuccess.onResult(true, null);
                            }
                        }, 1500);
                    } else {
                        // A failed save shows the server's message and reports false to the
                        // caller.
                        ToastService.error(crud.message, getApplicationContext());

                        if (onCreditPayFactorSuccess != null)
                            onCreditPayFactorSuccess.onResult(false, null);
                    }
                }
            }


            @Override
            public void onFailure(Throwable ex){
                // A network failure reports false only while the activity is still valid, and
                // shows no toast.
                if (PublicService.isActivityValid(activity)){
                    if (onCreditPayFactorSuccess != null)
                        onCreditPayFactorSuccess.onResult(false, null);
                }
            }
        });
    }


    private void onlinePayFactor(VmShoppingBill bill){
        // Store Request For Bank Payment
        final Gson gson = new Gson();
        // The bill is serialized with a plain Gson and sent with PayTypes.Shopping's ordinal and
        // "shopping"; the first argument is 0.
        GatewaySelector.start(this, new GatewayRequestParcelable(0, gson.toJson(bill), PayTypes.Shopping.ordinal(), "shopping"));
    }


    /**
     * Drops every reference this activity holds. The helper and tab manager get their own release
     * first, and the null checks make a second call harmless.
     */
    private void release(){
        //region --release helper
        if (helper != null){
            helper.release();
            helper = null;
        }
        //endregion

        //region --release services
        if (tabManagerSrv != null){
            tabManagerSrv.release();
            tabManagerSrv = null;
        }
        //endregion

        //region --release objects
        if (shoppingInvoice != null) shoppingInvoice = null;

        if (purchaseProduct != null) purchaseProduct = null;
        //endregion

        onStoreInfo = null;
        // Once binding is null, callbacks that still arrive must not touch views; loadData's
        // answer is guarded by isActivityValid for that reason.
        binding = null;
    }
}
