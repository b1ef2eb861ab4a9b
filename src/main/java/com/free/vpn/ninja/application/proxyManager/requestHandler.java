package com.free.vpn.ninja.application.proxyManager;

/**
 * Holds at most one error message. A new setError replaces the previous one.
 */
public class requestHandler {
    public boolean ready = true;
    public boolean active = true;
    public boolean hasError = false;
    public String errorMessage = "";

    /**
     * Stores the error message and marks the handler ready.
     *
     * @param errorMessage The message of the session error
     */
    public void setError(String errorMessage) {
        this.hasError = true;
        this.errorMessage = errorMessage;
        this.ready = true;
    }
}
