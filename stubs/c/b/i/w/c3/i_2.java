// Stand-in for the VPN SDK (stubs/): a class spec naming a transport or credentials class.
package c.b.i.w.c3;

public class i_2 {
    public final String className;

    public i_2(String className) {
        this.className = className;
    }

    public static i_2 b(Class<?> type) {
        return new i_2(type.getName());
    }
}
