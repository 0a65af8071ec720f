/*
 * One named part whose name defaults to json, with value set to the JSON string given to the
 * constructor.
 */
package com.prilero.app.lib.dto.common;

public class VmMultipartData {
    public String name = "json";

    public String value;

    public VmMultipartData(String jsonStringBody){
        this.value = jsonStringBody;
    }
}
