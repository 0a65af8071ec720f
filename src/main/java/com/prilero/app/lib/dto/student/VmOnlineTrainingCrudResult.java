/*
 * Result of an online training call: a success flag, a message, and session info in other_data.
 */
package com.prilero.app.lib.dto.student;

public class VmOnlineTrainingCrudResult {
    public Boolean succeed;
    public String message;
    public VmOnlineTrainingSessionInfo other_data;

    /**
     * Every String field defaults to empty, so an unfilled session info gives "" rather than null;
     * succeed defaults to false.
     */
    public static class VmOnlineTrainingSessionInfo {
        public boolean succeed ;
        public String session_url = "";
        public String xml_err_response = "";
        public String session_path = "";
        public String server_url = "";
        public String sco_id = "";
        public String teacher_token = "";
    }
}
