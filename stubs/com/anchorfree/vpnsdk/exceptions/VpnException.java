// Stand-in for the VPN SDK (stubs/): the VPN error.
package com.anchorfree.vpnsdk.exceptions;

public class VpnException extends Exception {
    public VpnException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The SDK error for any failure. */
    public static VpnException of(Exception error) {
        return error instanceof VpnException ? (VpnException) error : new VpnException(String.valueOf(error.getMessage()), error);
    }
}
