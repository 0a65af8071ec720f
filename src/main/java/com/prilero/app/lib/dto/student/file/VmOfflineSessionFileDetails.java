package com.prilero.app.lib.dto.student.file;

import java.util.List;

/**
 * Holds grouped session file lists, in file_list, together with the watermark settings that go
 * with them.
 */
public class VmOfflineSessionFileDetails {
    public List<VmSessionFileList> file_list;
    public VmFileWatermarkInfo watermark_info;
}
