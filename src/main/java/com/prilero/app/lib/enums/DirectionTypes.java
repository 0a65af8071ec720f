/*
 * Names four directions, up, down, left and right, with no wire codes attached.
 */
package com.prilero.app.lib.enums;

public enum  DirectionTypes {
    UP,
    DOWN,
    LEFT,
    RIGHT,
}
