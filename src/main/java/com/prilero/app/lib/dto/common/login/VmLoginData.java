/*
 * Carries what a login form sends: username, password, captcha answer and user id, all nullable.
 */
package com.prilero.app.lib.dto.common.login;

public class VmLoginData {
    public String username;
    public String password;
    public String captcha;
    public Integer user_id;

}
