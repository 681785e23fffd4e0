package c.d.b.b.a;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): an ad error.
 */
public class a_2 {
}
