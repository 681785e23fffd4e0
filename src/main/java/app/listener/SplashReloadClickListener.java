/*
 * Reached from the splash screen's login task. A click restarts the check by executing a new
 * CheckInfoTask on the owning activity.
 */
package app.listener;

import android.view.View;

import com.zenteria.tv3lpc.droid2021.SplashActivity;

public final class SplashReloadClickListener implements View.OnClickListener {
    public final SplashActivity.LoginTask owner;

    @Override
    public final void onClick(View view) {
        owner.activity.new CheckInfoTask().execute();
    }

    public SplashReloadClickListener(SplashActivity.LoginTask owner) {
        this.owner = owner;
    }
}
