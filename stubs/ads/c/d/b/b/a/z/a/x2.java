package c.d.b.b.a.z.a;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the start-up listener.
 */
public class x2 {
    public x2(y2 manager) {
    }
}
