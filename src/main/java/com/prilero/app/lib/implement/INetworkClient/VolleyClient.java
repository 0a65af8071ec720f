/*
 * Declares a public class with no fields or methods, so its instances hold no state and do
 * nothing.
 */
package com.prilero.app.lib.implement.INetworkClient;

public class VolleyClient {}
