/*
 * Voter groups with no serialized codes; the lowercase none comes first, so it has ordinal 0.
 */
package com.prilero.app.lib.enums;

public enum PollVoterTypes {
    none,
    Teachers,
    Personnel,
    Students
}
