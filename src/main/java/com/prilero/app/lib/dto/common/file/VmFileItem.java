/*
 * Holds the caption, URL, access-link flag, description, id, player type and access-link message
 * for one file entry. Each constructor sets a different subset and leaves the rest at their
 * defaults: id stays 0, playerType stays null and accessLinkMessage stays empty.
 */
package com.prilero.app.lib.dto.common.file;

import com.prilero.app.lib.enums.PlayerTypes;

public class VmFileItem {
    public String caption;
    public String url;
    public boolean isAccessLink;
    public String description;
    public int id;
    public PlayerTypes playerType;
    public String accessLinkMessage = "";
    public VmFileItem(String caption,String url,boolean isAccessLink,String description){
        this.caption=caption;
        this.url=url;
        this.isAccessLink=isAccessLink;
        this.description=description;
    }
    public VmFileItem(String caption,String url,boolean isAccessLink,String description,int id){
        this.caption=caption;
        this.url=url;
        this.isAccessLink=isAccessLink;
        this.description=description;
        this.id=id;
    }
    /**
     * Here accessLinkMessage comes before description, unlike in the other constructors, so
     * swapping the two String arguments still compiles but stores each value in the other field.
     */
    public VmFileItem(String caption, String url, boolean isAccessLink, String accessLinkMessage, String description, PlayerTypes playerType){
        this.caption=caption;
        this.url=url;
        this.isAccessLink=isAccessLink;
        this.description=description;
        this.playerType=playerType;
        this.accessLinkMessage=accessLinkMessage;
    }
}
