/*
 * Four settlement actions with no serialized codes, from Edit through Review in declaration order.
 */
package com.prilero.app.lib.enums;

public enum SettleActionTypes {

    Edit,
    Confirm,
    Rejected,
    Review

}
