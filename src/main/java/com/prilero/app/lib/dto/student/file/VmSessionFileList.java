package com.prilero.app.lib.dto.student.file;

import com.prilero.app.lib.enums.FileStorageGroupTypes;

import java.util.List;

/**
 * Holds the files of one storage group, pairing the group type with its file entries.
 */
public class VmSessionFileList {
    public FileStorageGroupTypes group;
    public List<VmFileInfo> files;

}
