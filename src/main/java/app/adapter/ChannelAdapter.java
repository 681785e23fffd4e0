/*
 * Lists channel items as cards and lets a search string narrow the list. Each item shows its
 * stream when it has one, or otherwise its category, and the title and icon come from whichever is
 * used. The constructor copies the given list into allChannels. filter rebuilds the given list
 * from that copy, so the caller's list object is the one that changes and the one RecyclerView
 * reads. Taps on a card or its icon go to the ChannelClickHandler.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.model.Category;
import app.model.ChannelItem;
import app.model.Stream;

import com.zenteria.tv3lpc.droid2021.R;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The list currently displayed. It is the caller's own list, and filter clears and refills it
     * in place.
     */
    public final List<ChannelItem> channels;
    /**
     * Copy of the items present at construction. filter always starts from it, so items added to
     * channels later are dropped by the next filter call.
     */
    public final List<ChannelItem> allChannels;
    public final ChannelClickHandler clickHandler;

    public interface ChannelClickHandler {
        void onItemSelected(ChannelItem item);
    }

    public ChannelAdapter(Context context, List<ChannelItem> channels, ChannelClickHandler clickHandler) {
        this.context = context;
        this.channels = channels;
        this.allChannels = new ArrayList<>();
        this.allChannels.addAll(channels);
        this.clickHandler = clickHandler;
    }

    /**
     * Case-insensitive substring match: for example, q "news" keeps a stream named "World News"
     * and drops "Sports". An empty q restores every item, and a null q throws on isEmpty.
     */
    public void filter(String q) {
        channels.clear();
        if (q.isEmpty()) {
            for (ChannelItem item : allChannels) {
                channels.add(item);
            }
        } else {
            for (ChannelItem item : allChannels) {
                // Items with a stream match on the stream name, the others on the category name
                if (item.stream != null) {
                    if (item.stream.streamName.toLowerCase().contains(q.toLowerCase())) {
                        channels.add(item);
                    }
                } else {
                    if (item.category.categoryName.toLowerCase().contains(q.toLowerCase())) {
                        channels.add(item);
                    }
                }
            }
        }
        // The whole data set is reported as changed, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Reuses the category card layout, which supplies the thumbnail and title views.
        View view = layoutInflater.inflate(R.layout.category_card, viewGroup, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        try {
            ChannelViewHolder viewHolder = (ChannelViewHolder) vh;
            ChannelItem channel = channels.get(position);
            ChannelViewHolder.bindItem(viewHolder, channel, clickHandler);
        } catch (Exception ex) {
            Log.e("ChannelAdapter", ex.toString());
        }
    }


    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            titleView = itemView.findViewById(R.id.title);
        }

        public static void bindItem(ChannelViewHolder viewHolder, ChannelItem channel, ChannelClickHandler clickHandler) {
            try {
                RequestBuilder<Drawable> builder;
                // The stream takes priority, so an item with both a stream and a category is shown
                // as the stream.
                if (channel.stream != null) {
                    Stream stream = channel.stream;
                    viewHolder.titleView.setText(stream.streamName);
                    builder = Glide.with(viewHolder.adapter().context).load(stream.streamIcon)
                            .thumbnail(Glide.with(viewHolder.adapter().context).load(R.mipmap.ic_launcher));
                } else {
                    Category category = channel.category;
                    viewHolder.titleView.setText(category.categoryName);
                    builder = Glide.with(viewHolder.adapter().context).load(category.categoryIcon)
                            .thumbnail(Glide.with(viewHolder.adapter().context).load(R.mipmap.ic_launcher));
                }
                // Started once after the branch, so both cases load into the same view.
                builder.into(viewHolder.thumbnail);

                // Fresh listeners on each bind tie clicks to the item now bound to this recycled
                // holder.
                viewHolder.itemView.setOnClickListener(new ChannelCardClickListener(clickHandler, channel));
                viewHolder.thumbnail.setOnClickListener(new ChannelThumbClickListener(clickHandler, channel));
            } catch (Exception ex) {
                Log.e("ChannelAdapter", ex.toString());
            }
        }

        private ChannelAdapter adapter() {
            return ChannelAdapter.this;
        }
    }
}
