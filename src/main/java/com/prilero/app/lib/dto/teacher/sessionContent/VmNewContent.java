/*
 * Holds the choices for a new session content form: four lists of numbered select options and a
 * list of allowed extensions, each starting empty rather than null, plus the session date, a
 * by-URL flag and a player type.
 */
package com.prilero.app.lib.dto.teacher.sessionContent;

import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.enums.PlayerTypes;

import java.util.ArrayList;
import java.util.List;

public class VmNewContent {
    public List<VmNumberSelectList> access_times = new ArrayList<>();
    public List<VmNumberSelectList> file_groups = new ArrayList<>();
    public List<VmNumberSelectList> max_sizes = new ArrayList<>();
    public List<VmNumberSelectList> play_types = new ArrayList<>();
    public List<Object> allowed_extensions = new ArrayList<>();
    public String sessionDate;
    public Boolean is_by_url;
    public PlayerTypes play_type;
}
