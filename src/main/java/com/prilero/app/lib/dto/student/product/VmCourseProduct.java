/*
 * Summary of a course product: id, title, image URL, total length, session count, description,
 * teacher and total file size.
 */
package com.prilero.app.lib.dto.student.product;

public class VmCourseProduct
{
    public Integer total_file_size;
    public Integer id ;
    public String title;
    public String main_image_url;

    public Integer total_length;
    public Integer session_count;

    public String description ;
    public String teacher ;
}
