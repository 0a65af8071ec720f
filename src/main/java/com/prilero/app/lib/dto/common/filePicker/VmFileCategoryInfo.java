/*
 * Groups the files of one FilePickerType, with one list for all files and another for the selected
 * ones, plus a stored file count and total size in KB. fileCount and totalSizeKb are plain values
 * set through setters and are never recomputed from the files list. They therefore match the list
 * only if whoever fills the object sets them to match.
 */
package com.prilero.app.lib.dto.common.filePicker;

import com.prilero.app.lib.enums.FilePickerType;

import java.util.ArrayList;
import java.util.List;

public class VmFileCategoryInfo{
    private FilePickerType type;
    private int fileCount;
    private long totalSizeKb;
    public List<VmFileInfo> files =new ArrayList<>();
    public List<VmFileInfo> selectedFiles =new ArrayList<>();
    public boolean isSelected=false;
    /**
     * Selection can only be turned on here; nothing in this class sets isSelected back to false.
     */
    public void setSelected(){
        isSelected=true;
    }
    public VmFileCategoryInfo(FilePickerType type){
        this.type=type;
    }

    public FilePickerType getType() {
        return type;
    }

    public void setType(FilePickerType type) {
        this.type = type;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public long getTotalSizeKb() {
        return totalSizeKb;
    }

    public void setTotalSizeKb(long totalSizeKb) {
        this.totalSizeKb = totalSizeKb;
    }

    public List<VmFileInfo> getFiles() {
        return files;
    }

    /**
     * Replaces the list reference instead of copying it, and leaves selectedFiles as it was.
     */
    public void setFiles(List<VmFileInfo> files) {
        this.files = files;
    }

    }
