/*
 * One session of a product, with its contents list, which starts empty, and the session's total
 * length and total file size.
 */
package com.prilero.app.lib.dto.student.product;

import java.util.ArrayList;
import java.util.List;

public class VmCourseProductContent
{
    public Integer session_number ;
    public List<VmCourseProductSessionContent> session_contents = new ArrayList<>() ;
    public Integer total_session_length ;
    public Long total_session_file_size ;
}
