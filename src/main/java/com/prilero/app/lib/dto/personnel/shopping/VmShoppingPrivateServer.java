/*
 * Pairs an online training service type with remaining days and an is_prilero_server flag.
 */
package com.prilero.app.lib.dto.personnel.shopping;

import com.prilero.app.lib.enums.OnlineTrainingServiceTypes;

public class VmShoppingPrivateServer {

    public OnlineTrainingServiceTypes service;
    public Integer remaining_days;
    public Boolean is_prilero_server;
}
