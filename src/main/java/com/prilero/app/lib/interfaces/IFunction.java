package com.prilero.app.lib.interfaces;

/**
 * Single-method mapping from an input of type f to a result of type t.
 */
public interface IFunction<f,t> {
    t apply(f obj);
}
