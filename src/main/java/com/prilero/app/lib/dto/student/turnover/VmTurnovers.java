/*
 * Plain holder for one turnover row whose equality and hash depend only on term, so rows of the
 * same term count as one in hash sets and as one key in maps.
 */
package com.prilero.app.lib.dto.student.turnover;

import java.util.Objects;

public class VmTurnovers {
    public Long id;
    public String date;
    public String en_date;
    public Long bed ;
    public Long bes ;
    public Object acc_name;
    public Object moein;
    public String detection;
    public Long remained_price;
    public String description;
    public Integer term_id;
    public String term;
    public Long voucher_number ;
    public Long voucher_id;
    public Long acc_code;
    public Long moein_code;

    /**
     * Any two rows with the same term are equal even when their ids, dates or amounts differ, and
     * two rows with a null term are equal too, since Objects.equals treats two nulls as equal;
     * subclasses pass the instanceof check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VmTurnovers)) return false;
        VmTurnovers that = (VmTurnovers) o;
        return Objects.equals(term, that.term);
    }

    /**
     * Hashes term alone, matching equals so that equal rows always share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(term);
    }
}
