/*
 * Plain holder for one class session: its date, start time and end time, all kept as strings.
 */
package com.prilero.app.lib.dto.student.register;

    public class VmRegClassTime {

        public String session_date;
        public String start_time;
        public String end_time;

}
