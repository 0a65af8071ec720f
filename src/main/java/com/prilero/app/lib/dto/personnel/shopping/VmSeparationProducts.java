/*
 * Sorts products into separate lists by kind and keeps Integer id fields alongside them. Every
 * list starts empty, so code can add to it without a null check, while the Integer fields and
 * otGroupId start null.
 */
package com.prilero.app.lib.dto.personnel.shopping;

import com.prilero.app.lib.enums.PrileroProductGroupTypes;

import java.util.ArrayList;
import java.util.List;

public class VmSeparationProducts {
    /**
     * Seven Integer fields are declared together, and each one is null until assigned.
     */
    public Integer registerId, examId, smsId, supportId, trainingId, planId, websiteId;
    public List<VmProductDetailsShopping> register = new ArrayList<>();
    public List<VmProductDetailsShopping> exam = new ArrayList<>();
    public List<VmProductDetailsShopping> sms = new ArrayList<>();
    public List<VmProductDetailsShopping> support = new ArrayList<>();
    public List<VmProductDetailsShopping> training = new ArrayList<>();
    public List<VmProductDetailsShopping> plans = new ArrayList<>();
    public List<VmProductDetailsShopping> hosts = new ArrayList<>();
    public List<VmProductDetailsShopping> allHosts = new ArrayList<>();
    public Integer hostId;
    public List<VmProductDetailsShopping> ots = new ArrayList<>();
    public List<VmProductDetailsShopping> websites = new ArrayList<>();
    public Integer domainId;
    public Integer otId;
    public PrileroProductGroupTypes otGroupId;
    public Integer otDurationValue;
}
