/*
 * One shopping product entry. product_id and price default to 0, and value is a primitive long
 * that also starts at 0. product_title_display starts as a fixed literal string, while
 * product_title, order, monthly_activation and special_type start null.
 */
package com.prilero.app.lib.dto.personnel.shopping;

import com.prilero.app.lib.enums.SpecialTypes;

public class VmProductDetailsShopping {

    public String product_title;
    public String product_title_display = "\u0644\u0637\u0641\u0627 \u0645\u0648\u0636\u0648\u0639 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f";
    public Integer product_id = 0;
    public Long price = 0L;
    public Integer order;
    public long value;
    public Integer monthly_activation;
    public SpecialTypes special_type;
}
