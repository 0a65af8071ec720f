/*
 * Plain holder linking one level id to one discount id.
 */
package com.prilero.app.lib.dto.student.register;

    public class VmDiscountLevelIds {

        public Integer lvl_id;

        public Integer discount_id;

}
