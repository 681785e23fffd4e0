/*
 * Drives one end-to-end run that starts from the package's launcher intent rather than from a
 * named activity class. The splash screen runs until it shows a Snackbar or finishes. What it
 * started next decides the branch: an intent naming a component is opened and its grid is awaited,
 * while an intent with no component is only reported by its data URI.
 */
package com.zenteria.tv3lpc.droid2021;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.config.AppConfig;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the backend stand-in, points the info setting at it, launches SplashActivity
 * under Robolectric and prints what each screen reached shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() throws Exception {
        Backend backend = new Backend(Backend.CATALOGUE);
        AppConfig.infoUrl = backend.infoUrl();
        Activity splash = Screens.open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        System.out.println("Screen: " + splash.getClass().getSimpleName());
        // Either outcome ends the wait. A Snackbar means the chain stopped to prompt the user, and
        // finishing means splash handed off to the next screen.
        Screens.waitFor(() -> Screens.snackbar(splash) != null || splash.isFinishing());
        if (Screens.snackbar(splash) != null) System.out.println("  Snackbar: " + Screens.snackbar(splash));
        // getNextStartedActivity removes the intent from the queue, so it is read only once, here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            Activity screen = Screens.open(next);
            Screens.waitFor(() -> !Screens.gridTitles(screen).isEmpty());
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            System.out.println("  Grid: " + String.join(", ", Screens.gridTitles(screen)));
        } else if (next != null) {
            System.out.println("Opened: " + next.getData());
        }
        backend.stop();
    }
}
