/*
 * Makes a view in the player screen act like the system back key by forwarding its click to
 * PlayerActivity.onBackPressed.
 */
package app.listener;

import android.view.View;

import com.zenteria.tv3lpc.droid2021.PlayerActivity;

public final class PlayerBackClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

    public PlayerBackClickListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
