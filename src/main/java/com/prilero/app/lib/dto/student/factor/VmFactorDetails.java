/*
 * Holds one detail row of a factor: the person's identity, numbering, financial year, term and
 * date, amounts as Long, product group, product and count. Its toString joins most fields into one
 * space-separated line. That line leaves out factor_id, paid_price and description.
 */
package com.prilero.app.lib.dto.student.factor;

public class VmFactorDetails {
     public Integer id;
    public Integer user_id;
    public String user_full_name;
    public String father_name;

    public Integer number;
    public String financial_year;
    public String term;
    public Integer term_id;
    public String date;
    public String en_date;
    public Long price;
    public Long tax;
    public Long discount;
    public Long selected_discount_price;
    public Long sum_discount;
    public String product_group;
    public String product;
    public Integer count;
    public Long total_price;
    public Long payable_price;
    public String mobile;
    public Integer factor_id;
    public Double paid_price;

    public String description;

    public String national_code;

    @Override
    public String toString() {
        // String concatenation turns each unset field into the text null, and every field,
        // including the last, is followed by one space.
        String s = this.id + " " +
                this.user_id + " " +
                this.user_full_name + " " +
                this.father_name + " " +
                this.number + " " +
                this.financial_year + " " +
                this.term + " " +
                this.term_id + " " +
                this.date + " " +
                this.en_date + " " +
                this.price + " " +
                this.tax + " " +
                this.discount + " " +
                this.selected_discount_price + " " +
                this.sum_discount + " " +
                this.product_group + " " +
                this.product + " " +
                this.count + " " +
                this.total_price + " " +
                this.payable_price + " " +
                this.mobile + " " +
                this.national_code+ " " ;

        // Every null is blanked out, so an unset field leaves only its separating space; e.g. id 5
        // with user_id unset starts the result "5  " with two spaces.
        return s.replace("null", "");
    }

}
