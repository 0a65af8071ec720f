/*
 * Describes one file: its download data, created non-null, the player type to use and a caption.
 */
package com.prilero.app.lib.dto.student.file;

import com.prilero.app.lib.enums.PlayerTypes;

public class VmFileInfo {
  public VmFileDownloadInfo download_model = new VmFileDownloadInfo() ;
    public PlayerTypes play_type;
    public String caption;
}
