// Stand-in for the VPN SDK (stubs/): marker of the VPN service's own parcelable messages.
package c.b.i.t;

public interface g_2 {
}
