/*
 * Holds one factor as listed for a student: header data, money totals, settlement state, branch,
 * its detail rows and delivery data. toString flattens the header, each detail row's own toString
 * and the nested delivery detail into one space-separated string, then removes null text. The line
 * leaves out id, user_id, financial_year_id, student_register_id, term_id and branch_id.
 */
package com.prilero.app.lib.dto.student.factor;

import com.prilero.app.lib.enums.DeliveryTypes;
import com.prilero.app.lib.enums.FactorTypes;

import java.util.ArrayList;
import java.util.List;

public class VmFactorList {
    public Integer id;
    public Integer user_id;
    public String user_full_name;
    public String father_name;
    public Integer number;
    public String financial_year;
    public Integer financial_year_id;
    public Integer student_register_id;
    public String term;
    public Integer term_id;
    public String date;
    public String en_date;
    public Long total_price;
    public Long discount;
    public Long tax;
    public Long paid;
    public Long remained;
    /**
     * Typed as Object, so toString prints whatever that object's own toString gives.
     */
    public Object settlement;
    public Boolean is_settlement;
    public String type;
    public Integer edit_count;
    public FactorTypes factor_type;
    public String description;

    public Integer branch_id;
    public String branch_name;
    public Long payable_price;

    /**
     * Starts as an empty list because toString calls details.toString() with no null check; a null
     * list there would throw NullPointerException.
     */
    public List<VmFactorDetails> details = new ArrayList<VmFactorDetails>();
    public Boolean is_delivered;
    public DeliveryTypes delivery_type;
    public String delivery_type_text;
    public String tracking_code;
    public Long postage_cost;
    /**
     * May be null; toString checks it and writes an empty string in its place.
     */
    public VmProductDeliveryDetail product_delivery_detail;

    @Override
    public String toString() {
        String s = this.user_full_name + " " +
                this.father_name +" " +
                this.financial_year  + " " +
                this.branch_name + " " +
                this.number+" " +
                this.term  + " " +
                this.date  + " " +
                this.en_date + " " +
                this.total_price + " " +
                this.discount + " " +
                this.tax  + " " +
                this.paid + " " +
                this.remained + " " +
                this.settlement + " " +
                this.is_settlement + " " +
                this.type  + " " +
                this.edit_count + " " +
                this.factor_type  + " " +
                this.details.toString()+" " +
                this.description  + " " +
                this.is_delivered  + " " +
                this.payable_price + " " +
                this.delivery_type + " " +
                this.delivery_type_text + " " +
                this.tracking_code + " " +
                this.postage_cost + " " +
                (this.product_delivery_detail != null ? this.product_delivery_detail.toString() : "")+" ";

        // Runs after the nested strings are built, so the detail rows appear in the list's
        // bracketed, comma-separated form, and any null still left, such as an unset tax, is
        // blanked here.
        return s.replace("null","");
    }
}
