/*
 * Keeps the in-app shopping basket as static shared state and works out what each product in it
 * costs. allProducts (the catalogue) and insInfo (the institute's account data) are filled first;
 * getProduct then builds the per-group selection lists, overwriting catalogue prices with any
 * positive dynamic price and setting display titles. Selected products become bill items through
 * convertProductItemToBillItem, which applies the pricing rules for hosts, online training and
 * websites (prorated upgrades, period discounts), while helpers add or drop required host and
 * website-activation items and applyDiscount and applyTaxes adjust every item. The bill is saved
 * under the key "saleBasket" and reloaded through loadBillFromStorage, and several updates, such
 * as filling planItem and some removals, run on a Handler after a short delay, so readers see them
 * only later.
 */
package com.prilero.app.lib.services;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.personnel.shopping.VmDiscount;
import com.prilero.app.lib.dto.personnel.shopping.VmInsWebsite;
import com.prilero.app.lib.dto.personnel.shopping.VmOtDedicatedResult;
import com.prilero.app.lib.dto.personnel.shopping.VmOtDynamicPrice;
import com.prilero.app.lib.dto.personnel.shopping.VmPlanDetails;
import com.prilero.app.lib.dto.personnel.shopping.VmPlansDetails;
import com.prilero.app.lib.dto.personnel.shopping.VmProductDetailsShopping;
import com.prilero.app.lib.dto.personnel.shopping.VmProductShoppingV2;
import com.prilero.app.lib.dto.personnel.shopping.VmRequestDiscount;
import com.prilero.app.lib.dto.personnel.shopping.VmSeparationProducts;
import com.prilero.app.lib.dto.personnel.shopping.VmSettingProductDiscount;
import com.prilero.app.lib.dto.personnel.shopping.VmShoppingBill;
import com.prilero.app.lib.dto.personnel.shopping.VmShoppingBillDetails;
import com.prilero.app.lib.dto.personnel.shopping.VmShoppingDifferencePrice;
import com.prilero.app.lib.dto.personnel.shopping.VmShoppingInsInfo;
import com.prilero.app.lib.dto.personnel.shopping.VmShoppingPrivateServer;
import com.prilero.app.lib.dto.personnel.shopping.VmSumBillResult;
import com.prilero.app.lib.enums.BillOperationTypes;
import com.prilero.app.lib.enums.PrileroProductGroupTypes;
import com.prilero.app.lib.enums.OnlineTrainingServiceTypes;
import com.prilero.app.lib.enums.PlanTypes;
import com.prilero.app.lib.enums.ShoppingPayTypes;
import com.prilero.app.lib.enums.SpecialTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.utilities.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class ShoppingService {
    public static ShoppingPayTypes currentShoppingPayTypes = ShoppingPayTypes.Credit;
    public static String insId = null;
    public static String insKey = null;
    /**
     * Percentage used by applyTaxes on each item's price after discount; it is ignored while the
     * bill's pay type is Credit.
     */
    public static float taxPercentage = 0;
    /**
     * Sum of every catalogue price, set by checkSumAllProduct and written, truncated to an int,
     * into each saved bill as check_sum so a later load can tell whether the catalogue changed.
     */
    public static long checkSumAllProductPrice = 0;
    /**
     * Full list of online-training durations that decideWhichDurationComboToDisplay copies back
     * into insInfo.ot_duration whenever no filtering of the zero or negative entries is needed.
     */
    public static List<VmNumberSelectList> durationMainBk;
    public static Long activationWebsitePrice = 0L;
    /**
     * Catalogue grouped by product_group; each lookup here takes the first group whose
     * product_group matches, so a duplicate group is never read.
     */
    public static List<VmProductShoppingV2> allProducts = new ArrayList<>();
    /**
     * Numeric group ids (parsed from each group's serialized name) that the current discount
     * covers; applyDiscount gives a discount only to bill items whose group id is in this list.
     */
    public static List<Integer> productsDiscount = new ArrayList<>();
    /**
     * Table of day counts and percentages read by getDiscountPercentage, which matches only an
     * exact day count that is a multiple of 30 between 60 and 360.
     */
    public static List<VmSettingProductDiscount> periodDiscounts = new ArrayList<>();
    /**
     * Plan details looked up by id; plansChange matches that id against a plan product's value,
     * not its product_id.
     */
    public static List<VmPlansDetails> plansDetails = new ArrayList<>();
    /**
     * Institute websites; an empty list makes isFirstBuyWebsite report a first purchase.
     */
    public static List<VmInsWebsite> insWebsites = new ArrayList<>();
    /**
     * Groups that calcPriceWithDiscount and getProductPeriodDescription price or describe
     * specially; every other group keeps its catalogue price and gets an empty description.
     * ActivationGeneralWebsite is listed but reaches the default branch of both switches, so it
     * too keeps its catalogue price.
     */
    public static List<PrileroProductGroupTypes> validPeriodDiscountGroups = Arrays.asList(
            PrileroProductGroupTypes.Host,
            PrileroProductGroupTypes.OnlineTrainingAdobeConnect,
            PrileroProductGroupTypes.OnlineTrainingBigBlueButton,
            PrileroProductGroupTypes.OnlineTrainingAlocom,
            PrileroProductGroupTypes.OnlineTrainingSkyRoom,
            PrileroProductGroupTypes.GeneralWebsiteTime,
            PrileroProductGroupTypes.ActivationGeneralWebsite);

    /**
     * Current selection state (domainId, planId, otGroupId, otId, otDurationValue) together with
     * the per-group lists that getProduct fills and allHosts, the full host list used for host
     * size and price lookups.
     */
    public static VmSeparationProducts products = new VmSeparationProducts();
    /**
     * Institute account data: credit, remaining days, host storage in KB and the online-training
     * state read by nearly every pricing rule below.
     */
    public static VmShoppingInsInfo insInfo = new VmShoppingInsInfo();
    /**
     * The basket itself; it is replaced by loadBillFromStorage and resetAndRemoveBillFromStorage,
     * so callers must not keep an old reference across those calls.
     */
    public static VmShoppingBill bill = new VmShoppingBill();
    /**
     * Details of the chosen plan; plansChange fills its fields 50 ms after being called, so code
     * running right after plansChange still sees the previous values.
     */
    public static VmPlanDetails planItem = new VmPlanDetails();
    public static VmDiscount discount = new VmDiscount();
    public static VmRequestDiscount discountModel = new VmRequestDiscount();

    /**
     * Builds every selection list from allProducts, so allProducts and insInfo must already be
     * set. getAllProductInType copies references, so the price and product_title_display written
     * by each helper land on the catalogue objects themselves.
     */
    public static void getProduct(Context context) {
        products.register = getProductsFromGroup(context, PrileroProductGroupTypes.Register);
        products.exam = getProductsFromGroup(context, PrileroProductGroupTypes.AzmoonCount);
        products.sms = getProductsFromGroup(context, PrileroProductGroupTypes.SMS);
        products.support = getProductsFromGroup(context, PrileroProductGroupTypes.Support);
        products.training = getProductsFromGroup(context, PrileroProductGroupTypes.Training);
        products.plans = getProductsFromGroup(context, PrileroProductGroupTypes.Plan);

        // Hosts and websites are filtered rather than listed whole: hosts smaller than or equal to
        // the current storage and, on a first website purchase, periods under 180 days are left
        // out.
        products.hosts = getHostProducts(context);
        products.websites = getWebsiteProducts(context);
    }

    private static List<VmProductDetailsShopping> getWebsiteProducts(Context context) {
        List<VmProductDetailsShopping> products = getProductsFromGroup(context, PrileroProductGroupTypes.GeneralWebsiteTime);

        // On a first website purchase only periods of at least 180 days are offered; for example
        // 90, 180 and 365 day products yield just the 180 and 365 day ones.
        if (isFirstBuyWebsite()) {
            List<VmProductDetailsShopping> longPeriods = new ArrayList<>();
            for (VmProductDetailsShopping p : products) {
                if (p.value >= 180) {
                    longPeriods.add(p);
                }
            }
            return longPeriods;
        }

        return products;
    }

    /**
     * True when the institute has no website at all, false when products.domainId matches none of
     * its websites, and otherwise true only when the matching website's expire_date is empty.
     */
    public static boolean isFirstBuyWebsite() {
        if (insWebsites.isEmpty()) {
            return true;
        }

        VmInsWebsite domain = getDomainFromId();
        if (domain == null) {
            return false;
        }

        return domain.expire_date.isEmpty();
    }

    /**
     * Linear search by id through insWebsites; the first match wins and null comes back when
     * domainId matches none, including when domainId is null.
     */
    public static VmInsWebsite getDomainFromId() {
        for (VmInsWebsite website : insWebsites) {
            if (website.id.equals(products.domainId)) {
                return website;
            }
        }

        return null;
    }

    private static List<VmProductDetailsShopping> getHostProducts(Context context) {
        // Host products are filtered by size against the institute's current maximum storage; with
        // no host group in the catalogue an empty list is returned and allHosts is left unchanged.
        List<VmProductDetailsShopping> allProducts = getAllProductInType(PrileroProductGroupTypes.Host);
        if (allProducts.isEmpty())
            return new ArrayList<>();

        List<VmProductDetailsShopping> products = new ArrayList<>();
        for (VmProductDetailsShopping p : allProducts) {
            // Only hosts larger than max_host_storage are offered. Host prices are treated as a
            // daily rate, so the title shows price × 30 as the monthly cost, e.g. a daily price of
            // 2,000 is shown as 60,000 per month.
            if (p.value > insInfo.max_host_storage) {
                p.price = getDynamicProductPrice(p);
                long priceToMonth = p.price * 30;
                p.product_title_display = p.product_title + " - " +
                        context.getString(R.string.cost) + context.getString(R.string.colon) + PublicService.numberFormatter(priceToMonth) + context.getString(R.string.rial) + " (" + context.getString(R.string.monthly) + ")";
                products.add(p);
            }
        }

        Type t = new TypeToken<List<VmProductDetailsShopping>>() {
        }.getType();
        // allHosts receives the result of PublicHelpers.clone over the complete host list, smaller
        // hosts included, and is what later size and price lookups search; only the offered hosts
        // had their dynamic price applied before this point.
        ShoppingService.products.allHosts = PublicHelpers.clone(allProducts, t);

        return products;
    }

    /**
     * Applies the dynamic price and rebuilds the display title for each product of the group.
     * Repeat calls give the same result because a replaced price is overwritten by the same
     * dynamic price, or left alone when none applies.
     */
    private static List<VmProductDetailsShopping> getProductsFromGroup(Context context, PrileroProductGroupTypes productGroup) {
        List<VmProductDetailsShopping> vmProductDetailsShoppings = getAllProductInType(productGroup);
        if (!vmProductDetailsShoppings.isEmpty()) {
            for (VmProductDetailsShopping vmProductDetailsShopping : vmProductDetailsShoppings) {
                vmProductDetailsShopping.price = getDynamicProductPrice(vmProductDetailsShopping);
                vmProductDetailsShopping.product_title_display = vmProductDetailsShopping.product_title + " - " +
                        context.getString(R.string.cost) + context.getString(R.string.colon) + PublicService.numberFormatter(vmProductDetailsShopping.price) + context.getString(R.string.rial);
            }
        }
        return vmProductDetailsShoppings;
    }

    /**
     * Returns the products of the first group whose product_group equals the type, or an empty
     * list; the break means a second group of the same type is ignored.
     */
    private static List<VmProductDetailsShopping> getAllProductInType(PrileroProductGroupTypes type) {
        List<VmProductDetailsShopping> products = new ArrayList<>();
        for (VmProductShoppingV2 vmProductShopping : allProducts) {
            if (vmProductShopping.product_group == type) {
                products.addAll(vmProductShopping.products);
                break;
            }
        }
        return products;
    }

    /**
     * Looks up an override in insInfo.ot_dynamic_prices by product_id. The override is used only
     * when found and positive; e.g. a catalogue price of 500,000 with an override of 450,000 gives
     * 450,000, while an override of 0 keeps 500,000.
     */
    private static Long getDynamicProductPrice(VmProductDetailsShopping vmProductDetailsShopping) {
        VmOtDynamicPrice dynamicProduct = null;
        for (VmOtDynamicPrice otDynamicPrice : insInfo.ot_dynamic_prices) {
            if (vmProductDetailsShopping.product_id.equals(otDynamicPrice.product_id)) {
                dynamicProduct = otDynamicPrice;
                break;
            }
        }
        if (dynamicProduct == null)
            return vmProductDetailsShopping.price;

        if (dynamicProduct.price <= 0)
            return vmProductDetailsShopping.price;

        return dynamicProduct.price;
    }

    /**
     * Credit bills carry no tax; otherwise tax = (price − discount) × taxPercentage / 100, e.g.
     * (100,000 − 10,000) × 9 / 100 = 8,100. bill.pay_type must be set first, which is why
     * insHasCredibility assigns it and then calls this.
     */
    public static void applyTaxes() {
        for (int index = 0; index < bill.products.size(); index++) {
            VmShoppingBillDetails billItem = bill.products.get(index);

            if (bill.pay_type == ShoppingPayTypes.Credit) {
                billItem.tax = 0.0;
                continue;
            }

            double tax = (billItem.price - billItem.discount) * taxPercentage / 100;
            billItem.tax = tax;
        }
    }

    public static boolean isMultipleSites() {
        return insWebsites.size() > 1;
    }

    /**
     * The sum uses whatever price each catalogue item holds at call time, which getProduct may
     * already have replaced with a dynamic price, so the order of these two calls decides the
     * value compared against saved bills.
     */
    public static void checkSumAllProduct(IStore storage) {
        long checkSum = 0;
        for (VmProductShoppingV2 product : allProducts) {
            for (VmProductDetailsShopping item : product.products) {
                checkSum += item.price;
            }
        }
        checkSumAllProductPrice = checkSum;

        // The bill's check sum is compared against the sum of all product prices; any change in
        // the catalogue makes them differ and discards the saved basket. The stored sum is an int,
        // so it is compared with the current sum truncated to an int.
        if (bill.check_sum.intValue() != (int) checkSumAllProductPrice)
            resetAndRemoveBillFromStorage(storage);
    }

    /**
     * Replaces the bill with an empty one and clears both stored values, writing 0 under
     * "notAddPlanProductId" and null under "saleBasket".
     */
    public static void resetAndRemoveBillFromStorage(IStore storage) {
        bill = null;
        bill = new VmShoppingBill();
        storage.store(0, "notAddPlanProductId");
        storage.store(null, "saleBasket");
    }

    /**
     * Compares a stored basket's remained_days with the institute's current remained_days, because
     * the prices of these items were prorated over the old day count.
     */
    public static void checkProductTimingAndInsRemainingDaysInBill(IStore storage) {
        if (bill == null || bill.products == null || insInfo == null)
            return;

        // Only Host, OnlineTrainingAdobeConnect and OnlineTrainingBigBlueButton items trigger the
        // check; items of other groups are skipped.
        EnumSet<PrileroProductGroupTypes> groups = EnumSet.of(PrileroProductGroupTypes.Host, PrileroProductGroupTypes.OnlineTrainingAdobeConnect,
                PrileroProductGroupTypes.OnlineTrainingBigBlueButton);
        for (VmShoppingBillDetails billItem : bill.products) {
            if (billItem == null)
                continue;

            if (groups.contains(billItem.product_group)) {
                // A stored basket that holds a host or online-training item is reset when its
                // remaining days differ from the institute's current remaining days; the method
                // returns after the first such item either way.
                if (!bill.remained_days.equals(insInfo.remained_days)) {
                    resetAndRemoveBillFromStorage(storage);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Returns the first plan detail whose id equals planId, or null; an id repeated in
     * plansDetails is only ever seen once.
     */
    public static VmPlansDetails getPlanDetails(Integer planId) {
        for (VmPlansDetails plansDetails : plansDetails) {
            if (plansDetails.id.equals(planId))
                return plansDetails;
        }
        return null;
    }

    /**
     * Works on a PublicHelpers.clone of the list and inserts a blank product at index 0, so
     * spinner position 0 means "nothing chosen" and position i corresponds to products.get(i − 1).
     */
    public static void setSpinner(List<VmProductDetailsShopping> products, Spinner spinner, ICallbackResult cbResult) {
        List<VmProductDetailsShopping> safeProducts = PublicHelpers.clone(products, new TypeToken<List<VmProductDetailsShopping>>() {
        }.getType());
        safeProducts.add(0, new VmProductDetailsShopping());

        PublicSpinnerAdapter spinnerAdapter = new PublicSpinnerAdapter<>(spinner.getContext(),
                safeProducts,
                R.layout.custom_spinner_item,
                (view, product, position) -> {
                    TextViewLm spinnerText = view.findViewById(R.id.spinner_item_text);
                    spinnerText.setText(product.product_title_display);
                });

        spinner.setAdapter(spinnerAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelect, int selectItemIndex, long selectedId) {
                // The adapter is told the selection first so it can render it, then the raw
                // spinner index, including 0 for the blank entry, is passed to the callback.
                spinnerAdapter.setSelectedPosition(selectItemIndex);

                cbResult.onResult(true, selectItemIndex);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public static void loadBillFromStorage(boolean isLoadFromAccount, IStore storage) {
        Type shoppingBillType = new TypeToken<VmShoppingBill>() {}.getType();
        // A new empty bill is passed as the value used when nothing is stored; a null result
        // leaves the current bill untouched.
        VmShoppingBill loadedBill = storage.load("saleBasket", new VmShoppingBill(), isLoadFromAccount, shoppingBillType);
        if (loadedBill == null)
            return;

        bill = PublicHelpers.clone(loadedBill, shoppingBillType);

        // Descriptions are stored encoded by saveBillInStorage and are decoded back here; the loop
        // assumes the loaded bill has a non-null products list.
        for (VmShoppingBillDetails billItem : bill.products) {
            billItem.description = PublicHelpers.decode(billItem.description, false);
        }

        // Saved bills carry zero tax, so the pay type and every item's tax are recomputed straight
        // after loading.
        insHasCredibility();
    }

    /**
     * Picks Credit when the institute has positive credit or manual settlement, otherwise Online,
     * and then recomputes taxes because Credit zeroes them.
     */
    public static void insHasCredibility() {
        if (isSelectCreditPayment())
            bill.pay_type = ShoppingPayTypes.Credit;
        else
            bill.pay_type = ShoppingPayTypes.Online;

        applyTaxes();
    }

    /**
     * Returns false when insInfo is null; otherwise positive credit alone is enough, and manual
     * settlement decides the remaining cases.
     */
    private static boolean isSelectCreditPayment() {
        if (insInfo == null)
            return false;

        if (insInfo.credit > 0)
            return true;

        return insInfo.has_manual_settlement;
    }

    /**
     * For the four online-training groups a missing duration is reported before a missing user
     * count, each with a fixed Persian message; every other group, and a fully chosen
     * online-training product, falls through to the generic resource string.
     */
    public static String getWarningDescription(Context context, PrileroProductGroupTypes productGroup) {
        switch (productGroup) {
            case OnlineTrainingAdobeConnect:
            case OnlineTrainingBigBlueButton:
            case OnlineTrainingAlocom:
            case OnlineTrainingSkyRoom:
                if (products.otDurationValue == null)
                    return "مدت زمان آموزش آنلاین انتخاب نشده است.";
                if (products.otId == null)
                    return "تعداد کاربر همزمان آموزش آنلاین انتخاب نشده است.";
                break;
        }

        return context.getString(R.string.product_not_selected);
    }

    /**
     * succeed = true means the current plan still has exam, registration or SMS quota left and
     * message holds a confirmation prompt; succeed = false returns the empty message.
     */
    public static VmCrudResult checkRemainingValuesPreviousPlan() {
        VmCrudResult result = new VmCrudResult(false, "", null);

        boolean isRemainedExamCount = insInfo.plan_exam_count > 0;
        boolean isRemainedRegCount = insInfo.plan_reg_count > 0;
        boolean isRemainedSmsCount = insInfo.plan_sms_count > 0;

        // An unlimited planItem never triggers the prompt; otherwise any positive remaining count
        // does, e.g. 0 exams, 5 registrations and 0 SMS give true.
        result.succeed = isUnlimitedPanel() ? false : isRemainedExamCount || isRemainedRegCount || isRemainedSmsCount;
        if (!result.succeed)
            return result;

        // The prompt lists the remaining exam and registration counts, each followed by its label,
        // and trims the trailing space.
        StringBuilder valueStr = new StringBuilder();
        if (isRemainedExamCount)
            valueStr.append(insInfo.plan_exam_count).append(" آزمون ");
        if (isRemainedRegCount)
            valueStr.append(insInfo.plan_reg_count).append(" ثبت نام ");

        result.message = "از طرح قبلی ( " + valueStr.toString().trim() + " ) باقیمانده است، با خرید طرح جدید این مقادیر صفر خواهند شد. آیا ادامه می دهید؟";
        return result;
    }

    private static boolean isUnlimitedPanel() {
        return planItem.Type == PlanTypes.Unlimited;
    }

    /**
     * Totals price, discount and tax over all items and sums per-item payable amounts. Null price,
     * discount or tax fields are set to zero on the bill items themselves, so this call also
     * normalises the bill.
     */
    public static VmSumBillResult getSumBillItem() {
        VmSumBillResult billResult = new VmSumBillResult(0L, 0L, 0L, 0L);
        if (bill == null || bill.products.isEmpty())
            return billResult;

        for (VmShoppingBillDetails billItem : bill.products) {
            if (billItem == null)
                continue;

            if (billItem.price == null)
                billItem.price = 0L;
            if (billItem.discount == null)
                billItem.discount = 0L;
            if (billItem.tax == null)
                billItem.tax = (double) 0;

            billResult.price += billItem.price;
            billResult.discount += billItem.discount;
            billResult.tax += billItem.tax;
            // Each item's payable is price − discount + tax, floored at zero per item: price
            // 50,000 with discount 60,000 and tax 0 adds 0 to payablePrice, although the price and
            // discount totals still grow by 50,000 and 60,000.
            double price = ((double) (billItem.price - billItem.discount));
            price += billItem.tax;
            billResult.payablePrice += price < 0 ? 0 : price;
        }

        return billResult;
    }

    /**
     * Clears room in the bill before a product of productGroup is added. Register, AzmoonCount and
     * SMS items may stack; every other group keeps at most one item, and a plan also drops the
     * host that was added automatically for the previous plan.
     */
    public static void checkAndChangeProductInGroup(PrileroProductGroupTypes productGroup) {
        if (productGroup == PrileroProductGroupTypes.GeneralWebsiteTime) {
            if (bill == null || bill.products == null)
                return;

            // A website-time item is tied to one domain, so only the item for the currently
            // selected domainId is replaced; items for other domains stay.
            Integer domainId = products != null ? products.domainId : null;
            Iterator<VmShoppingBillDetails> it = bill.products.iterator();
            while (it.hasNext()) {
                VmShoppingBillDetails billItem = it.next();
                if (billItem != null  && billItem.product_group == productGroup && Objects.equals(billItem.website_id, domainId)) {
                    it.remove();
                    break;
                }
            }

            // The automatically added activation item goes with the replaced website time and is
            // added again by addingActivationWebsiteProduct when still needed.
            it = bill.products.iterator();
            while (it.hasNext()) {
                VmShoppingBillDetails billItem = it.next();
                if (billItem != null && billItem.product_group == PrileroProductGroupTypes.ActivationGeneralWebsite && Boolean.TRUE.equals(billItem.is_required)) {
                    it.remove();
                    break;
                }
            }

            return;
        }

        EnumSet<PrileroProductGroupTypes> groups = EnumSet.of(PrileroProductGroupTypes.Register, PrileroProductGroupTypes.AzmoonCount,
                PrileroProductGroupTypes.SMS);

        // Register, AzmoonCount and SMS are excluded here, so choosing another SMS pack adds to
        // the existing ones instead of replacing them.
        if (!groups.contains(productGroup)) {
            if (bill == null || bill.products == null)
                return;
            for (VmShoppingBillDetails billItem : bill.products) {
                if (billItem == null || billItem.product_group != productGroup)
                    continue;

                // Removing through the list while iterating is followed by an immediate break,
                // which keeps the for-each loop from touching the modified list again.
                bill.products.remove(billItem);
                break;
            }
        }

        // Plan runs after the generic removal above, so both the old plan item and its required
        // host are dropped.
        if (productGroup == PrileroProductGroupTypes.Plan) {
            if (bill == null || bill.products == null)
                return;

            Iterator<VmShoppingBillDetails> it = bill.products.iterator();
            while (it.hasNext()) {
                VmShoppingBillDetails billItem = it.next();
                if (billItem == null || billItem.product_group != PrileroProductGroupTypes.Host || !Boolean.TRUE.equals(billItem.is_required))
                    continue;

                it.remove();
                break;
            }
        }
    }

    /**
     * Removes the bill item whose id equals productId together with its dependent required item.
     * Items marked is_required cannot be removed directly; they go only with their parent.
     */
    public static void removeBillItem(Context context, IStore storage, Integer productId) {
        if (bill == null || bill.products == null || bill.products.isEmpty())
            return;

        int index = -1;
        for (int i = 0; i < bill.products.size(); i++) {
            VmShoppingBillDetails billItem = bill.products.get(i);
            if (billItem == null || !Objects.equals(billItem.id, productId))
                continue;

            index = i;
            break;
        }

        if (index < 0)
            return;

        VmShoppingBillDetails billItem = bill.products.get(index);
        if (Boolean.TRUE.equals(billItem.is_required))
            return;

        // Removing a plan clears planItem and products.planId so host pricing no longer assumes a
        // plan in the bill.
        if (billItem.product_group == PrileroProductGroupTypes.Plan) {
            planItem = new VmPlanDetails();
            if (products != null)
                products.planId = null;

            // Remove required host in plan
            int hostIndex = -1;
            for (int i = 0; i < bill.products.size(); i++) {
                VmShoppingBillDetails host = bill.products.get(i);
                if (host == null || host.product_group != PrileroProductGroupTypes.Host || !Boolean.TRUE.equals(host.is_required))
                    continue;

                hostIndex = i;
                break;
            }

            if (hostIndex >= 0)
                bill.products.remove(hostIndex);
        }

        // Removing website time clears the bill's domain and drops the activation item that was
        // added with it.
        if (billItem.product_group == PrileroProductGroupTypes.GeneralWebsiteTime) {
            bill.domain = "";

            // Remove required website activation
            int activationIndex = -1;
            for (int i = 0; i < bill.products.size(); i++) {
                VmShoppingBillDetails activation = bill.products.get(i);
                if (activation == null || activation.product_group != PrileroProductGroupTypes.ActivationGeneralWebsite || !Boolean.TRUE.equals(activation.is_required))
                    continue;

                activationIndex = i;
                break;
            }

            // When the only website in insWebsites has id 0 it is dropped, so isFirstBuyWebsite
            // sees an empty list afterwards.
            if (insWebsites.size() == 1 && insWebsites.get(0).id == 0) {
                insWebsites = new ArrayList<>();
            }

            if (activationIndex >= 0)
                bill.products.remove(activationIndex);
        }

        bill.products.remove(index);

        // An empty bill has nothing to discount, so the discount code and its state are cleared as
        // well.
        if (bill.products.isEmpty()) {
            removeDiscount();
        }

        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, normally the main thread. After 50 ms the host item is repriced and
        // redescribed against the changed bill.
        new Handler().postDelayed(() -> {
            for (VmShoppingBillDetails item : bill.products) {
                if (item == null || item.product_group != PrileroProductGroupTypes.Plan)
                    continue;

                if (billItem.product_group == PrileroProductGroupTypes.Host)
                    checkForAddingHostSpaceWhenAddPlan(context, PrileroProductGroupTypes.Plan);
                break;
            }

            changeHostPriceAndDescription(context, storage);
        }, 50);

        // Pay type and taxes are recomputed at once; the bill is saved only after 500 ms, after
        // the 50 ms host update has run.
        insHasCredibility();
        new Handler().postDelayed(() -> saveBillInStorage(storage), 500);
    }

    /**
     * Turns a catalogue product into a bill line with the group-specific price, description and
     * sort order. website_id and ot_duration are copied from the current selection whenever they
     * are set, whatever the group.
     */
    public static VmShoppingBillDetails convertProductItemToBillItem(Context context, VmProductDetailsShopping vmProductDetailsShopping, PrileroProductGroupTypes productGroup, boolean useMultiplyCount, boolean isRequired) {
        VmShoppingBillDetails billItem = new VmShoppingBillDetails();
        billItem.id = vmProductDetailsShopping.product_id;
        billItem.product_group = productGroup;
        // The price comes from calcPriceWithDiscount, which may also change
        // vmProductDetailsShopping.price for hosts before the line records it.
        billItem.price = calcPriceWithDiscount(context, vmProductDetailsShopping, productGroup, useMultiplyCount);
        billItem.title = vmProductDetailsShopping.product_title;
        billItem.is_required = isRequired;
        // is_required must be set before this call because getRequiredDescription reads it from
        // billItem.
        billItem.required_description = getRequiredDescription(billItem);
        billItem.description = getProductPeriodDescription(context, vmProductDetailsShopping, productGroup, useMultiplyCount);
        billItem.order = getProductOrder(productGroup);
        if (products != null && products.domainId != null && products.domainId >= 0) billItem.website_id = products.domainId;
        if (products != null && products.otDurationValue != null) billItem.ot_duration = products.otDurationValue;

        return billItem;
    }

    /**
     * Order used by sortBillProducts: plan 0, host 1, everything else 2.
     */
    private static Integer getProductOrder(PrileroProductGroupTypes productGroup) {
        switch(productGroup) {
            case Plan: return 0;
            case Host: return 1;
            default: return 2;
        }
    }

    /**
     * Groups outside validPeriodDiscountGroups get an empty description; online-training, host and
     * website-time groups get an explanation of how their price was reached.
     */
    private static String getProductPeriodDescription(Context context, VmProductDetailsShopping vmProductDetailsShopping, PrileroProductGroupTypes productGroup, boolean useMultiplyCount) {
        if (!validPeriodDiscountGroups.contains(productGroup))
            return "";

        switch (productGroup) {
            case OnlineTrainingAdobeConnect:
            case OnlineTrainingBigBlueButton:
            case OnlineTrainingAlocom:
            case OnlineTrainingSkyRoom:
                return generateOtDescription(context, vmProductDetailsShopping);
            case Host:
                return generateHostDescription(context, vmProductDetailsShopping, useMultiplyCount);
            case GeneralWebsiteTime:
                return generateWebsiteDescription(vmProductDetailsShopping);
            default: return "";
        }
    }

    /**
     * Builds a Persian explanation of the website price for the selected domain, using "-" when
     * the domain is unknown. Buy and extension name the language variant and the product's days;
     * an upgrade states the current remaining days and the total, e.g. 40 remaining plus a 365 day
     * product gives 405 days.
     */
    private static String generateWebsiteDescription(VmProductDetailsShopping vmProductDetailsShopping) {
        VmInsWebsite currentProductDiscount = getDomainFromId();

        final String domain = (currentProductDiscount != null && currentProductDiscount.domain != null) ? currentProductDiscount.domain : "-";
        BillOperationTypes websiteOperationType = websiteOperationType(vmProductDetailsShopping);

        if (websiteOperationType == BillOperationTypes.Buy || websiteOperationType == BillOperationTypes.Extention) {
            return "توضیحات: مبلغ سایت " + domain + " با توجه به " +
                    ((websiteOperationType == BillOperationTypes.Buy) ? "خرید" : "تمدید") +
                    " سرویس (" + ((vmProductDetailsShopping != null && vmProductDetailsShopping.special_type == SpecialTypes.BilingualWebsite) ? "وب سایت دو زبانه" : "وب سایت تک زبانه") + ") " +
                    "برای مدت " + (vmProductDetailsShopping != null ? vmProductDetailsShopping.value : 0) + " روز محاسبه گردیده است.";
        }

        int remainingDay = currentProductDiscount == null ? 0 : currentProductDiscount.remaining_days;
        return "توضیحات: مبلغ سایت " + domain + " با توجه به ماهه التفاوت سرویس فعلی (وب سایت تک زبانه - روزهای باقیمانده: " + remainingDay + ") " +
                "که به (وب سایت دو زبانه) ارتقاء پیدا کرده برای مدت " +
                (remainingDay + (vmProductDetailsShopping != null ? vmProductDetailsShopping.value : 0)) +
                " روز محاسبه گردیده است.";
    }

    /**
     * Buy on a first purchase; extension when the site is already bilingual or the chosen product
     * is not the bilingual variant; upgrade only when a monolingual site buys the bilingual
     * variant.
     */
    private static BillOperationTypes websiteOperationType(VmProductDetailsShopping vmProductDetailsShopping) {
        if (isFirstBuyWebsite())
            return BillOperationTypes.Buy;

        if (isBilingualWebsite() || vmProductDetailsShopping.special_type != SpecialTypes.BilingualWebsite)
            return BillOperationTypes.Extention;

        return BillOperationTypes.Upgrade;
    }

    /**
     * Reads is_bilingual of the website whose id matches products.domainId; a missing list,
     * selection or match, or a null flag, gives false.
     */
    private static boolean isBilingualWebsite() {
        if (insWebsites == null || insWebsites.isEmpty() || products == null || products.domainId == null)
            return false;

        for (VmInsWebsite vmInsWebsite : insWebsites) {
            if (vmInsWebsite != null && Objects.equals(vmInsWebsite.id, products.domainId))
                return Boolean.TRUE.equals(vmInsWebsite.is_bilingual);
        }

        return false;
    }

    /**
     * Explains an online-training price. The period discount and the duration shown come from the
     * same calculations the price uses, so text and price agree for the same selection state.
     */
    private static String generateOtDescription(Context context, VmProductDetailsShopping vmProductDetailsShopping) {
        if (vmProductDetailsShopping == null)
            return "";

        VmShoppingDifferencePrice priceModel = calcOtProductPriceModel(context, vmProductDetailsShopping);
        String productDuration = remainingOtDays((int) vmProductDetailsShopping.value, false) + " روز";
        String currentProductTitle = getCurrentOtCompleteDescription();
        String selectedProductTitle = otSelectedTitleForDescription(vmProductDetailsShopping);
        String discount = PublicService.numberFormatter(priceModel.discount) + context.getString(R.string.rial);

        // An upgrade is described against the current service's full description; the
        // price-difference wording is included only when a non-zero duration is selected.
        if (isUpgradeOtService((int) vmProductDetailsShopping.value)) {
            return "توضیحات: مبلغ با توجه به " + ((products != null && products.otDurationValue != null && products.otDurationValue != 0) ? "ماهه التفاوت مبلغ" : "") +
                    " سرویس  فعلی (" + currentProductTitle + ") که به (" + selectedProductTitle + ") ارتقاء پیدا کرده برای مدت " + productDuration +
                    " با احتساب تخفیف " + discount + " محاسبه گردیده است.";
        }

        // Otherwise it is an extension when the user count matches the current service and days
        // remain, else a purchase; dedicateSrvDescription may add a start-date phrase.
        return "توضیحات: مبلغ با توجه به " + (isExtensionOtService(vmProductDetailsShopping.value) ? "تمدید" : "خرید") +
                " سرویس (" + selectedProductTitle + ") برای مدت " + productDuration + " " + dedicateSrvDescription() +
                " با احتساب تخفیف " + discount + " محاسبه گردیده است.";
    }

    /**
     * Bundles current product, selected product, price, period discount and payable price; payable
     * is price minus discount, floored at zero.
     */
    private static VmShoppingDifferencePrice calcOtProductPriceModel(Context context, VmProductDetailsShopping selectProduct) {
        VmShoppingDifferencePrice productPrice = new VmShoppingDifferencePrice();
        productPrice.currentProduct = currentOtProduct(context);
        productPrice.selectProduct = selectProduct;
        productPrice.price = getOtPrice(context, productPrice.selectProduct);
        // The discount percentage is taken for the number of days being paid for, which for an
        // upgrade includes the current remaining days.
        double discountPercentage = getDiscountPercentage(remainingOtDays((int) selectProduct.value, false));
        productPrice.discount = getProductPeriodDiscount(productPrice.price, discountPercentage);
        long payablePrice = Math.round((productPrice.price - productPrice.discount));
        productPrice.payablePrice = payablePrice < 0 ? 0L : payablePrice;
        return productPrice;
    }

    /**
     * Without an upgrade the price is the monthly list price times whole months. For an upgrade
     * with more than one day left the current service's remaining value is credited against the
     * new one.
     */
    private static long getOtPrice(Context context, VmProductDetailsShopping vmProductDetailsShopping) {
        if (!isUpgradeOtService((int) vmProductDetailsShopping.value))
            return getOtPriceForList(vmProductDetailsShopping);

        // With one day or less remaining there is nothing to credit, so the plain list price is
        // used.
        int currentProductRemainingDays = remainingOtDays(0, true);
        if (currentProductRemainingDays <= 1)
            return getOtPriceForList(vmProductDetailsShopping);

        VmProductDetailsShopping currentOtProduct = currentOtProduct(context);
        // Prices are treated as monthly and split into days with integer division. Example:
        // current price 300,000 and 20 days left give 20 × 10,000 = 200,000 credit; new price
        // 600,000 and 30 chosen days give (20 + 30) × 20,000 = 1,000,000, so 800,000 is charged.
        long priceForRemainingDays = currentProductRemainingDays * (currentOtProduct.price / 30);
        long newPrice = vmProductDetailsShopping.price;
        long newPriceOneDay = newPrice / 30;
        long currentPrice = remainingOtDays((int) vmProductDetailsShopping.value, false) * newPriceOneDay;
        currentPrice = currentPrice - priceForRemainingDays;
        return Math.round(currentPrice < 0 ? 0 : currentPrice);
    }

    /**
     * Finds the product whose value equals the current user count among the forced online-training
     * list, or an empty product when none matches; with one day or less remaining the count is 0.
     */
    private static VmProductDetailsShopping currentOtProduct(Context context) {
        Integer currentUserCount = getCurrentValueOtService(false);
        List<VmProductDetailsShopping> productsShopping = getOtProducts(context, true);
        for (VmProductDetailsShopping productDetailsShopping : productsShopping) {
            if (productDetailsShopping.value == currentUserCount)
                return productDetailsShopping;
        }
        return new VmProductDetailsShopping();
    }

    /**
     * Only non-dedicated, non-Prilero results with a negative remainingDays of at least
     * prilero_dedicated_server_days get the phrase, which ends with the current service's expiry
     * date.
     */
    private static String dedicateSrvDescription() {
        VmOtDedicatedResult vmOtDedicatedResult = isOtDedicatedServer();
        if (vmOtDedicatedResult.isDedicated)
            return "";

        if (vmOtDedicatedResult.isPrileroSrv)
            return "";

        // Only a negative remainingDays that is still at least prilero_dedicated_server_days adds a
        // start-date phrase; every other case adds nothing.
        if (vmOtDedicatedResult.remainingDays >= 0)
            return "";

        if (vmOtDedicatedResult.remainingDays < insInfo.prilero_dedicated_server_days)
            return "";

        return "از تاریخ " + getCurrentOtServiceExpireDate();
    }

    /**
     * True only when the chosen user count equals the current service's maximum users and the
     * current service still has at least one remaining day.
     */
    private static boolean isExtensionOtService(long selectServiceUserCount) {
        int currentServiceUserCount = getCurrentValueOtService(true);
        int currentProductRemainingDays = remainingOtDays(0, true);
        if (selectServiceUserCount == currentServiceUserCount && currentProductRemainingDays > 0)
            return true;

        return false;
    }

    /**
     * Products tied to a dedicated server are titled with the number of private servers of the
     * selected service; every other special type uses the product title.
     */
    private static String otSelectedTitleForDescription(VmProductDetailsShopping vmProductDetailsShopping) {
        int srvCount = getServerNumberOfProduct();

        switch (vmProductDetailsShopping.special_type) {
            case BBBPrilero:
            case AdobyConnectPrilero:
                return "سرور اختصاصی لنمیس - " + srvCount + " عدد";
            case BBBInstitute:
            case AdobyConnectInstitute:
                return "سرور اختصاصی آموزشگاه - " + srvCount + " عدد";
            case NotSpecial:
            default: return vmProductDetailsShopping.product_title;
        }
    }

    /**
     * Explains a host price; the remaining days and discount shown come from the same helpers
     * calcHostProductPrice uses, with useMultiplyCount set when a plan is being bought.
     */
    private static String generateHostDescription(Context context, VmProductDetailsShopping vmProductDetailsShopping, boolean useMultiplyCount) {
        if (vmProductDetailsShopping == null)
            return "";

        VmShoppingDifferencePrice priceModel = calcHostProductPrice(useMultiplyCount, vmProductDetailsShopping);
        String remainingDay = getHostRemainedDays(useMultiplyCount) + " روز";
        // Sizes are in KB and formatted by Utils.fileSizeFormat; a missing current host shows as
        // size 0.
        String currentHostSize = Utils.fileSizeFormat(priceModel.currentProduct == null ? 0 : priceModel.currentProduct.value);
        String selectHostSize = Utils.fileSizeFormat(vmProductDetailsShopping.value);
        String discount = PublicService.numberFormatter(priceModel.discount) + context.getString(R.string.rial);
        String finalPart = " برای مدت " + remainingDay + " با احتساب تخفیف " + discount + " محاسبه گردیده است.";

        // Without an upgrade the text says purchase when the institute has only the default host
        // or the chosen host is larger than its current storage, otherwise renewal of the current
        // host.
        if (!isUpgradeHost()) {
            boolean isDefaultHostSizeSelect = isDefaultHost();
            boolean isBiggerThanCurrentStorage = vmProductDetailsShopping.value > (int) Math.round(insInfo.max_host_storage);

            String type = isDefaultHostSizeSelect || isBiggerThanCurrentStorage ? "خرید هاست" : "تمدید هاست فعلی";

            return "توضیحات: مبلغ با توجه به  " + type + " " + selectHostSize + finalPart;
        }

        String currentHostType = "فعلی";
        // When the host is priced together with a Normal plan the current host is named as that of
        // the chosen plan rather than the current one.
        if (useMultiplyCount && planItem != null && planItem.Type == PlanTypes.Normal)
            currentHostType = "طرح انتخابی";

        String currentPart = "ماهه التفاوت مبلغ هاست  " + currentHostType + " (" + currentHostSize + ") ";
        // With a plan the new host is described as a replacement; without one as an upgrade of the
        // current host.
        String selectProductPart = useMultiplyCount ? "و هاست جایگزین (" + selectHostSize + ")" : "که به (" + selectHostSize + ") ارتقاء پیدا کرده";

        return "توضیحات: مبلغ با توجه به " + currentPart + selectProductPart + " " + finalPart;
    }

    /**
     * Only required items get text: the automatically added host and website activation each have
     * a fixed Persian notice, other groups none.
     */
    private static String getRequiredDescription(VmShoppingBillDetails billItem) {
        if (!billItem.is_required)
            return "";

        switch (billItem.product_group) {
            case Host: return "فضای هاست رزرو شده به صورت خودکار اضافه گردید.";
            case ActivationGeneralWebsite: return "هزینه فعال سازی وب سایت به طور خودکار به صورت حساب اضافه گردید.";
            default: return "";
        }
    }

    /**
     * Groups outside validPeriodDiscountGroups, and ActivationGeneralWebsite through the default
     * branch, keep the catalogue price; online training, host and website time go through their
     * own rules.
     */
    private static Long calcPriceWithDiscount(Context context, VmProductDetailsShopping vmProductDetailsShopping, PrileroProductGroupTypes productGroup, boolean useMultiplyCount) {
        if (!validPeriodDiscountGroups.contains(productGroup))
            return  vmProductDetailsShopping.price;

        switch (productGroup) {
            case OnlineTrainingAdobeConnect:
            case OnlineTrainingBigBlueButton:
            case OnlineTrainingAlocom:
            case OnlineTrainingSkyRoom:
                // Online training: price from getOtPrice, minus the period discount for the paid
                // days, floored at zero and truncated to a whole amount.
                double price = getOtPrice(context, vmProductDetailsShopping);
                double discountPercentage = getDiscountPercentage(remainingOtDays((int) vmProductDetailsShopping.value, false));
                price = price - getProductPeriodDiscount((long) price, discountPercentage);
                price = price < 0 ? 0 : price;
                return (long) price;
            case Host:
                // Before pricing a host its price is reset from the matching allHosts entry, which
                // changes the passed product object; the payable price then comes from the
                // prorated host calculation.
                if (products != null && products.allHosts != null) {
                    for (VmProductDetailsShopping host : products.allHosts) {
                        if (host == null || !Objects.equals(host.product_id, vmProductDetailsShopping.product_id))
                            continue;

                        vmProductDetailsShopping.price = host.price;
                        break;
                    }
                }
                return calcHostProductPrice(useMultiplyCount, vmProductDetailsShopping).payablePrice;
            case GeneralWebsiteTime:
                return getWebsitePrice(context, vmProductDetailsShopping);
            default: return vmProductDetailsShopping.price;
        }
    }

    /**
     * Buy and extension cost the catalogue price. An upgrade costs the value of the new bilingual
     * days minus the value of the remaining monolingual days, each valued at the per-day rate of
     * the nearest catalogue period.
     */
    private static Long getWebsitePrice(Context context, VmProductDetailsShopping vmProductDetailsShopping) {
        if (vmProductDetailsShopping == null)
            return 0L;

        BillOperationTypes websiteOperationType = websiteOperationType(vmProductDetailsShopping);
        if (websiteOperationType == BillOperationTypes.Buy || websiteOperationType == BillOperationTypes.Extention)
            return vmProductDetailsShopping.price;

        // Example: 60 days left, monolingual 90-day product at 900,000 gives 60 × 10,000 =
        // 600,000; buying 120 days makes 180, and a bilingual 180-day product at 3,600,000 gives
        // 180 × 20,000 = 3,600,000, so 3,000,000 is charged.
        int remainingDays = getWebsiteRemainingDays();
        VmProductDetailsShopping currentWebsiteProduct = findWebsiteProduct(context, false, remainingDays);
        double currentPriceOfPerDay = perDayPrice(currentWebsiteProduct);
        double currentPriceWithDiscount = remainingDays * currentPriceOfPerDay;

        // The new value covers the remaining days plus the purchased days, so the remaining days
        // are repriced at the bilingual rate and credited at the monolingual rate.
        remainingDays = (int) (remainingDays + vmProductDetailsShopping.value);
        VmProductDetailsShopping newWebsiteProduct = findWebsiteProduct(context, true, remainingDays);
        double newPriceOfPerDay = perDayPrice(newWebsiteProduct);
        double newPriceWithDiscount = remainingDays * newPriceOfPerDay;

        // A negative difference is charged as zero.
        double priceDifference = newPriceWithDiscount - currentPriceWithDiscount;
        return Math.round(priceDifference < 0 ? 0 : priceDifference);
    }

    /**
     * Price divided by the product's days, e.g. 900,000 over 90 days gives 10,000; a null product
     * or non-positive days give 0.
     */
    private static double perDayPrice(VmProductDetailsShopping vmProductDetailsShopping) {
        double price = vmProductDetailsShopping != null ? vmProductDetailsShopping.price : 0;
        long days = vmProductDetailsShopping != null ? vmProductDetailsShopping.value : 0;

        if (days > 0)
            return price / days;

        return 0;
    }

    /**
     * Picks the catalogue website period nearest to selectedDays among products of the requested
     * language variant, or an empty product when none exist. The list is sorted by days only on
     * API 24 and above; below that catalogue order is used.
     */
    private static VmProductDetailsShopping findWebsiteProduct(Context context, boolean getNewProduct, int selectedDays) {
        List<VmProductDetailsShopping> vmProductDetailsShoppings = getProductsFromGroup(context, PrileroProductGroupTypes.GeneralWebsiteTime);
        if (vmProductDetailsShoppings.isEmpty())
            return new VmProductDetailsShopping();

        SpecialTypes isBilingualWebsite = getNewProduct ? SpecialTypes.BilingualWebsite : SpecialTypes.MonolingualWebsite;
        List<VmProductDetailsShopping> websites = new ArrayList<>();
        for (VmProductDetailsShopping product : vmProductDetailsShoppings) {
            if (product != null && product.special_type == isBilingualWebsite)
                websites.add(product);
        }

        if (websites.isEmpty())
            return new VmProductDetailsShopping();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            websites.sort(Comparator.comparingInt(a -> Math.toIntExact(a.value)));

        // The first period at least as long as selectedDays is found; when the first period
        // already covers it, or none does, the index stays 0 and the shortest period is returned.
        int currentWebsiteIndex = 0;
        for (int i = 0; i < websites.size(); i++) {
            if (selectedDays <= websites.get(i).value) {
                currentWebsiteIndex = i;
                break;
            }
        }

        if (currentWebsiteIndex == 0)
            return websites.get(0);

        VmProductDetailsShopping startProduct = websites.get(currentWebsiteIndex - 1);
        VmProductDetailsShopping endProduct = websites.get(currentWebsiteIndex);

        // Otherwise the neighbour nearest by midpoint wins, ties going to the shorter one: with 90
        // and 180 day periods, 130 days is below the midpoint 135 and picks the 90-day product.
        double middlePoint = (double) (endProduct.value + startProduct.value) / 2;
        return selectedDays <= middlePoint ? startProduct : endProduct;
    }

    /**
     * Remaining days of the website selected by products.domainId, or 0 when no website matches.
     */
    private static int getWebsiteRemainingDays() {
        VmInsWebsite vmInsWebsite = getDomainFromId();
        return vmInsWebsite == null ? 0 : vmInsWebsite.remaining_days;
    }

    /**
     * Returns true only when a positive discount is set, productsDiscount is non-empty and the
     * group's numeric id is absent from productsDiscount.
     */
    public static boolean isProductIncludeDiscount(PrileroProductGroupTypes productGroup) {
        if (discount == null || discount.price <= 0)
            return false;

        if (productsDiscount == null || productsDiscount.isEmpty())
            return false;

        // The group's serialized name must be numeric; Integer.parseInt throws
        // NumberFormatException otherwise.
        int selectProductGroup = Integer.parseInt(PublicService.getSerializedName(productGroup));

        return !productsDiscount.contains(selectProductGroup);
    }

    /**
     * With isResetDiscount every item's discount becomes 0. Otherwise items whose group id is in
     * productsDiscount get the discount and all others get 0; taxes are recomputed afterwards
     * because they are charged on price minus discount.
     */
    public static void applyDiscount(boolean isResetDiscount) {
        if (bill == null || bill.products == null)
            return;

        for (int nProduct = 0; nProduct < bill.products.size(); nProduct++) {
            if (bill.products.get(nProduct) == null)
                continue;

            int productGroupId = Integer.parseInt(PublicService.getSerializedName(bill.products.get(nProduct).product_group));
            boolean isProductIncludeDiscount = productsDiscount != null &&
                    bill.products.get(nProduct).product_group != null &&
                    productsDiscount.contains(productGroupId);

            if (isResetDiscount || !isProductIncludeDiscount) {
                bill.products.get(nProduct).discount = 0L;
                continue;
            }

            if (discount == null)
                continue;

            // A percent discount is (percent / 100) × item price, e.g. 10% of 250,000 gives
            // 25,000; a fixed amount is applied in full to each covered item. The result is
            // truncated to a whole number.
            bill.products.get(nProduct).discount = (long) (discount.isPercent ? ((discount.price / 100) * bill.products.get(nProduct).price) : discount.price);
        }
        applyTaxes();
    }

    /**
     * Hides the discount, zeroes each item's discount while the old settings still exist, then
     * clears the amount, covered groups and code, and recomputes pay type and taxes.
     */
    public static void removeDiscount() {
        discount.isShowDiscount = false;
        ShoppingService.applyDiscount(true);
        discount.isPercent = false;
        discount.price = 0d;
        productsDiscount = new ArrayList<>();
        discountModel.discount_code = "";
        insHasCredibility();
    }

    /**
     * Compares the amount payable before tax with the institute's credit: payable 1,090,000
     * including 90,000 tax leaves 1,000,000, which passes with credit of 1,000,000 or more.
     */
    public static boolean isInsFinanciallyCreditable() {
        VmSumBillResult billItem = getSumBillItem();
        double payablePrice = billItem.payablePrice - billItem.tax;
        double insCredit = insInfo != null ? insInfo.credit : 0;
        return payablePrice <= insCredit;
    }

    /**
     * Collects every SMS item in the bill; bill.products must not be null.
     */
    public static List<VmShoppingBillDetails> checkSmsInBill() {
        List<VmShoppingBillDetails> productDetailsList = new ArrayList<>();
        for (VmShoppingBillDetails billItem : bill.products) {
            if (billItem.product_group == PrileroProductGroupTypes.SMS)
                productDetailsList.add(billItem);
        }
        return productDetailsList;
    }

    /**
     * When a plan gives less host space than the institute already uses, a required host at least
     * as large as current storage is added to the bill, unless the bill already holds a host of
     * that size or larger.
     */
    public static void checkForAddingHostSpaceWhenAddPlan(Context context, PrileroProductGroupTypes productGroup) {
        if (productGroup != PrileroProductGroupTypes.Plan)
            return;

        long planHostSpace = planItem != null && planItem.HostInKB != null ? planItem.HostInKB : 0;
        long hostSpaceOfStorage = (long) (insInfo != null ? insInfo.max_host_storage : 0);

        // Example: a plan with 512,000 KB against 1,048,576 KB in use needs a host of at least
        // 1,048,576 KB; a plan with 2,097,152 KB needs none.
        if (planHostSpace >= hostSpaceOfStorage)
            return;

        VmProductDetailsShopping requiredHostProduct = findRequiredProductHostingSpaces();
        if (requiredHostProduct == null)
            return;

        VmShoppingBillDetails currentHostProduct = null;
        if (bill != null && bill.products != null) {
            for (VmShoppingBillDetails billItem : bill.products) {
                if (billItem == null || billItem.product_group != PrileroProductGroupTypes.Host)
                    continue;

                currentHostProduct = billItem;
                break;
            }
        }

        // The bill's host is measured through allHosts by id; when it is at least the required
        // size nothing is added.
        if (currentHostProduct != null && products != null && products.allHosts != null) {
            for (VmProductDetailsShopping product : products.allHosts) {
                if (product == null || !Objects.equals(product.product_id, currentHostProduct.id))
                    continue;

                if ((double) product.value >= requiredHostProduct.value)
                    return;

                break;
            }
        }

        // The host is priced with useMultiplyCount set, so its days follow the plan, and marked
        // required so removeBillItem refuses to remove it alone.
        VmShoppingBillDetails billItem = convertProductItemToBillItem(context, requiredHostProduct, PrileroProductGroupTypes.Host, true, true);

        if (bill == null)
            bill = new VmShoppingBill();

        if (bill.products == null)
            bill.products = new ArrayList<>();

        bill.products.add(billItem);
        sortBillProducts();
    }

    /**
     * Sorts through PublicService.sortList on the order field, putting plan, host and other items
     * in that sequence; below API 24 the list is left unsorted.
     */
    public static void sortBillProducts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            PublicService.sortList(bill.products, "order", true);
    }

    /**
     * Returns the first host in allHosts, sorted by value on API 24 and above, whose size is at
     * least the current max_host_storage, or an empty product when none qualifies.
     */
    private static VmProductDetailsShopping findRequiredProductHostingSpaces() {
        List<VmProductDetailsShopping> allHosts = products != null ? products.allHosts : null;
        if (allHosts == null || allHosts.isEmpty())
            return new VmProductDetailsShopping();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            allHosts = PublicService.sortList(allHosts, "value", true);

        VmProductDetailsShopping requiredProduct = new VmProductDetailsShopping();
        double hostSpaceOfStorage = insInfo != null ? insInfo.max_host_storage : 0;
        for (VmProductDetailsShopping product : allHosts) {
            if (hostSpaceOfStorage <= product.value) {
                requiredProduct = product;
                break;
            }
        }

        return requiredProduct;
    }

    /**
     * Reprices the host item already in the bill from its allHosts entry and rewrites its
     * description, using plan-based days when a plan is in the bill, then saves the bill.
     */
    public static void changeHostPriceAndDescription(Context context, IStore storage) {
        VmShoppingBillDetails currentHostProduct = getProductFromBill(PrileroProductGroupTypes.Host);
        if (currentHostProduct == null)
            return;

        VmProductDetailsShopping host = null;
        List<VmProductDetailsShopping> allHosts = products != null ? products.allHosts : null;
        if (allHosts != null) {
            for (VmProductDetailsShopping product : allHosts) {
                if (product == null || !Objects.equals(product.product_id, currentHostProduct.id))
                    continue;

                host = product;
                break;
            }
        }

        if (host == null)
            return;

        boolean useMultiplyCount = getProductFromBill(PrileroProductGroupTypes.Plan) != null;
        VmShoppingDifferencePrice priceModel = calcHostProductPrice(useMultiplyCount, host);
        // A payable price that is zero or below is stored as 0.
        currentHostProduct.price = priceModel.payablePrice > 0 ? priceModel.payablePrice : 0;
        currentHostProduct.description = getProductPeriodDescription(context, host, PrileroProductGroupTypes.Host, useMultiplyCount);

        saveBillInStorage(storage);
    }

    /**
     * Stores a cloned bill so the live one keeps its discount and tax. The copy records the
     * current catalogue sum and remaining days, which checkSumAllProduct and
     * checkProductTimingAndInsRemainingDaysInBill later compare against.
     */
    public static void saveBillInStorage(IStore storage) {
        Type t = new TypeToken<VmShoppingBill>() {}.getType();
        VmShoppingBill clonedBill = PublicHelpers.clone(bill, t);
        if (clonedBill == null)
            return;

        clonedBill.check_sum = (int) checkSumAllProductPrice;
        clonedBill.remained_days = insInfo != null ? insInfo.remained_days : 0;
        // Discount code, per-item discount and tax are not saved; loadBillFromStorage recomputes
        // tax, and a discount has to be applied again.
        clonedBill.discount_code = "";

        if (clonedBill.products != null) {
            for (VmShoppingBillDetails billItem : clonedBill.products) {
                if (billItem == null)
                    continue;

                billItem.discount = 0L;
                billItem.tax = 0.0d;
                // Descriptions are encoded before storing and decoded in loadBillFromStorage.
                billItem.description = PublicHelpers.encode(billItem.description, false);
            }
        }
        // Storage happens 100 ms later on the main looper, so a load straight after this call may
        // still read the previous basket.
        new Handler(Looper.getMainLooper()).postDelayed(() -> storage.store(clonedBill, "saleBasket", false), 100);
    }

    /**
     * Prorates the host price: the selected host's daily price over the relevant days, minus the
     * current host's value when upgrading. The discount is computed with 0 percent and is
     * therefore 0, so payablePrice equals the price floored at zero.
     */
    private static VmShoppingDifferencePrice calcHostProductPrice(boolean useMultiplyCount, VmProductDetailsShopping selectProduct) {
        VmShoppingDifferencePrice productPrice = new VmShoppingDifferencePrice();
        productPrice.currentProduct = currentHostProduct();
        productPrice.selectProduct = selectProduct;
        productPrice.price = getHostProductPrice(productPrice.currentProduct.price, productPrice.selectProduct != null ? productPrice.selectProduct.price : 0, useMultiplyCount);
        getHostDiscountPercentage(useMultiplyCount);
        // Period discount is not applied to host products
        productPrice.discount = getProductPeriodDiscount(productPrice.price, 0);
        double finalPrice = Math.round((productPrice.price - productPrice.discount));
        productPrice.payablePrice = (long) (finalPrice < 0 ? 0 : finalPrice);
        return productPrice;
    }

    /**
     * Rounds price × percent / 100, e.g. 200,000 at 15% gives 30,000; a result above the price,
     * which needs more than 100 percent, yields 0.
     */
    private static long getProductPeriodDiscount(long orginalPrice, double discountPercentage) {
        long discountAmount = Math.round(orginalPrice * (discountPercentage / 100));
        if (discountAmount > orginalPrice)
            return 0;

        return discountAmount;
    }

    private static double getHostDiscountPercentage(boolean useMultiplyCount) {
        int currentProductDuration = getHostRemainedDays(useMultiplyCount);
        return getDiscountPercentage(currentProductDuration);
    }

    /**
     * Durations of 30 days or less get no discount. Otherwise days are rounded to the nearest
     * multiple of 30, capped at 360, and looked up exactly in periodDiscounts; a missing entry
     * gives 0 and a found percent is truncated to an integer.
     */
    private static double getDiscountPercentage(int currentProductDuration) {
        if (currentProductDuration <= 30)
            return 0;

        // Examples: 100 days gives round(3.33) × 30 = 90; 40 days rounds to 30 and gets nothing;
        // 375 days rounds to 390 and is capped at 360.
        int durationForDiscount = Math.round((float) currentProductDuration / 30) * 30;
        if (durationForDiscount <= 30)
            return 0;

        if (durationForDiscount > 360)
            durationForDiscount = 360;

        double result = 0;
        for (VmSettingProductDiscount productDiscount : periodDiscounts) {
            if (productDiscount == null || productDiscount.days != durationForDiscount)
                continue;

            result = productDiscount.percent != null ? productDiscount.percent.intValue() : 0;
            break;
        }

        return result;
    }

    /**
     * Daily prices are multiplied by the remaining days: 60 days of a new host at 3,000 is
     * 180,000; when upgrading from a host at 1,000 per day, 60,000 is credited and 120,000
     * remains. A negative result becomes 0.
     */
    private static long getHostProductPrice(double hostCurrentPrice, double newHostPrice, boolean useMultiplyCount) {
        int currentProductDuration = getHostRemainedDays(useMultiplyCount);
        newHostPrice = currentProductDuration * newHostPrice;
        double currentPrice = getCurrentHostPrice(currentProductDuration, hostCurrentPrice);
        currentPrice = newHostPrice - currentPrice;
        return (long) (currentPrice < 0 ? 0 : currentPrice);
    }

    /**
     * The current host is credited only on an upgrade; when the plan type is not Normal its value
     * covers insInfo.safe_remained_days instead of the passed days.
     */
    private static double getCurrentHostPrice(int remainingDay, double currentPrice) {
        if (!isUpgradeHost())
            return 0;

        if (isPlanZeroOrUnlimiteAndUpgradeHost()) {
            remainingDay = insInfo != null ? insInfo.safe_remained_days : 0;
        }

        return remainingDay * currentPrice;
    }

    private static boolean isPlanZeroOrUnlimiteAndUpgradeHost() {
        if (planItem.Type == PlanTypes.Normal)
            return false;

        return isUpgradeHost();
    }

    /**
     * Without a plan in the bill the result is always insInfo.safe_remained_days. With a plan it
     * is the plan's DurationInDay, plus safe_remained_days when the plan is not Normal and the
     * host is an upgrade.
     */
    private static int getHostRemainedDays(boolean useMultiplyCount) {
        boolean selectedProduct = getProductFromBill(PrileroProductGroupTypes.Plan) != null;
        int days = 0;
        if (selectedProduct) {
            // Example with a plan in the bill: Normal plan of 365 days gives 365; a non-Normal
            // plan of 365 days with 40 remaining gives 405 on an upgrade.
            days = planItem != null && planItem.Type == PlanTypes.Normal ? planItem.DurationInDay : (planItem != null ? planItem.DurationInDay : 0) + (insInfo != null ? insInfo.safe_remained_days : 0);
        } else {
            days = insInfo != null ? insInfo.safe_remained_days : 0;
        }

        // Without an upgrade the plan's own duration replaces the value computed above, or 0 when
        // planItem is null.
        if (!isUpgradeHost())
            days = planItem != null ? planItem.DurationInDay : 0;

        if (selectedProduct)
            return days;

        return insInfo != null ? insInfo.safe_remained_days : 0;
    }

    /**
     * The baseline is the plan's HostInKB when a Normal plan is in the bill, otherwise the
     * institute's max_host_storage; the bill's host must be strictly larger. With no host in the
     * bill its size is 0.
     */
    private static boolean isUpgradeHost() {
        long selectedProductHostSize = getProductFromBill(PrileroProductGroupTypes.Plan) != null && planItem != null && planItem.Type == PlanTypes.Normal ? planItem.HostInKB : (long) (insInfo != null ? insInfo.max_host_storage : 0);
        return getHostSize() > selectedProductHostSize;
    }

    /**
     * Size in KB of the host item in the bill, taken from allHosts by id; 0 when there is no host
     * item or no match.
     */
    private static long getHostSize() {
        VmShoppingBillDetails currentProduct = getProductFromBill(PrileroProductGroupTypes.Host);
        if (currentProduct == null)
            return 0;

        Long size = getSizeInKbHostProductFromBill(currentProduct.id);
        return size == null ? 0 : size;
    }

    /**
     * Returns the value of the allHosts entry whose product_id equals productId, or null when any
     * input is missing or nothing matches.
     */
    private static Long getSizeInKbHostProductFromBill(Integer productId) {
        if (products == null || products.allHosts == null || productId == null)
            return null;

        for (VmProductDetailsShopping product : products.allHosts) {
            if (product == null || product.product_id == null)
                continue;

            if (product.product_id.equals(productId))
                return product.value;
        }

        return null;
    }

    /**
     * The host whose size equals the baseline exactly: a Normal plan's HostInKB when such a plan
     * is in the bill, otherwise the institute's current storage. An empty product is returned when
     * no host has that exact size.
     */
    private static VmProductDetailsShopping currentHostProduct() {
        long selectProductSize = getProductFromBill(PrileroProductGroupTypes.Plan) != null && planItem != null && planItem.Type == PlanTypes.Normal ? planItem.HostInKB : (long) (insInfo != null ? insInfo.max_host_storage : 0);

        if (products == null || products.allHosts == null || products.allHosts.isEmpty())
            return new VmProductDetailsShopping();

        for (VmProductDetailsShopping product : products.allHosts) {
            if (product.value == selectProductSize)
                return product;
        }

        return new VmProductDetailsShopping();
    }

    /**
     * Returns the first bill item of the group, or null; each item in bill.products must be
     * non-null.
     */
    private static VmShoppingBillDetails getProductFromBill(PrileroProductGroupTypes productGroup) {
        if (bill == null || bill.products == null || productGroup == null)
            return null;

        for (VmShoppingBillDetails billItem : bill.products) {
            if (billItem.product_group == productGroup)
                return billItem;
        }

        return null;
    }

    /**
     * Returns null when no host check applies and -1 otherwise. When the clicked product is
     * already in the bill it is removed and a dialog shows the host size in use.
     */
    public static Integer checkExistProductHostInProductList(Context context, PrileroProductGroupTypes productGroup, Integer clickedProductId) {
        EnumSet<PrileroProductGroupTypes> groups = EnumSet.of(PrileroProductGroupTypes.Plan, PrileroProductGroupTypes.Host);

        if (!groups.contains(productGroup))
            return null;

        if (isZeroPlan())
            return null;

        if (isUnlimitedPanel())
            return null;

        if (isDefaultHost())
            return null;

        // Is exist host in servicing
        VmProductDetailsShopping currentHostProduct = currentHostProduct();
        // A host product of exactly the baseline size means the institute's host is already
        // covered, so null is returned.
        if (currentHostProduct.product_id != null && currentHostProduct.product_id > 0)
            return null;

        // Without a positive clicked id there is nothing to remove, but -1 still reports that the
        // check applied.
        if (clickedProductId == null || clickedProductId <= 0)
            return -1;

        if (bill != null && bill.products != null) {
            int index = -1;
            for (int i = 0; i < bill.products.size(); i++) {
                VmShoppingBillDetails billItem = bill.products.get(i);
                if (billItem != null && Objects.equals(billItem.id, clickedProductId)) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                bill.products.remove(index);

                double hostStorageSize = 0;
                // The dialog quotes current storage for a host click and the plan's host size for
                // a plan click.
                if (productGroup == PrileroProductGroupTypes.Host)
                    hostStorageSize = insInfo != null ? insInfo.max_host_storage : 0;
                else
                    hostStorageSize = planItem != null && planItem.HostInKB != null ? planItem.HostInKB : 0;

                String error = Utils.fileSizeFormat(hostStorageSize);
                String productName = productGroup == PrileroProductGroupTypes.Host ? "جاری" : "";
                AlertDialogService.alertOk(context, "توجه", context.getString(R.string.chech_exist_host_error_p1) + productName + " (" + error + ") ، " + context.getString(R.string.chech_exist_host_error_p2));
            }
        }

        return -1;
    }

    /**
     * Treats the institute as having only the default host when no purchased storage is recorded
     * and at most 100 MB is in use.
     */
    private static boolean isDefaultHost() {
        return insInfo.max_host_storage <= 0 && insInfo.host_storage <= 102400; // 102400 kb => 100 mb
    }

    private static boolean isZeroPlan() {
        return planItem.Type == PlanTypes.Zero;
    }

    /**
     * Removes a host from the bill when it is no larger than the plan's host, either for the host
     * already there when a plan is picked, or for the clicked host when a plan is already there.
     * Removal and notice run 50 ms later.
     */
    public static void checkHostProductWithHostPlan(PrileroProductGroupTypes productGroup, Integer clickedProductId, Context context) {
        if (productGroup != PrileroProductGroupTypes.Host && productGroup != PrileroProductGroupTypes.Plan)
            return;

        int index = -1;
        long removeHostSize = 0;
        if (productGroup == PrileroProductGroupTypes.Plan) {
            VmShoppingBillDetails currentHostProduct = getProductFromBill(PrileroProductGroupTypes.Host);
            if (currentHostProduct == null)
                return;

            Long hostSizeInKb = getSizeInKbHostProductFromBill(currentHostProduct.id);
            if (hostSizeInKb == null)
                return;

            removeHostSize = hostSizeInKb;
            long planHostSize = planItem != null && planItem.HostInKB != null ? planItem.HostInKB : 0;
            // A host larger than the plan's HostInKB is kept, e.g. 2,097,152 KB against a
            // 1,048,576 KB plan host.
            if (removeHostSize > planHostSize)
                return;

            index = findIndexById(bill != null ? bill.products : null, currentHostProduct.id);
            if (index < 0)
                return;
        }

        if (productGroup == PrileroProductGroupTypes.Host) {
            if (getProductFromBill(PrileroProductGroupTypes.Plan) == null)
                return;

            Long hostSizeInKb = getSizeInKbHostProductFromBill(clickedProductId);
            if (hostSizeInKb == null)
                return;

            removeHostSize = hostSizeInKb;
            long planHostSize = planItem != null && planItem.HostInKB != null ? planItem.HostInKB : 0;
            if (removeHostSize > planHostSize)
                return;

            index = findIndexById(bill != null ? bill.products : null, clickedProductId);
            if (index < 0)
                return;
        }

        // The index is found now but used after 50 ms; the size check only keeps it within bounds,
        // so the list must not change in between for the intended item to be removed.
        int finalIndex = index;
        long finalRemoveHostSize = removeHostSize;
        new Handler().postDelayed(() -> {
            if (bill != null && bill.products != null && finalIndex < bill.products.size()) {
                bill.products.remove(finalIndex);
                ToastService.info(context.getString(R.string.host_product) + Utils.fileSizeFormat(finalRemoveHostSize) + context.getString(R.string.low_size_delete_plan), context);
            }
        }, 50);
    }

    private static int findIndexById(List<VmShoppingBillDetails> billDetails, Integer productId) {
        if (billDetails == null)
            return -1;

        for (int i = 0; i < billDetails.size(); i++) {
            VmShoppingBillDetails product = billDetails.get(i);
            if (product == null || !Objects.equals(product.id, productId))
                continue;

            return i;
        }

        return -1;
    }

    /**
     * On a first website purchase the first product of the ActivationGeneralWebsite group is added
     * as a required item, and nothing is added when that group or its products are missing;
     * bill.products must exist.
     */
    public static void addingActivationWebsiteProduct(Context context, PrileroProductGroupTypes productGroup) {
        if (productGroup != PrileroProductGroupTypes.GeneralWebsiteTime || !isFirstBuyWebsite())
            return;

        VmProductShoppingV2 activation = null;
        if (allProducts != null) {
            for (VmProductShoppingV2 product : allProducts) {
                if (product == null || product.product_group != PrileroProductGroupTypes.ActivationGeneralWebsite)
                    continue;

                activation = product;
                break;
            }
        }

        if (activation == null || activation.products == null || activation.products.isEmpty())
            return;

        VmProductDetailsShopping activationProduct = activation.products.get(0);
        VmShoppingBillDetails billItem = convertProductItemToBillItem(context, activationProduct, PrileroProductGroupTypes.ActivationGeneralWebsite, false, true);
        bill.products.add(billItem);
        sortBillProducts();
    }

    /**
     * Restores the plan selection for a plan already in the bill; when the plan is no longer in
     * the catalogue the whole basket is discarded.
     */
    public static void setPlanItem(Context context, IStore storage) {
        VmShoppingBillDetails currentProduct = getProductFromBill(PrileroProductGroupTypes.Plan);
        if (currentProduct == null)
            return;

        VmProductDetailsShopping selectProduct = null;
        List<VmProductDetailsShopping> plans = getProductsFromGroup(context, PrileroProductGroupTypes.Plan);
        for (VmProductDetailsShopping product : plans) {
            if (product == null || !Objects.equals(product.product_id, currentProduct.id))
                continue;

            selectProduct = product;
            break;
        }

        if (selectProduct == null) {
            resetAndRemoveBillFromStorage(storage);
            return;
        }

        if (products != null)
            products.planId = selectProduct.product_id;
        plansChange(context);
    }

    /**
     * Follows products.planId to the plan product, uses that product's value as the plansDetails
     * id, and copies the details into planItem; planItem is reset when no detail matches.
     */
    public static void plansChange(Context context) {
        if (products == null) {
            planItem = new VmPlanDetails();
            return;
        }

        int planValue = 0;
        for (VmProductDetailsShopping product : products.plans) {
            // planId holds the plan product's product_id and is compared with product_id here.
            if (products.planId.equals(product.product_id)) {
                planValue = (int) product.value;
                break;
            }
        }

        VmPlansDetails selectPlan = null;
        if (plansDetails != null) {
            for (VmPlansDetails plan : plansDetails) {
                if (plan != null && Objects.equals(plan.id, planValue)) {
                    selectPlan = plan;
                    break;
                }
            }
        }

        if (selectPlan == null) {
            planItem = new VmPlanDetails();
            return;
        }

        // When the plan product cannot be found by value a toast is shown and planItem keeps its
        // previous content.
        VmProductDetailsShopping planProduct = planItemFromProducts(planValue, context);
        if (planProduct == null)
            return;

        VmPlansDetails finalSelectPlan = selectPlan;
        // planItem is filled 50 ms later, so callers that read planItem straight after plansChange
        // see the earlier values.
        new Handler().postDelayed(() -> {
            if (planItem == null) {
                planItem = new VmPlanDetails();
            }

            Long hostInKB = finalSelectPlan.host_in_kb;

            planItem.HostInKB = hostInKB;
            planItem.HostInKBTitle = hostInKB > 0 ? Utils.fileSizeFormat(hostInKB) : "0";
            planItem.Price = PublicService.numberFormatter(planProduct.price);

            Integer durationInDay = finalSelectPlan.duration_in_day;
            planItem.DurationInDay = durationInDay;
            // Duration is shown in whole months: 365 days gives round(12.17) = 12.
            planItem.DurationInDayTitle = Math.round(durationInDay / 30D) + " ماه";

            planItem.RegistrationNumber = finalSelectPlan.registration_number;
            planItem.ExamNumber = finalSelectPlan.exam_number;
            planItem.SmsNumber = finalSelectPlan.sms_number;
            planItem.Type = finalSelectPlan.type;
        }, 50);
    }

    /**
     * Finds the plan product whose value equals planValue, showing an error toast and returning
     * null when the plan list is empty or nothing matches.
     */
    private static VmProductDetailsShopping planItemFromProducts(Integer planValue, Context context) {
        List<VmProductDetailsShopping> products = getProductsFromGroup(context, PrileroProductGroupTypes.Plan);
        if (products.isEmpty()) {
            ToastService.error(context.getString(R.string.error_show_detail_plan), context);
            return null;
        }

        VmProductDetailsShopping product = null;
        for (VmProductDetailsShopping prod : products) {
            if (planValue.intValue() == prod.value) {
                product = prod;
                break;
            }
        }

        if (product == null) {
            ToastService.error(context.getString(R.string.error_show_detail_plan), context);
            return null;
        }

        return product;
    }

    /**
     * For the Alocom and SkyRoom groups, a dedicated server or a current service with one day or
     * less left, durations with a value of 0 or less are removed, since getOtProducts treats a
     * duration of 0 as choosing a larger user count for the current period.
     */
    public static void decideWhichDurationComboToDisplay() {
        int remainingDays = remainingOtDays(0, true);
        boolean isSkyRoom = products != null && products.otGroupId == PrileroProductGroupTypes.OnlineTrainingSkyRoom;
        boolean isAlocom = products != null && products.otGroupId == PrileroProductGroupTypes.OnlineTrainingAlocom;
        boolean isDedicatedServer = isOtDedicatedServer().isDedicated;
        boolean isMinRemainingDays = remainingDays <= 1;
        Type type = new TypeToken<List<VmNumberSelectList>>() {}.getType();

        if (isSkyRoom || isAlocom || isDedicatedServer || isMinRemainingDays) {
            List<VmNumberSelectList> durations = new ArrayList<>();
            if (insInfo != null && insInfo.ot_duration != null)
                for (VmNumberSelectList item : insInfo.ot_duration) {
                    if (item == null || item.value == null)
                        continue;

                    if (item.value > 0)
                        durations.add(item);
                }
            insInfo.ot_duration = PublicHelpers.clone(durations, type);
            return;
        }
        // Otherwise the full backup list is restored; durationMainBk must have been set earlier.
        insInfo.ot_duration = PublicHelpers.clone(durationMainBk, type);
    }

    /**
     * With isCurrentProduct the selected service's remaining days are returned. Otherwise
     * AdobeConnect and BigBlueButton upgrades add the chosen duration to the remaining days, e.g.
     * 20 + 90 = 110, and every other case returns the chosen duration alone.
     */
    private static int remainingOtDays(int selectServiceUserCount, boolean isCurrentProduct) {
        if (products == null || products.otGroupId == null || insInfo == null)
            return 0;

        switch (products.otGroupId) {
            case OnlineTrainingAdobeConnect:
                if (isCurrentProduct)
                    return insInfo.adobe_remaining_days;

                return isUpgradeOtService(selectServiceUserCount) ? insInfo.adobe_remaining_days + products.otDurationValue : products.otDurationValue;
            case OnlineTrainingBigBlueButton:
                if (isCurrentProduct)
                    return insInfo.bbb_remaining_days;

                return isUpgradeOtService(selectServiceUserCount) ? insInfo.bbb_remaining_days + products.otDurationValue : products.otDurationValue;
            case OnlineTrainingAlocom:
                if (isCurrentProduct)
                    return insInfo.alocom_remaining_days;
                return products.otDurationValue;
            case OnlineTrainingSkyRoom:
                if (isCurrentProduct)
                    return insInfo.skyroom_remaining_days;
                return products.otDurationValue;
            default: return 0;
        }
    }

    /**
     * Only AdobeConnect and BigBlueButton can be upgraded, and only without a dedicated server,
     * with more than one day left and with a user count different from the current maximum.
     */
    private static boolean isUpgradeOtService(int selectValue) {
        switch (products.otGroupId) {
            case OnlineTrainingAdobeConnect:
                if (isOtDedicatedServer().isDedicated)
                    return false;

                if (insInfo.adobe_remaining_days <= 1)
                    return false;

                return insInfo.adobe_max_user != selectValue;
            case OnlineTrainingBigBlueButton:
                if (isOtDedicatedServer().isDedicated)
                    return false;

                if (insInfo.bbb_remaining_days <= 1)
                    return false;

                return insInfo.bbb_max_user != selectValue;
        }

        return false;
    }

    /**
     * Maps the online-training group to its service type and returns the first private server of
     * that type as dedicated, with its remaining days (0 when null) and whether it is a Prilero
     * server.
     */
    private static VmOtDedicatedResult isOtDedicatedServer() {
        if (products == null || products.otGroupId == null || insInfo == null)
            return new VmOtDedicatedResult(false, 0, false);

        OnlineTrainingServiceTypes serviceType = null;
        switch (products.otGroupId) {
            case OnlineTrainingAdobeConnect: serviceType = OnlineTrainingServiceTypes.AdobeConnect; break;
            case OnlineTrainingBigBlueButton: serviceType = OnlineTrainingServiceTypes.BigBlueButton; break;
            case OnlineTrainingAlocom: serviceType = OnlineTrainingServiceTypes.Alocom; break;
            case OnlineTrainingSkyRoom: serviceType = OnlineTrainingServiceTypes.SkyRoom; break;
        }

        if (serviceType == null || insInfo.private_servers == null)
            return new VmOtDedicatedResult(false, 0, false);

        for (VmShoppingPrivateServer server : insInfo.private_servers) {
            if (server == null || server.service != serviceType)
                continue;

            int remainingDays = server.remaining_days != null ? server.remaining_days : 0;
            boolean isPrileroServer = server.is_prilero_server != null && server.is_prilero_server ? true : false;
            return new VmOtDedicatedResult(true, remainingDays, isPrileroServer);
        }

        return new VmOtDedicatedResult(false, 0, false);
    }

    /**
     * Joins the current service title with its expiry date ("-" when null) and remaining days; an
     * empty title gives an empty string.
     */
    public static String getCurrentOtCompleteDescription() {
        String otProductTitle = getCurrentProductTitleOtService();
        if (otProductTitle == null || otProductTitle.isEmpty())
            return "";

        String expireDate = getCurrentOtServiceExpireDate();
        int remainingDays = remainingOtDays(0, true);
        return otProductTitle + " -- تاریخ انقضا: " + (expireDate == null ? "-" : expireDate) + " -- " + remainingDays + " روز مانده";
    }

    /**
     * For AdobeConnect and BigBlueButton, a dedicated service is titled by the product matching
     * current users and server variant plus the server count; otherwise by the standard product
     * with the current maximum users.
     */
    private static String getCurrentProductTitleOtService() {
        if (products == null || products.otGroupId == null)
            return "";

        PrileroProductGroupTypes otProductGroup = products.otGroupId;
        boolean isCurrentProductDedicated = isOtDedicatedServer().isDedicated;
        SpecialTypes currentSpecialProduct = getSpecialType(otProductGroup);
        Integer userCount = getCurrentValueOtService(true);

        switch(otProductGroup) {
            case OnlineTrainingAdobeConnect: {
                List<VmProductDetailsShopping> products = getMainProductFromGroup(otProductGroup);
                if (products == null || products.isEmpty())
                    return "";

                if (isCurrentProductDedicated) {
                    VmProductDetailsShopping product = firstByValueAndSpecial(products, userCount, currentSpecialProduct);
                    if (product == null)
                        return "";
                    int countSrv = getServerNumberOfProduct();
                    return product.product_title + " - " + countSrv + " سرور";

                }

                VmProductDetailsShopping product = firstByValueAndSpecial(products, insInfo != null ? insInfo.adobe_max_user : 0, SpecialTypes.NotSpecial);
                if (product != null)
                    return product.product_title;

                return "";
            }
            case OnlineTrainingBigBlueButton: {
                List<VmProductDetailsShopping> products = getMainProductFromGroup(otProductGroup);
                if (products == null || products.isEmpty())
                    return "";

                if (isCurrentProductDedicated) {
                    VmProductDetailsShopping product = firstByValueAndSpecial(products, userCount, currentSpecialProduct);
                    if (product == null)
                        return "";
                    int countSrv = getServerNumberOfProduct();
                    return product.product_title + " - " + countSrv + " سرور";

                }

                VmProductDetailsShopping product = firstByValueAndSpecial(products, insInfo != null ? insInfo.bbb_max_user : null, SpecialTypes.NotSpecial);
                if (product != null)
                    return product.product_title;

                return "";
            }
            case OnlineTrainingAlocom:
                return "الوکام";
            case OnlineTrainingSkyRoom:
                return "اسکای روم";
            default: return "";
        }
    }

    /**
     * Counts the private servers whose service matches the selected online-training group.
     */
    private static int getServerNumberOfProduct() {
        if (products == null || products.otGroupId == null || insInfo == null || insInfo.private_servers == null)
            return 0;

        OnlineTrainingServiceTypes serviceType = null;
        switch (products.otGroupId) {
            case OnlineTrainingAdobeConnect: serviceType = OnlineTrainingServiceTypes.AdobeConnect; break;
            case OnlineTrainingBigBlueButton: serviceType = OnlineTrainingServiceTypes.BigBlueButton; break;
            case OnlineTrainingAlocom: serviceType = OnlineTrainingServiceTypes.Alocom; break;
            case OnlineTrainingSkyRoom: serviceType = OnlineTrainingServiceTypes.SkyRoom; break;
        }

        int counter = 0;
        for (VmShoppingPrivateServer server : insInfo.private_servers) {
            if (server == null || server.service != serviceType)
                continue;

            counter++;
        }

        return counter;
    }

    /**
     * Returns the raw catalogue list of the first matching group, not a copy, so changes made by
     * callers reach allProducts.
     */
    private static List<VmProductDetailsShopping> getMainProductFromGroup(PrileroProductGroupTypes productGroup) {
        if (allProducts == null || allProducts.isEmpty() || productGroup == null)
            return new ArrayList<>();

        for (VmProductShoppingV2 product : allProducts) {
            if (product == null || product.product_group != productGroup || product.products == null)
                continue;

            return product.products;
        }

        return new ArrayList<>();
    }

    /**
     * Current maximum users for AdobeConnect or BigBlueButton; with one day or less remaining it
     * is 0 unless isForceGetAllProduct is set, and other groups always give 0.
     */
    public static Integer getCurrentValueOtService(boolean isForceGetAllProduct) {
        switch(products.otGroupId) {
            case OnlineTrainingAdobeConnect:
                if (insInfo.adobe_remaining_days <= 1 && !isForceGetAllProduct)
                    return 0;
                return insInfo.adobe_max_user;
            case OnlineTrainingBigBlueButton:
                if (insInfo.bbb_remaining_days <= 1 && !isForceGetAllProduct)
                    return 0;
                return insInfo.bbb_max_user;
            default: return 0;
        }
    }

    /**
     * First product with the given value and special type; the comparison unboxes value, so a null
     * value fails when the list is not empty.
     */
    private static VmProductDetailsShopping firstByValueAndSpecial(List<VmProductDetailsShopping> products, Integer value, SpecialTypes special) {
        if (products == null)
            return null;

        for (VmProductDetailsShopping product : products) {
            if (product == null || product.value != value || product.special_type != special)
                continue;

            return product;
        }

        return null;
    }

    /**
     * Chooses the product variant matching the institute's first private server for the service,
     * Prilero or institute, or NotSpecial when there is none.
     */
    public static SpecialTypes getSpecialType(PrileroProductGroupTypes productGroup) {
        if (insInfo == null || insInfo.private_servers == null)
            return SpecialTypes.NotSpecial;

        switch (productGroup) {
            case OnlineTrainingAdobeConnect:
                VmShoppingPrivateServer adobeServer = firstServerByService(insInfo.private_servers, OnlineTrainingServiceTypes.AdobeConnect);
                if (adobeServer == null)
                    return SpecialTypes.NotSpecial;

                if (Boolean.TRUE.equals(adobeServer.is_prilero_server))
                    return SpecialTypes.AdobyConnectPrilero;
                else
                    return SpecialTypes.AdobyConnectInstitute;
            case OnlineTrainingBigBlueButton:
                VmShoppingPrivateServer bbbServer = firstServerByService(insInfo.private_servers, OnlineTrainingServiceTypes.BigBlueButton);
                if (bbbServer == null)
                    return SpecialTypes.NotSpecial;

                if (Boolean.TRUE.equals(bbbServer.is_prilero_server))
                    return SpecialTypes.BBBPrilero;
                else
                    return SpecialTypes.BBBInstitute;
            default: return SpecialTypes.NotSpecial;
        }
    }

    private static VmShoppingPrivateServer firstServerByService(List<VmShoppingPrivateServer> servers, OnlineTrainingServiceTypes service) {
        if (servers == null)
            return null;

        for (VmShoppingPrivateServer server : servers) {
            if (server == null || server.service != service)
                continue;

            return server;
        }

        return null;
    }

    /**
     * Expiry date of the selected online-training service straight from insInfo, or an empty
     * string for other groups.
     */
    private static String getCurrentOtServiceExpireDate() {
        switch(products.otGroupId) {
            case OnlineTrainingAdobeConnect:
                return insInfo.adobe_expire_date;
            case OnlineTrainingBigBlueButton:
                return insInfo.bbb_expire_date;
            case OnlineTrainingAlocom:
                return insInfo.alocom_expire_date;
            case OnlineTrainingSkyRoom:
                return insInfo.skyroom_expire_date;
            default: return "";
        }
    }

    /**
     * Months still allowed for the service: maximum months minus remaining months, e.g. 12 −
     * round(95 / 30) = 12 − 3 = 9.
     */
    public static int getMonthsAllowed(PrileroProductGroupTypes productGroup) {
        switch(productGroup) {
            case OnlineTrainingAdobeConnect: return insInfo.max_ot_time_months - getMonthRemaining(insInfo.adobe_remaining_days);
            case OnlineTrainingBigBlueButton: return insInfo.max_ot_time_months - getMonthRemaining(insInfo.bbb_remaining_days);
            case OnlineTrainingAlocom: return insInfo.max_ot_time_months - getMonthRemaining(insInfo.alocom_remaining_days);
            case OnlineTrainingSkyRoom: return insInfo.max_ot_time_months - getMonthRemaining(insInfo.skyroom_remaining_days);
            default: return 0;
        }
    }

    /**
     * Days of zero or less count as no months; otherwise days are rounded to the nearest 30, so 44
     * days give 1 and 45 give 2.
     */
    private static Integer getMonthRemaining(Integer day) {
        if (day <= 0)
            return 0;
        return Math.round((float) day / 30);
    }

    /**
     * Builds the user-count list for the selected online-training service from a clone of the
     * group's products, filtered by current users, labelled with their discounted price and
     * restricted to the institute's server variant.
     */
    public static List<VmProductDetailsShopping> getOtProducts(Context context, boolean isForceInitialize) {
        PrileroProductGroupTypes oTProductGroup = products != null ? products.otGroupId : null;
        Type productDetailType = new TypeToken<List<VmProductDetailsShopping>>() {}.getType();
        List<VmProductDetailsShopping> otProducts = PublicHelpers.clone(getProductsFromGroup(context, oTProductGroup), productDetailType);
        if (otProducts == null)
            otProducts = new ArrayList<>();

        // Current user count, 0 when the service has one day or less left; products with exactly
        // this count are the current product.
        long remainingUserCount = getCurrentValueOtService(false);

        List<VmProductDetailsShopping> currentProducts = new ArrayList<>();
        for (VmProductDetailsShopping product : otProducts) {
            if (product.value == remainingUserCount)
                currentProducts.add(product);
        }

        // With a zero duration and no forced list only larger user counts are offered; if otId
        // still points to the current product it is set to -1 and cleared to null 50 ms later.
        if (!isForceInitialize && products != null && products.otDurationValue == 0) {
            List<VmProductDetailsShopping> selectProducts = new ArrayList<>();

            for (VmProductDetailsShopping selectProduct : otProducts) {
                if (selectProduct.value > remainingUserCount)
                    selectProducts.add(selectProduct);
            }

            if (!currentProducts.isEmpty() && products != null && Objects.equals(products.otId, currentProducts.get(0).product_id)) {
                products.otId = -1;
                new Handler().postDelayed(() -> products.otId = null, 50);
            }

            otProducts = selectProducts;
        }
        else if (!isOtDedicatedServer().isDedicated) {
            // Otherwise, without a dedicated server, equal or larger user counts are kept; with a
            // dedicated server every product stays.
            List<VmProductDetailsShopping> product = new ArrayList<>();
            for (VmProductDetailsShopping productDetailsShopping : otProducts) {
                if (productDetailsShopping != null && productDetailsShopping.value >= remainingUserCount)
                    product.add(productDetailsShopping);
            }

            otProducts = product;
        }

        // Labels use the period discount of the chosen duration, e.g. 90 days at 10% on a list
        // price of 900,000 shows 810,000; the variable discount holds the discounted price.
        int productDuration = products != null ? products.otDurationValue : 0;
        int discountPercentage = (int) getDiscountPercentage(productDuration);

        for (VmProductDetailsShopping otProduct : otProducts) {
            long price = getOtPriceForList(otProduct);
            double discount = price - getProductPeriodDiscount(price, discountPercentage);
            discount = discount < 0 ? 0 : discount;
            otProduct.product_title_display = otProduct.product_title + " - قیمت: " + PublicService.numberFormatter(discount);
        }

        // Only products whose special type equals the institute's variant are returned.
        SpecialTypes target = getSpecialType(oTProductGroup);
        List<VmProductDetailsShopping> productList = new ArrayList<>();

        for (VmProductDetailsShopping listItem : otProducts) {
            if (listItem == null || listItem.special_type != target)
                continue;

            productList.add(listItem);
        }

        return productList;
    }

    /**
     * Monthly price times whole months of the chosen duration with integer division: 90 days gives
     * price × 3, and 30 days or less gives the price once.
     */
    private static long getOtPriceForList(VmProductDetailsShopping otProduct) {
        long price = otProduct.price;

        if (products.otDurationValue <= 30)
            return price;

        return price * (products.otDurationValue / 30);
    }

    /**
     * Position of the selected user count in products.ots plus one for the blank first spinner
     * entry; 0 means nothing selected or no match.
     */
    public static int getSelectedUserCountPosition() {
        int position = 0;
        for (int i = 0; i < products.ots.size(); i++) {
            if (products.ots.get(i).product_id.equals(products.otId)) {
                position = i + 1;
                break;
            }
        }
        return position;
    }

    /**
     * Position of the selected duration in insInfo.ot_duration plus one; 0 when otDurationValue
     * matches no entry.
     */
    public static int getSelectedDurationValuePosition() {
        int position = 0;
        for (int i = 0; i < insInfo.ot_duration.size(); i++) {
            if (insInfo.ot_duration.get(i).value.equals(products.otDurationValue)) {
                position = i + 1;
                break;
            }
        }
        return position;
    }

    /**
     * Required items, such as the host added for a plan or website activation, get no remove
     * button; a null is_required fails on unboxing.
     */
    public static boolean isShowRemoveBillBtn(VmShoppingBillDetails billItem) {
        return !billItem.is_required;
    }
}
