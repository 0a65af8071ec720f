/*
 * Carries token, insKey and model strings plus a plat value that the constructor always sets to
 * one fixed string. Every field is public, so the getters and setters are optional ways to reach
 * them.
 */
package com.prilero.app.lib.dto.SignalR;

public class VmSignalr {

    public VmSignalr(String token, String insKey, String model) {
        this.token = token;
        this.insKey = insKey;
        this.model = model;
        // plat does not come from the arguments; it changes only by writing the public field
        // directly.
        this.plat = "23";
    }

    public String token;
    public String insKey;
    public String model;
    public String plat;

    public String getToken() {
        return token;
    }

    public String getInsKey() {
        return insKey;
    }

    public String getModel() {
        return model;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setInsKey(String insKey) {
        this.insKey = insKey;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
