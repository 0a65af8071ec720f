/*
 * A student certificate record; course_title starts as an empty string while every other field,
 * including grade and the debtor flag, starts null.
 */
package com.prilero.app.lib.dto.student.product;

public class VmStuCertificateData
{
    public Integer id;
    public String course_title = "";
    public String cert_url ;
    public String title ;
    public String create_time ;
    public String template_title ;
    public String item_type ;
    public Float  grade;
    public Long inquiry_code ;
    public Boolean is_debtor_student ;
}
