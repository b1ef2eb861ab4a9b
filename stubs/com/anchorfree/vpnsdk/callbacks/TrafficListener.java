// Stand-in for the VPN SDK (stubs/): listener of the session's traffic byte counts.
package com.anchorfree.vpnsdk.callbacks;

public interface TrafficListener {
    void onTrafficUpdate(long rxBytes, long txBytes);
}
