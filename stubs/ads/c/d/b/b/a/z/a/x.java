package c.d.b.b.a.z.a;

import c.d.b.b.h.a.uu;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the holder of the SDK's flag reader d.
 */
public class x {
    public static final x a = new x();
    public final Flags d = new Flags();

    public static class Flags {
        /** A flag's value: its default here. */
        public Object a(uu flag) {
            return flag.value;
        }
    }
}
