/*
 * Two ways to pay for a purchase, Online or Credit, with no serialized codes.
 */
package com.prilero.app.lib.enums;

public enum ShoppingPayTypes {
    Online,
    Credit
}
