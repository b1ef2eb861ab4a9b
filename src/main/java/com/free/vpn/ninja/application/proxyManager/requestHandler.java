package com.free.vpn.ninja.application.proxyManager;

/**
 * Holds at most one pending request. A new setRequest replaces the previous one.
 */
public class requestHandler {
    public boolean ready = true;
    public boolean active = true;
    public boolean hasRequest = false;
    public String request = "";

    /**
     * Stores the pending request and marks the handler ready.
     *
     * @param request The proxy request
     */
    public void setRequest(String request) {
        this.hasRequest = true;
        this.request = request;
        this.ready = true;
    }
}
