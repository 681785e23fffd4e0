/*
 * Click listener for a whole channel card. It holds the bound item and hands it to the
 * ChannelClickHandler, so a tap resolves to an item without looking up a position.
 */
package app.adapter;

import android.view.View;

import app.model.ChannelItem;

public final class ChannelCardClickListener implements View.OnClickListener {
    public final ChannelAdapter.ChannelClickHandler handler;
    public final ChannelItem channel;

    @Override
    public final void onClick(View view) {
        handler.onItemSelected(channel);
    }

    public ChannelCardClickListener(ChannelAdapter.ChannelClickHandler handler, ChannelItem channel) {
        this.handler = handler;
        this.channel = channel;
    }
}
