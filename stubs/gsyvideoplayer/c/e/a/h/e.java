package c.e.a.h;

/**
 * Stand-in for the GSYVideoPlayer library, which no registry here serves: a type the render contract names.
 */
public interface e {
}
