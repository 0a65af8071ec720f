/*
 * Plain holder describing one discount code: its id, value, title, type, price and is_percent
 * flag, plus lists of selected level ids and of level, product and holding-type options.
 */
package com.prilero.app.lib.dto.student.register;

import com.prilero.app.lib.dto.common.VmNumberSelectList;

import java.util.ArrayList;
import java.util.List;

public class VmInfoDiscountCode {

        public Integer discount_id;

        public Integer value;

        public String title;

        public Boolean is_percent;

        /**
         * All four lists start empty rather than null, so callers can iterate or add to them at
         * once unless null is assigned later.
         */
        public List<Integer> selected_lvl_ids = new ArrayList<>();

        public  String type;

        public List<VmNumberSelectList> usable_in_holding_types = new ArrayList<>();

        public List<VmNumberSelectList> selected_levels = new ArrayList<>();

        public List<VmNumberSelectList> selected_products = new ArrayList<>();

        public Integer price;
}
