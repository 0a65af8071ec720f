/*
 * Flat row for one sale factor, with amounts, term, branch, student, delivery and financial year
 * data. No field has a default, so each one is null until it is filled.
 */
package com.prilero.app.lib.dto.personnel.saleFactor;

import com.prilero.app.lib.dto.student.factor.VmProductDeliveryDetail;
import com.prilero.app.lib.enums.DeliveryTypes;
import com.prilero.app.lib.enums.FactorTypes;

public class VmSaleFactorList {

    public Integer id;
    /**
     * payable_price is an Integer, while paid, remained, total_price, discount, postage_cost and
     * tax are Long, so arithmetic that mixes them is done in long.
     */
    public Integer payable_price;
    public Long paid;
    public Long remained;
    public String type;
    public String date;
    public String description;
    public FactorTypes factor_type;
    public String father_name;
    public Integer term_id;
    public String term;
    public Integer branch_id;
    public String branch_name;
    public String registrar;
    public Integer edit_count;
    public Integer student_register_id;
    public Integer user_id;
    public String user_full_name;
    public Long total_price;
    public Long discount;
    public String settlement;
    public Boolean is_settlement;
    public Long postage_cost;
    public Integer number;
    /**
     * details and financial_year are typed Object, so they accept any value and need a cast before
     * typed use.
     */
    public Object details;
    public Boolean is_delivered;
    public Integer financial_year_id;
    public Object financial_year;
    public String byoperator;
    public DeliveryTypes delivery_type;
    public VmProductDeliveryDetail product_delivery_detail;
    public String delivery_type_text;
    public String tracking_code;
    public String en_date;
    public Long tax;
}
