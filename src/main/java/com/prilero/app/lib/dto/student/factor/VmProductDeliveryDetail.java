/*
 * Holds the delivery record of one factor: delivery state, tracking code, send date, receiver
 * contact and address, post type with its text, city, province and postage cost. toString writes
 * all fourteen fields in declaration order, each followed by a space, with null text removed.
 */
package com.prilero.app.lib.dto.student.factor;

 public class VmProductDeliveryDetail {
    public Integer id;
    public Integer factor_id;
    public Boolean is_delivered;
    public String tracking_code;
    public String send_date;
    public String receiver_full_name;
    public String mobile;
    public String address;
    public String postal_code;
    public Integer post_type;
    public String post_type_text;
    public String city;
    public String province;
    /**
     * Integer here, while VmFactorList and VmSaleFactorModelPostalInf hold postage cost as Long.
     */
    public Integer postage_cost;

      @Override
    public String toString() {
        String s = this.id +" "+
                this.factor_id +" "+
                this.is_delivered +" "+
                this.tracking_code +" "+
                this.send_date +" "+
                this.receiver_full_name +" "+
                this.mobile +" "+
                this.address +" "+
                this.postal_code +" "+
                this.post_type +" "+
                this.post_type_text +" "+
                this.city +" "+
                this.province +" "+
                this.postage_cost+" ";

        // With only id 3 set, the result is "3" followed by fourteen spaces.
        return s.replace("null","");
    }
}
