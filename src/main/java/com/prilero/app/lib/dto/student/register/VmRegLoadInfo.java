/*
 * Plain holder for everything loaded for a registration screen: classes already selected, every
 * discount option, selectable classes, discount-to-level links, and student, term, tax, balance
 * and introducer details. It has no behaviour; each field is read or set directly.
 */
package com.prilero.app.lib.dto.student.register;

import java.util.ArrayList;
import java.util.List;

public class VmRegLoadInfo {

        public List<VmRegSelectedClass> edit_selected_classes = new ArrayList<>();
        public List<VmDiscountSelectList> all_discounts = new ArrayList<>();
        public List<VmRegAllowedClass> selectable_class_codes = new ArrayList<>();
        public String student_name;
        public Boolean is_forced_buying_product;
        public Boolean apply_tax;
        public Integer edit_reg_fyear_id;
        public Boolean credit_affect_online_reg;
        public String pre_reg_alert;
        public Integer edit_introducer_id;
        public String edit_reg_fyear_title;
        public Long user_balance;
        public Boolean is_count_term_absent_more_than_allowed;
        public String term_name;
        public Boolean has_reg_in_term;
        /**
         * Element type is left as Object, so readers must cast or inspect each entry themselves.
         */
        public List<Object> introducers;
        public Long edit_paid_price;
        public String edit_description;
        public Long edit_total_price;
        public Boolean edit_has_factor;
        public Integer student_id;
        /**
         * A primitive double, so it reads 0.0 when unset instead of null.
         */
        public double tax_percent;
        public Integer force_class_hide_reason;
        public List<VmDiscountLevelIds> discount_lvl_ids = new ArrayList<>();
        public Long percentage_of_price;
        /**
         * This and reg_date default to an empty string, so reading them yields "" rather than null
         * until assigned.
         */
        public String online_register_agreement = "";
        public String reg_date = "";
        public List<Object> term_pregs;
        /**
         * Unlike the other lists here this one has no initialiser, so it stays null until set and
         * callers must check before iterating.
         */
        public List<Integer> user_discount_ids ;
        public List<Integer> registered_class_ids = new ArrayList<>();

}
