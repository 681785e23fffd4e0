package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for the GSYVideoPlayer library, which no registry here serves: the listener of a frame taken from the render view.
 */
public interface GSYVideoShotListener {
}
