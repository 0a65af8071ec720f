/*
 * Names the two tabs that separate confirmed from not-confirmed items.
 */
package com.prilero.app.lib.enums;

public enum ConfirmTabTypes {
    Confirmed,
    NotConfirmed,
}
