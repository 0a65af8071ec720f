/*
 * Plain holder for one select-list option with value, text, group and selected and disabled flags.
 */
package com.prilero.app.lib.dto.student.register;

    public class VmSelectedList {

        public String value;
        public String text;
        public Boolean selected;
        public Object group;
        public Boolean disabled;

}
