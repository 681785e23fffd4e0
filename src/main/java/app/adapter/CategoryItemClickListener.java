/*
 * Click listener set on a whole category card that passes the category it was built with to the
 * handler, so the handler never needs a row position.
 */
package app.adapter;

import android.view.View;

import app.model.Category;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final CategoryAdapter.CategoryClickHandler handler;
    public final Category category;

    @Override
    public final void onClick(View view) {
        handler.onCategorySelected(category);
    }

    public CategoryItemClickListener(CategoryAdapter.CategoryClickHandler handler, Category category) {
        this.handler = handler;
        this.category = category;
    }
}
