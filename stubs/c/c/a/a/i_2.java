// Stand-in for the billing library's product-details query parameters (stubs/).
package c.c.a.a;

import java.util.List;

public class i_2 {
    /** Product type, e.g. "subs". */
    public String a;
    /** Product ids asked for. */
    public List<String> b;
}
