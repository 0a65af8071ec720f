package com.prilero.app.lib.interfaces;

/**
 * Single-method mapping from an input of type T to a result of type R.
 */
public interface IFunction<T, R> {
    R apply(T input);
}
