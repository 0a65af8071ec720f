/*
 * Username and password pair that must be supplied together through the single constructor.
 */
package com.prilero.app.lib.dto.common.user;

public class VmLastLogoutUser {
    public String username;
    public String password;

    public VmLastLogoutUser(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
