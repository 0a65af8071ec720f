/*
 * Declares an empty final class with no declared fields, constructors or methods.
 */
package com.prilero.app.lib.helpers;

public final class PublicHelpers$$ExternalSyntheticBackportWithForwarding7 {}
