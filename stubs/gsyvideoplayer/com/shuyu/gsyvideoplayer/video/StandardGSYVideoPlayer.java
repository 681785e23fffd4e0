package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for the GSYVideoPlayer library, which no registry here serves: the player with its title, back and full-screen controls. It keeps the source, headers and
 * title it is set up with and follows pause, resume and release; decoding and drawing video is
 * the device's player and is not rebuilt here.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final TextView titleTextView;
    private final Button backButton;
    private final Button fullscreenButton;
    private String url;
    private Map<String, String> mapHeadData;
    private int currentState = CURRENT_STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = addControl(new Button(context), "Back", Gravity.TOP | Gravity.START);
        titleTextView = addControl(new TextView(context), "", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        fullscreenButton = addControl(new Button(context), "Full screen", Gravity.BOTTOM | Gravity.END);
        fullscreenButton.setVisibility(View.VISIBLE);
    }

    private <T extends TextView> T addControl(T control, String text, int gravity) {
        control.setText(text);
        control.setTextColor(Color.WHITE);
        control.setVisibility(View.GONE);
        addView(control, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return control;
    }

    /** Sets the source to play, with its request headers and title; the player becomes the current one. */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // cacheWithPlay and cachePath are ignored here; the library caches the stream while
        // playing when cacheWithPlay is true.
        this.url = url;
        this.mapHeadData = mapHeadData;
        titleTextView.setText(title);
        currentState = CURRENT_STATE_NORMAL;
        GSYVideoManager.setCurrentPlayer(this);
        return true;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getMapHeadData() {
        return mapHeadData;
    }

    public int getCurrentState() {
        return currentState;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /** Whether touch gestures (seek, volume, brightness) act on the player; this stand-in has none. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /** The listener of the player's events; this stand-in sends none. */
    public void setVideoAllCallBack(Object videoAllCallBack) {
    }

    public void onVideoPause() {
        currentState = CURRENT_STATE_PAUSE;
    }

    public void onVideoResume() {
        // Any player with a source starts playing here; the library resumes only a paused player.
        if (url != null) currentState = CURRENT_STATE_PLAYING;
    }

    /** Stops playing and lets go of the source. */
    public void release() {
        currentState = CURRENT_STATE_NORMAL;
        url = null;
    }
}
