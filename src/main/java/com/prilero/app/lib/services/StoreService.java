/*
 * Holds the store's cart and its price totals in static fields shared by every caller. Products
 * must be loaded into backupProducts before addProductToCart can copy one into cart.details or
 * raise its count, and storeInfo must also be set when the product is taxed. calcPercentCode gives
 * a per-row discount from discountInfo. calcTotalPrice rebuilds the totals from each row's price,
 * count, tax and discount_price, so those row values must be filled in before it runs.
 */
package com.prilero.app.lib.services;

import android.content.Context;

import com.prilero.app.R;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.store.VmStoreInfo;
import com.prilero.app.lib.dto.store.VmStoreProduct;
import com.prilero.app.lib.dto.student.factor.saleFactor.VmFactorModel;
import com.prilero.app.lib.dto.student.factor.saleFactor.VmSaleFactorDetailRow;
import com.prilero.app.lib.dto.student.register.VmInfoDiscountCode;
import com.prilero.app.lib.dto.student.register.VmSaveVoucher;
import com.prilero.app.lib.enums.StoreProductTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StoreService {

    /**
     * Product list that addProductToCart searches by id.
     */
    public static List<VmStoreProduct> backupProducts = new ArrayList<>();
    public static List<VmStoreProduct> products ;
    /**
     * initCart replaces this object, so references held elsewhere keep the old cart.
     */
    public static VmFactorModel cart = new VmFactorModel();
    public static Long balance = 0L;
    public static double totalTax;
    public static Long postPrice = 0L;
    public static Long totalPrice;
    public static Long totalDiscount;
    public static double payablePrice;
    public static int branchPos = 0;
    /**
     * When true, the next disallowed product in calcPercentCode shows one warning and clears the
     * flag.
     */
    public static boolean isShowDiscountInfo = false;
    public static VmStoreInfo storeInfo;
    public static VmInfoDiscountCode discountInfo;

    public static void initCart(Context context, IStore iStore){
        cart = new VmFactorModel();
        cart.rec_pay_voucher = new VmSaveVoucher();
        cart.details = new ArrayList<>();

        iStore.store(null,"storeCart",true);
    }


    public static void addProductToCart(Integer product_id, Context context) {
        VmStoreProduct element=new VmStoreProduct();
        // There is no break, so if several products share the id, the last match is used.
        for (int i=0;i<backupProducts.size();i++){
            if (product_id.equals(backupProducts.get(i).id)){
                element=backupProducts.get(i);
            }
        }

        // An element without an id is rejected before the cart changes.
        if (element.id==null){
            ToastService.error(context.getString(R.string.adding_product_to_cart_error),context);
            return;
        }

        for (int i=0;i<cart.details.size();i++){
            if (Objects.equals(element.id, cart.details.get(i).product_id)) {

                // An OfflineCourse already in the cart cannot be added again; other types just get
                // their count raised.
                if (cart.details.get(i).product_type== StoreProductTypes.OfflineCourse){
                    ToastService.error(context.getString(R.string.only_one_of_this_type_of_product_can_be_selected),context);
                    return;
                }

                cart.details.get(i).count = cart.details.get(i).count + 1;
                ToastService.success(context.getString(R.string.product_add_to_card),context);
                return;
            }
        }

        VmSaleFactorDetailRow tr = new VmSaleFactorDetailRow();
        tr.product_id = product_id;
        tr.product_price = element.price;
        tr.count = 1;
        tr.img_url = element.img_url;
        tr.product_type = element.product_type;
        tr.product_type_text = element.product_type_text;
        tr.product_name = element.title;
        // Only the tax rate is copied, from storeInfo; no tax amount is computed here.
        if (element.apply_tax){
            tr.taxPercent = storeInfo.tax_percent;
        }

        cart.details.add(tr);
        ToastService.success(context.getString(R.string.product_add_to_card),context);
    }


    public static Integer setBadgeCart() {
        int counter = 0;
        for (VmSaleFactorDetailRow product : cart.details) {
            // Sums counts, not rows: rows with counts 1 and 3 give 4.
            counter = counter + product.count;
        }
        return counter;
    }


    public static long calcPercentCode(int childPos,Context context){
        if (discountInfo==null || discountInfo.is_percent==null){
            return 0L;
        }

        if (isAllowedProduct(childPos)){
            if (discountInfo.is_percent){
                // Integer math left to right: price 12345 at 10% with count 2 gives 123450/100 =
                // 1234, times 2 = 2468.
                return cart.details.get(childPos).product_price*discountInfo.value.intValue()/100*cart.details.get(childPos).count;
            }else {
                // A fixed discount is applied once per row, whatever the count.
                return  discountInfo.value.intValue();
            }
        }else {
            if (isShowDiscountInfo){
                isShowDiscountInfo=false;
                String message = context.getString(R.string.not_allowed_discount_for_product_p1)+cart.details.get(childPos).product_name+context.getString(R.string.not_allowed_discount_for_product_p2);
                ToastService.warning(message,context);
            }
        }


        return 0;
    }

    private static boolean isAllowedProduct(int childPos){
        // A null or empty selected_products allows every product; otherwise the row's product_id
        // must match one of the values.
        if (discountInfo.selected_products!=null && !discountInfo.selected_products.isEmpty()){
            for (VmNumberSelectList la :discountInfo.selected_products ) {
                if (la.value.equals(cart.details.get(childPos).product_id)){
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static String joinStringsWithComma(List<VmNumberSelectList> items) {
        StringBuilder result = new StringBuilder();
        for (VmNumberSelectList item: items) {
            // The separator goes only between items, so an empty list yields an empty string.
            if (result.length() > 0) {
                result.append("\u060c ");
            }
            result.append(item.text);
        }
        return result.toString();
    }




    public static void calcTotalPrice() {
        totalPrice=0L;
        totalTax = 0d;
        totalDiscount=0L;
        payablePrice = 0d;
        for (VmSaleFactorDetailRow product : cart.details) {
            // Each row adds price times count, plus its stored tax and discount_price, which must
            // be set beforehand.
            totalPrice = totalPrice + product.product_price * product.count;
            totalTax = totalTax + product.tax;
            totalDiscount = totalDiscount + product.discount_price;
        }

        double corrPrice=PublicHelpers.priceCorrection(balance);
        // Example: total 100000, discount 10000, tax 9000, post 5000 and corrPrice 0 give 104000
        // before priceCorrection.
        double payPrice= totalPrice-totalDiscount + totalTax+postPrice-corrPrice ;
        payPrice = PublicHelpers.priceCorrection(payPrice);

        // payablePrice was zeroed above, so it ends up equal to the corrected payPrice.
        payablePrice=payablePrice+payPrice;
    }

    public static void resetDiscountPrice(){
        for (VmSaleFactorDetailRow product : cart.details) {
            // Clears every row's discount, so the next calcTotalPrice counts no discount.
            product.discount_price=(long) 0;
        }
    }
}
