package com.prilero.app;

import com.prilero.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;

/** A test with the backend stand-in running for each test method (AppHost.startBackend). */
public abstract class BackendTest {
    protected StubServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
    }

    /**
     * Runs even when the test fails, so the next test starts its own server.
     */
    @After
    public void shutdownBackend() {
        server.shutdown();
    }
}
