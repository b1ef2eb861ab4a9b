// Stand-in for the VPN SDK (stubs/): credentials source of the openvpn transport; named by class only.
package com.northghost.caketube;

public class CaketubeCredentialsSource {
}
