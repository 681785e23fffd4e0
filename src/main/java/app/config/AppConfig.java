package app.config;

import android.content.Context;

/**
 * Settings shared by the screens: the info file's address, and what the info file and the login
 * return.
 */
public class AppConfig {
    /** Where the info file is read; a run may point it elsewhere before SplashActivity starts. */
    public static String infoUrl = "https://streaming-app.example/info.json";

    /**
     * Filled in at run time and left null until then; tests set them back to null, because static
     * values carry over from one test to the next.
     */
    public static String apiUrl;
    public static Integer onMatchCategoryId;
    public static String userName;
    public static String password;
    public static String userAgent;

    /** Converts density-independent pixels to pixels on this device. */
    public static int dpToPixels(Context context, int dp) {
        // Rounded to the nearest pixel, e.g. 180 dp at density 1.5 gives 270 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
