/*
 * Checks RegisterService's totals, which it computes from static fields: model, regInfo and
 * discountInfo go in, and the totals come out. Three classes are added. Class 1 is a level-5
 * presence class of 1,000,000, class 2 a level-6 online class of 500,000 and class 3 a level-7
 * online class of 50,000. Discount 1 is 10% and is tied to level 5 only. The discount code is a
 * fixed 100,000 usable only for online classes, tax is 9% and the payable share is 50%.
 * calcTotalPrice runs after all addClass calls and fills both the per-class prices and the totals.
 */
package com.prilero.app.lib.services;

import static org.junit.Assert.assertEquals;

import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.student.register.VmDiscountLevelIds;
import com.prilero.app.lib.dto.student.register.VmDiscountSelectList;
import com.prilero.app.lib.dto.student.register.VmInfoDiscountCode;
import com.prilero.app.lib.dto.student.register.VmRegAllowedClass;
import com.prilero.app.lib.dto.student.register.VmRegLoadInfo;
import com.prilero.app.lib.dto.student.register.VmRegSaveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class) // VmRegSaveInfo makes its voucher date with a view
public class RegisterServiceTest {

    @Test
    public void totalsApplyLevelDiscountsTheCodeTaxAndThePayableShare() {
        // RegisterService state is static, so a fresh model and load info are set before adding
        // classes.
        RegisterService.model = new VmRegSaveInfo();
        RegisterService.regInfo = new VmRegLoadInfo();
        RegisterService.regInfo.apply_tax = true;
        RegisterService.regInfo.tax_percent = 9;
        // 50 here means half of the classes' summed payable prices is due now.
        RegisterService.regInfo.percentage_of_price = 50L;
        VmDiscountSelectList tenPercent = new VmDiscountSelectList();
        tenPercent.id = 1;
        tenPercent.is_percent = true;
        tenPercent.value = 10;
        RegisterService.regInfo.all_discounts.add(tenPercent);
        VmDiscountLevelIds onlyLevelFive = new VmDiscountLevelIds();
        onlyLevelFive.discount_id = 1;
        onlyLevelFive.lvl_id = 5;
        // Links discount 1 to level 5 only, so only class 1 gets the 10%.
        RegisterService.regInfo.discount_lvl_ids.add(onlyLevelFive);
        RegisterService.discountInfo = new VmInfoDiscountCode();
        RegisterService.discountInfo.is_percent = false;
        RegisterService.discountInfo.value = 100_000;
        VmNumberSelectList online = new VmNumberSelectList();
        online.text = "online";
        // The code applies only to classes whose holding_type matches an entry here, "online",
        // which rules out class 1.
        RegisterService.discountInfo.usable_in_holding_types.add(online);

        RegisterService.addClass(allowedClass(1, 5, "presence", 1_000_000));
        RegisterService.addClass(allowedClass(2, 6, "online", 500_000));
        RegisterService.addClass(allowedClass(3, 7, "online", 50_000));
        RegisterService.calcTotalPrice(null);

        // 1: 10% base, no code (presence); 2: code only (discount 1 is for level 5); 3: code capped at its price
        assertEquals(Collections.singletonList(1), RegisterService.model.selected_classes.get(0).selected_discount_ids);
        // Class 1: 1,000,000 minus 10% is 900,000, plus 9% tax of 81,000, gives 981,000. Class 2:
        // 500,000 minus 100,000 is 400,000, plus 36,000 tax, gives 436,000.
        assertEquals(981_000, RegisterService.model.selected_classes.get(0).payable_price, 0);
        assertEquals(436_000, RegisterService.model.selected_classes.get(1).payable_price, 0);
        // Class 3 gets only 50,000 off, its whole price, so its payable price and tax are both 0.
        assertEquals(0, RegisterService.model.selected_classes.get(2).payable_price, 0);
        // The total price is the sum of the prices before discounts: 1,000,000 + 500,000 + 50,000.
        assertEquals(1_550_000L, RegisterService.totalPriceClasses.longValue());
        // The discounts applied are 100,000 + 100,000 + 50,000 = 250,000.
        assertEquals(250_000, RegisterService.totalDiscount, 0);
        // The total tax is 81,000 + 36,000 + 0.
        assertEquals(117_000L, RegisterService.totalTax.longValue());
        // The class payable prices sum to 1,417,000, and half of that, by percentage_of_price, is
        // 708,500.
        assertEquals(708_500L, RegisterService.payablePrice.longValue());
    }

    /**
     * Sets only the fields the totals use: id, level, holding type and price.
     */
    private static VmRegAllowedClass allowedClass(int id, int levelId, String holdingType, long price) {
        VmRegAllowedClass c = new VmRegAllowedClass();
        c.class_code_id = id;
        c.level_id = levelId;
        c.holding_type = holdingType;
        c.price = price;
        return c;
    }
}
