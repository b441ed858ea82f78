/*
 * Forwards each call unchanged to the one StandInServer it owns. startForTests is the only way to
 * get an instance, and stop ends that server.
 */
package com.selderia.mobile.testing;

import com.selderia.standin.StandInServer;

/**
 * The backend stand-in as Kotlin tests see it. kotlinc compiles src/test/java before javac compiles the
 * stand-in's sources (stubs/backend), so on a clean build Kotlin can't name StandInServer; it names this
 * class, whose signatures hold only JDK types.
 */
public final class StandIn {
    /**
     * Set once in the private constructor, and nothing else holds state here.
     */
    private final StandInServer server;

    private StandIn(StandInServer server) {
        this.server = server;
    }

    /** Starts on a free port and points the app's URL settings (selderia.base_url, selderia.socket_url) at it. */
    public static StandIn startForTests() {
        // Each call makes a new wrapper around a newly started server.
        return new StandIn(StandInServer.startForTests());
    }

    public void stop() {
        server.stop();
    }

    public String socketUrl() {
        return server.socketUrl();
    }

    public void setBilling(String tenantId, String status, boolean expired) {
        server.setBilling(tenantId, status, expired);
    }

    /**
     * Passes whileHeld through as is, and the server decides what holding the answers means.
     */
    public void holdAnswers(Runnable whileHeld) {
        server.holdAnswers(whileHeld);
    }

    public void expireAccessTokens() {
        server.expireAccessTokens();
    }

    public String callTransfers() {
        return server.callTransfers();
    }

    public String fcmTokenOf(String email) {
        return server.fcmTokenOf(email);
    }
}
