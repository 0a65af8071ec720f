/*
 * Holds a factor being saved: identifiers, date, source and target branch, an optional voucher,
 * detail rows, factor and delivery type, a discount code and postal data.
 */
package com.prilero.app.lib.dto.student.factor.saleFactor;

import com.prilero.app.lib.dto.student.register.VmSaveVoucher;
import com.prilero.app.lib.enums.FactorTypes;
import com.prilero.app.lib.enums.StoreDeliveryTypes;

import java.util.ArrayList;
import java.util.List;

public class VmFactorModel {
    public  Integer id;
    public Integer factor_id;
    public Integer user_id;
    public Integer reg_id;
    public Integer number;
    /**
     * Defaults to 1 unless a caller sets another year.
     */
    public Integer financial_year_id=1;
    public Integer term_id;
    public String date;
    public Integer branch_id;
    public Integer to_branch_id;
    public String description;
    public VmSaveVoucher rec_pay_voucher;
    /**
     * Created empty so callers can add rows directly.
     */
    public List<VmSaleFactorDetailRow> details = new ArrayList<VmSaleFactorDetailRow>();
    public Boolean is_update_price;
    public FactorTypes factor_type;
    public StoreDeliveryTypes delivery_type;
    public String discount_code;
    /**
     * Created non-null so postal fields can be filled without a null check.
     */
    public VmSaleFactorModelPostalInf postal_inf = new VmSaleFactorModelPostalInf();
}
