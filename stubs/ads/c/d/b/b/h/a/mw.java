package c.d.b.b.h.a;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the switches a and b that allow a start on an executor.
 */
public class mw {
    public static final mw a = new mw(Boolean.FALSE);
    public static final mw b = new mw(Boolean.FALSE);

    public final Object value;

    public mw(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
