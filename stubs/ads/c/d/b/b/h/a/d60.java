package c.d.b.b.h.a;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the registry of ad adapters.
 */
public class d60 {
}
