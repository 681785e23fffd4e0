/*
 * Plays one Stream full screen with the GSY video player. onCreate hides the system bars, reads
 * the stream from the channel extra, builds request headers from its StreamInfo and sets up the
 * player. Lifecycle callbacks then pause, resume and release playback, and back first leaves
 * landscape full screen before closing.
 */
package com.zenteria.tv3lpc.droid2021;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.listener.PlayerBackClickListener;
import app.listener.PlayerResolveClickListener;
import app.model.Stream;

import app.config.AppConfig;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;

public class PlayerActivity extends AppCompatActivity
{
    public StandardGSYVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;

    @Override
    public void onBackPressed()
    {
        // In landscape, back only clicks the full-screen button to return and keeps the activity
        // open; orientationUtils is set only after videoPlayer, so videoPlayer is non-null here.
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }

        if (videoPlayer != null) videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Title removal and the window flags come before setContentView, which
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_player);

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("channel"))
        {
            // Without the extra, or with a null stream, both fields stay null, which the lifecycle
            // methods check.
            Stream stream = (Stream) getIntent().getSerializableExtra("channel");

            if (stream != null)
            {
                videoPlayer = findViewById(R.id.player);

                HashMap<String, String> header = new HashMap<>();

                // User-Agent is always sent, using the stream's own value if set and AppConfig's
                // otherwise; Referer is added only when the stream gives one.
                if (stream.streamInfo != null)
                {
                    header.put("User-Agent", stream.streamInfo.userAgent == null ? AppConfig.userAgent : stream.streamInfo.userAgent);

                    if (stream.streamInfo.referrer != null)
                    {
                        header.put("Referer", stream.streamInfo.referrer);
                    }
                }
                else
                {
                    header.put("User-Agent", AppConfig.userAgent);
                }

                // The stream name becomes the player title, which the next line makes visible.
                videoPlayer.setUp(stream.source, true, null, header, stream.streamName);
                videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
                videoPlayer.getBackButton().setVisibility(View.VISIBLE);

                orientationUtils = new OrientationUtils(this, videoPlayer);
                // The full-screen and back buttons get handlers built from this activity,
                // replacing the player's own click listeners.
                videoPlayer.getFullscreenButton().setOnClickListener(new PlayerResolveClickListener(this));
                videoPlayer.setIsTouchWiget(true);
                videoPlayer.getBackButton().setOnClickListener(new PlayerBackClickListener(this));
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pause and resume are forwarded only when a stream was set up.
        if (videoPlayer != null) videoPlayer.onVideoPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases every GSY video, not only this player, then detaches the orientation listener.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) orientationUtils.releaseListener();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (videoPlayer != null) videoPlayer.onVideoResume();
    }
}
