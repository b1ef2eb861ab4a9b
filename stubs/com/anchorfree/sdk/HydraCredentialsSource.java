// Stand-in for the VPN SDK (stubs/): credentials source of the hydra transport; named by class only.
package com.anchorfree.sdk;

public class HydraCredentialsSource {
}
