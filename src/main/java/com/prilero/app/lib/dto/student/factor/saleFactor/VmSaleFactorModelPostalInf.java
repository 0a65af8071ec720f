/*
 * Holds postal delivery input: post type, city and province ids, recipient name, mobile, address,
 * postal code and postage cost as Long.
 */
package com.prilero.app.lib.dto.student.factor.saleFactor;

public class VmSaleFactorModelPostalInf {
        public Integer post_type;
        public Integer city_id;
        public Integer province_id;
        public String recipient_name;
        public String mobile;
        public String address;
        public String postal_code;
      public Long postage_cost;
  }
