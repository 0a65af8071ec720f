/*
 * Plain holder for one chosen class in a registration, with its class details, chosen discount ids
 * and the money amounts worked out for it.
 */
package com.prilero.app.lib.dto.student.register;

import java.util.ArrayList;
import java.util.List;

    public class VmRegSelectedClass {

        public VmRegAllowedClass class_info;
        public List<Integer> selected_discount_ids = new ArrayList<>();
        public Boolean has_grade;
        /**
         * cash_discount, tax_price and selected_discount_price start at zero; payable_price, a
         * primitive double, also reads 0.0 until set.
         */
        public Long cash_discount = 0L;
        public Long tax_price = 0L;
        public double selected_discount_price = 0;
        public double payable_price;

}
