/*
 * Combines a course product, the watermark info for its files and its content grouped by session.
 */
package com.prilero.app.lib.dto.student.product;

import com.prilero.app.lib.dto.student.file.VmFileWatermarkInfo;

import java.util.List;

public class VmCourseDetailsData
{
    public VmCourseProduct product;

    public VmFileWatermarkInfo watermark_info;
    public List<VmCourseProductContent> product_content;
}
