package com.zenteria.tv3lpc.droid2021;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Runs the app's screens under Robolectric and reads what they show. */
public final class Screens {
    /** Runs the main thread until the condition holds, for ten seconds at most. */
    public static boolean waitFor(BooleanSupplier condition) {
        // The deadline is in wall-clock time, so background work such as network calls gets real
        // seconds.
        long end = System.currentTimeMillis() + 10_000;
        do {
            // idleFor moves the paused main looper's clock on 50 ms and runs what falls due. The
            // sleep gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as not met.
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** The text of the Snackbar shown now, or null. */
    public static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // A Snackbar text left in the hierarchy but hidden counts as none.
        return text == null || !text.isShown() ? null : text.getText().toString();
    }

    public static void clickSnackbarAction(Activity activity) {
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    }

    /** Starts the activity that the intent names, as the app would, up to resumed. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; an implicit intent such as a browser link fails here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The titles in the activity's grid, laid out on a phone-sized screen. */
    public static List<String> gridTitles(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // A fixed 1080 by 4000 px layout lets RecyclerView create children without a real window.
        // Only the items that fit in that height are read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Each item root must be a ViewGroup that holds R.id.title as a TextView.
            titles.add(((TextView) ((ViewGroup) grid.getChildAt(i)).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }
}
