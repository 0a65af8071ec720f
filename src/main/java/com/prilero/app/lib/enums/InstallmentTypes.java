/*
 * Filters installments as all, settled, not settled or deferred.
 */
package com.prilero.app.lib.enums;

public enum InstallmentTypes {
    All,
    Settled,
    NotSettled,
    Deferred,
}
