package c.d.b.b.h.a;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): a flag with its default value.
 */
public class uu {
    public final Object value;

    public uu(Object value) {
        this.value = value;
    }
}
