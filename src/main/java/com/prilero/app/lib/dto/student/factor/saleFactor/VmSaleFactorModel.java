/*
 * Holds a sale factor in loosely typed form. Discount code and voucher are Object and details is
 * List<Object>. Delivery and factor type are plain Integer codes rather than the enums
 * VmFactorModel uses. Only date has a default, the empty string, while postal_inf and details
 * start null.
 */
package com.prilero.app.lib.dto.student.factor.saleFactor;

import java.util.List;

public  class VmSaleFactorModel {
        public Integer factor_id;
        public Integer user_id;
        public Object discount_code;
        public VmSaleFactorModelPostalInf postal_inf ;
        public Integer reg_id;
        public Integer number;
        public Integer financial_year_id;
        public Integer term_id;
        public String date  = "";
        public Integer branch_id;
        public Integer to_branch_id;
        public String description;
        public Object rec_pay_voucher;
        public List<Object> details ;
        public Integer delivery_type;
        public Boolean is_update_price;
        public Integer factor_type;
        public Integer institute_id;
    }
