package com.prilero.app.lib.dto.student;

/**
 * Amounts are Long; a field left unfilled is null, not 0.
 */
public class VmSolvencyData {
    public Long total_debt; // بدهی کل دانشجو
    public Long future_installments_total_price; // مبلغ کل اقساط آتی
    public Long deferred_installments_sum;
}
