package com.prilero.app.lib.dto.common.chart;

import com.prilero.app.lib.enums.FilePickerType;

/**
 * One pie slice: its value, its color and, for storage charts, the file type it stands for.
 */
public class VmPieModel {
    public FilePickerType file_type;
    public long value;
    public int color;

    public VmPieModel(FilePickerType fileType, long value, int color) {
        this.file_type = fileType;
        this.value = value;
        this.color = color;
    }

    /**
     * A null value counts as 0.
     */
    public VmPieModel(Long value, int color) {
        this(null, value != null ? value : 0, color);
    }

    public FilePickerType getFileType() {
        return file_type;
    }

    public long getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
