/*
 * Tests the video player screen, started the way a stream tap starts it, with a Stream in the
 * "channel" extra. It checks the URL, title and request headers handed to the player, including
 * how the stream's own headers override the app-wide user agent. It also checks how fullscreen and
 * back interact, that lifecycle calls reach the player, that the screen still works without a
 * channel, and how SmallVideoTouch drags the player within its bounds. The stream and info
 * builders are also used by WebActivityTest.
 */
package com.zenteria.tv3lpc.droid2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.config.AppConfig;
import app.model.Stream;
import app.model.StreamInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.view.SmallVideoTouch;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    static Stream stream(String name, String source, StreamInfo info) {
        Stream stream = new Stream();
        stream.streamName = name;
        stream.source = source;
        stream.streamInfo = info;
        return stream;
    }

    /**
     * Any field can be null to exercise the header fallbacks.
     */
    static StreamInfo info(String userAgent, String type, String referrer) {
        StreamInfo info = new StreamInfo();
        info.userAgent = userAgent;
        info.type = type;
        info.referrer = referrer;
        return info;
    }

    /** Starts the player as ChannelSelectHandler does. */
    private static ActivityController<PlayerActivity> player(Stream stream) {
        // setup runs create, start and resume, so the player is already playing when get returns
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra("channel", stream);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    @Test
    public void playerGetsSourceTitleAndHeaders() {
        // The app-wide user agent; it is used only when a stream gives none of its own.
        AppConfig.userAgent = "AppAgent/1.0";
        StandardGSYVideoPlayer player = player(stream("News 24", "https://streams.example/24.m3u8",
                info("NewsPlayer/2.0", "hls", "https://news.example/"))).get().videoPlayer;
        assertEquals("https://streams.example/24.m3u8", player.getUrl());
        // The stream's info wins: its user agent replaces the app's, and its referrer is sent as
        // Referer.
        assertEquals(Map.of("User-Agent", "NewsPlayer/2.0", "Referer", "https://news.example/"), player.getMapHeadData());
        assertEquals("News 24", player.getTitleTextView().getText().toString());
        assertTrue(player.getTitleTextView().isShown());
        assertTrue(player.getBackButton().isShown());

        // With no user agent in the stream info, or no stream info at all, the app's agent is sent
        // and no Referer header is added.
        assertEquals(Map.of("User-Agent", "AppAgent/1.0"),
                player(stream("Sports", "https://streams.example/s.m3u8", info(null, "hls", null))).get().videoPlayer.getMapHeadData());
        assertEquals(Map.of("User-Agent", "AppAgent/1.0"),
                player(stream("Local", "https://streams.example/l.m3u8", null)).get().videoPlayer.getMapHeadData());
    }

    @Test
    public void fullScreenTurnsTheScreenAndBackLeavesItFirst() {
        PlayerActivity activity = player(stream("News 24", "https://streams.example/24.m3u8", null)).get();
        activity.videoPlayer.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The first back only leaves fullscreen and restores portrait; the second back finishes
        // the screen.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        PlayerActivity other = player(stream("Local", "https://streams.example/l.m3u8", null)).get();
        // The player's own back button finishes the screen directly, with no fullscreen step.
        other.videoPlayer.getBackButton().performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void pauseResumeAndDestroyReachThePlayer() {
        ActivityController<PlayerActivity> controller = player(stream("Local", "https://streams.example/l.m3u8", null));
        StandardGSYVideoPlayer player = controller.get().videoPlayer;
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        controller.pause();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        controller.resume();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // Destroying the activity releases the player, which returns to its normal state with its
        // URL cleared.
        controller.pause().stop().destroy();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
        assertNull(player.getUrl());
    }

    @Test
    public void withoutAChannelThePlayerPausesResumesAndCloses() {
        // No channel extra is given: the pause, resume, back and destroy calls must still run
        // without a stream.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        controller.pause().resume();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    private static boolean touch(SmallVideoTouch drag, View view, int action, float x, float y) {
        // Builds an event with zero down and event times and no meta state; only the action and
        // the coordinates vary.
        return drag.onTouch(view, MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void dragMovesThePlayerWithinItsBounds() {
        StandardGSYVideoPlayer player = player(stream("Local", "https://streams.example/l.m3u8", null)).get().videoPlayer;
        FrameLayout.LayoutParams margins = (FrameLayout.LayoutParams) player.getLayoutParams();
        // 200 and 300 are the largest left and top margins the drag allows; 0 is the smallest.
        SmallVideoTouch drag = new SmallVideoTouch(player, 200, 300);

        assertFalse(touch(drag, player, MotionEvent.ACTION_DOWN, 50, 50));
        // Moving by (100, 70) from the down point shifts the margins by that much. Returning false
        // leaves the event to the player's other handlers.
        assertFalse(touch(drag, player, MotionEvent.ACTION_MOVE, 150, 120));
        assertEquals(100, margins.leftMargin);
        assertEquals(70, margins.topMargin);
        // Moves past the bounds are clamped to 200 and 300, and the negative move below is clamped
        // to 0.
        touch(drag, player, MotionEvent.ACTION_MOVE, 900, 900);
        assertEquals(200, margins.leftMargin);
        assertEquals(300, margins.topMargin);
        touch(drag, player, MotionEvent.ACTION_MOVE, -100, -100);
        assertEquals(0, margins.leftMargin);
        assertEquals(0, margins.topMargin);
        // An up that ends a real drag returns true, which consumes it so that no click follows.
        assertTrue(touch(drag, player, MotionEvent.ACTION_UP, -100, -100));

        // a tap, under 5 px, is left to the player's own click handling
        assertFalse(touch(drag, player, MotionEvent.ACTION_DOWN, 10, 10));
        // This move of 3 px across and 4 px down stays under the threshold, so up returns false.
        assertFalse(touch(drag, player, MotionEvent.ACTION_UP, 13, 14));
    }
}
