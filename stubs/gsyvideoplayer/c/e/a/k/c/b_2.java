package c.e.a.k.c;

/**
 * Stand-in for the GSYVideoPlayer library, which no registry here serves: the GL renderer the render contract names.
 */
public class b_2 {
}
