/*
 * Opens a fixed web address in whichever app handles ACTION_VIEW links, started from the activity
 * of the owning CheckInfoTask. If no app can handle it, startActivity throws, the error is only
 * logged, and the splash screen stays as it was.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.zenteria.tv3lpc.droid2021.SplashActivity;

public final class SplashWebsiteClickListener implements View.OnClickListener {
    public final SplashActivity.CheckInfoTask owner;

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming-portal.example"));
            owner.activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("SplashActivity", e.toString());
        }
    }

    public SplashWebsiteClickListener(SplashActivity.CheckInfoTask owner) {
        this.owner = owner;
    }
}
