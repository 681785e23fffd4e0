/*
 * Starts the splash screen's check on click by executing a new CheckInfoTask, bound to the given
 * SplashActivity through the inner-class new syntax.
 */
package app.listener;

import android.view.View;

import com.zenteria.tv3lpc.droid2021.SplashActivity;

public final class SplashStartClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(View view) {
        activity.new CheckInfoTask().execute();
    }

    public SplashStartClickListener(SplashActivity activity) {
        this.activity = activity;
    }
}
