// Stand-in for the support library's context-compat class (stubs/): only the members this app calls.
package b.i.c;

/** Holds the library's shared lock object, which the app reads before starting an activity. */
public class a_2 {
    public static Object a = new Object();
}
