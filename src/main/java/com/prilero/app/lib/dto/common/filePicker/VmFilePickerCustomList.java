/*
 * Bundles a FilePickerType with an int alternativeName and an alternative array of MIME strings,
 * all set by the constructor.
 */
package com.prilero.app.lib.dto.common.filePicker;

import com.prilero.app.lib.enums.FilePickerType;

public class VmFilePickerCustomList {
    public FilePickerType type;
    public int alternativeName;
    public String[] alternativeMimes;
    public VmFilePickerCustomList(FilePickerType type,int alternativeName,String[] alternativeMimes){
        this.type=type;
        this.alternativeName=alternativeName;
        this.alternativeMimes=alternativeMimes;
    }
}
