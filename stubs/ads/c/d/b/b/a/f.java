package c.d.b.b.a;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): an ad request, made by its builder a_2.
 */
public class f {
    public f(a_2 builder) {
    }

    public static class a_2 {
    }
}
