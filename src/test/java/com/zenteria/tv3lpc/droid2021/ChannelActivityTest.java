/*
 * Tests the category screen against a backend run locally. Before each test a fresh Backend is
 * started, the info URL is pointed at it and any leftover matched category is cleared; after each
 * test the backend is stopped. Categories are reached through the real splash chain by setting the
 * backend's matched category id, so the intent under test is the one SplashActivity builds. Taps
 * go to laid-out grid rows, and the started intents are read back to check their target screen and
 * extras.
 */
package com.zenteria.tv3lpc.droid2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.model.Stream;

import backend.Backend;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend(Backend.CATALOGUE);
        AppConfig.infoUrl = backend.infoUrl();
        // AppConfig fields are static and outlive a test, so a matched category left over from an
        // earlier test would change where splash goes.
        AppConfig.onMatchCategoryId = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Opens the category as the splash screen does when the info file names it. */
    private ChannelActivity openCategory(int id) throws Exception {
        // The backend names this id in its info file, so SplashActivity skips the category grid
        // and starts ChannelActivity for that id.
        backend.onMatchCategoryId = id;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        ChannelActivity channels = (ChannelActivity) Screens.open(shadowOf(splash).getNextStartedActivity());
        // Both the adapter and a loaded interstitial are awaited, so the taps below always have an
        // ad to show.
        Screens.waitFor(() -> channels.channelAdapter != null && channels.interstitialAd != null);
        return channels;
    }

    private static Intent tap(ChannelActivity channels, String title) {
        RecyclerView grid = channels.findViewById(R.id.recycler_view);
        // gridTitles lays the grid out first, so the title's list index is also its child index.
        // An absent title gives -1, getChildAt returns null and the click fails.
        grid.getChildAt(Screens.gridTitles(channels).indexOf(title)).performClick();
        // Taken rather than peeked, so each tap's intent is read exactly once.
        return shadowOf(channels).getNextStartedActivity();
    }

    @Test
    public void listsSubCategoriesThenStreamsAndOpensEach() throws Exception {
        ChannelActivity channels = openCategory(1);
        assertEquals(List.of("World News", "Business", "News 24", "News Web", "Local News"), Screens.gridTitles(channels));

        // Kept so that the ad loaded after the dismissal can be shown to be a new object.
        Object loaded = channels.interstitialAd;
        Intent web = tap(channels, "News Web");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.example/live", ((Stream) web.getSerializableExtra("channel")).source);
        // the interstitial was shown and dismissed; the listener asks for the next one
        assertNull(channels.interstitialAd);
        Screens.waitFor(() -> channels.interstitialAd != null);
        assertNotSame(loaded, channels.interstitialAd);

        Intent player = tap(channels, "News 24");
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("News 24", ((Stream) player.getSerializableExtra("channel")).streamName);
        assertEquals(PlayerActivity.class.getName(), tap(channels, "Local News").getComponent().getClassName());

        // A subcategory opens another ChannelActivity for its own id, 11 here, instead of a player
        // or web page.
        Intent sub = tap(channels, "World News");
        assertEquals(ChannelActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals(11, sub.getIntExtra("categoryId", 0));
    }

    @Test
    public void failedLoadLeavesTheListEmpty() {
        // Stopping the backend first makes the category request fail. The adapter is still
        // created, but it holds no items.
        backend.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class).putExtra("categoryId", 2);
        ChannelActivity failed = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        Screens.waitFor(() -> failed.channelAdapter != null);
        assertEquals(0, failed.channelAdapter.getItemCount());
    }

    @Test
    public void searchFiltersStreamsAndSubCategoriesWhileTyping() throws Exception {
        ChannelActivity channels = openCategory(1);
        // The search icon expands a SearchView, which find then locates by type in the window's
        // view tree.
        channels.findViewById(R.id.search).performClick();
        SearchView search = find(channels.getWindow().getDecorView(), SearchView.class);
        // Matching ignores case and covers subcategories and streams alike: "NEWS" keeps four of
        // the five items. Passing false filters as the user types, without submitting.
        search.setQuery("NEWS", false);
        assertEquals(List.of("World News", "News 24", "News Web", "Local News"), Screens.gridTitles(channels));
        search.setQuery("busi", false);
        assertEquals(List.of("Business"), Screens.gridTitles(channels));
        // An empty query brings back all five items.
        search.setQuery("", false);
        assertEquals(5, Screens.gridTitles(channels).size());
    }

    /**
     * Depth-first search that also checks the root view itself; returns the first view of the
     * type, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
