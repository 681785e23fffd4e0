/*
 * Shows categories as cards in a RecyclerView, each with a title and a Glide-loaded icon, and
 * passes taps to a CategoryClickHandler. The adapter reads the list it was given directly, so the
 * caller must notify it after changing that list. Binding goes through the static bindItem, which
 * reaches the adapter's context through the holder's enclosing instance.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Category;

import com.bumptech.glide.Glide;

import com.zenteria.tv3lpc.droid2021.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it on every call.
     */
    public final List<Category> categories;
    public Context context;
    public final CategoryClickHandler clickHandler;

    public interface CategoryClickHandler {
        void onCategorySelected(Category category);
    }

    public CategoryAdapter(Context context, List<Category> categories, CategoryClickHandler clickHandler) {
        this.context = context;
        this.categories = categories;
        this.clickHandler = clickHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Passing the parent with attachToRoot false gives the card the parent's layout params
        // while leaving RecyclerView to attach the view itself.
        View view = layoutInflater.inflate(R.layout.category_card, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        try {
            // The cast succeeds only for holders made by onCreateViewHolder. Any failure here or
            // in bindItem is logged, and the row keeps whatever its views already showed.
            CategoryViewHolder viewHolder = (CategoryViewHolder) vh;
            Category category = categories.get(position);
            CategoryViewHolder.bindItem(viewHolder, category, clickHandler);
        } catch (Exception ex) {
            Log.e("CategoryAdapter", ex.toString());
        }
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            titleView = itemView.findViewById(R.id.title);
        }

        public static void bindItem(CategoryViewHolder viewHolder, Category category, CategoryClickHandler clickHandler) {
            try {
                viewHolder.titleView.setText(category.categoryName);
                // Load the icon, falling back to the launcher icon as thumbnail
                Glide.with(viewHolder.adapter().context).load(category.categoryIcon)
                        .thumbnail(Glide.with(viewHolder.adapter().context).load(R.mipmap.ic_launcher))
                        .into(viewHolder.thumbnail);

                // A new listener on each bind captures the item now shown, so a recycled holder
                // reports its current category, not an earlier one.
                viewHolder.itemView.setOnClickListener(new CategoryItemClickListener(clickHandler, category));
                viewHolder.thumbnail.setOnClickListener(new CategoryCardClickListener(clickHandler, category));
            } catch (Exception ex) {
                Log.e("CategoryAdapter", ex.toString());
            }
        }

        /**
         * Returns the enclosing adapter, whose context Glide loads with.
         */
        private CategoryAdapter adapter() {
            return CategoryAdapter.this;
        }
    }
}
