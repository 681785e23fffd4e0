package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for the GSYVideoPlayer library, which no registry here serves: holds the player that was set up last.
 */
public class GSYVideoManager {
    private static StandardGSYVideoPlayer currentPlayer;

    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        currentPlayer = player;
    }

    /** Releases the current player. */
    public static void releaseAllVideos() {
        if (currentPlayer != null) currentPlayer.release();
        currentPlayer = null;
    }
}
