// Stand-in for the VPN SDK (stubs/): the backend login method.
package com.anchorfree.partner.api.auth;

public class AuthMethod {
    public final String type;

    public AuthMethod(String type) {
        this.type = type;
    }
}
