// Stand-in for the billing library's acknowledge parameters (stubs/).
package c.c.a.a;

public class a_2 {
    /** Purchase token to acknowledge. */
    public String a;
}
