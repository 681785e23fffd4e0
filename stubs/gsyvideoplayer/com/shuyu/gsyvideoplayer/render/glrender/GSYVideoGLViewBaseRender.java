package com.shuyu.gsyvideoplayer.render.glrender;

/**
 * Stand-in for the GSYVideoPlayer library, which no registry here serves: the GL renderer the render contract names.
 */
public class GSYVideoGLViewBaseRender {
}
