package c.e.a.k.d.b;

/**
 * Empty marker interface with no members.
 */
public interface a_2 {

}
