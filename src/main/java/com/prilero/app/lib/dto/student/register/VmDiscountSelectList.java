/*
 * Plain holder for one discount choice with its id, value, display text and is_percent flag.
 */
package com.prilero.app.lib.dto.student.register;

    public class VmDiscountSelectList {

        public Boolean is_percent;

        public Integer id;

        public Integer value;

        public String text;

}
