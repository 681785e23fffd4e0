/*
 * Tests the splash chain against a backend run locally. The chain reads the info file, logs in,
 * loads the categories and opens either the category grid or a matched category. The tests also
 * cover the Snackbars for no network, a newer app version and a data error, and what each
 * Snackbar's action does. Shared AppConfig fields are reset before each test, so a null value
 * shows that a step did not run in that test.
 */
package com.zenteria.tv3lpc.droid2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.config.AppConfig;
import app.model.Category;

import backend.Backend;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend(Backend.CATALOGUE);
        AppConfig.infoUrl = backend.infoUrl();
        AppConfig.apiUrl = null;
        AppConfig.onMatchCategoryId = null;
        AppConfig.userName = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * From here on, Robolectric reports no active network for the rest of the test.
     */
    private static void noNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private static Intent startedBy(SplashActivity splash) {
        // Peeking waits without consuming the intent; the get below then takes it.
        Screens.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void assertSnackbar(SplashActivity splash, int text) {
        Screens.waitFor(() -> Screens.snackbar(splash) != null);
        assertEquals(splash.getString(text), Screens.snackbar(splash));
    }

    private static void assertOpensCatalogueCategories(SplashActivity splash) {
        Intent next = startedBy(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        List<String> names = new ArrayList<>();
        for (Object category : (List<?>) next.getSerializableExtra("categories")) {
            names.add(((Category) category).categoryName);
        }
        assertEquals(List.of("News", "Sports", "Movies"), names);
        // A finished splash screen does not stay on the back stack behind the grid.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void chainLogsInAndOpensTheCategoryGrid() {
        SplashActivity splash = start();
        assertOpensCatalogueCategories(splash);
        // After a full run, the chain has stored the API URL, the user agent and a generated
        // viewer name.
        assertEquals(backend.url + "/api", AppConfig.apiUrl);
        assertEquals("TVStreamsBackend/1.0", AppConfig.userAgent);
        assertTrue(AppConfig.userName.startsWith("viewer-"));
    }

    @Test
    public void matchedCategoryOpensAtOnce() {
        backend.onMatchCategoryId = 2;
        Intent next = startedBy(start());
        assertEquals(ChannelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("categoryId", 0));
    }

    @Test
    public void noNetworkShowsSnackbarWhoseRetryRunsTheChain() {
        noNetwork();
        SplashActivity splash = start();
        assertSnackbar(splash, R.string.noNetworkAvailable);
        // apiUrl stays null, which shows that the chain stopped before the info file was read.
        assertNull(AppConfig.apiUrl);
        Screens.clickSnackbarAction(splash);
        assertOpensCatalogueCategories(splash);
    }

    @Test
    public void newerVersionAsksForAnUpdateThatOpensTheWebsite() {
        // The backend reports this version code, which the app treats as newer than itself, so it
        // prompts for an update before logging in and userName stays null.
        backend.droidAppVersionCode = 610;
        SplashActivity splash = start();
        assertSnackbar(splash, R.string.newVersion);
        assertNull(AppConfig.userName);
        Screens.clickSnackbarAction(splash);
        Intent website = startedBy(splash);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https", website.getData().getScheme());
    }

    @Test
    public void serverDownShowsDataErrorWhoseRetryRunsTheChainAgain() throws Exception {
        // The info request fails with the backend down. A new backend and info URL are put in
        // place before the retry so that the second run can succeed.
        backend.stop();
        SplashActivity splash = start();
        assertSnackbar(splash, R.string.dataError);
        backend = new Backend(Backend.CATALOGUE);
        AppConfig.infoUrl = backend.infoUrl();
        Screens.clickSnackbarAction(splash);
        assertOpensCatalogueCategories(splash);
    }

    @Test
    public void refusedLoginOrCategoriesShowDataError() {
        // With no network, start() stops at the Snackbar, so each task below can run on its own
        // with config set by hand.
        noNetwork();

        SplashActivity login = start();
        AppConfig.apiUrl = backend.url + "/closed";
        login.new LoginTask().execute();
        // Waits for the dataError text in particular, because the no-network Snackbar is already
        // showing.
        Screens.waitFor(() -> login.getString(R.string.dataError).equals(Screens.snackbar(login)));
        assertEquals(login.getString(R.string.dataError), Screens.snackbar(login));

        SplashActivity categories = start();
        AppConfig.apiUrl = backend.url + "/api";
        AppConfig.userName = "viewer-1";
        // A wrong password gets the categories request refused, so the list stays empty.
        AppConfig.password = "guessed";
        categories.new LoadCategoriesTask().execute();
        Screens.waitFor(() -> categories.getString(R.string.dataError).equals(Screens.snackbar(categories)));
        assertEquals(categories.getString(R.string.dataError), Screens.snackbar(categories));
        assertTrue(categories.categories.isEmpty());
    }
}
