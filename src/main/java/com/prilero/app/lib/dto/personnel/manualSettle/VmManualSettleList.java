/*
 * Flat row for one manual settlement, with payer, bank, branch and confirmer details. Status and
 * settle type each appear twice, once as text and once as an Integer value. Only confirmer_user
 * has a default, the empty string; every other field starts null.
 */
package com.prilero.app.lib.dto.personnel.manualSettle;

public class VmManualSettleList {

    public Integer id;
    public String date;
    public String time;
    public String date_time;
    public String ref_id;
    public Long paid_price;
    public String file_url;
    public String description;
    public String rejection_reason;
    public String transaction_status;
    public String payer_name;
    public String payer_mobile;
    public Integer bank_id;
    public String bank_name;
    public String settle_type;
    public Integer settle_type_value;
    public String user_full_name;
    public Integer payer_user_id;
    public Integer user_id;
    public Integer branch_id;
    public String branch_name;
    public String confirmer_user = "";
    public Integer transaction_status_value;
}
