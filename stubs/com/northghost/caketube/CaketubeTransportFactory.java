// Stand-in for the VPN SDK (stubs/): the openvpn transport; named by class only.
package com.northghost.caketube;

public class CaketubeTransportFactory {
}
