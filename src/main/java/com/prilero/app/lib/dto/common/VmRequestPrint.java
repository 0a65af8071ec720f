/*
 * Request fields for a print call, with a FastReportFiles choice; InstituteId defaults to 0 and
 * IsExcel to false.
 */
package com.prilero.app.lib.dto.common;

import com.prilero.app.lib.enums.FastReportFiles;

public class VmRequestPrint {
    public String token;
    public String ins_key;
    public int InstituteId;
    public String Data;
    public FastReportFiles File;
    public String OtherData;
    public boolean IsExcel;
}
