/*
 * A recorded settlement payment; the constructor sets the price to 0, the bank and transaction ids
 * to 0 and the text fields to empty, leaving settle_type, date, time and ins_key null.
 */
package com.prilero.app.lib.dto.student.manualSettle;

public class VmPersonnelSettlePaid {
    public Integer settle_type;
    public String date;
    public String time;
    public String ref_id;
    public String payer_mobile;
    public String payer_name;
    public Long  paid_price;
    public String ins_key;
    public Integer bank_id;
    public Integer transaction_id;
    public String description;
    public VmPersonnelSettlePaid(){
        paid_price = 0L;
        ref_id = "";
        payer_mobile = "";
        payer_name = "";
        bank_id = 0;
        transaction_id = 0;
        description = "";
    }
}
