// Stand-in for the VPN SDK (stubs/): the hydra transport; named by class only.
package com.anchorfree.vpnsdk.transporthydra;

public class HydraTransportFactory {
}
