/*
 * Entries report a type code through getType; constants 1 to 4 name the known types.
 */
package com.prilero.app.lib.interfaces.messaging;

public interface IChatItem {
    int TYPE_MESSAGE_IN = 1;
    int TYPE_MESSAGE_OUT = 2;
    int TYPE_DATE_HEADER = 3;
    int TYPE_DELETE_MEMBERSHIP = 4;

   public abstract int getType();
}
