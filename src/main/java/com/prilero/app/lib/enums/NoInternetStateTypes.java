/*
 * Four connection-failure states, from no network at all to problems on the server side.
 */
package com.prilero.app.lib.enums;

public enum NoInternetStateTypes {
    NoInternet,
    ServerNotResponding,
    TooManyRequest,
    ProblemWithTheServer
}
