package com.prilero.app.lib.services;

import android.content.Context;

import com.prilero.app.R;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.student.register.VmDiscountLevelIds;
import com.prilero.app.lib.dto.student.register.VmDiscountSelectList;
import com.prilero.app.lib.dto.student.register.VmInfoDiscountCode;
import com.prilero.app.lib.dto.student.register.VmRegAllowedClass;
import com.prilero.app.lib.dto.student.register.VmRegLoadInfo;
import com.prilero.app.lib.dto.student.register.VmRegSaveInfo;
import com.prilero.app.lib.dto.student.register.VmRegSelectedClass;
import com.prilero.app.lib.dto.student.register.VmRegisterBranchTerm;
import com.prilero.app.lib.enums.ShowClassRegistrationTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * State the registration wizard (StudentRegister and its four step fragments) shares, and its
 * prices, in rials. For each selected class:
 * <ul>
 * <li>base discounts are the discounts of regInfo.all_discounts that regInfo.discount_lvl_ids
 * does not tie to other levels (a discount without an entry there is for every level); their
 * ids go to selected_discount_ids;</li>
 * <li>the discount code (discountInfo) counts when its levels and holding types (an empty list
 * means all) include the class's;</li>
 * <li>a percent discount is that share of the class price, any other its value, and all
 * discounts together are at most the price;</li>
 * <li>tax, when regInfo.apply_tax, is tax_percent of the price after discounts;</li>
 * <li>payable_price = price - discounts + tax.</li>
 * </ul>
 * payablePrice, what is paid now, is regInfo.percentage_of_price percent (all when not given) of
 * the sum of the payables.
 */
public class RegisterService {
    public static VmRegSaveInfo model;
    public static VmRegLoadInfo regInfo;
    public static VmRegisterBranchTerm studentTermData;
    public static VmInfoDiscountCode discountInfo;
    public static boolean isAgreementAccepted = false;
    public static boolean isNewDataLoaded = false;
    public static boolean isShowDiscountInfo = false;
    public static Long totalPriceClasses = 0L;
    public static double totalDiscount = 0;
    public static Long totalTax = 0L;
    public static Long payablePrice = 0L;

    /**
     * Clears what belongs to the previous term or branch: the discount code and the totals.
     */
    public static void defineRegisterData() {
        discountInfo = null;
        isShowDiscountInfo = false;
        totalPriceClasses = 0L;
        totalDiscount = 0;
        totalTax = 0L;
        payablePrice = 0L;
        // model may not exist yet. When it does, its code is dropped together with discountInfo so
        // the saved model and the cleared totals agree.
        if (model != null)
            model.discount_code = null;
    }

    /**
     * Adds c only once: a class whose class_code_id is already selected is left as it is. Needs
     * model to be set.
     */
    public static void addClass(VmRegAllowedClass c) {
        for (VmRegSelectedClass selected : model.selected_classes) {
            if (Objects.equals(selected.class_info.class_code_id, c.class_code_id))
                return;
        }
        VmRegSelectedClass selected = new VmRegSelectedClass();
        selected.class_info = c;
        model.selected_classes.add(selected);
    }

    /**
     * Removes every selected entry with c's class_code_id. When none matches, nothing changes.
     */
    public static void removeClass(VmRegAllowedClass c) {
        model.selected_classes.removeIf(selected -> Objects.equals(selected.class_info.class_code_id, c.class_code_id));
    }

    /**
     * Fills the discount, tax and payable of every selected class and the four totals.
     */
    public static void calcTotalPrice(Context c) {
        long sumPrice = 0;
        long sumTax = 0;
        double sumDiscount = 0;
        double sumPayable = 0;
        for (VmRegSelectedClass item : model.selected_classes) {
            // A class without a price counts as 0, so its discounts are capped at 0 and it adds
            // nothing to any total.
            long price = item.class_info.price == null ? 0 : item.class_info.price;
            // Overwritten on every call, so the ids always follow the current regInfo and level.
            item.selected_discount_ids = baseDiscountIds(regInfo.all_discounts, regInfo.discount_lvl_ids, item.class_info.level_id);
            double discount = baseDiscount(regInfo.all_discounts, item.selected_discount_ids, price);
            if (isCodeUsable(discountInfo, item.class_info.level_id, item.class_info.holding_type))
                discount += discountAmount(discountInfo.is_percent, discountInfo.value, price);
            // Caps the discounts at the price. For example, a 60 percent base discount and an 80
            // percent code on 1,000,000 give 1,400,000, which is cut to 1,000,000.
            discount = Math.min(discount, price);

            item.selected_discount_price = discount;
            // Tax is taken on the discounted price and rounded to whole rials: price 1,000,000,
            // discount 250,000 and tax_percent 9 give 67,500.
            item.tax_price = Boolean.TRUE.equals(regInfo.apply_tax) ? Math.round((price - discount) * regInfo.tax_percent / 100) : 0L;
            item.payable_price = price - discount + item.tax_price;

            sumPrice += price;
            sumDiscount += discount;
            sumTax += item.tax_price;
            sumPayable += item.payable_price;
        }
        totalPriceClasses = sumPrice;
        totalDiscount = sumDiscount;
        totalTax = sumTax;
        // Without a percentage the whole sum is due now. With 40, payables of 2,500,000 give
        // 1,000,000.
        long percent = regInfo.percentage_of_price == null ? 100 : regInfo.percentage_of_price;
        // Rounded once on the sum, not per class.
        payablePrice = Math.round(sumPayable * percent / 100);
    }

