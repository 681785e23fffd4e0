/*
 * Reached from the splash screen's category-loading task. A click restarts the check by executing
 * a new CheckInfoTask on the activity that owns the task.
 */
package app.listener;

import android.view.View;

import com.zenteria.tv3lpc.droid2021.SplashActivity;

public final class SplashLoadClickListener implements View.OnClickListener {
    public final SplashActivity.LoadCategoriesTask owner;

    @Override
    public final void onClick(View view) {
        owner.activity.new CheckInfoTask().execute();
    }

    public SplashLoadClickListener(SplashActivity.LoadCategoriesTask owner) {
        this.owner = owner;
    }
}
