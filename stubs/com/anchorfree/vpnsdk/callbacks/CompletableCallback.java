// Stand-in for the VPN SDK (stubs/): callback of a call that completes without a result.
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface CompletableCallback {
    void error(VpnException error);

    void complete();
}
