// Stand-in for the VPN SDK (stubs/): where a session connected, and when.
package app.sdk.core.data;

import java.util.Objects;

public class ServerLocation {
    public static final ServerLocation NONE = new ServerLocation("", 0L);

    /** Connection attempt id. */
    public final String caid;
    public final long startedAt;

    public ServerLocation(String caid, long startedAt) {
        this.caid = caid;
        this.startedAt = startedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServerLocation)) {
            return false;
        }
        ServerLocation other = (ServerLocation) o;
        return caid.equals(other.caid) && startedAt == other.startedAt;
    }

    @Override
    public int hashCode() {
        return Objects.hash(caid, startedAt);
    }
}
