/*
 * A product a student purchased, with its teacher, title, session count, image URL, file size and
 * length.
 */
package com.prilero.app.lib.dto.student.product;

public class VmPurchasedProductData
{
    public Integer product_id;
    public String teacher;
    public String product_title;
    public Integer product_session_count;
    public String product_image_url;
    public Long product_file_size;
    public Integer product_len;

    /**
     * Joins five fields with spaces, leaving out file size and length, and removes every text null
     * so unset fields print empty.
     */
    @Override
    public String toString()
    {
        return (this.product_id + " "
                + this.teacher + " "
                + this.product_title + " "
                + this.product_image_url + " "
                + this.product_session_count).replace("null", "");
    }
}
