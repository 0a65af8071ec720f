/*
 * Carries a user's free-text description, the error text and a PlatformTypes value together.
 */
package com.prilero.app.lib.dto.common.error;

import com.prilero.app.lib.enums.PlatformTypes;

public class VmErrorRequest {
    public String user_description;
    public String error_text;
    public PlatformTypes platform;
}