    /**
     * The selectable classes of one kind: All, or those held in presence, online, or watched
     * offline.
     */
    public static List<VmRegAllowedClass> filteredList(ShowClassRegistrationTypes t) {
        List<VmRegAllowedClass> list = new ArrayList<>();
        // A null flag counts as false, so such a class is listed only under All.
        for (VmRegAllowedClass item : regInfo.selectable_class_codes) {
            if (t == ShowClassRegistrationTypes.All
                    || (t == ShowClassRegistrationTypes.Presence && Boolean.TRUE.equals(item.is_presence))
                    || (t == ShowClassRegistrationTypes.Online && Boolean.TRUE.equals(item.is_online))
                    || (t == ShowClassRegistrationTypes.Offline && Boolean.TRUE.equals(item.is_offline_watch)))
                list.add(item);
        }
        return list;
    }

    /**
     * true, with a warning, when the student is already registered in the class or has already
     * chosen another class of its level.
     */
    public static boolean isRegisterRepeated(Context c, Integer classCodeId) {
        // A null list means there are no earlier registrations.
        boolean repeated = regInfo.registered_class_ids != null && regInfo.registered_class_ids.contains(classCodeId);
        Integer levelId = null;
        // A class that is not selectable leaves levelId null, so only the earlier-registration
        // check applies.
        for (VmRegAllowedClass item : regInfo.selectable_class_codes) {
            if (Objects.equals(item.class_code_id, classCodeId))
                levelId = item.level_id;
        }
        for (VmRegSelectedClass selected : model.selected_classes) {
            // The class itself, when already selected, does not count as a second class of its
            // level.
            if (levelId != null && levelId.equals(selected.class_info.level_id) && !Objects.equals(selected.class_info.class_code_id, classCodeId))
                repeated = true;
        }
        if (repeated)
            ToastService.warning(c.getString(R.string.repeat_cless_register), c);
        return repeated;
    }

    /**
     * Ids of the discounts that apply to a level.
     */
    static List<Integer> baseDiscountIds(List<VmDiscountSelectList> discounts, List<VmDiscountLevelIds> levelIds, Integer levelId) {
        List<Integer> ids = new ArrayList<>();
        // Without discounts no id applies.
        if (discounts == null)
            return ids;
        for (VmDiscountSelectList discount : discounts) {
            // Any entry in levelIds limits a discount to the levels listed for it. Entries (7,
            // level 2) and (7, level 3) keep discount 7 for levels 2 and 3 only.
            boolean isLimited = false;
            boolean isForLevel = false;
            if (levelIds != null) {
                for (VmDiscountLevelIds link : levelIds) {
                    if (Objects.equals(link.discount_id, discount.id)) {
                        isLimited = true;
                        if (Objects.equals(link.lvl_id, levelId))
                            isForLevel = true;
                    }
                }
            }
            if (!isLimited || isForLevel)
                ids.add(discount.id);
        }
        return ids;
    }

    /**
     * Sum of the discounts whose ids are given, on a price.
     */
    static double baseDiscount(List<VmDiscountSelectList> discounts, List<Integer> ids, long price) {
        double discount = 0;
        if (discounts == null)
            return discount;
        for (VmDiscountSelectList base : discounts) {
            if (ids.contains(base.id))
                discount += discountAmount(base.is_percent, base.value, price);
        }
        return discount;
    }

    /**
     * A code usable for the level and holding type; holdingType null skips the holding check.
     */
    static boolean isCodeUsable(VmInfoDiscountCode code, Integer levelId, String holdingType) {
        // A code without a value gives nothing, so it is not usable.
        if (code == null || code.value == null)
            return false;
        // The two level lists together restrict the code. Only when both are null or empty does it
        // hold for every level.
        if (!isEmpty(code.selected_levels) || !isEmpty(code.selected_lvl_ids)) {
            boolean isLevel = code.selected_lvl_ids != null && code.selected_lvl_ids.contains(levelId);
            if (code.selected_levels != null) {
                for (VmNumberSelectList level : code.selected_levels) {
                    if (Objects.equals(level.value, levelId))
                        isLevel = true;
                }
            }
            if (!isLevel)
                return false;
        }
        // Holding types match on the text of each entry. A null or empty list means every holding
        // type.
        if (holdingType != null && !isEmpty(code.usable_in_holding_types)) {
            for (VmNumberSelectList type : code.usable_in_holding_types) {
                if (holdingType.equals(type.text))
                    return true;
            }
            return false;
        }
        return true;
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    static double discountAmount(Boolean isPercent, Integer value, long price) {
        if (value == null)
            return 0;
        // A percent value is a share of the price: 10 on 1,500,000 gives 150,000.0. Dividing by
        // 100.0 keeps fractions. A null value gives 0.
        return Boolean.TRUE.equals(isPercent) ? price * value / 100.0 : value;
    }
}
