/*
 * Wraps a File with a selection flag and a size in KB that is computed once, in the constructor.
 */
package com.prilero.app.lib.dto.common.filePicker;

import java.io.File;

public class VmFileInfo{
    public boolean isSelected=false;
    public File file;
    public long sizeKb;
    public VmFileInfo(File file){
        this.file=file;
        // Integer division truncates, so a 1500-byte file gives 1 and any file under 1024 bytes
        // gives 0. Later changes to the file on disk are not reflected in sizeKb.
        this.sizeKb=file.length()/1024;
    }

    public File getFile() {
        return file;
    }
    public long getSizeInKb() {
        return sizeKb;
    }
}
