package com.prilero.app.lib.services;

import android.content.Context;

import com.prilero.app.R;
import com.prilero.app.lib.dto.student.preRegister.VmDepCourseLevel;
import com.prilero.app.lib.dto.student.preRegister.VmLevelsPreRegister;
import com.prilero.app.lib.dto.student.preRegister.VmPreRegisterClassTime;
import com.prilero.app.lib.dto.student.preRegister.VmPreRegisterInfo;
import com.prilero.app.lib.dto.student.preRegister.VmPreRegisterTeacher;
import com.prilero.app.lib.dto.student.preRegister.VmPreRegistered;
import com.prilero.app.lib.dto.student.register.VmInfoDiscountCode;
import com.prilero.app.lib.dto.student.register.VmRegisterBranchTerm;
import com.prilero.app.lib.enums.PreRegLevelViewTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * State the pre-registration wizard (StudentPreRegister and its four step fragments) shares, and
 * its prices, in rials. Each chosen level (model.pr_levels) gets the same discounts as a class in
 * RegisterService: the base discounts of model.all_discounts for its level and the discount code
 * when the code's levels include it, together at most the level price. totalPayablePrice, what
 * is paid now, is model.percentage_of_price percent of the sum of the payables.
 */
public class PreRegisterService {
    public static int branchId;
    public static int termId;
    public static VmRegisterBranchTerm studentTermData;
    public static VmPreRegisterInfo model;
    public static List<VmPreRegisterClassTime> classTime = new ArrayList<>();
    public static List<VmPreRegisterTeacher> teachers = new ArrayList<>();
    /**
     * Copy of model.levels whose isSelected flags step two shows.
     */
    public static List<VmDepCourseLevel> levelsList = new ArrayList<>();
    public static PreRegLevelViewTypes levelViewType = PreRegLevelViewTypes.Single;
    public static String discountCode = "";
    public static VmInfoDiscountCode discountInfo;
    public static boolean isChangeBranch = false;
    public static boolean isShowDiscountInfo = false;
    /**
     * Kept up to date by addClass, removeClass and resetList, and recomputed from scratch by
     * calcTotalPrice.
     */
    public static long totalPriceLevels = 0;
    public static double totalDiscount = 0;
    public static long totalPayablePrice = 0;

    /**
     * Clears what belongs to the previous term or branch: the discount code, the totals and the
     * level choices.
     */
    public static void definePreRegisterData() {
        discountInfo = null;
        discountCode = "";
        isShowDiscountInfo = false;
        totalPriceLevels = 0;
        totalDiscount = 0;
        totalPayablePrice = 0;
        // This is a new list rather than a cleared one, so any reference to the old list keeps its
        // flags. model.pr_levels is left as it is.
        levelsList = new ArrayList<>();
    }

    public static void addClass(VmDepCourseLevel l) {
        VmLevelsPreRegister level = new VmLevelsPreRegister();
        level.level_id = l.level_id;
        level.level_name = l.level_title;
        level.level_price = l.level_price;
        level.dep_title = l.dep_title;
        model.pr_levels.add(level);
        // A level with no price adds 0.
        totalPriceLevels += price(level);
    }

    public static void removeClass(VmDepCourseLevel l) {
        // Only the first level with this id is removed; nothing changes when none matches.
        for (int i = 0; i < model.pr_levels.size(); i++) {
            if (Objects.equals(model.pr_levels.get(i).level_id, l.level_id)) {
                totalPriceLevels -= price(model.pr_levels.remove(i));
                return;
            }
        }
    }

    /**
     * Drops the chosen level at position (step three's delete) and unticks it in step two's list.
     */
    public static void resetList(int position, Integer levelId) {
        // The id check stops a stale position from removing a different level. The level is
        // unticked in levelsList either way.
        if (position >= 0 && position < model.pr_levels.size() && Objects.equals(model.pr_levels.get(position).level_id, levelId))
            totalPriceLevels -= price(model.pr_levels.remove(position));
        for (VmDepCourseLevel level : levelsList) {
            if (Objects.equals(level.level_id, levelId))
                level.isSelected = false;
        }
    }

    /**
     * Discount of the chosen level at position, and sets its discount_ids.
     */
    public static double calTotalDiscount(int position, Context c) {
        VmLevelsPreRegister level = model.pr_levels.get(position);
        long price = price(level);
        level.discount_ids = RegisterService.baseDiscountIds(model.all_discounts, model.discount_lvl_ids, level.level_id);
        double discount = RegisterService.baseDiscount(model.all_discounts, level.discount_ids, price);
        if (RegisterService.isCodeUsable(discountInfo, level.level_id, null))
            discount += RegisterService.discountAmount(discountInfo.is_percent, discountInfo.value, price);
        // The discount is capped at the level price, so payable never drops below 0. For example,
        // a 700,000 base plus a 500,000 code on a 1,000,000 level gives 1,000,000.
        return Math.min(discount, price);
    }

    /**
     * Fills the discount and payable of every chosen level and the three totals.
     */
    public static void calcTotalPrice(Context c) {
        long sumPrice = 0;
        double sumDiscount = 0;
        double sumPayable = 0;
        for (int i = 0; i < model.pr_levels.size(); i++) {
            VmLevelsPreRegister level = model.pr_levels.get(i);
            long price = price(level);
            double discount = calTotalDiscount(i, c);
            // Each level's discount is rounded to whole rials before its payable is worked out,
            // while totalDiscount adds up the unrounded values.
            level.cash_discount = Math.round(discount);
            level.payable_price = price - level.cash_discount;
            sumPrice += price;
            sumDiscount += discount;
            sumPayable += level.payable_price;
        }
        totalPriceLevels = sumPrice;
        totalDiscount = sumDiscount;
        // No percentage means the whole sum is paid now. For example, payables of 2,500,000 at 30
        // percent give 750,000.
        int percent = model.percentage_of_price == null ? 100 : model.percentage_of_price;
        totalPayablePrice = Math.round(sumPayable * percent / 100);
    }

    /**
     * false, with a warning, when as many levels as model.count_levels_allowed are chosen already;
     * no count set means no limit.
     */
    public static boolean isCountLevelsAllowed(Context c) {
        Integer allowed = model.count_levels_allowed;
        // A limit of 0 or below means no limit, the same as null.
        if (allowed != null && allowed > 0 && model.pr_levels.size() >= allowed) {
            ToastService.warning(c.getString(R.string.pre_register_count_levels_allowed, allowed), c);
            return false;
        }
        return true;
    }

    /**
     * true, with a warning, when the level is already pre-registered in this term.
     */
    public static boolean isPreRegisterRepeated(Context c, Integer levelId) {
        for (VmPreRegistered registered : model.pre_registered_list) {
            // A registration with no term_id counts for every term.
            if (Objects.equals(registered.level_id, levelId) && (registered.term_id == null || registered.term_id == termId)) {
                ToastService.warning(c.getString(R.string.repeat_level_pre_register), c);
                return true;
            }
        }
        return false;
    }

    /**
     * true, with a warning, when the level is already among the chosen ones.
     */
    public static boolean isPreRegisterDuplicated(Context c, Integer levelId) {
        for (VmLevelsPreRegister level : model.pr_levels) {
            if (Objects.equals(level.level_id, levelId)) {
                ToastService.warning(c.getString(R.string.selected_level_is_duplicated), c);
                return true;
            }
        }
        return false;
    }

    private static long price(VmLevelsPreRegister level) {
        return level.level_price == null ? 0 : level.level_price;
    }
}
