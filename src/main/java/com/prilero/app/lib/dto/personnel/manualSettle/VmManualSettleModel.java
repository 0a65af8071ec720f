/*
 * Input fields for one manual settlement; here settle_type is an Integer code and paid_price is a
 * Long.
 */
package com.prilero.app.lib.dto.personnel.manualSettle;

public class VmManualSettleModel {

    public Integer id;
    public Integer branch_id;
    public String date;
    public String time;
    public String ref_id;
    public Long paid_price;
    public Integer settle_type;
    public Integer bank_id;
}
