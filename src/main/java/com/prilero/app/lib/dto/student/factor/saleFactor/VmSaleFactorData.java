package com.prilero.app.lib.dto.student.factor.saleFactor;

import java.util.ArrayList;
import java.util.List;

/**
 * Bundles data for a sale factor: product rows, the factor model, register info, a found flag, the
 * user's balance, a credit flag and a tax percent. The list and both nested objects start
 * non-null, and the other fields start null.
 */
public class VmSaleFactorData {
    public List<VmSaleFactorProduct> products = new ArrayList<VmSaleFactorProduct>();
    public VmSaleFactorModel factorModel = new VmSaleFactorModel();
    public VmSaleFactorRegisterInfo reg_info = new VmSaleFactorRegisterInfo();
    public Boolean found;
    public Long user_balance;
    public Boolean credit_affect_online_factor;
    public Integer tax_percent;
}
