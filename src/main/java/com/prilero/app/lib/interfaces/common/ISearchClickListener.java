/*
 * Click callback with no arguments; it only signals that the click happened.
 */
package com.prilero.app.lib.interfaces.common;

public interface ISearchClickListener {
    void onClick();
}
