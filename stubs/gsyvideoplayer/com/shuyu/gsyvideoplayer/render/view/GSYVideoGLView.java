package com.shuyu.gsyvideoplayer.render.view;

/**
 * Stand-in for the GSYVideoPlayer library, which no registry here serves: the GL render view, named by the render contract only.
 */
public class GSYVideoGLView {
    /** A GL effect filter. */
    public interface ShaderInterface {
    }
}
