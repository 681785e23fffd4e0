package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for the GSYVideoPlayer library, which no registry here serves: the listener of a frame saved to a file.
 */
public interface GSYVideoShotSaveListener {
}
