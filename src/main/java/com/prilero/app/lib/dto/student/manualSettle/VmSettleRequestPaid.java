/*
 * A settlement payment request with branch and ins_info attached, plus a toString that prints each
 * field with a label. The constructor's defaults make most fields print as empty text or 0 rather
 * than null.
 */
package com.prilero.app.lib.dto.student.manualSettle;

import com.prilero.app.lib.dto.personnel.manualSettle.VmDomainInfo;

public class VmSettleRequestPaid {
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
    public VmDomainInfo ins_info;
    public String branch_id;
    public VmSettleRequestPaid(){
        paid_price = 0L;
        ref_id = "";
        payer_mobile = "";
        payer_name = "";
        bank_id = 0;
        // transaction_id is left null, so toString prints its label with nothing after it.
        transaction_id = null;
        branch_id = "";
        description = "";
        ins_key = "";
        // ins_info must not be null when toString runs, because toString calls ins_info.toString()
        // directly.
        ins_info = new VmDomainInfo();
    }

    @Override
    public String toString(){
        String str = "settle_type: " + settle_type + " " + "date: " + date + " " + "time: " +
                time + " "+ "payer_name: " + payer_name + " "+ "payer_mobile: " + payer_mobile + " " +
                "paid_price: " + paid_price + " "+ "ref_id: " + ref_id + " " +
                "description: " + description + " " + "branch_id: " + branch_id + " "+
                "ins_key: " + ins_key + " "+ "bank_id: " + bank_id + " "+
                "transaction_id: " + transaction_id + " " + ins_info.toString();
        str = str + " ";

        // With date null, the text "date: null time:" becomes "date:  time:".
        str = str.replace("null", "");
        return str;
    }
}
