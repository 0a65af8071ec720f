/*
 * Identifies one existing pre-registration by its term and level ids.
 */
package com.prilero.app.lib.dto.student.preRegister;

public class VmPreRegistered
{
    public Integer term_id ;
    public Integer level_id ;
}
