/*
 * Forwards a click in the player screen to the activity's orientationUtils.resolveByClick, so that
 * field must be set before the view can be clicked.
 */
package app.listener;

import android.view.View;

import com.zenteria.tv3lpc.droid2021.PlayerActivity;

public final class PlayerResolveClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    @Override
    public final void onClick(View v) {
        activity.orientationUtils.resolveByClick();
    }

    public PlayerResolveClickListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
