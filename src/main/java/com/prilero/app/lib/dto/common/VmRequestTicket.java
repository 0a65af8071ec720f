/*
 * Holds a single time value as a string; no format is checked here.
 */
package com.prilero.app.lib.dto.common;

public class VmRequestTicket {
    public String time;
}
