/*
 * Describes one website by id, domain, expiry date string, remaining days and a bilingual flag.
 */
package com.prilero.app.lib.dto.personnel.shopping;

public class VmInsWebsite {

    public Integer id;
    public String domain;
    public String expire_date;
    public Integer remaining_days;
    public Boolean is_bilingual;

}
