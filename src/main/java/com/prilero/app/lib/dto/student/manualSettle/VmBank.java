/*
 * Bank account details; the constructor sets the text fields except bank_name to empty strings and
 * branch_id to 0, leaving id and bank_name null.
 */
package com.prilero.app.lib.dto.student.manualSettle;

public class VmBank {
    public VmBank(){
        account_owner_name="";
        account_number = "";
        card_number = "";
        sheba_number = "";
        branch_id = 0;
    }

    public Integer id;
    public String bank_name;
    public String account_owner_name;
    public String account_number;
    public String card_number;
    public String sheba_number;
    public Integer branch_id;
}
