/*
 * Created from within a CheckInfoTask. A click runs a brand-new CheckInfoTask on the same activity
 * rather than executing the one that created this listener again.
 */
package app.listener;

import android.view.View;

import com.zenteria.tv3lpc.droid2021.SplashActivity;

public final class SplashTaskClickListener implements View.OnClickListener {
    public final SplashActivity.CheckInfoTask owner;

    @Override
    public final void onClick(View view) {
        owner.activity.new CheckInfoTask().execute();
    }

    public SplashTaskClickListener(SplashActivity.CheckInfoTask owner) {
        this.owner = owner;
    }
}
