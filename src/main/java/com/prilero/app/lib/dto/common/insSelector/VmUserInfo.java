/*
 * Holds a user's name and full name, email, birthdate string, mobile, gender, and Boolean
 * confirmation and status flags. No field has a default, so each Boolean stays null until set and
 * must be checked before unboxing.
 */
package com.prilero.app.lib.dto.common.insSelector;

import com.prilero.app.lib.enums.GenderTypes;

public class VmUserInfo {
    public String user_name;
    public String user_full_name;
    public String email;
    public String birthdate;
    public String mobile;
    public GenderTypes gender;
    public Boolean is_mobile_confirmed;
    public Boolean is_email_confirmed;
    public Boolean nationa_card_confirmed;
    public Boolean national_card_sent;
    public Boolean is_security_confirmed;
    public Boolean isPhotoConfirmed;
    public Boolean is_active;
    public Boolean is_pass_changed;
}
