/*
 * An id with optional new title, expiry text and maximum file size; every field is nullable.
 */
package com.prilero.app.lib.dto.common;

public class VmId {
    public Integer id;
    public String new_title;
    public String new_expire;
    public Long max_file_size;
}
