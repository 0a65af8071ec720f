/*
 * Names two HTTP client choices, Retrofit and Volley, with no wire codes attached.
 */
package com.prilero.app.lib.enums;

public enum HttpClientTypes {
    RETROFIT,
    VOLLEY,
    ;
}
