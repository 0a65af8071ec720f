package com.prilero.app.lib.dto.student.file;

import java.util.List;

/**
 * Holds grouped session file lists, in list, together with their watermark settings.
 */
public class VmSessionFileDetails {
    public List<VmSessionFileList> list;
    public VmFileWatermarkInfo watermark_info;
}
