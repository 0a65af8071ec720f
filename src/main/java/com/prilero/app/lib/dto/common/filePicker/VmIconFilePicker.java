/*
 * Describes one file picker option: int icon, name and background values plus a type, with the
 * accepted MIME types derived from that type in the constructor. mimeTypes is computed only once.
 * Changing type afterwards does not refresh it unless setMimeTypes is called again and its result
 * is assigned to the field.
 */
package com.prilero.app.lib.dto.common.filePicker;

import com.prilero.app.lib.enums.FilePickerType;

public class VmIconFilePicker{
    public int icon;
    public int name;
    public int background;
    public FilePickerType type;
    public String[] mimeTypes;
    public VmIconFilePicker(int icon,int name,int background,FilePickerType type){
        this.icon=icon;
        this.name=name;
        this.background=background;
        this.type=type;
        this.mimeTypes=setMimeTypes(type);
    }


    /**
     * Despite its name, this method only returns the array and never assigns the field. Any type
     * without a case here returns the empty array.
     */
    public String[] setMimeTypes(FilePickerType type){
        String[] result=new String[0];
        // A null type throws NullPointerException at this switch, and so does the constructor when
        // given null.
        switch (type){
            case Image:
                result=new String[]{"image/jpeg","image/png","image/gif","image/svg+xml"}; //mime types
                break;
            case Audio:
                result=new String[]{"audio/mpeg","audio/mpeg3","audio/ogg","audio/wav","audio/x-m4a","audio/amr","audio/aac","application/octet-stream"}; //mime types
                break;
            case Video:
                result=new String[]{"video/mp4","video/quicktime","video/webm","video/x-ms-wmv"}; //mime types
                break;
            case Other:
            // Other and Document share one broad list. It combines the image and audio entries
            // above and three of the four video entries with archive, plain text, PDF and Android
            // package types.
            case Document:
                result=new String[]{"image/jpeg","image/png","image/gif","image/svg+xml",
                        "audio/mpeg","audio/mpeg3","audio/ogg","audio/wav","audio/x-m4a","audio/amr","audio/aac","application/octet-stream",
                        "video/mp4","video/quicktime","video/webm",
                        "application/zip","application/x-zip-compressed","application/vnd.rar",
                        "application/x-rar-compressed","text/plain","application/pdf","application/octet-stream","application/vnd.android.package-archive"
                }; //mime types
                break;
            case Camera:
                result=new String[]{"*/video","*/image"}; //mime types

        }
        return result;
    }
}
