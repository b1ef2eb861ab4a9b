// Stand-in for the VPN SDK (stubs/): callback of a call that yields a result.
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface Callback {
    void failure(VpnException error);

    void success(Object result);
}
