/*
 * Plain holder pairing a discount id with a numeric value and its display text.
 */
package com.prilero.app.lib.dto.student.register;

    public class VmAllowedTerm {

        public Integer discount_id;
        public Integer value;
        public String text;

}
