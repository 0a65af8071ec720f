/*
 * Bundles the class information and the poll details into one object for voting.
 */
package com.prilero.app.lib.dto.student.poll;

public class VmPollVotingData
{
    public VmPollClassInfo class_info;
    public VmPollInfo poll_info;
}
