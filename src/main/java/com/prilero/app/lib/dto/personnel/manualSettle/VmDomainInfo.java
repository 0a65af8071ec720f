/*
 * Holds domain, key and id as fields, which toString joins into one line.
 */
package com.prilero.app.lib.dto.personnel.manualSettle;

public class VmDomainInfo {

    public String domain = "";
    public String key = "";
    public Integer id = 0;

    @Override
    public String toString() {
        return (this.domain + " " + this.key + " " + this.id + " ").replace("null", "");
    }

}
